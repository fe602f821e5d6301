/*
 * Decides which screen follows launch. A stored SpUtils flag decides whether a privacy dialog
 * appears first. Agreeing clears that flag and moves on; declining only closes the splash.
 * toNextPage waits one second on the main looper. It then opens MainActivity when a user token and
 * stored user details both exist, passing on the launch intent's "offlineMsg" extra, and opens
 * PrivacyAty otherwise. The splash finishes in both cases.
 */
package com.welribex.tbxq.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.AtySplashBinding;
import com.welribex.tbxq.databinding.DialogPrivacyBinding;
import com.welribex.tbxq.login.PrivacyAty;

/**
 * 启动页：首次启动先同意隐私政策；已登录进入首页，否则进入登录入口页 PrivacyAty。离线消息(offlineMsg)交给首页。
 */
public class SplashAty extends BaseActivity {
    private AtySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AtySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The flag stays true until the agree button clears it, so the dialog returns on every
        // launch until the user agrees.
        if (SpUtils.isShowPrivacyDialog()) {
            showPrivacyDialog();
        } else {
            toNextPage();
        }
    }

    private void showPrivacyDialog() {
        // setCancelable(false) stops back presses and taps on the dimmed mask from closing the
        // dialog, so the user must press agree or cancel.
        CustomDialog.build().setCancelable(false).setMaskColor(Color.parseColor("#A8000000"))
                .setCustomView(new OnBindView<CustomDialog>(R.layout.dialog_privacy) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        DialogPrivacyBinding privacyBinding = DialogPrivacyBinding.bind(v);
                        // The dialog is not dismissed when the policy page opens, so the choice is
                        // still waiting when the user comes back.
                        privacyBinding.privacyDialogContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(SplashAty.this, MyWebViewAty.class);
                                intent.putExtra("loadurl", MyURL.COMPANY_PRIVACY);
                                intent.putExtra("titleStr", "隐私政策");
                                startActivity(intent);
                            }
                        });
                        privacyBinding.privacyDialogAgree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The flag is written before moving on, so later launches skip the
                                // dialog and go straight to toNextPage.
                                SpUtils.setShowPrivacyDialog(false);
                                dialog.dismiss();
                                toNextPage();
                            }
                        });
                        privacyBinding.privacyDialogCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // Declining saves nothing, so the dialog shows again on the next
                                // launch.
                                finish();
                            }
                        });
                    }
                }).show();
    }

    private void toNextPage() {
        // The 1000 ms delay keeps the splash layout on screen for about a second before
        // navigating.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                // A missing token or missing user details both count as logged out. isEmpty() is
                // called directly on getUserToken(), so that call must return a non-null string.
                if (SpUtils.getUserToken().isEmpty() || SpUtils.getUserDetailInfo() == null) {
                    intent = new Intent(SplashAty.this, PrivacyAty.class);
                } else {
                    intent = new Intent(SplashAty.this, MainActivity.class);
                    // getStringExtra returns null when the launch intent has no "offlineMsg", and
                    // that null is passed on unchanged.
                    intent.putExtra("offlineMsg", getIntent().getStringExtra("offlineMsg"));
                }
                startActivity(intent);
                // Finishing takes the splash off the back stack, so pressing back on the next page
                // does not return here.
                finish();
            }
        }, 1000);
    }
}
