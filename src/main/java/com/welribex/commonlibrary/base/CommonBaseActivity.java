/*
 * Gives every subclass a translucent status bar with dark text and a receiver that finishes the
 * activity on request. onCreate registers the receiver, not exported, for an action built from the
 * runtime class name. finishActivity broadcasts that action for a given class, and onDestroy
 * unregisters the receiver.
 */
package com.welribex.commonlibrary.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.jaeger.library.StatusBarUtil;

public class CommonBaseActivity extends FragmentActivity {
    private FinishBroadCast finishBroadCast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        //设置状态栏字为黑色
        StatusBarUtil.setLightMode(this);

        regBraodCast();
    }

    public void regBraodCast() {
        finishBroadCast = new FinishBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        // Built from the runtime subclass name, so only instances of exactly that class react to
        // it.
        intentFilter.addAction("com.welribex.finishbroadcast." + getCName() );
        ContextCompat.registerReceiver(this, finishBroadCast, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    class FinishBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("com.welribex.finishbroadcast." + getCName())) {
                finish();
            }
        }
    }

    /**
     * Finishes live instances whose runtime class is exactly cls; subclasses of cls are not
     * matched.
     */
    public void finishActivity(Class cls) {
        Intent intent = new Intent();
        intent.setAction("com.welribex.finishbroadcast." + cls.getName() );
        sendBroadcast(intent);
    }

    public String getCName() {
        return getClass().getName();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Errors from unregistering, such as a receiver that was never registered, are swallowed.
        try {
            unregisterReceiver(finishBroadCast);
        } catch (Exception e) {

        }
    }
}
