/*
 * Fetches pay info for the current user and hands the converted result to the callback given at
 * construction. execute builds a GetPayInfoReq from the user id and an appId chosen by payType. It
 * then runs an anonymous GetPayInfo request whose callbacks forward to that callback, using the
 * cache expiry and refresh times from the base class.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.HUYAWEB.GetPayInfoReq;
import com.duowan.HUYAWEB.GetPayInfoRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.pay.entity.PayInfo;
import com.duowan.kiwi.pay.pay.CallableFunction;
import com.duowan.kiwi.pay.pay.bean.AbsGetBeanPayInfo;
import com.duowan.kiwi.pay.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;

public class PayInfoRequest extends AbsGetBeanPayInfo {

    public final int payType;

    public PayInfoRequest(int payType, @NonNull CallableFunction.ICallback<PayInfo> callback) {
        super(callback);
        this.payType = payType;
    }

    @Override
    public void execute() {
        GetPayInfoReq req = new GetPayInfoReq();
        req.tId = WupHelper.getUserId();

        // 按支付类型选择appId
        if (payType == 1) {
            req.appId = 1083;
        } else if (payType == 2) {
            req.appId = 1084;
        } else {
            req.appId = 1083;
            ArkUtils.crashIfDebug("new OldGetBeanPayInfo params invalid");
        }


        new WupFunction.PayFunction.GetPayInfo(req) {

            @Override
            public void onResponse(GetPayInfoRsp response, boolean fromCache) {
                KLog.info("getPayinfo", "onResponse");
                // The outer-class qualifier reaches the callback from inside the anonymous
                // request. The response is converted with PayInfo.convert, and fromCache is passed
                // through unchanged.
                PayInfoRequest.this.mCallback.onResponse(PayInfo.convert(response), fromCache);
            }

            @Override
            public long getCacheExpireTimeMillis() {
                return CACHE_EXPIRE_MS;
            }

            @Override
            public long getCacheRefreshTimeMillis() {
                return CACHE_REFRESH_MS;
            }

            @Override
            public void onError(DataException dataException, Transporter<?, ?> request) {
                if (dataException != null) {
                    KLog.info("getPayinfo", "onError:" + dataException.getMessage());
                }
                // The error is forwarded even when it is null; only the log line is skipped in
                // that case.
                PayInfoRequest.this.mCallback.onError(dataException);
            }
        }.execute();

    }
}
