/*
 * Implements the props module of a live room. Prop catalogue, icon and resource lookups are handed
 * to PropsMgr, while panel visibility, selection, top-bar icons and week-star data are held in
 * DependencyProperty fields that views bind to. Sending a gift first asks the server for a pay id,
 * falls back to a locally generated id, then builds a plain or a signed consume request depending
 * on the template. Pushes registered in onStart reach onCastPush, which is gated by
 * receiveMessages, and go on to handlers that turn server packets into bus events, mostly after
 * downloading the prop's extra resources. Per-gift broadcasts also pass through GiftHandler on its
 * own thread, which merges repeated gifts from one sender to one presenter; onLeaveChannel clears
 * the state bound to the room.
 */
package com.duowan.kiwi.props.impl.impl;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.volley.TimeoutError;
import com.duowan.HUYA.ActivitySpecialNoticeBroadcastPacket;
import com.duowan.HUYA.AmusePokeGiftContent;
import com.duowan.HUYA.BackpackUpdateNotice;
import com.duowan.HUYA.CardItemCountInfo;
import com.duowan.HUYA.ConsumeGiftReq;
import com.duowan.HUYA.ConsumeGiftRsp;
import com.duowan.HUYA.ConsumeGiftSafeReq;
import com.duowan.HUYA.ConsumeGiftSafeRsp;
import com.duowan.HUYA.DIYBigGiftEffect;
import com.duowan.HUYA.ExplodeFireworksNotify;
import com.duowan.HUYA.FireworksAudienceCheerNotify;
import com.duowan.HUYA.GetSequenceReq;
import com.duowan.HUYA.GetSequenceRsp;
import com.duowan.HUYA.GetSuperFansCardRsp;
import com.duowan.HUYA.GiftStatusNotify;
import com.duowan.HUYA.GiftTopBarReq;
import com.duowan.HUYA.GiftTopBarRsp;
import com.duowan.HUYA.GuardianBottomPatternSourceId;
import com.duowan.HUYA.ItemEffectACGuestLevel;
import com.duowan.HUYA.ItemEffectBizData;
import com.duowan.HUYA.ItemEffectInfo;
import com.duowan.HUYA.ItemLotteryGameNotice;
import com.duowan.HUYA.ItemLotterySubNotice;
import com.duowan.HUYA.ItemOnWallNotice;
import com.duowan.HUYA.LiveRoomLargeConsumptionEffectNotice;
import com.duowan.HUYA.NobleLevelInfo;
import com.duowan.HUYA.SendItemNoticeGameBroadcastPacket;
import com.duowan.HUYA.SendItemNoticeWordBroadcastPacket;
import com.duowan.HUYA.SendItemOtherBroadcastPacket;
import com.duowan.HUYA.SendItemSubBroadcastPacket;
import com.duowan.HUYA.UserIdentityInfo;
import com.duowan.HUYA.VirtualFetterCardMessageEffect;
import com.duowan.HUYA.VirtualGiftMessageEffect;
import com.duowan.HUYA.WeekRankUserAvatarDeco;
import com.duowan.HUYA.WeekStarPropsIds;
import com.duowan.HUYA.WeekStarPropsIdsReq;
import com.duowan.HUYA.WeekStarPropsIdsTab;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.barrage.api.IBarrageForLiveRoom;
import com.duowan.kiwi.barrage.api.presenters.IBarrageObserver;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.resinfo.api.IResDownLoader;
import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.common.cache.KiwiDiskCacheUtil;
import com.duowan.kiwi.common.cache.lfu.IKiwiDiskCacheLFUService;
import com.duowan.kiwi.common.cache.lfu.KiwiDiskCacheLFUUseType;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.noble.api.entity.ActivityEffectItem;
import com.duowan.kiwi.props.api.IMotorcadeProvider;
import com.duowan.kiwi.props.api.IPropsExpenseCenter;
import com.duowan.kiwi.props.api.IPropsExpenseCenterView;
import com.duowan.kiwi.props.api.bean.PropAnchors;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.bean.PropTab;
import com.duowan.kiwi.props.api.bean.PropsParams;
import com.duowan.kiwi.props.api.bean.PropsSendFrom;
import com.duowan.kiwi.props.api.bean.WeekStarPropsInfo;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.component.IPropsModule;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.props.api.fragment.api.FmSelectionHeader;
import com.duowan.kiwi.props.impl.PropsExpenseCenter;
import com.duowan.kiwi.props.impl.barrage.GiftBarrageObserver;
import com.duowan.kiwi.props.impl.fragment.RechargeUnlockGiftRNFragment;
import com.duowan.kiwi.props.impl.wupfunction.WupFunction;
import com.duowan.kiwi.res.sync.IPropResourceManager;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.EventUserInfo;
import com.duowan.taf.jce.JceParser;
import com.duowan.taf.jce.JceStruct;
import com.facebook.common.util.UriUtil;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import app.core.BindingHelper;
import app.core.CountdownTimer;
import app.core.DelayedNoticeTask;
import app.core.FireworksCheerHolder;
import app.core.GiftMessage2;
import app.core.GiftMessageItem;
import app.core.PropsPackageState;
import app.core.LargeConsumeNotify;
import app.core.LotteryMarqueeInfo;
import app.core.LotterySubEvent;
import app.core.LotterySubInfo;
import app.core.Md5Utils;
import app.core.MapUtils;
import app.core.MathUtils2;
import app.core.ParseUtil2;
import app.core.OrientationUtil;
import app.core.PresentPropsHelper;
import com.dallevex.component.login.module.ProcessConstant;
import app.core.PropsNotify;
import app.core.ListUtils;
import app.core.CollectionUtils;
import app.core.SendItemInfo;
import app.core.ServiceCenter2;
import app.core.SpecialNoticeWrapper;
import app.core.TextExpandParser;
import app.core.ActionKey;
import app.core.ItemInfo2;

public class PropsModule implements IPropsModule, IPushWatcher {

    private static final String TAG = "PropsModule";

    /**
     * Created together in initGiftThread, which onStart calls, and giftThread is quit in onStop.
     * giftHandler stays null until onStart has run. onGiftStatusNotify skips its delayed refresh
     * while it is null, and onLeaveChannel and onSendItemSubBroadcast call it directly.
     */
    public KHandlerThread giftThread;
    public GiftHandler giftHandler;

    /**
     * 周星送礼的数据
     */
    public final DependencyProperty<WeekStarPropsInfo> weekStarData = new DependencyProperty<>(new WeekStarPropsInfo());

    /**
     * 礼物顶部图标
     */
    public final DependencyProperty<GiftTopBarRsp> iconList = new DependencyProperty<>(null);
    /**
     * Set from dynamic config in onDynamicConfig. Any nonzero value turns on
     * PresentPropsHelper.retryEnabled through isOrderExistAsSuccess.
     */
    public int orderExistAsSuccess = 0;

    /**
     * When true, word broadcasts whose presenter differs from the current room's presenter are
     * dropped. It is set through setInterceptBannerFromOthers and read both before and after the
     * resource download in onSendItemNoticeWordBroadcast.
     */
    public boolean interceptBannerFromOthers = false;
    /**
     * Backpack counts. They are filled by onQueryCountBack and by the refresh calls, free counts
     * are cleared on leaving a channel, and the whole state is released on logout.
     */
    public PropsPackageState giftPackageManager = new PropsPackageState();
    /**
     * Read once when the module is constructed, with 24 as the default. createNotify keeps a DIY
     * resource URL only when Build.VERSION.SDK_INT is strictly greater than this value: with 24,
     * API 25 and above qualify. getMp4Path also passes it on to PropsMgr.
     */
    public int fullGiftAndroidVersionId = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_key_prop_full_gift_android_version_id", 24);

    /*主播选择信息*/
    public FmSelectionHeader selectionHeader;
    /*当前选中*/
    public DependencyProperty<Integer> currentSelectedGiftId = new DependencyProperty<>(Integer.valueOf(-1));
    public DependencyProperty<PropTab> currentSelectedTab = new DependencyProperty<>(null);

    /**
     * The two panels are tracked separately, but the event posted on a change carries only whether
     * at least one of them is visible.
     */
    public DependencyProperty<Boolean> giftPanelVisible = new DependencyProperty<>(false);
    public DependencyProperty<Boolean> diyPanelVisible = new DependencyProperty<>(false);

    @Override
    public void releaseSelectionHeader() {
        selectionHeader = null;
    }

    @Override
    public void setSelectionHeader(FmSelectionHeader selectionHeader) {
        this.selectionHeader = selectionHeader;
    }

    @Override
    public FmSelectionHeader getSelectionHeader() {
        return selectionHeader;
    }

    @Override
    public int getCurrentSelectedGiftId() {
        return currentSelectedGiftId.get();
    }

    @Override
    public void setCurrentSelectedGiftId(int currentSelectedGiftId) {
        this.currentSelectedGiftId.set(currentSelectedGiftId);
    }

    @Override
    public PropTab getCurrentSelectedTab() {
        return currentSelectedTab.get();
    }

    @Override
    public void setCurrentSelectedTab(PropTab tab) {
        currentSelectedTab.set(tab);
    }

    @Override
    public void setGiftPanelVisible(boolean visible) {
        // Each setter stores its own flag first and then reports the combined state, using the
        // other panel's current flag.
        giftPanelVisible.set(visible);
        postPanelVisibleChange(visible, diyPanelVisible.get());
    }

    @Override
    public void setDiyPanelVisible(boolean visible) {
        diyPanelVisible.set(visible);
        postPanelVisibleChange(giftPanelVisible.get(), visible);
    }

    @Override
    public boolean isDiyOrGiftPanelVisible() {
        return giftPanelVisible.get() || diyPanelVisible.get();
    }

    public final void postPanelVisibleChange(boolean giftPanelVisible, boolean diyPanelVisible) {
        // Example: the gift panel closes while the DIY panel is still open, so the event still
        // says visible.
        boolean visible = giftPanelVisible || diyPanelVisible;
        ArkUtils.send(new PropsEvents.OnPropertyVisibleChange(visible));

    }

