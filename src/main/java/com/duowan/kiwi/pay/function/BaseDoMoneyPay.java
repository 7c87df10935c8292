/*
 * Base class for a pay-order request. The constructor fills a fresh parameter map with the login
 * ticket, ticket type, user id, app channel and category, then lets the subclass add its own
 * fields through setupReqParams. When the server answers, onResponse sorts the result by status
 * into success, verification needed or failure and forwards it to the DoMoneyPayResponseDelegate.
 * DoMoneyPayReporter records successes and error codes.
 */
package com.duowan.kiwi.pay.function;

import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.pay.entity.DoMoneyPayRsp;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;

import java.util.HashMap;
import java.util.Map;

import app.core.CommonParams;
import app.core.DoMoneyPayReporter;
import app.core.MoneyPayParam;
import app.core.ServiceCenter2;
import app.core.AppUtils3;
import app.core.MapUtils;

public abstract class BaseDoMoneyPay<T extends MoneyPayParam> extends PayJsonFunction<DoMoneyPayRsp> {
    public final static String TAG = "BaseDoMoneyPay";

    public static final String UNKNOWN_CHANNEL = "unknown";

    public static final String YY_UID = "yyUid";
    public static final String TICKET = "ticket";
    public static final String TICKET_TYPE = "ticketType";

    public static final String APP_CHANNEL = "appChannel";
    public static final String CATEGORY = "category";

    public static final String METADATA_KEY_CHANNEL = "channel";

    /**
     * Receives every outcome and is called in onError and onResponse without a null check, so it
     * must be non-null.
     */
    public DoMoneyPayResponseDelegate<T> mMoneyPayResponseDelegate;
    /**
     * Kept so that a 301 verification response can hand the same business parameters back to the
     * delegate.
     */
    public T mMoneyPayParam;  //业务参数

    public BaseDoMoneyPay(String serverUrl, String methodName, T moneyPayParam, DoMoneyPayResponseDelegate<T> delegate) {
        super(serverUrl, methodName, new HashMap<String, String>());

        mMoneyPayParam = moneyPayParam;
        mMoneyPayResponseDelegate = delegate;

        Map<String, String> parameters = getParams();
        ILoginModel.UdbToken token = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort());
        MapUtils.put(parameters, TICKET, token.token);
        MapUtils.put(parameters, TICKET_TYPE, String.valueOf(token.tokenType));
        // The same login uid is stored under both yyUid and uid.
        MapUtils.put(parameters, YY_UID, String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()));
        MapUtils.put(parameters, "uid", String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()));
        MapUtils.put(parameters, APP_CHANNEL, ArkValue.channelName());
        MapUtils.put(parameters, CATEGORY, DoMoneyPay.getCategory());
        // Runs inside the constructor, so the subclass's own field initializers have not run yet;
        // implementations should rely only on the arguments passed in.
        setupReqParams(parameters, moneyPayParam);

        KLog.info(TAG, "[setupReqParams] reqParams=%s", moneyPayParam);
    }

    @Override
    public Class<DoMoneyPayRsp> getResponseType() {
        return DoMoneyPayRsp.class;
    }

    @Override
    public void onError(DataException e) {
        // The delegate is told first; the error is then reported with the WupError code, or with
        // 1000 when none can be extracted.
        mMoneyPayResponseDelegate.onError(e);
        WupError wupError = AppUtils3.getWupError(e);
        DoMoneyPayReporter.getInstance().reportPayError((wupError != null) ? wupError.mCode : 1000, getServerUrl());
    }

    @Override
    public void onResponse(DoMoneyPayRsp rsp, boolean fromCache) {
        if (rsp != null){
            int status = rsp.getStatus();
            String msg = rsp.getMsg();
            DoMoneyPayRsp.DoMoneyPayRspData data = rsp.getData();
            if (status == 200) {
                //执行三方支付请求
                DoMoneyPayReporter.getInstance().reportPaySuccess(getServerUrl());

                mMoneyPayResponseDelegate.onResponse(data, fromCache);
            } else if (status == 301 && data != null && !TextUtils.isEmpty(data.getUrl())) {
                //需要三方验证
                mMoneyPayResponseDelegate.onNeedVerification(mMoneyPayParam, data.getUrl(), msg);
            } else {
                DoMoneyPayReporter.getInstance().reportPayError(status, getServerUrl());
                //下单失败
                mMoneyPayResponseDelegate.onPayFail(status, msg);
            }
            KLog.info(TAG, "onResponse-- status=%d, msg=%s, data=%s", status, msg, data);
        } else {
            DoMoneyPayReporter.getInstance().reportPayError(1000, getServerUrl());
            mMoneyPayResponseDelegate.onDataError();
        }
    }

    @Override
    public int getMethod() {
        return 1;
    }


    public abstract void setupReqParams(Map<String, String> parameters, T moneyPayParam);
}
