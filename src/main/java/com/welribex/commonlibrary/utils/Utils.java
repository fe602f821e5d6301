/*
 * Static helpers for dp-to-pixel conversion, status bar height, phone-number checks and the app's
 * version name and label; the last two read CommonLib.context, so it must be set before they run.
 */
package com.welribex.commonlibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.welribex.commonlibrary.CommonLib;

import java.util.regex.Pattern;

public class Utils {

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5
        // = 28px instead of 27.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 大陆手机号：1开头的11位数字
     */
    public static boolean isPhoneNumber(String phone) {
        // A second digit of 1 or 2, or any length other than 11 digits, fails the match.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public static String versionName() {
        try {
            return CommonLib.context.getPackageManager().getPackageInfo(CommonLib.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String appName() {
        return CommonLib.context.getApplicationInfo().loadLabel(CommonLib.context.getPackageManager()).toString();
    }
}
