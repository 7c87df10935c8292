package com.duowan.kiwi.livecommonbiz.api;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.duowan.HUYA.ACIntimacyLevelUpgradeMarquee;
import com.duowan.kiwi.channel.effect.api.banner.IBannerItem;
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem;

import app.core.DiyPetMountsInfo;
import app.core.GuardNotice;
import app.core.NoblePromotionInfo;

/**
 * 直播ui相关
 */
public interface ILiveCommonUI {

    /**
     * @return 是否直播间推荐或赛事Tab有tips展示过
     */
    boolean hasLiveRoomRecommendOrMatchTabShowed();

    /**
     * @return 直播间推荐是否选中
     */
    boolean isLiveRoomRecommendTabSelected();

    /**
     * Recommend and match selection have separate setters. Nothing at this level keeps the two
     * mutually exclusive.
     */
    void setIsLiveRoomRecommendTabSelected(boolean select);

    /**
     * @return 赛事是否选中
     */
    boolean isLiveRoomMatchTabSelected();

    /**
     * Setting match selection does not touch recommend selection through this interface.
     */
    void setIsLiveRoomMatchTabSelected(boolean select);

    /**
     * 获取当前右侧推荐（Tab）类型
     */
    ChangeLiveRightRecommendType getLiveRightRecommendType();

    /**
     * 设置当前右侧推荐（Tab）类型
     */
    @MainThread
    void setLiveRightRecommendType(ChangeLiveRightRecommendType type);

    /**
     * 监听 {@link #getLiveRightRecommendType()}
     * @param owner
     * @param observer
     */
    void observeLiveRightRecommendType(LifecycleOwner owner, Observer<ChangeLiveRightRecommendType> observer);

    /**
     * 设置主播头像模块是否显示
     *
     * @param show true显示
     */
    void setPresenterBarVisibleChange(boolean show);

    /**
     * 主播头像模块显示状态发生变化
     *
     * @param observer
     */
    void observePresenterBarVisibleChange(LifecycleOwner owner, Observer<Boolean> observer);

    /**
     * Factories that build IMarqueeItem from notice payloads. Each takes the payload type it
     * renders.
     */
    IMarqueeItem createGuardMarquee(GuardNotice guardNoticeBean);

    IMarqueeItem createPromoteMarquee(NoblePromotionInfo noblePromotionInfo);

    /**
     * Takes the whole AccompanyMarqueeNotice event so that its type field travels together with
     * the notice.
     */
    IMarqueeItem createAccompanyMarquee(GameCallback.AccompanyMarqueeNotice accompanyMarqueeNotice);

    /**
     * Toast比特率切换结果
     *
     * @param success   是否成功
     * @param msg       toast内容
     * @param isTimeOut 是否超时
     */
    void showBitrateConvertToastResult(boolean success, final String msg, final boolean isTimeOut);

    /**
     * Toast比特率切换过程
     *
     * @param msg       toast内容
     * @param isTimeOut 是否超时
     */
    void showBitrateConvertToasting(String msg, final boolean isTimeOut);

    /**
     * Toast比特率切换结果
     *
     * @param success   是否成功
     * @param msg       toast内容
     * @param isTimeOut 是否超时
     * @param isBold    是否加粗
     */
    void showBitrateConvertToastResult(boolean success, final String msg, final boolean isTimeOut, final boolean isBold);

    /**
     * Toast比特率切换过程
     *
     * @param msg       toast内容
     * @param isTimeOut 是否超时
     * @param isBold    是否加粗
     */
    void showBitrateConvertToasting(String msg, final boolean isTimeOut, final boolean isBold);

    /**
     * Toast切换结果
     *
     * @param success   是否成功
     * @param msg       toast内容
     * @param startTime 开始时间
     */
    void showConvertToastResult(boolean success, final String msg, String startTime);

    /**
     * Toast切换过程
     *
     * @param msg       toast内容
     * @param startTime 开始时间
     */
    void showConvertToasting(String msg, String startTime);

    /**
     * 创建H5横幅
     * @param bean
     * @return
     */
    IBannerItem createWebActivityBanner(BannerEvent.ShowH5Banner bean);

    /**
     * Takes the notice object directly, unlike createAccompanyMarquee, which takes the event
     * wrapper.
     */
    IMarqueeItem createACIntimacyMarquee(ACIntimacyLevelUpgradeMarquee aCIntimacyMarquee);
    IMarqueeItem createDIYPetMarquee(DiyPetMountsInfo info);
}
