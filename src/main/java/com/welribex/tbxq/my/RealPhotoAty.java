/*
 * Shows the photo-verification screen. Its title bar back button closes it. The take-photo button
 * opens TakeRealPhotoAty with startActivity, expecting no result back.
 */
package com.welribex.tbxq.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.RealphotoatyBinding;

public class RealPhotoAty extends BaseActivity {
    private RealphotoatyBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RealphotoatyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.realphotoTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.realphotoTitlebar.publicTitlebarName.setText("照片认证");
        binding.realphotoTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // This screen is not finished when the next one opens, so pressing back there returns
        // here.
        binding.realphotoTakephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RealPhotoAty.this, TakeRealPhotoAty.class);
                startActivity(intent);
            }
        });
    }
}
