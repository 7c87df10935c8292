/*
 * Factory contract for the VIP and guest list screens. Each method builds a new screen variant and
 * returns it behind an interface, either a fragment wrapper or an INode, so callers never see the
 * concrete class.
 */
package com.duowan.kiwi.viplist.api;

import com.duowan.kiwi.ui.channelpage.unity.INode;
import com.duowan.kiwi.viplist.api.frament.IBeautyVipAndGuardListFragment;
import com.duowan.kiwi.viplist.api.frament.IFMVipListFragment;
import com.duowan.kiwi.viplist.api.frament.IImmerseVipRankListFragment;
import com.duowan.kiwi.viplist.api.frament.IMobileVipListFragment;
import com.duowan.kiwi.viplist.api.frament.IVIPListFragment;

/**
 * create VIPListFragment
 *
 */
public interface IVipListUI {
    IImmerseVipRankListFragment createImmerseVipRankListFragment();

    /**
     * 创建横屏VIP列表
     *
     */
    INode createLandscapeVIPListFragment();

    /**
     * 创建VIP列表
     *
     */
    IVIPListFragment createVIPListFragment();

    /**
     * 创建VIP列表,用于沉浸式
     *
     */
    IVIPListFragment createVIPListFragmentForImmerse(boolean isStarLive);

    /**
     * Returns the mobile variant, which adds an outside-click listener hook to the base fragment
     * contract.
     */
    IMobileVipListFragment createMobileVipListFragment();

    /**
     * 创建VIP列表,仅用于FM
     *
     */
    IFMVipListFragment createFMVipListFragment(boolean isAccompany);

    /**
     * 创建横屏贵宾列表
     */
    INode createLandscapeVIPRankList();

    IBeautyVipAndGuardListFragment createBeautyVipAndGuardFragment();
}
