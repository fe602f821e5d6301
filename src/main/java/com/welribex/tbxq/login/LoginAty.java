/*
 * Logs in either with a phone number and message code or through four third-party buttons. The
 * phone path matches BindPhoneAty: a code request with a 60-second countdown, then PHONE_LOGIN
 * with loginType "1", token storage, a user detail fetch and routing by status. Each third-party
 * button shows a loading dialog and gets ids from AuthBindUtils. chekAuthLogin then asks
 * CHECK_AUTH_LOGIN whether a phone is bound. If none is bound it opens BindPhoneAty with the type
 * and ids; if one is, the three-argument userLogin logs in directly. onActivityResult passes
 * results to the Tencent and mWBAPI callbacks, and onResume closes any loading dialog.
 */
package com.welribex.tbxq.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.welribex.commonlibrary.CommonLib;
import com.welribex.commonlibrary.model.UserDetailInfo;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.commonlibrary.utils.Utils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.AtyLoginBinding;
import com.welribex.tbxq.main.MainActivity;
import com.welribex.tbxq.main.MyApplication;
import com.welribex.tbxq.utils.AuthBindUtils;
import com.welribex.tbxq.utils.RequestUtils;
import com.tencent.tauth.Tencent;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAty extends BaseActivity {

    private AtyLoginBinding binding;
    private CountDownTimer timer;
    /**
     * Public static loading dialog: showLoadingIcon assigns it, and both its timer and onResume
     * dismiss it and set it to null. Each new showLoadingIcon call overwrites the reference.
     */
    public static CustomDialog dialog;
    /**
     * Auto-dismiss timer for the loading dialog; onResume cancels it and sets it to null.
     */
    private CountDownTimer dialogTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AtyLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        setLoginButtonStatus();
        // The loginatyWechatlogin button is visible only when AuthBindUtils.isInstallWechat
        // returns true, and is removed from layout (GONE) otherwise.
        if (AuthBindUtils.isInstallWechat()) {
            binding.loginatyWechatlogin.setVisibility(View.VISIBLE);
        } else {
            binding.loginatyWechatlogin.setVisibility(View.GONE);
        }

        binding.loginatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.loginatyPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.loginatyPhone.setBackgroundResource(R.drawable.login_edbg_focus);
                } else {
                    binding.loginatyPhone.setBackgroundResource(R.drawable.login_edbg);
                }
            }
        });
        binding.loginatyPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginButtonStatus();
            }
        });
        binding.loginatyCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.loginatyCode.setBackgroundResource(R.drawable.login_edbg_focus);
                } else {
                    binding.loginatyCode.setBackgroundResource(R.drawable.login_edbg);
                }
            }
        });
        binding.loginatyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginButtonStatus();
            }
        });
        binding.loginatyGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMsgCode();
            }
        });
        binding.loginatyLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLogin();
            }
        });
        // Each third-party handler shows the loading dialog before asking AuthBindUtils for ids.
        // The error callbacks are empty, so after a failed authorization the dialog closes only
        // through its 3-second timer or onResume.
        binding.loginatyAlilogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingIcon();
                AuthBindUtils.getAliAuthInfo(LoginAty.this, new AuthBindUtils.AuthCallback() {
                    @Override
                    public void onSuccess(String openIdPre, String openId, String aliAuthCode) {
                        // Type "8" passes the callback's first value, openIdPre, in
                        // chekAuthLogin's openId slot and leaves the third argument blank.
                        chekAuthLogin("8", openIdPre, "");
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                });
            }
        });
        binding.loginatyWechatlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingIcon();
                AuthBindUtils.getWechatAuthInfo(LoginAty.this, new AuthBindUtils.AuthCallback() {
                    @Override
                    public void onSuccess(String openIdPre, String openId, String aliAuthCode) {
                        // Type "4" passes openId and openIdPre through in order.
                        chekAuthLogin("4", openId, openIdPre);
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                });
            }
        });
        binding.loginatySinalogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingIcon();
                AuthBindUtils.getSinaAuthInfo(LoginAty.this, new AuthBindUtils.AuthCallback() {
                    @Override
                    public void onSuccess(String openIdPre, String openId, String aliAuthCode) {
                        // Type "9" passes the third callback value, aliAuthCode, in the openId
                        // slot, with openIdPre as the third argument.
                        chekAuthLogin("9", aliAuthCode, openIdPre);
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                });
            }
        });
        binding.loginatyQqlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingIcon();
                AuthBindUtils.getQQAuthInfo(LoginAty.this, new AuthBindUtils.AuthCallback() {
                    @Override
                    public void onSuccess(String openIdPre, String openId, String aliAuthCode) {
                        // Type "7" passes openId and openIdPre through, the same as type "4".
                        chekAuthLogin("7", openId, openIdPre);
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                });
            }

        });
    }

    /**
     * Same rule as in BindPhoneAty: alpha 125 while either trimmed field is empty and 255
     * otherwise; clickability never changes.
     */
    private void setLoginButtonStatus() {
        if (binding.loginatyCode.getText().toString().trim().equals("") ||
                binding.loginatyPhone.getText().toString().trim().equals("")) {
            binding.loginatyLogin.getBackground().setAlpha(125);
        } else {
            binding.loginatyLogin.getBackground().setAlpha(255);
        }
    }

    /**
     * Validates the phone, then disables the code button until the request fails or the 60-second
     * countdown ends.
     */
    private void getMsgCode() {

        if (binding.loginatyPhone.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.isPhoneNumber(binding.loginatyPhone.getText().toString().trim())) {
            Toast.makeText(this, "手机号输入不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        binding.loginatyGetcode.setBackgroundResource(R.drawable.login_edbg);
        binding.loginatyGetcode.setClickable(false);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("phone",binding.loginatyPhone.getText().toString().trim());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        MyHttp.jsonRequest(MyURL.GET_PHONE_MSG_CODE, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String message, JSONObject result) {
                startTimer();
            }

            @Override
            public void onError(String errorMsg) {
                binding.loginatyGetcode.setBackgroundResource(R.drawable.login_edbg_focus);
                binding.loginatyGetcode.setClickable(true);
                Toast.makeText(LoginAty.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Phone login always sends loginType "1" with an empty pushToken and no open ids.
     */
    private void userLogin() {

        if (binding.loginatyPhone.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (binding.loginatyCode.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.isPhoneNumber(binding.loginatyPhone.getText().toString().trim())) {
            Toast.makeText(this, "手机号输入不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone",binding.loginatyPhone.getText().toString().trim());
            jsonObject.put("verify",binding.loginatyCode.getText().toString().trim());
            jsonObject.put("loginType","1");
            jsonObject.put("pushToken","");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        MyHttp.jsonRequest(MyURL.PHONE_LOGIN, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String message, JSONObject result) {
                UserDetailInfo userInfo = new Gson().fromJson(result.toString(), UserDetailInfo.class);
                SpUtils.setUserToken(userInfo.getToken());
                RequestUtils.getUserInfoDetail(userInfo.getUserId(), new RequestUtils.RequestCallback() {

                    @Override
                    public void onSuccess(JSONObject result) {
                        // Routing reads the status from the login response. "1" opens
                        // RegBaseInfoAty and keeps this screen; "2" opens MainActivity, calls
                        // finishActivity for PrivacyAty and then finishes this screen. Any other
                        // status does nothing.
                        switch (userInfo.getStatus()) {
                            case "1":
                                Intent intent_reg = new Intent(LoginAty.this, RegBaseInfoAty.class);
                                startActivity(intent_reg);
                                break;
                            case "2":
                                Intent intent_main = new Intent(LoginAty.this, MainActivity.class);
                                startActivity(intent_main);
                                finishActivity(PrivacyAty.class);
                                finish();
                                break;
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Toast.makeText(LoginAty.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(LoginAty.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void startTimer() {
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.loginatyGetcode.setText("重新发送" + millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                binding.loginatyGetcode.setText("获取验证码");
                binding.loginatyGetcode.setBackgroundResource(R.drawable.login_edbg_focus);
                binding.loginatyGetcode.setClickable(true);
            }
        }.start();
    }

    /**
     * Shows a dialog that cannot be cancelled, with a loading GIF, and starts a 3-second timer
     * that dismisses it, so the dialog closes even when no auth callback ever arrives.
     */
    private void showLoadingIcon() {
        dialog = CustomDialog.build()
                .setCancelable(false)
                .setCustomView(new OnBindView<CustomDialog>(R.layout.dialog_loading) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        ImageView imageView = v.findViewById(R.id.dialog_loading_icon);
                        // Glide loads the GIF through CommonLib.context rather than this activity,
                        // with disk caching turned off.
                        RequestBuilder<Drawable> tag = Glide.with(CommonLib.context)
                                .load(R.drawable.loading_gif_icon)
                                .diskCacheStrategy(DiskCacheStrategy.NONE);
                        tag.into(imageView);
                    }
                });
        dialog.show();

        // 3000 ms with 1000 ms ticks. onTick is empty, and only onFinish acts.
        dialogTimer = new CountDownTimer(3 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The null check covers a dialog that onResume or an earlier timer has already
                // dismissed and cleared.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        }.start();
    }


    /**
     * Every resume dismisses and clears the loading dialog and cancels its timer, so the
     * auto-dismiss timer cannot later act on a dialog that no longer exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        if (dialogTimer != null) {
            dialogTimer.cancel();
            dialogTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Only the resend timer is cancelled here; dialogTimer is handled in onResume.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to Tencent with AuthBindUtils.iUiListener, and to
        // mWBAPI.authorizeCallback when mWBAPI has been created.
        Tencent.onActivityResultData(requestCode, resultCode, data, AuthBindUtils.iUiListener);
        if (AuthBindUtils.mWBAPI != null) {
            AuthBindUtils.mWBAPI.authorizeCallback(this, requestCode, resultCode, data);
        }
    }

    /**
     * For type "8" the id goes in openIdPre and openId is blank; other types send the id as openId
     * with openIdPre blank. Unlike userLogin, the incoming openIdPre is never sent here. JSON
     * errors are swallowed, so the request still goes out.
     */
    private void chekAuthLogin(String loginType, String openId, String openIdPre) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("loginType", loginType);
            if (loginType.equals("8")) {
                jsonObject.put("openId", "");
                jsonObject.put("openIdPre", openId);
            } else {
                jsonObject.put("openId", openId);
                jsonObject.put("openIdPre", "");
            }
        } catch (Exception e) {
        }
        MyHttp.jsonRequest(MyURL.CHECK_AUTH_LOGIN, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String message, JSONObject result) {
                try {
                    // isPhoneBind 0 opens BindPhoneAty with the same type and ids, and 1 logs in
                    // at once. Any other value does nothing, and a missing or non-integer field
                    // throws and is swallowed by the catch below.
                    int phoneBind = result.getInt("isPhoneBind");
                    switch (phoneBind) {
                        case 0://没绑定手机号
                            // The intent is built on MyApplication.mApplication but started from
                            // this activity, and it carries the three values under the keys
                            // BindPhoneAty reads in onCreate.
                            Intent intent = new Intent(MyApplication.mApplication, BindPhoneAty.class);
                            intent.putExtra("loginType", loginType);
                            intent.putExtra("openId", openId);
                            intent.putExtra("openIdPre", openIdPre);
                            startActivity(intent);
                            break;
                        case 1://绑定了手机号
                            userLogin(loginType, openId, openIdPre);
                            break;
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(MyApplication.mApplication, errorMsg, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }

    /**
     * Builds the same request shape as BindPhoneAty.userLogin, but with phone and verify empty,
     * for accounts whose phone is already bound. Example: type "7" with openId A and openIdPre B
     * sends openId A and openIdPre B.
     */
    private void userLogin(String loginType, String openId, String openIdPre) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", "");
            jsonObject.put("verify", "");
            jsonObject.put("pushToken", "");
            jsonObject.put("loginType", loginType);
            if (loginType.equals("8")) {
                jsonObject.put("openId", "");
                jsonObject.put("openIdPre", openId);
            } else {
                jsonObject.put("openId", openId);
                jsonObject.put("openIdPre", openIdPre);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        MyHttp.jsonRequest(MyURL.PHONE_LOGIN, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String message, JSONObject result) {
                UserDetailInfo userInfo = new Gson().fromJson(result.toString(), UserDetailInfo.class);
                SpUtils.setUserToken(userInfo.getToken());
                RequestUtils.getUserInfoDetail(userInfo.getUserId(), new RequestUtils.RequestCallback() {

                    @Override
                    public void onSuccess(JSONObject result) {
                        switch (userInfo.getStatus()) {

                            case "1":
                                Intent intent_reg = new Intent(LoginAty.this, RegBaseInfoAty.class);
                                startActivity(intent_reg);
                                break;
                            // In this path status "2" calls finishActivity for both PrivacyAty and
                            // LoginAty after opening MainActivity, instead of calling finish().
                            case "2":
                                Intent intent_main = new Intent(LoginAty.this, MainActivity.class);
                                startActivity(intent_main);
                                finishActivity(PrivacyAty.class);
                                finishActivity(LoginAty.class);
                                break;
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Toast.makeText(LoginAty.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(LoginAty.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
