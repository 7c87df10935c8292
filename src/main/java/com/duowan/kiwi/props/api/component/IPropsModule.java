/*
 * Declares the main gift data contract. It covers prop lookup by id, tab and panel lists, icon and
 * animation resource paths, selection state, banner and frame drawables delivered through
 * callbacks, and panel visibility. It also holds the shared constants for prop ids, templates and
 * send sources. Several methods take an int fromPropsPanel alongside the lookup.
 */
package com.duowan.kiwi.props.api.component;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.GetSuperFansCardRsp;
import com.duowan.HUYA.GiftTopBarRsp;
import com.duowan.HUYA.SendItemSubBroadcastPacket;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.barrage.api.IBarrageForLiveRoom;
import com.duowan.kiwi.barrage.api.presenters.IBarrageObserver;
import com.duowan.kiwi.props.api.IMotorcadeProvider;
import com.duowan.kiwi.props.api.IPropsExpenseCenter;
import com.duowan.kiwi.props.api.IPropsExpenseCenterView;
import com.duowan.kiwi.props.api.IWeekStar;
import com.duowan.kiwi.props.api.bean.PropAnchors;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.bean.PropTab;
import com.duowan.kiwi.props.api.bean.PropsParams;
import com.duowan.kiwi.props.api.bean.WeekStarPropsInfo;
import com.duowan.kiwi.props.api.fragment.api.FmSelectionHeader;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;

import javax.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

/**
 * Extends IWeekStar, so implementers also supply its members on top of those declared here.
 */
public interface IPropsModule extends IWeekStar {

    /**
     * Interface fields are implicitly public static final, so implementers and callers can read
     * these constants without qualification.
     */
    int BANK_NOT_GUN_ID = 20267;
    int DEFAULT_ORDER_EXIST_LOGIC_FLAG = 0;
    int DURATION_STREAM_SECONDS_DEFAULT = 2;
    int FLAG_SHOW_TYPE_BIG_EFFECT = 2;
    int FLAG_SHOW_TYPE_STREAM = 1;
    int FOOD_ID = 4;
    int LOTTERY_ID = 20261;
    int PAINT_GIFT = 20397;
    int SPACE_SHUTTLE_ID = 20269;
    int SUPER_FANS_CARD_ID = 20317;
    /**
     * The template constants take the distinct values 4, 6, 7 and 8.
     */
    int TEMPLATE_FM = 7;
    int TEMPLATE_GAME = 4;
    int TEMPLATE_MOBILE = 6;
    int TEMPLATE_STAR_SHOW = 8;
    int TREASURE_MAP_ID = 12;
    int UNPACK_ID = 20291;
    /**
     * Starts with "?", so it is only a query-string fragment. A base must be prepended before it
     * forms a usable address.
     */
    String sGiftPanelBannerRNAddress = "?hyaction=newrn&rnmodule=kiwi-Giftbanner&rnentry=Giftbanner&rntitle=Giftbanner";

    /**
     * SEND_GIFT_DEFAULT_INTERFACE and SEND_GIFT_FROM_GIFT_PANEL share the value 0, so these
     * constants alone cannot tell the two apart.
     */
    int SEND_GIFT_DEFAULT_INTERFACE = 0;
    // 从礼物面板，赠送礼物发送接口
    int SEND_GIFT_FROM_GIFT_PANEL = 0;
    // 从空勋章面板，赠送礼物发送接口
    int SEND_GIFT_FROM_EMPTY_BADGE_PANEL = 1;
    // 从获取勋章面板，赠送礼物发送接口
    int SEND_GIFT_FROM_GET_BADGE = 2;
    // 从前往电视互动面板，赠送礼物发送接口
    int SEND_GIFT_FROM_GO_TV_SHOW_SEND_GIFT = 3;
    // 从jssdk 赠送礼物发送接口
    int SEND_GIFT_FROM_JSSDK_SEND_GIFT = 4;
    // 从抽奖面板，赠送礼物发送接口
    int SEND_GIFT_FROM_LOTTERY_SEND_GIFT = 5;
    // 从开出，赠送礼物发送接口
    int SEND_GIFT_FROM_UNPACK = 6;
    /**
     * The send-source codes run from 0 to 16 with no gaps. INVENT and REACT take 7 and 8.
     */
    int SEND_GIFT_FROM_INVENT = 7;
    int SEND_GIFT_FROM_REACT = 8;

    //mini app
    int SEND_GIFT_FROM_MINI_APP = 9;

    //快速送礼
    int SEND_GIFT_FROM_FAST_ITEM = 10;

    // 画布礼物，赠送礼物发送接口
    int SEND_GIFT_FROM_CANVAS = 11;

    // 互动表情，赠送礼物发送接口
    int SEND_GIFT_FROM_EMOTICON = 12;

    /**
     * Sources 13 to 15 follow on directly from SEND_GIFT_FROM_EMOTICON at 12.
     */
    int SEND_GIFT_FROM_DIY_PANEL = 13;

    int SEND_GIFT_FROM_VIRTUAL_ROOM = 14;

    int SEND_GIFT_FROM_MESSAGE_BOARD = 15;
    // 痛快赠送
    int SEND_GIFT_QUICK = 16;

    // 礼物面板或 diy 面板是否可见
    boolean isDiyOrGiftPanelVisible();

    void onStart();

    void onStop();

    /**
     * Takes a prop id and a count and returns the price as a float.
     */
    float price(int id, int count);

    Object parseToBarrage(SendItemSubBroadcastPacket msg);

    /**
     * Takes the send parameters bundled in PropsParams and reports the outcome as a boolean.
     */
    boolean consumeGift(PropsParams params);

