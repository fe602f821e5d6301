// Stand-in for the Tencent face-verification SDK: face capture is a device service not rebuilt.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

/**
 * Login succeeds when the input data is given; the check then fails as one without a camera does.
 */
public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk instance = new WbCloudFaceVerifySdk();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loggedIn;

    public static WbCloudFaceVerifySdk getInstance() {
        return instance;
    }

    public void initSdk(Context context, Bundle data, final WbCloudFaceVerifyLoginListener listener) {
        final InputData inputData = data == null ? null : (InputData) data.getSerializable("inputData");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (inputData == null) {
                    listener.onLoginFailed(new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "inputData为空"));
                    return;
                }
                loggedIn = true;
                listener.onLoginSuccess();
            }
        });
    }

    public void startWbFaceVerifySdk(Context context, final WbCloudFaceVerifyResultListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!loggedIn) {
                    listener.onFinish(new WbFaceVerifyResult(false,
                            new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "未登录")));
                    return;
                }
                listener.onFinish(new WbFaceVerifyResult(false,
                        new WbFaceError(WbFaceError.WBFaceErrorDomainNativeProcess, "没有可用的相机")));
            }
        });
    }

    public void release() {
        loggedIn = false;
    }

    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }
}
