/*
 * Receives payment results from the open-pay API and turns them into app events and pay-state
 * updates. onCreate builds the API client from the configured app id and hands it the launching
 * intent, onNewIntent does the same for later intents, and the API calls back onOpenResponse.
 * Every response path ends by finishing the activity, so it stays open only while a result is
 * handled.
 */
package com.duowan.kiwi.qqapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pay.base.impl.R;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

import com.duowan.ark.ArkUtils;

import app.core.RechargeSucceededEvent;
import app.core.ErrorInfo;
import app.core.PayStateManager;
import app.core.QQPayStrategy;

public class KiwiQQPayEntryActivity extends Activity implements IOpenApiListener {
    private static final String TAG = "QQPayEntryActivity";
    private IOpenApi openApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KLog.info(TAG, "onCreate");
        String appId = QQPayStrategy.getQqAppId(this);
        // Without an app id no client can be built, so the activity closes at once instead of
        // waiting for a response.
        if (TextUtils.isEmpty(appId)) {
            KLog.error(TAG, "qqAppId=%s, is not valid, check and be sure that qq appId is configured in meta-data", appId);
            finish();
            return;
        }
        openApi = OpenApiFactory.getInstance(this, appId);
        // Passing this as the listener is what routes the parsed result to onOpenResponse.
        openApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        KLog.info(TAG, "onNewIntent");
        // Replaces the stored intent so later getIntent calls see the newest payment callback, not
        // the one that first started the activity.
        setIntent(intent);
        openApi.handleIntent(intent, this);
    }

    @Override
    public void onOpenResponse(BaseResponse response) {

        if (response == null) {
            KLog.error(TAG, "response is null.");
            finish();
            return;
        }

        KLog.info(TAG, "[onOpenResponse], retCode=%d, retMsg=%s, apiName=%s",
                response.retCode, response.retMsg, response.apiName);

        if (response instanceof PayResponse) {
           
            PayResponse payResponse = (PayResponse) response;
           
            String logMessage = " " + "apiName:" + payResponse.apiName
                    + " serialnumber:" + payResponse.serialNumber
                    + " isSuccess:" + payResponse.isSuccess()
                    + " retCode:" + payResponse.retCode
                    + " retMsg:" + payResponse.retMsg;
           
            KLog.info(TAG, "msg=%s", logMessage);
            // Three outcomes: success posts RechargeSucceededEvent and marks the pay state
            // successful; retCode -1 is reported with the user-cancel message; any other code is
            // reported as a failure and passed on to onPayFail.
            if (payResponse.isSuccess()) {
                ArkUtils.send(new RechargeSucceededEvent());
                PayStateManager.getInstance().onPaySuccess();
            } else if (response.retCode == -1) {
               
                ArkUtils.send(new ErrorInfo(-5,
                        getString(R.string.recharge_user_cancel)));
                PayStateManager.getInstance().onPayResult(2, 1001);
            } else {
                KLog.error(TAG, "RECHARGE_FAIL");
                ArkUtils.send(new ErrorInfo(-4,
                        getString(R.string.recharge_fail)));
                PayStateManager.getInstance().onPayFail(response.retCode);
            }
        } else {
            // A non-payment response still posts a failure message but leaves PayStateManager
            // untouched.
            KLog.error(TAG, "response is not PayResponse.");
            ArkUtils.send(new ErrorInfo(-4,
                    getString(R.string.recharge_fail)));
        }
        finish();
    }
}
