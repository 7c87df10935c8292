/*
 * Receives WeChat Pay results and turns them into app events and PayStateManager updates. onCreate
 * looks up the WeChat app id, builds an IWXAPI and lets it dispatch the launching intent to onReq
 * or onResp; onNewIntent does the same for later intents through the same api. onResp maps each
 * pay errCode to an event on ArkUtils and a PayStateManager call, logs the response, and always
 * finishes.
 */
package com.dallevex.pitaya.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.share.api2.api.ISocialModule;
import com.dallevex.pitaya.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.core.AppUtils3;
import app.core.RechargeSucceededEvent;
import app.core.ErrorInfo;
import app.core.PayStateManager;
import app.core.ServiceCenter2;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String TAG = "WXPayEntryActivity";

    /**
     * Stays null when the app id is empty; onNewIntent uses it without a check.
     */
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String wxAppId = ServiceCenter2.getService(ISocialModule.class).getWXAppId(this);

        KLog.info(TAG, "onCreate, wxAppId = " + wxAppId);

        // With no app id the SDK object cannot be created, so the activity reports the problem and
        // closes.
        if (TextUtils.isEmpty(wxAppId)) {
            ArkUtils.crashIfDebug("wxAppId=%s, is not valid, check and be sure that wei xin appId is configured in meta-data", wxAppId);
            finish();
        } else {
            api = WXAPIFactory.createWXAPI(this, wxAppId);
            api.handleIntent(getIntent(), this);

            KLog.info(TAG, "onCreate");
        }

    }

    @Override
    public void onNewIntent(Intent data) {
        super.onNewIntent(data);
        // Keeps getIntent in step with the intent now being handled.
        setIntent(data);
        api.handleIntent(data, this);

        KLog.info(TAG, "onNewIntent");
    }

    @Override
    public void onReq(BaseReq resp) {
        KLog.info(TAG, "onReq, transaction=%s, openId=%s", resp.transaction, resp.openId);
    }


    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types skip all event and state updates but are still logged, and the
        // activity still finishes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            // Mapping: 0 sends RechargeSucceededEvent and onPaySuccess; -1 sends ErrorInfo(-4,
            // failed text), onPayFail(1007) and logs the signature; -2 sends ErrorInfo(-5, cancel
            // text) and onPayResult(2, 1001); any other code sends ErrorInfo(-4) and logs the
            // signature without notifying PayStateManager.
            if (resp.errCode == 0) {
                KLog.error(TAG, "[WXPayEntryActivity] errCode=0");

                ArkUtils.send(new RechargeSucceededEvent());
                PayStateManager.getInstance().onPaySuccess();
            } else if (resp.errCode == -1) {
                KLog.error(TAG, "[WXPayEntryActivity] RECHARGE_FAIL errCode=-1");

                ArkUtils.send(new ErrorInfo(-4, getString(R.string.pay_result_faild)));

                PayStateManager.getInstance().onPayFail(1007);

                recordSignature();

            } else if (resp.errCode == -2) {
                KLog.error(TAG, "[WXPayEntryActivity] RECHARGE_FAIL errCode=-2");
                ArkUtils.send(new ErrorInfo(-5, getString(R.string.pay_result_cancel)));

                PayStateManager.getInstance().onPayResult(2, 1001);

            } else {
                KLog.error(TAG, "[WXPayEntryActivity] RECHARGE_FAIL errCode=%d", resp.errCode);
                ArkUtils.send(new ErrorInfo(-4, getString(R.string.pay_result_faild)));

                recordSignature();
            }

        }

        KLog.info(TAG, "[onResp] errCode=%d, errStr=%s, transaction=%s, openId=%s",
                resp.errCode, resp.errStr, resp.transaction, resp.openId);

        finish();
    }

    /**
     * Logs the signature of this app's own package, read from the global context; if the package
     * is not found it logs a warning and the stack trace.
     */
    public final void recordSignature() {
        try {

            KLog.info(TAG, "recordSignature: %s", AppUtils3.getSignature(BaseApp.gContext, BaseApp.gContext.getPackageName()));

        } catch (PackageManager.NameNotFoundException e) {
            KLog.warn(TAG, "get app signature fail");
            e.printStackTrace();
        }
    }
}
