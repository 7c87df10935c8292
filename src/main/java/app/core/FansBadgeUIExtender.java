/*
 * Activity UI extender that handles badge-related events on the main thread and turns them into
 * fans-badge UI: tip updates, trial-badge dialogs or toasts, consumption-level notices and
 * requests to open the fans badge page. Every handler works against the activity returned by
 * getActivity(). attach also inspects the launching intent so that one kind of entry can open the
 * fans badge page once. Opening that page is never done directly here; it is requested by sending
 * BadgeEvent.OpenFansBadgeFragment through ArkUtils.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.badge.IBadgeUIExtender;
import com.duowan.kiwi.badge.IFansBadgeTipManager;
import com.duowan.kiwi.badge.consumptionlevel.ConsumptionTipManager;
import com.duowan.kiwi.badge.tip.TrialBadgeTipDialog;
import com.duowan.kiwi.common.event.BadgeEvent;
import com.duowan.kiwi.liveui.IActivityUI;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.userinfo.base.api.usererinfo.EventUserExInfo;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class FansBadgeUIExtender extends ActivityUiExtender implements IBadgeUIExtender {


    
    /**
     * Returns FansBadgeTipManager.getInstance() rather than holding a manager of its own.
     */
    @Override
    public IFansBadgeTipManager getFansBadgeTipManager() {
        return FansBadgeTipManager.getInstance();
    }



    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFansBadgeScoreChangedCallBack(EventUserExInfo.FansBadgeScoreChangedCallBack result) {
        KLog.info("BadgeUIExtender", "enter onFansBadgeScoreChangedCallBack");
        // A null event only logs, with extra detail in debuggable builds, and stops before the tip
        // manager is reached.
        if (null == result) {
            if (ArkValue.debuggable()) {
                KLog.debug("BadgeUIExtender", " result is null");
            }
            return;
        }

        // Forwards the highest current fans badge level and the score change, together with the
        // current activity, to the tip manager.
        FansBadgeTipManager.getInstance().onBadgeScoreChanged(getActivity(), result.sCurrentFansBadgeListMaxLevel, result.badgeScoreChanged);
    }


    /**
     * 礼物详情界，点击开通超级铁粉，跳转粉丝团
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowSuperFans(PropsEvents.OnShowFansPropAlert event) {
        Activity activity = getActivity();
        // Only a FragmentActivity host continues; for any other activity, or none, nothing is
        // sent.
        if(!(activity instanceof FragmentActivity)) {
            return;
        }
        // The property page is closed first, then the fans page is requested with the super fans
        // tab selected.
        ArkUtils.send(new PropsEvents.ClosePropertyPage(false));
        ArkUtils.send(new BadgeEvent.OpenFansBadgeFragment(BadgeEvent.OpenFansBadgeFragment.PageSelected.SUPER_FANS));
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTrialFansLevelUp(BadgeInfoItem item) {
        // isShield picks the presentation: a trial-badge level-up dialog when set, otherwise a
        // badge toast whose last argument is true here and false in the new-badge handler below.
        if(item.isShield) {
            TrialBadgeTipDialog.showLevelUp(getActivity(), item.badgeInfo);
        } else {
            BadgeToast.displayBadge(getActivity(), item.badgeInfo, true);
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTrialFansNew(BadgeItem item) {
        // Same choice as for level-up, but the dialog also receives the badge type and level.
        if(item.isShield) {
            TrialBadgeTipDialog.showNew(getActivity(), item.badgeInfo, item.badgeType, item.badgeLevel);
        } else {
            BadgeToast.displayBadge(getActivity(), item.badgeInfo, false);
        }
    }

    @Override
    public void attach(IActivityUI iActivityUI) {
        super.attach(iActivityUI);
        // The base attach has already run; nothing more happens for a missing or finishing
        // activity.
        if (iActivityUI.getActivity() == null || iActivityUI.getActivity().isFinishing()) {
            return;
        }
        Intent intent = iActivityUI.getActivity().getIntent();
        // When the launching intent carries entry 4, the selected uid is read and both extras are
        // reset in the intent, so a later attach with the same intent does not repeat the jump.
        if(intent != null && intent.getIntExtra("entry", 0) == 4){
            final long uid = intent.getLongExtra("fan_select_uid",0);
            intent.putExtra("entry", 0);
            intent.putExtra("fan_select_uid", 0L);
            // The open request carrying the uid is posted on the main thread 1500 ms later; uid
            // was captured before the reset, because the extra now reads 0.
            BaseApp.runOnMainThreadDelayed(() -> {
                BadgeEvent.OpenFansBadgeFragment openEvent = new BadgeEvent.OpenFansBadgeFragment();
                openEvent.selectUid = uid;
                ArkUtils.send(openEvent);
            },1500);
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUBPLevelNoticeEvent(DiamondLevelHolder holder) {
        // Passes the holder's notice, with the current activity, to the consumption tip manager
        // singleton.
        ConsumptionTipManager.INSTANCE.handleUserNewLevelUBPNotice(getActivity(), holder.notice);
    }
}
