/*
 * Lets the user set a profile picture during registration, either reusing one already stored,
 * taking a new photo or picking one from the gallery. Camera and gallery results are routed
 * through CropImageAty, and the cropped local path is stored in imagePath. Next then decides the
 * path: a URL that starts with "http" is treated as already on the server and only advances the
 * flow. A local file is uploaded first, and the returned fileId is saved with updatePic. When the
 * app's distribution channel matches, showing the fragment fetches user details and picks a
 * gender-based default image, which Next can submit when no image was chosen.
 */
package com.welribex.tbxq.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.squareup.picasso.Picasso;
import com.welribex.commonlibrary.CommonLib;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseFragment;
import com.welribex.tbxq.databinding.RegheadpicfragmentBinding;
import com.welribex.tbxq.my.CropImageAty;
import com.welribex.tbxq.utils.RequestUtils;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 头像上传
 */
public class RegHeadPicFragment extends BaseFragment {

    //数据绑定
    private RegheadpicfragmentBinding binding;

    //头像地址
    private String imagePath = "";
    /**
     * Holds a default image URL, set only for the matching channel. While both this and imagePath
     * are empty, Next stays disabled.
     */
    private String huaweiDefaultImg = "";

    /**
     * 视图初始化
     * @param inflater           this is the  inflater object
     * @param container          this is the root
     * @param savedInstanceState this is the savedInstanceState
     * @return 根视图
     */
    @Override
    public View initView
    (ViewGroup container, LayoutInflater
            inflater, Bundle savedInstanceState) {
        binding = RegheadpicfragmentBinding.inflate(inflater, container, false);

        // A null image becomes "" so that the equals and startsWith checks below never see null.
        imagePath = SpUtils.getUserDetailInfo().getImage() == null ? "" : SpUtils.getUserDetailInfo().getImage();

        if (!imagePath.equals("")) {
            Picasso.get().load(imagePath).into(binding.regheadpicfragmentPhoto);
        }


        //申请相机和存储权限，授权后显示头像选择弹窗
        binding.regheadpicfragmentPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker dialog opens directly only when camera and storage are both already
                // granted. Otherwise both permissions are requested together.
                if (XXPermissions.isGranted(getLifecycleActivity(), Manifest.permission.CAMERA)
                        && XXPermissions.isGranted(getLifecycleActivity(), Permission.Group.STORAGE)) {
                    showSelectDialog();
                } else {
                    XXPermissions.with(getLifecycleActivity())
                            .permission(Permission.Group.STORAGE)
                            .permission(Manifest.permission.CAMERA)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> granted, boolean all) {
                                    // On a partial grant the user sees a toast and the dialog
                                    // stays closed.
                                    if (!all) {
                                        Toast.makeText(getLifecycleActivity(), "获取部分权限成功，但部分权限未正常授予", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    showSelectDialog();
                                }

                                @Override
                                public void onDenied(List<String> denied, boolean never) {
                                    // A permanent denial opens the system permission settings. A
                                    // one-time denial does nothing further.
                                    if (never) {
                                        Toast.makeText(getLifecycleActivity(), "被永久拒绝授权，请手动授予权限", Toast.LENGTH_LONG).show();
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(getLifecycleActivity(), denied);
                                    }
                                }
                            });
                }
            }
        });

        //下一步
        binding.regheadpicfragmentNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no chosen image, the default is submitted if present, otherwise a toast
                // asks for a picture. A URL is treated as already uploaded, and any other path is
                // uploaded as a local file.
                if (imagePath.equals("")) {
                    if (huaweiDefaultImg.equals("")) {
                        Toast.makeText(getLifecycleActivity(), "请选择头像", Toast.LENGTH_SHORT).show();
                    } else {
                        updatePic(huaweiDefaultImg);
                    }
                } else {
                    if (imagePath.startsWith("http")) {
                        ((RegistInfoAty) getLifecycleActivity()).switchFragment(RegistInfoAty.getHEADPIC_FRAGMENT() + 1);
                    } else {
                        uploadPic(new File(imagePath));
                    }
                }
            }
        });

        // Back moves to the step whose index is one below this fragment's.
        binding.regheadpicfragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RegistInfoAty) getLifecycleActivity()).switchFragment(RegistInfoAty.getHEADPIC_FRAGMENT() - 1);
            }
        });


        // Sets the initial Next state from whatever image was loaded from the stored profile.
        setNextState();

        return binding.getRoot();
    }

    /**
     * 显示图片选择弹窗
     */
    private void showSelectDialog() {
        // Registers Picasso as the selector's image loader before either screen opens. It shows
        // local files scaled to fit within 1080x1920.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Picasso.get().load(Uri.fromFile(new File(path))).resize(1080, 1920).centerInside().into(imageView);
            }
        });
        BottomMenu.show(new String[0]).setCancelable(true).setCustomView(new OnBindView<BottomDialog>(R.layout.headpic_bottom_dialog) {
            @Override
            public void onBind(BottomDialog dialog, View v) {

                // Detaches the menu's built-in image tab view when it exists, so only the custom
                // layout is shown.
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup)dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }

                TextView headpicbdTakephoto = v.findViewById(R.id.headpicbd_takephoto);
                headpicbdTakephoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ISCameraConfig config = new ISCameraConfig.Builder()
                                .needCrop(false) // 裁剪
                                .build();

                        // Request code 777 is matched in onActivityResult. Cropping is off here
                        // because CropImageAty does the cropping afterwards.
                        ISNav.getInstance().toCameraActivity(getLifecycleActivity(), config, 777);
                        dialog.dismiss();
                    }
                });

                TextView headpicbdPic = v.findViewById(R.id.headpicbd_pic);
                headpicbdPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // maxNum(1) limits the pick to one image even with multiSelect on, but the
                        // result still arrives as a list.
                        ISListConfig config = new ISListConfig.Builder()
                                .multiSelect(true)  // 设置是否单选或多选
                                .rememberSelected(false) // 设置是否记住选择的图片
                                .btnBgColor(0xff999999)
                                .btnTextColor(0xffffffff)
                                .statusBarColor(Color.parseColor("#8372DF"))
                                .title("图片")
                                .titleColor(Color.WHITE)
                                .titleBgColor(Color.parseColor("#8372DF"))
                                .needCrop(false) // 裁剪(单选情况)
                                .needCamera(false) // 是否需要显示相机(多选)
                                .maxNum(1) // 最大值控制
                                .build();

                        ISNav.getInstance().toListActivity(getLifecycleActivity(), config, 999);
                        dialog.dismiss();
                    }
                });
                TextView headpicbdCancel = v.findViewById(R.id.headpicbd_cancel);
                headpicbdCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of -1 is RESULT_OK. The camera returns one path under "result", which is
        // sent to the crop screen with code 6543.
        if (requestCode == 777 && resultCode == -1 && data != null) {
            String result = data.getStringExtra("result");
            Intent intent = new Intent(getLifecycleActivity(), CropImageAty.class);
            intent.putExtra("cropImagePath", result);
            startActivityForResult(intent, 6543);
        }

        if (requestCode == 999 && resultCode == -1 && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            // Only the last path in the list is kept. An empty list leaves the previous imagePath,
            // which is then sent to cropping.
            for (String path : pathList) {
                imagePath = path;
            }

            Intent intent = new Intent(getLifecycleActivity(), CropImageAty.class);
            intent.putExtra("cropImagePath", imagePath);
            startActivityForResult(intent, 6543);

        }

        // The resultCode is not checked here, only whether data came back. The cropped path
        // replaces imagePath and enables Next.
        if (requestCode == 6543 && data != null) {
            imagePath = data.getStringExtra("cropImagePathResult");
            Picasso.get().load(Uri.fromFile(new File(imagePath))).into(binding.regheadpicfragmentPhoto);
            setNextState();
        }
    }


    /**
     * 上传文件
     *
     * @param file
     */
    private void uploadPic(File file) {
        // The file is uploaded first, then its returned fileId is saved with updatePic. If fileId
        // is missing from the response, the error is only printed and the flow does not advance.
        MyHttp.uploadFile(MyURL.UPLOAD_USER_HEADPIC, file, new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject data) {
                try {
                    updatePic(data.getString("fileId"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 修改头像
     */
    private void updatePic(String fileId) {
        // Receives either the server fileId from an upload or the default image URL, and posts it
        // with userId to the same update endpoint used by the other registration steps.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fileId", fileId);
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttp.jsonRequest(MyURL.UPDATE_USER_INFO, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject data) {
                ((RegistInfoAty) getLifecycleActivity()).switchFragment(RegistInfoAty.getHEADPIC_FRAGMENT() + 1);
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 设置下一步的按钮状态
     */
    private void setNextState() {
        // Next is enabled when either a chosen image path or a default image is present.
        if (imagePath.equals("") && huaweiDefaultImg.equals("")) {
            binding.regheadpicfragmentNext.setImageResource(R.mipmap.reg_next_cant_use);
            binding.regheadpicfragmentNext.setClickable(false);

        } else {
            binding.regheadpicfragmentNext.setImageResource(R.mipmap.reg_next);
            binding.regheadpicfragmentNext.setClickable(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible on the matching channel, user details are
        // fetched. Gender is then read from the stored profile, not from data: gender 1 gets one
        // default image and any other value gets the other.
        if (!hidden) {
            if (isHuaweiChannel()) {
                RequestUtils.getUserInfoDetail(SpUtils.getUserDetailInfo().getUserId(), new RequestUtils.RequestCallback() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        if (SpUtils.getUserDetailInfo().getGender() == 1) {
                            huaweiDefaultImg = "http://images.example/avatar/pro/moment/MA/6e3280a50fd24fb7bb5f8a32001ff571.png";
                        } else {
                            huaweiDefaultImg = "http://images.example/avatar/pro/moment/MA/2bcb9941268d4c5f825139d2b74a59c3.png";
                        }
                        setNextState();
                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    private boolean isHuaweiChannel() {
        // A null channel becomes "" so that the comparison is a plain exact match.
        String channel = ChannelReaderUtil.getChannel(CommonLib.context) == null ? "" : ChannelReaderUtil.getChannel(CommonLib.context);
        return channel.equals("huawei");
    }
}
