/*
 * Shows the signed-in user's basic profile for editing and sends any changes to the server. The
 * starting values come from the cached UserDetailInfo. Height and weight use sliders, and the
 * other fields use option pickers filled from bundled JSON assets. Each control writes only to its
 * own pending field, where an empty string means the field was not changed. Confirming builds a
 * request from the pending values, falling back to the stored value for each empty one. On success
 * it copies the same values into the cached object, saves it and closes. Every close on the back
 * path goes through the overridden finish(), which first asks for confirmation.
 */
package com.welribex.tbxq.my;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.welribex.commonlibrary.model.UserDetailInfo;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.commonlibrary.utils.TextUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.EditBaseInfoAtyBinding;
import com.welribex.tbxq.utils.ReadAssetsJson;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds its editing state in instance fields that are shared by the listeners, the pickers and
 * updateBaseinfo, so all of them must run on the UI thread of this one activity.
 */
public class EditBaseInfoAty extends BaseActivity {

    private EditBaseInfoAtyBinding binding;
    private UserDetailInfo userDetailInfo;

    /**
     * Pending edits. An empty string means the field was not changed, so updateBaseinfo and
     * onSuccess use the stored value instead. newHouse and newCar hold the picker's display text,
     * which is turned into a boolean only when it is compared with the house and car labels.
     */
    private String newHeight = "";
    private String newWeight = "";
    private String newWork = "";
    private String newMoney = "";
    private String newEducation = "";
    private String newWorkAddress = "";
    private String newHomeAddress = "";
    private String newMarryDate = "";
    private String newCar = "";
    private String newHouse = "";
    private String newMarryState = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditBaseInfoAtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The same object is read here to fill the screen, read again when the request is built,
        // and changed in place after a save succeeds before it is written back to
        // SharedPreferences.
        userDetailInfo = SpUtils.getUserDetailInfo();

        binding.editbaseinfoWorktv.setText(userDetailInfo.getBaseInfo().getOccupation());
        binding.editbaseinfoMoneytv.setText(userDetailInfo.getBaseInfo().getIncome());
        binding.editbaseinfoEducationtv.setText(userDetailInfo.getBaseInfo().getEducation());
        binding.editbaseinfoWorkaddresstv.setText(userDetailInfo.getBaseInfo().getCity());
        binding.editbaseinfoHomeaddresstv.setText(userDetailInfo.getBaseInfo().getHometown());
        binding.editbaseinfoMarrydatetv.setText(userDetailInfo.getBaseInfo().getMarryTime());
        // The house and car flags are booleans shown as fixed labels, and these same literals are
        // what updateBaseinfo compares picker results against. Changing a label here or in the
        // picker asset without the other makes a pick read as false.
        binding.editbaseinfoHavehousetv.setText(userDetailInfo.getBaseInfo().getHome() ? "有房" : "无房");
        binding.editbaseinfoHavecartv.setText(userDetailInfo.getBaseInfo().getCar() ? "有车" : "无车");
        binding.editbaseinfoMarrystatetv.setText(userDetailInfo.getBaseInfo().getEmotion());

        TextUtils.setTextBold(binding.editbaseinfoEducationtvtip);
        TextUtils.setTextBold(binding.editbaseinfoHomeaddresstvtip);
        TextUtils.setTextBold(binding.editbaseinfoMarrydatetvtip);
        TextUtils.setTextBold(binding.editbaseinfoMarrystatetvtip);
        TextUtils.setTextBold(binding.editbaseinfoMoneytvtip);
        TextUtils.setTextBold(binding.editbaseinfoWorkaddresstvtip);
        TextUtils.setTextBold(binding.editbaseinfoWorktvtip);
        TextUtils.setTextBold(binding.editbaseinfoHeighttv);
        TextUtils.setTextBold(binding.editbaseinfoHeight);
        TextUtils.setTextBold(binding.editbaseinfoWeighttv);
        TextUtils.setTextBold(binding.editbaseinfoWeight);

