/*
 * Receives payment results from the WeChat Open SDK and publishes them through a static field.
 * onCreate creates the API with the configured app id and hands it the launching intent, and
 * onNewIntent does the same for intents delivered to an existing instance. A pay-type response is
 * stored in payResp and its error code is logged, onReq clears payResp, and the activity sets no
 * content view and finishes after every response.
 */
package com.talvenix.youbates.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talvenix.youbates.base.Constant;
import com.talvenix.youbates.base.LogUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    /**
     * Static so other screens can read the last pay result; null until a pay response arrives, and
     * cleared again by onReq.
     */
    public static PayResp payResp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WxPayAppId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the newest intent rather than the one that first launched the
        // activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        payResp = null;
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.e("errCode = " + resp.errCode);

        // Only pay responses are stored; any other type just leads to finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            payResp = (PayResp) resp;
            // Codes other than 0, -1 and -2 have no case and are logged only by the general line
            // above.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    LogUtils.e("onResp: resp.errCode = 0   支付成功");
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    LogUtils.e("onResp: resp.errCode = -1  支付错误");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    LogUtils.e("onResp: resp.errCode = -2  用户取消");
                    break;
            }
        }

        finish();
    }

}