    @Override
    public <V> void bindIconList(V viewInterface, ViewBinder<V, GiftTopBarRsp> binder) {
        // The binder receives every later value of iconList; queryTopBarItem sets or resets it.
        BindingHelper.bindingView(viewInterface, iconList, binder);
    }

    @Override
    public <V> void unbindIconList(V viewInterface) {
        BindingHelper.unbinding(viewInterface, iconList);
    }

    @Override
    public <V> void bindWeekStarData(V viewInterface, ViewBinder<V, WeekStarPropsInfo> binder) {
        BindingHelper.bindingView(viewInterface, weekStarData, binder);
    }

    @Override
    public <V> void unbindWeekStarData(V viewInterface) {
        BindingHelper.unbinding(viewInterface, weekStarData);
    }

    @Override
    public void cancelCountDown() {
        CountdownTimer.getInstance().stop();
    }

    @Override
    public List<PropTab> getPropTabs(int propsType) {
        return PropsMgr.instance().getPropsTab(propsType);
    }

    @Override
    public List<PropItem> getPropsList(int propsType) {
        return PropsMgr.instance().getPropsOnShelves(propsType);
    }

    @Override
    public List<PropItem> getPaintPropsList(int propsType, int tabId) {
        return PropsMgr.instance().getPaintProps(propsType, tabId);
    }

    @Override
    public List<PropItem> getPackagePropsList(int propsType) {
        return PropsMgr.instance().getPropsPackage(propsType, giftPackageManager);
    }

    @Override
    public List<PropItem> getTabPropsList(@NonNull PropTab tab, int propsType) {
        return getTabPropsList(tab, propsType, false);
    }

    @Override
    public List<PropItem> getTabPropsList(@NonNull PropTab tab, int propsType, boolean needNetCached) {
        // Two sentinel tab ids bypass the per-tab lookup. -10000 is answered from the backpack
        // list built with giftPackageManager, and Integer.MAX_VALUE from the full on-shelf list.
        // Any other id is looked up by PropsMgr for that tab, with needNetCached passed through.
        if(tab.id == -10000) {
            return getPackagePropsList(propsType);
        }
        if(tab.id == Integer.MAX_VALUE){
            return getPropsList(propsType);
        }
        return PropsMgr.instance().getPropsTab(propsType, tab.id, needNetCached);
    }

    @Override
    public PropItem getProp(int propId) {
        return PropsMgr.instance().getProp(propId);
    }

    @Override
    public PropItem getPropAnyWay(int propId) {
        return PropsMgr.instance().getPropAnyWay(propId);
    }

    @Override
    public File getPropExtendDir(int propId) {
        // Resolves the prop with getPropAnyWay before asking PropResUtil for its directory,
        // passing false as the second argument, as countPropResVisit does for the full directory.
        return PropResUtil.getPropDirPath(getPropAnyWay(propId), false);
    }

    @Override
    public void getPropFrameDrawable(int propId, int height, @NotNull Consumer<Drawable> callback) {
        // The androidx Consumer is adapted to PropsMgr's callback type through a method reference;
        // the drawable reaches the caller only through that callback.
        PropsMgr.instance().getPropFrameDrawable(propId, height, callback::accept);
    }

    @Override
    public void getPropFrameDrawable(PropItem prop, @NotNull Consumer<Drawable> callback) {
        PropsMgr.instance().getPropFrameDrawable(prop, callback::accept);
    }

    @Override
    public boolean hasProps(int propsType) {
        return PropsMgr.instance().hasTypeProps(propsType);
    }

    @Override
    public boolean hasProps() {
        return PropsMgr.instance().hasProps();
    }

    @Override
    @Deprecated
    public SpannableString getImageString(int propId, int width, int height, int verticalMargin) {
        return PropsMgr.instance().getImageString(propId, width, height, verticalMargin);
    }

    @Override
    public IPropsExpenseCenter getPropsExpenseCenter(IPropsExpenseCenterView view, int type) {
        return new PropsExpenseCenter(view, type);
    }

    @Override
    public void giftPackageRefresh() {
        giftPackageManager.queryGiftPackage();
    }

    @Override
    public void giftPackageUpdateAndRefresh(PropAnchors packageAnchors) {
        giftPackageManager.giftPackageUpdateAndRefresh(packageAnchors);
    }

    @Override
    public long getFreeCountById(int propId) {
        // Free and expired counts are both answered by the package state filled from the count
        // queries, keyed by prop id.
        return giftPackageManager.getItemCount(propId);
    }

    @Override
    public long getExpiredCountById(int propId) {
        return giftPackageManager.getExpireCount(propId);
    }

    @Override
    public float price(int propId, int dateTypeId) {
        return PropsMgr.instance().price(propId, dateTypeId);
    }

    @Override
    public void setSuperFansCardCount(@androidx.annotation.Nullable GetSuperFansCardRsp response) {
        // A nullable response is passed straight through; the package state decides how a null
        // response affects the fans card count.
        giftPackageManager.updateFansCardCount(response);
    }

    @Override
    public String getWebpPath(int propId, int count) {
        return PropsMgr.instance().getWebpPath(propId, count);
    }

    @Override
    public void getPropBannerBackground(int propId, int height, @NotNull Consumer<Drawable> callback) {
        PropsMgr.instance().getPropBannerBackground(propId, height, callback::accept);

    }

    @Override
    public void getFirstBannerFrameBitmap(int propId, int height, @NotNull Consumer<Bitmap> callback) {
        PropsMgr.instance().getFirstBannerFrameBitmap(propId, height, callback::accept);
    }

    @Override
    public void getBannerFrameDrawable(int propId, int height, Consumer<Drawable> callback) {
        PropsMgr.instance().getBannerFrameDrawable(propId, height, callback::accept);
    }

    @Override
    public String getMp4Path(int propId, int count) {
        // Also passes fullGiftAndroidVersionId from dynamic config, the same threshold
        // createNotify uses for DIY resources.
        return PropsMgr.instance().getMp4Path(propId, count, fullGiftAndroidVersionId);
    }

    @Override
    public String getVRMp4Path(int propId) {
        return PropsMgr.instance().getVrMp4Path(propId);
    }

    @Override
    public String getSeatWebpPath(int propId) {
        return PropsMgr.instance().getSeatWebpPath(propId);
    }

    @Override
    public int getPropsType(boolean isDiy) {
        return PropsTemplate.get(isDiy).type();
    }

    @Override
    @WorkerThread
    public Bitmap getPropIcon(int propId) {
        return PropsMgr.instance().getPropIcon(propId);
    }

    @Override
    public Uri getPropIconUri(int propId) {
        // Wraps the icon's local path as a file Uri without checking that the file exists, unlike
        // getSmallVRIconUrl.
        return UriUtil.getUriForFile(new File(getPropIconPath(propId)));
    }

    @Override
    public Uri getSmallVRIconUrl(int propId) {
        // Prefers the VR icon file. When it is missing on disk, it falls back to the small prop
        // icon Uri, so a caller gets a Uri in both cases.
        final String vrIconPath = PropsMgr.instance().getPropVRIconPath(propId);
        File vrIcon = new File(vrIconPath);

        if (!vrIcon.exists()) {
            return getSmallPropIconUri(propId);
        }

        return UriUtil.getUriForFile(vrIcon);
    }

    @Override
    public String getPropIconPath(int propId) {
        return PropsMgr.instance().getPropIconPath(propId);
    }

    @Override
    @WorkerThread
    public Bitmap getSmallPropIcon(int propId) {
        return PropsMgr.instance().getSmallPropIcon(propId);
    }

    @Override
    public Uri getSmallPropIconUri(int propId) {
        return UriUtil.getUriForFile(new File(getSmallPropIconPath(propId)));
    }

    @Override
    public String getSmallPropIconPath(int propId) {
        return PropsMgr.instance().getSmallPropIconPath(propId);
    }

    @Override
    public boolean isCustomType(int type) {
        // A type counts as custom when PropsMgr holds custom info for it, that is, when
        // getCustomInfo returns non-null.
        return PropsMgr.instance().getCustomInfo(type) != null;
    }

    @Override
    public String getDiscoBgPath(int discoLevel, boolean isCornerLeft) {
        // The left corner uses the first background and the right corner the second, both keyed by
        // the same disco level.
        return isCornerLeft ? PropsMgr.instance().getDiscoBg1Path(discoLevel) : PropsMgr.instance().getDiscoBg2Path(discoLevel);
    }

    @Override
    public int getPropSelection(int propId, int maxProps) {
        // Non-positive ids never have a stored selection, and putPropSelection refuses them, so a
        // count of 1 is returned.
        if (propId <= 0) {
            return 1;
        }

        // A negative stored value is clamped to 0 before PropsLimitUtil corrects it against
        // maxProps. If the stored value is 99 and getRealSelectionNumber returns 10, then 10 is
        // written back and returned. A correction down to 0 is returned but not stored, because
        // putPropSelection ignores non-positive counts.
        int selection = Math.max(PropsMgr.instance().getPropSelection(propId), 0);
        int realSelection = PropsLimitUtil.getRealSelectionNumber(selection, propId, maxProps, false);
        // 修正后的数量写回
        if(selection != realSelection){
            putPropSelection(propId,realSelection);
        }
        return Math.max(realSelection, 0);
    }

    @Override
    public void putPropSelection(int propId, int selection) {
        // Only positive ids and positive counts are persisted; anything else is dropped without a
        // log.
        if (propId > 0 && selection > 0) {
            PropsMgr.instance().putPropSelection(propId, selection);
        }
    }

    @Override
    public void queryTopBarItem(long pid, int gid) {
        KLog.info(TAG, "queryTopBarItem param: pid=%d, gameId=%d", pid, gid);
        // The request carries the user id, the presenter id and the game id; the response replaces
        // iconList as a whole.
        GiftTopBarReq req = new GiftTopBarReq();
        req.tId = WupHelper.getUserId();
        req.lPid = pid;
        req.lGid = gid;

        // A response, cached or from the network, becomes the new iconList value and notifies
        // bound views. An error resets iconList, so views drop icons from an earlier room.
        new WupFunction.WupUIFunction.getGiftTopBarEntry(req) {
            @Override
            public void onResponse(GiftTopBarRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                iconList.set(rsp);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                iconList.reset();
            }
        }.execute();
    }

