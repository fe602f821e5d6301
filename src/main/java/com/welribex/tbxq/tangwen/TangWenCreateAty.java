/*
 * Lets the user write a new post or edit an existing one, with up to nine photos and an optional
 * place. The "tangwenID" intent extra picks the mode. When it is absent, the send button posts to
 * the create endpoint. When it is present, the stored post is fetched and shown, and sending goes
 * to the update endpoint only after something has changed. Each photo is uploaded as soon as it is
 * picked, and the returned file id is kept in photoList, which backs both the grid and the request
 * body; the place comes back from TangWenLocationAty under request code 123, and sendButtonColor
 * is rerun after every change to dim or brighten the send button.
 */
package com.welribex.tbxq.tangwen;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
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
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.AtyTangwencreateBinding;
import com.welribex.tbxq.model.TangWen;
import com.welribex.tbxq.utils.MyFileUtils;
import com.welribex.tbxq.utils.PicassoEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TangWenCreateAty extends BaseActivity {
    private AtyTangwencreateBinding binding;
    /**
     * Uploaded photo file ids in display order. The grid adapter reads this field on every call,
     * so replacing the list object, as the edit-mode load does, is picked up on the next refresh.
     */
    private ArrayList<String> photoList = new ArrayList<>();
    private BaseAdapter adapter;
    /**
     * Also acts as the no-place marker: while it equals the placeholder text "添加位置", both requests
     * send an empty position and location.
     */
    private String addressName = "添加位置";
    /**
     * Coordinates as "latitude,longitude" text from the location screen; empty when no place has
     * been picked on this screen.
     */
    private String latLonStr = "";
    /**
     * Null means create mode. Any other value, including this initial empty string before onCreate
     * reads the intent, counts as edit mode in sendButtonColor and the text watcher.
     */
    private String tangwenID = "";
    private TangWen tangWen;
    /**
     * Edit-mode change flags. Any one of them being set lets reEditTangwen send and brightens the
     * send button.
     */
    private boolean contentIsChanged = false;
    private boolean imageIsChanged = false;
    private boolean locationIsChanged = false;

    /**
     * Wires the buttons first and then reads the intent extra. The send handler checks tangwenID
     * only when clicked, so it sees the value read further down.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AtyTangwencreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs before tangwenID is read from the intent. The text box is still empty here, so both
        // branches dim the button.
        sendButtonColor();

        binding.tangwencreateCanceltw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tangwencreateSendtw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getStringExtra returns null when the extra is missing, so null means the screen
                // was opened to write a new post.
                if (tangwenID == null) {
                    createTangWen();
                } else {
                    reEditTangwen();
                }
            }
        });

        binding.tangwencreateClearposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back to the placeholder makes later requests send an empty position and
                // location; in edit mode this counts as a change.
                addressName = "添加位置";
                latLonStr = "";
                binding.tangwencreateLocationname.setText(addressName);
                binding.tangwencreateClearposition.setVisibility(View.GONE);
                locationIsChanged = true;
                sendButtonColor();
            }
        });

        binding.tangwencreateLocationll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both location permissions must be granted before the picker opens. A partial
                // grant only shows a notice, and a permanent denial opens the system permission
                // settings instead.
                XXPermissions.with(TangWenCreateAty.this)
                        .permission("android.permission.ACCESS_FINE_LOCATION")
                        .permission("android.permission.ACCESS_COARSE_LOCATION")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (!allGranted) {
                                    Toast.makeText(TangWenCreateAty.this,"获取部分权限成功，但部分权限未正常授予",Toast.LENGTH_LONG).show();
                                    return;
                                }
                                Intent intent = new Intent(TangWenCreateAty.this, TangWenLocationAty.class);
                                // Request code 123 is the one matched in onActivityResult.
                                startActivityForResult(intent, 123);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                if (doNotAskAgain) {
                                    Toast.makeText(TangWenCreateAty.this, "被永久拒绝授权，请手动授予权限", Toast.LENGTH_LONG).show();
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(TangWenCreateAty.this, permissions);
                                }
                            }
                        });
            }
        });
        binding.tangwencreateLocationname.setText(addressName);
        initPhotoGv();
        tangwenID = getIntent().getStringExtra("tangwenID");
        // Only edit mode loads the stored post. Its fields arrive asynchronously and fill the
        // views in inflateNullView.
        if (tangwenID != null) {
            getTangWenDetail();
        }
        binding.tangwencreateContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // In edit mode the flag comes from comparing the text with the stored content, so
                // typing the original text back clears it again. Until the detail response
                // arrives, tangWen is null and the flag is left as it is.
                if (tangwenID != null && tangWen != null) {
                    if (s.toString().equals(tangWen.getContent())) {
                        contentIsChanged = false;
                    } else {
                        contentIsChanged = true;
                    }
                }
                sendButtonColor();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the location picker's result is handled. Data is null when that screen is closed
        // with its cancel button, which keeps the current place.
        switch (requestCode) {
            case 123:
                if (data != null) {
                    addressName = data.getStringExtra("addressName");
                    latLonStr = data.getStringExtra("latLonStr");
                    binding.tangwencreateLocationname.setText(addressName);
                    binding.tangwencreateClearposition.setVisibility(View.VISIBLE);
                    locationIsChanged = true;
                    sendButtonColor();
                }
                break;
        }
    }

    /**
     * Builds the photo grid: one cell per photo, plus a trailing add cell while there are fewer
     * than nine photos.
     */
    private void initPhotoGv() {
        photoList.clear();
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // For example, 3 photos give 4 cells with the add cell at position 3. At 9 photos
                // the add cell is dropped and the count stays at 9.
                if (photoList.size() < 9) {
                    return photoList.size() + 1;
                } else {
                    return photoList.size();
                }
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = null;
                // A position equal to the list size can only be the trailing add cell, which
                // exists only below nine photos.
                if (position == photoList.size()) {
                    view = View.inflate(TangWenCreateAty.this, R.layout.add_tangwenphoto_view, null);
                } else {
                    view = View.inflate(TangWenCreateAty.this, R.layout.tangwenphoto_gv_itemview, null);
                    ImageView iv = view.findViewById(R.id.tangwenphoto_gv_itemview_iv);
                    ImageView delete = view.findViewById(R.id.tangwenphoto_gv_itemview_delete);
                    Picasso.get().load(photoList.get(position)).into(iv);
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes by the position captured when the cell was built, then
                            // redraws, so later photos shift down one slot.
                            photoList.remove(position);
                            notifyDataSetChanged();
                            imageIsChanged = true;
                            sendButtonColor();
                        }
                    });
                }
                return view;
            }
        };
        binding.tangwencreatePhotogv.setAdapter(adapter);
        binding.tangwencreatePhotogv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the add cell opens the picker; taps on photo cells do nothing here.
                if (photoList.size() < 9) {
                    if (position == photoList.size()) {
                        showSelectDialog();
                    }
                }
            }
        });
    }

    private void showSelectDialog() {
        // The empty menu array leaves only the custom layout in the bottom sheet, which offers
        // camera, gallery and cancel.
        BottomMenu.show(new String[0])
                .setMaskColor(Color.parseColor("#A8000000"))
                .setCancelable(true)
                .setCustomView(new OnBindView<BottomDialog>(R.layout.lifepic_bottom_dialog) {
                    @Override
                    public void onBind(BottomDialog dialog, View v) {

                        // Removes the dialog's built-in imgTab view from its parent when it is
                        // present.
                        if (dialog.getDialogImpl().imgTab != null) {
                            ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                        }

                        TextView takePhoto = v.findViewById(R.id.headpicbd_takephoto);
                        takePhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PictureSelector.create(TangWenCreateAty.this)
                                        .openCamera(SelectMimeType.ofImage())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> selectedList) {
                                                // Uploads only when the camera returns exactly one
                                                // image.
                                                if (selectedList.size() == 1) {
                                                    uploadPic(MyFileUtils.getFileFromPath(selectedList.get(0).getPath()));
                                                }
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                                dialog.dismiss();
                            }
                        });

                        TextView selectPhoto = v.findViewById(R.id.headpicbd_pic);
                        selectPhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The gallery limit is the room left under nine. For example, with
                                // 4 photos at most 5 more can be picked.
                                PictureSelector.create(TangWenCreateAty.this)
                                        .openGallery(SelectMimeType.ofImage())
                                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                                        .setMaxSelectNum(9 - photoList.size())
                                        .setImageEngine(PicassoEngine.createPicassoEngine())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> selectedList) {
                                                if (selectedList.size() > 0) {
                                                    for (LocalMedia item : selectedList) {
                                                        // Each picked image is uploaded on its own, and the
                                                        // grid grows as each upload succeeds.
                                                        uploadPic(MyFileUtils.getFileFromPath(item.getPath()));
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

                        TextView cancel = v.findViewById(R.id.headpicbd_cancel);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
    }

    /**
     * Uploads one file and, on success, appends the "fileId" from the response message to
     * photoList and marks the photos as changed. A response without that key throws inside the try
     * and is only logged, so no photo is added.
     */
    private void uploadPic(File file) {
        MyHttp.uploadFile(MyURL.UPLOAD_USER_HEADPIC, file, new MyHttpCallback() {
            @Override
            public void onSuccess(String res, JSONObject message) {
                try {
                    photoList.add(message.getString("fileId"));
                    adapter.notifyDataSetChanged();
                    imageIsChanged = true;
                    sendButtonColor();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String err) {
                // On failure the error text is shown and photoList is left unchanged.
                Toast.makeText(TangWenCreateAty.this, err, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends a new post. The body holds the user id, the text, the place or empty strings, and one
     * contentLink entry per photo.
     */
    private void createTangWen() {
        // Only fully empty text blocks sending. This check compares the raw text, while
        // sendButtonColor trims it first.
        if (binding.tangwencreateContent.getText().toString().equals("")) {
            Toast.makeText(TangWenCreateAty.this, "请填写糖文内容", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject totalObj = new JSONObject();
        try {
            totalObj.put("userId", SpUtils.getUserDetailInfo().getUserId());
            totalObj.put("content", binding.tangwencreateContent.getText().toString());
            // The placeholder name means no place was chosen, so both fields are sent empty.
            if (addressName.equals("添加位置")) {
                totalObj.put("position", "");
                totalObj.put("location", "");
            } else {
                totalObj.put("position", addressName);
                totalObj.put("location", latLonStr);
            }
            JSONArray photoArr = new JSONArray();
            // Each photo becomes {"fileId": id, "contentType": "1"}. With no photos, contentLink
            // is an empty array.
            for (int i = 0; i < photoList.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("fileId", photoList.get(i));
                obj.put("contentType", "1");
                photoArr.put(obj);
            }
            totalObj.put("contentLink", photoArr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.TANGWEN_CREATE, totalObj.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String res, JSONObject message) {

                Toast.makeText(TangWenCreateAty.this, "糖文提交成功", Toast.LENGTH_SHORT).show();
                // The screen closes only after a successful reply; on error it stays open with the
                // user's input.
                finish();
            }

            @Override
            public void onError(String err) {
                Toast.makeText(TangWenCreateAty.this, err, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests the stored post by user id and "momentId", maps the response message onto TangWen
     * with Gson, then fills the views.
     */
    private void getTangWenDetail() {
        JSONObject totalObj = new JSONObject();
        try {
            totalObj.put("userId", SpUtils.getUserDetailInfo().getUserId());
            totalObj.put("momentId", tangwenID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.TANGWEN_DETAIL, totalObj.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String res, JSONObject message) {
                Gson gson = new Gson();
                // tangWen must be set before inflateNullView runs, so that the text watcher fired
                // by setText can compare against it.
                tangWen = gson.fromJson(message.toString(), TangWen.class);
                inflateNullView();
            }

            @Override
            public void onError(String err) {
                Toast.makeText(TangWenCreateAty.this, err, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void inflateNullView() {
        // setText fires afterTextChanged. The text now equals the stored content, so
        // contentIsChanged ends up false.
        binding.tangwencreateContent.setText(tangWen.getContent());
        // Swaps in the stored list object. The adapter reads the field, so the refresh below shows
        // the stored photos.
        photoList = tangWen.getContentLink();
        adapter.notifyDataSetChanged();

        // Only the place name is restored, and latLonStr stays empty, so reEditTangwen leaves out
        // "location" unless a new place is picked.
        if (tangWen.getPosition() != null && !tangWen.getPosition().equals("")) {
            addressName = tangWen.getPosition();
            binding.tangwencreateLocationname.setText(addressName);
            binding.tangwencreateClearposition.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the edited post under its "momentId". It refuses empty text and refuses to send when
     * none of the change flags is set.
     */
    private void reEditTangwen() {
        if (binding.tangwencreateContent.getText().toString().equals("")) {
            Toast.makeText(TangWenCreateAty.this, "请填写糖文内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!contentIsChanged && !imageIsChanged && !locationIsChanged) {
            Toast.makeText(TangWenCreateAty.this, "糖文未修改！", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject totalObj = new JSONObject();
        try {
            totalObj.put("momentId", tangwenID);
            totalObj.put("content", binding.tangwencreateContent.getText().toString());
            if (addressName.equals("添加位置")) {
                totalObj.put("position", "");
                totalObj.put("location", "");
            } else {
                totalObj.put("position", addressName);
                // When no new place was picked on this screen, the "location" key is left out and
                // only the name is sent.
                if (!latLonStr.equals("")) {
                    totalObj.put("location", latLonStr);
                }
            }
            JSONArray photoArr = new JSONArray();
            for (int i = 0; i < photoList.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("fileId", photoList.get(i));
                obj.put("contentType", "1");
                photoArr.put(obj);
            }
            // When all photos have been removed, contentLink carries one entry with an empty
            // fileId instead of being an empty array.
            if (photoList.size() == 0) {
                JSONObject obj = new JSONObject();
                obj.put("fileId", "");
                obj.put("contentType", "1");
                photoArr.put(obj);
            }
            totalObj.put("contentLink", photoArr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.UPDATE_TANGWEN, totalObj.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String res, JSONObject message) {

                Toast.makeText(TangWenCreateAty.this, "糖文编辑成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(String err) {
                Toast.makeText(TangWenCreateAty.this, err, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Alpha 255 shows the send button as ready and 125 dims it. This only changes how it looks:
     * the click handlers run their own checks.
     */
    private void sendButtonColor() {
        if (tangwenID != null) {
            // Edit mode needs non-blank text and at least one change flag to brighten the button.
            if (binding.tangwencreateContent.getText().toString().trim().equals("")) {
                binding.tangwencreateSendtw.getBackground().setAlpha(125);
            } else {
                if (contentIsChanged || imageIsChanged || locationIsChanged) {
                    binding.tangwencreateSendtw.getBackground().setAlpha(255);
                } else {
                    binding.tangwencreateSendtw.getBackground().setAlpha(125);
                }
            }
        } else {
            // Create mode needs only non-blank text. Trimming means text made of spaces alone
            // still dims the button.
            if (binding.tangwencreateContent.getText().toString().trim().equals("")) {
                binding.tangwencreateSendtw.getBackground().setAlpha(125);
            } else {
                binding.tangwencreateSendtw.getBackground().setAlpha(255);
            }
        }
    }
}
