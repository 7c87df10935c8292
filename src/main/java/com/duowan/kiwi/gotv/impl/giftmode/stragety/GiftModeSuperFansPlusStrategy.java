/*
 * Gift-sending strategy that allows sending only when the badge module reports super-fans-plus
 * status. Otherwise sendGift posts an event that opens the fans badge fragment, without any
 * report, and getSendBtnText returns a fixed string resource. register binds the status so each
 * change calls the view's updateUI to refresh the button, and unregister removes that binding.
 */
package com.duowan.kiwi.gotv.impl.giftmode.stragety;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.common.event.BadgeEvent;
import com.duowan.kiwi.gotv.impl.giftmode.view.IGoTVShowSendGiftView;

import app.core.BaseGiftModeStrategy;
import app.core.ServiceCenter2;

/**
 * 超级粉丝
 */
public class GiftModeSuperFansPlusStrategy extends BaseGiftModeStrategy {

    public GiftModeSuperFansPlusStrategy(IGoTVShowSendGiftView giftView) {
        super(giftView);
    }

    /**
     * 开通超级粉丝
     */
    @Override
    public void sendGift() {
        KLog.info("GiftModeSuperFansStrategy", "");
        if (!isSuperFansPlus2()) {
            openFansBadge();
        } else {
            reportAndSendGift();
        }
    }

    /**
     * Reads the status each time it is called, so sendGift and getSendBtnText see the badge
     * module's current value.
     */
    public final boolean isSuperFansPlus2() {
        return ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().isSuperFansPlus();
    }

    public final void openFansBadge() {
        // Posts the same OpenFansBadgeFragment event, with true, that GiftModeSuperFansStrategy
        // posts, so both strategies send one event type.
        ArkUtils.send(new BadgeEvent.OpenFansBadgeFragment(true));
    }

    @Override
    public String getSendBtnText() {
        if (!isSuperFansPlus2()) {
            return BaseApp.gContext.getResources().getString(2131822126);
        } else {
            return super.getSendBtnText();
        }
    }

    @Override
    public void register() {
        super.register();
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().bindIsSuperPlus(this, new ViewBinder<GiftModeSuperFansPlusStrategy, Boolean>() {
            @Override
            public boolean bindView(GiftModeSuperFansPlusStrategy viewModel, Boolean isSuperPlus) {
                giftView.updateUI();
                return false;
            }
        });
    }

    @Override
    public void unregister() {
        super.unregister();
        // Unbinding after super.unregister mirrors register, which binds after super.register.
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().unbindIsSuperPlus(this);
    }
}
