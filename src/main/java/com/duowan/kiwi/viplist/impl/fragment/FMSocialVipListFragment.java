/*
 * Mobile VIP list for FM social rooms. It overrides only the arguments, always writing TYPE_FM
 * instead of the parent's live-info lookup.
 */
package com.duowan.kiwi.viplist.impl.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.duowan.kiwi.viplist.api.frament.IFMVipListFragment;

public class FMSocialVipListFragment extends MobileVipListFragment implements IFMVipListFragment {

    @Override
    public void initParams(@NonNull Bundle bundle) {
        bundle.putInt(PARAM_ROOM_TYPE, TYPE_FM);
    }

}
