/*
 * Lets the user reach phone login only after ticking the agreement box. A local flag, flipped by
 * tapping the rules row, sets the check icon and decides whether the login button opens LoginAty.
 * The two link texts open the user agreement and the privacy policy in MyWebViewAty through
 * openWebPage.
 */
package com.welribex.tbxq.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.welribex.commonlibrary.network.MyURL;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.LoginatyBinding;
import com.welribex.tbxq.main.MyWebViewAty;

/**
 * 登录入口：勾选同意用户协议和隐私政策后进入手机号登录。
 */
public class PrivacyAty extends BaseActivity {
    private LoginatyBinding binding;
    /**
     * Starts false each time the activity is created, and only the rules row changes it.
     */
    private boolean isAgreeRules = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginatyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.loginatyRulesll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag, and the icon is then set from the new value, so the
                // icon and the flag always agree.
                isAgreeRules = !isAgreeRules;
                binding.loginatyRulesiv.setImageResource(isAgreeRules ? R.mipmap.accept_rules : R.mipmap.refuse_rules);
            }
        });
        binding.loginatyUserprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage(MyURL.USER_PROTOCOL, "注册协议");
            }
        });
        binding.loginatyPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage(MyURL.COMPANY_PRIVACY, "隐私政策");
            }
        });
        binding.loginatyLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without agreement the login page is not opened; a short toast says why.
                if (!isAgreeRules) {
                    Toast.makeText(PrivacyAty.this, "请先阅读并同意用户协议和隐私政策", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(PrivacyAty.this, LoginAty.class));
            }
        });
    }

    /**
     * Sends the address and title as the "loadurl" and "titleStr" extras, the same keys SplashAty
     * uses for its privacy link.
     */
    private void openWebPage(String url, String title) {
        Intent intent = new Intent(this, MyWebViewAty.class);
        intent.putExtra("loadurl", url);
        intent.putExtra("titleStr", title);
        startActivity(intent);
    }
}