    String getMp4Path(int id, int fromPropsPanel);

    String getVRMp4Path(int id);

    /**
     * These return Uri forms, while getPropIconPath and getSmallPropIconPath return String paths
     * for the same int ids.
     */
    Uri getPropIconUri(int propsId);

    Uri getSmallVRIconUrl(int propsId);

    Uri getSmallPropIconUri(int propsId);

    /**
     * Builds an observer over raw ByteBuffer payloads for the given live-room barrage.
     */
    IBarrageObserver<ByteBuffer> getGiftBarrageObserver(IBarrageForLiveRoom barrage);

    int getPropsType(boolean portrait);

    List<PropItem> getPackagePropsList(int fromPropsPanel);

    /**
     * Compare getPropAnyWay, which is documented to find props that are not on the current panel.
     */
    PropItem getProp(int id);

    boolean hasProps();

    /**
     * Overload that checks a single prop id, where the no-argument form takes no id.
     */
    boolean hasProps(int id);

    FmSelectionHeader getSelectionHeader();

    /**
     * The selection header is set and read here and dropped through releaseSelectionHeader.
     */
    void setSelectionHeader(FmSelectionHeader selectionHeader);

    void releaseSelectionHeader();

    List<PropTab> getPropTabs(int fromPropsPanel);

    PropTab getCurrentSelectedTab();

    /**
     * Holds the current tab that getCurrentSelectedTab reads back.
     */
    void setCurrentSelectedTab(PropTab currentSelectedTab);

    List<PropItem> getPropsList(int fromPropsPanel);

    /**
     * 动态获取礼物资源(使用PL预下载的资源)
     */
    String getWebpPath(int id, int templateType);

    String getDiscoBgPath(int mPropsId, boolean needTemplate);

    List<PropItem> getTabPropsList(@NonNull PropTab tab, int fromPropsPanel);

    /**
     * Read counterpart of setCurrentSelectedGiftId.
     */
    int getCurrentSelectedGiftId();

    void queryTopBarItem(long presenterUid, int gameId);

    void queryWeekStarPropsIds(int gameId, int type);

    WeekStarPropsInfo getWeekStarPropsInfo();

    void setCurrentSelectedGiftId(int giftId);

    void getPropBannerBackground(int propId, int realTemplateId, @NotNull Consumer<Drawable> callback);

    List<PropItem> getTabPropsList(@NonNull PropTab tab, int fromPropsPanel, boolean containsPackage);

    <V> void bindIconList(V viewContainer, ViewBinder<V, GiftTopBarRsp> viewBinder);

    <V> void unbindIconList(V viewContainer);

    List<PropItem> getPaintPropsList(int type, int panelType);

    /**
     * The expired and free counts per gift id are returned as long.
     */
    long getExpiredCountById(int giftId);

    long getFreeCountById(int giftId);

    String getPropIconPath(int id);

    String getSmallPropIconPath(int id);

    /**
     * Builds a SpannableString for the prop icon from the given icon size and origin coordinates.
     */
    SpannableString getImageString(int id, int iconSize, int originX, int originY);

    void receiveMsg(boolean isOpen);

    @WorkerThread
    Bitmap getPropIcon(int propId);

    @WorkerThread
    Bitmap getSmallPropIcon(int propId);

    /**
     * 不一定在当前面板，是否有这道具(防止使用getProp出现getTab查找报错)
     */
    PropItem getPropAnyWay(int templatePropId);

    /**
     * Read side of putPropSelection; both take a type int.
     */
    int getPropSelection(int fromPropsPanel, int type);

    void putPropSelection(int mPropsId, int type);

    boolean isCustomType(int type);

    IPropsExpenseCenter getPropsExpenseCenter(IPropsExpenseCenterView view, int type);

    /**
     * These two setters cover the same panels that isDiyOrGiftPanelVisible reports on.
     */
    void setGiftPanelVisible(boolean isShow);

    void setDiyPanelVisible(boolean isShow);

    String getSeatWebpPath(int index);

    /**
     * Takes the screen width and passes the Bitmap to the callback.
     */
    void getFirstBannerFrameBitmap(int propId, int screenWidth, @NotNull Consumer<Bitmap> callback);

    void getPropFrameDrawable(PropItem item, @NotNull Consumer<Drawable> callback);

    void getPropFrameDrawable(int propId, int width, @NotNull Consumer<Drawable> callback);

    <V> void bindWeekStarData(V viewContainer, ViewBinder<V, WeekStarPropsInfo> viewBinder);

    <V> void unbindWeekStarData(V viewContainer);

    /**
     * Returns a File directory for the given prop id.
     */
    File getPropExtendDir(int propId);

    void getBannerFrameDrawable(int propId, int width, @NotNull Consumer<Drawable> callback);

    @Nullable
    IMotorcadeProvider getMotorcadeProvider();

    void setMotorcadeProvider(IMotorcadeProvider provider);

    void setInterceptBannerFromOthers(boolean mIsInterceptBannerFromOthers);

    void showRechargeUnlockGiftDialog(FragmentActivity activity, String url);

    void giftPackageUpdateAndRefresh(PropAnchors fastPropsItem);

    void giftPackageRefresh();

    void cancelCountDown();

    /**
     * Uses the fully qualified androidx Nullable because this file imports
     * javax.annotation.Nullable under the same simple name.
     */
    void setSuperFansCardCount(@androidx.annotation.Nullable GetSuperFansCardRsp getSuperFansCardRsp);

    /**
     * Takes a prop id and a boolean flag.
     */
    void updatePropResVisitCnt(int propId, boolean flag);
}
