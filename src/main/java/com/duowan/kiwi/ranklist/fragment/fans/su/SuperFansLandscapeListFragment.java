/*
 * Reuses the super-fans list, reporting the landscape channel page as its source.
 */
package com.duowan.kiwi.ranklist.fragment.fans.su;

/**
 * 超级粉丝页
 */
public class SuperFansLandscapeListFragment extends SuperFansListFragment {

    @Override
    public int isChildrenFrom() {
        return FROM_CHANNEL_PAGE_LANDSCAPE;
    }
}
