// Stand-in for CardStackView's Direction (com.yuyakaido.android:card-stack-view).
package com.yuyakaido.android.cardstackview;

import java.util.Arrays;
import java.util.List;

/**
 * This has no Top or Bottom, unlike the library.
 */
public enum Direction {
    Left,
    Right;

    public static final List<Direction> HORIZONTAL = Arrays.asList(Left, Right);
}
