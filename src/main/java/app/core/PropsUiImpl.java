/*
 * Builds the gift panels, banners, marquee items and views behind the props UI interface, and
 * keeps first-pay flags in persistent config. Each panel factory creates a fragment and attaches
 * the caller's send listener before returning it. The style-based variant picks the V2 panel only
 * for three styles, and only while the dynamic switch is on. First-pay state lives in two key
 * families chosen by pay type: a boolean that reads true until cleared, and a stored date that
 * makes the today check false until the formatted date changes. Banner overflow compares counted
 * prop banners against a threshold cached from dynamic config.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.channel.effect.api.IBannerUI;
import com.duowan.kiwi.channel.effect.api.banner.IBannerItem;
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem;
import com.duowan.kiwi.props.api.OnHandDrawnSendGiftPressedListener;
import com.duowan.kiwi.props.api.OnSendGiftPressedListener;
import com.duowan.kiwi.props.api.PropItemFrame;
import com.duowan.kiwi.props.api.bean.PropOpenParams;
import com.duowan.kiwi.props.api.component.IPropsUI;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.props.api.fragment.IPropertyFragment;
import com.duowan.kiwi.props.api.view.IGiftDecoration;
import com.duowan.kiwi.props.api.view.IPropsHandDrawnView;
import com.duowan.kiwi.props.impl.banner.PropsOnWallBanner;
import com.duowan.kiwi.props.impl.dynamic.GiftDynamicConfigKt;
import com.duowan.kiwi.props.impl.fragment.DebugGiftFragment;
import com.duowan.kiwi.props.impl.impl.PropsHandDrawnViewWrapper;
import com.duowan.kiwi.props.impl.optimize.GiftOptExtensionsKt;
import com.duowan.kiwi.props.impl.panel.BeautyHandDrawnPropertyPanel;
import com.duowan.kiwi.props.impl.panel.FmPropertyPanel;
import com.duowan.kiwi.props.impl.panel.PropertyPortraitPanel;
import com.duowan.kiwi.props.impl.panel.PropertyPortraitPanelV2;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.TimeUtil;

public class PropsUiImpl implements IPropsUI {

    /**
     * 0 means not loaded yet; see getBannerThreshold.
     */
    public int cachedBannerThreshold = 0;

    @Override
    public IPropertyFragment addHandDrawnPropertyPanel(int categoryId, OnHandDrawnSendGiftPressedListener listener) {
        BeautyHandDrawnPropertyPanel fragment = BeautyHandDrawnPropertyPanel.Companion.getInstance(categoryId);
        fragment.setOnHandDrawnSendGiftPressedListener(listener);
        return fragment;
    }

    @Override
    public IPropertyFragment addPropertyPanel(long liveId, PropOpenParams params, OnSendGiftPressedListener listener) {
        // The FM panel is returned through its portrait-panel base type, so the same listener
        // setter applies.
        PropertyPortraitPanel fragment = FmPropertyPanel.getInstance(liveId, params);
        fragment.setOnSendGiftPressedListener(listener);
        return fragment;
    }

    @Override
    public IPropertyFragment addPropertyPanel(PropItemFrame.Style style, PropOpenParams params, OnSendGiftPressedListener listener) {
        // V2 is used only when the style is GAME_PORTRAIT, MOBILE_LIVE or GAME_LANDSCAPE and the
        // switch is on. Every other style, or the switch being off, falls back to the original
        // portrait panel.
        if ((style != PropItemFrame.Style.GAME_PORTRAIT &&
                style != PropItemFrame.Style.MOBILE_LIVE &&
                style != PropItemFrame.Style.GAME_LANDSCAPE) ||
                !isEnableGiftPanelStyleV2()) {
            return createPortraitPanel(style, params, listener);
        } else {
            return createPortraitPanelV2(style, params, listener);
        }
    }

    @Override
    public void animThrowGift(ViewGroup ancestor, int x, int y, int attachGiftId) {
        GiftOptExtensionsKt.throwGift(ancestor, x, y, attachGiftId);
    }

    @Override
    public void clearFirstPayFlag(int payType) {
        // Writing false makes isFirstPay return false for this pay type's key from then on, since
        // an unset key reads as true.
        Config.getInstance(BaseApp.gContext).setBoolean(getFirstPayKey(payType), false);
    }

    @Override
    public void clearTodayFirsPayFlag(int pay) {
        // Stores today's formatted date, so isToadyFirstPay returns false until the formatted
        // current date differs from it.
        String today = TimeUtil.parseTimeYMD(System.currentTimeMillis());
        Config.getInstance(BaseApp.gContext).setString(getTodayFirstPayKey(pay), today);
    }

    @Override
    public IBannerItem createBlackProductionHintBanner(String content) {
        return new BlackProductionHintBanner(content);
    }

    @Override
    public Class<? extends Fragment> getDebugFragment() {
        return DebugGiftFragment.class;
    }

    @Override
    public IGiftDecoration createGiftDecorationView() {
        return new GiftDecorationPresenter();
    }

    @Override
    public IMarqueeItem createLotteryNotice(LotteryMarqueeInfo info) {
        return new LotteryNoticeMarqueeItem(info);
    }

    @Override
    public IBannerItem createPropsBanner(PropsNotify broadcast) {
        return new PropsBannerItem(broadcast);
    }

    @Override
    public IPropsHandDrawnView createPropsHandDrawnView(Context context) {
        return new PropsHandDrawnViewWrapper(context);
    }

    @Override
    public IBannerItem createPropsOnWall(PropsEvents.SendItemOnWallBroadcast broadcast) {
        return new PropsOnWallBanner(broadcast);
    }

    @Override
    public IMarqueeItem createSendItemNotice(SendItemInfo info) {
        return new MarqueeItemImpl(info);
    }

    public final int getBannerThreshold() {
        // Because 0 marks an empty cache, a config value of 0 is fetched again on every call; 100
        // is passed as the fallback value.
        if (cachedBannerThreshold == 0) {
            IDynamicConfigModule module = ServiceCenter2.getService(IDynamicConfigModule.class);
            cachedBannerThreshold = module.getInt("hyadr_prop_banner_threshold", 100);
        }
        return cachedBannerThreshold;
    }

    @Override
    public boolean isBannerOverflow(IBannerUI factory, PropsNotify broadcast) {
        // Only broadcasts with canUpgrade set are limited. When matching banners exceed the threshold,
        // matching pending items are removed and the broadcast is reported as overflow.
        if (broadcast.canUpgrade && factory.isExceeded(b -> {
            // Counting uses the non-pending match while removal below passes true, so
            // PropsBannerItem can apply different rules to counting and to removing pending items.
            return matchesBanner(b, broadcast, false);
        }, getBannerThreshold())) {
            factory.removePending(b -> {
                return matchesBanner(b, broadcast, true);
            });
            return true;
        }
        return false;
    }

    public final boolean matchesBanner(IBannerItem item, PropsNotify broadcast, boolean isPending) {
        // Only PropsBannerItem instances can match; any other banner type is neither counted nor
        // removed.
        if (item instanceof PropsBannerItem) {
            return ((PropsBannerItem) item).matchesBanner(broadcast, isPending);
        }
        return false;
    }

    @Override
    public boolean isEnableGiftPanelStyleV2() {
        return GiftDynamicConfigKt.enableGiftPanelStyleV2();
    }

    @Override
    public boolean isFirstPay(int pay) {
        return  Config.getInstance(BaseApp.gContext).getBoolean(getFirstPayKey(pay), true);
    }

    @Override
    public boolean isGiftOptimizePerfectAnimation() {
        IDynamicConfigModule module = ServiceCenter2.getService(IDynamicConfigModule.class);
        // Read on every call rather than cached, with true as the fallback value.
        return module.getBoolean("key_gift_optimize_perfect_animation", true);
    }

    @Override
    public boolean isOnWallOverFlow(IBannerUI factory, PropsEvents.SendItemOnWallBroadcast broadcast) {
        return false;
    }

    @Override
    public boolean isPropertyPortraitPanelVisible() {
        return IPropertyFragment.isVisibleNow();
    }

    @Override
    public boolean isToadyFirstPay(int pay) {
        // A null stored date means the daily flag was never cleared for this key, so it counts as
        // a first pay.
        String today = Config.getInstance(BaseApp.gContext).getString(getTodayFirstPayKey(pay), null);
        String now = TimeUtil.parseTimeYMD(System.currentTimeMillis());
        // TextUtils.equals compares by content; any stored date other than today's string, such as
        // one from yesterday, makes this true again.
        return today == null || !TextUtils.equals(today, now);
    }

    public final IPropertyFragment createPortraitPanel(PropItemFrame.Style style, PropOpenParams params, OnSendGiftPressedListener listener) {
        PropertyPortraitPanel fragment = PropertyPortraitPanel.getInstance(style, params);
        fragment.setOnSendGiftPressedListener(listener);
        return fragment;
    }

    public final IPropertyFragment createPortraitPanelV2(PropItemFrame.Style style, PropOpenParams params, OnSendGiftPressedListener listener) {
        PropertyPortraitPanelV2 fragment = PropertyPortraitPanelV2.newInstance(style, params);
        fragment.setOnSendGiftPressedListener(listener);
        return fragment;
    }

    // pay type 10 uses the "fast" key, 16 the "direct" key
    public final String getFirstPayKey(int pay) {
        switch (pay) {
            case 10:
                return "prop_fast_first_pay";
            case 16:
                return "prop_direct_first_pay";
            // Every other pay type shares the generic key, so all of them share one first-pay
            // flag.
            default:
                return "prop_first_pay";
        }
    }

    public final String getTodayFirstPayKey(int pay) {
        // Uses the same pay-type mapping as getFirstPayKey but with separate keys, so the daily
        // and lifetime flags stay independent.
        switch (pay) {
            case 10:
                return "prop_fast_today_first_pay";
            case 16:
                return "prop_direct_today_first_pay";
            default:
                return "prop_today_first_pay";
        }
    }
}
