/*
 * Keeps track of whether the current live room needs payment and whether this viewer may watch it,
 * and stops or resumes the stream to match. Events from the room lifecycle, server pushes, login,
 * logout, refresh and network changes all lead to queryLiveRoomType. Its EnterPayLiveRoom response
 * sets the status fields, decides whether a free-time countdown runs, and either resumes playback
 * or loads the room info and then stops media and alerts listeners. Gold-bean and coupon payments
 * send their own requests, and on success set status 4 and restart media. mPayLiveRoomStatus,
 * mRemainSec and mPayLiveRoomInfo are shared by these paths and by bound views; reset clears all
 * three.
 */
package com.duowan.kiwi.biz.paylive.impl;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.format.DateFormat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.HUYA.EnterPayLiveRoomReq;
import com.duowan.HUYA.EnterPayLiveRoomRsp;
import com.duowan.HUYA.GetPayLiveRoomInfoReq;
import com.duowan.HUYA.GetPayLiveRoomInfoRsp;
import com.duowan.HUYA.PayLiveRoomCouponConsumeReq;
import com.duowan.HUYA.PayLiveRoomCouponConsumeRsp;
import com.duowan.HUYA.PayLiveRoomNotice;
import com.duowan.HUYA.PayLiveRoomUserCoupon;
import com.duowan.HUYA.SubscribePayLiveRoomReq;
import com.duowan.HUYA.SubscribePayLiveRoomRsp;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.biz.paylive.api.IPayLiveModule;
import com.duowan.kiwi.biz.paylive.api.event.PayLiveEvent;
import com.duowan.kiwi.biz.paylive.impl.ui.dialog.CouponConsumeDialog;
import com.duowan.kiwi.biz.paylive.impl.ui.dialog.CouponPanelDialog;
import com.duowan.kiwi.biz.paylive.impl.ui.dialog.CouponTryDialog;
import com.duowan.kiwi.biz.paylive.impl.wupfunction.WupFunction;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.hyplayer.api.event.ICaptureCallback;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.status.api.ILiveStatusModule;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.core.BindingHelper;
import app.core.CaptureCache;
import app.core.LoginResult;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;

/**
 * Registered as a service; onStart and onStop attach and detach it from push delivery and
 * live-info dispatch, so both must stay paired.
 */
@Service
public class PayLiveModule extends AbsXService implements IPayLiveModule, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {

    public static final String TAG = "LivePayModule";
    public static final String TAG_MEDIA = "LivePayMedia";

    /**
     * Holds the last eStatus from the enter response, or -1 when cleared by reset. It is also
     * forced to 3 locally when free time is already used up, and to 4 after a successful payment;
     * isNotPaid turns it into the live info's not-paid flag.
     */
    public volatile int mPayLiveRoomStatus = -1;//直播间付费状态
    /**
     * Seconds of free viewing left. The count-down runnable lowers it by one each second on the
     * handler thread, and bound views get every change.
     */
    public final DependencyProperty<Long> mRemainSec = new DependencyProperty<>(0L);//直播观看剩余时间
    /**
     * Stays null until a room-info query returns for the presenter still on screen; reset clears
     * it again, and both payment paths read it.
     */
    public final DependencyProperty<GetPayLiveRoomInfoRsp> mPayLiveRoomInfo = new DependencyProperty<>(null);//付费直播间信息
    /**
     * A copy-on-write set, so a listener may add or remove listeners while stopMediaAndShowNotPaid
     * is looping over the set.
     */
    public Set<IPayLiveModule.OnPayLiveListener> mListenerSet = new CopyOnWriteArraySet<>();
    /**
     * Only one listener slot: addEnterPayLiveRoomListener replaces the previous one. It gets
     * onSuccess for rooms that are skipped and for every accepted enter response, and onError when
     * the request fails.
     */
    public IPayLiveModule.OnEnterPayLiveRoomListener mOnEnterPayLiveRoomListener;

    //是否已离开直播间
    public boolean mIsLeaveLiving = false;