        binding.editbaseinfoTitlebar.publicTitlebarName.setText("基本资料");
        binding.editbaseinfoTitlebar.publicTitlebarRighttext.setText("确定");
        binding.editbaseinfoTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.editbaseinfoTitlebar.publicTitlebarRighttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateBaseinfo();
            }
        });

        binding.editbaseinfoHeightseekbar.setRange(140, 220);
        // An empty stored height, or one outside the slider range of 140 to 220, cannot be shown
        // on the bar. In that case it is reset to 160, and newHeight is set so that 160, not the
        // out-of-range value, is what gets sent on save.
        if (userDetailInfo.getBaseInfo().getHeight().equals("") || Float.parseFloat(userDetailInfo.getBaseInfo().getHeight()) < 140 || Float.parseFloat(userDetailInfo.getBaseInfo().getHeight()) > 220) {
            binding.editbaseinfoHeightseekbar.setProgress(160f);
            binding.editbaseinfoHeight.setText("160cm");
            newHeight = "160";
        } else {
            binding.editbaseinfoHeightseekbar.setProgress(Float.parseFloat(userDetailInfo.getBaseInfo().getHeight()));
            binding.editbaseinfoHeight.setText(userDetailInfo.getBaseInfo().getHeight() + "cm");
        }
        // The listener is attached only after the initial setProgress, so the starting height
        // reaches newHeight only through the reset branch above. A drag stores the truncated
        // integer, for example 172.6 becomes "172" and the label shows "172cm".
        binding.editbaseinfoHeightseekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                binding.editbaseinfoHeight.setText((int) leftValue + "cm");
                newHeight = (int) leftValue + "";
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });

        binding.editbaseinfoWeightseekbar.setRange(40, 200);
        // Weight follows the same rule as height, with the range 40 to 200 and the default 50. For
        // example, a stored "35" resets the bar to 50 and sets newWeight to "50" so that value is
        // saved. A stored value that is neither empty nor a number makes parseFloat throw here.
        if (userDetailInfo.getBaseInfo().getWeight().equals("") || Float.parseFloat(userDetailInfo.getBaseInfo().getWeight()) < 40 || Float.parseFloat(userDetailInfo.getBaseInfo().getWeight()) > 200) {
            binding.editbaseinfoWeightseekbar.setProgress(50f);
            binding.editbaseinfoWeight.setText("50kg");
            newWeight = "50";
        } else {
            binding.editbaseinfoWeightseekbar.setProgress(Float.parseFloat(userDetailInfo.getBaseInfo().getWeight()));
            binding.editbaseinfoWeight.setText(userDetailInfo.getBaseInfo().getWeight() + "kg");
        }
        // The first value only ever changes because the bar is used as a single slider, so only
        // leftValue is read, truncated and stored, and rightValue is ignored.
        binding.editbaseinfoWeightseekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                binding.editbaseinfoWeight.setText((int) leftValue + "kg");
                newWeight = (int) leftValue + "";
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });

        // The number passed to showSinglePicker chooses both the asset array and the pending
        // field: 1 income, 2 education, 3 house, 4 car, 5 marital status, 6 marriage time.
        // showAddressPicker uses 1 for the work city and any other value for the hometown.
        binding.editbaseinfoMarrydatetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSinglePicker(6);
            }
        });
        binding.editbaseinfoWorkaddresstv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddressPicker(1);
            }
        });
        binding.editbaseinfoHomeaddresstv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddressPicker(2);
            }
        });
        binding.editbaseinfoMoneytv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSinglePicker(1);
            }
        });
        binding.editbaseinfoEducationtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSinglePicker(2);
            }
        });
        binding.editbaseinfoHavehousetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSinglePicker(3);
            }
        });
        binding.editbaseinfoHavecartv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSinglePicker(4);
            }
        });
        binding.editbaseinfoMarrystatetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSinglePicker(5);
            }
        });
        binding.editbaseinfoWorktv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDoublePicker();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends all eleven profile values plus userId in one JSON body, not just the changed ones.
     * Each value is the pending edit if set, otherwise the value from the cached profile, so
     * untouched fields are sent back unchanged.
     */
    private void updateBaseinfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("height", newHeight.equals("") ? userDetailInfo.getBaseInfo().getHeight() : newHeight);
            jsonObject.put("weight", newWeight.equals("") ? userDetailInfo.getBaseInfo().getWeight() : newWeight);
            jsonObject.put("occupation", newWork.equals("") ? userDetailInfo.getBaseInfo().getOccupation() : newWork);
            jsonObject.put("income", newMoney.equals("") ? userDetailInfo.getBaseInfo().getIncome() : newMoney);
            jsonObject.put("education", newEducation.equals("") ? userDetailInfo.getBaseInfo().getEducation() : newEducation);
            jsonObject.put("city", newWorkAddress.equals("") ? userDetailInfo.getBaseInfo().getCity() : newWorkAddress);
            jsonObject.put("hometown", newHomeAddress.equals("") ? userDetailInfo.getBaseInfo().getHometown() : newHomeAddress);
            jsonObject.put("marryTime", newMarryDate.equals("") ? userDetailInfo.getBaseInfo().getMarryTime() : newMarryDate);
            jsonObject.put("emotion", newMarryState.equals("") ? userDetailInfo.getBaseInfo().getEmotion() : newMarryState);
            // House and car are sent as booleans. An unset pending value keeps the stored flag.
            // Otherwise only the exact label "有房" or "有车" gives true, and any other picked text,
            // for example "无房", gives false.
            jsonObject.put("home", newHouse.equals("") ? userDetailInfo.getBaseInfo().getHome() : newHouse.equals("有房"));
            jsonObject.put("car", newCar.equals("") ? userDetailInfo.getBaseInfo().getCar() : newCar.equals("有车"));
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.UPDATE_USER_INFO, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String dataStrings, JSONObject jsonObject) {
                // Repeats the same pending-or-stored choice used for the request, so the cached
                // profile matches what the server accepted. This must finish before the object is
                // serialized below.
                userDetailInfo.getBaseInfo().setHeight(newHeight.equals("") ? userDetailInfo.getBaseInfo().getHeight() : newHeight);
                userDetailInfo.getBaseInfo().setWeight(newWeight.equals("") ? userDetailInfo.getBaseInfo().getWeight() : newWeight);
                userDetailInfo.getBaseInfo().setOccupation(newWork.equals("") ? userDetailInfo.getBaseInfo().getOccupation() : newWork);
                userDetailInfo.getBaseInfo().setIncome(newMoney.equals("") ? userDetailInfo.getBaseInfo().getIncome() : newMoney);
                userDetailInfo.getBaseInfo().setEducation(newEducation.equals("") ? userDetailInfo.getBaseInfo().getEducation() : newEducation);
                userDetailInfo.getBaseInfo().setCity(newWorkAddress.equals("") ? userDetailInfo.getBaseInfo().getCity() : newWorkAddress);
                userDetailInfo.getBaseInfo().setHometown(newHomeAddress.equals("") ? userDetailInfo.getBaseInfo().getHometown() : newHomeAddress);
                userDetailInfo.getBaseInfo().setMarryTime(newMarryDate.equals("") ? userDetailInfo.getBaseInfo().getMarryTime() : newMarryDate);
                userDetailInfo.getBaseInfo().setCar(newCar.equals("") ? userDetailInfo.getBaseInfo().getCar() : newCar.equals("有车"));
                userDetailInfo.getBaseInfo().setHome(newHouse.equals("") ? userDetailInfo.getBaseInfo().getHome() : newHouse.equals("有房"));
                userDetailInfo.getBaseInfo().setEmotion(newMarryState.equals("") ? userDetailInfo.getBaseInfo().getEmotion() : newMarryState);

                // Saves the whole updated object as JSON, so later SpUtils.getUserDetailInfo
                // calls, including the next opening of this screen, see the new values.
                SpUtils.saveUserDetailInfoToSP(new Gson().toJson(userDetailInfo));
                Toast.makeText(EditBaseInfoAty.this, "基本信息修改成功", Toast.LENGTH_SHORT).show();
                // Calls the superclass finish directly, because this class's finish() would
                // otherwise show the discard confirmation after a successful save.
                EditBaseInfoAty.super.finish();
            }

            @Override
            public void onError(String errorMessage) {
                // On failure the screen stays open and the pending fields keep their values, so
                // pressing confirm again resends the same edits.
                Toast.makeText(EditBaseInfoAty.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a two-level picker from address.json. The first level lists each top entry's name in
     * file order. The second level lists the names in its cityList, sorted with Chinese collation.
     * When cityList has exactly one element, that city's areaList is listed instead, so a region
     * with a single city offers its areas. The callback relies on options2Items.get(i) belonging
     * to options1Items.get(i).
     */
    private void showAddressPicker(int selectType) {
        ArrayList<String> options1Items = new ArrayList<>();
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        try {
            String json = ReadAssetsJson.getJson(this, "address.json");
            JSONArray fatherArray = new JSONArray(json);
            for (int i = 0; i < fatherArray.length(); i++) {
                JSONObject fatherArrayJSONObject = new JSONObject(fatherArray.get(i).toString());
                options1Items.add(fatherArrayJSONObject.getString("name"));

                JSONArray sonArrayTemp = fatherArrayJSONObject.getJSONArray("cityList");
                if (sonArrayTemp.length() == 1) {
                    sonArrayTemp = sonArrayTemp.getJSONObject(0).getJSONArray("areaList");
                }
                ArrayList<String> sonList = new ArrayList<>();
                for (int j = 0; j < sonArrayTemp.length(); j++) {
                    JSONObject sonArrayJSONObject = new JSONObject(sonArrayTemp.get(j).toString());
                    sonList.add(sonArrayJSONObject.getString("name"));
                }
                // Only the second-level names are sorted, which is safe because each list is built
                // per top entry and stays at the same index as its parent.
                Collections.sort(sonList, new Comparator<String>() {
                    @Override
                    public int compare(String o1, String o2) {
                        return Collator.getInstance(Locale.CHINA).compare(o1, o2);
                    }
                });

                options2Items.add(sonList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(EditBaseInfoAty.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Stores the choice as "first-second". For example, options1 = 0 and options2 = 2
                // give the first region's name, a hyphen, then the third name in that region's
                // sorted list. selectType 1 updates the work city, and any other value updates the
                // hometown.
                if (selectType == 1) {
                    newWorkAddress = options1Items.get(options1) + "-" + options2Items.get(options1).get(options2);
                    binding.editbaseinfoWorkaddresstv.setText(newWorkAddress);
                } else {
                    newHomeAddress = options1Items.get(options1) + "-" + options2Items.get(options1).get(options2);
                    binding.editbaseinfoHomeaddresstv.setText(newHomeAddress);
                }
            }
        }).build();
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Reads single_picker_info.json and takes the string array named by selectType. An unknown
     * type gives an empty array, so the picker opens with no options. Each element goes through
     * toString, so non-string JSON values show up as their text.
     */
    private void showSinglePicker(int selectType) {
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            String json = ReadAssetsJson.getJson(this, "single_picker_info.json");
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray;
            switch (selectType) {
                case 1:
                    jsonArray = jsonObject.getJSONArray("money");
                    break;
                case 2:
                    jsonArray = jsonObject.getJSONArray("education");
                    break;
                case 3:
                    jsonArray = jsonObject.getJSONArray("house");
                    break;
                case 4:
                    jsonArray = jsonObject.getJSONArray("car");
                    break;
                case 5:
                    jsonArray = jsonObject.getJSONArray("marry");
                    break;
                case 6:
                    jsonArray = jsonObject.getJSONArray("marryTime");
                    break;
                default:
                    jsonArray = new JSONArray();
                    break;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                arrayList.add(jsonArray.get(i).toString());
            }

            // options1 indexes the same arrayList that was passed to setPicker, and the selectType
            // captured from the call decides which pending field and label get the chosen text.
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    switch (selectType) {
                        case 1:
                            newMoney = arrayList.get(options1);
                            binding.editbaseinfoMoneytv.setText(newMoney);
                            break;
                        case 2:
                            newEducation = arrayList.get(options1);
                            binding.editbaseinfoEducationtv.setText(newEducation);
                            break;
                        case 3:
                            newHouse = arrayList.get(options1);
                            binding.editbaseinfoHavehousetv.setText(newHouse);
                            break;
                        case 4:
                            newCar = arrayList.get(options1);
                            binding.editbaseinfoHavecartv.setText(newCar);
                            break;
                        case 5:
                            newMarryState = arrayList.get(options1);
                            binding.editbaseinfoMarrystatetv.setText(newMarryState);
                            break;
                        case 6:
                            newMarryDate = arrayList.get(options1);
                            binding.editbaseinfoMarrydatetv.setText(newMarryDate);
                            break;
                    }
                }
            }).build();
            pvOptions.setPicker(arrayList);
            pvOptions.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a two-level occupation picker from work.json. Each key of the top object becomes a
     * first-level item, and its array's elements become that item's second-level list, in the same
     * index order.
     */
    private void showDoublePicker() {
        ArrayList<String> options1Items = new ArrayList<>();
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        try {
            String json = ReadAssetsJson.getJson(this, "work.json");
            JSONObject jsonObject = new JSONObject(json);
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                options1Items.add(key);
                ArrayList<String> arrayList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray(key);
                for (int i = 0; i < jsonArray.length(); i++) {
                    arrayList.add(jsonArray.get(i).toString());
                }
                options2Items.add(arrayList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(EditBaseInfoAty.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // An empty second-level entry means the category itself is the occupation. For
                // example, a key whose array is [""] stores the key name, while any non-empty
                // entry stores that entry's text.
                if (options2Items.get(options1).get(options2).equals("")) {
                    newWork = options1Items.get(options1);
                    binding.editbaseinfoWorktv.setText(newWork);
                } else {
                    newWork = options2Items.get(options1).get(options2);
                    binding.editbaseinfoWorktv.setText(newWork);
                }
            }
        }).build();
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Every finish() call from this class, including the title bar's back button, shows the
     * discard confirmation instead of closing. Real closing happens only through super.finish in
     * the dialog's OK handler or after a successful save.
     */
    @Override
    public void finish() {
        showTipDialog();
    }

    /**
     * Shows a confirmation dialog from the dialog_update_baseinfo_tip layout. OK closes the
     * activity without sending anything, and cancel only dismisses the dialog, keeping all pending
     * edits.
     */
    private void showTipDialog() {
        CustomDialog.build()
                .setMaskColor(Color.parseColor("#A8000000"))
                .setCustomView(new OnBindView<CustomDialog>(R.layout.dialog_update_baseinfo_tip) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView ok = v.findViewById(R.id.dialog_ok);
                        TextView cancel = v.findViewById(R.id.dialog_cancel);
                        TextUtils.setTextBold(ok);
                        TextUtils.setTextBold(cancel);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Calls the superclass finish directly, because calling this
                                // class's finish() would reopen the same dialog instead of
                                // closing.
                                EditBaseInfoAty.super.finish();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).show();
    }
}
