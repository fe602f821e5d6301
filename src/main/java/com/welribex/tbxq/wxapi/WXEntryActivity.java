/*
 * Receives WeChat's reply to an authorisation request, hands it to the callback stored in
 * AuthBindUtils.wechatCallback, and then closes.
 */
package com.welribex.tbxq.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welribex.tbxq.utils.AuthBindUtils;

/**
 * WeChat answers the authorisation that AuthBindUtils.getWechatAuthInfo sent here; the answer goes
 * to the callback that is waiting on it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, AuthBindUtils.WECHAT_APP_ID);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// When WeChat reaches an instance that already exists, replacing the intent keeps
		// getIntent in step with the reply now being handled.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Replies of other types, or replies with no callback waiting, are ignored but still close
		// the screen.
		if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && AuthBindUtils.wechatCallback != null) {
			if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
				// Only the authorisation code from SendAuth.Resp is passed on; the other two
				// arguments are empty.
				AuthBindUtils.wechatCallback.onSuccess("", ((SendAuth.Resp) resp).code, "");
			} else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
				AuthBindUtils.fail(this, AuthBindUtils.wechatCallback, "已取消微信授权");
			} else {
				AuthBindUtils.fail(this, AuthBindUtils.wechatCallback, "微信授权失败");
			}
			// Clearing the callback means it is answered once; a later reply finds nothing
			// waiting.
			AuthBindUtils.wechatCallback = null;
		}
		finish();
	}
}
