/*
 * Single callback for dismissing the mobile VIP list, given the view involved.
 */
package com.duowan.kiwi.viplist.api.listener;

import android.view.View;

public interface OnMobileVipListListener {
    void onOutSideClick(View v);
}
