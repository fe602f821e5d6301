/*
 * Settings screen. It links to the account, feedback and about-us pages, toggles the
 * recommendation preference stored through SpUtils, and shows and clears the cache size through
 * CacheManager. All wiring happens in onCreate. The recommendation label and the cache size are
 * read once there and are updated again only by their own click handlers.
 */
package com.welribex.tbxq.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.commonlibrary.utils.TextUtils;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.SetatyBinding;
import com.welribex.tbxq.utils.CacheManager;

public class SetAty extends BaseActivity {
    private SetatyBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= SetatyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setatyTitlebar.publicTitlebarName.setText("设置");
        binding.setatyTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.setatyTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The status label is chosen from the stored flag when the screen opens: one label for
        // true, the other for false.
        binding.setatyAcceptRecommendStatus.setText(SpUtils.isAcceptRecommend()?"开启":"关闭");
        binding.setatyAcceptRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored value is flipped and then read back for both the label and the toast,
                // so both show what was saved. For example, a stored false becomes true, and both
                // then show the "on" text.
                SpUtils.setAcceptRecommend(!SpUtils.isAcceptRecommend());
                binding.setatyAcceptRecommendStatus.setText(SpUtils.isAcceptRecommend()?"开启":"关闭");
                Toast.makeText(SetAty.this,"接受个性化推送"+(SpUtils.isAcceptRecommend()?"开启":"关闭"),Toast.LENGTH_SHORT).show();
            }
        });
        binding.setatyAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SetAty.this,DestoryAccountAty.class);
                startActivity(intent);
            }
        });
        binding.setatySuggest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SetAty.this,SuggestAty.class);
                startActivity(intent);
            }
        });
        binding.setatyAboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SetAty.this,AboutUsAty.class);
                startActivity(intent);
            }
        });
        // The size text comes from CacheManager. Any exception there is printed, and the row falls
        // back to "0K" instead of staying blank.
        try {
            binding.setatyCachesize.setText(CacheManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
            binding.setatyCachesize.setText("0K");
        }
        binding.setatyClearcache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After clearing, the label is set to "0K" directly rather than measuring the
                // cache again.
                CacheManager.clearAllCache(SetAty.this);
                binding.setatyCachesize.setText("0K");
            }
        });
        // The five section headings are made bold at startup.
        TextUtils.setTextBold(binding.setatyAccountTip);
        TextUtils.setTextBold(binding.setatyAboutustip);
        TextUtils.setTextBold(binding.setatyAcceptRecommendtip);
        TextUtils.setTextBold(binding.setatyClearcachetip);
        TextUtils.setTextBold(binding.setatySuggesttip);
    }
}
