package app.core;

import android.text.TextUtils;

import com.duowan.HUYAWEB.DoPayMoneyReq;
import com.duowan.HUYAWEB.DoPayMoneyRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.pay.PayConstant$AppId;
import com.duowan.kiwi.pay.entity.CommonDoPayMoneyParam;
import com.duowan.kiwi.pay.entity.CommonPayParam;
import com.duowan.kiwi.pay.entity.DoMoneyPayParam;
import com.duowan.kiwi.pay.entity.DoMoneyPayRsp;
import com.duowan.kiwi.pay.entity.PayInfoParam;
import com.duowan.kiwi.pay.event.OnSuperFansOpenSuccess;
import com.duowan.kiwi.pay.function.DoMoneyPayResponseDelegate;
import com.duowan.kiwi.pay.function.MoneyPayFactory;
import com.duowan.kiwi.pay.function.neo.IPayResultCallBack;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;

import org.json.JSONObject;

/**
 * Pay money
 */
public class PayMoneyHelper implements PayConstant$AppId {

    /**
     * Copies only the bean, amount, buy and pay-type fields and the anchor uid. The other string
     * slots are left empty and the long slot 0.
     */
    public static DoMoneyPayParam toMoneyPayParam(PayInfoParam infoParams) {
        DoMoneyPayParam doMoneyPayParam = new DoMoneyPayParam(
                infoParams.getBeanNum(),
                infoParams.getPayTotal(),
                infoParams.getBeanType(),
                infoParams.getBuyWay(),
                infoParams.getPayType(),
                "",
                "",
                0L,
                "",
                "",
                infoParams.getAnchorUid()
        );

        return doMoneyPayParam;
    }

    public static void payCommon(CommonPayParam commonPayParam, DoMoneyPayResponseDelegate<CommonDoPayMoneyParam> delegate) {
        KLog.info("PayMoneyHelper", "payCommon params:" + commonPayParam);
        DoPayMoneyReq moneyReq = new DoPayMoneyReq();
        moneyReq.tId = WupHelper.getUserId();
        moneyReq.appId = commonPayParam.getAppId();
        moneyReq.payType = commonPayParam.getPayType();
        moneyReq.payTotal = commonPayParam.getPayTotal();
        moneyReq.paySource = "app";
        moneyReq.goodsNum = commonPayParam.getGoodsNum();
        // goodsNum is treated as months of 30 days, so 3 goods gives 90 guard days.
        moneyReq.guardDays = commonPayParam.getGoodsNum() * 30;
        moneyReq.profileUid = commonPayParam.getPid();
        moneyReq.cacode = commonPayParam.getCaCode();
        moneyReq.sessionid = commonPayParam.getSessionId();
        moneyReq.appChannel = ArkValue.channelName();
        moneyReq.opType = commonPayParam.getOpType();
        moneyReq.opSource = commonPayParam.getOpSource();
        moneyReq.nobleLevel = commonPayParam.getNobleLevel();
        moneyReq.nobleMonth = commonPayParam.getNobleMonth();
        moneyReq.payAddiInfo = RouterTools.getInstance().toJsonString(commonPayParam.getExtra());
        // The state manager must see the start before payMoneyInner can report success or failure.
        PayStateManager.getInstance().onGetTimeSignStart(commonPayParam.getAppId(), commonPayParam.getPayType());
        CommonDoPayMoneyParam money = new CommonDoPayMoneyParam(commonPayParam, null);
        payMoneyInner(moneyReq, delegate, money);
    }

    public static void payEmotionPackage(EmoticonPayRequest emoticonRequest, DoMoneyPayResponseDelegate<TimeSignSession> delegate) {
        KLog.info("PayMoneyHelper", "payCommon params:" + emoticonRequest);
        DoPayMoneyReq moneyReq = new DoPayMoneyReq();
        moneyReq.tId = WupHelper.getUserId();
        moneyReq.appId = emoticonRequest.getAppId();
        moneyReq.payType = emoticonRequest.getPayType();
        moneyReq.payTotal = emoticonRequest.getPayTotal();
        moneyReq.paySource = "app";
        moneyReq.cacode = emoticonRequest.getCaCode();
        moneyReq.sessionid = emoticonRequest.getSessionId();
        moneyReq.appChannel = ArkValue.channelName();
        moneyReq.buySource = emoticonRequest.getBuySource();
        moneyReq.profileUid = emoticonRequest.getProfileUid();
        moneyReq.buyWay = emoticonRequest.getBuyWay();
        PayStateManager.getInstance().onGetTimeSignStart(emoticonRequest.getAppId(), emoticonRequest.getPayType());
        TimeSignSession money = new TimeSignSession(emoticonRequest, null);
        payMoneyInner(moneyReq, delegate, money);
    }

