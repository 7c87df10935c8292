package com.duowan.biz.subscribe.impl.myfans;

import androidx.annotation.NonNull;

import com.duowan.kiwi.common.mvpbase.BaseView;
import com.duowan.kiwi.common.mvpbase.SkeletalPresenter;

import java.util.List;

/**
 * Contract between the fans list page and the presenter that loads a user's fans page by page.
 */
public interface MyFansContract {

    interface View extends BaseView {

        /**
         * 用第 index 页的数据刷新列表，第 0 页替换原有数据
         */
        void updateData(@NonNull List<?> list, int index);

        /**
         * 第 page 页的数据，从 position 起刷新，append 为 true 时追加在已有数据之后
         */
        void updateData(@NonNull List<?> list, int page, int position, boolean append);

        void setIncreaseable(boolean hasMore);

        boolean isAdapterEmpty();

        void showEmpty();

        /**
         * 对方未公开粉丝列表
         */
        void showNoPrivacy();

        void hideLoadingByGetFans();
    }

    abstract class Presenter extends SkeletalPresenter<View> {

        /**
         * 使用预拉取的粉丝列表（如有）作为第一页
         */
        public abstract void preFetchData();

        /**
         * 拉取 uid 的粉丝列表
         *
         * @param uid   用户id
         * @param index 页码，0 为第一页
         */
        public abstract void refreshData(long uid, int index);
    }
}
