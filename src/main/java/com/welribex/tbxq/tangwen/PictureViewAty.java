/*
 * Shows a swipeable full-screen gallery of image URLs passed in the starting intent, opened at a
 * chosen index. Each pager page inflates a layout holding a PhotoView and loads its URL with
 * Picasso. The page view itself is the key object that the pager uses to add, match and remove
 * pages. The close button finishes the activity.
 */
package com.welribex.tbxq.tangwen;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.PictureviewAtyBinding;

import java.util.ArrayList;

public class PictureViewAty extends BaseActivity {
    private PictureviewAtyBinding binding;

    private ArrayList<String> imgs = new ArrayList<>();
    private int selectPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PictureviewAtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.pictureviewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Replaces the empty default list with the caller's "photoListStr" extra. The caller must
        // supply it, since getCount reads its size directly.
        imgs = getIntent().getStringArrayListExtra("photoListStr");
        // Starting page index, defaulting to the first image when the extra is absent.
        selectPosition = getIntent().getIntExtra("selectPosition", 0);



        binding.pictureviewVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgs.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the page view that instantiateItem added, which is the same object
                // returned as the page key.
                container.removeView((View) object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = getLayoutInflater().inflate(R.layout.pictureview_item, null);
                PhotoView photoview = view.findViewById(R.id.pictureview_photoview);
                Picasso.get()
                        .load(imgs.get(position))
                        .into(photoview);
                container.addView(view);
                // Returning the inflated view as the key is what lets isViewFromObject match pages
                // by identity.
                return view;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });

        // Set after the adapter is attached so the pager knows the page count when moving to the
        // starting index.
        binding.pictureviewVp.setCurrentItem(selectPosition);
    }
}
