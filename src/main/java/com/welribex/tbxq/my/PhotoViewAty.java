/*
 * Shows a single full-screen image chosen by the "photoContent" intent extra, with a close button
 * that finishes the screen. Four fixed keys map to bundled sample images. A value that begins with
 * "http" is loaded as a remote URL instead.
 */
package com.welribex.tbxq.my;

import android.os.Bundle;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.PhotoviewAtyBinding;

public class PhotoViewAty extends BaseActivity {
    private PhotoviewAtyBinding binding;
    private String photoContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PhotoviewAtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.photoviewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        photoContent = getIntent().getStringExtra("photoContent");
        switch (photoContent) {
            case "auth0ModelPic":
                Picasso.get().load(R.mipmap.auth_modelicon_0).into(binding.photoview);
                break;
            case "auth1ModelPic":
                Picasso.get().load(R.mipmap.auth_modelicon_1).into(binding.photoview);
                break;
            case "auth2ModelPic":
                Picasso.get().load(R.mipmap.auth_modelicon_2).into(binding.photoview);
                break;
            case "auth3ModelPic":
                Picasso.get().load(R.mipmap.auth_modelicon_3).into(binding.photoview);
                break;
        }
        // None of the four keys starts with "http", so at most one load runs. Any other value
        // leaves the image view empty.
        if (photoContent.startsWith("http")) {
            Picasso.get().load(photoContent).into(binding.photoview);
        }
    }
}
