/*
 * FM-room variant of the mobile VIP list contract, adding a visibility query.
 */
package com.duowan.kiwi.viplist.api.frament;

/**
 *
 * @see IMobileVipListFragment
 */
public interface IFMVipListFragment extends IMobileVipListFragment {

    /**
     * This shadows IMobileVipListFragment.TAG, so which value is read depends on the interface the
     * name is reached through.
     */
    String TAG = "FMVipListFragment";

    boolean isVisible();

}
