// Stand-in for the Tencent face-verification SDK's error.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

/**
 * Has no code or reason, unlike the SDK's.
 */
public class WbFaceError {
    public static final String WBFaceErrorDomainParams = "WBFaceErrorDomainParams";

    private final String domain;
    private final String desc;

    public WbFaceError(String domain, String desc) {
        this.domain = domain;
        this.desc = desc;
    }

    public String getDomain() {
        return domain;
    }

    public String getDesc() {
        return desc;
    }
}
