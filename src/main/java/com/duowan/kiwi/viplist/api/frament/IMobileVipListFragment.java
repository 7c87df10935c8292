/*
 * Extends the VIP list fragment contract with a hook that is called on taps outside the list.
 */
package com.duowan.kiwi.viplist.api.frament;

import com.duowan.kiwi.viplist.api.listener.OnMobileVipListListener;

/**
 *
 * @see IVIPListFragment
 */
public interface IMobileVipListFragment extends IVIPListFragment {

    String TAG = "MobileVipListFragment";

    void setOnMobileVipListListener(OnMobileVipListListener listener) ;
}
