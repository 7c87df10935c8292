package com.duowan.biz.subscribe.impl.mysubscribe;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.duowan.kiwi.common.mvpbase.BaseView;
import com.duowan.kiwi.common.mvpbase.SkeletalPresenter;

import java.util.List;

/**
 * Contract between the subscription list page and the presenter that loads and changes a user's
 * subscriptions.
 */
public interface MySubscribeContract {

    /**
     * 空列表的原因
     */
    enum EmptyReason {
        None,
        NoPrivilege,
        UnknownError
    }

    interface View extends BaseView {

        long getOwnerUid();

        boolean isEmpty();

        void updateData(@NonNull List<?> data);

        void subscribeSuccess();

        void subscribeFail(String msg, int code);

        void unSubscribeSuccess(@NonNull List<?> data);

        void unSubscribeFail();

        void showRequestNotifyDialog(String presenterName);

        void showEmpty(EmptyReason reason);

        void onLogoutFinish();

        void onLoginSuccess();

        void postScrollToTop();

        void setStickyEnable(boolean isEnable);
    }

    abstract class Presenter extends SkeletalPresenter<View> {

        public abstract void doSubscribe(long uid);

        public abstract void cancelSubscribe(Activity activity, long uid, boolean isShowDialog);

        /**
         * 拉取 uid 的订阅列表，isReset 为 true 时从头拉取
         */
        public abstract void refreshData(long uid, boolean isReset);

        /**
         * 使用预拉取的订阅列表（如有）刷新
         */
        public abstract void refreshUsePreFetchData();

        public abstract void reportOnCancelRegClick();

        public abstract void reportOnItemClick(int position);
    }
}
