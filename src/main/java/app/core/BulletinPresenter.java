/*
 * Turns event-bus broadcasts into marquee entries on one FMBulletinContainer, including
 * treasure-map lotteries, item sends, guard changes, noble promotions, pet mounts and lottery
 * announcements. onStart registers the presenter with ArkUtils and onStop unregisters it, and the
 * handlers run on the main thread in between. Most handlers drop events while the inherited mPause
 * flag is set. Several also drop them when AppConstant.getPitaya() is true and the event's game id
 * falls outside a fixed whitelist.
 */
package app.core;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.ACIntimacyLevelUpgradeMarquee;
import com.duowan.HUYA.AwardUser;
import com.duowan.HUYA.PresenterChannelInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.anchorlabel.api.event.AnchorLabelEvent;
import com.duowan.kiwi.fm.effect.bulletin.FMBulletinContainer;
import com.duowan.kiwi.livecommonbiz.api.GameCallback;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.treasuremap.api.LotteryBroadcast;
import com.duowan.system.AppConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class BulletinPresenter extends LifeCyclePauseListener {
    /**
     * Target of every marquee this presenter produces; onDestroy pauses it and onLeaveChannel
     * cleans it.
     */
    public FMBulletinContainer bulletinContainer;

    public BulletinPresenter(FMBulletinContainer fMBulletinContainer) {
        this.bulletinContainer = fMBulletinContainer;
    }

    /**
     * Whitelist for the Pitaya checks in several handlers; any id other than these four values
     * makes those handlers drop the event.
     */
    public final boolean isWhitelistedGame(int gameId) {
        return gameId == 4079 || gameId == 3205 || gameId == 5367 || gameId == 4111;
    }

    /**
     * Emits one TreasureMapData marquee per non-null award user, built from the nickname, the
     * treasure name and the prize name. For example, three award users with one null yield two
     * marquees.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTreasureLotteryResult(LotteryBroadcast lotteryBroadcast) {
        if (this.mPause) {
            return;
        }
        if (AppConstant.getPitaya() && !isWhitelistedGame(lotteryBroadcast.getGameId())) {
            return;
        }
        for (AwardUser awardUser : lotteryBroadcast.getAwardUsers()) {
            if (awardUser != null) {
                this.bulletinContainer.addAsMarquee(new TreasureMapData(awardUser.sUserNick, lotteryBroadcast.getTreasureName(), awardUser.sPrizeName));
            }
        }
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        this.bulletinContainer.pause();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    public void onStart() {
        ArkUtils.register(this);
    }

    /**
     * Pairs with onStart; after this no handler here receives events, though the container itself
     * is not paused.
     */
    public void onStop() {
        ArkUtils.unregister(this);
    }

    /**
     * Handles the newer treasure-map broadcast type by passing the broadcast itself to the
     * container. Here the Pitaya case is detected by the current process name prefix rather than
     * AppConstant.getPitaya(), and the event is dropped whatever its game.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTreasureMarqueEvent(com.duowan.kiwi.treasuremapv2.api.LotteryBroadcast lotteryBroadcast) {
        if (this.mPause || ProcessConstant.getProcessName().startsWith("com.dallevex.pitaya")) {
            return;
        }
        this.bulletinContainer.addAsMarquee(lotteryBroadcast);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendItemNoticeGameBroadcast(PropsEvents.SendItemNoticeGameBroadcast sendItemNoticeGameBroadcast) {
        KLog.info("BulletinPresenter", "onSendItemNoticeGameBroadcast");
        if (this.mPause) {
            return;
        }
        // A null event or missing sendItemInfo only logs. On Pitaya only items whose tempetType is
        // 7 pass, with no game whitelist check.
        if (sendItemNoticeGameBroadcast == null || sendItemNoticeGameBroadcast.sendItemInfo == null) {
            KLog.info("BulletinPresenter", "onSendItemNoticeGameBroadcast return");
        } else if (AppConstant.getPitaya() && !isGameTypeSeven(sendItemNoticeGameBroadcast.sendItemInfo.tempetType)) {
            // filtered out on Pitaya
        } else {
            this.bulletinContainer.addAsMarquee(sendItemNoticeGameBroadcast.sendItemInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowAccompanyMarquee(GameCallback.AccompanyMarqueeNotice accompanyMarqueeNotice) {
        if (this.mPause) {
            return;
        }
        this.bulletinContainer.addAsMarquee(accompanyMarqueeNotice);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowIntimacyLevelUpgrade(ACIntimacyLevelUpgradeMarquee aCIntimacyLevelUpgradeMarquee) {
        if (this.mPause) {
            return;
        }
        this.bulletinContainer.addAsMarquee(aCIntimacyLevelUpgradeMarquee);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGuardChange(GameCallback.GuardChange guardChange) {
        if (this.mPause) {
            return;
        }
        if (AppConstant.getPitaya() && !isWhitelistedGame(guardChange.mGuardNotice.gameId)) {
            return;
        }
        GuardNotice guardNotice = guardChange.mGuardNotice;
        // Only notices flagged showAsMarquee reach the container; others are ignored without
        // logging.
        if (guardNotice != null && guardNotice.showAsMarquee) {
            this.bulletinContainer.addAsMarquee(guardNotice);
        }
    }

    /**
     * Runs whether or not the presenter is paused. A non-null event always forwards its notice,
     * and a null one only logs.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAnchorStartLiveMarqueeNotice(AnchorLabelEvent.OnAnchorStartLiveMarqueeNotice onAnchorStartLiveMarqueeNotice) {
        KLog.info("BulletinPresenter", "onAnchorStartLiveMarqueeNotice");
        if (onAnchorStartLiveMarqueeNotice != null) {
            this.bulletinContainer.addAsMarquee(onAnchorStartLiveMarqueeNotice.getNotice());
        } else {
            KLog.info("BulletinPresenter", "onAnchorStartLiveMarqueeNotice return");
        }
    }

    /**
     * Runs whether or not the presenter is paused. After the Pitaya whitelist check on the
     * promotion's game id, it forwards only promotions whose noble level the noble module reports
     * as high level.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowPromoteMarquee(NewNoblePromotionEvent newNoblePromotionEvent) {
        NoblePromotionInfo noblePromotionInfo = newNoblePromotionEvent.promotionInfo;
        if (AppConstant.getPitaya() && !isWhitelistedGame(newNoblePromotionEvent.promotionInfo.gameId)) {
            return;
        }
        if (ServiceCenter2.getService(INobleComponent.class).getModule().isHighLevelNoble(noblePromotionInfo.nobleLevel)) {
            this.bulletinContainer.addAsMarquee(noblePromotionInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendItemLotteryGameNotice(PropsEvents.SendItemLotteryGameNotice sendItemLotteryGameNotice) {
        KLog.info("BulletinPresenter", "onSendItemLotteryGameNotice");
        if (this.mPause) {
            return;
        }
        // A null event or missing info only logs. On Pitaya the info's reserved field is the value
        // passed to isWhitelistedGame.
        if (sendItemLotteryGameNotice == null || sendItemLotteryGameNotice.lotteryMarqueeInfo == null) {
            KLog.info("BulletinPresenter", "onSendItemLotteryGameNotice return");
        } else if (AppConstant.getPitaya() && !isWhitelistedGame(sendItemLotteryGameNotice.lotteryMarqueeInfo.reserved)) {
            // filtered out on Pitaya
        } else {
            this.bulletinContainer.addAsMarquee(sendItemLotteryGameNotice.lotteryMarqueeInfo);
        }
    }

    public final boolean isGameTypeSeven(int templetType) {
        return 7 == templetType;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDIYPetMountsChanged(DiyPetMountsChangedEvent diyPetMountsChangedEvent) {
        // Dropped when paused, in a process whose name starts with the Pitaya package prefix, when
        // the event carries no info, or when the info's type is 2.
        if (this.mPause || ProcessConstant.getProcessName().startsWith("com.dallevex.pitaya")) {
            return;
        }
        DiyPetMountsInfo diyPetMountsInfo = diyPetMountsChangedEvent.dc;
        if (diyPetMountsInfo == null || diyPetMountsInfo.type == 2) {
            return;
        }
        this.bulletinContainer.addAsMarquee(diyPetMountsChangedEvent.dc);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLotteryAnnounceEvent(AnnounceInfo announceInfo) {
        if (this.mPause) {
            return;
        }
        // On Pitaya an announcement without channel info still goes through; only one whose
        // channel game id is outside the whitelist is dropped.
        if (AppConstant.getPitaya()) {
            PresenterChannelInfo presenterChannelInfo = announceInfo.channelInfo;
            if (presenterChannelInfo != null && !isWhitelistedGame(presenterChannelInfo.iGameId)) {
                return;
            }
        }
        this.bulletinContainer.addAsMarquee(announceInfo);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel onLeaveChannel) {
        // Runs regardless of the pause flag; the running animation is removed before the container
        // is cleaned.
        this.bulletinContainer.removeRunningAnimation();
        this.bulletinContainer.clean();
    }
}
