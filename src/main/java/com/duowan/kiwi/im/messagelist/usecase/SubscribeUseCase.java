/*
 * Tracks the session whose anchor subscription is in flight and turns subscribe results posted on
 * the event bus into UI feedback through the hub. subscribe stores the session before it sends the
 * request, so the main-thread handlers can drop results meant for other uids. Each result that is
 * handled clears the stored session.
 */
package com.duowan.kiwi.im.messagelist.usecase;

import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.common.base.presenter.BaseUseCase;
import com.duowan.kiwi.im.api.IImModel;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

public class SubscribeUseCase extends BaseUseCase<IMessageListUseCaseHub> {

    public static final String TAG = "SubscribeUseCase";
    @Nullable
    public IImModel.MsgSession mMsgSession;

    public SubscribeUseCase(IMessageListUseCaseHub useCaseHub) {
        super(useCaseHub);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeFail(SubscribeCallback.SubscribeAnchorFail event) {
        // A result for another uid is ignored and the pending session is kept, e.g. pending id 100
        // and event uid 200; with no pending session this check is skipped and the event is
        // handled.
        if ((null != mMsgSession && event.mUid != mMsgSession.getMsgSessionId())) {
            KLog.error(TAG, "[onSubscribeFail] session uid = %d, responseId = %d",
                    mMsgSession.getMsgSessionId(), event.mUid);
            return;
        }
        // A toast is shown only if a request from this use case was pending and the screen is
        // visible; an empty error message falls back to the generic failure string.
        if (mMsgSession != null && mUseCaseHub.isVisibleToUser()) {
            if (FP.empty(event.mErrMsg)) {
                ToastUtil.showToastResId(R.string.subscribe_failure);
            } else {
                ToastUtil.showToast(event.mErrMsg);
            }
        }
        mMsgSession = null;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeSuccess(SubscribeCallback.SubscribeAnchorSuccess event) {
        if (mMsgSession != null && event.mUid != mMsgSession.getMsgSessionId()) {
            KLog.error(TAG, "[onSubscribeSuccess] session uid = %s, responseId = %s",
                    mMsgSession.getMsgSessionId(), event.mUid);
            return;
        }

        // Also reached when no session is pending, so in that case the hub is notified of any
        // success event.
        mUseCaseHub.notifySubscribeSuccess();
        mMsgSession = null;
    }

    public void subscribe(IImModel.MsgSession msgSession) {
        // Set before the request so that even a quick callback can match it.
        mMsgSession = msgSession;
        ISubscribeComponent subscribeComponent = ServiceCenter2.getService(ISubscribeComponent.class);
        subscribeComponent.getSubscribeModule().subscribeWithUid(msgSession.getMsgSessionId(), "", null);
    }
}
