/*
 * Shows a closable banner that asks the user to turn on system notifications, built around one
 * KiwiTipsView. showNotificationTipsIfNeed decides visibility from the page id, a remotely
 * configured day gap, push-apply limits and whether notifications are already on.
 * onVisibilityChanged keeps isShown current. The close button acts only while isShown is true, and
 * it stores the close time that the next check compares against. The page id in mCurPage is also
 * the Config key for that time, so each page has its own cooldown.
 */
package com.duowan.kiwi.push;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.dallevex.kiwiui.widget.KiwiTipsView;
import com.dallevex.mtp.utils.Config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.core.AppUtils3;
import app.core.MapUtils;
import app.core.PushStatHelper;
import app.core.ServiceCenter2;

/**
 * 下面顶部刚需提示控件
 */
public class NotificationTipBar extends FrameLayout {

    public static final String TAG = "NotificationTipBar";

    /**
     * Push type code for the current page, set by showNotificationTipsIfNeed and passed to
     * PushStatHelper on open clicks. A page other than the two known ones leaves it unchanged.
     */
    public int mPushType;
    public KiwiTipsView tipsView;
    /**
     * Props sent with every report event; the "status" entry is overwritten with the push type on
     * each check for a known page.
     */
    public Map<String, String> mProps = new HashMap<>(1);
    /**
     * Holds the last visibility seen by onVisibilityChanged; the close handler ignores clicks
     * while it is false.
     */
    public boolean isShown = false;

    public String mCurPage = SUBSCRIBE_TAB_PAGE;

    @StringDef(value = {SUBSCRIBE_TAB_PAGE, MESSAGE_PAGE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageId {}

    // 订阅TAB
    public static final String SUBSCRIBE_TAB_PAGE = "subscribe_tab_page_push_tip";
    public static final String MESSAGE_PAGE = "message_page_push_tip";


    public NotificationTipBar(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public NotificationTipBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NotificationTipBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        tipsView = KiwiTipsView.buildView(context, R.style.kiwi_Widget_TipsView_NotificationBar, this);
        tipsView.setButtonText(BaseApp.gContext.getString(R.string.open));
        tipsView.setLeftIconResource(R.drawable.ic_notification, 0);
        int width = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp20);
        tipsView.setLeftIconSize(width, width);

        addView(tipsView);
        tipsView.setButtonClickListener((v, isCloseClick) -> {
            if (isCloseClick) {
                KLog.info(TAG, "tipsCloseView onClick");
                if (isShown) {
                    setVisibility(GONE);
                    long curTime = System.currentTimeMillis();
                    KLog.info(TAG, "tipsCloseView curTime:%s", curTime);
                    // Storing the time under the page id keeps the bar hidden on that page until
                    // the day gap has passed.
                    Config.getInstance(BaseApp.gContext).setLong(mCurPage, curTime);
                    ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/pushopenpopup-close", mProps);
                }
            } else {
                // The bar stays visible after an open click, and when the settings screen cannot
                // be opened directly nothing happens or is reported.
                if (ServiceCenter2.getService(IPushModule.class).isCanDirectStartNotificationSetting(getContext())) {
                    Activity activity = AppUtils3.getActivity(context);
                    PushStatHelper.markTipOpenClick(mPushType);
                    ServiceCenter2.getService(IPushModule.class).startNotificationSettingCompact(activity);
                    ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/pushopenpopup-open", mProps);
                }
            }
        });
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onVisibilityChanged visibility:%s, %s", visibility, getVisibility());
        }
        // visibility is the new value for changedView, which can be an ancestor of this bar.
        isShown = visibility == VISIBLE;
    }

    public void setCurPage(@PageId String page) {
        mCurPage = page;
    }

    private void setTipText(int stringResId) {
        tipsView.setTipsText(BaseApp.gContext.getString(stringResId));
    }

    /**
     * 显示刚需提示
     *
     * @param pageId 来源页 订阅tab or 历史消息or 聊天房间
     */
    public void showNotificationTipsIfNeed(@PageId String pageId) {
        int currentVisibility = getVisibility();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "showNotificationTipsIfNeed visibility:%s", currentVisibility);
        }
        // An already visible bar is left alone, so its page, text and props are not refreshed
        // until it is hidden.
        if (currentVisibility == VISIBLE) {
            return;
        }

        setCurPage(pageId);
        // These defaults apply to pages other than the two known ones: always eligible, with a
        // 7-day gap and no new tip text.
        int dayGap = 7;
        boolean subscribeLimit = false;
        if (SUBSCRIBE_TAB_PAGE.equals(mCurPage)) {
            dayGap = ServiceCenter2.getService(IDynamicConfigModule.class)
                    .getInt("huya_subscribe_tab_bottom_bar_push_guide_twice_gap", 7);
            setTipText(R.string.open_notify_tip_subscribe);
            // On the subscribe tab the bar is eligible only when push is not limited and applying
            // is available.
            if (!ServiceCenter2.getService(IPushModule.class).getPushApplyOpportunity().isPushLimited() &&
                    ServiceCenter2.getService(IPushModule.class).getPushApplyOpportunity().isApplyAvailable()) {
                subscribeLimit = true;
            }
            mPushType = PushType.SubscribeTabFloatTipType.getCode();
            MapUtils.put(mProps, "status", String.valueOf(PushType.SubscribeTabFloatTipType.getCode()));
        } else if (MESSAGE_PAGE.equals(mCurPage)) {
            // The message page is always eligible, so only the gap and the notification setting
            // decide.
            subscribeLimit = true;
            dayGap = ServiceCenter2.getService(IDynamicConfigModule.class)
                    .getInt("huya_message_bottom_bar_push_guide_twice_gap", 7);
            setTipText(R.string.open_notify_tip_message);
            mPushType = PushType.ChatFloatTipType.getCode();
            MapUtils.put(mProps, "status", String.valueOf(PushType.ChatFloatTipType.getCode()));
        } else {
            subscribeLimit = true;
        }

        final long gapMs = TimeUnit.DAYS.toMillis(dayGap);
        final long curTime = System.currentTimeMillis();
        // A page that was never closed reads 0, so curGap equals the current epoch time and
        // exceeds any gap.
        final long lastCloseTime = Config.getInstance(BaseApp.gContext).getLong(mCurPage, 0L);
        final long curGap = curTime - lastCloseTime;
        // Example: dayGap 7 gives gapMs 604800000, and a close 3 days ago gives curGap of about
        // 259200000, so the bar stays hidden.
        final boolean isOverGap = curGap > gapMs;

        final boolean isNotificationEnabled = ServiceCenter2.getService(IPushModule.class).isNotificationEnabled(getContext());
        final boolean totalSwitch = subscribeLimit && isOverGap && !isNotificationEnabled;
        KLog.info(TAG, "showNotificationTipsIfNeed pageId:%s,totalSwitch:%s,subscribeLimit:%s,gapAllow:%s," +
                        "isNotificationEnabled:%s,dayGap:%s,curTime:%s,lastTime:%s,curGap:%s,", pageId, totalSwitch, subscribeLimit, isOverGap,
                isNotificationEnabled, dayGap, curTime, lastCloseTime, curGap);
        // All three conditions must hold, or the bar is hidden; the page-show event is reported
        // only when the bar is shown.
        setVisibility(totalSwitch ? VISIBLE : GONE);
        if (totalSwitch) {
            ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/pushopenpopup", mProps);
        }
    }
}
