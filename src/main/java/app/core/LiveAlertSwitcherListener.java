/*
 * Carries out the actions a live-room status alert can trigger: keep playing on mobile data,
 * switch line, free flow, background play, refresh, exit and closing voice-only play. Each action
 * calls modules looked up through ServiceCenter2 or posts events through ArkUtils, and most user
 * actions also send a click report. AlertSwitcherFactory creates instances. The remaining
 * callbacks either forward to the optional ILiveStatusHelper or post a load-failure event.
 */
package app.core;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.api.panel.ShowCdnPanelEvent;
import com.duowan.kiwi.live.api.voiceplay.IVoiceModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.livemedia.LivingSession;
import com.duowan.kiwi.liveroom.api.ILiveRoomModule;
import com.duowan.kiwi.status.api.AlertHelperType;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.AlertSwitcherListener;
import com.duowan.kiwi.status.api.AlertSwitcherListenerFactory;
import com.duowan.kiwi.status.api.ILiveStatusHelper;
import com.duowan.kiwi.status.api.ILiveStatusModule;
import com.duowan.kiwi.status.api.LiveStatusChangeTo4gEvent;
import com.duowan.kiwi.status.api.LiveStatusVideoLoadFailedEvent;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

public class LiveAlertSwitcherListener implements AlertSwitcherListener {

    @NonNull
    public final Activity activity;
    /**
     * Read only by activateFreeFlow, to choose which click event to report.
     */
    @NonNull
    public final AlertHelperType alertType;
    /**
     * Line type that switchLine hands to the CDN panel event when it is not empty.
     */
    @Nullable
    public final String cdnType;
    /**
     * Receives the transparency, loading and render-start callbacks; when null, those callbacks do
     * nothing.
     */
    @Nullable
    public final ILiveStatusHelper statusHelper;


    public LiveAlertSwitcherListener(@NonNull Activity activity, @NonNull AlertHelperType alertHelperType, @Nullable String str, @Nullable ILiveStatusHelper iLiveStatusHelper) {
        this.activity = activity;
        this.alertType = alertHelperType;
        this.cdnType = str;
        this.statusHelper = iLiveStatusHelper;
    }

    /**
     * Ignores the FrameLayout it is given and builds the listener from the remaining arguments.
     */
    public static class AlertSwitcherFactory implements AlertSwitcherListenerFactory {
        @Override // com.duowan.kiwi.status.api.AlertSwitcherListenerFactory
        public AlertSwitcherListener create(@NonNull Activity activity, @NonNull AlertHelperType alertHelperType, @NonNull FrameLayout frameLayout, @Nullable String str, @Nullable ILiveStatusHelper iLiveStatusHelper) {
            return new LiveAlertSwitcherListener(activity, alertHelperType, str, iLiveStatusHelper);
        }
    }

    /**
     * Accepts playing over mobile data. Media resumes and restarts at once only when the user is
     * in a channel whose live has begun and has a notice; otherwise the live info is refreshed
     * instead. The 4G-change event and the click report are sent in both cases.
     */
    @Override // com.duowan.kiwi.status.api.AlertSwitcherListener
    public void changedTo4G() {
        ServiceCenter2.getService(IFreeFlowModule.class).agree2G3GLiveRoom();
        if (ServiceCenter2.getService(ILiveInfoModule.class).isInChannel() && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving() && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getTNotice() != null) {
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMediaStatus();
            ServiceCenter2.getService(ILiveStatusModule.class).onVideoLoading(0L);
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().startMedia();
        } else {
            LivingSession.getInstance().refreshLiveInfo();
        }
        ArkUtils.send(new LiveStatusChangeTo4gEvent());
        ServiceCenter2.getService(IReportModule.class).event("Click/Live/4GTips/KeepPlay");
    }

    /**
     * Requests the CDN panel via an event; with a null or empty cdnType the event keeps its
     * default type.
     */
    @Override // com.duowan.kiwi.status.api.AlertSwitcherListener
    public void switchLine() {
        ShowCdnPanelEvent showCdnPanelEvent = new ShowCdnPanelEvent();
        if (!FP.empty(this.cdnType)) {
            showCdnPanelEvent.type = this.cdnType;
        }
        ArkUtils.send(showCdnPanelEvent);
        ServiceCenter2.getService(IReportModule.class).event("Click/Live/DefinitionSwitchers");
    }

