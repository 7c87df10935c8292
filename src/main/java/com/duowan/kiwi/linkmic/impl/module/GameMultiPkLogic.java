/*
 * Keeps a multi-PK avatar strip and its member popup in step with the multi-PK panel data supplied
 * by the PK module service. After register(), every panel value reaches showMultiPkAvatars through
 * multiPkInfoBinder. In PK mode that method stores both teams, gathers their members other than
 * the current presenter into one list for the strip, and refreshes the popup. Otherwise it clears
 * the strip and dismisses the popup. The popup's show and dismiss callbacks hide and restore the
 * strip, and a sensor change event, received once registered on the event bus, closes the popup.
 */
package com.duowan.kiwi.linkmic.impl.module;

import android.view.View;

import com.duowan.HUYA.MultiPKPanelInfo;
import com.duowan.HUYA.PKTeamInfo;
import com.duowan.HUYA.PKUserInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.linkmic.api.IGameMultiPkModule;
import com.duowan.kiwi.linkmic.impl.view.pk.GameMultiPkPopupWindow;
import com.duowan.kiwi.linkmic.impl.view.pk.GameMultiPkView;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.ui.widget.core.FloatingPermissionActivity;
import com.google.gson.JsonObject;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.SensorChangeEvent;
import app.core.ServiceCenter2;

public class GameMultiPkLogic {

    private static final String TAG = "GameMultiPkLogic";
    public GameMultiPkView pkView;
    public GameMultiPkPopupWindow popupWindow;

    public GameMultiPkLogic(FloatingPermissionActivity activity, GameMultiPkView pkView) {
        this.pkView = pkView;
        popupWindow = new GameMultiPkPopupWindow(activity);
        // While the popup is up the strip is made INVISIBLE rather than GONE, so it keeps its
        // layout space and reappears in place on dismiss.
        popupWindow.setOnGameLinkMicPopupListener(new GameMultiPkPopupWindow.OnGameMultiPkPopupListener() {
            @Override
            public void onDismiss() {
                pkView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onShow() {
                pkView.setVisibility(View.INVISIBLE);
            }
        });

        // A single-mode strip handles its own click. Otherwise the popup opens with whatever teams
        // the last PK-mode update stored, which are null until one has arrived, and the opening is
        // reported.
        pkView.setOnClickListener(view -> {
            if (pkView.isSingle()) {
                pkView.onSingleClick();
            } else {
                popupWindow.showPopup(view, leftTeam, rightTeam);
                // 横屏直播间-PK-点击打开人员面板
                JsonObject params = new JsonObject();
                params.addProperty("label", "Open");
                ServiceCenter2.getService(IReportModule.class).event("Click/horizontalLive/PKClick", params);
            }
        });
    }

    /**
     * Written only by showMultiPkAvatars in PK mode and not cleared when PK mode ends, so they
     * hold the last teams shown.
     */
    public PKTeamInfo leftTeam;
    public PKTeamInfo rightTeam;

    public void hidePopup() {
        popupWindow.hidePopup();
    }

    public ViewBinder<Object, MultiPKPanelInfo> multiPkInfoBinder = new ViewBinder<Object, MultiPKPanelInfo>() {
        @Override
        public boolean bindView(Object o, MultiPKPanelInfo newValue) {
            showMultiPkAvatars(newValue);
            return true;
        }
    };

    /**
     * Pair with unregister(): this subscribes the object to the event bus for onSensorChange and
     * binds the panel data keyed by this instance, the same key unregister() unbinds.
     */
    public void register() {
        ArkUtils.register(this);
        ServiceCenter2.getService(IGameMultiPkModule.class).bindMultiPkInfo(this, multiPkInfoBinder);
    }

    public void unregister() {
        ArkUtils.unregister(this);
        ServiceCenter2.getService(IGameMultiPkModule.class).unbindMultiPkInfo(this);
    }

    public final void showMultiPkAvatars(MultiPKPanelInfo mMultiPKPanelInfo) {
        boolean show = ServiceCenter2.getService(IGameMultiPkModule.class).isMultiPkMode(mMultiPKPanelInfo);
        KLog.info(TAG, "showMultiPkAvatars: %b", show);
        if (show) {
            long presenterId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            // Without a presenter uid the update is dropped, so both stored teams and the strip
            // stay as they were.
            if (presenterId == 0) {
                return;
            }
            leftTeam = mMultiPKPanelInfo.tLeftTeam;
            rightTeam = mMultiPKPanelInfo.tRightTeam;

            // Example: left team pids 10 and 20, right team pid 30, presenter 10; the list becomes
            // 20 then 30, left team first.
            ArrayList<PKUserInfo> users = new ArrayList<>();
            KLog.info(TAG, "=====showMultiPkAvatars:presenterId: %s=====", presenterId);
            buildUserList(mMultiPKPanelInfo.tLeftTeam, users, presenterId);
            buildUserList(mMultiPKPanelInfo.tRightTeam, users, presenterId);
            // The second argument is true only while the popup is closed.
            pkView.setMultiPkDataView(users, popupWindow.isShowing() ? false : true);
            popupWindow.updatePkPresenter(leftTeam, rightTeam);
        } else {
            pkView.setMultiPkDataView(null, false);
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            KLog.info(TAG, "=====showMultiPkAvatars: close=====");
        }

    }

    @Subscribe
    public void onSensorChange(SensorChangeEvent event) {
        popupWindow.hidePopup();
    }

    /**
     * Appends each member whose pid differs from the presenter's. A null team or null member list
     * adds nothing, and a member present in both teams is added twice.
     */
    private void buildUserList(PKTeamInfo team, List<PKUserInfo> allList, long presenterId) {
        if (team != null && team.vMemberInfo != null) {
            ArrayList<PKUserInfo> list = team.vMemberInfo;
            for (PKUserInfo info : list) {
                if (info.lPid != presenterId) {
                    ListUtils.add(allList, info);
                }
            }
        }
    }
}
