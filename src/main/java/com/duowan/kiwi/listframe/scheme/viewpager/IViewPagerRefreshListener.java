package com.duowan.kiwi.listframe.scheme.viewpager;

import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.feature.RefreshFeature;

/**
 * A page of a pager whose pages share one refresh feature: the page in focus is handed the
 * feature, and gives it up when another page takes the focus.
 */
public interface IViewPagerRefreshListener {

    void setRefreshFeature(RefreshFeature refreshFeature);

    void onPageFocusAcquire();

    void onPageFocusLose();

    void startRefresh(RefreshListener.RefreshMode refreshMode, RefreshListener.RefreshOrigin refreshOrigin);
}
