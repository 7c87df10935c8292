package com.duowan.kiwi.viplist.api.frament;

import androidx.fragment.app.Fragment;

import com.duowan.kiwi.ranklist.api.listener.OnVisibleChangedListener;

/**
 * VIPList
 */
public interface IVIPListFragment {

    /**
     *
     * @return
     * VIPListFragment is RNScrollContainerFragment, it's fragment
     */
    Fragment getFragment();

    /**
     * set the listener of {@link OnVisibleChangedListener}
     */
    void setOnVisibleListener(OnVisibleChangedListener visibleChangedListener);
}