    /**
     * Only records the click; mobile star-show alerts use a different event name from other live
     * alerts.
     */
    @Override // com.duowan.kiwi.status.api.AlertSwitcherListener
    public void activateFreeFlow() {
        if (this.alertType == AlertHelperType.MOBILE_STAR_SHOW_LIVE) {
            ServiceCenter2.getService(IReportModule.class).event("Click/PhoneShowLive/4GTips/Free4G");
            return;
        }
        ServiceCenter2.getService(IReportModule.class).event("Click/Live/4GTips/Free4G");
    }

    /**
     * If the background-play dialog has not been shown yet, it shows that dialog and returns
     * without reporting. Otherwise it opens the settings screen and reports a label that depends
     * on whether audio background play is already on.
     */
    @Override // com.duowan.kiwi.status.api.AlertSwitcherListener
    public void openBackgroundPlay() {
        if (!ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().hasShowBackgroundPlayDialog()) {
            ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().showAudioBackgroundPlayDialog();
            return;
        }
        RouterHelper.setting(this.activity);
        ServiceCenter2.getService(IReportModule.class).event("Click/Live/BackgroundPlay", ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().isBackgroundPlayAudio() ? "已开启" : "去开启");
    }

    /**
     * Without a network only the click is reported. With one, loading is signalled, live info
     * refreshes only if the live has begun, and media restarts only for the in-channel
     * video-load-failure alert.
     */
    @Override // com.duowan.kiwi.status.api.AlertSwitcherListener
    public void refresh(AlertId alertId) {
        if (NetworkUtils.isNetworkAvailable()) {
            ServiceCenter2.getService(ILiveStatusModule.class).onVideoLoading(0L);
            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving()) {
                LivingSession.getInstance().refreshLiveInfo();
            }
            if (alertId == AlertId.VideoLoadFailedInChannel) {
                ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMediaStatus();
                ServiceCenter2.getService(ILiveComponent.class).getLiveController().startMedia();
            }
        }
        ServiceCenter2.getService(IReportModule.class).event("Click/Live/refresh");
    }

    /**
     * Leaves the live room through the room module; no click is reported here.
     */
    @Override // com.duowan.kiwi.status.api.AlertSwitcherListener
    public void exit() {
        ServiceCenter2.getService(ILiveRoomModule.class).leaveLive(false);
    }

    /**
     * Closes voice-only play and restarts video. Orientation 2 is Android's landscape value, so
     * the click event's label records horizontal versus vertical layout.
     */
    @Override // com.duowan.kiwi.status.api.AlertSwitcherListener
    public void closeVoicePlay() {
        ServiceCenter2.getService(IVoiceModule.class).onClosedVoicePlay();
        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().addRefs("直播间", "音频");
        if (2 == BaseApp.gContext.getResources().getConfiguration().orientation) {
            ServiceCenter2.getService(IReportModule.class).event("Click/Live/OnlyVoice", "HorizontalLiveOpenPic");
        } else {
            ServiceCenter2.getService(IReportModule.class).event("Click/Live/OnlyVoice", "VerticalLiveOpenPic");
        }
        ServiceCenter2.getService(IReportModule.class).event("Status/Live/OnlyVoice", "Close");
        ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMediaStatus();
        ServiceCenter2.getService(ILiveComponent.class).getLiveController().startMedia();
    }

    @Override // com.duowan.kiwi.status.api.AlertSwitcherListener
    public void setBackgroundTransparent(boolean transparent) {
        ILiveStatusHelper iLiveStatusHelper = this.statusHelper;
        if (iLiveStatusHelper != null) {
            iLiveStatusHelper.onBackgroundTransparent(transparent);
        }
    }

    @Override // com.duowan.kiwi.status.api.AlertSwitcherListener
    public void videoLoading() {
        ILiveStatusHelper iLiveStatusHelper = this.statusHelper;
        if (iLiveStatusHelper != null) {
            iLiveStatusHelper.onVideoLoading();
        }
    }

    @Override // com.duowan.kiwi.status.api.AlertSwitcherListener
    public void renderStart() {
        ILiveStatusHelper iLiveStatusHelper = this.statusHelper;
        if (iLiveStatusHelper != null) {
            iLiveStatusHelper.onRenderStart();
        }
    }

    /**
     * Only posts an event; no media or status module is called here.
     */
    @Override // com.duowan.kiwi.status.api.AlertSwitcherListener
    public void showVideoLoadFailed() {
        ArkUtils.send(new LiveStatusVideoLoadFailedEvent());
    }
}
