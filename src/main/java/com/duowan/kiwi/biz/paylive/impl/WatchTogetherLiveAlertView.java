/*
 * Overlay FrameLayout that wraps an optional child view and places the watch-together alert layout
 * above it. It switches between a VIP purchase prompt and a login prompt according to play states
 * that the watch-together module pushes through a binding, which is made on attach and removed on
 * detach. The VIP prompt takes its texts from that module and shows the pay button only when a
 * jump URL exists. A click opens a half-screen web page with a source parameter and sends two
 * click reports. The shown flag keeps the VIP prompt from being rebuilt and reported again until a
 * not-logged-in state clears it.
 */
package com.duowan.kiwi.biz.paylive.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.biz.paylive.api.IPayLiveComponent;
import com.duowan.kiwi.biz.paylive.api.IWatchTogetherVipModule;
import com.duowan.kiwi.biz.paylive.api.report.ReportConst;
import com.duowan.kiwi.common.event.OpenHalfScreenWebEvent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.core.ServiceCenter2;
import app.core.OrientationUtil;
import app.core.MapUtils;
import app.core.ParseUtil2;

/**
 * <p>
 * 浮层显示界面
 * </p>
 *
 */
public class WatchTogetherLiveAlertView extends FrameLayout {
    public TextView titleView;
    public TextView messageView;
    public TextView payButton;

    /**
     * uptimeMillis of the last accepted pay-button click. Starting at 0 lets the first click
     * through.
     */
    public long lastClickTime = 0L;
    /**
     * Set by showVipPrompt and cleared only in the STATE_STOP_NOT_LOGIN branch of the binder, so
     * repeated no-privilege states neither redo the views nor resend the show report.
     */
    public boolean shown = false;

    public WatchTogetherLiveAlertView(@NonNull Context context, View child) {
        super(context);
        initView(context, child);
    }

    private void initView(@NonNull Context context, View child) {
        // The child is added before inflating, so the alert layout, added later, draws above it in
        // this FrameLayout.
        if (child != null) {
            WeakReference<View> rootView = new WeakReference<>(child);
            addView(rootView.get());
        }
        // Passing this as the root attaches the layout and returns this, so the lookups below
        // search this view.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_watch_together_live_alert, this);

        titleView = v.findViewById(R.id.title_view);
        messageView = v.findViewById(R.id.sub_message_view);
        payButton = v.findViewById(R.id.pay_view);

    }

