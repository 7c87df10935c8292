/*
 * Contract for the show's data module. Each piece of state it holds is exposed as a plain getter,
 * and much of it also as a bind/unbind pair that pushes values to a view through a ViewBinder.
 * This covers status, award mode, fan levels, settings, user info, custom config, barrage counts
 * and red-dot flags. A view bound through one method should later be passed to the matching unbind
 * method. The module also carries actions such as sending a paid barrage, reporting, loading the
 * panel and tracking a subscribed pid.
 */
package com.duowan.kiwi.gotv.api;

import android.graphics.Bitmap;

import com.duowan.HUYA.OnTVAwardInfo;
import com.duowan.HUYA.OnTVCfgDiy;
import com.duowan.HUYA.OnTVSettingInfo;
import com.duowan.HUYA.OnTVUserInfoRsp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.kiwi.barrage.api.IBarrageForLiveRoom;
import com.duowan.kiwi.barrage.api.presenters.IBarrageObserver;

import java.nio.ByteBuffer;
import java.util.HashMap;

public interface IGoTVShowModule {

    /**
     * Award modes 1 to 5 are the ones GoTVShowTimerPresenter accepts for a countdown; any other
     * value, including 0 below, switches its view to anchor mode.
     */
    int AWARD_MODE_AUTO = 1; // 自动触发
    int AWARD_MODE_SENT_ITEM = 2; //  赠送道具
    int AWARD_MODE_ACCOMPANY = 3; //  陪聊
    int AWARD_MODE_BEFANS = 4; //  成为粉丝
    int AWARD_MODE_PUNCH_LINE = 5; //  段子
    /**
     * Manual settlement; because it is outside the 1 to 5 range above, the timer view does not
     * count down.
     */
    int AWARD_MODE_MANUA = 0; //  手动结算

    /**
     * Key names for the two red-dot flags that isNeedStartRedDotShow and isNeedResultRedDotShow
     * report.
     */
    String KEY_IS_NEED_SHOW_START_RED_DOT = "isNeedShowStartRedDot";
    String KEY_IS_NEED_SHOW_RESULT_RED_DOT = "isNeedShowResultRedDot";

    /**
     * Values for who can see a sent gift: 0 means everyone and 1 means only the fan group.
     */
    int SEND_GIFT_EVERYONE_VISIBLE = 0;//  送礼：都可见
    int SEND_GIFT_VISIBLE_ONLY_FANS = 1;//  送礼：仅粉丝团可见


    /**
     * Source markers, 0 for the module and 1 for a label, kept as distinct values so callers can
     * tell them apart.
     */
    int FROM_TYPE_MODULE = 0;
    int FROM_TYPE_LABEL = 1;

    /**
     * Sentinel price of -1, distinct from any zero or positive price.
     */
    int INVALID_PRICE = -1;


    /**
     * 绑定是否是GoTV showView显示或者隐藏
     */
    <V> void bindGoTVShowNeedShow(V view, ViewBinder<V, Boolean> viewBinder);

    <V> void unbindGoTVShowNeedShow(V view);

    <V> void bindResultAwardInfo(V view, ViewBinder<V, OnTVAwardInfo> viewBinder);

    <V> void unbindResultAwardInfo(V view);

    /**
     * 绑定在该主播的粉丝等级
     */
    <V> void bindFansLevelOnThisAnchor(V view, ViewBinder<V, Integer> viewBinder);

    /**
     * Same value as the one pushed by bindFansLevelOnThisAnchor, read once without binding.
     */
    int getFansLevelOfCurrentAnchor();

    /**
     * 绑定黑白TV粉丝等级
     */
    <V> void bindWhiteBlackTVFansLevel(V view, ViewBinder<V, Integer> viewBinder);
    <V> void unbindWhiteBlackTVFansLevel(V view);

    int getWhiteBlackTVFansLevel();
    <V> void bindColorTVFansLevel(V view, ViewBinder<V, Integer> viewBinder);

    <V> void unbindColorTVFansLevel(V view);

    int getColorTVFansLevel();

    /**
     * 绑定大彩色TV粉丝等级
     */
    <V> void bindLargeColorTVFansLevel(V view, ViewBinder<V, Integer> viewBinder);

    <V> void unbindLargeColorTVFansLevel(V view);

