/*
 * Landscape version of the reported-message tab that adds a click statistic. A static flag makes
 * item clicks log InformationTip instead of Convention. The pager sets the flag when this tab is
 * selected while visible, and it is cleared when this page turns invisible or is destroyed.
 */
package com.duowan.kiwi.tipoff.impl.report.admin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.base.report.generalinterface.IReportModule;

import app.core.ServiceCenter2;

/**
 * 主要为横屏的 被举报弹幕页面提供上报的业务数据
 */
public class ReportedAdminFragmentLandscape extends ReportedAdminFragmentBase {

    /**
     * Static, so the pager can set it through setFromTips without holding an instance. Every
     * instance shares it.
     */
    public static boolean sFromTips = false;

    public static void setFromTips() {
        sFromTips = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kiwi_fragment_reported_admin, container, false);
    }

    @Override
    public void onVisibilityChanged(boolean visibleToUser) {
        super.onVisibilityChanged(visibleToUser);
        if (!visibleToUser) {
            sFromTips = false;
        }
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
        // Logged after the base has shown the tip-off UI, with the label picked from the flag at
        // click time.
        ServiceCenter2.getService(IReportModule.class).event(
          "Click/HorizontalLive/IllegalTextTab/Gag",
          sFromTips ? "InformationTip" : "Convention");
    }

    @Override
    public void onDestroy() {
        sFromTips = false;
        super.onDestroy();
    }

}