    public static void payForGuard(GuardParam guardParam, DoMoneyPayResponseDelegate<GuardPayMoneyParam> delegate) {
        KLog.info("PayMoneyHelper", "payForNoble params:" + guardParam);
        DoPayMoneyReq moneyReq = new DoPayMoneyReq();
        moneyReq.tId = WupHelper.getUserId();
        // This appId is also written to the guard param, so the state manager and callbacks see
        // the id that was sent.
        moneyReq.appId = 1089;
        moneyReq.payType = guardParam.getPayType();
        moneyReq.paySource = "app";
        // Months are counted as 30 days each, so 12 months gives 360 days.
        moneyReq.guardDays = guardParam.getGuardMonths() * 30;
        moneyReq.channelId = guardParam.getChannelId();
        moneyReq.subChannelId = guardParam.getSubChannelId();
        moneyReq.profileUid = guardParam.getAnchorUid();
        moneyReq.appChannel = ArkValue.channelName();
        moneyReq.transmitData = guardParam.getTransmitData();
        GuardPayMoneyParam guard = new GuardPayMoneyParam(guardParam, null);
        guard.setAppId(moneyReq.appId);
        PayStateManager.getInstance().onGetTimeSignStart(guard.getAppId(), guard.getPayType());
        payMoneyInner(moneyReq, delegate, guard);
    }

    public static void payForNoble(NobleParam nobleParam, DoMoneyPayResponseDelegate<NoblePayMoneyParam> delegate) {
        KLog.info("PayMoneyHelper", "payForNoble params:" + nobleParam);
        DoPayMoneyReq moneyReq = new DoPayMoneyReq();
        moneyReq.tId = WupHelper.getUserId();
        moneyReq.appId = 1085;
        moneyReq.payType = nobleParam.getPayType();
        moneyReq.paySource = "app";
        // An unparseable level becomes 0.
        moneyReq.nobleLevel = ParseUtil2.parseInt(nobleParam.getLevel(), 0);
        moneyReq.nobleMonth = nobleParam.getRenewMonth();
        // opType defaults to 1 when unparseable. The next line turns any value other than 1 into
        // 2, so "3" becomes 2.
        moneyReq.opType = ParseUtil2.parseInt(nobleParam.getType(), 1);
        moneyReq.opType = moneyReq.opType != 1 ? 2 : 1;
        // An unparseable opSource becomes 2.
        moneyReq.opSource = ParseUtil2.parseInt(nobleParam.getOpSource(), 2);
        moneyReq.channelId = nobleParam.getChannelId();
        moneyReq.subChannelId = nobleParam.getSubChannelId();
        moneyReq.profileUid = nobleParam.getAnchorUid();
        moneyReq.appChannel = ArkValue.channelName();
        moneyReq.transmitData = nobleParam.getTransmitData();
        NoblePayMoneyParam noble = new NoblePayMoneyParam(nobleParam, null);
        noble.setAppId(moneyReq.appId);
        PayStateManager.getInstance().onGetTimeSignStart(noble.getAppId(), noble.getPayType());
        payMoneyInner(moneyReq, delegate, noble);
    }

    public static void payForSuperFans(PayOrderParams superFansParam, DoMoneyPayResponseDelegate<SuperFansPayMoneyParam> delegate) {
        KLog.info("PayMoneyHelper", "payForNoble params:" + superFansParam);
        DoPayMoneyReq moneyReq = new DoPayMoneyReq();
        moneyReq.tId = WupHelper.getUserId();
        // An unparseable appId string becomes 0, and that 0 is sent as the appId.
        moneyReq.appId = ParseUtil2.parseInt(superFansParam.getAppIdStr(), 0);
        moneyReq.payType = superFansParam.getPayType();
        // An unparseable total becomes 0.0.
        moneyReq.payTotal = ParseUtil2.parseDouble(superFansParam.getPayTotal(), 0d);
        moneyReq.paySource = "app";
        moneyReq.buyWay = ParseUtil2.parseInt(superFansParam.getBuyWayStr(), 0);
        moneyReq.opType = ParseUtil2.parseInt(superFansParam.getOpTypeStr(), 1);
        moneyReq.opType = moneyReq.opType != 1 ? 2 : 1;
        moneyReq.profileUid = ParseUtil2.parseLong(superFansParam.getProfileUidStr(), 0L);
        moneyReq.appChannel = ArkValue.channelName();
        // These two fields are set only when non-empty; otherwise the request keeps its own
        // defaults.
        if (!TextUtils.isEmpty(superFansParam.getPayAddiInfo())) {
            moneyReq.payAddiInfo = superFansParam.getPayAddiInfo();
        }
        if (!TextUtils.isEmpty(superFansParam.getTransmitData())) {
            moneyReq.transmitData = superFansParam.getTransmitData();
        }
        SuperFansPayMoneyParam superFans = new SuperFansPayMoneyParam(superFansParam, null);
        superFans.setAppId(moneyReq.appId);
        PayStateManager.getInstance().onGetTimeSignStart(superFans.getAppId(), superFans.getPayType());
        payMoneyInner(moneyReq, delegate, superFans);
    }

