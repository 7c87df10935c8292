/*
 * Shows a live-room banner for one gift notification. The sender's super-god noble status picks
 * the path. The god path asks the props module for an animated first frame and falls back to the
 * normal path. The normal path shows an animated banner if a frame arrives, or a static one if
 * not. Bitmap callbacks move to the main thread before views are built. showBannerView then
 * attaches a click handler that can jump to the presenter's room and starts the animation. Show
 * and click events are reported, and god status also lengthens the duration and raises the sort
 * order.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IReportEnterLiveRoomModule;
import com.duowan.kiwi.channel.effect.api.banner.AbsBannerItem;
import com.duowan.kiwi.channel.effect.api.banner.IBannerItem;
import com.duowan.kiwi.channel.effect.api.banner.utils.AnimationFactory;
import com.duowan.kiwi.channel.effect.api.banner.utils.BannerParam;
import com.duowan.kiwi.channel.effect.api.banner.utils.BannerUtils;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.impl.banner.BroadcastAnimBannerItem;
import com.duowan.kiwi.props.impl.banner.BroadcastBannerItem;
import com.duowan.kiwi.props.impl.report.ReportConst;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;

import java.util.HashMap;
import java.util.Map;

public class PropsBannerItem extends AbsBannerItem implements BannerParam {

    /**
     * The notification this banner draws. isGodBanner and matchesBanner also read it.
     */
    public final PropsNotify bannerData;

    public PropsBannerItem(PropsNotify propsNotify) {
        bannerData = propsNotify;
    }

    @Override
    public void displayBanner(final Context context, final ViewGroup parent, int margin) {
        showBanner(context, parent, bannerData, margin);
    }

    public final void showBanner(Context context, ViewGroup parent, PropsNotify bd, int margin) {
        // God status is decided from the notification's nobleLevel and nobleAttrType.
        if (ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(bd.nobleLevel, bd.nobleAttrType)) {
            KLog.info("PropsBanner", "[GodBanner] start to load [%s send %s type %d ✖ %d ]", new Object[]{bd.senderNick, bd.presenterNick, Integer.valueOf(bd.itemType), Integer.valueOf(bd.itemCount)});
            loadGodBanner(context, parent, bd, margin);
        } else {
            KLog.info("PropsBanner", "[Banner] start to load [%s send %s type %d ✖ %d ]", new Object[]{bd.senderNick, bd.presenterNick, Integer.valueOf(bd.itemType), Integer.valueOf(bd.itemCount)});
            loadFirstFrameBanner(context, parent, bd, margin);
        }
        // The show event is sent as soon as loading starts, not after the view appears, because
        // the view is built later in an asynchronous callback.
        reportShow(bd);
    }

    public final void reportShow(PropsNotify bd) {
        doRealReport(bd, false);
    }

    /**
     * Asks for frame variant 0 when isUpgraded is set, otherwise 1. If no bitmap comes back, it
     * falls back to loadFirstFrameBanner, so a god sender still gets a banner.
     */
    public final void loadGodBanner(final Context context, final ViewGroup parent, final PropsNotify bd, final int margin) {
        ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getFirstBannerFrameBitmap(bd.itemType, bd.isUpgraded ? 0 : 1, bitmap -> {
            // Views are built on the main thread. The code does not assume the bitmap callback
            // already runs there.
            ThreadUtils.runOnMainThread(new Runnable() {
                View bannerView;

                @Override
                public void run() {
                    if (bitmap == null) {
                        KLog.info("PropsBanner", "[GodBanner] load first frame failed, turn to load normal");
                        PropsBannerItem.this.loadFirstFrameBanner(context, parent, bd, margin);
                        return;
                    }
                    KLog.info("PropsBanner", "[GodBanner] load first frame success");
                    this.bannerView = new BroadcastAnimBannerItem(context, bd, bitmap);
                    PropsBannerItem.this.showBannerView(parent, bd, margin, this.bannerView);
                }
            });
        });
    }

    /**
     * Asks for frame variant 2 when isUpgraded is set, otherwise 0. A missing bitmap still shows
     * a static BroadcastBannerItem, so this path always shows something.
     */
    public final void loadFirstFrameBanner(final Context context, final ViewGroup parent, final PropsNotify bd, final int margin) {
        ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getFirstBannerFrameBitmap(bd.itemType, bd.isUpgraded ? 2 : 0, bitmap -> {
            ThreadUtils.runOnMainThread(new Runnable() {
                View bannerView;

                @Override
                public void run() {
                    if (bitmap != null) {
                        KLog.info("PropsBanner", "[Banner] load first frame success");
                        this.bannerView = new BroadcastAnimBannerItem(context, bd, bitmap);
                    } else {
                        KLog.info("PropsBanner", "[Banner] load first frame failed");
                        this.bannerView = new BroadcastBannerItem(context, bd);
                    }
                    PropsBannerItem.this.showBannerView(parent, bd, margin, this.bannerView);
                }
            });
        });
    }

    public final void showBannerView(ViewGroup parent, PropsNotify bd, int margin, View bannerView) {
        BannerUtils.setupLayoutParams(bannerView);
        setOnGiftClickListener(bannerView, bd);
        // The last argument is 7400 ms for god banners and 3400 ms otherwise. isGodBanner reads
        // this item's bannerData, not the bd parameter.
        BannerUtils.executeAnimation(parent, bannerView, AnimationFactory.createBannerAnimator(bannerView, margin, 300L, 0L, 300L, isGodBanner() ? 7400L : 3400L));
    }

    private void setOnGiftClickListener(@NonNull View bannerView, @NonNull final PropsNotify bd) {
        int sourceType;
        int screenType = 0;
        final long channelId = bd.sid;
        final long subId = bd.subSid;
        long localPresenterId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        // Only banners that allow jumping and point at a presenter other than the current room's
        // become clickable. Otherwise no listener is set.
        if (bd.canJumpToLiveRoom && bd.presenterUid != localPresenterId) {
            final long uid = bd.presenterUid;
            // Templates 6, 7 and 8 map to source types 6, 10 and 11 with screen type 0. Any other
            // template uses source 0 with screen type 1; for example, template 7 gives sourceType
            // 10.
            switch (bd.templateType) {
                case 6:
                    sourceType = 6;
                    break;
                case 7:
                    sourceType = 10;
                    break;
                case 8:
                    sourceType = 11;
                    break;
                default:
                    screenType = 1;
                    sourceType = 0;
                    break;
            }
            final int sType = sourceType;
            final int sScreenType = screenType;
            bannerView.setClickable(true);
            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KLog.info("", "[onClick] click gift banner");
                    // Clearing the listener first makes the banner react to one click only, so
                    // repeated taps do not repeat the reports or the channel change.
                    v.setOnClickListener(null);
                    Context context = v.getContext();
                    // Without a context, the click does nothing beyond removing the listener.
                    if (context == null) {
                        return;
                    }
                    PropsBannerItem.this.doGiftClickStatistic(context, bd);
                    PropsBannerItem.this.reportClick(bd);
                    PropsBannerItem.this.jumpByLiveInfo(context, channelId, subId, uid, sScreenType, sType);
                }
            });
        }
    }

    /**
     * God banners must also match on itemGroup (the combo count), so two god banners that are otherwise the same
     * stay distinct. Ordinary ones only need isSame.
     */
    public boolean matchesBanner(PropsNotify bd, boolean isGod) {
        if (!isGod) {
            return this.bannerData.isSame(bd);
        }
        if (this.bannerData.isSame(bd) && this.bannerData.itemGroup == bd.itemGroup) {
            return true;
        }
        return false;
    }

    public final void reportClick(PropsNotify bd) {
        doRealReport(bd, true);
    }

    public final void doRealReport(PropsNotify bd, boolean isClick) {
        RefInfo refInfo;
        // Both show and click reports are skipped when the props module has no item for this
        // itemType.
        PropItem propItem = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropAnyWay(bd.itemType);
        if (propItem == null) {
            KLog.info("PropsBanner", "doRealReport-PropItem == null");
            return;
        }
        // The current and previous page are copied from the current ref info with both locations
        // cleared. With no current ref, an empty RefInfo is used.
        RefInfo refTmp = RefManagerEx.getInstance().getCurrentReportRefInfo();
        if (refTmp == null) {
            refInfo = new RefInfo();
        } else {
            refInfo = new RefInfo.RefInfoBuilder(refTmp.curpage).setPrePage(refTmp.prepage).setCurLocation(null).setPreLocation(null).build();
        }
        // Show and click send the same extras and differ only in event name. banner_type is always
        // "1", and is_jump is "1" only when canJumpToLiveRoom is set.
        String str = isClick ? "click/liveroom_banner" : "show/liveroom_banner";
        int jumpType = bd.canJumpToLiveRoom ? 1 : 0;
        Map<String, String> extMap = new HashMap();
        MapUtils.put(extMap, "banner_type", "1");
        MapUtils.put(extMap, "banner_id", String.valueOf(propItem.getId()));
        MapUtils.put(extMap, "is_jump", String.valueOf(jumpType));
        MapUtils.put(extMap, "anchor_uid", String.valueOf(bd.presenterUid));
        MapUtils.put(extMap, "game_id", String.valueOf(bd.gameId));
        ServiceCenter2.getService(INewReportModule.class).eventWithRef(str, refInfo, extMap);
        MapUtils.clear(extMap);
    }


    private void doGiftClickStatistic(@NonNull Context context, PropsNotify bd) {
        String eventID;
        String pageId;
        String gNoticeId;
        String eventLabel;
        boolean isTreasureMap = false;
        if (bd == null) {
            return;
        }
        // Only item types 12 and 20269 produce click statistics, each with its own notice id and
        // label. Any other gift returns before sending an event.
        if (bd.itemType == 12) {
            gNoticeId = ReportConst.reportLabelThree;
            eventLabel = "\u85cf\u5b9d\u56fe\u6a2a\u5e45";
            isTreasureMap = true;
        } else if (bd.itemType == 20269) {
            gNoticeId = ReportConst.reportLabelTwo;
            eventLabel = "\u864e\u7259\u4e00\u53f7\u6a2a\u5e45";
        } else {
            return;
        }
        // Page and event ids depend on the room type, and game rooms are further split by
        // orientation. Any other room type sends nothing.
        switch (LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo())) {
            case GAME_ROOM:
                if (OrientationUtil.isLandscape()) {
                    pageId = isTreasureMap ? "HorizontalLive/TreasureMap/Banner" : "HorizontalLive/HuyaNo1/Banner";
                    eventID = "Click/HorizontalLive/Prizebanner";
                    break;
                }
                pageId = isTreasureMap ? "VerticalLive/TreasureMap/Banner" : "VerticalLive/HuyaNo1/Banner";
                eventID = "Click/VerticalLive/Prizebanner";
                break;
            case SJ_ROOM:
                pageId = isTreasureMap ? "Shangjing/TreasureMap/Banner" : "Shangjing/HuyaNo1/Banner";
                eventID = "Click/Shangjing/Prizebanner";
                break;
            case FM_ROOM:
                pageId = isTreasureMap ? "Makefriends/TreasureMap/Banner" : "Makefriends/HuyaNo1/Banner";
                eventID = "Click/Makefriends/Prizebanner";
                break;
            default:
                return;
        }
        ServiceCenter2.getService(IReportModule.class).event(eventID, eventLabel);
        // Sends the current room's presenter and game together with the banner's presenter uid.
        ServiceCenter2.getService(IReportEnterLiveRoomModule.class).reportLiveRoomInnerClick(pageId, gNoticeId, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId(), bd.presenterUid, 0);
    }

    private void jumpByLiveInfo(@NonNull Context context, long channelId, long subId, long uid, int screenType, int sourceType) {
        // The jump happens only from an Activity that is not finishing. Otherwise the click is
        // still reported, but the channel does not change.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            GameLiveInfo gameLiveInfo = new GameLiveInfo();
            gameLiveInfo.lUid = uid;
            gameLiveInfo.lChannelId = channelId;
            gameLiveInfo.lSubchannel = subId;
            gameLiveInfo.iScreenType = screenType;
            gameLiveInfo.iSourceType = sourceType;
            ServiceCenter2.getService(ISPringBoardHelper.class).changeChannel((Activity) context, gameLiveInfo);
        }
    }

    @Override
    public long getDuration() {
        // God banners last 8000 ms and others 5000 ms.
        return isGodBanner() ? 8000L : 5000L;
    }

    @Override
    public int compareTo(IBannerItem o) {
        // When exactly one of the two is a god banner, the god banner compares greater: god
        // against ordinary gives 1, ordinary against god gives -1. Two banners of the same kind,
        // or a banner that is not a PropsBannerItem, defer to AbsBannerItem.compareTo.
        if (o instanceof PropsBannerItem && isGodBanner() ^ ((PropsBannerItem) o).isGodBanner()) {
            return isGodBanner() ? 1 : -1;
        } else {
            return super.compareTo(o);
        }
    }

    public boolean isGodBanner() {
        // Asks the noble module again on every call, so duration, ordering and animation length
        // all follow its current answer.
        return ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(bannerData.nobleLevel, bannerData.nobleAttrType);
    }
}
