package app.core;

import android.app.Activity;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.share.api2.api.ISocialModule;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.google.gson.annotations.SerializedName;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信 App 支付：下单返回的支付参数交给微信，结果由 WXPayEntryActivity 收到
 */
public class WeixinAppPayStrategy extends PayStrategy {
    private static final String TAG = "WeixinAppPayStrategy";

    @Override
    public void launchPay(Activity activity, String url, boolean isDecodeUrl) {
        PayStateManager.getInstance().markPayStart();
        String payUrl = isDecodeUrl ? decodeUrl(url) : url;
        if (TextUtils.isEmpty(payUrl)) {
            KLog.error(TAG, "[launchPay] RECHARGE_FAIL payUrl is empty");
            PayStateManager.getInstance().reportPayError(1004);
            ArkUtils.send(new ErrorInfo(-4, activity.getString(R.string.live_pay_error_signature)));
            return;
        }
        WxPayParam param = JsonUtils.parseJson(payUrl, WxPayParam.class);
        if (param == null) {
            KLog.error(TAG, "[launchPay] RECHARGE_FAIL parseJson error url=%s", payUrl);
            PayStateManager.getInstance().reportPayError(1005);
            ArkUtils.send(new ErrorInfo(-4, activity.getString(R.string.live_pay_error_signature)));
            return;
        }
        String appId = TextUtils.isEmpty(param.appId) ? ServiceCenter2.getService(ISocialModule.class).getWXAppId(activity) : param.appId;
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        if (!api.isWXAppInstalled()) {
            KLog.error(TAG, "[launchPay] weixin is not installed");
            PayStateManager.getInstance().reportPayError(1006);
            ArkUtils.send(new ErrorInfo(-4, activity.getString(R.string.pay_wx_not_install)));
            return;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = param.partnerId;
        req.prepayId = param.prepayId;
        req.packageValue = param.packageValue;
        req.nonceStr = param.nonceStr;
        req.timeStamp = param.timeStamp;
        req.sign = param.sign;
        boolean sent = api.sendReq(req);
        KLog.info(TAG, "call weixin pay sdk, sent=%b", sent);
        if (!sent) {
            KLog.error(TAG, "[launchPay] RECHARGE_FAIL weixin sendReq rejected");
            PayStateManager.getInstance().reportPayError(1005);
            ArkUtils.send(new ErrorInfo(-4, activity.getString(R.string.live_pay_error_signature)));
        }
    }

    /**
     * 下单返回的微信支付参数
     */
    public static class WxPayParam {
        @SerializedName("appid")
        public String appId;
        @SerializedName("partnerid")
        public String partnerId;
        @SerializedName("prepayid")
        public String prepayId;
        @SerializedName("package")
        public String packageValue;
        @SerializedName("noncestr")
        public String nonceStr;
        @SerializedName("timestamp")
        public String timeStamp;
        @SerializedName("sign")
        public String sign;
    }
}
