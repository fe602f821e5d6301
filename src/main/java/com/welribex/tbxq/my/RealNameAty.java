/*
 * Runs identity verification as a chain of asynchronous steps started by one button tap. The chain
 * first posts the user id to get a sign, order number and nonce. It then posts those values with
 * the typed ID number and name to get a token. It hands all of them to WbCloudFaceVerifySdk to log
 * in and start a face check. Only a successful check triggers the final result request, which
 * marks the cached user as verified and closes the screen. Each step starts from the previous
 * step's success callback, and any failure ends the chain with a toast or a printed stack trace.
 */
package com.welribex.tbxq.my;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.welribex.commonlibrary.model.UserDetailInfo;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.commonlibrary.utils.TextUtils;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.RealnameatyBinding;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameAty extends BaseActivity {
    /**
     * Inflated in onCreate; getTencentFaceID reads the ID-number and name fields through it, so
     * the chain must not start before onCreate has run.
     */
    private RealnameatyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RealnameatyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // setLetterSpacing exists only from API 21, so the version check keeps older devices from
        // calling a missing method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.realnameatyTiptv.setLetterSpacing(0.05f);
        }
        TextUtils.setTextBold(binding.realnameatyCardidtip);
        TextUtils.setTextBold(binding.realnameatyCardnametip);
        binding.realnameatyTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.realnameatyTitlebar.publicTitlebarName.setText("实名认证");
        binding.realnameatyTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);

        // Each tap starts a new chain from the sign request; nothing here blocks a second tap
        // while a chain is running.
        binding.realnameatyStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTencentSign();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Second step of the chain, called only from the sign request's success callback; it forwards
     * the same sign, orderNo and nonce to openCloudFaceService together with the returned token.
     */
    private void getTencentFaceID(String sign, String orderNo, String nonce) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
            // The ID number and name are read when the sign response arrives rather than at the
            // tap, so the request sends whatever the fields hold at that moment.
            jsonObject.put("idCard", binding.realnameatyCardid.getText().toString());
            jsonObject.put("name", binding.realnameatyCardname.getText().toString());
            jsonObject.put("sign", sign);
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("nonce", nonce);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.GET_TENCENT_FACEID, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject result) {
                try {
                    // A response without "token" throws here; the exception is only printed, so
                    // the chain stops with no message to the user.
                    String token = result.getString("token");
                    openCloudFaceService(sign, token, orderNo, nonce);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(RealNameAty.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * First step of the chain; it sends only the cached user id, and the server supplies the sign,
     * orderNo and nonce reused by the next two steps.
     */
    private void getTencentSign() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.GET_TENCENT_SIGN, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject result) {
                try {
                    // All three keys must be present; if any getString throws, getTencentFaceID is
                    // never called.
                    String sign = result.getString("sign");
                    String orderNo = result.getString("orderNo");
                    String nonce = result.getString("nonce");
                    getTencentFaceID(sign, orderNo, nonce);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(RealNameAty.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Third step: it packs the session values and display options into a Bundle, logs in to the
     * SDK, and starts the face check only inside onLoginSuccess.
     */
    public void openCloudFaceService(String sign, String token, String orderNo, String nonce) {
        String userId = SpUtils.getUserDetailInfo().getUserId();


        Bundle data = new Bundle();
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                token,
                orderNo,
                MyURL.TENCENT_FACE_VERIFYID,
                "1.0.0",
                nonce,
                userId,
                sign,
                FaceVerifyStatus.Mode.GRADE,
                MyURL.TENCENT_FACE_LICENCE);
        // The SDK reads the session values from the single serializable "inputData" entry; the
        // remaining entries only tune its screens and behaviour.
        data.putSerializable("inputData", inputData);
        data.putString("WBFaceVerifyLanguage", "WBFaceVerifyLanguage_zh_cn");
        //设置个性化开关,这里个性化不展示成功页面，以作区分
        data.putBoolean("showSuccessPage", false);
        data.putBoolean("showFailPage", false);
        data.putString("colorMode", "white");
        //视频文件是否上传
        data.putBoolean("videoUpload", false);
        data.putBoolean("playVoice", true);
        data.putString("compareType", "idCard");//图片比对需要用到,

        WbCloudFaceVerifySdk.getInstance().initSdk(RealNameAty.this, data, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(RealNameAty.this, new WbCloudFaceVerifyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        // A null result skips both branches without a message but still reaches
                        // the release call below.
                        if (result != null) {
                            if (result.isSuccess()) {
                                getTencentVerifyResult();
                            } else {
                                WbFaceError error = result.getError();
                                if (error != null) {
                                    Toast.makeText(RealNameAty.this, "刷脸失败！" + error.getDesc(), Toast.LENGTH_SHORT).show();

                                }
                            }
                        }
                        // Release runs after every finish callback, whether it succeeded, failed
                        // or was null, so the next tap starts the SDK from a cleared state.
                        WbCloudFaceVerifySdk.getInstance().release();//返回之后需要清理sdk内的数据

                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                if (error != null) {
                    // Parameter errors are told apart from other login failures by the domain
                    // string alone; both cases only show a toast, so the screen stays open for
                    // another try.
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        //传入参数有空或错误，请根据client返回的错误描述排查错误项
                        Toast.makeText(RealNameAty.this, "传入参数有误！" + error.getDesc(), Toast.LENGTH_SHORT).show();

                    } else {
                        //登录刷脸sdk失败
                        Toast.makeText(RealNameAty.this, "登录刷脸sdk失败！" + error.getDesc(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Final step, reached only after the SDK reports success; any server success response counts
     * as verified, because the result body is not read.
     */
    private void getTencentVerifyResult() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttp.jsonRequest(MyURL.GET_TENCENT_VERIFY_RESULT, jsonObject.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject result) {
                Toast.makeText(RealNameAty.this, "实名认证成功!", Toast.LENGTH_SHORT).show();
                // The cached user object is changed and written back as Gson JSON, so the stored
                // copy now carries isReal true.
                UserDetailInfo userDetailInfo = SpUtils.getUserDetailInfo();
                userDetailInfo.setIsReal(true);
                SpUtils.saveUserDetailInfoToSP(new Gson().toJson(userDetailInfo));
                // The screen closes only on this path; every error path leaves it open.
                finish();
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(RealNameAty.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
