// Stand-in for CardStackView's Duration (com.yuyakaido.android:card-stack-view): animation lengths in ms.
package com.yuyakaido.android.cardstackview;

public enum Duration {
    Normal(200),
    Slow(500);

    public final int duration;

    Duration(int duration) {
        this.duration = duration;
    }
}
