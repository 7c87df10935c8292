/*
 * Gift-sending strategy that allows sending only for users whose guard level, read from the
 * IGuardInfo service, is above zero. Otherwise sendGift opens the guard page from the H5 URL the
 * service provides, and getSendBtnText returns a fixed string resource. register binds the guard
 * level so each change calls the view's updateUI to refresh the button.
 */
package com.duowan.kiwi.gotv.impl.giftmode.stragety;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.gotv.impl.giftmode.view.IGoTVShowSendGiftView;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo;

import app.core.BaseGiftModeStrategy;
import app.core.KRouterCore;
import app.core.ServiceCenter2;

public class GiftModeGuardStrategy extends BaseGiftModeStrategy {
    public GiftModeGuardStrategy(IGoTVShowSendGiftView giftView) {
        super(giftView);
    }

    @Override
    public void sendGift() {
        KLog.info("GiftModeSuperFansStrategy", "");
        if (!isGuard()) {
            openGuardPage();
        } else {
            reportAndSendGift();
        }
    }

    public final boolean isGuard() {
        IGuardInfo service = ServiceCenter2.getService(IGuardInfo.class);
        int guardLevel = service.getGuardLevel();
        // Any positive level counts as guard; level 0 opens the guard page instead.
        return guardLevel > 0;
    }

    public final void openGuardPage() {
        IGuardInfo guardInfo = ServiceCenter2.getService(IGuardInfo.class);
        String url = guardInfo.getGuardH5UrlInLive();
        // The URL is routed with the application context, not an activity context.
        KRouterCore.builderFromString(url).start(BaseApp.gContext);
    }

    @Override
    public String getSendBtnText() {
        if (!isGuard()) {
            return BaseApp.gContext.getResources().getString(2131822124);
        } else {
            return super.getSendBtnText();
        }
    }

    @Override
    public void register() {
        super.register();
        ServiceCenter2.getService(IGuardInfo.class).bindGuardLevel(this, new ViewBinder<GiftModeGuardStrategy, Integer>() {
            @Override
            public boolean bindView(GiftModeGuardStrategy viewModel, Integer level) {
                giftView.updateUI();
                return false;
            }
        });
    }

    @Override
    public void unregister() {
        super.unregister();
        // Removes the guard-level binding keyed by this strategy that register added.
        ServiceCenter2.getService(IGuardInfo.class).unbindGuardLevel(this);
    }
}
