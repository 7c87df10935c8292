/*
 * Declares the gift UI contract. It throws gift animations into a view, manages first-pay flags
 * per prop, opens property panels (including a hand-drawn one) that return an IPropertyFragment,
 * and builds marquee, banner and on-wall items from notices. It also checks whether a banner or
 * on-wall notice would overflow a given banner UI, and exposes style switches.
 */
package com.duowan.kiwi.props.api.component;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.duowan.kiwi.channel.effect.api.IBannerUI;
import com.duowan.kiwi.channel.effect.api.banner.IBannerItem;
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem;
import com.duowan.kiwi.props.api.OnHandDrawnSendGiftPressedListener;
import com.duowan.kiwi.props.api.OnSendGiftPressedListener;
import com.duowan.kiwi.props.api.PropItemFrame;
import com.duowan.kiwi.props.api.bean.PropOpenParams;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.props.api.fragment.IPropertyFragment;
import com.duowan.kiwi.props.api.view.IGiftDecoration;
import com.duowan.kiwi.props.api.view.IPropsHandDrawnView;

import app.core.LotteryMarqueeInfo;
import app.core.PropsNotify;
import app.core.SendItemInfo;

public interface IPropsUI {

    /**
     * 往屏幕抛赠送礼物动画
     *
     * @param viewGroup 目标容器
     * @param x         x坐标
     * @param y         y坐标
     * @param id        礼物id
     */
    void animThrowGift(ViewGroup viewGroup, int x, int y, int id);

    /**
     * 清理首充标记，包括是否首充，是否当日首充的两遍标记
     *
     * @param propId 道具ID
     */
    void clearFirstPayFlag(int propId);

    /**
     * Counterpart to clearFirstPayFlag, which is documented to clear both flags. This method takes
     * the same prop id.
     */
    void clearTodayFirsPayFlag(int propId);

    /**
     * 是否首充
     *
     * @param propId 道具ID
     */
    boolean isFirstPay(int propId);

    /**
     * Today-only companion to isFirstPay, queried by the same prop id.
     */
    boolean isToadyFirstPay(int propId);

    /**
     * @param listener 送礼时调用的监听器
     */
    IPropertyFragment addPropertyPanel(PropItemFrame.Style style, PropOpenParams propOpenParams,
                                       OnSendGiftPressedListener listener);

    /**
     * Overload that picks the panel by a long gid instead of a PropItemFrame.Style, with the same
     * open params and listener.
     */
    IPropertyFragment addPropertyPanel(long gid, PropOpenParams propOpenParams,
                                       OnSendGiftPressedListener listener);

    /**
     * Hand-drawn variant keyed by an int gid. It reports sends through
     * OnHandDrawnSendGiftPressedListener.
     */
    IPropertyFragment addHandDrawnPropertyPanel(int gid, OnHandDrawnSendGiftPressedListener listener);

    /**
     * Returns a Fragment class rather than an instance, leaving instantiation to the caller.
     */
    Class<? extends Fragment> getDebugFragment();

    boolean isPropertyPortraitPanelVisible();

    /**
     * The create methods each turn one notice object into a marquee or banner item for display.
     */
    IMarqueeItem createSendItemNotice(SendItemInfo info);

    IBannerItem createBlackProductionHintBanner(String noticeText);

    IMarqueeItem createLotteryNotice(LotteryMarqueeInfo lotteryInfo);

    IBannerItem createPropsBanner(PropsNotify notify);

    IBannerItem createPropsOnWall(PropsEvents.SendItemOnWallBroadcast notify);

    IPropsHandDrawnView createPropsHandDrawnView(Context context);

    /**
     * Checks the notice against the given IBannerUI target. isOnWallOverFlow does the same for
     * on-wall broadcasts.
     */
    boolean isBannerOverflow(IBannerUI target, PropsNotify notify);

    boolean isOnWallOverFlow(IBannerUI target, PropsEvents.SendItemOnWallBroadcast notify);

    IGiftDecoration createGiftDecorationView();

    /**
     * Style switches read as booleans.
     */
    boolean isEnableGiftPanelStyleV2();

    boolean isGiftOptimizePerfectAnimation();
}
