// Stand-in for CardStackView's CardStackListener (com.yuyakaido.android:card-stack-view).
package com.yuyakaido.android.cardstackview;

import android.view.View;

public interface CardStackListener {

    /** While the user drags the top card; ratio is 0 at rest and 1 at half the view's width. */
    void onCardDragging(Direction direction, float ratio);

    /** After the top card has left; getTopPosition() already points at the next card. */
    void onCardSwiped(Direction direction);

    /** After rewind() has brought the previous card back on top. */
    void onCardRewound();

    /** When a drag ends short of the swipe threshold and the card goes back. */
    void onCardCanceled();

    /** When a card has been laid out on top. */
    void onCardAppeared(View view, int position);

    /** When the top card starts to leave. */
    void onCardDisappeared(View view, int position);
}
