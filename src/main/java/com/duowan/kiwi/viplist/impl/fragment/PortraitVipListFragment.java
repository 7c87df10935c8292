/*
 * Game-room portrait VIP list using TYPE_GAME_PORTRAIT and the vip_list string as its ref label.
 * While it is visible, rotating to portrait joins the VIP group and rotating to any other
 * orientation leaves it.
 */
package com.duowan.kiwi.viplist.impl.fragment;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.duowan.kiwi.viplist.impl.R;

public class PortraitVipListFragment extends VIPListFragment {

    @Override
    public void initParams(@NonNull Bundle bundle) {
        bundle.putInt(PARAM_ROOM_TYPE, TYPE_GAME_PORTRAIT);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When the list is not visible, group membership is left to the visibility callbacks in
        // the base class.
        if (isVisibleToUser()) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                mGroupManager.joinGroup();
            } else {
                mGroupManager.leaveGroup();
            }
        }
    }

    @Override
    public String getCRefLabel() {
        return getString(R.string.vip_list);
    }
}
