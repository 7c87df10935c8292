/*
 * Routes accompany order queries to singleton action proxies and handles two pushed order
 * messages. The query methods build request objects where needed and pass them, with the caller's
 * callback, to CommonActionProxy or MTLevelActionProxy. onStart registers this object for push
 * URIs 1060002 and 1060003. Status pushes are handed to OrderManager.onOrderReceived, and a logout
 * event clears OrderManager.
 */
package com.duowan.kiwi.accompany.impl.order;

import com.duowan.HUYA.ACAddEvaluateReq;
import com.duowan.HUYA.ACAddEvaluateRsp;
import com.duowan.HUYA.ACFilterOrderListReq;
import com.duowan.HUYA.ACFilterOrderListRsp;
import com.duowan.HUYA.ACGetEvaluateListReq;
import com.duowan.HUYA.ACGetEvaluateListRsp;
import com.duowan.HUYA.ACGetOrderDetailRsp;
import com.duowan.HUYA.ACOrderInfo;
import com.duowan.HUYA.AccompanyOrderInvitationNotice;
import com.duowan.HUYA.MasterLevelBaseReq;
import com.duowan.HUYA.MasterLevelBaseRsp;
import com.duowan.HUYA.MasterLevelProgressRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.accompany.api.IAccompanyOrderModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

@Service
public class AccompanyOrderModule extends AbsXService implements IAccompanyOrderModule, IPushWatcher {
    public static final String TAG = "AccompanyOrderModule";

    public CommonActionProxy mCommonActionProxy = CommonActionProxy.INSTANCE;

    public CTActionProxy mCTActionProxy = CTActionProxy.INSTANCE;

    public MTActionProxy mMTActionProxy = MTActionProxy.INSTANCE;

    public OrderManager mOrderManager = OrderManager.INSTANCE;

    public MTLevelActionProxy mMtLevelActionProxy = MTLevelActionProxy.INSTANCE;

    /**
     * Binds each URI to the class its payload is decoded into. onCastPush switches on the same two
     * numbers, so the two places must change together.
     */
    private void registerPush() {
        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        pushService.regCastProto(this, 1060002, AccompanyOrderInvitationNotice.class);
        pushService.regCastProto(this, 1060003, ACOrderInfo.class);
    }


    @Override
    public void acAddEvaluate(final ACAddEvaluateReq req, final DataCallback<ACAddEvaluateRsp> callback) {
        mCommonActionProxy.acAddEvaluate(req, callback);
    }

    @Override
    public void acGetEvaluateList(long lMtUid, int iSkillId, long time, final DataCallback<ACGetEvaluateListRsp> callback) {
        // Copies the uid, skill id and time arguments into the request as given, with no checks on
        // their values.
        ACGetEvaluateListReq req = new ACGetEvaluateListReq();
        req.iSkillId = iSkillId;
        req.lMTUid = lMtUid;
        req.lTime = time;
        mCommonActionProxy.acGetEvaluateList(req, callback);
    }

    @Override
    public void acGetMasterLevelBase(long masterUid, DataCallback<MasterLevelBaseRsp> callback) {
        MasterLevelBaseReq req = new MasterLevelBaseReq();
        req.lMasterUid = masterUid;
        mMtLevelActionProxy.getMasterLevelBase(req, callback);
    }

    @Override
    public void acGetMasterLevelProgress(long masterUid, DataCallback<MasterLevelProgressRsp> callback) {
        // Unlike the base-level query, this passes the raw uid to the proxy instead of building a
        // request object here.
        mMtLevelActionProxy.getMasterLevelProgress(masterUid, callback);
    }

    @Override
    public void getOrderDetail(String orderId, DataCallback<ACGetOrderDetailRsp> callback) {
        mCommonActionProxy.getOrderDetail(orderId, callback);
    }

    @Override
    public void getOrderList(ACFilterOrderListReq req, DataCallback<ACFilterOrderListRsp> callback) {
        mCommonActionProxy.acFilterOrderList(req, callback);
    }

    @Override
    public void onCastPush(int uri, Object object) {
        switch (uri) {
            // Invitation notices are only logged, and only in debuggable builds; no state changes.
            case 1060002:
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onCastPush _kSecPackAccompanyOrderInvitationNotice");
                }
                break;
            case 1060003:
                // Guards the cast. A payload of another type goes to crashIfDebug and never
                // reaches OrderManager.
                if (object instanceof ACOrderInfo) {
                    KLog.info(TAG, "onCastPush _kSecPackAccompanyOrderStatusNotice");
                    ACOrderInfo orderInfo = (ACOrderInfo) object;
                    mOrderManager.onOrderReceived(orderInfo);
                } else {
                    ArkUtils.crashIfDebug(TAG, "onCastPush not match");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        // Push registration runs after the superclass start logic, so no push handlers exist
        // before the service has started.
        super.onStart();
        registerPush();
    }

    /**
     * PostThread makes the handler run on the thread that posted the logout event, so OrderManager
     * is cleared before that post call returns.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLogOut(EventLogin.LoginOut event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onLogOut");
        }
        //logout 之后需要清理所有的订单
        mOrderManager.clear();
    }
}
