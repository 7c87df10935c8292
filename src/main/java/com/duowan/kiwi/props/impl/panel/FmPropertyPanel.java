/*
 * Builds the FM live style portrait property panel, which hosts an optional header supplied by a
 * header listener. The factory methods put the target uid, the style value and optional tab params
 * into the fragment arguments. onViewCreated reads the uid back, asks the listener for the header,
 * adds it to the gp_header_fm frame, attaches it and registers for selection callbacks. Later
 * lifecycle and touch hooks forward to the header only when it is non-null. getReceiver prefers
 * the header's current anchor over the parent's receiver. The listener must be set through
 * addHeaderListener before the view is created, or the header is never added to the layout.
 */
package com.duowan.kiwi.props.impl.panel;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.props.api.PropItemFrame;
import com.duowan.kiwi.props.api.bean.PropAnchors;
import com.duowan.kiwi.props.api.bean.PropOpenParams;
import com.duowan.kiwi.props.api.fragment.api.FmSelectionHeader;
import com.duowan.kiwi.props.api.fragment.api.IAnchorInfo;
import com.duowan.kiwi.props.api.fragment.api.IHeaderAction;
import com.duowan.kiwi.props.api.fragment.api.IPropertyFragmentAction;
import com.duowan.kiwi.props.api.fragment.api.OnSelectionCallback;
import com.duowan.kiwi.usercard.api.event.UserCardEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

public class FmPropertyPanel extends PropertyPortraitPanel implements OnSelectionCallback {
    /**
     * Argument key for the uid that the header's onAttach receives; onViewCreated reads it back
     * with 0 as the fallback.
     */
    public static final String KEY_TARGET_UID = "target_uid";
    /**
     * Fallback for the dynamic config switch, so the week star entry stays off when the key is
     * absent.
     */
    public static final boolean DEFAULT_SHOW_WEEK_STAR_SWITCHER = false;

    /**
     * Stores the target uid and the FM live style value in the arguments bundle; the uid is read
     * back in onViewCreated.
     */
    public static FmPropertyPanel getInstance(long targetUid) {
        FmPropertyPanel panel = new FmPropertyPanel();
        Bundle args = new Bundle();
        args.putLong(KEY_TARGET_UID, targetUid);
        args.putInt("style_value_on_create", PropItemFrame.Style.FM_LIVE.getValue());
        panel.setArguments(args);
        return panel;
    }

    /**
     * Same as the single-argument factory, but it also stores the given open params under
     * select_tab_params.
     */
    public static FmPropertyPanel getInstance(long targetUid, PropOpenParams params) {
        FmPropertyPanel panel = new FmPropertyPanel();
        Bundle args = new Bundle();
        args.putLong(KEY_TARGET_UID, targetUid);
        args.putInt("style_value_on_create", PropItemFrame.Style.FM_LIVE.getValue());
        args.putParcelable("select_tab_params", params);
        panel.setArguments(args);
        return panel;
    }

    /**
     * The header is fetched from this listener in onViewCreated, onFragmentShow and onDestroyView,
     * so without a listener no header is ever added.
     */
    public IPropertyFragmentAction.IHeaderListener mListener;
    /**
     * Null until a listener supplies one, and every forwarding method checks it first.
     */
    public IHeaderAction mHeader;

    @Override
    public void addHeaderListener(IPropertyFragmentAction.IHeaderListener headerListener) {
        // Only stores the listener. It has to happen before onViewCreated, because that is the
        // only place the header is added to the layout.
        mListener = headerListener;
    }

    @Override
    public void onFragmentHide(boolean animated) {
        super.onFragmentHide(animated);
        if (mHeader != null) {
            mHeader.onViewHidden();
        }
    }

    public void setTargetUid(long uid) {
        if (mHeader != null) {
            mHeader.setTargetUid(uid);
        }
    }

    @Override
    public int getItemHeight() {
        return getResources().getDimensionPixelSize(R.dimen.hb);
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        if (mListener != null) {
            // The header is fetched again on each show, so a header the listener has swapped in
            // since view creation is the one that gets onViewVisible.
            mHeader = mListener.getHeaderAction();
        }
        if (mHeader != null) {
            mHeader.onViewVisible();
        }
    }