    /**
     * Colours the first occurrence of the extend map's highlight_text inside the title. For
     * example, title "Free time is over" with highlight "over" gets the span from 13 to 17. An
     * empty title returns early and leaves titleView's previous text in place.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void setTitle() {
        // 带高亮展示浮层文案
        String title = ServiceCenter2.getService(IWatchTogetherVipModule.class ).getTitle();
        if (TextUtils.isEmpty(title)) {
            return;
        }

        SpannableString spannableString = new SpannableString(title);

        Map<String, String> extend = ServiceCenter2.getService(IWatchTogetherVipModule.class ).getExtend();
        if (extend != null) {
            String highlightText = MapUtils.get(extend, "highlight_text", null);
            // The contains check ensures indexOf cannot return -1 here.
            if (!TextUtils.isEmpty(highlightText) && title.contains(highlightText)) {
                int index = title.indexOf(highlightText);
                spannableString.setSpan(new ForegroundColorSpan(BaseApp.gContext.getResources().getColor(R.color.wt)),
                        index, index + highlightText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        titleView.setText(spannableString);
    }

    public final void showVipPrompt() {
        // Returns at once if the prompt is already showing, so the views are not refilled and the
        // show report is not sent twice.
        if (shown) {
            return;
        }
        shown = true;

        titleView.setVisibility(VISIBLE);
        setTitle();

        messageView.setText(ServiceCenter2.getService(IWatchTogetherVipModule.class ).getMessage());
        messageView.setVisibility(VISIBLE);

        // 有jumpUrl时才展示付费按钮
        if (TextUtils.isEmpty(ServiceCenter2.getService(IWatchTogetherVipModule.class ).getVipJumpUrl())) {
            payButton.setVisibility(GONE);
            // Returning here also skips the show report below, so no SHOW_UNLOCK_PAYLIVE event is
            // sent when there is no jump URL.
            return;
        }
        payButton.setVisibility(VISIBLE);

        String vipBtnText = ServiceCenter2.getService(IWatchTogetherVipModule.class ).getPayBtnText();
        // Falls back to the string resource when the module gives no button text.
        if (FP.empty(vipBtnText)) {
            vipBtnText = getContext().getString(R.string.watch_together_live_vip_jump);
        }
        payButton.setText(vipBtnText);
        payButton.setBackgroundResource(R.drawable.bg_pay_btn);
        payButton.setTextColor(getContext().getResources().getColor(R.color.white));
        payButton.setOnClickListener(v -> {
            // Debounce example: a click at 5000 ms is accepted, one at 5600 ms is ignored because
            // the gap is 600, and one at 6000 ms is accepted.
            final long now = SystemClock.uptimeMillis();
            if (now - lastClickTime >= 1000L) { // 防止多次点击
                lastClickTime = now;
                // The URL is read again at click time. If it is empty now, no page opens, but both
                // reports below are still sent.
                String vipJumpUrl = ServiceCenter2.getService(IWatchTogetherVipModule.class ).getVipJumpUrl();
                if (!TextUtils.isEmpty(vipJumpUrl)) {
                    StringBuilder url = new StringBuilder(vipJumpUrl);

                    // Picks the separator so that source becomes one more query parameter. For
                    // example, "pay/vip" becomes "pay/vip?source=2", and "pay/vip?from=room"
                    // becomes "pay/vip?from=room&source=2".
                    if (vipJumpUrl.contains("?")) {
                        url.append("&");
                    } else {
                        url.append("?");
                    }
                    // source参数：免费观看已结束为1，否则为2
                    url.append("source=").append(ServiceCenter2.getService(IWatchTogetherVipModule.class ).isFreeWatchOver() ? "1" : "2");
                    ArkUtils.send(new OpenHalfScreenWebEvent(url.toString(), false, false));
                }

                // 点击的时候报
                Map<String, String> param = new HashMap<>();
                // live_id is added only when live info and its notice exist; anchor_uid below
                // is added only when live info exists.
                if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo() != null && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getTNotice() != null) {
                    MapUtils.put(param, "live_id", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getTNotice().lLiveId));
                }
                MapUtils.put(param, "paylive_id", ServiceCenter2.getService(IWatchTogetherVipModule.class ).getPayLiveId());
                MapUtils.put(param, "scene", "1");
                MapUtils.put(param, "payment_type", "" + ServiceCenter2.getService(IWatchTogetherVipModule.class ).getLiveType());

                if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo() != null) {
                    MapUtils.put(param, "anchor_uid", "" + ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
                }

                Map<String, String> extend = ServiceCenter2.getService(IWatchTogetherVipModule.class ).getExtend();
                // 0-新开，1-续订
                MapUtils.put(param, "status", FP.empty(extend) ? "1" : (ParseUtil2.parseInt(MapUtils.get(extend, "is_renewal", "0"), 0) == 1 ? "2" : "1"));

                MapUtils.put(param, "style", "2");
                ServiceCenter2.getService(IReportModule.class).eventWithProps(ReportConst.CLICK_UNLOCK_PAYLIVE, param);

                // 点击开通时才报送
                MapUtils.clear(param);
                // The room type follows the current screen orientation.
                MapUtils.put(param, "roomtype", OrientationUtil.isLandscape() ? "horizontallive" : "verticallive");
                if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo() != null) {
                    MapUtils.put(param, "roomid", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
                }
                ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/timeup-becomevip/room", param);
            }
        });

        // Builds the show report once for each shown cycle, with the same keys as the click
        // report.
        Map<String, String> param = new HashMap<>();
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo() != null && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getTNotice() != null) {
            MapUtils.put(param, "live_id", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getTNotice().lLiveId));
        }
        MapUtils.put(param, "paylive_id", ServiceCenter2.getService(IWatchTogetherVipModule.class ).getPayLiveId());
        MapUtils.put(param, "scene", "1");

        Map<String, String> extend = ServiceCenter2.getService(IWatchTogetherVipModule.class ).getExtend();
        // 0-新开，1-续订
        MapUtils.put(param, "status", FP.empty(extend) ? "1" : (ParseUtil2.parseInt(MapUtils.get(extend, "is_renewal", "0"), 0) == 1 ? "2" : "1"));
        MapUtils.put(param, "style", "2");
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo() != null) {
            MapUtils.put(param,"anchor_uid", "" + ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        }
        MapUtils.put(param,"payment_type", "" + ServiceCenter2.getService(IWatchTogetherVipModule.class ).getLiveType());

        ServiceCenter2.getService(IReportModule.class).eventWithProps(ReportConst.SHOW_UNLOCK_PAYLIVE, param);
    }

    /**
     * Does not check or set shown. It reuses payButton as a login button, and the listener set
     * here replaces the VIP click listener.
     */
    public final void showLoginPrompt() {
        titleView.setVisibility(VISIBLE);
        messageView.setVisibility(GONE);

        titleView.setText(R.string.watch_together_live_login_prompt);

        payButton.setVisibility(VISIBLE);
        payButton.setText(R.string.watch_together_live_login_jump);
        payButton.setBackgroundResource(R.drawable.bg_login_btn);
        payButton.setOnClickListener(v -> {
            // A null current activity fails the instanceof check below, so no alert is shown.
            Activity ac = ((Activity) BaseApp.gStack.getCurrentActivity());
            // The login alert opens only when the user is not logged in and the current activity
            // is a FragmentActivity. Otherwise the click does nothing.
            if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                if (ac instanceof FragmentActivity) {
                    ServiceCenter2.getService(ILoginUI.class).alert((FragmentActivity) ac, R.string.watch_together_live_login_alert);
                }
            }

        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //设置ViewBinder
        ServiceCenter2.getService(IPayLiveComponent.class).getWatchTogetherModule().bindPlayState(this, new ViewBinder<WatchTogetherLiveAlertView, IWatchTogetherVipModule.VipPlayState>() {
            @Override
            public boolean bindView(WatchTogetherLiveAlertView walv, IWatchTogetherVipModule.VipPlayState vipPlayState) {
                switch (vipPlayState) {
                    case STATE_STOP_NO_PRIVILEGE: {
                        showVipPrompt();
                        break;
                    }
                    case STATE_STOP_NOT_LOGIN: {
                        // Clearing shown lets a later no-privilege state rebuild the VIP prompt
                        // and send the show report again.
                        shown = false;
                        showLoginPrompt();
                        break;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //解除绑定
        ServiceCenter2.getService(IPayLiveComponent.class).getWatchTogetherModule().unBindPlayState(this);
    }
}
