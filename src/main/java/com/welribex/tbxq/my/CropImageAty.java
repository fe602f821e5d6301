/*
 * Lets the user crop an image passed by path and returns the path of the cropped file to the
 * caller. On create the source is decoded into the crop view. OK crops the view's current
 * selection, saves it with CompressImageUtils and returns its path under "cropImagePathResult";
 * cancel just closes.
 */
package com.welribex.tbxq.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.welribex.commonlibrary.utils.CompressImageUtils;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.AtyCropImageBinding;
import com.welribex.tbxq.utils.MyFileUtils;

import java.io.File;

public class CropImageAty extends BaseActivity {
    private AtyCropImageBinding binding;
    private String imagePath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AtyCropImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        imagePath = getIntent().getStringExtra("cropImagePath");
        File imageFile = MyFileUtils.getFileFromPath(imagePath);
        // The file is decoded with the options from CompressImageUtils.getBitmapOption(2), so the
        // crop works on this decoded bitmap rather than on the file itself.
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath(), CompressImageUtils.getBitmapOption(2));
        binding.cropatyCropview.setImageBitmap(bitmap);

        binding.cropatyOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap1 = binding.cropatyCropview.crop();
                File bitmapFile = CompressImageUtils.saveBitmapFile(bitmap1);
                String path = bitmapFile.getAbsolutePath();
                Intent intent = new Intent();
                intent.putExtra("cropImagePathResult",path);
                // The result code is 6543 rather than RESULT_OK, so the caller must check for 6543
                // to read the path.
                setResult(6543, intent);
                finish();
            }
        });
        binding.cropatyCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set, so the caller gets the default canceled result and no path.
                finish();
            }
        });
    }
}
