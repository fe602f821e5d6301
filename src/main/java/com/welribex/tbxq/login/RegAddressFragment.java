/*
 * This is a registration step that collects a work city and a hometown. Both start from the stored
 * user detail. Each one can be picked from a two-column picker built from the bundled address.json
 * asset. The next button is enabled only when both values are set, and then both are sent to the
 * server before moving on to the next step. The two address fields are shared by the click
 * listeners, the picker callback, setNextState and updateAddress.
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
import com.welribex.tbxq.databinding.RegaddressfragmentBinding;
import com.welribex.tbxq.utils.ReadAssetsJson;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegAddressFragment extends BaseFragment {

    private RegaddressfragmentBinding binding;
    /**
     * An empty string means the value has not been chosen yet. initView replaces a null stored
     * value with "", so these fields are never null.
     */
    private String homeAddress = "", workAddress = "";

    @Override
    public View initView(ViewGroup viewGroup, LayoutInflater layoutInflater, Bundle savedInstanceState) {
        binding = RegaddressfragmentBinding.inflate(layoutInflater, viewGroup, false);
        // The stored hometown goes to homeAddress and the stored city goes to workAddress. These
        // match the hometown and city keys that updateAddress sends back.
        homeAddress = SpUtils.getUserDetailInfo().getBaseInfo().getHometown() == null ? "" : SpUtils.getUserDetailInfo().getBaseInfo().getHometown();
        workAddress = SpUtils.getUserDetailInfo().getBaseInfo().getCity() == null ? "" : SpUtils.getUserDetailInfo().getBaseInfo().getCity();
        binding.regaddressfragmentWorkaddress.setText(workAddress);
        binding.regaddressfragmentHomeaddress.setText(homeAddress);
        binding.regaddressfragmentWorkaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 fills the work address. Any other value, such as the 2 below, fills the
                // hometown.
                showSelector(1);
            }
        });
        binding.regaddressfragmentHomeaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelector(2);
            }
        });
        binding.regaddressfragmentNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is unclickable while either value is empty, but a click can still
                // arrive in that case. These checks show a prompt naming the field that is still
                // missing.
                if (workAddress.equals("")) {
                    Toast.makeText(getLifecycleActivity(), "请选择工作地点", Toast.LENGTH_SHORT).show();
                } else if (homeAddress.equals("")) {
                    Toast.makeText(getLifecycleActivity(), "请选择我的家乡", Toast.LENGTH_SHORT).show();
                } else {
                    updateAddress();
                }
            }
        });
        // Goes back to the step whose index is one less than the address step.
        binding.regaddressfragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RegistInfoAty)getLifecycleActivity()).switchFragment(RegistInfoAty.getADDRESS_FRAGMENT()-1);
            }
        });
        // This must run after the listeners are registered, because setOnClickListener makes a
        // view clickable again. Calling setClickable(false) earlier would have no lasting effect.
        setNextState();
        return binding.getRoot();
    }

    /**
     * Greys out the next button and blocks it while either address is empty; otherwise it shows
     * the active image.
     */
    private void setNextState() {
        if (homeAddress.equals("") || workAddress.equals("")) {
            binding.regaddressfragmentNext.setImageResource(R.mipmap.reg_next_cant_use);
            binding.regaddressfragmentNext.setClickable(false);
        } else {
            binding.regaddressfragmentNext.setImageResource(R.mipmap.reg_next);
            binding.regaddressfragmentNext.setClickable(true);
        }
    }

    /**
     * The asset is read and parsed again each time the picker opens. options2Items.get(i) holds
     * the second column for province i.
     */
    private void showSelector(final int selectType) {
        ArrayList<String> options1Items = new ArrayList<>();
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        try {
            String addressStr = ReadAssetsJson.getJson(getContext(), "address.json");
            JSONArray jsonArray = new JSONArray(addressStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());
                options1Items.add(jsonObject.getString("name"));
                JSONArray areaArray = jsonObject.getJSONArray("cityList");
                // When a province's cityList has exactly one entry, that city's areaList is shown
                // as the second column. So a province made of a single city lists its districts
                // instead of that one city name.
                if (areaArray.length() == 1) {
                    areaArray = areaArray.getJSONObject(0).getJSONArray("areaList");
                }
                ArrayList<String> areaItems = new ArrayList<>();
                for (int j = 0; j < areaArray.length(); j++) {
                    areaItems.add(new JSONObject(areaArray.get(j).toString()).getString("name"));
                }
                // Only the second column is sorted, using a Chinese-locale collator. The first
                // column keeps file order, so index options1 still lines up between options1Items
                // and options2Items.
                Collections.sort(areaItems, new Comparator<Object>() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return Collator.getInstance(Locale.CHINA).compare(o1, o2);
                    }
                });
                options2Items.add(areaItems);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(getLifecycleActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (selectType == 1) {
                    // The stored value joins the first-column and second-column names with no
                    // separator. For example, "A" and "B" give "AB".
                    workAddress = options1Items.get(options1) + options2Items.get(options1).get(option2);
                    binding.regaddressfragmentWorkaddress.setText(workAddress);
                } else {
                    homeAddress = options1Items.get(options1) + options2Items.get(options1).get(option2);
                    binding.regaddressfragmentHomeaddress.setText(homeAddress);
                }
                setNextState();
            }
        }).build();
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    /**
     * Sends city, hometown and userId. On success it moves to the step after the address step. On
     * error it shows the server message and stays on this step.
     */
    private void updateAddress() {
        JSONObject ob2 = new JSONObject();
        try {
            // If a put throws, the request is still sent, carrying only the keys added before the
            // failure.
            ob2.put("city", workAddress);
            ob2.put("hometown", homeAddress);
            ob2.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.UPDATE_USER_INFO, ob2.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String resultDesc, JSONObject datas) {
                ((RegistInfoAty)getLifecycleActivity()).switchFragment(RegistInfoAty.getADDRESS_FRAGMENT()+1);
            }

            @Override
            public void onError(String resultDesc) {
                Toast.makeText(getLifecycleActivity(), resultDesc, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
