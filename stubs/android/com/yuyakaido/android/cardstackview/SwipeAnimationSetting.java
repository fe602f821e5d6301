// Stand-in for CardStackView's SwipeAnimationSetting (com.yuyakaido.android:card-stack-view).
package com.yuyakaido.android.cardstackview;

import android.view.animation.Interpolator;

/** The direction swipe() sends the card in. Cards leave at once here, so duration and interpolator are ignored. */
public class SwipeAnimationSetting {

    final Direction direction;

    private SwipeAnimationSetting(Direction direction) {
        this.direction = direction;
    }

    public static class Builder {

        private Direction direction = Direction.Right;

        public Builder setDirection(Direction direction) {
            this.direction = direction;
            return this;
        }

        public Builder setDuration(int duration) {
            return this;
        }

        public Builder setInterpolator(Interpolator interpolator) {
            return this;
        }

        public SwipeAnimationSetting build() {
            return new SwipeAnimationSetting(direction);
        }
    }
}
