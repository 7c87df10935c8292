/*
 * Pairs a view that redraws a subscribe button and may show a prompt after subscribing with an
 * abstract presenter over that view, built on SkeletalPresenter, whose one operation subscribes to
 * a user by uid.
 */
package com.duowan.biz.subscribe.impl.myfans;

import com.duowan.kiwi.common.mvpbase.BaseView;
import com.duowan.kiwi.common.mvpbase.SkeletalPresenter;

public interface FansSubscribeContract {

    interface View extends BaseView {

        /**
         * 刷新订阅按钮
         */
        void refreshViewBySubscribe(boolean isSubscribed, long uid);

        /**
         * 关注成功后，如果是主播关注则需要弹窗提示
         */
        void showNotifyDialogAfterSubscribeSuccess(long uid);

    }

    abstract class SubScribePresenter extends SkeletalPresenter<View> {
        /**
         * 关注用户
         *
         * @param uid  用户id
         */
        public abstract void subscribe(final long uid);
    }
}
