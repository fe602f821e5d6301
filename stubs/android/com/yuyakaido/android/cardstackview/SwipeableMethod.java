// Stand-in for CardStackView's SwipeableMethod (com.yuyakaido.android:card-stack-view).
package com.yuyakaido.android.cardstackview;

public enum SwipeableMethod {
    /** Cards leave both by swipe() and by the user's drag. */
    AutomaticAndManual
}
