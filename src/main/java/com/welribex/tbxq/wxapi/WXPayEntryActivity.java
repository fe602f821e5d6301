/*
 * Receives WeChat's payment result, shows the outcome as a toast and relays it to the static
 * PayDialog.payResultCallback. onCreate builds an IWXAPI and passes the starting intent to
 * handleIntent, which calls back onReq or onResp. Intents delivered to an existing instance
 * through onNewIntent are handled the same way. After a pay response the activity finishes. On
 * success it first refreshes the cached user profile, and onPaySuccess is reported only when that
 * refresh succeeds.
 */
package com.welribex.tbxq.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.ui.PayDialog;
import com.welribex.commonlibrary.utils.SpUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
    private IWXAPI api;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newest intent rather than the one that
		// started the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	/**
	 * Requests sent from WeChat are ignored.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Responses of other types are ignored and the activity stays open.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

			// 取消支付
			if (resp.errCode == -2) {
				Toast.makeText(getApplicationContext(), "取消支付", Toast.LENGTH_SHORT).show();
				PayDialog.payResultCallback.onPayError("取消支付");
				finish();
			} else if (resp.errCode == 0) {
				//支付完成
				Toast.makeText(getApplicationContext(), "支付完成", Toast.LENGTH_SHORT).show();
				//刷新个人信息接口
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						updateLocalUserInfo();
					}
				});
				finish();
			} else {
				// Any other error code, for example -1, lands here.
				Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
				PayDialog.payResultCallback.onPayError("支付失败");
				finish();
			}
		}
	}

	/**
	 * Static and independent of the activity, so it can still run after finish(). The user id
	 * comes from the detail info that SpUtils cached earlier.
	 */
	public static void updateLocalUserInfo(){
		JSONObject json=new JSONObject();
		try {
			json.put("userId", SpUtils.getUserDetailInfo().getUserId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MyHttp.jsonRequest(MyURL.GET_USER_DETAIL_INFO, json.toString(), new MyHttpCallback() {
			@Override
			public void onSuccess(String msg, JSONObject data) {
				SpUtils.saveUserDetailInfoToSP(data.toString());
				PayDialog.payResultCallback.onPaySuccess();
			}

			// A failed refresh neither shows a toast nor calls the pay callback.
			@Override
			public void onError(String error) {

			}
		});
	}

}
