// Stand-in for ImageSelector's ISListConfig (com.yuyh.imgsel).
package com.yuyh.library.imgsel.config;

/**
 * Only multiSelect and maxNum are kept, copied at build(); ISNav turns them into a pick limit of 1
 * when multiSelect is false, otherwise max(1, maxNum), so the defaults give 9.
 */
public class ISListConfig {

    public final boolean multiSelect;
    public final int maxNum;

    private ISListConfig(Builder builder) {
        multiSelect = builder.multiSelect;
        maxNum = builder.maxNum;
    }

    /**
     * Only multiSelect and maxNum change what is picked. The other settings dress the library's
     * own picker screen, which the system picker replaces here, and are ignored.
     */
    public static class Builder {

        private boolean multiSelect = true;
        private int maxNum = 9;

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            return this;
        }

        public Builder btnBgColor(int color) {
            return this;
        }

        public Builder btnTextColor(int color) {
            return this;
        }

        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder title(String title) {
            return this;
        }

        public Builder titleColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            return this;
        }

        public ISListConfig build() {
            return new ISListConfig(this);
        }
    }
}
