/*
 * Edits the user's life-photo grid of up to nine images. On create it loads the saved images and
 * their review status. The grid shows one cell per image plus a trailing add cell, from which
 * camera or gallery picks are uploaded one file at a time and appended as new ids. Removing a
 * saved image sends a delete request at once, while removing a newly uploaded one only drops it
 * locally. New uploads are saved only in finish(), which sends the new ids still in the grid,
 * refreshes the user details and then closes the screen, or closes at once if there is nothing to
 * send.
 */
package com.welribex.tbxq.my;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.welribex.tbxq.databinding.EditLifePhotoAtyBinding;
import com.welribex.tbxq.utils.MyFileUtils;
import com.welribex.tbxq.utils.PicassoEngine;
import com.welribex.tbxq.utils.RequestUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditLifePhotoAty extends BaseActivity {

    private EditLifePhotoAtyBinding binding;
    private BaseAdapter adapter;
    /**
     * Every image, in grid order: server entries come first, then fileIds from uploads in this
     * session. A value starting with http is loaded as a URL; anything else is loaded as a local
     * file path.
     */
    private ArrayList<String> allImagePathList = new ArrayList<>();
    /**
     * FileIds uploaded in this session. Entries stay here when the photo is deleted from the grid,
     * so updatePic checks them against allImagePathList.
     */
    private ArrayList<String> newAddImageList = new ArrayList<>();
    /**
     * Review status for the server-loaded entries, index-aligned with the start of
     * allImagePathList. Uploads are added only to the path list, so positions past the end of this
     * list have no status.
     */
    private ArrayList<String> imageStatusList = new ArrayList<>();
    /**
     * Set once finish() has started the commit, so later calls do not send it again.
     */
    private boolean commitStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditLifePhotoAtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Cleared before the query, so the server's entries start at index 0 and line up with
        // imageStatusList.
        allImagePathList.clear();
        queryLifePhoto();
        binding.editlifephotoTitlebar.publicTitlebarName.setText("生活照");
        binding.editlifephotoTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.editlifephotoTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through the overridden finish(), so leaving this way saves new uploads
                // first.
                finish();
            }
        });
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // extra "add" cell while fewer than 9 photos
                if (allImagePathList.size() < 9){
                    // For example, 4 photos give 5 cells, with positions 0 to 3 for photos and 4
                    // for the add cell; at 9 photos no add cell is counted.
                    return allImagePathList.size()+1;
                }
                return allImagePathList.size();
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
                // The cell at index size is the add cell, which exists only when getCount has
                // counted it.
                if (position == allImagePathList.size()){
                    return View.inflate(EditLifePhotoAty.this, R.layout.add_lifephoto_view, null);
                }

                View view = View.inflate(EditLifePhotoAty.this, R.layout.lifephoto_gv_itemview, null);
                ImageView iv = view.findViewById(R.id.lifephoto_gv_itemview_iv);
                ImageView delete = view.findViewById(R.id.lifephoto_gv_itemview_delete);
                TextView tip = view.findViewById(R.id.lifephoto_gv_itemview_tip);

                // This guard is needed because uploaded entries past the end of the status list
                // have no status. Status 1 and status 3 each get a labelled tip; any other value
                // hides the tip.
                if (position < imageStatusList.size()){
                    if (imageStatusList.get(position).equals("1")){
                        tip.setVisibility(View.VISIBLE);
                        tip.setText("审核未通过");
                        tip.setBackgroundResource(R.drawable.editinfo_lifephoto_status_fail);
                    } else if (imageStatusList.get(position).equals("3")){
                        tip.setVisibility(View.VISIBLE);
                        tip.setText("待审核");
                        tip.setBackgroundResource(R.drawable.editinfo_lifephoto_status_suc);
                    } else {
                        tip.setVisibility(View.GONE);
                    }
                } else {
                    tip.setVisibility(View.GONE);
                }

                if (allImagePathList.get(position).startsWith("http")){
                    Picasso.get().load(allImagePathList.get(position)).into(iv);
                } else {
                    Picasso.get().load(Uri.fromFile(new File(allImagePathList.get(position)))).into(iv);
                }
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Whether the path is in newAddImageList decides whether the photo is
                        // already stored on the server.
                        boolean containsFlag = false;
                        for (int i = 0; i < newAddImageList.size(); i++){
                            if (allImagePathList.get(position).equals(newAddImageList.get(i))){
                                containsFlag = true;
                            }
                        }
                        // only photos already saved on the server need a delete request
                        if (!containsFlag){
                            deleteLifePhoto(allImagePathList.get(position));
                            // The status is removed only together with a server entry, which keeps
                            // both lists aligned; for example, with paths [A, B, N] and statuses
                            // [a, b], deleting B leaves [A, N] and [a].
                            imageStatusList.remove(position);
                        }
                        // Removing by position shifts later cells down; notifyDataSetChanged
                        // rebuilds every cell, so each delete listener captures a fresh index.
                        allImagePathList.remove(position);
                        notifyDataSetChanged();
                    }
                });
                return view;
            }
        };
        binding.editlifephotoGv.setAdapter(adapter);
        binding.editlifephotoGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the trailing add cell reacts here; taps on photos do nothing.
                if (allImagePathList.size() < 9 && position == allImagePathList.size()){
                    showSelectDialog();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showSelectDialog(){
        // An empty item array plus a custom layout makes the menu a sheet with three buttons:
        // camera, gallery and cancel.
        BottomMenu.show(new String[0])
                .setMaskColor(Color.parseColor("#A8000000"))
                .setCancelable(true)
                .setCustomView(new OnBindView<BottomDialog>(R.layout.lifepic_bottom_dialog) {
                    @Override
                    public void onBind(BottomDialog dialog, View v) {
                        // Detaches the dialog's imgTab view from its parent when it is present.
                        if (dialog.getDialogImpl().imgTab != null) {
                            ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                        }
                        v.findViewById(R.id.headpicbd_takephoto).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PictureSelector.create(EditLifePhotoAty.this).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // Only a single captured image is uploaded; any other
                                        // result count is ignored.
                                        if (result.size() == 1){
                                            uploadPic(MyFileUtils.getFileFromPath(result.get(0).getPath()));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                dialog.dismiss();
                            }
                        });
                        v.findViewById(R.id.headpicbd_pic).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The gallery limit is the number of free slots left; for example,
                                // 6 photos allow up to 3 more, so a multi-select cannot push the
                                // grid past nine.
                                PictureSelector.create(EditLifePhotoAty.this).openGallery(SelectMimeType.ofImage())
                                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                                        .setMaxSelectNum(9-allImagePathList.size())
                                        .setImageEngine(PicassoEngine.createPicassoEngine())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result.size() > 0){
                                            for (LocalMedia media : result){
                                                // Each pick is uploaded separately, so the grid
                                                // grows by one image per successful upload response.
                                                uploadPic(MyFileUtils.getFileFromPath(media.getPath()));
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
                        v.findViewById(R.id.headpicbd_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
    }

    /**
     * Posts the file and, on success, appends the returned fileId to both the grid list and the
     * new-upload list. A failed upload only shows a toast and adds nothing.
     */
    private void uploadPic(File file){
        MyHttp.uploadFile(MyURL.UPLOAD_USER_HEADPIC, file, new MyHttpCallback() {
            @Override
            public void onSuccess(String resultMsg, JSONObject result) {
                try {
                    allImagePathList.add(result.getString("fileId"));
                    adapter.notifyDataSetChanged();
                    newAddImageList.add(result.getString("fileId"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String  errInfo) {
                Toast.makeText(EditLifePhotoAty.this, errInfo, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the list of new fileIds still present in the grid, in grid order, and posts it with
     * the user id using the caller's callback. When there is nothing to send, it calls the base
     * finish directly, bypassing the override, so the screen closes without a request.
     */
    private void updatePic(MyHttpCallback imgCallback){
        JSONArray images = new JSONArray();
        for (int i = 0; i < allImagePathList.size(); i++){
            for (int j = 0; j < newAddImageList.size(); j++){
                if (allImagePathList.get(i).equals(newAddImageList.get(j))){
                    images.put(newAddImageList.get(j));
                }
            }
        }
        if (images.length() > 0){
            JSONObject object = new JSONObject();//创建一个根 json 对象
            try {
                object.put("image", images);
                object.put("userId", SpUtils.getUserDetailInfo().getUserId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MyHttp.jsonRequest(MyURL.UPDATE_USER_LIFEPHOTO, object.toString(), imgCallback);
        } else {
            super.finish();
        }
    }

    private void queryLifePhoto(){
        JSONObject object = new JSONObject();//创建一个根 json 对象
        try {
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.QUERY_LIFEPHOTO, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String resultMsg, JSONObject result) {
                try {
                    // Each saved photo's image and status are appended in matching order, so index
                    // i of both lists refers to the same photo.
                    JSONArray list = result.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject jsonObject = new JSONObject(list.get(i).toString());
                        String id = jsonObject.getString("image");
                        allImagePathList.add(id);
                        imageStatusList.add(jsonObject.getString("status"));//1审核未通过 3待审核
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String  errInfo) {
                Toast.makeText(EditLifePhotoAty.this, errInfo, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends one image id for deletion. On success it re-fetches the user details and ignores that
     * result; on failure it only shows the error, and the photo stays removed from the grid.
     */
    private void deleteLifePhoto(String picId){
        JSONObject object = new JSONObject();//创建一个根 json 对象
        try {
            object.put("image", picId);
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.DELETE_LIFEPHOTO, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String resultMsg, JSONObject result) {
                RequestUtils.getUserInfoDetail(SpUtils.getUserDetailInfo().getUserId(), new RequestUtils.RequestCallback() {
                    @Override
                    public void onSuccess(JSONObject object) {

                    }

                    @Override
                    public void onError(String error) {

                    }
                });
            }

            @Override
            public void onError(String  errInfo) {
                Toast.makeText(EditLifePhotoAty.this, errInfo, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Overrides finish so that leaving the screen first saves new uploads; the screen stays open
     * until a response arrives.
     */
    @Override
    public void finish() {
        if (commitStarted) {
            return;
        }
        commitStarted = true;
        updatePic(new MyHttpCallback() {
            @Override
            public void onSuccess(String resultMsg, JSONObject result) {
                // The user details are refreshed after a successful save, and the screen closes
                // whether that refresh succeeds or fails.
                RequestUtils.getUserInfoDetail(SpUtils.getUserDetailInfo().getUserId(), new RequestUtils.RequestCallback() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        EditLifePhotoAty.super.finish();
                    }

                    @Override
                    public void onError(String error) {
                        EditLifePhotoAty.super.finish();
                    }
                });
            }

            @Override
            public void onError(String  errInfo) {
                // On a save error the screen still closes, and the error message is then shown as
                // a toast.
                EditLifePhotoAty.super.finish();
                Toast.makeText(EditLifePhotoAty.this, errInfo, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
