/*
 * Camera screen for taking a verification photo. Each shutter tap replaces the camera listener and
 * takes one picture. The listener writes the JPEG bytes to a timestamp-named file in the external
 * cache directory, passes the file path to UpRealPhotoAty under "photopath", and then closes this
 * screen.
 */
package com.welribex.tbxq.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.TakerealphotoatyBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TakeRealPhotoAty extends BaseActivity {
    private TakerealphotoatyBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is set to white with alpha 0 and switched to light mode to suit the white
        // title bar.
        StatusBarUtil.setColor(this, Color.WHITE,0);
        StatusBarUtil.setLightMode(this);
        binding=TakerealphotoatyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Binding the camera to this activity's lifecycle lets CameraView open and close the
        // camera along with the activity, with no manual start or stop calls.
        binding.takerealphotoCamera.setLifecycleOwner(this);
        binding.takerealphotoTitlebar.publicTitlebarName.setText("照片认证");
        binding.takerealphotoTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.takerealphotoTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.takerealphotoTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a capture is still in progress, so only one picture is
                // taken at a time.
                if (binding.takerealphotoCamera.isTakingPicture()) {
                    return;
                }
                // Old listeners are removed before the new one is added, so repeated taps do not
                // stack listeners and handle one photo several times.
                binding.takerealphotoCamera.clearCameraListeners();
                binding.takerealphotoCamera.addCameraListener(new CameraListener() {
                    @Override
                    public void onPictureTaken(PictureResult result) {
                        // The millisecond timestamp at the front gives each capture its own file
                        // name.
                        String fileName=System.currentTimeMillis() + "realphoto.jpg";
                        File currentPicDir = getExternalCacheDir();
                        File file=new File(currentPicDir.getAbsolutePath(),fileName);
                        try (FileOutputStream fileOutputStream=new FileOutputStream(file.getPath())) {
                            fileOutputStream.write(result.getData());
                        } catch (IOException e) {
                            e.printStackTrace();
                            // If writing fails, the handler returns without opening the next
                            // screen, so the user stays on the camera.
                            return;
                        }
                        Intent intent=new Intent(TakeRealPhotoAty.this,UpRealPhotoAty.class);
                        intent.putExtra("photopath",file.getPath());
                        startActivity(intent);
                        // This screen is finished after starting the next one, so going back does
                        // not return to the camera.
                        finish();
                    }
                });
                binding.takerealphotoCamera.takePicture();
            }
        });
    }
}
