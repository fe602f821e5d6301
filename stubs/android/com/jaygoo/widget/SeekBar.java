// Stand-in for RangeSeekBar's SeekBar (com.github.Jay-Goo:RangeSeekBar): one thumb of a RangeSeekBar.
package com.jaygoo.widget;

import android.graphics.drawable.Drawable;

public class SeekBar {

    private final RangeSeekBar rangeSeekBar;
    float value;
    Drawable thumb;

    SeekBar(RangeSeekBar rangeSeekBar) {
        this.rangeSeekBar = rangeSeekBar;
    }

    /** The value at this thumb, between the bar's minimum and maximum. */
    public float getProgress() {
        return value;
    }

    /** Draws the thumb with this drawable instead of the plain circle. */
    public void setThumbDrawableId(int drawableId) {
        thumb = rangeSeekBar.getContext().getDrawable(drawableId);
        rangeSeekBar.invalidate();
    }
}