    int getLargeColorTVFansLevel();
    /**
     * 绑定UI数据
     */
    <V> void bindUIData(V view, ViewBinder<V, HashMap<String, String>> viewBinder);

    <V> void unbindFansLevelOnThisAnchor(V view);

    <V> void unbindOnTVStatus2(V view);
    <V> void bindOnTVStatus2(V view, ViewBinder<V, Boolean> viewBinder);
    /**
     * Setting this changes the Boolean that views bound through bindOnTVStatus2 observe.
     */
    void setOnTVStatus2(boolean isOpen);
    /**
     * 解绑UI数据
     */
    <V> void unbindUIData(V view);

    void getOnTVPanel();

    <V> void bindAnchorBarrageNumber(V view, ViewBinder<V, Integer> viewBinder);

    <V> void unbindAnchorBarrageNumber(V view);

    int getAnchorBarrageNumberReceived();

    <V> void bindIsNeedShowStartNewRedDot(V view, ViewBinder<V, Boolean> viewBinder);
    <V> void unbindIsNeedShowStartNewRedDot(V view);


    <V> void bindIsNeedShowResultNewRedDot(V view, ViewBinder<V, Boolean> viewBinder);
    <V> void unbindIsNeedShowResultNewRedDot(V view);

    boolean isNeedResultRedDotShow();

    boolean isNeedStartRedDotShow();

    void onRedDotClicked();

    /**
     * Takes the barrage text, the price to pay and a uid.
     */
    void sendOnTVBarrage(String barrage, int price, long uid);
    int getTVTypeByPosition(int position);
    <V> void bindUserBarrageNumber(V view ,ViewBinder<V, Integer> viewBinder);

    <V> void unbindUserBarrageNumber(V view);

    long getCurrOnTVId();

    boolean isGoTVShowNeedShow();

    <V> void bindOnTVSettingInfo(V view, ViewBinder<V, OnTVSettingInfo> viewBinder);
    <V> void unbindOnTVSettingInfo(V view);
    <V> void bindOnTVUserInfoRsp(V view, ViewBinder<V, OnTVUserInfoRsp> viewBinder);
    <V> void unbindOnTVUserInfoRsp(V view);

    void updateOnTVUserInfo();

    OnTVSettingInfo getOnTVSettingInfo();

    int getPartic();

    <V> void bindPartic(V view, ViewBinder<V, Integer> viewBinder);

    <V> void unbindPartic(V view);

    <V> void bindIsTVCfgDiy(V view, ViewBinder<V, Boolean> viewBinder);
    <V> void unbindIsTVCfgDiy(V view);
    <V> void bindTVCfgDiy(V view, ViewBinder<V, OnTVCfgDiy> viewBinder);
    <V> void unbindTVCfgDiy(V view);

    OnTVCfgDiy getTVCfgDiy();

    boolean isTVCfgDiy();

    /**
     * Returns one of the AWARD_MODE constants; the presenter compares the result against values 1
     * to 5.
     */
    int getOnTVAwardMode();

    /**
     * The presenter treats statuses 2 and 3 as the states in which the countdown shows 00:00.
     */
    int getOnTVStatus();

    OnTVUserInfoRsp getOnTVUserInfoRsp();

    OnTVAwardInfo getResultAwardInfo();

    <V> void bindTVAwardMode(V view, ViewBinder<V, Integer> viewBinder);

    <V> void bindOnTVStatus(V view, ViewBinder<V, Integer> viewBinder);

    <V> void unbindOnTVStatus(V view);

    <V> void unbindTVAwardMode(V view);

    void setComName(String comName);

    void setComId(int comId);

    String getComName();

    int getComId();

    long getPriceByTVType(int tvType);

    Bitmap getBarrageIconBitmap(String iconUrl);
    /**
     * Stores a bitmap under its icon url so that getBarrageIconBitmap can return it for the same
     * url.
     */
    void setBarrageIconBitmap(String iconUrl, Bitmap bitmap, int size);

    IBarrageObserver<ByteBuffer> getTvBarrageObserver(IBarrageForLiveRoom barrageView);

    long getMsgPinDuration();

    int wrapOnTVType();

    boolean isAccompanyMode();

    void reportAction(String action, RefInfo refInfo);

    boolean needFloating(long pid);

    boolean isGoTvShowSubscribe(long pid);

    void setSubscribePid(long pid);
}
