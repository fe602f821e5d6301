// Stand-in for RangeSeekBar's OnRangeChangedListener (com.github.Jay-Goo:RangeSeekBar).
package com.jaygoo.widget;

public interface OnRangeChangedListener {

    /** leftValue and rightValue are the two thumbs' values; a single-thumb bar's value is leftValue. */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
