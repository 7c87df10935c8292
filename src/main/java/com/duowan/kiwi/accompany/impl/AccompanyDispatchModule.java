/*
 * Keeps per-room state for accompany order dispatching: whether the presenter grants privilege,
 * plus the current order invitation and dispatch notice, and posts the results of order requests
 * as bus events. onStart registers for two cast pushes and for live-info dispatch. When an FM live
 * room's info arrives, or the network returns in one, it queries privilege and the current
 * dispatch order. Order notices from both the query path and the push path go through the
 * synchronized updateOrderInfo, which filters by version and presenter uid and feeds two
 * BehaviorSubjects that start on identity-compared sentinels. Pushes are also fanned out to models
 * registered per fragment, and leaving a channel resets the order and privilege state.
 */
package com.duowan.kiwi.accompany.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.duowan.HUYA.ACCheckPrivilegeReq;
import com.duowan.HUYA.ACCheckPrivilegeRsp;
import com.duowan.HUYA.AccompanyDispatchOrderStatReq;
import com.duowan.HUYA.AccompanyDispatchOrderStatRsp;
import com.duowan.HUYA.AccompanyOrderOptionReq;
import com.duowan.HUYA.AccompanyOrderOptionRsp;
import com.duowan.HUYA.AccompanyOrderRequirement;
import com.duowan.HUYA.AccompanyRoomDispatchOrderNotice;
import com.duowan.HUYA.MasterProfileInRoomReq;
import com.duowan.HUYA.MasterProfileInRoomRsp;
import com.duowan.HUYA.MeetingSeat;
import com.duowan.HUYA.OrderInvitationInfo;
import com.duowan.HUYA.PublishOrderInvitationReq;
import com.duowan.HUYA.PublishOrderInvitationRsp;
import com.duowan.HUYA.StopOrderInvitationReq;
import com.duowan.HUYA.StopOrderInvitationRsp;
import com.duowan.HUYA.VipBarListRsp;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.accompany.AccompanyWupFunction;
import com.duowan.kiwi.accompany.api.AccompanyEvent;
import com.duowan.kiwi.accompany.api.IAccompanyBaseModel;
import com.duowan.kiwi.accompany.api.IAccompanyDispatchModule;
import com.duowan.kiwi.accompany.api.OrderReportHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.BindingHelper;
import app.core.ServiceCenter2;
import app.core.AppUtils3;
import app.core.ListUtils;
import app.core.MapUtils;

@Service
public class AccompanyDispatchModule extends AbsXService implements IAccompanyDispatchModule, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {

    public static final String TAG = "AccompanyModule";
    public static final String TAG_DETAIL = "AccompanyDetail";

    /**
     * Registered models, keyed by a weak reference to their fragment. Lookups compare the referent
     * by identity, so registerModelImpl never creates two live keys wrapping the same fragment.
     */
    public Map<WeakReference<Fragment>, IAccompanyBaseModel> mModelImplMap = new ConcurrentHashMap<>();

    /**
     * Sentinels meaning no order. The getters and reportStopDispatch compare against them by
     * identity, so an empty object received from the server is not mistaken for one.
     */
    public static final OrderInvitationInfo DEFAULT_INFO = new OrderInvitationInfo();
    public static final AccompanyRoomDispatchOrderNotice DEFAULT_NOTICE = new AccompanyRoomDispatchOrderNotice();

    /**
     * The subjects replay their latest value to new subscribers. A subscriber therefore first sees
     * the sentinel until a real order arrives, and must test for it by identity.
     */
    public final BehaviorSubject<OrderInvitationInfo> mOrderInvitationInfoNotify = BehaviorSubject.createDefault(DEFAULT_INFO);
    public final BehaviorSubject<AccompanyRoomDispatchOrderNotice> mDispatchOrderNoticeNotify = BehaviorSubject.createDefault(DEFAULT_NOTICE);

    /**
     * Set by updateOrderInfo for any non-null notice, including one that reports no order at all,
     * and cleared only by reset. It is volatile because it is read without the lock that
     * updateOrderInfo holds.
     */
    public volatile boolean isOrderInvitationArrive = false;

