/*
 * Shows the app name and version number, and bolds the three labels. The agreement, privacy and
 * filing-number links each start MyWebViewAty with a title and URL in the extras "titleStr" and
 * "loadurl", leaving this screen on the back stack.
 */
package com.welribex.tbxq.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.TextUtils;
import com.welribex.commonlibrary.utils.Utils;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.AboutusAtyBinding;
import com.welribex.tbxq.main.MyWebViewAty;

public class AboutUsAty extends BaseActivity {
    private AboutusAtyBinding binding;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=AboutusAtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //不显示右侧button
        binding.aboutusTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        binding.aboutusTitlebar.publicTitlebarName.setText("关于我们");
        binding.aboutusTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //设置版本号
        binding.aboutusVersionname.setText("v"+Utils.versionName());
        binding.aboutusAppname.setText(Utils.appName());

        //app展示用户协议
        binding.aboutusProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent_tom=new Intent(AboutUsAty.this, MyWebViewAty.class);
                // The extra keys must match the ones MyWebViewAty reads. Passing
                // MyURL.USER_PROTOCOL also selects that screen's 90% text zoom instead of the wide
                // viewport.
                intent_tom.putExtra("titleStr","注册协议");
                intent_tom.putExtra("loadurl", MyURL.USER_PROTOCOL);
                startActivity(intent_tom);
            }
        });
        //app展示隐私政策
        binding.aboutusPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent_tom=new Intent(AboutUsAty.this, MyWebViewAty.class);
                intent_tom.putExtra("titleStr","隐私政策");
                // COMPANY_PRIVACY is the other URL that gets MyWebViewAty's 90% text zoom.
                intent_tom.putExtra("loadurl", MyURL.COMPANY_PRIVACY);
                startActivity(intent_tom);
            }
        });
        // Bolds the three label views through the shared helper.
        TextUtils.setTextBold(binding.aboutusPrivacytip);
        TextUtils.setTextBold(binding.aboutusProtocoltip);
        TextUtils.setTextBold(binding.aboutusVersiontip);



        binding.aboutusIcptv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //展示备案号
                Intent intent_tom=new Intent(AboutUsAty.this, MyWebViewAty.class);
                // An empty title makes the web screen show the page's own title. The extra must
                // still be present, because MyWebViewAty calls equals on it.
                intent_tom.putExtra("titleStr","");
                intent_tom.putExtra("loadurl", "https://beian.miit.gov.cn");
                startActivity(intent_tom);
            }
        });


    }
}
