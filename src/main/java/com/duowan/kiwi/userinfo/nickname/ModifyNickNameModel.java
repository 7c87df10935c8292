/*
 * Connects the nickname presenter to backend services. Request methods forward to IUserInfoModule
 * or IHyVideoAdModule, and results return as bus events that the @Subscribe methods pass on to
 * mPresenter. onCreate must run before results are expected, because it registers with the bus,
 * and onDestroy unregisters and drops any pending ad observer. mUserNickStatusRsp caches the
 * latest nickname status. It is replaced by status events and by refreshNickStatus, which calls
 * the wup function directly and updates the cache without telling the presenter.
 */
package com.duowan.kiwi.userinfo.nickname;

import androidx.annotation.NonNull;

import com.duowan.HUYA.UserNickStatusReq;
import com.duowan.HUYA.UserNickStatusRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.videoad.api.IHyVideoAdModule;
import com.duowan.biz.videoad.api.event.VideoAdEvent;
import com.duowan.biz.wup.huyauserui.KiwiUserUiWupFunction;
import com.duowan.kiwi.common.event.Event_Web.WebQuitEvent2;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.EventUserInfo;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.data.exception.DataException;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

public class ModifyNickNameModel {

    public static final String TAG = ModifyNickNameModel.class.getSimpleName();
    public final static int PAYMENT_TYPE_GOLDEN  = 1; // 1为金币，2为银虎牙币
    public final static int PAYMENT_TYPE_SILVER  = 2; // 1为金币，2为银虎牙币
    public final static int PAYMENT_TYPE_CARD = 4;
    public ModifyNickNamePresenter mPresenter;
    /**
     * Starts as an empty response rather than null, so reads made before any status arrives get
     * default fields.
     */
    public UserNickStatusRsp mUserNickStatusRsp = new UserNickStatusRsp();
    public final static int USER_STATUS_NOT_BIND_PHONE = 0;
    public final static int USER_STATUS_BOUND_PHONE = 1;
    /**
     * onAuditUserNick compares the event's legality value against AUDIT_USER_NICK_LEGAL.
     */
    public final static int AUDIT_USER_NICK_LEGAL = 0;
    public final static int AUDIT_USER_NICK_ILLEGAL = 1;

