package com.welribex.tbxq.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that moves a partner view to the same horizontal offset whenever it
 * scrolls, so a table's header row and cells stay aligned. An optional shadow view is shown while
 * the content is scrolled away from its left edge.
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {
    private View scrollView;
    private View shadowView;

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(View scrollView) {
        this.scrollView = scrollView;
    }

    public void setShadowView(View shadowView) {
        this.shadowView = shadowView;
        shadowView.setVisibility(getScrollX() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The partner's own onScrollChanged calls back here, but scrollTo to the current offset
        // does nothing, so the two views do not loop.
        if (scrollView != null && scrollView.getScrollX() != l) {
            scrollView.scrollTo(l, scrollView.getScrollY());
        }
        if (shadowView != null) {
            shadowView.setVisibility(l > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
