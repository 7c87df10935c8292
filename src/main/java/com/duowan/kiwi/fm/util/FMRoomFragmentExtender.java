/*
 * Connects an FM live-room fragment to shared feature UI extenders and handles events at room
 * level. register attaches the guide controller, the scheduled-timer tick callback and each
 * feature extender, then finds the warning-notice stub and shows any pending notice; unregister
 * detaches them again, resets the super-fans color cache and removes the FM line panel. Event-bus
 * handlers running on the main thread open a user card and show or hide the warning notice, which
 * is inflated from its stub the first time it is shown. When the scheduled timer reaches zero, the
 * callback leaves the live room and, if the app is in the foreground, opens the homepage.
 */
package com.duowan.kiwi.fm.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.badge.view.utils.SuperFansUtil;
import com.duowan.kiwi.fm.FMRoomFragmentReact;
import com.duowan.kiwi.fm.R;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonComponent;
import com.duowan.kiwi.liveroom.api.ILiveRoomModule;
import com.duowan.kiwi.liveroom.extender.BaseLiveExtender;
import com.duowan.kiwi.poke.api.IPokeComponent;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.roomaudit.api.IRoomAudit;
import com.duowan.kiwi.roomaudit.api.event.LiveWarningNoticeEvent;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingComponent;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingTickCallback;
import com.duowan.kiwi.tipoff.api.ITipOffComponent;
import com.duowan.kiwi.treasuremap.api.ITreasureMapComponent;
import com.duowan.kiwi.ui.live.LiveWarningNoticeView;
import com.duowan.kiwi.usercard.api.IUserCardComponent;
import com.duowan.kiwi.usercard.api.config.UserCardConfig;
import com.duowan.kiwi.userinfo.base.api.userinfo.IUserInfoComponent;
import com.duowan.kiwi.viplist.api.IVipListComponent;
import com.duowan.pitaya.game.guide.SystemGuideController;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.FlowOrderClickReport;
import app.core.ServiceCenter2;
import app.core.ShowUserCardEvent;

public class FMRoomFragmentExtender extends BaseLiveExtender<FMRoomFragmentReact> {

    public static final String TAG = "FMRoomFragmentExtender";

    public FMRoomFragmentExtender(FMRoomFragmentReact living) {
        super(living);
    }

    /**
     * Set in initWarningNoticeView from the fragment's root view. It stays null if the fragment
     * had no view at register time, and then any attempt to show a notice only logs an error.
     */
    public ViewStub warningNoticeStub = null;
    /**
     * Null until the first notice is shown, then reused; hiding before that does nothing.
     */
    public LiveWarningNoticeView warningNoticeView = null;

    public SystemGuideController mGuideController = new SystemGuideController();

    @Override
    public void register() {
        super.register();
        mGuideController.register();

        // The same final callback instance is removed in unregister, so a timer that ends later
        // cannot close a room this fragment has left.
        ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule().registerScheduleTimingTickCallback(mScheduleTimingTickCallback);

        ServiceCenter2.getService(ITreasureMapComponent.class).getAwardUIExtender().attach(this);
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeUIExtender().attach(this);

        ServiceCenter2.getService(ILiveCommonComponent.class).getLiveCommonUIExtender().attach(this);

        ServiceCenter2.getService(IInteractionComponent.class).getUIExtender().attach(this, getBaseLiving(), null);

        ServiceCenter2.getService(IPropsComponent.class).getPropsUIExtender().attach(this);

        // Unlike the other extenders, this one attaches and detaches with no host argument.
        ServiceCenter2.getService(IUserInfoComponent.class).getUIExtender().attach();

        ServiceCenter2.getService(ITipOffComponent.class).getTipOffUIExtender().attach(this);

        ServiceCenter2.getService(IRoomAudit.class).getUIExtender().attach(this, getBaseLiving());

        ServiceCenter2.getService(IVipListComponent.class).getSVipUIExtender().attach(this);

        ServiceCenter2.getService(IInputBarComponent.class).getUIExtender().attach(this);

        ServiceCenter2.getService(IPokeComponent.class).getUIExtender().attach(this);

        // Runs after the room-audit extender is attached and shows a notice text the audit service
        // already holds when the room opens.
        initWarningNoticeView();
    }

    @Override
    public void unregister() {
        super.unregister();
        // Each extender attached in register is detached here with the same host.
        mGuideController.unRegister();
        ServiceCenter2.getService(ITreasureMapComponent.class).getAwardUIExtender().detach(this);
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeUIExtender().detach(this);
        ServiceCenter2.getService(ILiveCommonComponent.class).getLiveCommonUIExtender().detach(this);
        ServiceCenter2.getService(IInteractionComponent.class).getUIExtender().detach(this);
        ServiceCenter2.getService(IPropsComponent.class).getPropsUIExtender().detach(this);
        ServiceCenter2.getService(IUserInfoComponent.class).getUIExtender().detach();
        ServiceCenter2.getService(ITipOffComponent.class).getTipOffUIExtender().detach(this);
        ServiceCenter2.getService(IRoomAudit.class).getUIExtender().detach(this);
        ServiceCenter2.getService(IPokeComponent.class).getUIExtender().detach(this);
        ServiceCenter2.getService(IInputBarComponent.class).getUIExtender().detach(this);
        ServiceCenter2.getService(IVipListComponent.class).getSVipUIExtender().detach(this);
        ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule().unregisterScheduleTimingTickCallback(mScheduleTimingTickCallback);
        SuperFansUtil.resetColorCache();
        // The panel is looked up by the key "cdn_panel_fm".
        removeCdnPanel();
    }

