/*
 * Stand-in for the WeChat SDK (WeChat can't be had here). sendReq plays WeChat taking the share: it
 * answers the app's wxapi entry (the activity of the app whose name ends in .wxapi.WXEntryActivity)
 * with ERR_OK, or ERR_AUTH_DENIED when the app was not registered or the request has no web page.
 * The answer comes as the Intent extra "_wxapi_errcode"; handleIntent turns it into a response for
 * onResp.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {
    public static final String EXTRA_ERR_CODE = "_wxapi_errcode";

    /**
     * checkSignature is ignored here, while the library uses it to check the WeChat app's
     * signature.
     */
    public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String registered;

            @Override
            public boolean registerApp(String id) {
                registered = id;
                return appId.equals(id);
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (registered == null || intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp() {
                };
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
                handler.onResp(resp);
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                boolean taken = registered != null && req instanceof SendMessageToWX.Req
                        && ((SendMessageToWX.Req) req).webpageUrl != null;
                try {
                    for (ActivityInfo a : context.getPackageManager().getPackageInfo(context.getPackageName(),
                            PackageManager.GET_ACTIVITIES).activities) {
                        if (a.name.endsWith(".wxapi.WXEntryActivity")) {
                            Intent answer = new Intent().setClassName(context, a.name)
                                    .putExtra(EXTRA_ERR_CODE, taken ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_AUTH_DENIED)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(answer);
                            return taken;
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
                return false;
            }
        };
    }
}
