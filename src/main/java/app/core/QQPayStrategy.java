/*
 * Starts a QQ wallet payment. launchPay marks the payment as started, optionally decodes the
 * incoming string, parses it as JSON into order fields, copies them into a PayApi request and
 * hands it to the QQ open API. Each failure before or at the hand-off reports an error code to
 * PayStateManager and posts an ErrorInfo event carrying the same message string. getQqAppId
 * supplies the suffix of the callback scheme.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pay.entity.QQRspEntity;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;

/**
 * Description qq支付策略
 */
public class QQPayStrategy extends PayStrategy {
    private static final String TAG = "QQPayStrategy";

    @Override
    public void launchPay(Activity activity, String url, boolean isDecodeUrl) {
        PayStateManager.getInstance().markPayStart();
        // The url parameter carries a JSON payload; after optional decoding it is parsed straight
        // into QQRspEntity.
        String payUrl = isDecodeUrl ? decodeUrl(url) : url;
        KLog.info(TAG, "payUrl=%s", payUrl);
        // An empty payload reports code 1004, while a parse failure and a rejected execApi both
        // report 1005.
        if (TextUtils.isEmpty(payUrl)) {
            KLog.error(TAG, "[onOrderSuccess] RECHARGE_FAIL payUrl is empty payUrl=%s", payUrl);
            PayStateManager.getInstance().reportPayError(1004);
            ArkUtils.send(new ErrorInfo(-4, activity.getString(2131825488)));
            return;
        }
        QQRspEntity qqEntity = JsonUtils.parseJson(payUrl, QQRspEntity.class);
        if (qqEntity == null) {
            KLog.error(TAG, "[onOrderSuccess] RECHARGE_FAIL parseJson error url=%s", payUrl);
            PayStateManager.getInstance().reportPayError(1005);
            ArkUtils.send(new ErrorInfo(-4, activity.getString(2131825488)));
            return;
        }
        PayApi api = new PayApi();
        api.appId = qqEntity.getAppId();
        api.serialNumber = qqEntity.getSerialNumber();
        // The scheme is "qwallet" followed by the QQ_APP_ID value from SharedStringCache.
        api.callbackScheme = "qwallet" + getQqAppId(activity);
        api.tokenId = qqEntity.getTokenId();
        api.pubAcc = "";
        api.pubAccHint = "";
        api.nonce = qqEntity.getNonce();
        api.timeStamp = qqEntity.getTimeStamp();
        api.bargainorId = qqEntity.getBargainorId();
        api.sig = qqEntity.getSig();
        api.sigType = qqEntity.getSigType();

        IOpenApi openApi = OpenApiFactory.getInstance(activity, api.appId);
        if (openApi != null) {
            // False means the SDK did not accept the request, which is handled like a parse
            // failure.
            boolean sent = openApi.execApi(api);
            KLog.info(TAG, "call qq pay sdk, sent=%b", sent);
            if (!sent) {
                KLog.error(TAG, "[onOrderSuccess] RECHARGE_FAIL qq execApi rejected");
                PayStateManager.getInstance().reportPayError(1005);
                ArkUtils.send(new ErrorInfo(-4, activity.getString(2131825488)));
            }
        } else {
            KLog.error(TAG, "get qq open api return null");
        }
    }

    /**
     * The context argument is not read; the id comes only from SharedStringCache.
     */
    public static String getQqAppId(Context context) {
        return SharedStringCache.getValue("QQ_APP_ID", "");
    }
}
