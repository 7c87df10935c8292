/*
 * Base presenter for a subscription list. User actions (subscribe, cancel, refresh) are forwarded
 * to subscription services looked up through ServiceCenter2, and the results come back as
 * event-bus events handled on the main thread. List results become Reg entries handed to the
 * subclass through setupData, or the view is shown empty. Subscribe and unsubscribe outcomes go to
 * the abstract onAnchorSubscribed and onAnchorUnsubscribed hooks, which can use findRegByUid and
 * the commonOn helpers to update one entry in place and notify mView. Logout calls
 * clearSubscribeData.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.SubscriberStat;
import com.duowan.ark.util.KLog;
import com.duowan.biz.subscribe.impl.mysubscribe.MySubscribeContract;
import com.duowan.extension.Reg;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public abstract class MySubscribePresenterBase extends MySubscribeContract.Presenter {

    /**
     * Interface
     */

    public abstract void clearSubscribeData();

    public abstract void onAnchorSubscribed(long uid, int newRelation);

    public abstract void onAnchorUnsubscribed(long uid, int newRelation);

    /**
     * Impl
     */

    @Override
    public void doSubscribe(long uid) {
        // The outcome does not come back from this call. It arrives later as a
        // SubscribeAnchorSuccess or SubscribeAnchorFail event, handled below.
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().subscribeWithUid(uid,"",null);
    }

    @Override
    public void cancelSubscribe(Activity activity, long uid, boolean isShowDialog) {
        ServiceCenter2.getService(ISubscribeBaseModule.class).unSubscribeOrShowAlert(activity, uid, isShowDialog);
    }

    @Override
    public void refreshData(long currentPageNo, boolean isReset) {
        // The page of data arrives asynchronously through getSubscribeSuccess or
        // onMySubscribeFail.
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().getMySubscribeInfoList(currentPageNo, isReset);
    }

    @Override
    public void refreshUsePreFetchData() {
        List<SubscriberStat> mPreFetchSub = ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().getPreFetchSubscribeList();
        // Goes through the same path as a fetched list, so an empty prefetch shows the empty
        // state.
        flashDataToView(mPreFetchSub);
    }

    private void flashDataToView(List<SubscriberStat> subscriberStatList) {
        // An empty list shows EmptyReason.None and calls the onDataEmpty hook. Otherwise each
        // SubscriberStat is wrapped one-to-one in a Reg, in the original order, before setupData.
        if (FP.empty(subscriberStatList)) {
            mView.showEmpty(MySubscribeContract.EmptyReason.None);
            onDataEmpty();
        } else {
            List<Reg> regList = new ArrayList<>();
            for (SubscriberStat mSubscriberStat : subscriberStatList) {
                ListUtils.add(regList, new Reg(mSubscriberStat));
            }
            setupData(regList);
        }
    }

    public abstract void setupData(@NonNull List<Reg> allRegs);

    @Nullable
    @SuppressLint("AvoidExMethodDefaultNull")
    public Reg findRegByUid(List<Reg> allRegs, long uid) {
        // Linear scan that returns the first Reg whose uid matches. Null entries are skipped, and
        // null is returned when the list is empty or nothing matches.
        if (FP.empty(allRegs)) {
            return null;
        }
        int count = allRegs.size();
        for (int i = 0; i < count; ++i) {
            Reg r = ListUtils.get(allRegs, i, null);
            if (r != null && r.uid == uid) {
                return r;
            }
        }
        return null;
    }

    /**
     * Changes the Reg in place, so the list already given to setupData sees the new state without
     * being rebuilt. Each call adds exactly one to subscribedCount.
     */
    public void updateRegOnSubscribeSuccess(@NonNull Reg reg, int newRelation) {
        reg.bSubscribedTo = true;
        reg.subscribedCount++;
        reg.relation = newRelation;
    }

    public void updateRegOnUnsubscribeSuccess(@NonNull Reg reg, int newRelation) {
        reg.bSubscribedTo = false;
        reg.subscribedCount--;
        reg.relation = newRelation;
    }

    /**
     * mView.subscribeSuccess is called even when no entry matches the uid.
     */
    public void commonOnSubscribeSuccess(@NonNull List<Reg> allRegs, long uid, int relation) {
        Reg reg = findRegByUid(allRegs, uid);
        if (reg != null) {
            updateRegOnSubscribeSuccess(reg, relation);
        }
        mView.subscribeSuccess();
    }

    /**
     * When no entry matches, this only logs a warning and returns, so the view is not told. When
     * one matches, the view gets the whole updated list.
     */
    public void commonOnUnsubscribeSuccess(@NonNull List<Reg> allRegs, long uid, int relation) {
        Reg reg = findRegByUid(allRegs, uid);
        if (reg != null) {
            updateRegOnUnsubscribeSuccess(reg, relation);
        } else {
            KLog.warn("commonOnUnsubscribeSuccess", "findRegByUid %d return null", uid);
            return;
        }
        mView.unSubscribeSuccess(allRegs);
    }

    /**
     * Empty hook called when the list to show is empty; subclasses may override it.
     */
    public void onDataEmpty() {

    }

    /**
     * Callbacks
     */

    // 关注数据
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getSubscribeSuccess(SubscribeCallback.GetSubscribeToPresenterExListSuccess successEvent) {
        // Ignores list results whose owner uid differs from the view's owner uid.
        if (successEvent.mOwnerUid != mView.getOwnerUid()) {
            return;
        }
        flashDataToView(successEvent.mMySubscribe);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMySubscribeFail(SubscribeCallback.GetSubscribeToPresenterExListFail failEvent) {
        if (failEvent.mOwnerUid != mView.getOwnerUid()) {
            return;
        }
        // The error state is shown only when the view holds no data, so a failed refresh keeps the
        // items already on screen. Mapping: hasPrivilege true gives UnknownError, false gives
        // NoPrivilege.
        if (mView.isEmpty()) {
            mView.showEmpty(failEvent.hasPrivilege ? MySubscribeContract.EmptyReason.UnknownError : MySubscribeContract.EmptyReason.NoPrivilege);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeSuccess(final SubscribeCallback.SubscribeAnchorSuccess event) {
        try {
            // If the uid cannot be read as a long, the NumberFormatException is logged and the
            // event is dropped without calling the hook.
            long mUid = Long.valueOf(event.mUid);
            onAnchorSubscribed(mUid, event.mNewRelation);
        } catch (NumberFormatException e) {
            KLog.error(this, "wrong uid:%s, %s", event.mUid, e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeFail(final SubscribeCallback.SubscribeAnchorFail event) {
        mView.subscribeFail(event.mErrMsg, event.mErrCode);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUnSubscribeSuccess(final SubscribeCallback.UnSubscribeAnchorSuccess event) {
        KLog.info(this, "onUnSubscribeSuccess");
        // The unsubscribe event's uid is passed straight to the hook, with no parsing step.
        onAnchorUnsubscribed(event.mUid, event.mNewRelation);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUnSubscribeFail(final SubscribeCallback.UnSubscribeAnchorFail event) {
        mView.unSubscribeFail();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginSuccess(LoginResult loginResult) {
        mView.onLoginSuccess();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogout(EventLogin.LoginOut loginOutEvent) {
        // Login only informs the view; logout clears data through the subclass hook.
        clearSubscribeData();
    }
}
