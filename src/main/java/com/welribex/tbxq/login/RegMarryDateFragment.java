/*
 * Registration page where the user picks an expected marriage time from a fixed list read from the
 * single_picker_info.json asset. The choice is held in marryTimeStr, which starts from the cached
 * user detail, and setNextState enables or disables the next button from it. Next sends the value
 * with the user id to the update endpoint and moves on only after success; back goes to the
 * previous page.
 */
package com.welribex.tbxq.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseFragment;
import com.welribex.tbxq.databinding.RegmarrydatefragmentBinding;
import com.welribex.tbxq.utils.ReadAssetsJson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegMarryDateFragment extends BaseFragment {
    private RegmarrydatefragmentBinding binding;
    /**
     * An empty string means nothing is chosen; it never holds null, since a null cached value is
     * mapped to empty.
     */
    private String marryTimeStr="";

    @Override
    public View initView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        binding=RegmarrydatefragmentBinding.inflate(inflater,container,false);

        // Prefills from the cached detail, so a user returning to this page keeps an earlier
        // choice and can go on without reopening the picker.
        marryTimeStr=SpUtils.getUserDetailInfo().getBaseInfo().getMarryTime()==null?"":SpUtils.getUserDetailInfo().getBaseInfo().getMarryTime();
        binding.regmarrydatefragmentTime.setText(marryTimeStr);

        //显示选择器
        binding.regmarrydatefragmentTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker();
            }
        });

        //前进
        binding.regmarrydatefragmentNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setNextState makes the button unclickable when empty, and this check shows a
                // prompt if a click still arrives with no value.
                if(!marryTimeStr.equals("")){
                    updateMarryDate();
                }else {
                    Toast.makeText(getLifecycleActivity(),"请选择期望日期",Toast.LENGTH_SHORT).show();
                }
            }
        });

        //后退
        binding.regmarrydatefragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RegistInfoAty) getLifecycleActivity()).switchFragment(RegistInfoAty.getMARRY_DATE_FRAGMENT()-1);
            }
        });

        setNextState();
        return binding.getRoot();
    }

    /**
     * Reads the marryTime array from the asset on every open and builds a one-column picker, so
     * only options1 matters in the callback.
     */
    private void showPicker(){
        ArrayList<String> arrayList=new ArrayList<>();
        try {
            String json=ReadAssetsJson.getJson(getLifecycleActivity(),"single_picker_info.json");
            JSONObject jso=new JSONObject(json);
            JSONArray array=jso.getJSONArray("marryTime");
            for(int i=0;i<array.length();i++){
                arrayList.add(array.get(i).toString());
            }

            OptionsPickerView optionsPickerView = new OptionsPickerBuilder(getLifecycleActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The label, the stored value and the button state are updated together from
                    // the same list entry.
                    binding.regmarrydatefragmentTime.setText(arrayList.get(options1));
                    marryTimeStr=arrayList.get(options1);
                    setNextState();
                }
            }).build();
            optionsPickerView.setPicker(arrayList);
            optionsPickerView.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void updateMarryDate(){
        JSONObject jso=new JSONObject();
        try {
            jso.put("marryTime",marryTimeStr);
            jso.put("userId", SpUtils.getUserDetailInfo().getUserId());
        }catch (JSONException e){
            e.printStackTrace();
        }

        // Advances only in the success callback; on error the user stays on this page and sees the
        // message.
        MyHttp.jsonRequest(MyURL.UPDATE_USER_INFO, jso.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String response, JSONObject dataJso) {
                ((RegistInfoAty) getLifecycleActivity()).switchFragment(RegistInfoAty.getMARRY_DATE_FRAGMENT()+1);
            }

            @Override
            public void onError(String error) {
                Toast.makeText(getLifecycleActivity(),error,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The enabled image and clickable flag both follow whether a value is chosen; it runs once at
     * setup and again after each pick.
     */
    private void setNextState(){
        if(!marryTimeStr.equals("")){
            binding.regmarrydatefragmentNext.setImageResource(R.mipmap.reg_next);
            binding.regmarrydatefragmentNext.setClickable(true);
        }else {
            binding.regmarrydatefragmentNext.setImageResource(R.mipmap.reg_next_cant_use);
            binding.regmarrydatefragmentNext.setClickable(false);
        }
    }
}