    /**
     * Handles the week-star push. A null message resets weekStarData. Otherwise the entry for the
     * week-star type currently held is taken from mapType2Props, null when that type is absent,
     * and wrapped in a new WeekStarPropsInfo, followed by a WeekStarInfoUpdate event.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void onWeekStarIdChanged(WeekStarPropsIdsTab msg) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[onWeekStarIdChanged] msg: " + msg);
        }

        if (msg == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "msg is null");
            }
            weekStarData.reset();
            return;
        }
        // The type is read from the value that is about to be replaced, so pushes keep following
        // the type set by the last query or push.
        int weekStarType = weekStarData.get().getWeekStarType();
        WeekStarPropsIds weekStarPropsIds = MapUtils.get(msg.mapType2Props, weekStarType, null);
        weekStarData.set(new WeekStarPropsInfo(weekStarPropsIds));

        // 周星礼物信息变更通知
        ArkUtils.send(new PropsEvents.WeekStarInfoUpdate());
    }

    /**
     * Lottery game notice. The played item and the lottery item must both resolve through
     * getPropReal, otherwise the notice is dropped. Their extra resources are requested one after
     * the other, and the marquee event is built only in the innermost callback. The ok flags are
     * not checked, so the event follows both download callbacks whatever their result.
     */
    public final void onItemLotteryGameNotice(ItemLotteryGameNotice msg) {
        KLog.info(TAG, "onGetItemLotteryGameNotice start, ItemLotteryGameNotice:%s", msg);
        if (msg == null) {
            KLog.warn(TAG, "onGetItemLotteryGameNotice return, cause: notice is null");
            return;
        }

        final PropItem propCommon = PropsMgr.instance().getPropReal(msg.iItemType);
        final PropItem propDraw = PropsMgr.instance().getPropReal(msg.iLotteryItemType);
        if (propCommon == null || propDraw == null) {
            KLog.warn(TAG, "onGetItemLotteryGameNotice return, cause: prop is null");
            return;
        }

        ServiceCenter2.getService(IPropsComponent.class).getPropsDownloadModule().downPropsItemExRes(propCommon.mId, ok -> {
            ServiceCenter2.getService(IPropsComponent.class).getPropsDownloadModule().downPropsItemExRes(propDraw.mId, ok1 -> {
                //抽奖消息通知
                LotteryMarqueeInfo gameNotice = new LotteryMarqueeInfo();
                gameNotice.senderNick = msg.sSenderNick;
                gameNotice.pidNick = msg.sPidNick;
                gameNotice.pid = msg.lPid;
                gameNotice.tid = msg.lTid;
                gameNotice.sid = msg.lSid;
                gameNotice.itemType = msg.iItemType;
                gameNotice.itemCount = msg.iItemCount;
                gameNotice.lotteryItemType = msg.iLotteryItemType;
                gameNotice.lotteryItemCount = msg.iLotteryItemCount;
                gameNotice.itemName = propCommon.getName();
                gameNotice.lotteryItemName = propDraw.getName();
                // The game id travels in the reserved field of the marquee info.
                gameNotice.reserved = msg.iGameId;

                ArkUtils.send(new PropsEvents.SendItemLotteryGameNotice(gameNotice));
            });
        });
    }

    /**
     * 打开币抽奖礼物结果通知
     */
    public final void onItemLotterySubNotice(ItemLotterySubNotice msg) {
        // The combo item must resolve through getPropReal, while the lottery item is looked up
        // with getPropAnyWay; if either is missing the notice is dropped before any download.
        KLog.info(TAG, "onGetItemLotterySubNotice start, ItemLotterySubNotice:%s", msg);
        if (msg == null) {
            KLog.warn(TAG, "onGetItemLotterySubNotice return, cause: notice is null");
            return;
        }

        final PropItem propCombo = PropsMgr.instance().getPropReal(msg.iItemType);
        final PropItem propDraw = PropsMgr.instance().getPropAnyWay(msg.iLotteryItemType);
        if (propCombo == null || propDraw == null) {
            KLog.warn(TAG, "onGetItemLotterySubNotice return, cause: prop is null");
            return;
        }

        ServiceCenter2.getService(IPropsComponent.class).getPropsDownloadModule().downPropsItemExRes(propCombo.mId, ok -> {
            ServiceCenter2.getService(IPropsComponent.class).getPropsDownloadModule().downPropsItemExRes(propDraw.mId, ok1 -> {
                // 判断是否为用户本身发出的通知
                final long selfUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
                final boolean isPropSender = (msg.lSenderUid == selfUid);

                // 抽奖信息
                LotterySubInfo detailInfo = new LotterySubInfo();
                detailInfo.senderUid = msg.lSenderUid;
                detailInfo.senderNick = msg.sSenderNick;
                detailInfo.senderAvatar = msg.sSenderIcon;
                detailInfo.presenterUid = msg.lPid;
                detailInfo.presenterNick = msg.sPidNick;
                detailInfo.channelTid = msg.lTid;
                detailInfo.channelSid = msg.lSid;
                detailInfo.itemType = msg.iItemType;
                detailInfo.itemCount = msg.iItemCount;
                detailInfo.lotteryItemType = msg.iLotteryItemType;
                detailInfo.lotteryItemCount = msg.iLotteryItemCount;
                detailInfo.isOwner = isPropSender;

                NobleLevelInfo nobleInfo = msg.tNobleLevel;
                if (nobleInfo != null) {
                    detailInfo.nobleLevel = nobleInfo.iNobleLevel;
                    detailInfo.nobleAttrType = nobleInfo.iAttrType;
                }

                // Notices sent by the current user post a LotterySubEvent at once and count
                // resource visits for both props, for both the full and the base directory.
                // Notices from others go to DelayedNoticeTask, which runs 2000 ms later on the
                // current thread.
                if (isPropSender) {
                    // 是用户自己发的道具
                    ArkUtils.send(new LotterySubEvent(detailInfo));

                    countPropResVisit(propCombo, false);
                    countPropResVisit(propCombo, true);
                    countPropResVisit(propDraw, false);
                    countPropResVisit(propDraw, true);
                } else {
                    // 非用户自己，延迟2000ms
                    DelayedNoticeTask delayTask = new DelayedNoticeTask(this, msg, propCombo, propDraw, detailInfo);
                    ThreadUtils.runAsyncOnCurrentThread(delayTask, 2000L);
                }
            });
        });
    }

    public final void onSendItemNoticeGameBroadcast(SendItemNoticeGameBroadcastPacket packet) {
        KLog.info(TAG, "onGetSendItemNoticeGameBroadcast start, SendItemNoticeGameBroadcastPacket:%s", packet);
        if (packet == null) {
            KLog.warn(TAG, "onGetSendItemNoticeGameBroadcast return, cause: packet is null");
            return;
        }

        // Only item type 20269 passes. Every other type is logged and dropped before any
        // SendItemInfo is built.
        if (packet.iItemType != 20269) {
            KLog.warn(TAG, "onGetSendItemNoticeGameBroadcast return, cause: itemType != spaceShuttle");
            return;
        }

        //空刷广播
        SendItemInfo itemInfo = new SendItemInfo();
        itemInfo.itemType = packet.iItemType;
        itemInfo.itemCount = packet.iItemCount;
        itemInfo.senderUid = packet.lSenderUid;
        itemInfo.senderNick = packet.sSenderNick;
        itemInfo.presenterUid = packet.lPresenterUid;
        itemInfo.presenterNick = packet.sPresenterNick;
        itemInfo.sid = packet.lSid;
        itemInfo.subSid = packet.lSubSid;
        itemInfo.roomId = packet.lRoomId;
        itemInfo.tempetType = packet.iTemplateType;
        ArkUtils.send(new PropsEvents.SendItemNoticeGameBroadcast(itemInfo));
    }

    /**
     * Hand-drawn gift notice. The packet is copied into an ItemInfo2 that is posted directly on
     * the bus.
     */
    public final void onSendItemOtherBroadcast(SendItemOtherBroadcastPacket msg) {
        KLog.info(TAG, "onGiftHandDrawnGameNotice start, SendItemOtherBroadcastPacket:%s", msg);
        if (msg == null) {
            KLog.warn(TAG, "onGiftHandDrawnGameNotice return, cause: notice is null");
            return;
        }

        //手绘消息通知
        ItemInfo2 itemInfo2 = new ItemInfo2();
        // Listeners must read ItemInfo2 by this mapping: itemId holds the sender uid, itemName the
        // sender nick, itemIcon the avatar and price the receiving presenter uid. When noble info
        // is present, itemType holds the noble level and count the attribute type.
        itemInfo2.itemId = msg.lSendUid;
        itemInfo2.itemName = msg.sSendNick;
        itemInfo2.itemIcon = msg.sSendAvatar;
        itemInfo2.price = msg.lRecvPid;
        String resultImageUrl = msg.sRecvNick;
        itemInfo2.itemCounts = msg.vItemInfo;
        itemInfo2.itemRoutes = msg.vItemRoute;
        itemInfo2.itemSize = msg.tItemSize;
        NobleLevelInfo nobleInfo = msg.tNobleLevel;
        if (nobleInfo != null) {
            itemInfo2.itemType = nobleInfo.iNobleLevel;
            itemInfo2.count = nobleInfo.iAttrType;
        }
        ArkUtils.send(itemInfo2);
    }

