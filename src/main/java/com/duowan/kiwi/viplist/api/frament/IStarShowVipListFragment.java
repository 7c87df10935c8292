/*
 * Marks the star-show VIP list fragment type and supplies its tag string.
 */
package com.duowan.kiwi.viplist.api.frament;

public interface IStarShowVipListFragment extends IVIPListFragment {
    String TAG = "StarShowVipListFragment";
}
