/*
 * Governs the send button of the gift-based go-on-TV mode by the viewer's subscription to the
 * current presenter. If the viewer is not subscribed, a send click starts a subscribe request and
 * logs a subscribe-click event; if they are, the gift goes out at once. A successful subscribe
 * request also sends the gift, so one tap can subscribe and send. While registered, the strategy
 * listens for subscription status changes, refreshes the view, and toggles the tip view. register
 * and unregister must be called in pairs so the status binding is released.
 */
package com.duowan.kiwi.gotv.impl.giftmode.stragety;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.api.IGoTVShowModule;
import com.duowan.kiwi.gotv.impl.giftmode.view.IGoTVShowSendGiftView;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.mtp.utils.Config;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.core.BaseGiftModeStrategy;
import app.core.MapUtils;
import app.core.OrientationUtil;
import app.core.ServiceCenter2;

public class GiftModeSubscriberStrategy extends BaseGiftModeStrategy {
    /**
     * Loaded lazily from onSendClick before any subscribe handling, so it is non-null whenever
     * handleSubscribeTap writes to it.
     */
    public Config config;

    public GiftModeSubscriberStrategy(IGoTVShowSendGiftView view) {
        super(view);
    }

    @Override
    public boolean isTipSupported() {
        return false;
    }

    @Override
    public void onSendClick() {
        if (null == config) {
            initConfig();
        }

        // A status of 1 means subscribed, the same value isSubscribed tests; any other value takes
        // the subscribe path.
        if (ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().getSubscribeStatus() != 1) {
            handleSubscribeTap();
            // Builds the report from the current TV type, TV id and screen orientation, all read
            // at click time.
            RefInfo refInfo = RefManager.getInstance().getUnBindViewRef("上电视浮层");
            Map<String, String> propMap = new HashMap<>();
            MapUtils.put(propMap, "tv_type", String.valueOf(ServiceCenter2.getService(IGoTVShowModule.class).wrapOnTVType()));
            MapUtils.put(propMap, "tv_id", String.valueOf(ServiceCenter2.getService(IGoTVShowModule.class).getCurrOnTVId()));
            MapUtils.put(propMap, "screen_orientation", OrientationUtil.isHorizontal() ? "horizontal" : "vertical");
            ServiceCenter2.getService(INewReportModule.class).eventWithLive("click/subscribe_up_tv", refInfo, propMap);
        } else {
            sendGift();
            ServiceCenter2.getService(IReportModule.class).event(OrientationUtil.isHorizontal() ? "Click/UpTV/horizongift" : "Click/UpTV/verticalgift");
        }
    }

    /**
     * Records the presenter uid on the go-TV module while the request is pending and resets it to
     * -1 in the callback, whatever the result. The gift is sent only when the callback reports
     * completion and success. A completed failure shows a toast, and a callback that is not yet
     * completed does nothing beyond the reset.
     */
    public final void subscribeAnchor() {
        long pid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        ServiceCenter2.getService(IGoTVComponent.class).getModule().setSubscribePid(pid);
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().subscribeWithUid(pid, "Live", (success, completed, pId, errorMsg) -> {
            ServiceCenter2.getService(IGoTVComponent.class).getModule().setSubscribePid(-1L);
            if (completed) {
                if (success) {
                    String reportId = OrientationUtil.isHorizontal() ? "Click/UpTV/horizongift" : "Click/UpTV/verticalgift";
                    ServiceCenter2.getService(IReportModule.class).event(reportId, "follow");
                    sendGift();
                } else {
                    ToastUtil.showToast(R.string.subscribe_fail);
                }
            }

        });
    }

    public final void initConfig() {
        config = Config.getInstance(BaseApp.gContext, "GoTvShow");
    }

    public final boolean shouldShowSubscribeDialog() {
        return false;
    }

    @Override
    public String getSendBtnText() {
        // Replaces the normal send label with the subscribe label until the viewer is subscribed.
        if (!isSubscribed()) {
            return BaseApp.gContext.getResources().getString(R.string.tv_show_subscribe);
        } else {
            return super.getSendBtnText();
        }
    }

    public final boolean isSubscribed() {
        int code = ServiceCenter2.getService(ISubscribeBaseModule.class).getSubscribeStatus();
        return code == 1;
    }


    public final void showSubscribeDialog(IGoTVShowSendGiftView.OnSubscribeConfirmListener listener) {
        KiwiAlert.Builder builder = new KiwiAlert.Builder(tipView.getContext(), 0);
        builder.title(R.string.go_tv_show_subscribe_confirm_title);
        builder.message(R.string.go_tv_show_subscribe_confirm_message);
        builder.negative(R.string.go_tv_show_subscribe_confirm_negative);
        // The listener receives true only for the positive button; the negative button or any
        // other dismissal gives false.
        builder.listener((dialog, which) -> listener.onResult(which == DialogInterface.BUTTON_POSITIVE));

        KiwiAlert alert = builder.show();
        WeakReference<KiwiAlert> dialogRef = new WeakReference<>(alert);
    }

    /**
     * When the confirmation dialog is shown, subscribing waits for the user's positive choice. The
     * config flag is written right after the dialog opens, so the prompt is marked as seen even if
     * the user declines.
     */
    public final void handleSubscribeTap() {
        if (shouldShowSubscribeDialog()) {
            showSubscribeDialog(choice -> {
                if (choice) {
                    subscribeAnchor();
                }
            });
            config.setBoolean("ShowGoTvShowSubscribeDialog", false);
        } else {
            subscribeAnchor();
        }
    }


    @Override
    public void register() {
        super.register();
        // Binds this strategy as the key; unregister passes the same instance to remove the
        // binding.
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule()
                .bindSubscribeStatus(this, new ViewBinder<GiftModeSubscriberStrategy, Integer>() {
                    @Override
                    public boolean bindView(GiftModeSubscriberStrategy viewModel, Integer newValue) {
                        // Each status change re-renders the view, since the button text depends on
                        // subscription, and hides the tip once subscribed.
                        view.updateUI();
                        if (tipView != null) {
                            if (GiftModeSubscriberStrategy.this.isSubscribed()) {
                                tipView.setVisibility(View.GONE);
                            } else {
                                tipView.setVisibility(View.VISIBLE);
                            }
                        }
                        return true;
                    }
                });
    }

    @Override
    public void unregister() {
        super.unregister();
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().unBindSubscribeStatus(this);
    }

    @Nullable
    @Override
    public View createTipView() {
        return null;
    }
}