    /**
     * 上墙
     */
    public final void onItemOnWallNotice(ItemOnWallNotice msg) {
        // These defaults stay when tInfo or its nested user or presenter info is absent. They are
        // used only in the log line at the end, and the resource lookup runs only when tInfo is
        // present.
        long onWallUser = 0;
        long roomId = 0;
        String resId = "";
        int itemType = 0;
        if (msg.tInfo != null) {
            onWallUser = msg.tInfo.tUserInfo != null ? msg.tInfo.tUserInfo.lUid : 0;
            roomId = msg.tInfo.tPresenterInfo != null ? msg.tInfo.tPresenterInfo.lRoomId : 0;
            resId = !TextUtils.isEmpty(msg.tInfo.sResourceId) ? msg.tInfo.sResourceId : resId;
            itemType = msg.tInfo.iItemType;

            final ItemOnWallNotice iOnWallNotice = msg;
            // On-wall items are looked up by resource id through a callback, and the broadcast
            // event is posted only when the lookup yields a non-null list.
            ServiceCenter2.getService(IPropResourceManager.class).findOnWallItems(resId, items -> {
                if (items != null) {
                    ArkUtils.send(new PropsEvents.SendItemOnWallBroadcast(iOnWallNotice, items));
                }
                return null;
            });
        }

        KLog.info(TAG, "onWallNotice onWallUser=%s roomId=%s resId=%s itemType=%s", onWallUser, roomId, resId, itemType);
    }

    public final void onGiftStatusNotify(GiftStatusNotify msg) {
        KLog.info(TAG, "onGiftStatusChange = %s", msg);
        // Nothing happens until live info has arrived or when the notice lists no gift ids.
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if (!liveInfo.isLiveInfoArrived()) {
            return;
        }

        if (ListUtils.empty(msg.vGiftId)) {
            return;
        }
        // Status 1 schedules notifyPropRefresh(true) on giftHandler after a random delay. Status 2
        // passes the listed ids to batchPreShelf for the room's template type and then calls
        // notifyPropRefresh(false) at once. Other statuses do nothing.
        switch (msg.iStatus) {
            case 1:
                if (giftHandler != null) {
                    //随机延时10s内进行查询
                    Random random = new Random();
                    long delay = random.nextInt(10 * 1000);
                    giftHandler.postDelayed(refreshPropsRunnable, delay);
                    KLog.info(TAG, "onGiftStatusChange, delay %dms to query", delay);
                }
                break;
            case 2:
                PropsMgr.instance().batchPreShelf(PropsTemplate.get(liveInfo).type(), msg.vGiftId);
                //刷新用户礼物列表。
                ServiceCenter2.getService(IPropsComponent.class).getPropsDownloadModule().notifyPropRefresh(false);
                break;
        }
    }

    /**
     * 直播间大额消费特效通知
     */
    public final void onLargeConsumptionEffectNotice(final LiveRoomLargeConsumptionEffectNotice msg) {
        // An absent or empty effect parameter map drops the notice before any download is started.
        KLog.info(TAG, "onSendOrderItemSuccess = %s", msg);
        final Map<String, String> param = msg.mpEffectParams;
        if (param == null || param.isEmpty()) {
            return;
        }
        ServiceCenter2.getService(IPropsComponent.class).getPropsDownloadModule().downPropsItemExRes(msg.iEffectId, ok -> {
            // The presenter is checked inside the callback, after the download, so a notice for
            // another room, or one whose room changed during the download, is dropped.
            if (isNotCurrentPresenter(msg.lPresenterUid)) {
                KLog.warn(TAG, "onSendOrderItemSuccess is not legal props message!");
                return;
            }

            // Both counts are string parameters parsed with 1 as the fallback handed to
            // parseIntOrDefault; a missing key is looked up with an empty default.
            int itemGroup = ParseUtil2.parseIntOrDefault(MapUtils.get(param, "iItemGroup", ""), 1);
            int itemCountByGroup = ParseUtil2.parseIntOrDefault(MapUtils.get(param, "iItemCountByGroup", ""), 1);

            LargeConsumeNotify notify = new LargeConsumeNotify();

            notify.itemName = msg.sItemName;
            notify.effectId = msg.iEffectId;

            notify.customerUid = msg.lCustomerUid;
            notify.customerNick = msg.sCustomerNick;
            notify.customerAvatar = msg.sCustomerAvatar;

            notify.recipientUid = msg.lRecipientUid;
            notify.recipientNick = msg.sRecipientNick;

            notify.itemCountByGroup = itemCountByGroup;
            notify.itemGroup = itemGroup;

            ArkUtils.send(notify);
        });
    }

    /**
     * 普通礼物广播
     */
    public final void onSendItemSubBroadcast(final SendItemSubBroadcastPacket msg) {
        // The notice is dropped when it is null or when its home owner is not the presenter of the
        // current room.
        if (msg == null || isNotCurrentPresenter(msg.lHomeOwnerUid)) {
            KLog.warn(TAG, "is not legal props message!");
            return;
        }

        KLog.info(TAG, "[game]onSubChannelConsumeNotify : " + msg.strPayId);
        // The gift-direct module receives every accepted packet, even when the prop is unknown
        // later on or createNotify excludes the current user.
        ServiceCenter2.getService(IInputBarComponent.class).getGiftDirectModule().onReceiveGiftConsume(msg);

        final boolean isSelf = msg.lSenderUid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        if (isSelf) {
            KLog.info(TAG, "[game]onSubChannelConsumeNotify %s(%d) payType=%d, count %d itemGroup=%d, iComboStatus=%d, presenter = self", msg.sPropsName, msg.iItemType, msg.iPayType, msg.iItemCount, msg.iItemGroup, msg.iComboStatus);
        } else {
            KLog.debug(TAG, "[game]onSubChannelConsumeNotify %s(%d) count %d itemGroup=%d, presenter = %s", msg.sPropsName, msg.iItemType, msg.iItemCount, msg.iItemGroup, msg.sPresenterNick);
        }

        PropItem prop = PropsMgr.instance().getPropAnyWay(msg.iItemType);
        if (prop == null) {
            KLog.error(TAG, "onSubChannelConsumeNotify, prop=%s not found", msg.iItemType);
            return;
        }

        // createNotify returns null when the current user's uid is in the packet's exclusion list,
        // and such packets stop here.
        final GiftMessage2 notify = createNotify(msg);
        if (notify == null) {
            KLog.error(TAG, "consumeNotify is null");
            return;
        }
        // Upgradable props are split by upgrade level: level 0 sets isSuper and a positive level
        // sets isSpecial. Props that cannot be upgraded get neither flag.
        notify.isSuper = prop.isUpgradable() && msg.iUpgradeLevel == 0;
        notify.isSpecial = prop.isUpgradable() && msg.iUpgradeLevel > 0;
        // Prop attributes are copied into these notify fields as mapped here. nickname starts
        // empty and may be filled from biz data of type 1.
        notify.sendCount = prop.mStreamColor;
        notify.rank = prop.iUseType;
        notify.status = prop.mDisplayCd;
        notify.count = prop.iPropsType;
        notify.priority = prop.mCount;
        notify.nickname = "";
        // Unity-type props clear the isHidden flag that createNotify took from the effect show
        // type, so deliverSubPacket never takes its DIY download branch for them.
        if (prop.isUnityType()) {
            notify.isHidden = false;
        }
        ArrayList<ItemEffectBizData> itemEffectBizDataList = msg.vBizData;
        // Each biz entry's iType selects the Jce struct that vData is parsed into. Type 1 gives
        // the guest-level text for nickname and type 2 only sets isFlagged. Types 3 and 4 give the
        // virtual gift and fetter card effects, type 5 a deco id for comboCount, type 6 a bottom
        // pattern id for comboText and type 7 the poke gift content. Null entries are skipped, and
        // a later entry of the same type overwrites an earlier one.
        if (itemEffectBizDataList != null && !itemEffectBizDataList.isEmpty()) {
            for (ItemEffectBizData bizData : msg.vBizData) {
                if (null == bizData) {
                    continue;
                }
                if (bizData.iType == 1) {
                    ItemEffectACGuestLevel acGuestLevel = JceParser.parseJce(bizData.vData, new ItemEffectACGuestLevel());
                    notify.nickname = (acGuestLevel == null) ? "" : acGuestLevel.sExpMsg;
                } else if (bizData.iType == 2) {
                    notify.isFlagged = true;
                }
                if (bizData.iType == 3) {
                    VirtualGiftMessageEffect virtualGiftMessageEffect = JceParser.parseJce(bizData.vData, new VirtualGiftMessageEffect());
                    notify.hasEffect = true;
                    notify.virtualGiftEffect = virtualGiftMessageEffect;
                }
                if (bizData.iType == 4) {
                    VirtualFetterCardMessageEffect virtualGiftMessageEffect = JceParser.parseJce(bizData.vData, new VirtualFetterCardMessageEffect());
                    notify.hasFetterCardEffect = true;
                    notify.fetterCardEffect = virtualGiftMessageEffect;
                }
                if (bizData.iType == 5) {
                    WeekRankUserAvatarDeco rankUserAvatarDeco = JceParser.parseJce(bizData.vData, new WeekRankUserAvatarDeco());
                    // The deco id is cast from long to int, and a failed parse leaves comboCount
                    // at 0.
                    notify.comboCount = (rankUserAvatarDeco != null) ? (int) rankUserAvatarDeco.lDecoId : 0;
                }
                if (bizData.iType == 6) {
                    GuardianBottomPatternSourceId sourceId = JceParser.parseJce(bizData.vData, new GuardianBottomPatternSourceId());
                    notify.comboText = (sourceId != null) ? sourceId.sBottomPatternSourceid : "";
                }
                if (bizData.iType == 7) {
                    notify.pokeGiftContent = JceParser.parseJce(bizData.vData, new AmusePokeGiftContent());
                }
            }
        }

        // The notify is queued on giftHandler before the download, so combo merging starts at
        // once. The GiftMessage2 itself is posted later from deliverSubPacket, after the resources
        // are requested.
        giftHandler.enqueue(notify);

        //sub channel广播
        ServiceCenter2.getService(IPropsComponent.class).getPropsDownloadModule().downPropsItemExRes(prop.mId, ok -> {
            // Checked again in the callback because the current presenter is read when the
            // download reports, which can be after a room switch.
            if (isNotCurrentPresenter(msg.lHomeOwnerUid)) {
                KLog.warn(TAG, "onSubChannelConsumeNotify is not legal props message!");
                return;
            }

            deliverSubPacket(notify);
        });
    }

