package app.core;

import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pay.entity.DoMoneyPayParam;
import com.duowan.kiwi.pay.entity.DoMoneyPayRsp;
import com.duowan.kiwi.pay.function.DoMoneyPay;
import com.duowan.kiwi.pay.function.DoMoneyPayResponseDelegate;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;

/**
 * The bean (platform coin) pay request of the JSON order chain: DoMoneyPay's parameters, with the
 * answer handed to the delegate the way BaseDoMoneyPay hands it (200 paid on, 301 with a url asks
 * for verification, anything else fails the order).
 */
public class GenericDoMoneyPay extends DoMoneyPay {
    public static final String TAG = "GenericDoMoneyPay";

    public final DoMoneyPayParam mMoneyPayParam;
    public final DoMoneyPayResponseDelegate<DoMoneyPayParam> mMoneyPayResponseDelegate;

    public GenericDoMoneyPay(DoMoneyPayParam moneyPayParam, DoMoneyPayResponseDelegate<DoMoneyPayParam> delegate) {
        super(moneyPayParam);
        mMoneyPayParam = moneyPayParam;
        mMoneyPayResponseDelegate = delegate;
        KLog.info(TAG, "reqParams=%s", moneyPayParam);
    }

    @Override
    public Class<DoMoneyPayRsp> getResponseType() {
        return DoMoneyPayRsp.class;
    }

    @Override
    public void onError(DataException e) {
        mMoneyPayResponseDelegate.onError(e);
        WupError wupError = AppUtils3.getWupError(e);
        DoMoneyPayReporter.getInstance().reportPayError((wupError != null) ? wupError.mCode : 1000, getServerUrl());
    }

    @Override
    public void onResponse(DoMoneyPayRsp rsp, boolean fromCache) {
        if (rsp == null) {
            DoMoneyPayReporter.getInstance().reportPayError(1000, getServerUrl());
            mMoneyPayResponseDelegate.onDataError();
            return;
        }
        int status = rsp.getStatus();
        String msg = rsp.getMsg();
        DoMoneyPayRsp.DoMoneyPayRspData data = rsp.getData();
        if (status == 200) {
            DoMoneyPayReporter.getInstance().reportPaySuccess(getServerUrl());
            mMoneyPayResponseDelegate.onResponse(data, fromCache);
        } else if (status == 301 && data != null && !TextUtils.isEmpty(data.getUrl())) {
            mMoneyPayResponseDelegate.onNeedVerification(mMoneyPayParam, data.getUrl(), msg);
        } else {
            DoMoneyPayReporter.getInstance().reportPayError(status, getServerUrl());
            mMoneyPayResponseDelegate.onPayFail(status, msg);
        }
        KLog.info(TAG, "onResponse-- status=%d, msg=%s, data=%s", status, msg, data);
    }
}
