/*
 * Lets the user submit one of four kinds of profile verification (education, property, vehicle,
 * enterprise), chosen by the integer extra authType read in onCreate. onCreate relabels two text
 * fields and a photo slot for that kind, and where a value is chosen rather than typed it wires a
 * picker built from an asset JSON file into the field. The photo slot opens a camera/gallery
 * bottom menu, uploadPic stores the server's fileId in imageURL, and the delete button clears it.
 * Each edit, upload or delete reruns setButtonState, which only dims or brightens the commit
 * button. The commit click routes by authType to a verify method that repeats the checks, posts
 * JSON with the user id and closes the screen on success.
 */
package com.welribex.tbxq.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jaeger.library.StatusBarUtil;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.squareup.picasso.Picasso;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.commonlibrary.utils.TextUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.databinding.AuthAtyBinding;
import com.welribex.tbxq.utils.MyFileUtils;
import com.welribex.tbxq.utils.PicassoEngine;
import com.welribex.tbxq.utils.ReadAssetsJson;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthAty extends AppCompatActivity {
    private AuthAtyBinding binding;
    /**
     * Index 0–3 into the title and reason arrays and into every switch; it stays -1 until onCreate
     * reads the extra, which defaults to 0 (education) when absent.
     */
    private int authType = -1;
    /**
     * Holds the fileId returned by the last successful upload. The empty string means no photo,
     * and the photo-slot click, setButtonState and each verify method all test for it.
     */
    private String imageURL = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AuthAtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setColor(this, -2827785, 30);

        // The three arrays are parallel and indexed by authType, so their order must match the
        // case numbers used in the switches below.
        String[] titles = new String[]{
                "学历认证",
                "房产认证",
                "车辆认证",
                "企业认证"
        };
        String[] reasonTitles = new String[]{
                "为什么要学历认证",
                "为什么要房产认证",
                "为什么要车辆认证",
                "为什么要企业认证"
        };
        String[] reasonContents = new String[]{
                "糖呗视频约会致力于创建安全真实的相亲交友平台。学历认证，不仅能体现交友的诚意，建立彼此信任，更能加速曝光提升吸引力。",
                "糖呗视频约会致力于创建安全真实的相亲交友平台。房产认证，不仅能体现交友的诚意，建立彼此信任，更能加速曝光提升吸引力。",
                "糖呗视频约会致力于创建安全真实的相亲交友平台。车辆认证，不仅能体现交友的诚意，建立彼此信任，更能加速曝光提升吸引力。",
                "糖呗视频约会致力于创建安全真实的相亲交友平台。企业认证，不仅能体现交友的诚意，建立彼此信任，更能加速曝光提升吸引力。"
        };

        // Must be read before setButtonState and the array lookups, which both depend on it. The
        // extra must be 0–3: titles[authType] throws ArrayIndexOutOfBoundsException for any other
        // value.
        authType = getIntent().getIntExtra("authType", 0);
        // Runs while both fields are empty and imageURL is empty, so the commit button starts
        // dimmed for every kind.
        setButtonState();

        binding.authatyTitlebar.publicTitlebarName.setText(titles[authType]);
        // Clears the right-hand text so the shared title bar shows nothing there.
        binding.authatyTitlebar.publicTitlebarRighttext.setText("");
        binding.authatyTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.authatyReasonTitle.setText(reasonTitles[authType]);
        binding.authatyReasonContent.setText(reasonContents[authType]);

        // Configures the fields per kind. Case 0 caps the school name at 50 chars and turns field
        // 2 into a degree picker. Case 1 hides field 2 and turns field 1 into an address picker.
        // Case 2 hides field 2 and leaves a free-text brand field with no length filter. Case 3
        // caps the company name at 50 chars and the job at 10.
        switch (authType) {
            case 0:
                binding.authatyEt1Title.setText("毕业学校");
                binding.authatyEt1.setHint("请输入毕业学校名称");
                binding.authatyEt1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                binding.authatyEt2Title.setText("学历");
                binding.authatyEt2.setHint("请选择学历");
                // With touch focus off, a tap goes to the click listener instead of focusing the
                // field for typing, so the value can only come from the picker.
                binding.authatyEt2.setFocusableInTouchMode(false);
                binding.authatyEt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showEducationPicker();
                    }
                });
                binding.authatyPicTitle.setText("上传毕业证/学位证");
                binding.authatyPicTipiv.setImageResource(R.mipmap.auth_modelicon_0);
                binding.authatyPicTiptv.setText("毕业证/学位证示意图");
                break;
            case 1:
                // Hidden fields stay empty; the checks for cases 1 and 2 never read field 2.
                binding.authatyEt2Title.setVisibility(View.GONE);
                binding.authatyEt2.setVisibility(View.GONE);
                binding.authatyEt1Title.setText("房产地址");
                binding.authatyEt1.setHint("请选择房产地址");
                binding.authatyEt1.setFocusableInTouchMode(false);
                binding.authatyEt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAddressPicker();
                    }
                });
                binding.authatyPicTitle.setText("上传房产证照片");
                binding.authatyPicTipiv.setImageResource(R.mipmap.auth_modelicon_1);
                binding.authatyPicTiptv.setText("房产证示意图");
                break;
            case 2:
                binding.authatyEt2Title.setVisibility(View.GONE);
                binding.authatyEt2.setVisibility(View.GONE);
                binding.authatyEt1Title.setText("车辆品牌");
                binding.authatyEt1.setHint("请输入车辆品牌");
                binding.authatyPicTitle.setText("上传行驶证");
                binding.authatyPicTipiv.setImageResource(R.mipmap.auth_modelicon_2);
                binding.authatyPicTiptv.setText("行驶证示意图");
                break;
            case 3:
                binding.authatyEt1Title.setText("企业名称");
                binding.authatyEt1.setHint("请输入企业名称");
                binding.authatyEt1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                binding.authatyEt2Title.setText("职业");
                binding.authatyEt2.setHint("请输入您的职业");
                binding.authatyEt2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                binding.authatyPicTitle.setText("上传在职证明/工牌");
                binding.authatyPicTipiv.setImageResource(R.mipmap.auth_modelicon_3);
                binding.authatyPicTiptv.setText("在职证明/工牌示意图");
                break;
        }

        binding.authatyPicRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty slot opens the source menu, while a filled one passes the fileId to
                // PhotoViewAty to show it full screen. Replacing a photo therefore needs the
                // delete button first.
                if (imageURL.equals("")) {
                    showSelectDialog();
                } else {
                    Intent intent = new Intent(AuthAty.this, PhotoViewAty.class);
                    intent.putExtra("photoContent", imageURL);
                    startActivity(intent);
                }
            }
        });

        binding.authatyCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same index picks both the checks and the endpoint. Each verify method
                // repeats the setButtonState rules with a toast, because the dimmed button still
                // accepts clicks.
                switch (authType) {
                    case 0:
                        educationVerify();
                        break;
                    case 1:
                        homeVerify();
                        break;
                    case 2:
                        carVerify();
                        break;
                    case 3:
                        workVerify();
                        break;
                }
            }
        });

        // 文本变化监听
        binding.authatyEt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Picker results arrive through setText, which also fires this watcher, so chosen
            // values update the button the same way typed ones do.
            @Override
            public void afterTextChanged(Editable s) {
                setButtonState();
            }
        });

        // Field 2 needs its own watcher because cases 0 and 3 read it in setButtonState.
        binding.authatyEt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonState();
            }
        });

        binding.authatyPicDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only resets local state, with no request sent. imageURL becomes empty so the
                // slot click offers the source menu again, and the thumbnail is set INVISIBLE
                // rather than GONE so it keeps its space. The button is then re-evaluated.
                binding.authatyPicDelete.setVisibility(View.GONE);
                binding.authatyPicIv.setVisibility(View.INVISIBLE);
                imageURL = "";
                setButtonState();
            }
        });

        // Bolds the three section titles after the switch above has set their text.
        TextUtils.setTextBold(binding.authatyEt1Title);
        TextUtils.setTextBold(binding.authatyEt2Title);
        TextUtils.setTextBold(binding.authatyPicTitle);
    }

    //选择认证照片
    private void showSelectDialog() {
        // Shows a bottom menu with no items and replaces its body with a custom layout holding
        // three buttons: camera, gallery and cancel.
        BottomMenu.show(new String[0]).setMaskColor(Color.parseColor("#A8000000")).setCancelable(true)
                .setCustomView(new OnBindView<BottomDialog>(R.layout.lifepic_bottom_dialog) {
                    @Override
                    public void onBind(BottomDialog dialog, View v) {
                        // Detaches the dialog's built-in imgTab view from its parent when it
                        // exists, so only the custom layout remains.
                        if (dialog.getDialogImpl().imgTab != null) {
                            ((ViewGroup) (dialog.getDialogImpl().imgTab.getParent())).removeView(dialog.getDialogImpl().imgTab);
                        }

                        TextView tv_takePhoto = v.findViewById(R.id.headpicbd_takephoto);
                        TextView tv_pic = v.findViewById(R.id.headpicbd_pic);
                        TextView tv_cancel = v.findViewById(R.id.headpicbd_cancel);

                        tv_takePhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PictureSelector.create(AuthAty.this)
                                        .openCamera(SelectMimeType.ofImage())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                // Only a result of exactly one item is uploaded; any
                                                // other count is ignored, so imageURL stays
                                                // unchanged.
                                                if (result.size() == 1) {
                                                    LocalMedia media = result.get(0);
                                                    uploadPic(MyFileUtils.getFileFromPath(media.getPath()));
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                // The menu closes as soon as the camera is launched, without
                                // waiting for the capture result.
                                dialog.dismiss();
                            }
                        });

                        tv_pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // setMaxSelectNum(1) caps the gallery pick at one image, and
                                // PicassoEngine supplies the thumbnail loader for the gallery
                                // grid.
                                PictureSelector.create(AuthAty.this)
                                        .openGallery(SelectMimeType.ofImage())
                                        .setSelectionMode(2)
                                        .setMaxSelectNum(1)
                                        .setImageEngine(PicassoEngine.createPicassoEngine())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                // Each returned file is uploaded separately. With
                                                // the cap of one this is a single request; with
                                                // more, the last response to finish would decide
                                                // imageURL.
                                                if (result.size() > 0) {
                                                    for (LocalMedia l : result) {
                                                        uploadPic(MyFileUtils.getFileFromPath(l.getPath()));
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                dialog.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
    }

    //上传图片
    private void uploadPic(File file) {
        // On success, fileId from the response is used both as the Picasso image source and as the
        // value kept in imageURL, so it is expected to be a loadable address. If fileId is
        // missing, getString throws before imageURL changes; the exception is printed and the slot
        // keeps its previous state.
        MyHttp.uploadFile(MyURL.UPLOAD_USER_HEADPIC, file, new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject result) {
                try {
                    Picasso.get().load(result.getString("fileId")).into(binding.authatyPicIv);
                    imageURL = result.getString("fileId");
                    binding.authatyPicDelete.setVisibility(View.VISIBLE);
                    binding.authatyPicIv.setVisibility(View.VISIBLE);
                    setButtonState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // A failure only toasts the server message; imageURL and the slot are left as they
                // were.
                Toast.makeText(AuthAty.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //选择学历
    private void showEducationPicker() {
        // Hides the keyboard first so it doesn't cover the bottom picker.
        hideKeyboard();

        ArrayList<String> arrayList = new ArrayList<>();
        try {
            // Options come from the education array in the single_picker_info.json asset, each
            // element converted to its string form. A read or parse error, or a missing key, is
            // printed and no picker is shown.
            JSONObject json = new JSONObject(ReadAssetsJson.getJson(AuthAty.this, "single_picker_info.json"));
            JSONArray jsonArray = json.getJSONArray("education");
            for (int i = 0; i < jsonArray.length(); i++) {
                arrayList.add(jsonArray.get(i).toString());
            }

            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The picker has a single column, so options1 indexes arrayList directly. The
                    // setText call fires the field-2 watcher.
                    binding.authatyEt2.setText(arrayList.get(options1));
                }
            }).build();
            pvOptions.setPicker(arrayList);
            pvOptions.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //选择房产地址（省-市）
    private void showAddressPicker() {
        hideKeyboard();

        // The two lists are parallel: options1Items holds province names, and options2Items.get(i)
        // holds the second-column names for province i. Both gain one entry per array element so
        // the picker's indexes line up.
        ArrayList<String> options1Items = new ArrayList<>();
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(ReadAssetsJson.getJson(this, "address.json"));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject items1 = new JSONObject(jsonArray.get(i).toString());
                options1Items.add(items1.getString("name"));

                JSONArray jsonArray2 = items1.getJSONArray("cityList");
                // When a province has exactly one cityList entry, that entry's areaList is listed
                // instead, so the second column shows its districts rather than one city. Example:
                // a cityList of length 1 whose areaList has 16 entries gives 16 second-column
                // names.
                if (jsonArray2.length() == 1) {
                    jsonArray2 = jsonArray2.getJSONObject(0).getJSONArray("areaList");
                }
                ArrayList<String> items2 = new ArrayList<>();
                for (int j = 0; j < jsonArray2.length(); j++) {
                    JSONObject items3 = new JSONObject(jsonArray2.get(j).toString());
                    items2.add(items3.getString("name"));
                }
                // Second-column names are sorted with a Chinese-locale Collator, while the
                // province column keeps file order. Sorting happens before the list is added, so
                // picker indexes refer to the sorted order.
                Collections.sort(items2, new Comparator<String>() {
                    @Override
                    public int compare(String o1, String o2) {
                        Collator instance = Collator.getInstance(Locale.CHINA);
                        return instance.compare(o1, o2);
                    }
                });
                options2Items.add(items2);
            }
        } catch (JSONException e) {
            // A parse error ends the loop, and the picker still opens with whatever entries were
            // collected before it, possibly none.
            e.printStackTrace();
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Joins the two selections with a hyphen. Example: selections 0 and 2 give
                // options1Items[0] + "-" + options2Items[0][2]. This text is what homeVerify sends
                // as name.
                String addressText = options1Items.get(options1) + "-" + options2Items.get(options1).get(options2);
                binding.authatyEt1.setText(addressText);
            }
        })
                .build();
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    //提交学历认证
    private void educationVerify() {
        // Checks run in order and the first failure toasts and returns: a non-empty school name,
        // at least 4 trimmed chars (the 50 limit comes from the input filter), a chosen degree,
        // then an uploaded photo. Example: a 3-character school name passes the first check but
        // stops at the second.
        if (binding.authatyEt1.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请输入毕业学校", Toast.LENGTH_SHORT).show();
            return;
        }
        if (binding.authatyEt1.getText().toString().trim().length() < 4) {
            Toast.makeText(this, "学校名称为4-50字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (binding.authatyEt2.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请选择学历", Toast.LENGTH_SHORT).show();
            return;
        }
        if (imageURL.equals("")) {
            Toast.makeText(this, "请上传认证照片", Toast.LENGTH_SHORT).show();
            return;
        }
        // Body keys are name, image (the upload fileId), userId from the stored user details, and
        // levelName. A JSONException from put is only printed, and the request is still sent.
        JSONObject body = new JSONObject();
        try {
            body.put("name", binding.authatyEt1.getText().toString());
            body.put("image", imageURL);
            body.put("userId", SpUtils.getUserDetailInfo().getUserId());
            body.put("levelName", binding.authatyEt2.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success the screen closes. On error it stays open with the inputs kept, so the user
        // can submit again.
        MyHttp.jsonRequest(MyURL.EDUCATION_VERIFY, body.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String s, JSONObject result) {
                Toast.makeText(AuthAty.this, "认证信息已提交", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(String s) {
                Toast.makeText(AuthAty.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //提交房产认证
    private void homeVerify() {
        // Only the address and the photo are required; field 2 is hidden for this kind and is not
        // sent.
        if (binding.authatyEt1.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请选择房产地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (imageURL.equals("")) {
            Toast.makeText(this, "请上传认证照片", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("name", binding.authatyEt1.getText().toString());
            body.put("image", imageURL);
            body.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts the same name/image/userId shape as the other kinds, without a second field.
        MyHttp.jsonRequest(MyURL.HOME_VERIFY, body.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String s, JSONObject result) {
                Toast.makeText(AuthAty.this, "认证信息已提交", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(String s) {
                Toast.makeText(AuthAty.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //提交车辆认证
    private void carVerify() {
        // Requires a non-empty brand with no minimum length, plus a photo, then posts to
        // CAR_VERIFY.
        if (binding.authatyEt1.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请输入车辆品牌", Toast.LENGTH_SHORT).show();
            return;
        }
        if (imageURL.equals("")) {
            Toast.makeText(this, "请上传认证照片", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("name", binding.authatyEt1.getText().toString());
            body.put("image", imageURL);
            body.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.CAR_VERIFY, body.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String s, JSONObject result) {
                Toast.makeText(AuthAty.this, "认证信息已提交", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(String s) {
                Toast.makeText(AuthAty.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //提交企业认证
    private void workVerify() {
        // The company name must be 2–50 trimmed chars and the job 2–10, with the upper limits
        // coming from the input filters set in onCreate. Example: a one-character job passes the
        // empty check but fails the length check.
        if (binding.authatyEt1.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请输入企业名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (binding.authatyEt1.getText().toString().trim().length() < 2) {
            Toast.makeText(this, "企业名称为2-50字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (binding.authatyEt2.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请输入职业", Toast.LENGTH_SHORT).show();
            return;
        }
        if (binding.authatyEt2.getText().toString().trim().length() < 2) {
            Toast.makeText(this, "职业为2-10字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (imageURL.equals("")) {
            Toast.makeText(this, "请上传认证照片", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("name", binding.authatyEt1.getText().toString());
            body.put("image", imageURL);
            body.put("userId", SpUtils.getUserDetailInfo().getUserId());
            // The job goes under position, whereas education sends field 2 as levelName.
            body.put("position", binding.authatyEt2.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.WORK_VERIFY, body.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String s, JSONObject result) {
                Toast.makeText(AuthAty.this, "认证信息已提交", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(String s) {
                Toast.makeText(AuthAty.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Mirrors each verify method's checks but only sets the background alpha: 125 when any
     * required value is missing, 255 when all pass. It never disables clicks. Cases 1 and 2 share
     * one rule because both use only field 1 and the photo. An authType outside 0–3 leaves the
     * button untouched.
     */
    private void setButtonState() {
        switch (authType) {
            case 0:
                // Uses the same minimum of 4 trimmed chars as educationVerify, so the button
                // brightens exactly when that method's checks would pass.
                if (binding.authatyEt1.getText().toString().trim().equals("") ||
                        binding.authatyEt2.getText().toString().trim().equals("") ||
                        imageURL.equals("") ||
                        binding.authatyEt1.getText().toString().trim().length() < 4) {
                    binding.authatyCommit.getBackground().setAlpha(125);
                } else {
                    binding.authatyCommit.getBackground().setAlpha(255);
                }
                break;
            case 1:
            case 2:
                if (binding.authatyEt1.getText().toString().trim().equals("") ||
                        imageURL.equals("")) {
                    binding.authatyCommit.getBackground().setAlpha(125);
                } else {
                    binding.authatyCommit.getBackground().setAlpha(255);
                }
                break;
            case 3:
                // Both length minimums match workVerify. Example: a two-character company name and
                // a two-character job, plus a photo, give alpha 255.
                if (binding.authatyEt1.getText().toString().trim().equals("") ||
                        binding.authatyEt2.getText().toString().trim().equals("") ||
                        imageURL.equals("") ||
                        binding.authatyEt1.getText().toString().trim().length() < 2 ||
                        binding.authatyEt2.getText().toString().trim().length() < 2) {
                    binding.authatyCommit.getBackground().setAlpha(125);
                } else {
                    binding.authatyCommit.getBackground().setAlpha(255);
                }
                break;
        }
    }

    //收起键盘
    public void hideKeyboard() {
        // Uses the decor view's window token, so the keyboard closes whichever field holds focus;
        // flag 0 adds no extra conditions.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
