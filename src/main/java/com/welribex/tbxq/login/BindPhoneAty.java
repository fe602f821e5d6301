/*
 * Completes a third-party sign-in by adding a phone number and a text-message code to the login
 * type and open ids passed in the intent. onCreate reads the three extras, and initView wires
 * focus backgrounds, text watchers that dim or brighten the login button, and the click handlers.
 * Requesting a code posts the trimmed phone to GET_PHONE_MSG_CODE; on success a 60-second
 * countdown runs on the code button, and onDestroy cancels it. Logging in posts phone, code, type
 * and ids to PHONE_LOGIN, stores the returned token, fetches the user detail, and only then routes
 * by the status in the login response.
 */
package com.welribex.tbxq.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.welribex.commonlibrary.model.UserDetailInfo;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.commonlibrary.utils.Utils;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.AtyBindphoneBinding;
import com.welribex.tbxq.main.MainActivity;
import com.welribex.tbxq.utils.RequestUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneAty extends BaseActivity {

    private AtyBindphoneBinding binding;
    /**
     * Resend countdown; it stays null until the first successful code request, which is why
     * onDestroy checks it before cancelling.
     */
    private CountDownTimer timer;
    /**
     * Login type from the caller; the value "8" changes which JSON keys carry the ids in
     * userLogin.
     */
    private String mLoginType = "";
    private String mOpenId = "";
    /**
     * Sent as openIdPre only when the login type is not "8".
     */
    private String openIdPre = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AtyBindphoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // LoginAty.chekAuthLogin supplies these three extras when the server reports no bound
        // phone; getStringExtra returns null for an extra that was not put, which replaces the
        // empty defaults.
        mLoginType = getIntent().getStringExtra("loginType");
        mOpenId = getIntent().getStringExtra("openId");
        openIdPre = getIntent().getStringExtra("openIdPre");

        initView();
    }

    private void initView() {
        // Sets the initial dim state, because the text watchers fire only when text changes.
        setLoginButtonStatus();
        binding.bindphoneBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Focus swaps the field's background between the focused and the normal drawable; the code
        // field below does the same.
        binding.bindphonePhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.bindphonePhone.setBackgroundResource(R.drawable.login_edbg_focus);
                } else {
                    binding.bindphonePhone.setBackgroundResource(R.drawable.login_edbg);
                }
            }
        });
        // Runs after every edit of either field, so the button's look always matches the current
        // input.
        binding.bindphonePhone.addTextChangedListener(new TextWatcher() {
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
        binding.bindphoneCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.bindphoneCode.setBackgroundResource(R.drawable.login_edbg_focus);
                } else {
                    binding.bindphoneCode.setBackgroundResource(R.drawable.login_edbg);
                }
            }
        });
        binding.bindphoneCode.addTextChangedListener(new TextWatcher() {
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
        binding.bindphoneGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMsgCode();
            }
        });
        binding.bindphoneLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLogin();
            }
        });

    }

    /**
     * Changes only the background alpha: 125 of 255 when either trimmed field is empty, 255
     * otherwise. The button stays clickable in both cases, so userLogin repeats the emptiness
     * checks.
     */
    private void setLoginButtonStatus() {
        if (binding.bindphoneCode.getText().toString().trim().equals("") ||
                binding.bindphonePhone.getText().toString().trim().equals("")) {
            binding.bindphoneLogin.getBackground().setAlpha(125);
        } else {
            binding.bindphoneLogin.getBackground().setAlpha(255);
        }
    }

    /**
     * Validates the phone first, then disables the code button before sending, so repeated taps
     * cannot issue a second request while one is pending. Success keeps the button disabled until
     * startTimer finishes; an error re-enables it at once.
     */
    private void getMsgCode() {

        if (binding.bindphonePhone.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.isPhoneNumber(binding.bindphonePhone.getText().toString().trim())) {
            Toast.makeText(this, "手机号输入不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        binding.bindphoneGetcode.setBackgroundResource(R.drawable.login_edbg);
        binding.bindphoneGetcode.setClickable(false);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("phone",binding.bindphonePhone.getText().toString().trim());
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
                binding.bindphoneGetcode.setBackgroundResource(R.drawable.login_edbg_focus);
                binding.bindphoneGetcode.setClickable(true);
                Toast.makeText(BindPhoneAty.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks run in order: empty phone, empty code, then phone format. An empty phone therefore
     * shows the phone prompt even when the code is also empty.
     */
    private void userLogin() {

        if (binding.bindphonePhone.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (binding.bindphoneCode.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.isPhoneNumber(binding.bindphonePhone.getText().toString().trim())) {
            Toast.makeText(this, "手机号输入不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone",binding.bindphonePhone.getText().toString().trim());
            jsonObject.put("verify",binding.bindphoneCode.getText().toString().trim());
            // pushToken is sent empty from this screen.
            jsonObject.put("pushToken","");
            jsonObject.put("loginType",mLoginType);
            // For type "8" the received openId goes out under openIdPre and openId is blank; any
            // other type passes both through. Example: type "4" with openId A and openIdPre B
            // sends openId A and openIdPre B, while type "8" with openId A sends openId "" and
            // openIdPre A.
            if(mLoginType.equals("8")){
                jsonObject.put("openId","");
                jsonObject.put("openIdPre",mOpenId);
            }else{
                jsonObject.put("openId",mOpenId);
                jsonObject.put("openIdPre",openIdPre);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        MyHttp.jsonRequest(MyURL.PHONE_LOGIN, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String message, JSONObject result) {
                // Only the token, userId and status of the mapped result are read; the token is
                // stored before the detail request is issued.
                UserDetailInfo userInfo = new Gson().fromJson(result.toString(), UserDetailInfo.class);
                SpUtils.setUserToken(userInfo.getToken());
                RequestUtils.getUserInfoDetail(userInfo.getUserId(), new RequestUtils.RequestCallback() {

                    @Override
                    public void onSuccess(JSONObject result) {
                        // Routing uses status from the login response, not the detail result. "1"
                        // opens RegBaseInfoAty and keeps this screen. "2" opens MainActivity and
                        // closes LoginAty, PrivacyAty and this screen. Any other status leaves the
                        // user here with no message; a failed detail request shows its error.
                        switch (userInfo.getStatus()) {
                            case "1":
                                Intent intent_reg = new Intent(BindPhoneAty.this, RegBaseInfoAty.class);
                                startActivity(intent_reg);
                                break;
                            case "2":
                                Intent intent_main = new Intent(BindPhoneAty.this, MainActivity.class);
                                startActivity(intent_main);
                                finishActivity(LoginAty.class);
                                finishActivity(PrivacyAty.class);
                                finish();
                                break;
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Toast.makeText(BindPhoneAty.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(BindPhoneAty.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void startTimer() {
        // 60000 ms with 1000 ms ticks. The label shows whole seconds because the division
        // truncates, so 59998 ms left shows 59s.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.bindphoneGetcode.setText("重新发送" + millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Restores the label, the focused background and clickability, undoing the
                // disabling done in getMsgCode.
                binding.bindphoneGetcode.setText("获取验证码");
                binding.bindphoneGetcode.setBackgroundResource(R.drawable.login_edbg_focus);
                binding.bindphoneGetcode.setClickable(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled so that onTick and onFinish cannot touch the binding after the screen is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

}
