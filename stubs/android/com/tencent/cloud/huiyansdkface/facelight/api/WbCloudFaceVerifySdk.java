// Stand-in for the Tencent face-verification SDK: face capture is a device and outside service not rebuilt.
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
 * Login checks the key licence with the vendor's service, which is not here: no licence can be
 * verified, so login fails as it does for a licence the SDK refuses.
 */
public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk instance = new WbCloudFaceVerifySdk();

    private final Handler handler = new Handler(Looper.getMainLooper());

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
                listener.onLoginFailed(new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "传入keyLicence不可用"));
            }
        });
    }

    /**
     * Opens no capture screen here: the listener always gets a failed result, posted to the main
     * thread.
     */
    public void startWbFaceVerifySdk(Context context, final WbCloudFaceVerifyResultListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(new WbFaceVerifyResult(false,
                        new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "未登录")));
            }
        });
    }

    /**
     * Does nothing here; the SDK releases its resources.
     */
    public void release() {
    }

    public static class InputData implements Serializable {
        /**
         * Every argument is dropped; initSdk only checks that an InputData is present.
         */
        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
        }
    }
}