    @Override
    public void onStart() {
        // The push is registered together with the PayLiveRoomNotice class, which is why
        // onCastPush can cast the message straight to that type.
        super.onStart();
        //注册推送监听
        ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(this, 1033001, PayLiveRoomNotice.class);

        //监听直播间状态
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.SuperHigh, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Async, "支付：PayLiveModule");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters both hooks. The dispatcher removal must use the same SuperHigh priority that
        // onStart used.
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);

        //监听直播间状态
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.SuperHigh);
    }

    /**
     * 处理推送
     */
    @Override
    public void onCastPush(int castId, Object message) {
        // Only the one registered cast id is handled. A notice re-queries the room only when its
        // presenter id matches the room the user is in now; notices for other presenters are
        // logged and dropped.
        switch (castId) {
            case 1033001:
                KLog.info(TAG, "[remainSec] on push to end play");
                PayLiveRoomNotice notice = (PayLiveRoomNotice) message;
                ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
                if (notice.lPid == liveInfo.getPresenterUid()) {
                    queryLiveRoomType(liveInfo, "notice push");
                } else {
                    KLog.warn(TAG, "push notice not match ！！！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 监听直播间信息
     */
    @Override
    public void onLivingInfoDispatched(LiveChannelEvent.GetLivingInfoEvent event, Priority priority) {
        // Runs on the async dispatcher thread each time living info arrives, which is the usual
        // first query for a room.
        queryLiveRoomType(event.liveInfo, "on get living info");
    }

    /**
     * 用户登录
     */
    @Subscribe
    public void onUserLogin(LoginResult event) {
        // The request carries the user id, so the pay status may change after login. The query
        // runs only if room info has already arrived.
        queryLiveRoomTypeIfInside("user login");
    }

    /**
     * 用户登出
     */
    @Subscribe
    public void onUserLogout(EventLogin.LoginOut event) {
        // Logging out changes the user id sent in the request, so the status is fetched again.
        queryLiveRoomTypeIfInside("user logout");
    }

    /**
     * 用户刷新
     */
    @Subscribe
    public void onRefreshPayLiveRsp(PayLiveEvent.RefreshPayLiveRsp event) {
        // An outside refresh request is handled in the same way as login: re-query only when
        // already inside a room with info.
        queryLiveRoomTypeIfInside("user refresh");
    }

    /**
     * 网络状态变化
     */
    @Subscribe
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> event) {
        // When the network comes back, the status is re-queried. When it is lost, all pay state is
        // cleared, so the not-paid flag is lifted until the next answer.
        if (event.newValue) {
            queryLiveRoomTypeIfInside("net available");
        } else {
            reset("network unavailable");
        }
    }

    /**
     * 离开直播间
     */
    @Subscribe
    public void onLeaveLive(LiveChannelEvent.OnLeaveChannel event) {
        // The flag is set before reset and stays readable through isLeaveLive until the next
        // queryLiveRoomType clears it.
        mIsLeaveLiving = true;
        reset("leave channel");
    }

    /**
     * 直播结束
     */
    @Subscribe
    public void onLiveEnd(LiveChannelEvent.OnLiveEnd event) {
        reset("on live end");
    }

    /**
     * 直播间信息已到达时，查询付费直播间类型
     */
    private void queryLiveRoomTypeIfInside(String reason) {
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        // Without arrived info the presenter uid and room kind are not known yet, so the query is
        // skipped.
        if (liveInfo.isLiveInfoArrived()) {
            queryLiveRoomType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo(), reason);
        }
    }

    /**
     * 查询付费直播间类型
     *
     * 手机直播、星秀直播、电台不处理
     */
    private void queryLiveRoomType(ILiveInfo liveInfo, String reason) {
        // Any new query means the user is in a room again, so the leave flag is cleared first,
        // even when the steps below return early.
        mIsLeaveLiving = false;
        final long presenterUid = liveInfo.getPresenterUid();
        // If the room is not live, the method returns without a request and without telling the
        // enter listener; the previous status stays as it was.
        if (!liveInfo.isBeginLiving()) {
            KLog.info(TAG, "[payStatus] enter live room no living from %s", reason);
            return;
        }
        //过滤直播
        if (liveInfo.isMobileLiveRoom() || liveInfo.isStarShowRoom() || liveInfo.isFMLiveRoom()) {
            KLog.info(TAG, "[payStatus] enter live room not game from %s", reason);
            if (mOnEnterPayLiveRoomListener != null) {
                mOnEnterPayLiveRoomListener.onSuccess(presenterUid);
            }
            return;
        }
        KLog.info(TAG, "[payStatus] enter live room %s from %s", presenterUid, reason);
        final EnterPayLiveRoomReq req = new EnterPayLiveRoomReq();
        req.tId = WupHelper.getUserId();//UserId
        req.lPid = presenterUid; //PresenterId

        //查询：直播间的付费类型
        HttpFunction<EnterPayLiveRoomRsp> function = new WupFunction.WupUIFunction.EnterPayLiveRoom(req) {

            @Override
            public void onResponse(EnterPayLiveRoomRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);

                //检查主播是否已变化
                if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() != presenterUid) {
                    KLog.warn(TAG, "ignore enter live response");
                    return;
                }

                int type = response.eStatus;

                // The same eStatus sets both flags. For example, 2 gives notPaid false (isNotPaid)
                // and needPaid true (isNeedPaid), so the room is marked paid-type but watchable.
                setPayLiveStatus(type);
                setPayLiveType(type);
                // Any earlier countdown is stopped before the new status decides whether one
                // should run.
                cancelRemainCountDown();//停止倒计时
                // Stays null for states that keep playing. The not-paid states set it, so media is
                // stopped only after the room-info request finishes and the info has been stored.
                Callback2 callback2 = null;

                if (mOnEnterPayLiveRoomListener != null) {
                    mOnEnterPayLiveRoomListener.onSuccess(presenterUid);
                }

                switch (type) {
                    // A free room returns before the room-info query, so mPayLiveRoomInfo is not
                    // loaded for it.
                    case 0:
                        KLog.info(TAG, "[payStatus] free live room");
                        return;

                    case 1:
                        KLog.info(TAG, "[payStatus] user no login");
                        //当前没有登录
                        callback2 = () -> stopMediaAndShowNotPaid();
                        break;
                    case 3:
                        KLog.info(TAG, "[payStatus] free without time");
                        callback2 = () -> stopMediaAndShowNotPaid();
                        break;
                    case 5:
                        KLog.info(TAG, "[payStatus] order no paid [%s]", type);
                        callback2 = () -> stopMediaAndShowNotPaid();
                        break;
                    case 4:
                        KLog.info(TAG, "[payStatus] user ordered [%s]", type);
                        tryResumeStream();
                        break;
                    case 2:
                        // With time left, playback resumes and counts down. For example, remain 0
                        // takes the else branch, where status becomes 3 so isNotPaid is true, but
                        // callback2 stays null and media is not stopped here.
                        long remain = response.lRemainingSecond;
                        if (remain > 0) {
                            tryResumeStream();
                            startRemainCountDown(remain);
                            KLog.info(TAG, "[payStatus] free with time = %s", remain);
                        } else {
                            KLog.info(TAG, "[payStatus] free with not time remain");
                            setPayLiveStatus(3);
                        }
                        break;
                    case 6:
                        KLog.info(TAG, "[payStatus] order is expired [%s]", type);
                        callback2 = () -> stopMediaAndShowNotPaid();
                        break;
                    // An unknown status resumes playback and returns, so no room info is fetched.
                    // isNeedPaid still reports true for it.
                    default:
                        tryResumeStream();
                        KLog.info(TAG, "unknown live room type [%s]", type);
                        return;
                }
                // Reached for statuses 1 to 6; callback2 decides whether the stop-and-alert step
                // follows the info load.
                queryPayLiveRoomInfo(presenterUid, callback2);
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                // A failed request only informs the enter listener. Status, flags and countdown
                // keep their previous values.
                if (mOnEnterPayLiveRoomListener != null) {
                    mOnEnterPayLiveRoomListener.onError();
                }
            }
        };
        function.execute();
        // The request is registered with the live-info module under the presenter it was sent for.
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(presenterUid, function);
    }
    

    /**
     * The value is set before the first tick is scheduled one second later. Removing all callbacks
     * first keeps a single tick chain even if this is called again mid-countdown.
     */
    private void startRemainCountDown(long remainSec) {
        KLog.info(TAG, "[remainSec] start count down %s", remainSec);
        mRemainSec.set(remainSec);
        // The handler is created lazily on its own thread. The lock guards creation, because
        // queries can come from the async dispatcher and from the countdown thread.
        synchronized (this) {
            if (mCountDownHandler == null) {
                mCountDownHandler = ThreadUtils.newThreadHandler("PayLiveCountDown");
            }
            mCountDownHandler.removeCallbacksAndMessages(null);
            mCountDownHandler.postDelayed(mRunnable, 1000);
        }
    }

    /**
     * Double-checked so that the lock is skipped when no countdown was ever started. reset puts
     * the property back to its initial 0, which also updates bound views.
     */
    private void cancelRemainCountDown() {
        if (mCountDownHandler != null) {
            synchronized (this) {
                if (mCountDownHandler != null) {
                    mCountDownHandler.removeCallbacksAndMessages(null);
                }
            }
        }
        mRemainSec.reset();
    }

    /**
     * One tick per second. Starting from 3, the ticks at 1s, 2s and 3s give 2, 1 and 0, and the
     * tick at 4s sees 0 and asks the server again. So the re-query comes about remain + 1 seconds
     * after the start.
     */
    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            long remainSec = mRemainSec.get();
            if (remainSec == 0) {
                mRemainSec.reset();
                KLog.info(TAG, "[remainSec] free count down end");
                queryLiveRoomTypeIfInside("local count down end");
            } else {
                mRemainSec.set(--remainSec);
                mCountDownHandler.postDelayed(this, 1000);
            }
        }
    };

    public Handler mCountDownHandler;

    /**
     * 查询付费直播间信息
     *
     * @param pid 开播人Id
     * @param cb2 请求返回回调
     */
    private void queryPayLiveRoomInfo(final long pid, Callback2 cb2) {
        GetPayLiveRoomInfoReq req = new GetPayLiveRoomInfoReq();
        req.tId = WupHelper.getUserId();
        req.lPid = pid;
        HttpFunction<GetPayLiveRoomInfoRsp> function = new WupFunction.WupUIFunction.GetPayLiveRoomInfo(req) {

            @Override
            public void onResponse(GetPayLiveRoomInfoRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // The response is stored only if the user is still on the same presenter. The
                // callback below runs either way.
                if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == pid) {
                    mPayLiveRoomInfo.set(response);
                }
                if (cb2 != null) {
                    cb2.complete();
                }
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                KLog.error(TAG, "query pay live room info error");
                if (cb2 != null) {
                    cb2.complete();
                }
            }

            @Override
            public boolean needUserInfo() {
                return true;
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(pid, function);
    }

    @Override
    public <V> void bindPayLiveRoomInfo(V v, ViewBinder<V, GetPayLiveRoomInfoRsp> binder) {
        // The view is bound to the property, so it is updated each time room info is set or reset.
        BindingHelper.bindingView(v, this.mPayLiveRoomInfo, binder);
    }

    @Override
    public <V> void unbindPayLiveRoomInfo(V v) {
        BindingHelper.unbinding(v, this.mPayLiveRoomInfo);
    }

    @Override
    public <V> void bindSecRemain(V v, ViewBinder<V, Long> binder) {
        // Views bound here see every countdown step and the reset to 0.
        BindingHelper.bindingView(v, this.mRemainSec, binder);
    }

    @Override
    public <V> void unbindSecRemain(V v) {
        BindingHelper.unbinding(v, this.mRemainSec);
    }

    @Override
    public GetPayLiveRoomInfoRsp getPayLiveRoomInfo() {
        return mPayLiveRoomInfo.get();
    }

    @Override
    public boolean isLeaveLive() {
        return mIsLeaveLiving;
    }

    @Override
    public void addPayLiveListener(OnPayLiveListener listener) {
        // Listeners are notified from stopMediaAndShowNotPaid through onShowNeedPayAlert.
        CollectionUtils.add(mListenerSet, listener);
    }

    @Override
    public void removePayLiveListener(OnPayLiveListener listener) {
        CollectionUtils.remove(mListenerSet, listener);
    }

    @Override
    public void addEnterPayLiveRoomListener(OnEnterPayLiveRoomListener entryListener) {
        // Replaces any earlier listener rather than adding to it.
        mOnEnterPayLiveRoomListener = entryListener;
    }

    @Override
    public void removeEnterPayLiveRoomListener() {
        mOnEnterPayLiveRoomListener = null;
    }

    /**
     * Stops the countdown, clears room info, and sets status and type to -1, which makes both
     * live-info flags false.
     */
    private void reset(String and) {
        cancelRemainCountDown();
        mPayLiveRoomInfo.reset();
        setPayLiveStatus(-1);
        setPayLiveType(-1);
        KLog.info(TAG, "[payStatus] reset from %s", and);
    }

    private void setPayLiveStatus(int status) {
        // The volatile field and the live info's not-paid flag are always written together, so
        // other modules read the same state as showAlertIfNotPaid.
        mPayLiveRoomStatus = status;
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().setNotPaid(isNotPaid(status));
    }

    private void setPayLiveType(int type) {
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().setNeedPaid(isNeedPaid(type));
    }

    /**
     * Only -1, 0, 2 and 4 count as watchable. For example, 3, 5, 6, 1 and any unknown code return
     * true.
     */
    private static boolean isNotPaid(int status) {
        switch (status) {
            case -1:// 没有状态
            case 0: // 不需要开通
            case 2: // 限时免费
            case 4: // 已订购
                return false;
            default:
                return true;
        }
    }

    /**
     * True for every code except -1 and 0, including unknown ones.
     */
    private static boolean isNeedPaid(int type) {
        switch (type) {
            case -1: // 没有状态
            case 0: // 不需要开通
                break;
            default:
                return true;
        }
        return false;
    }

    /**
     * 弹窗#1：用于直播断流
     * <p>
     * 停止直播
     */
    private void stopMediaAndShowNotPaid() {
        // A frame is captured before the stream stops; the callback saves it for later reporting
        // and logs whether the save worked.
        ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().captureFrame(new ICaptureCallback() {
            @Override
            public void callbackFrame(Bitmap bitmap) {
                boolean success = CaptureCache.saveReportPic(bitmap);
                KLog.info(TAG, "captureFrame success=%s", success);
            }
        });
        //停止拉流
        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setPausePlay(true);
        ServiceCenter2.getService(ILiveComponent.class).getLiveController().stopMedia();

        //弹框提示
        reportEvent("pageview/payview/page");//弹框上报

        // Each registered listener is asked to show the need-pay alert; the module itself builds
        // no dialog here.
        for (OnPayLiveListener l : mListenerSet) {
            l.onShowNeedPayAlert();
        }
    }


    /**
     * Runs when the room-info request completes, whether it succeeded or failed.
     */
    public interface Callback2 {
        void complete();
    }

    @Override
    public void testNotPaidAlert() {
        stopMediaAndShowNotPaid();
    }

    @Override
    public boolean showAlertIfNotPaid() {
        // Uses the cached status. For example, -1 after reset returns false, and 3 stops media,
        // alerts and returns true.
        if (isNotPaid(mPayLiveRoomStatus)) {
            stopMediaAndShowNotPaid();
            return true;
        }
        return false;
    }

    @Override
    public void removeAllPanel(FragmentManager supportFragmentManager) {
        try {
            // Up to three coupon dialogs are removed in one transaction. A commit that throws is
            // logged and only raises a crash in debug builds.
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            Fragment tryDialog = supportFragmentManager.findFragmentByTag(CouponTryDialog.TAG);
            if (null != tryDialog) {
                transaction.remove(tryDialog);
            }
            Fragment consumeDialog = supportFragmentManager.findFragmentByTag(CouponConsumeDialog.TAG);
            if (null != consumeDialog) {
                transaction.remove(consumeDialog);
            }
            Fragment setDialog = supportFragmentManager.findFragmentByTag(CouponPanelDialog.TAG);
            if (null != setDialog) {
                transaction.remove(setDialog);
            }
            transaction.commit();
        } catch (Exception e) {
            KLog.error(TAG, e.toString());
            ArkUtils.crashIfDebug(TAG, e);
        }
    }

    /******上报******/

    private void reportEvent(String pageId) {
        // Each report is tagged with the current presenter uid, as a string.
        String presenterId = String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        ServiceCenter2.getService(IReportModule.class).event(pageId, presenterId);
    }

    /**
     * 支付：金豆支付
     */
    @Override
    public void payLiveByGoldBean() {
        // Room info is read once before the request. The same snapshot gives the logged price and
        // the expiry shown later, even if the property changes meanwhile.
        final GetPayLiveRoomInfoRsp roomInfo = mPayLiveRoomInfo.get();
        if (roomInfo != null) {
            KLog.info(TAG, "[payAction] GoldBean start %s gold", roomInfo.lPrice);
        } else {
            KLog.info(TAG, "[payAction] GoldBean start");
        }
        SubscribePayLiveRoomReq req = new SubscribePayLiveRoomReq();
        req.tId = WupHelper.getUserId();
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        req.lPid = liveInfo.getPresenterUid();
        new WupFunction.WupUIFunction.SubscribePayLiveRoom(req) {
            @Override
            public void onResponse(SubscribePayLiveRoomRsp response, boolean cache) {
                super.onResponse(response, cache);

                if (response == null) {
                    ToastUtil.showToast("支付出错了");
                    ArkUtils.crashIfDebug(TAG, "payLiveByGoldBean response is null");
                    return;
                }

                // Only 3 means success for this request; every other code goes to
                // handleOtherRespEStatus.
                switch (response.eStatus) {
                    case 3:
                        onPaySuccess(true);
                        long timeNow = response.lTimeNow;
                        String timeText;
                        // Expiry is server time plus paid duration, both in seconds. For example,
                        // lTimeNow 1000 and lPaidSecond 3600 give time2Date(4600); a missing
                        // snapshot or a zero server time shows the plain message.
                        if (roomInfo == null || timeNow == 0) {
                            timeText = "支付成功";
                        } else {
                            timeText = "支付成功，观看有效期到\n" + time2Date(roomInfo.lPaidSecond + timeNow);
                        }
                        ToastUtil.showToast(timeText);
                        KLog.info(TAG, "[payAction] success");
                        break;
                    default:
                        handleOtherRespEStatus(response.eStatus, response.sMessage);
                        break;
                }
            }

            @Override
            public void onError(DataException e, boolean cache) {
                super.onError(e, cache);
                // Network failure only shows a retry toast; status and media are left as they
                // were.
                ToastUtil.showToast("支付失败，请重试");
                KLog.info(TAG, "[payAction] network error");
            }
        }.execute();
    }

    /**
     * Sets status 4, which isNotPaid treats as watchable, and restarts media. The need-paid flag
     * is not changed. refreshUserAssets is false when the server reports the room as already paid.
     */
    private void onPaySuccess(boolean refreshUserAssets) {
        cancelRemainCountDown();
        setPayLiveStatus(4);
        KLog.info(TAG, "[payStatus] order paid");
        handlePaySuccessMedia();
        if (refreshUserAssets) {
            ServiceCenter2.getService(IUserInfoModule.class).queryGoldBeanTicket();
            ServiceCenter2.getService(IUserInfoModule.class).queryGiftPackageAndProperty(false);
        }
    }

    /**
     * 弹窗#2：用于支付失败
     * <p>
     * 提示前往充值
     */
    private void onPayFailure() {
        // Runs on the main thread and needs a current activity. Without one the dialog is skipped,
        // but the fail report has already been sent.
        BaseApp.runOnMainThread(() -> {
            reportEvent("pageview/payview/fail_pay");
            Context context = BaseApp.gStack.getCurrentActivity();
            if (context == null) return;
            KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
            builder.setTitle(com.duowan.kiwi.biz.paylive.impl.R.string.pay_live_server_message);
            builder.setMessage(R.string.open_vip_pay_error);
            builder.setPositiveButton(com.duowan.kiwi.biz.paylive.impl.R.string.pay_live_pay_status_confirm);
            builder.setNegativeButton(R.string.cancel);
            builder.setOnClickListener((dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Only the positive button opens the recharge view; the negative button just
                    // closes the dialog.
                    ServiceCenter2.getService(IExchangeModule.class).showRechargeView(context, 1);
                }
            });
            builder.create().show();
        });
    }

    /**
     * 尝试恢复播放
     *
     * 正在播放或直播已结束时不处理
     */
    private void tryResumeStream() {
        // Already-playing streams are left alone, so repeated enter responses in a free or ordered
        // room do not restart media.
        if (ServiceCenter2.getService(ILiveComponent.class).getLiveController().isPlaying()) {
            KLog.warn(TAG_MEDIA, "[ui] no need to resume media while playing");
            return;
        }
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving()) {
            handlePaySuccessMedia();
        } else {
            KLog.warn(TAG_MEDIA, "[ui] no need to resume media if live end");
        }
    }

    /**
     * 支付成功之后的处理
     **/
    private void handlePaySuccessMedia() {
        // Runs on the main thread because it drives the player. The pause flag is cleared before
        // anything else, so the stop from stopMediaAndShowNotPaid no longer blocks playback.
        BaseApp.runOnMainThread(() -> {
            reportEvent("pageview/payview/succ_pay");

            //恢复断流状态
            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setPausePlay(false);
            //检查2g3g
            if (ServiceCenter2.getService(IFreeFlowModule.class).under2G3GButDisagree() && !ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard()) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG_MEDIA, "[ui] show prompt under 2g3g after pay success");
                }
                ServiceCenter2.getService(ILiveStatusModule.class).toggle2G3GPrompt(0, true);
            } else { //播放视频
                KLog.info(TAG_MEDIA, "[ui] resume media after pay success");
                ServiceCenter2.getService(ILiveStatusModule.class).onGangUpResumeMedia(0);
                ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMediaStatus();
                ServiceCenter2.getService(ILiveComponent.class).getLiveController().startMedia(true);
            }
        });
    }

    /**
     * 支付：使用优惠券
     */
    @Override
    public void payLiveByCoupon(long currentLCouponTypeId, final OnCouponReqListener couponListener) {
        // The checks run in order before any request: the room is live, the network is up, room
        // info is loaded, a usable-coupon list exists, and the chosen type id is in it. Each
        // failure shows a toast and returns.
        if (!ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[coupons consume] anchor end live");
            }
            ToastUtil.showToast(BaseApp.gContext.getResources().getString(R.string.anchor_live_end));
            return;
        }
        if (!ArkUtils.networkAvailable()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[coupons consume] net error");
            }
            ToastUtil.showToast(BaseApp.gContext.getResources().getString(2131824796));
            return;
        }

        final long originLCouponTypeId = currentLCouponTypeId;
        KLog.info(TAG, "[coupons consume] current lCouponTypeId : " + originLCouponTypeId);

        PayLiveRoomUserCoupon dest = null;
        final GetPayLiveRoomInfoRsp roomInfo = mPayLiveRoomInfo.get();
        if (roomInfo == null) {
            handleCouponError("[coupons consume] GetPayLiveRoomInfoRsp is null");
            return;
        }
        ArrayList<PayLiveRoomUserCoupon> canUseList = roomInfo.vCanUseCoupon;
        if (canUseList == null) {
            handleCouponError("[coupons consume] canUseList is null");
            return;
        }

        ArrayList<PayLiveRoomUserCoupon> currentCanUseList = canUseList;
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[coupons consume] canUse:" + currentCanUseList.toString());
        }
        //查找所选的优惠券
        for (PayLiveRoomUserCoupon c : currentCanUseList) {
            // The coupon is matched by type id, and the first matching entry is sent.
            if (originLCouponTypeId == c.lCouponTypeId) {
                dest = c;
                break;
            }
        }

        if (dest == null) {
            handleCouponError("[coupons consume] dest is null");
            return;
        }

        KLog.info(TAG, "[coupons consume]  payLiveByCoupon start , choose dest" + dest.toString());

        PayLiveRoomCouponConsumeReq req = new PayLiveRoomCouponConsumeReq();
        req.tId = WupHelper.getUserId();
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        req.tCoupon = dest;
        // A final copy, so the response can read the coupon's duration and id.
        final PayLiveRoomUserCoupon selectedCoupon = dest;
        new WupFunction.WupUIFunction.ConsumePayLiveRoomCoupon(req) {
            @Override
            public void onResponse(PayLiveRoomCouponConsumeRsp rsp, boolean cache) {
                super.onResponse(rsp, cache);
                if (rsp == null) {
                    handleCouponError("[coupons consume] payLiveByCoupon response is null");
                    return;
                }

                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[coupons consume] response success:" + rsp.toString());
                }

                switch (rsp.eStatus) {
                    case 3:
                        //用券成功
                        onPaySuccess(true);
                        String timeText;
                        // Expiry is server time plus coupon duration, in seconds. For example,
                        // lTimeNow 1000 and lDuration 86400 format 87400.
                        timeText = "用券成功，观看有效期到\n" + time2Date(rsp.lTimeNow + selectedCoupon.lDuration);
                        ToastUtil.showToast(timeText);
                        KLog.info(TAG, "[coupons consume] payLiveByCoupon success");
                        if (couponListener != null) {
                            couponListener.success(String.valueOf(selectedCoupon.lCouponTypeId));
                        }
                        break;
                    default:
                        // Status 4 skips the shared handler, so a coupon failure opens no recharge
                        // dialog. The listener still gets the originally requested type id.
                        if (rsp.eStatus != 4) {
                            handleOtherRespEStatus(rsp.eStatus, rsp.sMessage);
                        }
                        if (couponListener != null) {
                            couponListener.error(originLCouponTypeId);
                        }
                        break;
                }
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> req) {
                super.onError(e, req);
                String errorMsg = "error is null";
                if (e != null) {
                    errorMsg = e.toString();
                }
                KLog.info(TAG, "[coupons consume] payLiveByCoupon error:" + errorMsg);
                if (couponListener != null) {
                    couponListener.error(originLCouponTypeId);
                }
            }
        }.execute();
    }

    private void handleCouponError(String logMsg) {
        KLog.info(TAG, logMsg);
        // Every coupon precondition failure shows the same generic toast; only the log message
        // differs.
        ToastUtil.showToast("出错了，请稍后重试");
    }

    private String time2Date(long time) {
        Calendar calendar = Calendar.getInstance();
        // Input is epoch seconds, turned into milliseconds for the Calendar. If formatting throws,
        // the empty string is returned and the toast still shows its prefix text.
        calendar.setTimeInMillis(time * 1000);
        try {
            return DateFormat.format("yyyy-MM-dd HH:mm:ss", calendar).toString();
        } catch (Exception ne) {
            return "";
        }
    }

    /**
     * 处理其他的EStatus
     * <ul>
     *     <li>0: 未登录</li>
     *     <li>1: 已经支付过</li>
     *     <li>2: 已经有订单尚未完成</li>
     *     <li>4: 支付失败</li>
     *     <li>5: 当前直播已经下线</li>
     *     <li>6: 直播不可用</li>
     * </ul>
     *
     * @param type      状态
     * @param sMessage  服务器返回的错误message
     */
    private void handleOtherRespEStatus(int type, String sMessage) {
        // The server message is the default toast text. Codes 0, 1, 2 and 5 and unknown codes
        // replace it, and 6 keeps it.
        String toastText = sMessage;
        switch (type) {
            case 0:
                KLog.info(TAG, "[payAction] user not login");
                toastText = "请先登录";
                break;
            case 1:
                // Code 1 is treated as a successful payment without refreshing assets, so media
                // resumes as well.
                onPaySuccess(false);
                KLog.info(TAG, "[payAction] have paid already");
                toastText = "您已经支付过了";
                break;
            case 2:
                KLog.warn(TAG, "[payAction] have order not paid, unreachable!");
                toastText = "已经有订单尚未完成";
                break;
            case 5:
                KLog.info(TAG, "[payAction] live offline");
                toastText = "当前直播已经下线";
                break;
            case 6:
                KLog.info(TAG, "[payAction] live unavailable");
                break;
            case 4:
                KLog.info(TAG, "[payAction] failure");
                // Code 4 shows the recharge dialog instead of a toast, so it returns before the
                // shared toast below.
                onPayFailure();
                return;
            default:
                KLog.info(TAG, "[payAction] unknown code: %s", type);
                toastText = "未知支付错误";
                break;
        }
        ToastUtil.showToast(toastText);
    }
}
