/*
 * Lets the user pick an education level from the "education" array of the asset
 * single_picker_info.json, as one registration step in RegistInfoAty. The choice is held in
 * educationStr, which starts from the stored user detail's baseInfo (null becomes empty) and is
 * replaced by each picker selection. Next hands a non-empty choice to updateEducation, which posts
 * it with the user id and on success switches to the work step. An empty choice produces a toast
 * instead.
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
import com.welribex.tbxq.databinding.RegschoolfragmentBinding;
import com.welribex.tbxq.utils.ReadAssetsJson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegSchoolFragment extends BaseFragment {
    private RegschoolfragmentBinding binding;
    /**
     * Current selection, and never null after initView, which the equals check in the Next handler
     * relies on; an empty string means nothing is chosen yet.
     */
    private String educationStr = "";
    @Override
    public View initView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        binding = RegschoolfragmentBinding.inflate(inflater,container,false);
        educationStr = SpUtils.getUserDetailInfo().getBaseInfo().getEducation();
        if(educationStr == null){
            educationStr = "";
        }
        binding.regshcoolfragmentName.setText(educationStr);
        // The Next button's clickability and image start out matching whether a stored value
        // exists.
        if(educationStr.isEmpty()){
            binding.regschoolfragmentNext.setClickable(false);
            binding.regschoolfragmentNext.setImageResource(R.mipmap.reg_next_cant_use);
        }else{
            binding.regschoolfragmentNext.setClickable(true);
            binding.regschoolfragmentNext.setImageResource(R.mipmap.reg_next);
        }
        binding.regshcoolfragmentName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is rebuilt from the asset on every tap. options1 in the callback
                // indexes this same list, so choosing the third entry gives arrayList.get(2).
                ArrayList<String> arrayList = new ArrayList<>();
                try {
                    String jsonString = ReadAssetsJson.getJson(getLifecycleActivity(), "single_picker_info.json");
                    JSONObject jsonObject = new JSONObject(jsonString);
                    JSONArray arrayJson = jsonObject.getJSONArray("education");
                    for (int i = 0; i < arrayJson.length(); i++) {
                        arrayList.add(arrayJson.get(i).toString());
                    }
                    // The picker is built inside the try, so a malformed asset or a missing
                    // "education" key only prints the exception and no picker appears.
                    OptionsPickerView pvNoLink = new OptionsPickerBuilder(getLifecycleActivity(), new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            educationStr = arrayList.get(options1);
                            binding.regshcoolfragmentName.setText(educationStr);
                            binding.regschoolfragmentNext.setClickable(true);
                            binding.regschoolfragmentNext.setImageResource(R.mipmap.reg_next);
                        }
                    }).build();
                    pvNoLink.setPicker(arrayList);
                    pvNoLink.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        binding.regschoolfragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RegistInfoAty)getLifecycleActivity()).switchFragment(RegistInfoAty.getSCHOOL_FRAGMENT() - 1);
            }
        });
        binding.regschoolfragmentNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is checked again at click time; if it is empty, a toast is shown
                // and no request is sent.
                if(!educationStr.equals("")){
                    updateEducation();
                }else{
                    Toast.makeText(getLifecycleActivity(), "请选择学历", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return binding.getRoot();
    }
    private void updateEducation(){
        JSONObject jsonObject = new JSONObject();
        try {
            // The payload sends the chosen text under "education" together with the stored userId.
            jsonObject.put("education",educationStr);
            jsonObject.put("userId",SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.UPDATE_USER_INFO, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String url, JSONObject resultJson) {
                ((RegistInfoAty)getLifecycleActivity()).switchFragment(RegistInfoAty.getWORK_FRAGMENT());
            }

            @Override
            public void onError(String error) {
                // On failure the user stays on this step and sees the error text.
                Toast.makeText(getLifecycleActivity(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
