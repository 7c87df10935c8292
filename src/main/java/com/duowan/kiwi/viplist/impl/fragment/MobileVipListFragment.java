/*
 * Portrait VIP list for mobile rooms. It chooses the room type from the current live info. Between
 * onViewCreated and onDestroyView it is registered on the ArkUtils event bus. Clicks on its root
 * view and HideVipListEvent broadcasts are both forwarded to the single OnMobileVipListListener,
 * and both are ignored while no listener is set.
 */
package com.duowan.kiwi.viplist.impl.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.viplist.api.event.VipListEvent;
import com.duowan.kiwi.viplist.api.frament.IMobileVipListFragment;
import com.duowan.kiwi.viplist.api.listener.OnMobileVipListListener;
import com.duowan.kiwi.viplist.impl.R;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

public class MobileVipListFragment extends VIPListFragment implements IMobileVipListFragment {

    /**
     * Single listener slot: a new listener replaces the old one, and null turns off the
     * forwarding.
     */
    public OnMobileVipListListener mListener;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_vip_list_portrait_for_mobile;
    }

    @Override
    public int getMessageLifeCycle() {
        return 5;
    }

    @Override
    public void initParams(@NonNull Bundle bundle) {
        // Link-video rooms get TYPE_MUTILVIDEO and all other rooms get TYPE_BEAUTY. The live info
        // is looked up each time initParams runs.
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLinkVideoLiveRoom()) {
            bundle.putInt(PARAM_ROOM_TYPE, TYPE_MUTILVIDEO);
        } else {
            bundle.putInt(PARAM_ROOM_TYPE, TYPE_BEAUTY);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ArkUtils.unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any click that reaches the root view itself is treated as an outside click.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVipOutSideContainerClick(v);
            }
        });

        // Registration is what lets onHideViewList receive HideVipListEvent on the main thread.
        ArkUtils.register(this);

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onHideViewList(VipListEvent.HideVipListEvent hideEvent) {
        View v = getView();
        // The view check drops events that arrive when there is no view, because the listener must
        // be given one.
        if (mListener != null && v != null) {
            mListener.onOutSideClick(v);
        }
    }

    public void onVipOutSideContainerClick(View v) {
        if (mListener != null) {
            mListener.onOutSideClick(v);
        }
    }
    @Override
    public void setOnMobileVipListListener(OnMobileVipListListener listener) {
      mListener = listener;
    }
}
