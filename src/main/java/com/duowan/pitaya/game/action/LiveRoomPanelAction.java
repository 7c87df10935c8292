/*
 * Handles the "liveroompanel" router action by first working out whether the top activity is the
 * live room page and whether the floating video window is showing. With neither, it routes to the
 * recommend page and nothing else happens. Otherwise it reopens the room from the floating window
 * if needed and schedules one of three panel requests (input, share, props) on the main thread
 * after mDalay milliseconds. The panel is chosen by the integer stored under LiveRoomPanel's
 * panelname key.
 */
package com.duowan.pitaya.game.action;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HYAction.LiveRoomPanel;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.share.biz.api.IShareComponent;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.duowan.kiwi.base.share.biz.api.utils.ShareReportHelper;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingVideoModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.InputPanelEvents;
import app.core.OrientationUtil;
import app.core.ServiceCenter2;

@RouterAction(hyAction = "liveroompanel", desc = "根据是否有小窗 跳转直播间或首页")
public class LiveRoomPanelAction implements ActionHandler {
    public static final String TAG = "LiveRoomPanelAction";
    /**
     * Delay in milliseconds handed to ThreadUtils.runOnMainThread for every panel request; it
     * starts at 500 and is set to 1800 when the room has to be reopened from the floating window
     * first.
     */
    public int mDalay = 500;

    @Override
    public void doAction(Context context, ActionParams param) {
        boolean isLivingPage = false;
        try {
            // Any exception while reading the top context or its class name is swallowed, leaving
            // isLivingPage false so the floating-window check alone decides the route.
            String activityName = BaseApp.gStack.getTopContext().getClass().getName();
            isLivingPage = activityName.equals("com.duowan.kiwi.liveroom.ChannelPage");
        } catch (Exception ignore) {
        }
        //小窗没显示且不在直播间
        if (!ServiceCenter2.getService(IFloatingVideoModule.class).isFloatingShowing() && !isLivingPage) {
            // With no room to open a panel in, the panelname parameter is never read on this path.
            RouterHelper.toRecommend(context);
        } else {
            // Only the floating-window case reaches here, so the room is reopened with an empty
            // Intent and the panel request waits 1800 ms instead of 500 ms.
            if (!isLivingPage) {
                Intent intent = new Intent();
                ServiceCenter2.getService(IFloatingVideoModule.class).returnLivingRoom(false, intent);
                mDalay = 1800;
            }
            LiveRoomPanel lrp = new LiveRoomPanel();
            //根据不同的panelname,类型跳转
            int panelName = param.getInt(lrp.panelname);
            switch (panelName) {
                case 1:
                    //弹出输入框
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // The orientation-specific input event goes first, then the bar-show,
                            // state-sync and hide events in that fixed order.
                            if (OrientationUtil.isLandscape()) {
                                ArkUtils.send(new InputPanelEvents.LandscapeInput());
                            } else {
                                ArkUtils.send(new InputPanelEvents.PortraitInput());
                            }
                            ArkUtils.send(new InputPanelEvents.InputBarShow());
                            ArkUtils.send(new InputPanelEvents.InputStateSync());
                            ArkUtils.send(new InputPanelEvents.InputHide());
                            KLog.info(TAG, "request input");
                        }
                    }, mDalay);
                    break;
                case 2:
                    //弹出分享面板
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // The report is built when the delayed task runs, so game id, anchor
                            // uid and sharer uid are read from the services at that moment, not
                            // when the action arrived.
                            ShareReportParam shareReportParam = new ShareReportParam.Builder()
                                    .setEventId("click/share/entry")
                                    .setPosition("verticallive")
                                    .setContentType("live")
                                    .setGameId(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId())
                                    .setAnchorUid(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid())
                                    .setShareUid(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid())
                                    .setShareTraceId(ShareReportHelper.generateTraceId())
                                    .build();

                            // The top context is checked again at run time; if it is not a
                            // FragmentActivity, no dialog is shown and only the log line runs.
                            if (BaseApp.gStack.getTopContext() instanceof FragmentActivity) {
                                ServiceCenter2.getService(IShareComponent.class).getShareUI().showShareDialog4LiveRoom((FragmentActivity) BaseApp.gStack.getTopContext(), false, false, false, shareReportParam, null, null);
                            }
                            KLog.info(TAG, "request share");
                        }
                    }, mDalay);
                    break;
                case 3:
                    //弹出道具面板
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            ArkUtils.send(new PropsEvents.OpenPropertyPage(false));
                            KLog.info(TAG, "request Property");
                        }
                    }, mDalay);
                    break;

            }
        }
    }
}
