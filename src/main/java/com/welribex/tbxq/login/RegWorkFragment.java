/*
 * Collects an occupation and an income as one registration step, each through a wheel picker
 * filled from JSON assets, and uploads both in one request. workStr and moneyStr start from the
 * stored user detail's baseInfo (null becomes empty) and are overwritten by picker selections.
 * After each change, setNextState recomputes the Next button's image and clickability from both
 * values. The occupation picker has two levels, with the top-level keys of work.json as categories
 * and each key's array as its sub-items. Income comes from the "money" array of
 * single_picker_info.json. Next posts both values with the user id through updateWorke and, on
 * success, advances to the step after the work step.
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
import com.welribex.tbxq.databinding.RegworkfragmentBinding;
import com.welribex.tbxq.utils.ReadAssetsJson;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegWorkFragment extends BaseFragment {
    private RegworkfragmentBinding binding;
    /**
     * Neither field is ever null after initView; an empty string means the value has not been
     * chosen.
     */
    private String workStr = "";
    private String moneyStr = "";
    @Override
    public View initView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        binding = RegworkfragmentBinding.inflate(inflater, container, false);
        workStr = SpUtils.getUserDetailInfo().getBaseInfo().getOccupation()==null ? "" : SpUtils.getUserDetailInfo().getBaseInfo().getOccupation();
        moneyStr = SpUtils.getUserDetailInfo().getBaseInfo().getIncome()==null ? "" : SpUtils.getUserDetailInfo().getBaseInfo().getIncome();
        binding.regworkfragmentWorktv.setText(workStr);
        binding.regworkfragmentMoneytv.setText(moneyStr);
        binding.regworkfragmentWorktv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These are parallel lists: options2Items.get(n) holds the sub-items of category
                // options1Items.get(n). The indices line up because both lists are appended in the
                // same loop pass.
                ArrayList<String> options1Items = new ArrayList<>();
                ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
                try {
                    String jsonString = ReadAssetsJson.getJson(getContext(), "work.json");
                    JSONObject jsonObject = new JSONObject(jsonString);
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        options1Items.add(key);
                        ArrayList<String> tempList = new ArrayList<>();
                        JSONArray arrayJson = jsonObject.getJSONArray(key);
                        for (int i = 0; i < arrayJson.length(); i++) {
                            tempList.add(arrayJson.get(i).toString());
                        }
                        options2Items.add(tempList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OptionsPickerView pvNoLink = new OptionsPickerBuilder(getLifecycleActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // An empty sub-item means the category itself is the occupation
                        if(options2Items.get(options1).get(options2).equals("")){
                            binding.regworkfragmentWorktv.setText(options1Items.get(options1));
                            workStr = options1Items.get(options1);
                        }else{
                            binding.regworkfragmentWorktv.setText(options2Items.get(options1).get(options2));
                            workStr = options2Items.get(options1).get(options2);
                        }
                        // Both fields may now be non-empty, so the Next button state is
                        // recomputed.
                        setNextState();
                    }
                }).build();
                pvNoLink.setPicker(options1Items, options2Items);
                pvNoLink.show();
            }
        });
        binding.regworkfragmentMoneytv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The income list is rebuilt on each tap, and options1 in the callback indexes it
                // directly.
                ArrayList<String> arrayList = new ArrayList<>();
                try {
                    String jsonString = ReadAssetsJson.getJson(getLifecycleActivity(), "single_picker_info.json");
                    JSONObject jsonObject = new JSONObject(jsonString);
                    JSONArray arrayJson = jsonObject.getJSONArray("money");
                    for (int i = 0; i < arrayJson.length(); i++) {
                        arrayList.add(arrayJson.get(i).toString());
                    }
                    OptionsPickerView pvNoLink = new OptionsPickerBuilder(getLifecycleActivity(), new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            binding.regworkfragmentMoneytv.setText(arrayList.get(options1));
                            moneyStr = arrayList.get(options1);
                            setNextState();
                        }
                    }).build();
                    pvNoLink.setPicker(arrayList);
                    pvNoLink.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        binding.regworkfragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RegistInfoAty) getLifecycleActivity()).switchFragment(RegistInfoAty.getWORK_FRAGMENT() - 1);
            }
        });
        binding.regworkfragmentNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Occupation is checked first, so when both values are missing only the occupation
                // toast appears.
                if(workStr.equals("")){
                    Toast.makeText(getLifecycleActivity(), "请选择职业", Toast.LENGTH_SHORT).show();
                } else if (moneyStr.equals("")) {
                    Toast.makeText(getLifecycleActivity(), "请选择收入", Toast.LENGTH_SHORT).show();
                } else {
                    updateWorke();
                }
            }
        });
        // This runs after Next gets its click listener, because attaching a listener makes a view
        // clickable. Calling setNextState last lets its setClickable(false) take effect when
        // either value is empty, for example when an occupation is stored but the income is empty.
        setNextState();

        return binding.getRoot();

    }
    private void setNextState(){
        // Next is enabled only when both values are non-empty; either empty string greys it out
        // and makes it unclickable.
        if(workStr.equals("")||moneyStr.equals("")){
            binding.regworkfragmentNext.setImageResource(R.mipmap.reg_next_cant_use);
            binding.regworkfragmentNext.setClickable(false);
        }else{
            binding.regworkfragmentNext.setImageResource(R.mipmap.reg_next);
            binding.regworkfragmentNext.setClickable(true);
        }
    }
    private void updateWorke(){
        JSONObject jsonObject = new JSONObject();
        try {
            // The payload sends income, occupation and the stored userId together in one request.
            // A JSONException is only printed, and the request is still sent.
            jsonObject.put("income",moneyStr);
            jsonObject.put("occupation",workStr);
            jsonObject.put("userId",SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.UPDATE_USER_INFO, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String url, JSONObject resultJson) {
                ((RegistInfoAty) getLifecycleActivity()).switchFragment(RegistInfoAty.getWORK_FRAGMENT() + 1);
            }

            @Override
            public void onError(String error) {
                // On failure the user stays on this step and sees the error text.
                Toast.makeText(getLifecycleActivity(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