    public DependencyProperty<Boolean> mHasPrivilege = new DependencyProperty<>(false);
    /**
     * Query progress: 0 until a query finishes, 2 when the response grants privilege, and 1 when
     * it does not or the request fails. hasQueriedPrivilege tests for a non-zero value.
     */
    public DependencyProperty<Integer> mQueryPrivilegeFinish = new DependencyProperty<>(0);

    /**
     * Version of the last notice that passed the version check in updateOrderInfo; a lower
     * incoming version is dropped.
     */
    public int oldVersion = 0;

    /**
     * Forwards every cast push registered in onStart, whatever its uri, to each registered model
     * whose entry is present. It is synchronized, so concurrent pushes reach the models one at a
     * time.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private synchronized void notifyCastPush(int uri, Object ob) {
        if (mModelImplMap == null) {
            KLog.error(TAG, "notifyCastPush mModelImplMap is null");
            return;
        }
        for (WeakReference<Fragment> weakReference : MapUtils.keySet(mModelImplMap)) {
            IAccompanyBaseModel baseModel = MapUtils.get(mModelImplMap, weakReference, null);
            if (baseModel != null) {
                baseModel.onCastPush(uri, ob);
            }
        }
    }

    /**
     * If a live key already wraps this fragment, the call is ignored. The first model registered
     * for a fragment stays until unRegisterModelImpl removes it.
     */
    @Override
    public void registerModelImpl(Fragment owner, IAccompanyBaseModel baseModel) {
        if (mModelImplMap == null) {
            KLog.error(TAG, "registerModelImpl mModelImplMap is null");
            return;
        }
        boolean contain = false;
        for (WeakReference<Fragment> weakReference : MapUtils.keySet(mModelImplMap)) {
            if (weakReference != null && weakReference.get() == owner) {
                contain = true;
                break;
            }
        }
        if (!contain) {
            WeakReference<Fragment> weakReference = new WeakReference<>(owner);
            MapUtils.put(mModelImplMap, weakReference, baseModel);
        }
    }


    /**
     * Finds the key whose referent is this fragment and casts its model to whatever type the
     * caller expects. The cast is unchecked, so a wrong T only fails where the caller uses the
     * result. With no match, the lookup is made with a null key and a null default.
     */
    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public <T> T getRegisterModelImpl(Fragment owner) {
        WeakReference<Fragment> weakReference = null;
        for (WeakReference<Fragment> item : MapUtils.keySet(mModelImplMap)) {
            if (item != null && item.get() == owner) {
                weakReference = item;
                break;
            }
        }
        return (T) MapUtils.get(mModelImplMap, weakReference, null);
    }

    /**
     * Removes only the first key whose referent is this fragment.
     */
    @Override
    public void unRegisterModelImpl(Fragment owner) {
        if (mModelImplMap == null) {
            KLog.error(TAG, "unRegisterModelImpl mModelImplMap is null");
            return;
        }
        for (WeakReference<Fragment> weakReference : MapUtils.keySet(mModelImplMap)) {
            if (weakReference != null && weakReference.get() == owner) {
                MapUtils.remove(mModelImplMap, weakReference);
                break;
            }
        }
    }

    /**
     * Asks the server whether the presenter grants privilege to the current user. The outcome
     * lands in both dependency properties, which views observe through the bind methods below.
     */
    @Override
    public void queryPrivilege(long lPresenterUid) {
        ACCheckPrivilegeReq accCheckPrivilegeReq = new ACCheckPrivilegeReq();
        accCheckPrivilegeReq.tId = WupHelper.getUserId();
        accCheckPrivilegeReq.lUid = lPresenterUid;

        HttpFunction<ACCheckPrivilegeRsp> httpFunction = new AccompanyWupFunction.CheckPrivilege(accCheckPrivilegeReq) {
            @Override
            public void onResponse(ACCheckPrivilegeRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // A response counts as privileged only when tRet is present and its iRet is 0. For
                // example, a missing tRet gives progress 1 and false.
                boolean hasPrivilege = response.tRet != null && response.tRet.iRet == 0 ? true : false;
                // Progress is written before mHasPrivilege, so binders of the progress value are
                // notified first and should take the outcome from the 2 or the 1 itself.
                mQueryPrivilegeFinish.set(hasPrivilege ? 2 : 1);
                mHasPrivilege.set(hasPrivilege);
                if (mHasPrivilege.get()) {
                    KLog.info(TAG, "has privilege");
                } else {
                    KLog.info(TAG, "has no privilege");
                }
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> flag) {
                super.onError(error, flag);
                // A failed request resets the privilege and still marks the query finished, so
                // views waiting on progress stop waiting.
                mHasPrivilege.reset();
                mQueryPrivilegeFinish.set(1);
                KLog.error(TAG, "has no privilege");
            }
        };

        httpFunction.execute();
        // The running request is also handed to the live-info module under the presenter uid.
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(lPresenterUid, httpFunction);

    }

