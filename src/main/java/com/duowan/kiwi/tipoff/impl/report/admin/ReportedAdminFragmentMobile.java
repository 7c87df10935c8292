/*
 * Variant of the portrait reported-message panel with its own layout and animations. It shows with
 * a slide-up animator and hides with a vertical fade. The blank area above the list is sized to
 * the screen height minus the top bar height. A live page selection change hides the panel.
 */
package com.duowan.kiwi.tipoff.impl.report.admin;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent;
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ScreenUtil3;

public class ReportedAdminFragmentMobile extends ReportedAdminFragmentPortrait {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kiwi_view_reported_admin_fragment_mobile, container, false);
    }

    @Override
    public int getBlankHeight() {
        // For example, a 2340 px screen with a 168 px top bar gives a 2172 px blank. The activity
        // must be attached, since this is reached from onViewCreated.
        Activity activity = getActivity();
        // 屏幕高度 减去 顶部栏 高度
        return ScreenUtil3.getScreenHeight(activity)
                - activity.getResources().getDimensionPixelSize(R.dimen.horizontal_live_top_bar_height);
    }

    @Override
    public Animator getAnimator(boolean show) {
        return show ? NodeVisible.createSlideUpAnimator(getView(), true, null) : NodeVisible.createVerticalFadeAnimator(getView(), false, null);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onChangeLivePageSelected(ILiveCommonEvent.OnChangeLivePageSelected event) {
        // Any live page switch closes this panel.
        hideView(true);
    }
}
