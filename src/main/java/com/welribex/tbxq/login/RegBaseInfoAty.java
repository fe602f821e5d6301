/*
 * Collects the remaining sign-up profile fields (avatar, gender, birthday, height and expected
 * marriage time), seeds them from the cached user detail in SpUtils, lets the user change each one
 * through pickers or a photo dialog, and sends them to the server. The five fields are activity
 * state that the pickers, the upload callback and the submit step all read and write.
 * setNextButtonState is re-run after the avatar, gender or marriage time changes, to dim or
 * restore the next button. A chosen image goes from the camera or gallery through CropImageAty,
 * comes back through onActivityResult and is uploaded, and the returned fileId becomes the avatar
 * URL. Submitting posts the fields, fetches the user detail again, then opens MainActivity and
 * closes the earlier sign-up screens.
 */
package com.welribex.tbxq.login;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.squareup.picasso.Picasso;
import com.welribex.commonlibrary.CommonLib;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.commonlibrary.utils.TextUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.AtyRegbaseinfoBinding;
import com.welribex.tbxq.main.MainActivity;
import com.welribex.tbxq.my.CropImageAty;
import com.welribex.tbxq.utils.PicassoEngine;
import com.welribex.tbxq.utils.ReadAssetsJson;
import com.welribex.tbxq.utils.RequestUtils;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegBaseInfoAty extends BaseActivity {
    private AtyRegbaseinfoBinding binding;

    /**
     * Avatar URL, where empty means no avatar yet. It is seeded from the cached detail, replaced
     * by the upload's fileId or by a preset in updateUserinfo, and sent as fileId.
     */
    private String serverImageURL = "";
    private String myGender = "0";//0未知,1男，2女
    /**
     * Kept as yyyy-MM-dd because showAgePicker splits it on '-' into year, month and day, and the
     * same text is sent as birthday.
     */
    private String myBirthday = "1997-01-01";
    /**
     * Empty until a marriage time is chosen or cached; while empty it blocks submission and dims
     * the next button.
     */
    private String marryTimeStr = "";
    /**
     * Carries a cm suffix for display; updateUserinfo strips it, so 175cm is sent as 175.
     */
    private String myHeight = "168cm";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which reads and wires its views.
        binding = AtyRegbaseinfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        // A null image becomes empty text so the equals checks here, in setNextButtonState and in
        // updateUserinfo can compare it.
        serverImageURL = SpUtils.getUserDetailInfo().getImage() == null ? "" : SpUtils.getUserDetailInfo().getImage();
        if (!serverImageURL.equals("")) {
            Picasso.get().load(serverImageURL).into(binding.regbaseinfoHeadpic);
        }

        if (SpUtils.getUserDetailInfo().getGender() != null) {
            // Concatenating with an empty string gives the stored value's text form, so a stored 1
            // becomes "1" and matches a case in changeGender.
            changeGender(SpUtils.getUserDetailInfo().getGender()+"");
        } else {
            changeGender(myGender);
        }

        if (SpUtils.getUserDetailInfo().getBaseInfo().getBirthday() != null && !SpUtils.getUserDetailInfo().getBaseInfo().getBirthday().equals("")) {
            SimpleDateFormat sdf= new SimpleDateFormat("yyyy年MM月dd日");
            // The stored birthday is a millisecond timestamp held as text. It is formatted twice:
            // once with year, month and day characters for the label, and once as yyyy-MM-dd for
            // myBirthday.
            binding.regbaseinfoAgetv.setText(sdf.format(Long.parseLong(SpUtils.getUserDetailInfo().getBaseInfo().getBirthday())));

            sdf= new SimpleDateFormat("yyyy-MM-dd");
            myBirthday = sdf.format(Long.parseLong(SpUtils.getUserDetailInfo().getBaseInfo().getBirthday()));
        } else {
            // Without a stored birthday the label shows the same day as the myBirthday default, so
            // the label matches the value that will be sent.
            binding.regbaseinfoAgetv.setText("1997年01月01日");
        }

        // A null cached value keeps the empty default, leaving the marriage time unset.
        marryTimeStr = SpUtils.getUserDetailInfo().getBaseInfo().getMarryTime() != null ? SpUtils.getUserDetailInfo().getBaseInfo().getMarryTime() : marryTimeStr;
        binding.regbaseinfoTimetv.setText(marryTimeStr);

        // The cached height is used only if it is non-blank and within 140 to 220, the same range
        // the height picker offers. A stored 175 becomes 175cm, while 230 keeps the default.
        myHeight = SpUtils.getUserDetailInfo().getBaseInfo().getHeight() != null &&
                !SpUtils.getUserDetailInfo().getBaseInfo().getHeight().trim().equals("") &&
                140f <= Float.parseFloat(SpUtils.getUserDetailInfo().getBaseInfo().getHeight()) &&
                220f >= Float.parseFloat(SpUtils.getUserDetailInfo().getBaseInfo().getHeight()) ?
                SpUtils.getUserDetailInfo().getBaseInfo().getHeight() + "cm" : myHeight;
        binding.regbaseinfoHeighttv.setText(myHeight);

        // Runs once after all fields are seeded, so a user with a cached avatar, gender and
        // marriage time sees the button at full opacity.
        setNextButtonState();

        binding.regbaseinfoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The tiles set only code 1 or 2; code 0 can appear only through seeding.
        binding.regbaseinfoManrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeGender("1");
            }
        });

        binding.regbaseinfoWomanrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeGender("2");
            }
        });

        binding.regbaseinfoAgetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAgePicker();
            }
        });

        binding.regbaseinfoHeighttv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHeightPicker();
            }
        });

        binding.regbaseinfoTimetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMarryTimePicker();
            }
        });

        binding.regbaseinfoNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateUserinfo();
            }
        });

        binding.regbaseinfoHeadrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The photo dialog needs both camera and storage. If both are already granted it
                // opens at once; otherwise both are requested together.
                if (XXPermissions.isGranted(RegBaseInfoAty.this, Manifest.permission.CAMERA) &&
                        XXPermissions.isGranted(RegBaseInfoAty.this, Permission.Group.STORAGE)) {
                    showSelectDialog();
                } else {
                    XXPermissions.with(RegBaseInfoAty.this)
                            .permission(Permission.Group.STORAGE)
                            .permission(Manifest.permission.CAMERA)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(@NonNull List<String> permissions, boolean all) {
                                    // all is false when only some permissions were granted; the
                                    // dialog is not shown then, and the user must tap again.
                                    if (!all) {
                                        Toast.makeText(RegBaseInfoAty.this, "获取部分权限成功，但部分权限未正常授予", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    showSelectDialog();
                                }

                                @Override
                                public void onDenied(@NonNull List<String> permissions, boolean never) {
                                    // A plain refusal does nothing. Only a permanent refusal sends
                                    // the user to the system permission page, where it can be
                                    // granted by hand.
                                    if (never) {
                                        Toast.makeText(RegBaseInfoAty.this, "被永久拒绝授权，请手动授予权限", Toast.LENGTH_LONG).show();
                                        XXPermissions.startPermissionActivity(RegBaseInfoAty.this, permissions);
                                    }
                                }
                            });
                }

            }
        });
    }

    private void showSelectDialog() {
        // A bottom menu with no items, shown only for its custom layout, whose three text views
        // carry the actions.
        BottomMenu.show(new String[0])
                .setCancelable(true)
                .setMaskColor(Color.parseColor("#A8000000"))
                .setCustomView(new OnBindView<BottomDialog>(R.layout.headpic_bottom_dialog){

                    @Override
                    public void onBind(BottomDialog dialog, View v) {
                        // Removes the menu's default top tab from its parent, when present, so
                        // only the custom layout shows.
                        if (dialog.getDialogImpl().imgTab != null) {
                            ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                        }

                        TextView upphototip = v.findViewById(R.id.headpicbd_upphototip);

                        TextView takephoto = v.findViewById(R.id.headpicbd_takephoto);
                        takephoto.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                // Each photo option launches the selector and dismisses the dialog
                                // right away; the chosen image arrives later through the callback.
                                PictureSelector.create(RegBaseInfoAty.this)
                                        .openCamera(SelectMimeType.ofImage())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                // Only a single returned image goes on to cropping.
                                                // Its path is passed to CropImageAty as
                                                // cropImagePath under request code 6543, the code
                                                // onActivityResult matches.
                                                if (result.size() == 1) {
                                                    Intent intent = new Intent(RegBaseInfoAty.this, CropImageAty.class);
                                                    intent.putExtra("cropImagePath", result.get(0).getPath());
                                                    startActivityForResult(intent, 6543);
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                dialog.dismiss();
                            }
                        });

                        TextView pic = v.findViewById(R.id.headpicbd_pic);
                        pic.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                // Gallery picking is limited to one image and loads thumbnails
                                // through the Picasso engine.
                                PictureSelector.create(RegBaseInfoAty.this)
                                        .openGallery(SelectMimeType.ofImage())
                                        .setSelectionMode(SelectModeConfig.SINGLE)
                                        .setImageEngine(PicassoEngine.createPicassoEngine())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {

                                                if (result.size() == 1) {
                                                    Intent intent = new Intent(RegBaseInfoAty.this, CropImageAty.class);
                                                    intent.putExtra("cropImagePath", result.get(0).getPath());
                                                    startActivityForResult(intent, 6543);
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                dialog.dismiss();
                            }
                        });

                        TextView cancel = v.findViewById(R.id.headpicbd_cancel);
                        cancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });


                        TextUtils.setTextBold(takephoto);
                        TextUtils.setTextBold(pic);
                        TextUtils.setTextBold(cancel);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the crop screen's request code is handled, and a null intent means nothing came
        // back, so no upload starts. The cropped file's path is read from cropImagePathResult.
        if (requestCode == 6543 && data != null) {
            String path = data.getStringExtra("cropImagePathResult");
            uploadPic(new File(path));
        }
    }

    // 头像上传
    private void uploadPic(File file) {
        MyHttp.uploadFile(MyURL.UPLOAD_USER_HEADPIC, file, new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject data) {
                try {
                    // The server's fileId is used directly as the image URL for Picasso, and
                    // updateUserinfo later sends it back as fileId.
                    serverImageURL = data.getString("fileId");
                    Picasso.get().load(serverImageURL).into(binding.regbaseinfoHeadpic);
                    // The avatar is the field that changed, so the button state is evaluated
                    // again.
                    setNextButtonState();
                } catch (JSONException e) {
                    // If the response has no fileId, the previous avatar URL stays in place.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(RegBaseInfoAty.this, e, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Maps a gender code to the look of the two gender tiles: "0" leaves both unselected, "1"
     * fills the man tile and "2" fills the woman tile. Any other code matches no case and leaves
     * the tiles as they were, but it is still stored in myGender.
     */
    private void changeGender(String selectGender) {
        switch (selectGender) {
            case "0":
                binding.regbaseinfoMantv.setTextColor(0xFF5A6AFB);
                binding.regbaseinfoManrl.setBackgroundResource(R.drawable.regbaseinfo_manbg);
                binding.regbaseinfoWomantv.setTextColor(0xFFFF6568);
                binding.regbaseinfoWomanrl.setBackgroundResource(R.drawable.regbaseinfo_womanbg);
                break;
            case "1":
                binding.regbaseinfoManrl.setBackgroundResource(R.drawable.regbaseinfo_manbg_select);
                binding.regbaseinfoWomanrl.setBackgroundResource(R.drawable.regbaseinfo_womanbg);
                binding.regbaseinfoMantv.setTextColor(0xFFFFFFFF);
                binding.regbaseinfoWomantv.setTextColor(0xFFFF6568);
                break;
            case "2":
                binding.regbaseinfoManrl.setBackgroundResource(R.drawable.regbaseinfo_manbg);
                binding.regbaseinfoWomanrl.setBackgroundResource(R.drawable.regbaseinfo_womanbg_select);
                binding.regbaseinfoMantv.setTextColor(0xFF5A6AFB);
                binding.regbaseinfoWomantv.setTextColor(0xFFFFFFFF);
                break;
        }

        myGender = selectGender;
        setNextButtonState();
    }

    /**
     * Opens a date picker at the current myBirthday, limited to dates 75 to 20 years before today.
     * In year Y the range runs from today's month and day in Y-75 to the same month and day in
     * Y-20.
     */
    private void showAgePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String today = sdf.format(System.currentTimeMillis());

        Calendar selectCalendar = Calendar.getInstance();
        // Calendar months count from zero, so the month part is reduced by one, and 01 becomes 0.
        selectCalendar.set(Integer.parseInt(myBirthday.split("-")[0]), Integer.parseInt(myBirthday.split("-")[1]) - 1, Integer.parseInt(myBirthday.split("-")[2]));

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(Integer.parseInt(today.split("-")[0]) - 75, Integer.parseInt(today.split("-")[1])-1, Integer.parseInt(today.split("-")[2]));
        endDate.set(Integer.parseInt(today.split("-")[0]) - 20, Integer.parseInt(today.split("-")[1])-1, Integer.parseInt(today.split("-")[2]));

        TimePickerView pvTime = new TimePickerBuilder(RegBaseInfoAty.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Here sdf is still the outer yyyy-MM-dd format, so myBirthday keeps the form that
                // showAgePicker and the server expect. The local format declared next affects only
                // the label. Birthday is not tested in setNextButtonState, so no refresh follows.
                myBirthday = sdf.format(date);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                binding.regbaseinfoAgetv.setText(sdf.format(date));
            }
        }).setDate(selectCalendar).setRangDate(startDate, endDate).build();
        pvTime.show();
    }

    /**
     * Builds a one-level picker from the marryTime array in the single_picker_info.json asset.
     * Each element's text becomes an option, and the chosen index selects the string stored in
     * marryTimeStr.
     */
    private void showMarryTimePicker() {
        ArrayList<String> marryTimeList = new ArrayList<>();
        // json读取:
        String json;
        try {
            json = ReadAssetsJson.getJson(this, "single_picker_info.json");
            JSONArray array = new JSONObject(json).getJSONArray("marryTime");
            for (int i = 0; i < array.length(); i++) {
                marryTimeList.add(array.get(i).toString());
            }

            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    marryTimeStr = marryTimeList.get(options1);
                    binding.regbaseinfoTimetv.setText(marryTimeStr);
                    setNextButtonState();
                }
            }).build();
            pvOptions.setPicker(marryTimeList);//一级选择器
            pvOptions.show();
        } catch (JSONException e) {
            // If the asset cannot be parsed as expected, no picker appears and marryTimeStr keeps
            // its value.
            e.printStackTrace();
        }
    }

    private void showHeightPicker() {
        ArrayList<String> heightList = new ArrayList<>();
        // Lists 81 options from 140cm to 220cm; index 0 is 140cm, so index 35 is 175cm.
        for (int i = 140; i <= 220; i++) {
            heightList.add(i + "cm");
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Height is not tested in setNextButtonState, so the button is not refreshed here.
                myHeight = heightList.get(options1);
                binding.regbaseinfoHeighttv.setText(myHeight);
            }
        }).build();
        pvOptions.setPicker(heightList);//一级选择器
        pvOptions.show();
    }

    private void updateUserinfo() {
        // The checks run in a fixed order (gender, avatar, then marriage time), and each shows one
        // toast and stops at the first missing field. Gender comes first because the preset avatar
        // below is chosen from it.
        if (myGender.equals("0")) {
            Toast.makeText(RegBaseInfoAty.this, "请选择性别", Toast.LENGTH_SHORT).show();
            return;
        }

        // On the channel matched by isHuaweiChannel, a missing avatar is filled with a preset
        // image for code 1 or 2 instead of blocking the submit. The preset is stored in
        // serverImageURL, so it stays set on later attempts.
        if (isHuaweiChannel() && serverImageURL.equals("")) {
            switch (myGender) {
                case "1":
                    serverImageURL = "http://moment.app.example/pro/moment/MA/6e3280a50fd24fb7bb5f8a32001ff571.png";
                    break;
                case "2":
                    serverImageURL = "http://moment.app.example/pro/moment/MA/2bcb9941268d4c5f825139d2b74a59c3.png";
                    break;
            }
        }

        if (serverImageURL.equals("")) {
            Toast.makeText(RegBaseInfoAty.this, "请上传头像", Toast.LENGTH_SHORT).show();
            return;
        }

        if (marryTimeStr.equals("")) {
            Toast.makeText(RegBaseInfoAty.this, "请选择期望结婚时间", Toast.LENGTH_SHORT).show();
            return;
        }

        // Height is sent without its cm suffix, and birthday in yyyy-MM-dd, as they are held in
        // the fields.
        JSONObject params = new JSONObject();
        try {
            params.put("fileId", serverImageURL);
            params.put("gender", myGender);
            params.put("birthday", myBirthday);
            params.put("marryTime", marryTimeStr);
            params.put("height", myHeight.replace("cm", ""));
            params.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttp.jsonRequest(MyURL.UPDATE_USER_INFO, params.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject data) {
                // The user detail is fetched again before moving to the main screen. If that fetch
                // fails, its error is shown and the page stays open.
                RequestUtils.getUserInfoDetail(SpUtils.getUserDetailInfo().getUserId(), new RequestUtils.RequestCallback() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // 补充信息完成，跳转到主页
                        Intent intent = new Intent(RegBaseInfoAty.this, MainActivity.class);
                        startActivity(intent);
                        finish();

                        // LoginAty, BindPhoneAty and PrivacyAty are finished too, as the sign-up
                        // steps are complete.
                        finishActivity(LoginAty.class);
                        finishActivity(BindPhoneAty.class);
                        finishActivity(PrivacyAty.class);
                    }

                    @Override
                    public void onError(String e) {
                        Toast.makeText(RegBaseInfoAty.this, e, Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onError(String e) {
                // A failed update leaves the page open with the server's error shown.
                Toast.makeText(RegBaseInfoAty.this, e, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private boolean isHuaweiChannel() {
        // Reads the channel name packed into the installed package. A null result becomes empty
        // text, so a missing channel compares unequal.
        String channel = ChannelReaderUtil.getChannel(CommonLib.context);
        channel = channel == null ? "" : channel;
        return channel.equals("huawei");
    }

    private void  setNextButtonState() {
        // Dims the next button to 125 of 255 opacity while the avatar, gender or marriage time is
        // missing, and restores full opacity once all three are set. Only the look changes: the
        // button stays clickable, and updateUserinfo repeats the checks. Birthday and height
        // always hold a value, so they are not tested.
        if (serverImageURL.equals("") || myGender.equals("0") || marryTimeStr.equals("")) {
            binding.regbaseinfoNext.getBackground().setAlpha(125);
        } else {
            binding.regbaseinfoNext.getBackground().setAlpha(255);
        }
    }
}