    @Override
    public boolean hasPrivilege() {
        return mHasPrivilege.get();
    }

    /**
     * Binding goes through BindingHelper on mHasPrivilege; each bound target is detached with
     * unbindHasPrivilege.
     */
    @Override
    public <V> void bindHasPrivilege(V target, ViewBinder<V, Boolean> viewBinder) {
        BindingHelper.bindingView(target, mHasPrivilege, viewBinder);
    }

    @Override
    public <V> void unbindHasPrivilege(V target) {
        BindingHelper.unbinding(target, mHasPrivilege);
    }


    /**
     * When the network comes back inside an FM live room whose info has already arrived, privilege
     * and order state are queried again, as onLivingInfoDispatched does for a new room.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkChanged(ArkProperties.NetworkAvailableSet<Boolean> event) {
        if (event.newValue) {
            ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
            if (liveInfo.isLiveInfoArrived() && liveInfo.isFMLiveRoom()) {
                queryPrivilege(liveInfo.getPresenterUid());
                queryDispatchOrder();
            }
        }
    }


    /**
     * Models see every push first. Only uri 1060001, registered in onStart to decode as
     * AccompanyRoomDispatchOrderNotice, also updates the order state, with a toast allowed because
     * it is a live push.
     */
    @Override
    public void onCastPush(int uri, Object ob) {
        notifyCastPush(uri, ob);
        if (uri == 1060001) {
            updateOrderInfo((AccompanyRoomDispatchOrderNotice) ob, true);
        }
    }

    /**
     * Subscribes to the two cast pushes and to live-info dispatch at SuperHigh priority on an
     * async worker. onStop undoes both, using the same priority.
     */
    @Override
    public void onStart() {
        super.onStart();
        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        pushService.regCastProto(this, 1060001, AccompanyRoomDispatchOrderNotice.class);
        // This push is registered only so that it reaches the registered models through
        // notifyCastPush; onCastPush does nothing else with it.
        pushService.regCastProto(this, 6212, VipBarListRsp.class);
        ServiceCenter2.getService(ILiveInfoModule.class)
                .addLiveInfoDispatcher(this,
                        Priority.SuperHigh, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Async, "陪玩：AccompanyDispatchModule");
    }

