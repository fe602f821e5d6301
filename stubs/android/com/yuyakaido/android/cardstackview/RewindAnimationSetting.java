// Stand-in for CardStackView's RewindAnimationSetting (com.yuyakaido.android:card-stack-view).
package com.yuyakaido.android.cardstackview;

import android.view.animation.Interpolator;

/** Cards come back at once here, so the settings are ignored. */
public class RewindAnimationSetting {

    private RewindAnimationSetting() {
    }

    public static class Builder {

        public Builder setDirection(Direction direction) {
            return this;
        }

        public Builder setDuration(int duration) {
            return this;
        }

        public Builder setInterpolator(Interpolator interpolator) {
            return this;
        }

        public RewindAnimationSetting build() {
            return new RewindAnimationSetting();
        }
    }
}