    public static void payMoney(PayInfoParam infoParams, DoMoneyPayResponseDelegate<DoMoneyPayParam> delegate) {
        KLog.info("PayMoneyHelper", "payMoney params:" + infoParams);
        final DoMoneyPayParam doMoneyPayParam = toMoneyPayParam(infoParams);
        final DoPayMoneyReq moneyReq = new DoPayMoneyReq();
        moneyReq.tId = WupHelper.getUserId();
        // Bean type 1 uses 1083 and type 2 uses 1084. Any other type crashes debug builds and
        // falls back to 1083 in release.
        if (infoParams.getBeanType() == 1) {
            moneyReq.appId = 1083;
        } else if (infoParams.getBeanType() == 2) {
            moneyReq.appId = 1084;
        } else {
            ArkUtils.crashIfDebug("payMoney function prams error");
            moneyReq.appId = 1083;
        }
        // The param gets the same appId as the request, so callbacks see the id that was sent.
        doMoneyPayParam.setAppId(moneyReq.appId);

        moneyReq.payType = doMoneyPayParam.getPayType();
        moneyReq.payTotal = ParseUtil2.parseDouble(doMoneyPayParam.getPayTotal(), 0d);
        moneyReq.paySource = "app";
        moneyReq.buyWay = doMoneyPayParam.getBuyWay();
        moneyReq.goodsNum = doMoneyPayParam.getBeanNum();
        moneyReq.profileUid = doMoneyPayParam.getPresenterUid();
        moneyReq.cacode = doMoneyPayParam.getCaCode();
        moneyReq.sessionid = doMoneyPayParam.getSessionId();
        moneyReq.appChannel = ArkValue.channelName();
        // Adds payRiskGuideAction to the extend JSON, replacing any value already under that key.
        // If the JSON does not parse, the raw string is sent without the key.
        try {
            JSONObject extra;
            if (TextUtils.isEmpty(infoParams.getExtendJson())) {
                extra = new JSONObject();
            } else {
                extra = new JSONObject(infoParams.getExtendJson());
            }
            extra.put("payRiskGuideAction", "UDB_RNAME_PHONE_BIND");

            moneyReq.payAddiInfo = extra.toString();
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error("PayMoneyHelper", "payMoney exception: %s", e);
            moneyReq.payAddiInfo = infoParams.getExtendJson();
        }
        // buySource is always sent empty for this path.
        moneyReq.buySource = "";
        PayStateManager.getInstance().onGetTimeSignStart(moneyReq.appId, infoParams.getPayType());
        payMoneyInner(moneyReq, delegate, doMoneyPayParam);
    }

    /**
     * Shared sender for every pay path. A null result reports failure stage 1 with code 1000; a
     * non-success status reports stage 2 with the server status.
     */
    public static <T extends PayParam> void payMoneyInner(
            final DoPayMoneyReq moneyReq,
            final DoMoneyPayResponseDelegate<T> delegate,
            final T payParam
    ) {
        MoneyPayFactory.createNew(moneyReq, payParam, new IPayResultCallBack() {
            @Override
            public void onPayMoneyResult(DoPayMoneyRsp result, boolean isCache) {
                if (result == null) {
                    KLog.error("PayMoneyHelper", "[onResponse] response is null");
                    delegate.onDataError();
                    PayStateManager.getInstance().onPayRequestFail(
                            1,
                            1000,
                            "taf");
                    return;
                }

                int status = result.status;
                String msg = result.msg;

                // data is built before the status check but reaches the delegate only on success;
                // on failure it is only logged.
                DoMoneyPayRsp.DoMoneyPayRspData data = new DoMoneyPayRsp.DoMoneyPayRspData();
                data.setPayUrl(result.payUrl);
                data.setUrl(result.checkUrl);
                data.setOrderId(result.orderId);

                // The state manager records sign success, sign end and request success before the
                // delegate gets the order id and then the response.
                if (status == ResultCode.success.getCode()) {
                    PayStateManager.getInstance().onGetTimeSignSuccess(0, result.orderId, "taf");
                    PayStateManager.getInstance().onTimeSignEnd();
                    PayStateManager.getInstance().onPayRequestSuccess("taf");
                    delegate.onGetTimeSignSuccess(data.getOrderId());
                    delegate.onResponse(data, isCache);
                } else {
                    PayStateManager.getInstance().onPayRequestFail(2, status, "taf");
                    delegate.onPayFail(status, msg);
                }

                // 超级粉丝支付回调后，发送开通事件
                if (payParam instanceof SuperFansPayMoneyParam) {
                    // This event runs for every non-null result, whatever the status.
                    String payTotal = ((SuperFansPayMoneyParam) payParam).getPayTotal();
                    ArkUtils.send(new OnSuperFansOpenSuccess(payTotal));
                }

                KLog.info("PayMoneyHelper", "onResponse-- status=%d, msg=%s, data=%s", status, msg, data);
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                if (error != null) {
                    KLog.error("PayMoneyHelper", "onError：" + error.getMessage());
                }
                // Code 1000 is used when no WupError can be extracted, the same as for a null
                // result.
                WupError wupError = AppUtils3.getWupError(error);
                PayStateManager.getInstance().onPayRequestFail(1, wupError != null ? wupError.mCode : 1000, "taf");
                delegate.onError(error);
            }
        }).execute();
    }
}
