/*
 * Hosts a two-tab pager for admins. Tab 0 is a ReportAdminFragment and tab 1 a
 * ReportedAdminFragmentLandscape, each titled from a matching string resource. The overrides give
 * the pager base its pages, count, titles, view pager and tab strip, and react to tab clicks and
 * page selection. While this node is visible it tells the tip-off UI that the barrage panel is
 * showing, and it clears that flag when it becomes invisible or is destroyed. Tab clicks are
 * logged as statistics events, and a visible selection of tab 1 marks the landscape page as opened
 * from tips.
 */
package com.duowan.kiwi.tipoff.impl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.astuetz.PagerSlidingTabStrip;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.tipoff.api.ITipOffComponent;
import com.duowan.kiwi.tipoff.api.fragment.PagerTabNode;
import com.duowan.kiwi.tipoff.impl.report.admin.ReportAdminFragment;
import com.duowan.kiwi.tipoff.impl.report.admin.ReportedAdminFragmentLandscape;
import com.duowan.kiwi.ui.widget.BaseViewPager;

import app.core.ServiceCenter2;

/**
 * 管理员消息模块总的Fragment，包含滑动显示的 禁言 与 违规弹幕 两个页面。
 */
public class PagerAdminFragment extends PagerTabNode {

    public View mExitPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kiwi_fragment_pager_admin, container, false);
    }

    private void findView(View root) {
        mExitPager = root.findViewById(R.id.pager_exit_tip_report_admin);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findView(view);
        // Tapping the exit view hands off to the inherited onCloseClick.
        mExitPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick();
            }
        });
    }

    @Override
    public Fragment createFragmentAt(int position) {
        // Positions must stay in step with getFragmentCount and getTitleResId. Any position other
        // than 0 or 1 yields null.
        switch (position) {
            case 0:
                return new ReportAdminFragment();
            case 1:
                return new ReportedAdminFragmentLandscape();
        }
        return null;
    }

    @Override
    public int getFragmentCount() {
        // Fixed at two, matching the two cases handled in createFragmentAt and getTitleResId.
        return 2;
    }

    @Override
    public int getTitleResId(int position) {
        switch (position) {
            case 0:
                return R.string.kiwi_barrage_menu_gag;
            case 1:
                return R.string.kiwi_barrage_menu_report_admin;
        }
        // Unknown positions return 0 rather than a string resource id.
        return 0;
    }

    @Override
    public BaseViewPager findViewPager() {
        return (BaseViewPager) findViewById(R.id.vp_report);
    }

    @Override
    public PagerSlidingTabStrip findTabStrip() {
        return (PagerSlidingTabStrip) findViewById(R.id.pagerTabs);
    }

    @Override
    public void onTabClick(int position) {
        if (position == 0) {
            // Position 0 logs the Gag label and position 1 logs IllegalText. Any other position
            // logs nothing.
            ServiceCenter2.getService(IReportModule.class).event("Click/GagAndRoport/SwitchTab","Gag");
        } else if (position == 1) {
            ServiceCenter2.getService(IReportModule.class).event("Click/GagAndRoport/SwitchTab","IllegalText");
        }
    }

    @Override
    public void onPageFragmentSelected(int position, boolean visibleToUser) {
        super.onPageFragmentSelected(position, visibleToUser);
        // Only a visible selection of tab 1 sets the static flag. ReportedAdminFragmentLandscape
        // clears it when it is hidden or destroyed, so only clicks made while the flag is set are
        // labelled as coming from tips.
        if (visibleToUser) {
            if (position == 1) {
                ReportedAdminFragmentLandscape.setFromTips();
            }
        }
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        ServiceCenter2.getService(ITipOffComponent.class).getTipOffUI().tipOffBarrageIsShowing(true);
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        ServiceCenter2.getService(ITipOffComponent.class).getTipOffUI().tipOffBarrageIsShowing(false);
    }

    @Override
    public void onDestroy() {
        // The flag is cleared here too, so it is reset even if destruction happens while the node
        // is still visible.
        ServiceCenter2.getService(ITipOffComponent.class).getTipOffUI().tipOffBarrageIsShowing(false);
        super.onDestroy();
    }
}
