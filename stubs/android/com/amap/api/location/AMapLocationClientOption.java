// Stand-in for the AMap location SDK's client options (the stand-in client always answers one fix, so they change nothing).
package com.amap.api.location;

public class AMapLocationClientOption {

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        return this;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