    @Override
    public void onItemShown() {
        super.onItemShown();
        if (mHeader != null) {
            // The header is told about the position change only after the parent's item handling
            // has run.
            mHeader.onPositionChange();
        }
    }

    @Override
    public void removeSuperFansHeader() {
        super.removeSuperFansHeader();
        if (mHeader != null) {
            mHeader.onPositionChange();
        }
    }

    @Override
    public void onAnchorChanged(@Nullable IAnchorInfo selected, @Nullable IAnchorInfo pre) {
        // Both anchors are ignored and only the parent is notified; the newly selected anchor is
        // read from the header in getReceiver.
        onPropAnchorsChange();
    }

    @Override
    public PropAnchors getReceiver() {
        // Falls back to the parent's receiver when there is no header or when the header has no
        // current anchor.
        PropAnchors anchorInfo = mHeader != null ? mHeader.getCurAnchorInfo() : null;
        return anchorInfo == null ? super.getReceiver() : anchorInfo;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showPresenterCard(UserCardEvent.ShowPresenterCard event) {
        // INVISIBLE rather than GONE keeps the panel's layout space while the presenter card is
        // shown.
        getView().setVisibility(View.INVISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void hidePresenterCard(UserCardEvent.HidePresenterCard event) {
        getView().setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDynamicConfig(IDynamicConfigResult result) {
        // A null result is ignored. The result's contents are never read; the switch is looked up
        // again from the config module.
        if (result == null) {
            return;
        }
        //默认关闭周星入口按钮
        boolean showWeekStarEnter = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_fm_week_star_enter_switcher", DEFAULT_SHOW_WEEK_STAR_SWITCHER);
        setWeekStarEnable(showWeekStarEnter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        disableSupportTips();
        //默认关闭周星入口按钮
        boolean showWeekStarEnter = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_fm_week_star_enter_switcher", DEFAULT_SHOW_WEEK_STAR_SWITCHER);
        // Applies the switch once at creation, and onDynamicConfig reapplies it whenever a config
        // result arrives.
        setWeekStarEnable(showWeekStarEnter);

        Bundle arguments = getArguments();
        // Stays 0 when the panel was created without arguments.
        long targetUid = 0;
        if (arguments != null) {
            targetUid = arguments.getLong(KEY_TARGET_UID, 0);
        }
        if (mListener != null) {
            //gift panel add header part.
            FrameLayout fmHead = (FrameLayout) findViewById(R.id.gp_header_fm);
            mHeader = mListener.getHeaderAction();
            if (mHeader != null) {
                // The header is placed in the frame before onAttach receives the uid, and only
                // then is the gift panel open event broadcast.
                mHeader.addToParent(fmHead);
                mHeader.onAttach(targetUid);
                ArkUtils.send(new LiveChannelEvent.OnGiftPanelOpen());
                // Only selection-capable headers get this callback, so onAnchorChanged fires for
                // those alone; onDestroyView removes it.
                if (mHeader instanceof FmSelectionHeader) {
                    ((FmSelectionHeader) mHeader).addOnSelectionCallback(this);
                }
            }
        }
    }

    @Override
    public void onOptimizeTouchDown() {
        super.onOptimizeTouchDown();
        if (mHeader != null) {
            // The header is hidden with GONE during an optimize touch, and onOptimizeTouchUp
            // restores it to VISIBLE.
            mHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOptimizeTouchUp() {
        super.onOptimizeTouchUp();
        if (mHeader != null) {
            mHeader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mHeader != null) {
            // Pairs with the onAttach that onViewCreated calls on the header.
            mHeader.onDetach();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mListener != null) {
            // The header is re-fetched, so the callback is removed from whatever header the
            // listener returns now.
            mHeader = mListener.getHeaderAction();
            if (mHeader != null && mHeader instanceof FmSelectionHeader) {
                ((FmSelectionHeader) mHeader).removeOnSelectionCallback(this);
            }
        }
    }

    @Override
    public IHeaderAction getHeader() {
        // Null when no listener was set or when the listener returned no header.
        return mHeader;
    }
}