    /**
     * Builds the GiftMessage2 used both by the broadcast path and by parseToBarrage, so any field
     * added here reaches both.
     */
    private GiftMessage2 createNotify(@NotNull SendItemSubBroadcastPacket packet) {
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        ArrayList exceptUids = packet.vExUid;
        // An exclusion list that contains the current user's uid yields null, and both callers
        // treat null as "do not show".
        if (!FP.empty(exceptUids) && ListUtils.contains(exceptUids, uid)) {
            KLog.warn("onSubChannelConsumeNotify, remove cause except uid");
            return null;
        }
        GiftMessage2 notify = new GiftMessage2();
        String payId = packet.strPayId;
        notify.propsName = packet.sPropsName;
        notify.itemType = packet.iItemType;
        notify.itemCount = packet.iItemCount;
        int payType = packet.iPayType;
        notify.presenterUid = packet.lPresenterUid;
        notify.presenterNick = packet.sPresenterNick;
        // fromSelf compares the sender with the uid read at the start of this method.
        notify.fromSelf = packet.lSenderUid == uid;
        notify.supportInfoId = ServiceCenter2.getService(IPropsComponent.class).getPropsExModule().getSupportInfoId(packet.sSendContent);
        notify.senderNick = packet.sSenderNick;
        notify.senderUid = packet.lSenderUid;
        notify.senderIcon = String.valueOf(packet.iSenderIcon);
        notify.itemCountByGroup = packet.iItemCountByGroup;
        notify.itemGroup = packet.iItemGroup;
        String expand = notify.expand = packet.sExpand;
        NobleLevelInfo nobleInfo = packet.tNobleLevel;
        if (nobleInfo != null) {
            notify.nobleLevel = nobleInfo.iNobleLevel;
            notify.nobleAttrType = nobleInfo.iAttrType;
        } else {
            // Without NobleLevelInfo, the noble level is parsed from the sExpand text instead.
            notify.nobleLevel = TextExpandParser.getNobleLevel(expand);
        }
        // The sender and presenter pair forms the key that GiftHandler uses to give repeated gifts
        // the same message sequence.
        notify.decoration = new ActionKey(notify.senderUid, notify.presenterUid);
        ItemEffectInfo effectInfo = packet.tEffectInfo;
        if (effectInfo != null) {
            notify.streamId = effectInfo.iStreamId;
            notify.priceLevel = effectInfo.iPriceLevel;
            notify.streamDuration = effectInfo.iStreamDuration;
            // Bit 0 of iShowType sets showStream and bit 1 sets isHidden. For example, 3 sets both
            // flags and 2 sets only isHidden. Without effect info the stream is off, the gift is
            // not hidden, the price level is 0 and the duration is 2.
            notify.showStream = (effectInfo.iShowType & 1) != 0;
            notify.isHidden = (effectInfo.iShowType & 2) != 0;
        } else {
            notify.priceLevel = 0;
            notify.streamDuration = 2;
            notify.showStream = false;
            notify.isHidden = false;
        }
        UserIdentityInfo userInfo = packet.userInfo;
        if (userInfo != null) {
            notify.decorationPrefix = userInfo.vDecorationPrefix;
            notify.decorationSuffix = userInfo.vDecorationSuffix;
        }
        // Combo status 0 marks the end of a combo, iMultiSend 1 marks a multi send, and any
        // positive V-fan level sets isVFan.
        notify.isComboEnd = packet.iComboStatus == 0;
        notify.multiSend = packet.iMultiSend == 1;
        notify.isVFan = packet.iVFanLevel > 0;
        notify.customText = packet.sCustomText;
        DIYBigGiftEffect diyEffect = packet.tDIYEffect;
        // The DIY URL is kept only above the configured SDK level; otherwise diyResUrl stays unset
        // and deliverSubPacket sends the notify unchanged.
        if (diyEffect != null && Build.VERSION.SDK_INT > fullGiftAndroidVersionId) {
            notify.diyResUrl = diyEffect.sResourceUrl;
        }
        notify.comboSeqId = packet.lComboSeqId;
        return notify;
    }

