/*
 * Shows a photo taken earlier, whose file path arrives in the "photopath" intent extra, and lets
 * the user either submit it or go back and retake it. Submitting is a chain of two requests:
 * uploadPic sends the file, and only its success callback calls photoVerify with the returned
 * "fileId" and the cached user id. The screen closes only after the verification request succeeds.
 * An error from either request is shown as a toast, and the screen stays open.
 */
package com.welribex.tbxq.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.UprealphotoatyBinding;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 照片认证 上传照片
 */
public class UpRealPhotoAty extends BaseActivity {
    private UprealphotoatyBinding binding;

    private String photoPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UprealphotoatyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.uprealphotoTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.uprealphotoTitlebar.publicTitlebarName.setText("照片认证");
        binding.uprealphotoTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Read once here; both the preview below and the upload button use this same path.
        photoPath = getIntent().getStringExtra("photopath");

        final Uri picuri = Uri.fromFile(new File(photoPath));
        Picasso.get().load(picuri).into(binding.uprealphotoMyselfphoto);
        binding.uprealphotoUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty path shows a toast and sends nothing to the server.
                if (photoPath.equals("")) {
                    Toast.makeText(UpRealPhotoAty.this, "未识别到照片信息，请重新认证", Toast.LENGTH_SHORT).show();
                    return;
                }
                uploadPic(new File(photoPath));
            }
        });

        binding.uprealphotoRetake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the capture screen again and closes this one, so this screen is not left
                // on the back stack under the new capture.
                Intent intent = new Intent(UpRealPhotoAty.this, TakeRealPhotoAty.class);
                startActivity(intent);
                finish();
            }
        });

    }

    private void uploadPic(File file) {
        MyHttp.uploadFile(MyURL.UPLOAD_USER_HEADPIC, file, new MyHttpCallback() {
            @Override
            public void onSuccess(@NonNull String msg, @NonNull JSONObject response) {
                try {
                    // The server's file id links the upload to the verification request; if the
                    // response has no "fileId", the exception is only printed and no verification
                    // is sent.
                    photoVerify(response.getString("fileId"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(@NonNull String error) {
                Toast.makeText(UpRealPhotoAty.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 照片认证
     */
    private void photoVerify(String fileId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Request body: "image" carries the file id from the upload and "userId" the id from
            // the cached user details.
            jsonObject.put("image", fileId);
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.PHOTO_VERIFY, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(@NonNull String msg, @NonNull JSONObject response) {
                Toast.makeText(UpRealPhotoAty.this, "照片认证已提交", Toast.LENGTH_SHORT).show();
                // Passes RealPhotoAty.class to finishActivity and then finishes this screen.
                finishActivity(RealPhotoAty.class);
                finish();
            }

            @Override
            public void onError(@NonNull String error) {
                Toast.makeText(UpRealPhotoAty.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