    @Override
    public void onStop() {
        super.onStop();
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);
        ServiceCenter2.getService(ILiveInfoModule.class)
                .removeLiveInfoDispatcher(this, Priority.SuperHigh);
    }

    /**
     * Runs on a background thread, so reset emits on the subjects from that thread.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        reset();
    }

    /**
     * Only FM live rooms trigger the privilege and dispatch-order queries.
     */
    @Override
    public void onLivingInfoDispatched(LiveChannelEvent.GetLivingInfoEvent event, Priority priority) {
        if (event.liveInfo.isFMLiveRoom()) {
            queryPrivilege(event.liveInfo.getPresenterUid());
            queryDispatchOrder();
        }
    }

    @Override
    public boolean hasQueriedPrivilege() {
        return mQueryPrivilegeFinish.get() != 0;
    }

    @Override
    public <V> void bindQueryPrivilegeFinish(V target, ViewBinder<V, Integer> viewBinder) {
        BindingHelper.bindingView(target, mQueryPrivilegeFinish, viewBinder);
    }

    @Override
    public <V> void unbindQueryPrivilegeFinish(V target) {
        BindingHelper.unbinding(target, mQueryPrivilegeFinish);
    }

    @Override
    public OrderInvitationInfo getOrderInvitationInfo() {
        OrderInvitationInfo result = mOrderInvitationInfoNotify.getValue();
        //是默认值，直接返回null
        return result == DEFAULT_INFO ? null : result;
    }

    @Override
    public Observable<OrderInvitationInfo> getOrderInvitationInfoChange() {
        return mOrderInvitationInfoNotify;
    }

    /**
     * Same sentinel rule as getOrderInvitationInfo: the result is null until a notice for this
     * room starts an order.
     */
    @Override
    public AccompanyRoomDispatchOrderNotice getOrderNotice() {
        AccompanyRoomDispatchOrderNotice result = mDispatchOrderNoticeNotify.getValue();
        return result == DEFAULT_NOTICE ? null : result;
    }

    @Override
    public Observable<AccompanyRoomDispatchOrderNotice> getOrderNoticeChange() {
        return mDispatchOrderNoticeNotify;
    }

    /**
     * The entrance needs both the privilege and a live broadcast that has begun.
     */
    @Override
    public boolean hasComponentEntrance() {
        return mHasPrivilege.get() && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving();
    }

    @Override
    public boolean isOrderInvitationArrive() {
        return isOrderInvitationArrive;
    }

    /**
     * Reports the start event with the requirement, then posts the request. PublishOrderResult is
     * sent on success and on failure alike.
     */
    @Override
    public void publishOrderInvitation(AccompanyOrderRequirement requirement) {
        KLog.info(TAG, "[Action] publish dispatch");
        reportAction("Event/APPcustomer/Peiwan/StartPushOrderForm", requirement);

        PublishOrderInvitationReq req = new PublishOrderInvitationReq();
        req.tRequirement = requirement;
        req.lPresenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        new AccompanyWupFunction.PublishOrderInvitation(req) {

            @Override
            public void onResponse(PublishOrderInvitationRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                KLog.info(TAG, "[Action] publish dispatch success");
                ArkUtils.send(new AccompanyEvent.PublishOrderResult(response));
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.info(TAG, "[Action] publish dispatch error");
                // On failure, the server's error body, when one can be extracted, is decoded into
                // a response object so listeners can read its fields; otherwise the event carries
                // null.
                WupError publishError = AppUtils3.getWupError(error);
                PublishOrderInvitationRsp response = null;
                if (publishError != null) {
                    response = new PublishOrderInvitationRsp();
                    WupHelper.parseJce(publishError.mResponse.toByteArray(), response);
                }
                ArkUtils.send(new AccompanyEvent.PublishOrderResult(response));
            }
        }.execute();
    }

    /**
     * Both outcomes are posted as OrderOptionResult, with null standing for failure.
     */
    @Override
    public void queryOrderOption() {
        AccompanyOrderOptionReq req = new AccompanyOrderOptionReq();
        req.lPresenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        new AccompanyWupFunction.GetOrderOption(req) {

            @Override
            public void onResponse(AccompanyOrderOptionRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                ArkUtils.send(new AccompanyEvent.OrderOptionResult(response));
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                ArkUtils.send(new AccompanyEvent.OrderOptionResult(null));
            }
        }.execute();
    }

    /**
     * Mirrors queryOrderOption: MasterProfileResult carries the response, or null on failure.
     */
    @Override
    public void queryMasterProfile() {
        MasterProfileInRoomReq req = new MasterProfileInRoomReq();
        req.lPresenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        new AccompanyWupFunction.GetMasterProfile(req) {

            @Override
            public void onResponse(MasterProfileInRoomRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                ArkUtils.send(new AccompanyEvent.MasterProfileResult(response));
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                ArkUtils.send(new AccompanyEvent.MasterProfileResult(null));
            }
        }.execute();
    }

    /**
     * The stop report is taken before the request, from the invitation still held in the subject.
     * The stop result is delivered the same way as in publishOrderInvitation, including the
     * decoded error body.
     */
    @Override
    public void stopOrderInvitation() {
        KLog.info(TAG, "[Action] stop dispatch");
        reportStopDispatch();

        StopOrderInvitationReq req = new StopOrderInvitationReq();
        req.lPresenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        new AccompanyWupFunction.StopOrderInvitation(req) {

            @Override
            public void onResponse(StopOrderInvitationRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                KLog.info(TAG, "[Action] stop dispatch success");
                ArkUtils.send(new AccompanyEvent.StopOrderResult(response));
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.info(TAG, "[Action] stop dispatch error");
                WupError stopError = AppUtils3.getWupError(error);
                StopOrderInvitationRsp response = null;
                if (stopError != null) {
                    response = new StopOrderInvitationRsp();
                    WupHelper.parseJce(stopError.mResponse.toByteArray(), response);
                }
                ArkUtils.send(new AccompanyEvent.StopOrderResult(response));
            }
        }.execute();
    }

    /**
     * True only for a logged-in user who occupies a seat in the meeting mic list with iSeatTypeV2
     * equal to 2. A null list gives false.
     */
    @Override
    public boolean hasDispatchOrderPrivilege() {
        boolean hasDispatchOrderPrivilege = false;
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return hasDispatchOrderPrivilege;
        }

        List<MeetingSeat> meetingSeatList = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getMicList();
        if (meetingSeatList != null) {
            for (MeetingSeat meetingSeat : meetingSeatList) {
                if (meetingSeat.lUid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()
                        && meetingSeat.iSeatTypeV2 == 2) {
                    hasDispatchOrderPrivilege = true;
                    break;
                }
            }
        }
        return hasDispatchOrderPrivilege;
    }

    /**
     * Recomputes the privilege on each mic-list change and passes it to the caller's binder. A
     * login change alone does not trigger it.
     */
    @Override
    public <V> void bindHasDispatchOrderPrivilege(V target, final ViewBinder<V, Boolean> viewBinder) {
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindMicList(target, new ViewBinder<V, ArrayList<MeetingSeat>>() {
            @Override
            public boolean bindView(V v, ArrayList<MeetingSeat> value) {
                viewBinder.bindView(v, hasDispatchOrderPrivilege());
                return true;
            }
        });
    }

    @Override
    public <V> void unbindHasDispatchOrderPrivilege(V target) {
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindMicList(target);
    }

    /**
     * Fetches the room's current dispatch notice. The result enters updateOrderInfo without a
     * toast, and a response with a null tNotice changes nothing.
     */
    private void queryDispatchOrder() {
        AccompanyDispatchOrderStatReq req = new AccompanyDispatchOrderStatReq();
        req.lPresenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        HttpFunction<AccompanyDispatchOrderStatRsp> orderHttpFunction = new AccompanyWupFunction.GetDispatchOrderState(req) {
            @Override
            public void onResponse(AccompanyDispatchOrderStatRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                updateOrderInfo(response.tNotice, false);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.info(TAG, "query order fail");
            }
        };

        orderHttpFunction.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPresenterUid, orderHttpFunction);
    }

    /**
     * True while the next active notice should be emitted on mDispatchOrderNoticeNotify. It is
     * cleared after one emission and set again when the order ends or the channel is left.
     */
    public boolean dispatch = true;

    /**
     * Applies one notice under the lock. A notice whose lPid, iPublishTime and iTimestamp are all
     * 0 marks the invitation state as arrived but changes nothing else.
     */
    private synchronized void updateOrderInfo(@Nullable AccompanyRoomDispatchOrderNotice notice, boolean showToast) {
        if (notice == null) {
            return;
        }

        isOrderInvitationArrive = true;

        if (notice.lPid == 0 && notice.iPublishTime == 0 && notice.iTimestamp == 0) {
            KLog.info(TAG, "[Order] order never");
            return;
        }

        // Example: with oldVersion 5, a notice of version 3 is dropped, version 5 or 7 is taken,
        // and version 1 is taken and lowers oldVersion to 1.
        if (oldVersion > notice.iVersion && notice.iVersion != 1) {//version为1时不受旧版本限制
            return;
        }
        oldVersion = notice.iVersion;

        // Notices for a presenter other than the current room's are logged and ignored, though
        // they have already updated oldVersion.
        if (notice.lPid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
            KLog.info(TAG_DETAIL, "[OrderDetail] notice = %s", notice);

            OrderInvitationInfo info = notice.tInvitation;
            // An active order needs iStop of 0 and an invitation with a requirement. Each such
            // notice updates the invitation, but the notice subject only gets the first one after
            // a start or a reset.
            if (notice.iStop == 0 && info != null && info.tRequirement != null) {
                KLog.info(TAG, "[Order] order begin");
                mOrderInvitationInfoNotify.onNext(info);
                if (dispatch) {
                    mDispatchOrderNoticeNotify.onNext(notice);
                    dispatch = false;
                }
            } else {
                // The end event is decided before the sentinel is emitted, because afterwards
                // getOrderInvitationInfo would always return null. A stop while no order is held
                // only logs.
                if (getOrderInvitationInfo() != null) {
                    KLog.info(TAG, "[Order] order end");
                    ArkUtils.send(new AccompanyEvent.OrderInvitationStop());
                } else {
                    KLog.info(TAG, "[Order] order none");
                }
                mOrderInvitationInfoNotify.onNext(DEFAULT_INFO);
                mDispatchOrderNoticeNotify.onNext(DEFAULT_NOTICE);
                dispatch = true;
            }
            // The toast appears for begin and end notices alike. It appears only on the push path,
            // only for a user with dispatch privilege, and only when the message is non-empty.
            if (ServiceCenter2.getService(IAccompanyDispatchModule.class).hasDispatchOrderPrivilege() && showToast
                    && !TextUtils.isEmpty(notice.sMesasage)) {
                ToastUtil.showToast(notice.sMesasage);
            }
        } else {
            KLog.warn(TAG, "[Order] ignore notice without pid match");
        }
    }

    /**
     * Skill levels are joined with a bar: [A, B, C] gives A|B|C, and a single level gives just
     * that level. A null or empty list reports an empty string, and a null requirement reports
     * nothing.
     */
    private void reportAction(String event, AccompanyOrderRequirement tRequirement) {
        if (tRequirement == null) {
            return;
        }
        String skillLevel = "";
        List<String> vSkillLevel = tRequirement.vSkillLevel;
        if (vSkillLevel != null) {
            if (vSkillLevel.size() > 0) {
                StringBuilder builder = new StringBuilder();
                int i = 0;
                for (; i < vSkillLevel.size() - 1; i++) {
                    builder.append(ListUtils.get(vSkillLevel, i, ""));
                    builder.append("|");
                }
                builder.append(ListUtils.get(vSkillLevel, i, ""));
                skillLevel = builder.toString();
            }
        }
        OrderReportHelper.build(event)
                .withUid(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid())//用户uid
                .withTime(System.currentTimeMillis())//时间戳
                .withRoomId(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid())//主播房间号
                .withSkillName(tRequirement.sSkillName)//技能名称
                .withSkillLevel(skillLevel)//技能等级
                .withGender(tRequirement.iGender)//性别
                .withPriceRange(tRequirement.iMinPrice, tRequirement.iMaxPrice)//价格区间
                .withRemark(tRequirement.sRemark)//备注内容
                .report();
    }

    /**
     * Only a real invitation, not the sentinel, is reported as stopped.
     */
    private void reportStopDispatch() {
        OrderInvitationInfo info = mOrderInvitationInfoNotify.getValue();
        if (info != null && info != DEFAULT_INFO) {
            reportAction("Event/APPcustomer/Peiwan/StopPushOrderForm", info.tRequirement);
        }
    }

    private void reset() {
        KLog.info(TAG, "[Order] reset order while leave");
        // Leaving a channel clears order and privilege state, so the next room starts from the
        // sentinels and unqueried privilege. oldVersion is reset here as well.
        isOrderInvitationArrive = false;
        oldVersion = 0;
        mOrderInvitationInfoNotify.onNext(DEFAULT_INFO);

        // dispatch goes back to true so the first active notice in the next room reaches
        // mDispatchOrderNoticeNotify again.
        dispatch = true;
        mDispatchOrderNoticeNotify.onNext(DEFAULT_NOTICE);

        mHasPrivilege.reset();
        mQueryPrivilegeFinish.reset();
    }

}
