// Stand-in for ImageSelector's ISCameraConfig (com.yuyh.imgsel).
package com.yuyh.library.imgsel.config;

public class ISCameraConfig {

    private ISCameraConfig() {
    }

    public static class Builder {

        /** Ignored: the photo is never cropped here (the app always passes false). */
        public Builder needCrop(boolean needCrop) {
            return this;
        }

        public ISCameraConfig build() {
            return new ISCameraConfig();
        }
    }
}
