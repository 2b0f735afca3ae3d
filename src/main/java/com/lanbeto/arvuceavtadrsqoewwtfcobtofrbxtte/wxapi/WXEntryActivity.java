/*
 * Receives the outcome of a WeChat share through the WeChat SDK. onCreate creates and registers
 * the API object, then hands the launching intent to it with this activity as the handler. The SDK
 * then calls onResp or onReq, and both end by finishing the activity, so it shows at most a toast
 * and closes.
 */
package com.lanbeto.arvuceavtadrsqoewwtfcobtofrbxtte.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

	private IWXAPI api;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",false);
		api.registerApp("YOUR_WX_APP_ID");
		// Runs last, after the API object exists and is registered, and dispatches to onResp or
		// onReq on this activity.
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only the denied, OK and user-cancel codes show a toast. Any other error code skips the
		// switch and still finishes.
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				//分享失败
				ToaskShow.showToast(this, "分享失败", Toast.LENGTH_SHORT);
				break;
			case BaseResp.ErrCode.ERR_OK:
				//用户同意
				ToaskShow.showToast(this, "分享成功", Toast.LENGTH_SHORT);
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				//用户取消
				ToaskShow.showToast(this, "取消分享", Toast.LENGTH_SHORT);
				break;
		}
		// Finishing after every response, whether or not a toast was shown, keeps this activity
		// from staying on screen.
		this.finish();
	}

	/**
	 * Requests coming from WeChat are ignored; only responses are acted on. The activity finishes
	 * as it does after a response.
	 */
	@Override
	public void onReq(BaseReq req) {
		this.finish();
	}
}
