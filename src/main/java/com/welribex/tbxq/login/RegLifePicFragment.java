/*
 * Lets a user build a grid of up to nine life photos during registration, seeded from the server's
 * list and extended by camera or album picks. Each picked file is uploaded first, and the returned
 * fileId, not the local path, is appended to allImagePathList and also recorded in
 * newAddImageList, so later steps can tell fresh uploads from photos the server already had.
 * Removing a photo the server already had sends a delete request at once, while removing a fresh
 * upload only drops it from the grid. Next sends the fresh ids still shown to the server and then
 * moves to the following registration page; back and skip switch pages directly.
 */
package com.welribex.tbxq.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseFragment;
import com.welribex.tbxq.databinding.ReglifepicfragmentBinding;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegLifePicFragment extends BaseFragment {
    private ReglifepicfragmentBinding binding;

    /**
     * Entries shown in the grid, in display order, from both the server query and uploads; an
     * entry starting with "http" is loaded as a URL, any other as a local file path.
     */
    private ArrayList<String> allImagePathList=new ArrayList<>();
    /**
     * Ids returned by uploads on this page; a grid entry found here counts as not yet saved to the
     * user's photo set, so deleting it skips the server delete and updatePic sends only these.
     */
    private ArrayList<String> newAddImageList=new ArrayList<>();

    /**
     * Reads both lists on each redraw, so every change to allImagePathList needs
     * notifyDataSetChanged afterwards.
     */
    private BaseAdapter adapter;

    @Override
    public View initView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        binding = ReglifepicfragmentBinding.inflate(inflater,container,false);

        //gridView处理逻辑
        initGv();
        // The picker opens only when camera and storage are both granted and the tapped cell is
        // the trailing add cell; with 3 photos that is position 3, and with 9 there is no add
        // cell, so nothing opens.
        binding.reglifepicfragmentGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(XXPermissions.isGranted(getLifecycleActivity(), Permission.CAMERA)&&XXPermissions.isGranted(getLifecycleActivity(), Permission.Group.STORAGE)){
                    if(allImagePathList.size()<9&&position==allImagePathList.size()){
                        showSelectDialog();
                    }
                }else {
                    // Without both permissions a tap only asks for them; after granting, the user
                    // must tap the add cell again to open the picker.
                    XXPermissions.with(getLifecycleActivity())
                            .permission(Permission.Group.STORAGE).permission(Permission.CAMERA)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // A partial grant shows a notice, and the missing permission
                                    // keeps the picker closed on the next tap.
                                    if (!all) {
                                        Toast.makeText(getLifecycleActivity(), "获取部分权限成功，但部分权限未正常授予",  Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> perissions, boolean never) {
                                    // Only a permanent denial leads to the system settings page; a
                                    // plain denial shows nothing.
                                    if (never) {
                                        Toast.makeText(getLifecycleActivity(), "被永久拒绝授权，请手动授予权限", Toast.LENGTH_LONG).show();
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(getLifecycleActivity(), perissions);
                                    }
                                }
                            });
                }

            }
        });
        //后退
        binding.reglifepicfragmentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RegistInfoAty) getLifecycleActivity()).switchFragment(RegistInfoAty.getLIFEPIC_FRAGMENT()-1);
            }
        });

        //前进
        binding.reglifepicfragmentNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no photos the update request is skipped; with photos present, updatePic
                // still advances without a request when none of them are fresh uploads.
                if(allImagePathList.size()>0){
                    updatePic();
                }else {
                    ((RegistInfoAty) getLifecycleActivity()).switchFragment(RegistInfoAty.getLIFEPIC_FRAGMENT()+1);
                }
            }
        });

        // Skip leaves the grid unsaved and moves on, but deletes already made by the delete
        // buttons stay on the server.
        binding.reglifepicfragmentSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RegistInfoAty) getLifecycleActivity()).switchFragment(RegistInfoAty.getLIFEPIC_FRAGMENT()+1);
            }
        });

        return binding.getRoot();
    }

    /**
     * Registers a Picasso-backed loader with ISNav each time before showing a bottom menu with
     * camera, album and cancel entries; request codes 666 and 888 set here are the ones
     * onActivityResult matches.
     */
    private void showSelectDialog(){
        //配置加载引擎
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                // Decodes each local file scaled down to fit inside 1080 by 1920 while keeping its
                // aspect ratio.
                Picasso.get()
                        .load(Uri.fromFile(new File(path)))
                        .resize(1080, 1920)
                        .centerInside()
                        .into(imageView);
            }
        });
        //底部弹框
        BottomMenu.show(new String[0]).setCancelable(true)
                .setCustomView(new OnBindView<BottomDialog>(R.layout.lifepic_bottom_dialog) {
                    @Override
                    public void onBind(BottomDialog dialog, View v) {
                        // Removes the dialog's imgTab view from its parent when present, before
                        // the custom entries are bound.
                        if(dialog.getDialogImpl().imgTab!=null){
                            ((ViewGroup)dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                        }

                        // 拍照
                        TextView takePhoto = v.findViewById(R.id.headpicbd_takephoto);
                        takePhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //设置启动项
                                ISCameraConfig config = new ISCameraConfig.Builder().needCrop(false).build();
                                // Takes one photo without cropping; the resulting path comes back
                                // under request code 666.
                                ISNav.getInstance().toCameraActivity(getLifecycleActivity(), config, 666);
                                dialog.dismiss();
                            }
                        });

                        // 从相册
                        TextView picFromAlbm = v.findViewById(R.id.headpicbd_pic);
                        picFromAlbm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //设置启动项
                                ISListConfig config = new ISListConfig.Builder()
                                        .multiSelect(true)
                                        .rememberSelected(false)
                                        .btnBgColor(0xFF999999)
                                        .btnTextColor(Color.WHITE)
                                        .statusBarColor(Color.parseColor("#8372DF"))
                                        .title("图片")
                                        .titleColor(Color.WHITE)
                                        .titleBgColor(Color.parseColor("#8372DF"))
                                        .needCrop(false)
                                        .needCamera(false)
                                        .maxNum(9-allImagePathList.size())
                                        .build();

                                // 跳转到图片选择器
                                ISNav.getInstance().toListActivity(getLifecycleActivity(), config, 888);
                                dialog.dismiss();
                            }
                        });

                        // 取消
                        TextView cancel=v.findViewById(R.id.headpicbd_cancel);
                        cancel.setOnClickListener(new View.OnClickListener(){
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

        //接受拍照结果
        if (requestCode == 666 && resultCode == Activity.RESULT_OK && data != null) {
            String path = data.getStringExtra("result");
            uploadPic(new File(path));
        }
        //接受相册结果
        if (requestCode == 888 && resultCode == Activity.RESULT_OK && data != null) {
            //获取返回的图片列表
            ArrayList<String> pathList = data.getStringArrayListExtra("result");
            // Each chosen file is uploaded separately, and each one is appended only in its own
            // success callback.
            for (String path : pathList) {
                uploadPic(new File(path));
            }
        }
    }

    private void initGv(){
        adapter=new BaseAdapter() {
            @Override
            public int getCount() {
                // While fewer than nine photos exist, one extra cell is reserved for the add
                // button, e.g. 5 photos give 6 cells; at nine the add cell disappears.
                if(allImagePathList.size()<9){
                    return allImagePathList.size()+1;
                }else {
                    return allImagePathList.size();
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
                View itemView;
                // The cell whose index equals the list size is the add cell; each earlier index
                // shows a photo with its delete button.
                if(position==allImagePathList.size()){
                    itemView=View.inflate(getLifecycleActivity(), R.layout.add_lifephoto_view,null);
                }else {
                   itemView=View.inflate(getLifecycleActivity(), R.layout.lifephoto_gv_itemview,null);
                   ImageView iv=itemView.findViewById(R.id.lifephoto_gv_itemview_iv);
                   ImageView delete=itemView.findViewById(R.id.lifephoto_gv_itemview_delete);

                   // Server entries may be full URLs, while anything else is read as a local file
                   // path.
                   if(allImagePathList.get(position).startsWith("http")){
                       Picasso.get().load(allImagePathList.get(position)).into(iv);
                   }else {
                       Picasso.get().load(Uri.fromFile(new File(allImagePathList.get(position)))).into(iv);
                   }


                   delete.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {

                           //删除库中的图片
                           boolean b=false;
                           for(int j=0;j<newAddImageList.size();j++){
                               if(allImagePathList.get(position).equals(newAddImageList.get(j))){
                                   b=true;
                               }
                           }
                           if(!b)
                                deleteLifePhoto(allImagePathList.get(position));

                           //删除展示信息
                           allImagePathList.remove(position);
                           notifyDataSetChanged();
                       }
                   });
                }
                return itemView;
            }
        };

        binding.reglifepicfragmentGv.setAdapter(adapter);

        // The query runs after the adapter is attached, because its callback calls
        // notifyDataSetChanged on it.
        queryLifePhoto();

    }

    //-------------------------------------------------------------------网络请求-----------------------------------------------------------
    //上传图片
    private void uploadPic(File file){
        // On success the returned fileId goes into both lists so the grid shows it as a fresh
        // upload; a failed upload leaves both lists unchanged.
        MyHttp.uploadFile(MyURL.UPLOAD_USER_HEADPIC, file, new MyHttpCallback() {
            @Override
            public void onSuccess(String response, JSONObject dataJso) {
                try {
                    // If fileId is missing, getString throws before either list changes, keeping
                    // both lists in step.
                    allImagePathList.add(dataJso.getString("fileId"));
                    adapter.notifyDataSetChanged();
                    newAddImageList.add(dataJso.getString("fileId"));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    //更新用户的生活照
    private void updatePic(){
        //首先判断有没有新增需要上传的图片
        JSONArray array=new JSONArray();
        // Collects ids present in both lists, in grid order, so a fresh upload already deleted
        // from the grid is left out; an id listed twice in newAddImageList would be put twice.
        for(int i=0;i<allImagePathList.size();i++){
            for(int j=0;j<newAddImageList.size();j++){
                if(allImagePathList.get(i).equals(newAddImageList.get(j))){
                    array.put(newAddImageList.get(j));
                }
            }
        }

        // When no fresh upload remains, the page advances without a request.
        if(array.length()>0){
            JSONObject jso=new JSONObject();
            try {
                // The payload holds only the fresh ids under "image", plus the user id from the
                // cached user detail.
                jso.put("image",array);
                jso.put("userId", SpUtils.getUserDetailInfo().getUserId());
            }catch (JSONException e){
                e.printStackTrace();
            }

            MyHttp.jsonRequest(MyURL.UPDATE_USER_LIFEPHOTO, jso.toString(), new MyHttpCallback() {
                @Override
                public void onSuccess(String response, JSONObject dataJso) {
                    ((RegistInfoAty) getLifecycleActivity()).switchFragment(RegistInfoAty.getLIFEPIC_FRAGMENT()+1);
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(getLifecycleActivity(),error,Toast.LENGTH_SHORT).show();
                }
            });

        }else {
            ((RegistInfoAty) getLifecycleActivity()).switchFragment(RegistInfoAty.getLIFEPIC_FRAGMENT()+1);
        }

    }

    /**
     * Appends the "image" value of each item in the server's list for the current user; these
     * entries are absent from newAddImageList, so they count as already saved.
     */
    private void queryLifePhoto(){
        JSONObject jso=new JSONObject();
        try {
            jso.put("userId",SpUtils.getUserDetailInfo().getUserId());
        }catch (JSONException e){
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.QUERY_LIFEPHOTO, jso.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String response, JSONObject dataJso) {
                try {
                    JSONArray array=dataJso.getJSONArray("list");
                    for(int i=0;i<array.length();i++){
                        // Each element is re-parsed from its string form into a JSONObject before
                        // image is read.
                        JSONObject item=new JSONObject(array.get(i).toString());
                        String image=item.getString("image");
                        allImagePathList.add(image);
                    }
                    adapter.notifyDataSetChanged();
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                Toast.makeText(getLifecycleActivity(),error,Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Sends the entry and user id to the delete endpoint; the caller removes the entry from the
     * grid without waiting, so success needs no further step.
     */
    private void deleteLifePhoto(String fileId){
        JSONObject jso=new JSONObject();
        try {
            jso.put("image",fileId);
            jso.put("userId", SpUtils.getUserDetailInfo().getUserId());
        }catch (JSONException e){
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.DELETE_LIFEPHOTO, jso.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String response, JSONObject dataJso) {

            }

            @Override
            public void onError(String error) {
                Toast.makeText(getLifecycleActivity(),error,Toast.LENGTH_SHORT).show();
            }
        });
    }

}
