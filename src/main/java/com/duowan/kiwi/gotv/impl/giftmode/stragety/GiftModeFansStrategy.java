/*
 * Gift-sending strategy for the on-TV overlay that requires a fan level on the current anchor.
 * isFansLevelHigherThanRequired reads that level from the on-TV module and decides both sendGift
 * and getSendBtnText. Without a level, sendGift asks the view for the anchor's fans badge and
 * reports events instead of sending, and the button shows a fixed string resource. register binds
 * the fan level so the view's updateUI runs whenever it changes, which lets the button text be
 * recomputed; unregister removes that binding.
 */
package com.duowan.kiwi.gotv.impl.giftmode.stragety;

import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.api.IGoTVShowModule;
import com.duowan.kiwi.gotv.impl.giftmode.view.IGoTVShowSendGiftView;

import java.util.HashMap;
import java.util.Map;

import app.core.BaseGiftModeStrategy;
import app.core.MapUtils;
import app.core.OrientationUtil;
import app.core.ServiceCenter2;

/**
 * 送礼需要在当前主播有粉丝等级
 */
public class GiftModeFansStrategy extends BaseGiftModeStrategy {

    public GiftModeFansStrategy(IGoTVShowSendGiftView giftView) {
        super(giftView);
    }

    /**
     * 没有粉丝等级时获取主播粉丝徽章并上报,否则送礼
     */
    @Override
    public void sendGift() {
        if (!isFansLevelHigherThanRequired()) {
            // The callback builds its own be_fans_btn report with the same tv_type, tv_id and
            // orientation params; when it runs is up to the view.
            giftView.getAnchorFansBadge(1, () -> {
                RefInfo refInfo = RefManager.getInstance().getUnBindViewRef("上电视浮层");
                Map<String, String> params = new HashMap<>();
                MapUtils.put(params, "tv_type", String.valueOf(ServiceCenter2.getService(IGoTVShowModule.class).wrapOnTVType()));
                MapUtils.put(params, "tv_id", String.valueOf(ServiceCenter2.getService(IGoTVShowModule.class).getCurrOnTVId()));
                String screenOrientation = OrientationUtil.isLandscape() ? "horizontal" : "vertical";
                MapUtils.put(params, "screen_orientation", screenOrientation);
                ServiceCenter2.getService(INewReportModule.class).eventWithLive("click/be_fans_btn", refInfo, params);
            });
            // On this path the be_fans_up_tv report is sent right after the badge request, whether
            // or not the callback above has run.
            RefInfo refInfo = RefManager.getInstance().getUnBindViewRef("上电视浮层");
            Map<String, String> params = new HashMap<>();
            MapUtils.put(params, "tv_type", String.valueOf(ServiceCenter2.getService(IGoTVShowModule.class).wrapOnTVType()));
            MapUtils.put(params, "tv_id", String.valueOf(ServiceCenter2.getService(IGoTVShowModule.class).getCurrOnTVId()));
            String screenOrientation = OrientationUtil.isLandscape() ? "horizontal" : "vertical";
            MapUtils.put(params, "screen_orientation", screenOrientation);
            ServiceCenter2.getService(INewReportModule.class).eventWithLive("click/be_fans_up_tv", refInfo, params);
        }else {
            // With a level present, the orientation-specific click event is logged before
            // reportAndSendGift.
            ServiceCenter2.getService(IReportModule.class).event(OrientationUtil.isLandscape() ? "Click/UpTV/horizongift" : "Click/UpTV/verticalgift");
            reportAndSendGift();
        }
    }

    public final boolean isFansLevelHigherThanRequired() {
        // The check is strictly greater than zero: level 0 counts as no level and takes the badge
        // path, while level 1 allows sending.
        return ServiceCenter2.getService(IGoTVComponent.class).getModule().getFansLevelOfCurrentAnchor() > 0;
    }

    @Override
    public String getSendBtnText() {
        if (!isFansLevelHigherThanRequired()) {
            return ArkValue.gContext.getString(2131822136);
        } else {
            return super.getSendBtnText();
        }
    }

    @Override
    public void register() {
        super.register();
        ServiceCenter2.getService(IGoTVComponent.class).getModule().bindFansLevelOnThisAnchor(this, new ViewBinder<GiftModeFansStrategy, Integer>() {
            @Override
            public boolean bindView(GiftModeFansStrategy viewModel, Integer level) {
                giftView.updateUI();
                return true;
            }
        });
    }

    @Override
    public void unregister() {
        // Unbinds before super.unregister, which is the reverse of the order used in register.
        ServiceCenter2.getService(IGoTVComponent.class).getModule().unbindFansLevelOnThisAnchor(this);
        super.unregister();
    }
}