    public ModifyNickNameModel(ModifyNickNamePresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * The result arrives as an AuditUserNickEvent in onAuditUserNick.
     */
    public void auditUserNick(@NonNull String nickName) {
        ServiceCenter2.getService(IUserInfoModule.class).auditUserNick(nickName);
    }

    /**
     * Kept so onDestroy can unsubscribe it. Each getAdTask call replaces the reference, so an
     * earlier observer that is still subscribed can no longer be reached here.
     */
    public DependencyProperty.Observer<VideoAdEvent.GetAdTaskResult> mTaskObserver;

    public void getAdTask() {
        // Under the Pitaya flag no ad is requested, and onDestroy skips unsubscribing under the
        // same flag.
        if (AppConstant.getPitaya()) {
            return;
        }
        mTaskObserver = new DependencyProperty.Observer<VideoAdEvent.GetAdTaskResult>() {
            @Override
            public void onPropChange(final VideoAdEvent.GetAdTaskResult event) {
                // A null result, or one for any other business value, is ignored and the observer
                // stays subscribed.
                if (event != null && event.iBusiness == 4) {
                    // The presenter is called on the main thread, whatever thread onPropChange
                    // runs on.
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.onAdTaskResponse(event.mAdTask);
                        }
                    });
                    // Unsubscribes after the first result for business 4, so each request is
                    // answered at most once.
                    ServiceCenter2.getService(IHyVideoAdModule.class).unSubscribeAdTask(this);
                }
            }
        };
        // The observer subscribes before the request, so a result delivered straight away is not
        // missed.
        ServiceCenter2.getService(IHyVideoAdModule.class).subscribeAdTask(mTaskObserver);
        ServiceCenter2.getService(IHyVideoAdModule.class).requestAdTask(4, "1", 0, 0);
    }

    public void getNickStatus() {
        KLog.info(TAG, "getNickStatus");
        ServiceCenter2.getService(IUserInfoModule.class).getUserNickStatus();
    }

    @NonNull
    public UserNickStatusRsp getUserNickData() {
        return mUserNickStatusRsp;
    }

    public void modifyNickName(@NonNull String nickName, int payType) {
        ServiceCenter2.getService(IUserInfoModule.class).modifyNickNameNotFree(nickName, "", payType);
    }

    public void modifyNickNameSecond(@NonNull String nickName, int payType) {
        ServiceCenter2.getService(IUserInfoModule.class).modifyNickNameSecond(nickName, payType);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAdAwardResult(VideoAdEvent.AdAwardResult event) {
        KLog.info(TAG, "onAdAwardResult sTaskId:%s isSuccess:%s", event.sTaskId, event.isSuccess);
        // Only a successful award resets the presenter's status data. A failure is only logged.
        if (event.isSuccess) {
            mPresenter.resetUserNickStatusData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAuditUserNick(EventUserInfo.AuditUserNickEvent event) {
        KLog.info(TAG, "onAuditUserNick,is success:" + event.isSuccess() + ",is legal:" + event.getIsLegal() + ",message:" + event.getMessage());
        // Legality counts only on success. A failed call and an illegal name both reach the fail
        // path with the event's message.
        if (event.isSuccess() &&  event.getIsLegal() == AUDIT_USER_NICK_LEGAL) {
            mPresenter.onAuditUserNickNameSuccess();
        } else {
            mPresenter.onAuditUserNickNameFail(event.getMessage());
        }
    }

    public void onCreate() {
        KLog.info(TAG, "ModifyNickNameModel onCreate");
        // Without this registration none of the @Subscribe handlers here receive events.
        ArkUtils.register(this);
    }

    public void onDestroy() {
        KLog.info(TAG, "ModifyNickNameModel onDestroy");
        ArkUtils.unregister(this);
        // Unregistering from the bus happens first, and the ad observer is dropped only outside
        // Pitaya, matching getAdTask.
        if (AppConstant.getPitaya()) {
            return;
        }
        if (mTaskObserver != null) {
            ServiceCenter2.getService(IHyVideoAdModule.class).unSubscribeAdTask(mTaskObserver);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetNickStatus(EventUserInfo.GetNickStatusEvent event) {
        KLog.info(TAG, "onGetNickStatus,is success:" + event.isSuccess());
        KLog.info(TAG, "onGetNickStatus,respon data:" + event.getResponse());
        // Stored even on failure when present, so getUserNickData may return a failed response.
        if (event.getResponse() != null) {
            mUserNickStatusRsp = event.getResponse();
        }
        // The presenter is told based on isSuccess alone. On success it receives the event's
        // response directly, not the cached field.
        if (event.isSuccess()) {
            mPresenter.onGetUserStatusSuccess(event.getResponse());
        } else {
            mPresenter.onGetUserStatusFailed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onModifyUserNick(EventUserInfo.ModifyUserNick event) {
        KLog.info(TAG, "onModifyUserNick,is success:" + event.isSuccess() + ",message:" + event.getMessage() + ",url:" + event.getVerifyUrl());
        // Both modify events are routed the same way, to the same presenter methods.
        if (event.isSuccess()) {
            mPresenter.onModifyNickNameSuccess(event.getMessage(), event.getVerifyUrl());
        } else {
            mPresenter.onModifyNickNameFail(event.getMessage(), event.getVerifyUrl());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onModifyUserNickWithCode(EventUserInfo.ModifyUserNickWithCode event) {
        KLog.info(TAG, "onModifyUserNickWithCode, is success:" + event.isSuccess());
        if (event.isSuccess()) {
            mPresenter.onModifyNickNameSuccess(event.getMessage(), event.getVerifyUrl());
        } else {
            mPresenter.onModifyNickNameFail(event.getMessage(), event.getVerifyUrl());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onWebQuit(WebQuitEvent2 event) {
        KLog.info(TAG, "onWebQuit,event:" + event);
        // Any WebQuitEvent2 counts as a verification success. The event's contents are not
        // checked.
        mPresenter.onNickVerifySuccess();
    }

    /**
     * Skips IUserInfoModule and the bus. Responses from cache are stored too, and on error the
     * cache is left as it was.
     */
    public void refreshNickStatus() {
        KLog.info(TAG, "refreshNickStatus");
        UserNickStatusReq req = new UserNickStatusReq();
        new KiwiUserUiWupFunction.GetUserNickStatus(req) {
            @Override
            public void onResponse(UserNickStatusRsp data, boolean isFromCache) {
                super.onResponse(data, isFromCache);
                mUserNickStatusRsp = data;
                KLog.info(TAG, "refreshNickStatus success");
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
                KLog.error(TAG, "refreshNickStatus error");
            }

        }.execute();
    }
}
