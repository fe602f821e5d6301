// Stand-in for CardStackView's StackFrom (com.yuyakaido.android:card-stack-view).
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None
}