    private void removeCdnPanel(){
        ServiceCenter2.getService(ILiveComponent.class).getLiveMultiLineUI().removeCdnPanel("cdn_panel_fm");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showUserDetail(ShowUserCardEvent showUserCardEvent) {
        // The card needs a FragmentActivity for its support fragment manager. The event is dropped
        // if the activity is finishing or the event has no target.
        Activity activity = getActivity();
        if (activity instanceof FragmentActivity && !activity.isFinishing() && showUserCardEvent.getTarget() != null) {
            FlowOrderClickReport flowOrderClickReport = showUserCardEvent.getTarget();
            // Copies the clicked user's fields into the card config; no listener is passed to
            // showUserCard.
            UserCardConfig userCardConfig = new UserCardConfig(flowOrderClickReport.getUid(), flowOrderClickReport.getAvatarUrl(), flowOrderClickReport.getNickName(), flowOrderClickReport.getNobleLevel(), flowOrderClickReport.getNobleAttrType(), flowOrderClickReport.getCardSource(), flowOrderClickReport.getExtraInfo());
            ServiceCenter2.getService(IUserCardComponent.class).getUserCardUI().showUserCard(((FragmentActivity) activity).getSupportFragmentManager(), userCardConfig, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowWarningNoticeEvent(LiveWarningNoticeEvent event) {
        // A null event is logged and ignored.
        if (event == null) {
            KLog.error(TAG, "onShowWarningNoticeEvent event null !");
            return;
        }
        if (event.show) {
            showWarningNoticeView(event.text);
        } else {
            hideWarningNoticeView();
        }
    }

    private void checkShowWarningNotice() {
        // Null or empty text means no notice is pending, so nothing is shown.
        String noticeText = ServiceCenter2.getService(IRoomAudit.class).getWarningNoticeText();
        if (!TextUtils.isEmpty(noticeText)) {
            showWarningNoticeView(noticeText);
        }
    }

    private void hideWarningNoticeView() {
        if (warningNoticeView == null) {
           return;
        }
        warningNoticeView.setVisibility(View.GONE);
    }

    private void showWarningNoticeView(String message) {
        // Without the stub nothing can be inflated, so the request is only logged.
        if (warningNoticeStub == null) {
            KLog.error(TAG, "showWarningNoticeView warningNoticeStub is null !");
            return;
        }
        // ViewStub.inflate works only once, so the inflated view is kept and later calls only
        // update its text and visibility.
        if (warningNoticeView == null) {
            View inflate = warningNoticeStub.inflate();
            warningNoticeView = inflate.findViewById(R.id.live_warning_notice_view);
            // Closing also clears the stored text, so checkShowWarningNotice will not show the
            // notice again on a later register.
            warningNoticeView.setOnCloseClickListener(view ->{
                view.setVisibility(View.GONE);
                ServiceCenter2.getService(IRoomAudit.class).clearWarningNoticeText();
            });
        }
        warningNoticeView.setWarningText(message);
        warningNoticeView.setVisibility(View.VISIBLE);
        // Raises the notice above its sibling views so other room content does not cover it.
        warningNoticeView.bringToFront();
    }

    private void initWarningNoticeView() {
        // Without a fragment view the stub cannot be found, so warningNoticeStub stays null.
        if (getBaseLiving() == null || getBaseLiving().getView() == null) {
            return;
        }
        View root = getBaseLiving().getView();
        warningNoticeStub = root.findViewById(R.id.vs_warning_notice);
        checkShowWarningNotice();
    }

    /**
     * Only onTick acts; start and cancel are ignored.
     */
    public final IScheduleTimingTickCallback mScheduleTimingTickCallback = new IScheduleTimingTickCallback() {

        @Override
        public void onStart(int i) {}
        @Override
        public void onTick(long millisUntilFinished, String msg) {
            // A remaining time of zero or less ends the room; for example, a tick with 0 ms left
            // closes it, while 1 ms does nothing.
            if (0 >= millisUntilFinished) {
                KLog.info(TAG, "timer is end!!! need to close FmRoom live room");
                ServiceCenter2.getService(ILiveRoomModule.class).leaveLive(false);

                // The room is left even in the background; only the jump to the homepage is
                // skipped.
                if (!BaseApp.isForeGround()) {
                    KLog.info(TAG, "app in background , don't jump homepage");
                    return;
                }

                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setComponent(new ComponentName("com.duowan.kiwi", "com.duowan.kiwi.homepage.Homepage"));
                // CLEAR_TOP drops activities above an existing homepage in its task. NEW_TASK is
                // needed because the start comes from the application context, not from an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApp.gContext.startActivity(intent);
            }
        }

        @Override
        public void onCancel() {}
    };
}
