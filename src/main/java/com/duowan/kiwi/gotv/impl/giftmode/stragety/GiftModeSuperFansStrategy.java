/*
 * Gift-sending strategy that allows sending only when the badge module reports super-fan status.
 * Without that status, sendGift calls openSuperFansPage, which posts the event that opens the fans
 * badge fragment. It then reports a superfans_up_tv click carrying the on-TV type, the on-TV id
 * and the screen orientation. getSendBtnText returns a fixed string resource in that case.
 * register binds the super-fan flag so each change calls the view's updateUI, and unregister
 * removes that binding.
 */
package com.duowan.kiwi.gotv.impl.giftmode.stragety;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.common.event.BadgeEvent;
import com.duowan.kiwi.gotv.api.IGoTVShowModule;
import com.duowan.kiwi.gotv.impl.giftmode.view.IGoTVShowSendGiftView;

import java.util.HashMap;
import java.util.Map;

import app.core.BaseGiftModeStrategy;
import app.core.MapUtils;
import app.core.OrientationUtil;
import app.core.ServiceCenter2;

/**
 * 超粉等级
 */
public class GiftModeSuperFansStrategy extends BaseGiftModeStrategy {
    public GiftModeSuperFansStrategy(IGoTVShowSendGiftView giftView) {
        super(giftView);
    }

    /**
     * 开通超级粉丝
     */
    @Override
    public void sendGift() {
        KLog.info("GiftModeSuperFansStrategy", "");
        if (!isSuperFans2()) {
            openSuperFansPage();
        } else {
            reportAndSendGift();
        }
    }

    public final boolean isSuperFans2() {
        return ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().isSuperFans();
    }

    public final void openSuperFansPage() {
        // 打开粉丝的页面
        ArkUtils.send(new BadgeEvent.OpenFansBadgeFragment(true));
        // Uses the same overlay label and the same params as the reports in GiftModeFansStrategy,
        // so these events carry one shared set of fields.
        RefInfo refInfo = RefManager.getInstance().getUnBindViewRef("上电视浮层");
        Map<String, String> params = new HashMap<>();
        MapUtils.put(params, "tv_type", String.valueOf(ServiceCenter2.getService(IGoTVShowModule.class).wrapOnTVType()));
        MapUtils.put(params, "tv_id", String.valueOf(ServiceCenter2.getService(IGoTVShowModule.class).getCurrOnTVId()));
        // Orientation is read when the report is built: a landscape screen gives horizontal,
        // anything else gives vertical.
        String screenOrientation = OrientationUtil.isLandscape() ? "horizontal" : "vertical";
        MapUtils.put(params, "screen_orientation", screenOrientation);
        ServiceCenter2.getService(INewReportModule.class).eventWithLive("click/superfans_up_tv", refInfo, params);
    }

    @Override
    public String getSendBtnText() {
        // This check and sendGift both read the current flag, so the button text and the action
        // follow the same rule.
        if (!isSuperFans2()) {
            return BaseApp.gContext.getResources().getString(2131822125);
        } else {
            return super.getSendBtnText();
        }
    }

    @Override
    public void register() {
        super.register();
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().bindIsSuperFans(this, new ViewBinder<GiftModeSuperFansStrategy, Boolean>() {
            @Override
            public boolean bindView(GiftModeSuperFansStrategy viewModel, Boolean isSuper) {
                giftView.updateUI();
                return false;
            }
        });
    }

    @Override
    public void unregister() {
        super.unregister();
        // Unbinds the super-fan flag keyed by this strategy, after the base unregister.
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().unbindIsSuperFans(this);
    }
}
