/*
 * Base class for every VIP list screen; it hosts the React Native page at RN_URL inside a scroll
 * container. Subclasses write one of the TYPE_* values under PARAM_ROOM_TYPE in initParams and may
 * swap the layout. Between onViewCreated and onDestroyView the fragment is registered on the
 * ArkUtils bus and its VipGroupManager is running. Each visible or invisible callback notifies the
 * optional OnVisibleChangedListener and joins or leaves the group. A loading fragment is added
 * only when the layout has a loading holder.
 */
package com.duowan.kiwi.viplist.impl.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.base.report.tool.IHuyaRefTracer;
import com.duowan.kiwi.api.rn.BaseRnScrollContainerFragment;
import com.duowan.kiwi.ranklist.api.listener.OnVisibleChangedListener;
import com.duowan.kiwi.viplist.api.frament.IVIPListFragment;
import com.duowan.kiwi.viplist.impl.R;
import com.duowan.kiwi.viplist.impl.module.IVipListView;
import com.dallevex.mtp.utils.Config;

import app.core.VipGroupManager;

@RefTag(name = "贵宾", type = 0)
public abstract class VIPListFragment extends BaseRnScrollContainerFragment implements IVIPListFragment, IHuyaRefTracer.RefLabel, IVipListView {

    /**
     * Query string returned by getRnUrl; it names the RN module and entry and sets a transparent
     * background.
     */
    public final static String RN_URL = "?hyaction=newrn&rnmodule=kiwi-VipList&rnentry=VipList&backGroundColor=#00000000";

    /**
     * Room type values stored under PARAM_ROOM_TYPE; each subclass writes exactly one of them in
     * initParams.
     */
    public static final int TYPE_GAME_PORTRAIT = 0;
    public static final int TYPE_GAME_LANDSCAPE = 1;
    public static final int TYPE_BEAUTY = 2;
    public static final int TYPE_STAR_LIVE = 3;
    public static final int TYPE_FM = 4;
    public static final int TYPE_IMMERSE = 5;
    public static final int TYPE_MUTILVIDEO = 6;

    /**
     * 房间类型参数的key，取值见 TYPE_*
     */
    public static final String PARAM_ROOM_TYPE = "roomType";

    public static final String TAG = "VIPListFragment";

    public OnVisibleChangedListener mVisibleChangedListener;

    /**
     * Started in onViewCreated and stopped in onDestroyView; the join and leave calls happen in
     * between, driven by visibility.
     */
    public VipGroupManager mGroupManager = new VipGroupManager();

    @Override
    public void addRnFragment() {
        // When the config flag key_rn_load_vip_empty_switch is true, the RN page is not added at
        // all. The flag defaults to false, so a missing value loads the page normally.
        boolean emptySwitch = Config.getInstance(BaseApp.gContext).getBoolean("key_rn_load_vip_empty_switch", false);
        if (!emptySwitch) {
            super.addRnFragment();
        }
    }

    @Nullable
    public Activity getActivity_2() {
        return super.getActivity();
    }

    @Override
    public String getRnUrl() {
        return RN_URL;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_vip_list;
    }

    /**
     * Overridden to return true by the landscape variant.
     */
    public boolean isLandscape() {
        return false;
    }

    private void registerActions() {
        ArkUtils.register(this);
    }

    private void unregisterActions() {
        ArkUtils.unregister(this);
    }

    private void updateVisibleChangedListener(boolean isVisible) {
        // The listener is optional, and without one only a debug log is written; group membership
        // still follows visibility either way.
        if (mVisibleChangedListener != null) {
            mVisibleChangedListener.onVisibleChanged(isVisible);
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "listener is null");
            }
        }
        if(isVisible) {
            mGroupManager.joinGroup();
        } else {
            mGroupManager.leaveGroup();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the group manager and leaves the bus before the base class tears the view down.
        mGroupManager.stop();
        unregisterActions();
        super.onDestroyView();
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        updateVisibleChangedListener(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerActions();
        mGroupManager.start();
        // Layouts without loading_holder get no loading fragment. commitAllowingStateLoss lets the
        // add proceed even after state has been saved, at the cost of losing it on restore.
        if (findViewById(R.id.loading_holder) != null) {
            getChildFragmentManager().beginTransaction().add(
                    R.id.loading_holder,
                    new VipLoadingFragment(),
                    "VIPVIPVIP"
            ).commitAllowingStateLoss();
        }
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        updateVisibleChangedListener(true);
    }

    @Override
    public Fragment getFragment() {
        // The fragment is its own IVIPListFragment, so callers get this instance.
        return this;
    }

    @Override
    public String getCRef() {
        // The ref path joins a fixed live-room prefix with the localized vip_list string.
        return "直播间/" + getString(R.string.vip_list);
    }

    @Override
    public void setOnVisibleListener(@Nullable OnVisibleChangedListener visibleChangedListener) {
        mVisibleChangedListener = visibleChangedListener;
    }
}
