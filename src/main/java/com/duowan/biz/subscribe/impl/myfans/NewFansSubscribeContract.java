/*
 * Links the new-fans presenter and its view. The presenter reports the new-fans count and starts
 * queries; the view gets uid lists or hide-loading calls, each carrying the refresh type of the
 * request.
 */
package com.duowan.biz.subscribe.impl.myfans;

import com.duowan.biz.ui.PullFragment;
import com.duowan.kiwi.common.mvpbase.BaseView;
import com.duowan.kiwi.common.mvpbase.SkeletalPresenter;

import java.util.List;

public interface NewFansSubscribeContract {
    abstract class NewFansSubscribePresenter extends SkeletalPresenter<View> {
        abstract public int getNewFansNumber();
        abstract public void queryNewFansList(long uid, boolean isRefresh, PullFragment.RefreshType event);
    }
    public interface View extends BaseView {
        void refreshNewFansList(List<Long> uids, PullFragment.RefreshType event);
        void hideLoadingByQueryNewFansList(PullFragment.RefreshType event);
    }
}
