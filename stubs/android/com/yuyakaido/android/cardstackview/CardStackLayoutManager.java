// Stand-in for CardStackView's CardStackLayoutManager (com.yuyakaido.android:card-stack-view): lays out the top card only.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows the card at getTopPosition() at the full size of the view; the cards under it are not
 * drawn. A card leaves through swipe() or a horizontal drag that ends beyond the swipe
 * threshold (any other drag is cancelled), and comes back through rewind(); there
 * is no animation, but a card sent by swipe() leaves only when the view's message queue runs, as
 * the library's card leaves when its swipe animation ends.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final CardStackListener listener;
    private RecyclerView recyclerView;
    private int topPosition;
    private int appearedPosition = -1;
    private boolean rewound;
    private float dragX;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20f;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollHorizontal = true;
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    public int getTopPosition() {
        return topPosition;
    }

    public View getTopView() {
        return findViewByPosition(topPosition);
    }

    /** The share of the drag (0 to 1, where 1 is half the view's width) a release must pass to swipe; 1 never swipes. */
    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    /** The tilt of a card dragged sideways by the view's full width. */
    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    /** The directions a drag may send a card in. */
    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    /** Ignored: only horizontal directions exist here. */
    public void setCanScrollVertical(boolean canScrollVertical) {
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting setting) {
        swipeAnimationSetting = setting;
    }

    /** Ignored: a rewound card comes back at once. */
    public void setRewindAnimationSetting(RewindAnimationSetting setting) {
    }

    /** Ignored: both swipe() and drags are always allowed. */
    public void setSwipeableMethod(SwipeableMethod method) {
    }

    /** Ignored: the cards under the top one are not drawn. */
    public void setStackFrom(StackFrom stackFrom) {
    }

    /** Ignored: the cards under the top one are not drawn. */
    public void setVisibleCount(int visibleCount) {
    }

    /** Ignored: the cards under the top one are not drawn. */
    public void setTranslationInterval(float translationInterval) {
    }

    /** Ignored: the cards under the top one are not drawn. */
    public void setScaleInterval(float scaleInterval) {
    }

    /** Ignored: the ratio passed to onCardDragging grows linearly with the drag. */
    public void setOverlayInterpolator(Interpolator interpolator) {
    }

    void swipe(RecyclerView view) {
        recyclerView = view;
        final Direction direction = swipeAnimationSetting.direction;
        view.post(new Runnable() {
            @Override
            public void run() {
                if (topPosition < getItemCount()) {
                    leave(direction);
                }
            }
        });
    }

    void rewind(RecyclerView view) {
        recyclerView = view;
        if (topPosition > 0) {
            topPosition--;
            rewound = true;
            requestLayout();
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        topPosition = Math.min(topPosition, state.getItemCount());
        if (topPosition == state.getItemCount()) {
            return;
        }
        View card = recycler.getViewForPosition(topPosition);
        addView(card);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        card.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(0, height), View.MeasureSpec.EXACTLY));
        layoutDecorated(card, getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        // A layout pass during a drag keeps the card where the finger has it.
        card.setTranslationX(dragX);
        card.setRotation(getWidth() == 0 ? 0 : maxDegree * dragX / getWidth());
    }

    /** Tells the listener, once the layout is done, about a card newly on top. */
    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        final int position = topPosition;
        final boolean wasRewound = rewound;
        rewound = false;
        if (recyclerView == null || position >= state.getItemCount() || (position == appearedPosition && !wasRewound)) {
            return;
        }
        appearedPosition = position;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (wasRewound) {
                    listener.onCardRewound();
                }
                View top = getTopView();
                if (top != null) {
                    listener.onCardAppeared(top, position);
                }
            }
        });
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && getTopView() != null;
    }

    /** A drag moves and tilts the top card instead of scrolling. */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        View top = getTopView();
        if (top == null || getWidth() == 0) {
            return 0;
        }
        dragX -= dx;
        top.setTranslationX(dragX);
        top.setRotation(maxDegree * dragX / getWidth());
        listener.onCardDragging(dragX < 0 ? Direction.Left : Direction.Right, ratio());
        return dx;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || dragX == 0) {
            return;
        }
        Direction direction = dragX < 0 ? Direction.Left : Direction.Right;
        if (ratio() > swipeThreshold && directions.contains(direction)) {
            leave(direction);
            return;
        }
        dragX = 0;
        View top = getTopView();
        if (top != null) {
            top.setTranslationX(0);
            top.setRotation(0);
        }
        listener.onCardCanceled();
    }

    private float ratio() {
        return getWidth() == 0 ? 0 : Math.min(1f, Math.abs(dragX) / (getWidth() / 2f));
    }

    /** The top card leaves; the next one is laid out on top. */
    private void leave(Direction direction) {
        listener.onCardDisappeared(getTopView(), topPosition);
        topPosition++;
        dragX = 0;
        listener.onCardSwiped(direction);
        requestLayout();
    }
}