    /**
     * Posts the GiftMessage2 on the bus. Hidden gifts with a DIY URL first need the resource on
     * disk. When it is present, the URL is swapped for the local path, the cache time is refreshed
     * and the LFU visit count is raised. When it is absent, the item is downloaded and the notify
     * is posted once the queue finishes. Every other notify is posted unchanged.
     */
    private void deliverSubPacket(@NonNull GiftMessage2 notify) {
        String src = notify.diyResUrl;
        if (notify.isHidden && !TextUtils.isEmpty(src)) {
            IResinfoModule resinfoModule = ServiceCenter2.getService(IResinfoModule.class);
            DiyModelItem diyModelItem = new DiyModelItem(notify.itemType, src);
            // result.first is the existence flag and result.second the local File. The same File
            // path is also used after a successful download.
            Pair result = resinfoModule.isNormalResItemExist(diyModelItem);
            String absolutePath = ((File) result.second).getAbsolutePath();
            if ((Boolean) result.first) {
                KiwiDiskCacheUtil.updateCacheTime(diyModelItem);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[Mp4Model] %s download yet: %s", notify.propsName, src);
                }
                notify.diyResUrl = absolutePath;
                ArkUtils.send(notify);
                ServiceCenter2.getService(IKiwiDiskCacheLFUService.class)
                        .autoIncrementVisitCount(diyModelItem.resType(), KiwiDiskCacheLFUUseType.USE,
                        ((File) result.second).getParentFile());
            } else {
                // startMs feeds only the success log, which reports the download cost in
                // milliseconds.
                long startMs = System.currentTimeMillis();
                resinfoModule.downloadResItem(diyModelItem, new IResDownLoader.DownloadResListener<DiyModelItem>() {
                    @Override
                    public void onQueueFinished(List<IResDownLoader.Success<DiyModelItem>> successes,
                            List<IResDownLoader.Failure<DiyModelItem>> failures) {
                        long cost = System.currentTimeMillis() - startMs;
                        if (ListUtils.empty(successes)) {
                            KLog.error(TAG, "[Mp4Model] %s download fail: %s", notify.propsName, src);
                            // On failure diyResUrl is cleared but the notify is still posted, so
                            // receivers must handle a null URL for hidden gifts.
                            notify.diyResUrl = null;
                        } else {
                            notify.diyResUrl = ((File) result.second).getAbsolutePath();
                            ServiceCenter2.getService(IKiwiDiskCacheLFUService.class)
                                    .autoIncrementVisitCount(diyModelItem.resType(), KiwiDiskCacheLFUUseType.USE,
                                    ((File) result.second).getParentFile());
                            KLog.info(TAG, "[Mp4Model] %s download success(%sms): %s", notify.propsName,
                                    cost, src);
                        }
                        ArkUtils.send(notify);
                    }
                });
            }
        } else {
            ArkUtils.send(notify);
        }
    }

    /**
     * Top-channel banner. Unknown props are dropped. interceptBannerFromOthers is checked before
     * the download and again in the callback, because the flag or the room's presenter may change
     * in between. After the download, the prop's extend directory must exist before the banner
     * event is built.
     */
    public final void onSendItemNoticeWordBroadcast(final SendItemNoticeWordBroadcastPacket msg) {
        final boolean isSelf = msg.lSenderUid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        if (isSelf) {
            KLog.info(TAG, "[game]onTopChannelConsumeNotify type %d count %d presenter = self from %s", msg.iItemType, msg.iItemCount, msg.sSenderNick);
        } else {
            KLog.info(TAG, "[game]onTopChannelConsumeNotify type %d count %d presenter = %s from %s", msg.iItemType, msg.iItemCount, msg.sPresenterNick, msg.sSenderNick);
        }
        final PropItem prop = PropsMgr.instance().getPropAnyWay(msg.iItemType);
        if (prop == null) {
            KLog.info(TAG, "[game]onTopChannelConsumeNotify prop=%s not found!", msg.iItemType);
            return;
        }

        if (interceptBannerFromOthers && msg.lPresenterUid != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
            KLog.info(TAG, "[game]onTopChannelConsumeNotify debug option to refuse other live banner!");
            return;
        }

        //top channel广播
        ServiceCenter2.getService(IPropsComponent.class).getPropsDownloadModule().downPropsItemExRes(prop.mId, ok -> {
            // PropResUtil.isPropExist decides whether the downloaded resources are usable; the ok
            // flag of the callback is not read.
            if (!PropResUtil.isPropExist(prop)) {
                KLog.info(TAG, "[game]onTopChannelConsumeNotify prop extend dir not found!");
                return;
            }

            if (interceptBannerFromOthers && msg.lPresenterUid != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                KLog.info(TAG, "[game]onTopChannelConsumeNotify debug option to refuse other live banner!");
                return;
            }

            final PropsNotify detail = new PropsNotify();
            detail.itemType = msg.iItemType;
            detail.itemCount = msg.iItemCount;
            detail.senderUid = msg.lSenderUid;
            detail.senderSid = msg.lSenderSid;
            detail.senderNick = msg.sSenderNick;
            detail.presenterUid = msg.lPresenterUid;
            detail.presenterNick = msg.sPresenterNick;

            long nobleAttr = msg.lNoticeChannelCount;
            detail.itemCountByGroup = msg.iItemCountByGroup;
            detail.itemGroup = msg.iItemGroup;
            String expand = detail.expand = msg.sExpand;

            final NobleLevelInfo nobleInfo = msg.tNobleLevel;
            if (nobleInfo != null) {
                detail.nobleLevel = nobleInfo.iNobleLevel;
                detail.nobleAttrType = nobleInfo.iAttrType;
            } else {
                // As in createNotify, the noble level falls back to parsing the expand text when
                // no NobleLevelInfo is sent.
                detail.nobleLevel = TextExpandParser.getNobleLevel(expand);
            }

            detail.subSid = msg.lSubSid;
            detail.sid = msg.lSid;

            detail.templateType = msg.iTemplateType;
            detail.gameId = msg.iGameId;
            detail.canJumpToLiveRoom = prop.canJumpToLiveRoom();
            // Same split as in the sub broadcast: upgrade level 0 means the banner can still
            // upgrade, and a positive level means it already has.
            detail.canUpgrade = prop.isUpgradable() && msg.iUpgradeLevel == 0;
            detail.isUpgraded = prop.isUpgradable() && msg.iUpgradeLevel > 0;
            // Jump type 1 lets the banner jump to the room; canJumpToLiveRoom comes from the prop
            // itself.
            detail.jumpToRoom = (msg.iJumpType == 1);
            ArkUtils.send(new PropsEvents.SendItemServiceBroadcast(detail));
        });
    }

    /**
     * Returns true at once, and the gift is sent asynchronously once a pay id is known. The server
     * sequence is used when iRetCode is 0. A non-zero code or a request error falls back to
     * generateOrderId, so a send is attempted in both cases. Live info is stamped into params
     * before the request starts.
     */
    @Override
    public boolean consumeGift(PropsParams params) {
        GetSequenceReq request = buildGetSequenceReq();
        params.setLiveInfo(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
        new WupFunction.PropsWupFunction.GetPayId(request) {
            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                sendGiftFor(PropsModule.this, params, generateOrderId());
            }

            @Override
            public void onResponse(GetSequenceRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // Example: iRetCode 0 with sSeq "S1" sends with "S1", while any other code
                // discards sSeq and uses a fresh local id.
                final String payId = (response.iRetCode == 0) ? response.sSeq : generateOrderId();
                sendGiftFor(PropsModule.this, params, payId);
            }
        }.execute(CacheType.NetOnly);
        return true;
    }

    //region WUP

    public final GetSequenceReq buildGetSequenceReq() {
        // Asks for one sequence, with from type 2 and business type 1; these same three numbers
        // are appended to the sign.
        GetSequenceReq req = new GetSequenceReq();
        req.tId = WupHelper.getUserId();
        req.iSeqNum = 1;
        req.iFromType = 2;
        req.iBusinessType = 1;
        // sSgin is the plain concatenation of the uid, the three numbers and the sequence secret,
        // in that order. For example, uid 123 gives "123", then "1", "2" and "1", then the secret.
        // It is not hashed here.
        req.sSgin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()
                + String.valueOf(req.iSeqNum)
                + String.valueOf(req.iFromType)
                + String.valueOf(req.iBusinessType)
                + getSeqSignSecret();

        return req;
    }

    /**
     * 返回的序列有问题的场合下使用
     */
    public static String getGeneratedOrderId(PropsModule propsModule) {
        return propsModule.generateOrderId();
    }

    /**
     * Builds a 32-character id: a 14-digit yyyyMMddHHmmss timestamp, the fixed six characters
     * 002010, then 12 characters drawn with SecureRandom from A–Z and 0–9. The loop runs for i =
     * 21 to 32, which is 12 passes.
     */
    public final String generateOrderId() {
        StringBuilder strBuf = new StringBuilder();
        Date now = new Date();
        // SimpleDateFormat uses the device's default time zone, so the timestamp part is local
        // time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        strBuf.append(formatter.format(now));
        strBuf.append("00");
        strBuf.append(2);
        strBuf.append("0");
        strBuf.append(1);
        strBuf.append("0");
        String possible = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder rds = new StringBuilder();
        Random rd = new SecureRandom();
        for (int i = 21; i <= 32; i++) {
            int cint = rd.nextInt(possible.length());
            rds.append(possible.charAt(cint));
        }
        strBuf.append(rds.toString());
        return strBuf.toString();
    }

    //endregion

    //region sendGift

    /**
     * 送礼物
     */
    public static boolean sendGiftFor(PropsModule propsModule, PropsParams params, String payId) {
        return propsModule.doSendGift(params, payId);
    }

    /**
     * Static forwarding accessors; each one reads or calls the named member of the given module
     * instance.
     */
    public static DependencyProperty<GiftTopBarRsp> iconListOf(PropsModule propsModule) {
        return propsModule.iconList;
    }

    public static DependencyProperty<WeekStarPropsInfo> weekStarDataOf(PropsModule propsModule) {
        return propsModule.weekStarData;
    }

    public static boolean isNotCurrentPresenterOf(PropsModule propsModule, long presenterUid) {
        return propsModule.isNotCurrentPresenter(presenterUid);
    }

    public static void countPropResVisitOf(PropsModule propsModule, PropItem prop, boolean autoIncrement) {
        propsModule.countPropResVisit(prop, autoIncrement);
    }

    /**
     * Template 7 uses the signed ConsumeGiftSafeReq and every other template uses ConsumeGiftReq.
     * The method returns true whatever the outcome, and results arrive only through the request
     * callbacks.
     */
    private boolean doSendGift(@NonNull PropsParams params, String payId) {
        KLog.info(TAG, "[PropsAction] sendGiftRequest type %d count %d presenter %d in template %s from %d",
                params.itemType, params.itemCount, params.receiverUid, params.template, params.traceType);
        if (params.template != 7) {
            doSendGiftRequest(buildConsumeGiftReq(params, payId, params.traceType), params);
        } else {
            doSendGiftRequest(buildConsumeGiftSafeReq(params, payId, params.traceType), params);
        }
        return true;
    }

    private void doSendGiftRequest(@NonNull ConsumeGiftReq request, @NonNull PropsParams params) {
        new WupFunction.PropsWupFunction.ConsumeGift(request) {
            @Override
            public void onResponse(ConsumeGiftRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                PresentPropsHelper.handleConsumeGiftRsp(response, params);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                // A timeout reports a timeout failure for the trace type. A WupError that still
                // carries a ConsumeGiftRsp is handled like a normal response, so server result
                // codes reach the same handler. Anything else, including a null error, reports a
                // null result.
                if (error != null) {
                    Throwable cause = error.getCause();
                    if (cause instanceof TimeoutError) {
                        PresentPropsHelper.sendTimeoutFailure(params.traceType);
                        return;
                    } else if (cause instanceof WupError) {
                        JceStruct response = ((WupError) cause).mResponse;
                        if (response instanceof ConsumeGiftRsp) {
                            PresentPropsHelper.handleConsumeGiftRsp((ConsumeGiftRsp) response, params);
                            return;
                        }
                    }
                }
                PresentPropsHelper.handleSendItemResult(null, params);
            }
        }.execute(CacheType.NetOnly);
    }

    /**
     * Same flow as the plain request; here the response type recognised inside a WupError is
     * ConsumeGiftSafeRsp.
     */
    private void doSendGiftRequest(@NonNull ConsumeGiftSafeReq request, @NonNull PropsParams params) {
        new WupFunction.PropsWupFunction.ConsumeGiftSafe(request) {
            @Override
            public void onResponse(ConsumeGiftSafeRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                PresentPropsHelper.handleConsumeGiftRsp(response, params);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                if (error != null) {
                    Throwable cause = error.getCause();
                    if (cause instanceof TimeoutError) {
                        PresentPropsHelper.sendTimeoutFailure(params.traceType);
                        return;
                    } else if (cause instanceof WupError) {
                        JceStruct response = ((WupError) cause).mResponse;
                        if (response instanceof ConsumeGiftSafeRsp) {
                            PresentPropsHelper.handleConsumeGiftRsp((ConsumeGiftSafeRsp) response, params);
                            return;
                        }
                    }
                }
                PresentPropsHelper.handleSendItemResult(null, params);
            }
        }.execute(CacheType.NetOnly);
    }

    /**
     * Plain request: sid and sub sid come from params and the presenter is params.presenterUid.
     * params.sendFrom must be non-null because equals is called on it. Pay policy 2 is used when
     * the source equals the gift panel package source, and 223 otherwise.
     */
    public final ConsumeGiftReq buildConsumeGiftReq(PropsParams params, String payId, int traceType){
        ConsumeGiftReq request = new ConsumeGiftReq();
        request.tId = WupHelper.getUserId();

        request.lSid = params.sid;
        request.lSubSid = params.subSid;
        request.lPresenterUid = params.presenterUid;
        request.sExpand = PresentPropsHelper.getExpandInfo(request.lSid, request.lSubSid, traceType);
        request.iShowFreeitemInfo = 0;

        request.iItemCount = params.itemCount;
        request.iItemType = params.itemType;
        request.sCustomText = params.customText;
        request.sPayId = payId;
        request.iPayPloy = params.sendFrom.equals(PropsSendFrom.GIFT_PANEL_PACKAGE.getSource()) ? 2 : 223;
        request.sSendContent = ServiceCenter2.getService(IPropsComponent.class).getPropsExModule().getSendContentJson();

        request.iFromType = getFromType(params.template);
        request.iTemplateType = getTemplateType(params.template);
        request.sPassport = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getPassport();

        request.vItemInfo = params.paintItemInfo;
        request.vItemRoute = params.paintItemRoute;
        request.tItemSize = params.paintItemSize;

        // 扩展字段
        request.mapParam = params.mapParam;
        // Appends the current orientation to the send source, so a source "panel" becomes
        // "panel_horizontal" in landscape and "panel_vertical" otherwise.
        request.sSrcType = params.sendFrom + (OrientationUtil.isHorizontal()?"_horizontal":"_vertical");
        return request;
    }

    /**
     * Signed request: lPresenterUid is the receiver and lHomeOwnerUid the room presenter, and the
     * room id replaces sid and sub sid. iMultiSend becomes 1 only for all-mic sends. iEventType 2
     * and every other signed field must be set before signGiftSafeReq runs.
     */
    public final ConsumeGiftSafeReq buildConsumeGiftSafeReq(PropsParams params, String payId, int traceType) {
        ConsumeGiftSafeReq request = new ConsumeGiftSafeReq();
        request.tId = WupHelper.getUserId();

        request.lRoomId = params.roomId;
        request.lPresenterUid = params.receiverUid;
        request.lHomeOwnerUid = params.presenterUid;
        request.sExpand = PresentPropsHelper.getExpandInfo(params.sid, params.subSid, traceType);
        request.iShowFreeitemInfo = 0;

        request.iItemType = params.itemType;
        request.iItemCount = params.itemCount;
        if (params.isFmAllMic) {
            request.iMultiSend = 1;
        }
        request.sPayId = payId;
        request.iPayPloy = params.sendFrom.equals(PropsSendFrom.GIFT_PANEL_PACKAGE.getSource()) ? 2 : 223;
        request.sCustomText = params.customText;

        String sendContent = ServiceCenter2.getService(IPropsComponent.class).getPropsExModule().getSendContentJson();
        request.sSendContent = sendContent;
        request.iFromType = getFromType(params.template);
        request.iTemplateType = getTemplateType(params.template);
        request.iEventType = 2;

        request.sPassport = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getPassport();

        // Signing comes after every signed field is set; mapParam and sSrcType are assigned
        // afterwards and are not part of the signature.
        String sign = signGiftSafeReq(request);
        request.sSign = sign;

        // 扩展字段
        request.mapParam = params.mapParam;
        request.sSrcType = params.sendFrom + (OrientationUtil.isHorizontal()?"_horizontal":"_vertical");
        return request;
    }

    /**
     * Chooses the signing secret by environment; the test environment uses its own value.
     */
    public static String getSignSecret() {
        return ArkValue.isTestEnv() ? "TEST_SIGN_SECRET_PLACEHOLDER" : "SIGN_SECRET_PLACEHOLDER";
    }

    /**
     * Secret appended to the sequence request's sign in buildGetSequenceReq, also chosen by
     * environment.
     */
    public static String getSeqSignSecret() {
        return ArkValue.isTestEnv() ? "TEST_SIGN_SECRET_PLACEHOLDER" : "SEQ_SIGN_SECRET_PLACEHOLDER";
    }

    /**
     * MD5 of the fields joined in this exact order with no separators, followed by the secret.
     * Changing the order, adding a separator or editing a signed field after this call produces a
     * digest that no longer matches the request's fields.
     */
    public final String signGiftSafeReq(ConsumeGiftSafeReq request) {
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        // 按固定顺序拼接字段后取MD5作为签名
        StringBuilder sb = new StringBuilder();
        sb.append(uid);
        sb.append(request.lRoomId);
        sb.append(request.iShowFreeitemInfo);
        sb.append(request.iItemType);
        sb.append(request.iItemCount);
        sb.append(request.lPresenterUid);
        sb.append(request.sPayId);
        sb.append(request.iPayPloy);
        sb.append(request.iFromType);
        sb.append(request.iTemplateType);
        sb.append(request.sPassport);
        sb.append(request.iEventType);
        sb.append(getSignSecret());
        return Md5Utils.md5(sb.toString());
    }

    //endregion

    public final int getFromType(int templateType) {
        // Processes whose name starts with the checked prefix get 16 whatever the template.
        // Otherwise templates 6 and 7 map to 7 and all others to 2, so 4 gives 2 and 6 gives 7.
        if (ProcessConstant.getProcessName().startsWith("com.dallevex.pitaya")) {
            return 16;
        }
        return templateType == 6
                || templateType == 7 ? 7 : 2;
    }

    /**
     * Templates 4, 6, 7 and 8 pass through unchanged; any other value becomes 4, so 5 gives 4.
     */
    public final int getTemplateType(int templateType) {
        return templateType == 4
                || templateType == 6
                || templateType == 7
                || templateType == 8 ?
                templateType : 4;
    }

    /**
     * 周星相关
     */
    @Override
    public void queryWeekStarPropsIds(final int weekStarType, final int gameId) {
        // A null response or an error resets weekStarData. A response replaces it and posts
        // WeekStarInfoUpdate, matching the push path in onWeekStarIdChanged.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[getWeekStarPropsIds] start load data event.sGameId: " + gameId);
        }

        WeekStarPropsIdsReq req = new WeekStarPropsIdsReq();
        req.tUserId = WupHelper.getUserId();
        req.iWeekStarType = weekStarType;
        req.iGameID = gameId;

        new WupFunction.GameLiveWupFunction.getWeekStarPropsIds(req) {
            @Override
            public void onResponse(WeekStarPropsIds response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[getWeekStarPropsIds]->[onResponse] response=%s", response);
                }
                if (response == null) {
                    KLog.error(TAG, "[getWeekStarPropsIds]->[onResponse] response == null || response.vPropsId == null");
                    weekStarData.reset();
                    return;
                }
                weekStarData.set(new WeekStarPropsInfo(response));
                // 周星礼物信息变更通知
                ArkUtils.send(new PropsEvents.WeekStarInfoUpdate());
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, "[getWeekStarPropsIds]->[onError] error:%s", error);
                weekStarData.reset();
            }
        }.execute();
    }

    /**
     * 是否为周星道具
     */
    @Override
    public boolean isWeekStarProp(int propId) {
        return weekStarData.get().isWeekStarProp(propId);
    }

    /**
     * 获取周星送礼的数据
     */
    @Override
    public WeekStarPropsInfo getWeekStarPropsInfo() {
        return weekStarData.get();
    }

    public final boolean isOrderExistAsSuccess() {
        return orderExistAsSuccess != 0;
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void onDynamicConfig(IDynamicConfigResult result) {
        // Runs on an async bus thread. The default of 0 leaves retry off, and each config result
        // overwrites the earlier value.
        orderExistAsSuccess = result.getIntValue("hyadr_order_exist_as_success", 0);
        PresentPropsHelper.retryEnabled = isOrderExistAsSuccess();
    }

    //region send props

    @Override
    public void onStart() {
        // Bus registration and the gift thread come first. Push registration is then posted to the
        // main thread, so giftHandler already exists when registration happens.
        ArkUtils.register(this);
        initGiftThread();

        BaseApp.runOnMainThread(registerPushRunnable);
    }

    @Override
    public void onStop() {
        ArkUtils.unregister(this);
        // Unregisters from the bus and quits the thread created in initGiftThread.
        giftThread.quit();
    }

    public final void initGiftThread() {
        giftThread = new KHandlerThread("send_gift_thread");
        giftHandler = new GiftHandler(giftThread);
    }

    /**
     * 退出房间时清空之前的状态
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        // onLeaveChannel also clears GiftHandler's pending items and queued messages and the
        // current gift and tab selection. It calls giftHandler directly, so it depends on onStart
        // having created it.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onLeaveChannel");
        }
        iconList.reset();
        weekStarData.reset();
        giftPackageManager.clearFreeCounts();
        GiftHandler.clearCachesOf(giftHandler);
        currentSelectedGiftId.reset();
        currentSelectedTab.reset();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onQueryCountBack(EventUserInfo.QueryCountCallback callback) {
        // A null callback or a null count list is ignored; otherwise the counts are stored for
        // callback.packageUid.
        if (callback != null) {
            List<CardItemCountInfo> countList = callback.countList;
            if (countList != null) {
                giftPackageManager.update(callback.packageUid, countList);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onUserLogout(EventLogin.LoginOut event) {
        giftPackageManager.release();
    }

    //region listeners

    public Runnable registerPushRunnable = new Runnable() {
        @Override
        public void run() {
            // Registers this module for each cast protocol id with the class its payload decodes
            // into. onCastPush switches on the same ids, and an id that the switch does not list
            // is ignored there.
            IPushService service = ServiceCenter2.getService(ITransmitService.class).pushService();
            service.regCastProto(PropsModule.this, 6501, SendItemSubBroadcastPacket.class);
            service.regCastProto(PropsModule.this, 6502, SendItemNoticeWordBroadcastPacket.class);

            service.regCastProto(PropsModule.this, 6517, ItemOnWallNotice.class);
            service.regCastProto(PropsModule.this, 6102, WeekStarPropsIdsTab.class);
            //游戏道具广播
            service.regCastProto(PropsModule.this, 6507, SendItemNoticeGameBroadcastPacket.class);
            //背包更新通知
            service.regCastProto(PropsModule.this, 2300001, BackpackUpdateNotice.class);
            //打开币抽奖礼物消息
            service.regCastProto(PropsModule.this, 6616, ItemLotterySubNotice.class);
            //打开币抽奖消息
            service.regCastProto(PropsModule.this, 6617, ItemLotteryGameNotice.class);
            //手绘道具消息
            service.regCastProto(PropsModule.this, 6514, SendItemOtherBroadcastPacket.class);
            //礼物状态变化通知(上架/下架)
            service.regCastProto(PropsModule.this, 6515, GiftStatusNotify.class);

            //直播间大额消费特效
            service.regCastProto(PropsModule.this, 6541, LiveRoomLargeConsumptionEffectNotice.class);
            //活动特殊通知
            service.regCastProto(PropsModule.this, 6540, ActivitySpecialNoticeBroadcastPacket.class);
            // 烟花相关通知
            service.regCastProto(PropsModule.this, 6545, ExplodeFireworksNotify.class);
            service.regCastProto(PropsModule.this, 6546, FireworksAudienceCheerNotify.class);
        }
    };

    @Override
    public void onCastPush(int protoId, Object s) {
        // receiveMessages starts false, so every push is dropped until receiveMsg(true) is called.
        if (!receiveMessages.get()) {
            return;
        }

        switch (protoId) {
            case 6501: {
                // Each case casts the payload to the class registered for that id in
                // registerPushRunnable.
                onSendItemSubBroadcast((SendItemSubBroadcastPacket) s);
                break;
            }
            case 6502: {
                onSendItemNoticeWordBroadcast((SendItemNoticeWordBroadcastPacket) s);
                break;
            }

            case 6517: {
                onItemOnWallNotice((ItemOnWallNotice) s);
                break;
            }
            case 6102: {
                onWeekStarIdChanged((WeekStarPropsIdsTab) s);
                break;
            }
            case 6507: {
                onSendItemNoticeGameBroadcast((SendItemNoticeGameBroadcastPacket) s);
                break;
            }
            // The backpack update payload is not read; it only triggers a fresh count query for
            // all props.
            case 2300001:
                queryPropsCountAll();
                break;
            case 6616: {
                onItemLotterySubNotice((ItemLotterySubNotice) s);
                break;
            }
            case 6617: {
                onItemLotteryGameNotice((ItemLotteryGameNotice) s);
                break;
            }
            case 6514: {
                onSendItemOtherBroadcast((SendItemOtherBroadcastPacket) s);
                break;
            }

            case 6515: {
                onGiftStatusNotify((GiftStatusNotify) s);
                break;
            }

            case 6541: {
                onLargeConsumptionEffectNotice((LiveRoomLargeConsumptionEffectNotice) s);
                break;
            }

            case 6540: {
                onActivitySpecialNotice((ActivitySpecialNoticeBroadcastPacket) s);
                break;
            }

            case 6545: {
                onExplodeFireworksNotify((ExplodeFireworksNotify) s);
                break;
            }
            case 6546: {
                onFireworksAudienceCheer((FireworksAudienceCheerNotify) s);
                break;
            }
        }
    }

    public final void queryPropsCountAll() {
        // Calls queryPropsCount with null as its argument; the results come back through
        // onQueryCountBack.
        ServiceCenter2.getService(IPropsComponent.class).getPropsDownloadModule().queryPropsCount(null);
    }

    @Override
    public Object parseToBarrage(SendItemSubBroadcastPacket packet) {
        GiftMessageItem item = null;
        if (packet != null) {
            GiftMessage2 gift = createNotify(packet);
            if (gift != null) {
                item = new GiftMessageItem(gift);
            }
        }
        return item;
    }

    /**
     * Posted with a random delay by onGiftStatusNotify for status 1.
     */
    public Runnable refreshPropsRunnable = () -> ServiceCenter2.getService(IPropsComponent.class).getPropsDownloadModule().notifyPropRefresh(true);

    /**
     * Gate read first in onCastPush and written by receiveMsg; AtomicBoolean lets the two run on
     * different threads.
     */
    public AtomicBoolean receiveMessages = new AtomicBoolean(false);

    @Override
    public void receiveMsg(boolean receive) {
        receiveMessages.set(receive);
    }

    /**
     * Stored for callers through the provider accessors; it starts null and nothing in this class
     * uses it.
     */
    public IMotorcadeProvider motorcadeProvider = null;

    @Nullable
    @Override
    public IMotorcadeProvider getMotorcadeProvider() {
        return motorcadeProvider;
    }

    @Override
    public void setMotorcadeProvider(IMotorcadeProvider provider) {
        motorcadeProvider = provider;
    }

    //endregion

    public static class GiftHandler extends KHandlerThread.KHandler {
        /**
         * sequenceCounter is static and shared by every GiftHandler. Each new sender–presenter key
         * takes the next value, and that value becomes the Message.what used to cancel or replace
         * earlier messages for the key. notifyIds maps keys to their value, and pendingNotifies
         * holds items that wait for a delayed send.
         */
        public static int sequenceCounter = 1;
        public final Map<ActionKey, Integer> notifyIds = new HashMap<>();
        public final Map<ActionKey, GiftMessageItem> pendingNotifies = new HashMap<>();

        public GiftHandler(KHandlerThread thread) {
            super(thread);
        }

        /**
         * Drops pending items and every queued message and callback, since a null token matches
         * all of them; notifyIds keeps its keys.
         */
        public final void clearCaches() {
            MapUtils.clear(pendingNotifies);
            removeCallbacksAndMessages(null);
        }

        public static void clearCachesOf(GiftHandler giftHandler) {
            giftHandler.clearCaches();
        }

        /**
         * A known decoration key reuses its seq; a new key advances the counter. The test reads
         * the value before the increment, so starting from 1 the first new key gets 2. When the
         * old value is Integer.MAX_VALUE the increment wraps and the counter is set back to 1, so
         * that key gets 1.
         */
        public void enqueue(GiftMessage2 cd) {
            // notifyIds is locked both here and in removeNotify. enqueue runs on the caller's
            // thread, while removeNotify runs inside handleMessage on the gift thread.
            synchronized (notifyIds) {
                final Set<ActionKey> keys = MapUtils.keySet(notifyIds);
                int seq;
                if (keys != null && CollectionUtils.contains(keys, cd.decoration, false)) {
                    seq = MapUtils.get(notifyIds, cd.decoration, 0);
                } else {
                    if (sequenceCounter++ >= Integer.MAX_VALUE) {
                        sequenceCounter = 1;
                    }
                    seq = sequenceCounter;
                    MapUtils.put(notifyIds, cd.decoration, seq);
                }

                Message msg = Message.obtain();
                msg.what = seq;
                msg.obj = new GiftMessageItem(cd);
                sendMessage(msg);
            }
        }

        public final void removeNotify(GiftMessageItem cd) {
            // Forgets both the pending item and the key's seq, so the next gift for this key takes
            // a fresh seq in enqueue.
            MapUtils.remove(pendingNotifies, cd.actionKey);
            synchronized (notifyIds) {
                MapUtils.remove(notifyIds, cd.actionKey);
            }
        }

        public final void sendDelayed(int seq, GiftMessageItem gift) {
            // Clears wait so that the redelivered item is sent instead of delayed again. It is
            // reposted after DISPLAYCD seconds, so 3 gives 3000 ms, and recorded as pending for
            // its key.
            gift.wait = false;
            Message msg = Message.obtain();
            msg.what = seq;
            msg.obj = gift;
            sendMessageDelayed(msg, gift.DISPLAYCD * 1000);

            MapUtils.put(pendingNotifies, gift.actionKey, gift);
        }

        @Override
        @SuppressLint("AvoidExMethodDefaultNull")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            GiftMessageItem gift = (GiftMessageItem) msg.obj;
            // Items with no display delay, or with a group of 1, first flush any pending item of
            // the same key, forget it and drop the queued messages for this seq. Then the item
            // itself is sent.
            if (gift.DISPLAYCD == 0 || gift.itemGroup == 1) {
                final Set<ActionKey> keys = MapUtils.keySet(pendingNotifies);
                if (keys != null && CollectionUtils.contains(keys, gift.actionKey, false)) {
                    GiftMessageItem pending = MapUtils.get(pendingNotifies, gift.actionKey, null);
                    if (pending != null) {
                        // 当消息itemgroup为1或无需延时时，立即通知已有的礼物气泡
                        ArkUtils.send(pending);

                        removeNotify(pending);

                        //移除待展示的消息，准备下一阶段
                        removeMessages(msg.what);
                    }
                }
                ArkUtils.send(gift);
            } else {
                //首先清除相同id的消息
                removeMessages(msg.what);
                if (gift.itemGroup % MathUtils2.orDefault(gift.COUNT, 1) != 0 && gift.wait) {
                    //当命中连击时，延迟发送
                    sendDelayed(msg.what, gift);
                } else {
                    // 未命中连击时，立即通知
                    ArkUtils.send(gift);

                    removeNotify(gift);
                }
            }
        }
    }

    @Override
    public IBarrageObserver<ByteBuffer> getGiftBarrageObserver(IBarrageForLiveRoom barrageForLiveRoom) {
        // A new observer is created for each call, bound to the given barrage source.
        return new GiftBarrageObserver(barrageForLiveRoom);
    }

    @Override
    public void setInterceptBannerFromOthers(boolean intercept) {
        interceptBannerFromOthers = intercept;
    }

    public final boolean isNotCurrentPresenter(long presenterUid) {
        // Compares with the presenter uid of the live info at call time; it is used both before
        // and inside download callbacks.
        return presenterUid != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
    }

    @Override
    public void showRechargeUnlockGiftDialog(FragmentActivity activity, String giftId) {
        // Skipped when the activity is null, finishing or destroyed; otherwise the dialog is shown
        // with a fixed fragment tag.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            FragmentManager fg = activity.getSupportFragmentManager();
            RechargeUnlockGiftRNFragment dialog = new RechargeUnlockGiftRNFragment();
            dialog.setGiftId(giftId);
            dialog.show(fg, "RechargeUnlockGiftRNFragment");
        }
    }

    @Override
    public void updatePropResVisitCnt(int propId, boolean autoIncrement) {
        // The prop is resolved with getPropAnyWay; an unknown id gives null, and countPropResVisit
        // returns early on null.
        countPropResVisit(getPropAnyWay(propId), autoIncrement);
    }

    public final void countPropResVisit(PropItem prop, boolean autoIncrement) {
        if (prop == null) {
            return;
        }

        // autoIncrement chooses the full prop directory and false the base directory. The chosen
        // path is only logged in debuggable builds, and no visit count is changed here.
        File propPath = autoIncrement ? PropResUtil.getPropDirPath(prop, false) :
                PropResUtil.getBasePropDirPath(prop, false);

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "do not count by ourself, path=%s", propPath.getAbsolutePath());
        }
    }

    /**
     * Wraps the packet with the priority of the activity animation item that matches its resource
     * id; packets without a matching item are logged and dropped.
     */
    public final void onActivitySpecialNotice(ActivitySpecialNoticeBroadcastPacket packet) {
        if (null == packet) {
            KLog.error(TAG, "handleActivitySpecialNotice null packet");
            return;
        }
        KLog.info(TAG, "handleActivitySpecialNotice : " + packet.toString());

        ActivityEffectItem item = ServiceCenter2.getService(INobleComponent.class).getModule().getActivityAnimItem(packet.iResourceId);
        if (null != item) {
            SpecialNoticeWrapper wrapper = new SpecialNoticeWrapper(packet, item.getPriority());
            ArkUtils.send(wrapper);
        } else {
            KLog.error(TAG, "handleActivitySpecialNotice resource=%s not found", packet.iResourceId);
        }
    }

    //region fireworks
    public final void onExplodeFireworksNotify(ExplodeFireworksNotify packet) {
        // nothing be doing here, just ignore.
    }

    /**
     * Null packets are logged and dropped; otherwise the packet is posted on the bus wrapped in a
     * FireworksCheerHolder.
     */
    public final void onFireworksAudienceCheer(FireworksAudienceCheerNotify packet) {
        if (packet == null) {
            KLog.error(TAG, "handleFireworksAudienceCheerNotice null packet");
            return;
        }

        KLog.info(TAG, "handleFireworksAudienceCheerNotice ： " + packet.toString());

        ArkUtils.send(new FireworksCheerHolder(packet));
    }

    //endregion
}
