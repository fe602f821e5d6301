/*
 * Base activity that on creation makes the status bar translucent in light mode and registers a
 * receiver keyed to its own runtime class name; onDestroy unregisters it.
 */
package com.welribex.tbxq.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.jaeger.library.StatusBarUtil;

/**
 * Any subclass can be closed from within this app by broadcasting "com.welribex.finishbroadcast." plus its
 * class name.
 */
public class BaseActivity extends FragmentActivity {
    private FinishBroadCast finishBroadCast;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        StatusBarUtil.setLightMode(this);
        this.regBraodCast();
    }
    public void regBraodCast(){
        finishBroadCast=new FinishBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        // getCName uses the runtime class, so each subclass listens on its own action, and a
        // broadcast for a parent class does not close its subclasses.
        intentFilter.addAction("com.welribex.finishbroadcast."+this.getCName());
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
        ContextCompat.registerReceiver(this, finishBroadCast, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    public void finishActivity(Class cl){
        Intent intent = new Intent();
        // Every live instance of exactly that class receives this and finishes, including the
        // sender if it is one.
        intent.setAction("com.welribex.finishbroadcast."+cl.getName());
        sendBroadcast(intent);
    }

    public String getCName(){
        return this.getClass().getName();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Exceptions are swallowed so that a receiver which was never registered does not
            // abort destruction.
            unregisterReceiver(finishBroadCast);
        }catch (Exception ignored){}
    }

    class FinishBroadCast extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("com.welribex.finishbroadcast."+getCName())){
                finish();
            }
        }
    }
}
