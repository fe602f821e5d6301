/*
 * Fakes bold text by drawing each glyph both filled and outlined with a 0.6-pixel stroke.
 */
package com.welribex.commonlibrary.utils;

import android.graphics.Paint;
import android.widget.TextView;

public class TextUtils {
    public static void setTextBold(TextView textView) {
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0.6f);
    }}
