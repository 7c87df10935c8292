/*
 * Shows an admin tip when a ReportNotice arrives, and hides it again on close, click, page switch,
 * live end or loss of manager privilege. The tip view is created lazily through the injected
 * creator on the first notice, so every hide path that runs before then does nothing. onCreate
 * binds the privilege callback and registers on the ArkUtils bus, and onDestroy undoes both, so
 * events reach the module only between those two calls. Close and handle clicks post their own
 * events, which this module and any other registered instance also receive.
 */
package com.duowan.kiwi.tipoff.impl.tips;

import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.barrage.IPubReportModule;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.tipoff.api.ITipOffComponent;
import com.duowan.kiwi.tipoff.api.event.TipOffEvent;
import com.duowan.kiwi.tipoff.api.tips.ITipOffAdminTipCreator;
import com.duowan.kiwi.tipoff.api.tips.ITipOffAdminTipsModule;
import com.duowan.kiwi.tipoff.api.tips.TipOffAdminTips;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ChannelConfigHelper;
import app.core.ReportNotice;
import app.core.ServiceCenter2;

public class TipOffAdminTipsModule implements ITipOffAdminTipsModule {

    public TipOffAdminTips tips;
    public int liveType;
    /**
     * Persisted count of closes that have already been answered with a toast, read from the
     * channel config at construction.
     */
    public int showCount;
    /**
     * Looked up once when the instance is built and reused for both the privilege bind and the
     * unbind.
     */
    public final IPubReportModule pubReportModule = ServiceCenter2.getService(IPubReportModule.class);
    public ITipOffAdminTipCreator tipsCreator;

    public static class ClickTipsEvent {
    }

    public static class CancelTipsEvent {
    }

    public TipOffAdminTipsModule(@NonNull ITipOffAdminTipCreator tipsCreator, int liveType) {
        this.liveType = liveType;
        this.showCount = ChannelConfigHelper.getCancelAdminTipsTimes();
        this.tipsCreator = tipsCreator;
    }

    /**
     * Creation runs once, and the listener reads the field, so the click handlers act on the same
     * view that the later hide calls target.
     */
    public final void ensureTipsCreated() {
        if (tips == null) {
            tips = tipsCreator.createTips();
            tips.setOnActionListener(new TipOffAdminTips.OnActionListener() {
                @Override
                public void onClickClose() {
                    tips.setVisibility(View.GONE);
                    ArkUtils.send(new CancelTipsEvent());
                    // vertical live: toast on the first three closes
                    if (liveType == 0) {
                        // Increment first, then compare. A stored 2 becomes 3, which is saved and
                        // toasted. The next close makes 4, which is neither saved nor toasted, so
                        // the stored value never goes past 3.
                        if (++showCount <= 3) {
                            ChannelConfigHelper.setCancelAdminTipsTimes(showCount);
                            ToastUtil.showToastResId(2131826262);
                        }
                    }
                }

                @Override
                public void onClickHandle() {
                    KLog.info("TipOffAdminTipsModule", "onClick to show reported message");
                    tips.setVisibility(View.GONE);
                    ArkUtils.send(new ClickTipsEvent());
                    // The flag is true only for liveType 1, and the switch below reports no click
                    // for types other than 0 and 1.
                    ArkUtils.send(new TipOffEvent.ShowReportedMessage(liveType == 1));

                    switch (liveType) {
                        case 0:
                            ServiceCenter2.getService(IReportModule.class).event("Click/VerticalLive/ReportInformationTip");
                            break;
                        case 1:
                            ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/ReportInformationTip");
                            break;
                    }
                }
            });
        }
    }

    public final void setTipsVisible(int visible, String reason) {
        // Skips the work when the tip was never created or already has the requested visibility,
        // so the log line records only real changes.
        if (tips != null && tips.getVisibility() != visible) {
            KLog.info("TipOffAdminTipsModule", "setVisible(%b) %s", visible == View.VISIBLE, reason);
            tips.setVisibility(visible);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCancelTips(CancelTipsEvent event) {
        setTipsVisible(View.GONE, "onCancelTips");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onChangeLivePageSelected(ILiveCommonEvent.OnChangeLivePageSelected event) {
        setTipsVisible(View.GONE, "MobilePageSelected");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onClickTips(ClickTipsEvent event) {
        setTipsVisible(View.GONE, "onClickTips");
    }

    @Override
    public void onCreate() {
        pubReportModule.bindManagerPrivilege(
            this, new ViewBinder<TipOffAdminTipsModule, Boolean>() {
                @Override
                public boolean bindView(TipOffAdminTipsModule viewGroup, Boolean aBoolean) {
                    // Only a false privilege value hides the tip; true leaves it as it is.
                    if (!aBoolean) {
                        setTipsVisible(View.GONE, "unRoomManager");
                    }
                    return false;
                }
            });
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        pubReportModule.unbindManagerPrivilege(this);
        ArkUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLiveEnd(LiveChannelEvent.OnLiveEnd event) {
        setTipsVisible(View.GONE, "onLiveEnd");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNewMessage(ReportNotice event) {
        // While the tip-off barrage is showing, the notice is only logged and the tip is neither
        // created nor shown.
        if (!ServiceCenter2.getService(ITipOffComponent.class).getTipOffUI().tipOffBarrageIsShowing()) {
            ensureTipsCreated();
            setTipsVisible(View.VISIBLE, "onNewMessage");
        } else {
            KLog.error("TipOffAdminTipsModule", "showing and don't display");
        }
    }
}
