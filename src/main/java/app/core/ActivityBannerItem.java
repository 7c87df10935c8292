/*
 * Shows a web activity banner in the live room and reports its display and clicks. displayBanner
 * builds a web view from the event's baseUrl and data and places it at x. It attaches a click
 * listener only when the event has channelInfo, runs the enter animation, then sends the show
 * reports. A click goes through three report modules and then asks the spring-board service to
 * switch to the channel described by channelInfo. The event given to the constructor is the only
 * state, and it drives every step.
 */
package app.core;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.PresenterChannelInfo;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IReportEnterLiveRoomModule;
import com.duowan.kiwi.channel.effect.api.banner.AbsBannerItem;
import com.duowan.kiwi.channel.effect.api.banner.utils.AnimationFactory;
import com.duowan.kiwi.channel.effect.api.banner.utils.BannerParam;
import com.duowan.kiwi.channel.effect.api.banner.utils.BannerUtils;
import com.duowan.kiwi.livecommonbiz.api.BannerEvent;
import com.duowan.kiwi.livecommonbiz.impl.banner.ActivityOakWebBannerItemView;
import com.duowan.kiwi.livecommonbiz.impl.banner.IActivityWebBannerItemView;
import com.duowan.kiwi.livecommonbiz.impl.banner.OnActivityWebClickListener;
import com.duowan.kiwi.livecommonbiz.impl.report.ReportConst;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class ActivityBannerItem extends AbsBannerItem implements BannerParam {
    /**
     * Event that drives this item; displayBanner and the reports read baseUrl, data, bannerId and
     * channelInfo from it.
     */
    public final BannerEvent.ShowH5Banner showBanner;

    public ActivityBannerItem(BannerEvent.ShowH5Banner showH5Banner) {
        this.showBanner = showH5Banner;
    }

    @Override
    public long getDuration() {
        // Fixed duration of 5000, whatever the event holds.
        return 5000L;
    }

    /**
     * Click and show reports differ only in the event key chosen inside reportBannerEvent.
     */
    public final void reportClickEvent(BannerEvent.ShowH5Banner showBanner) {
        reportBannerEvent(showBanner, true);
    }

    public final void reportShowEvent(BannerEvent.ShowH5Banner showBanner) {
        reportBannerEvent(showBanner, false);
    }

    @Override
    public void displayBanner(Context context, ViewGroup layout, int x) {
        IActivityWebBannerItemView webHolder = ActivityOakWebBannerItemView.create(context, showBanner.baseUrl, showBanner.data);
        // create may return null; then nothing is added, animated or reported for this banner.
        if (webHolder != null) {
            BannerUtils.setupLayoutParams(webHolder.asView());
            webHolder.setX(x);
            // Whether the view becomes clickable depends on channelInfo and the target ids; see
            // setOnActivityClickListener.
            setOnActivityClickListener(webHolder, showBanner);
            Animator animator = AnimationFactory.createBannerAnimator(webHolder.asView(), x, 300L, 300L, 300L, 3400L);
            BannerUtils.executeAnimation(layout, webHolder.asView(), animator);
            // Both show reports run only after a view was created and handed to the animation
            // helper.
            reportShowEvent(showBanner);
            doActivityShowStatistic(context);
        }
    }

    private void doActivityShowStatistic(@NonNull Context context) {
        LiveRoomType pageType = LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
        // Only GAME_ROOM and SJ_ROOM emit a page-view event, and GAME_ROOM picks its event by the
        // current orientation. Any other room type sends nothing, and the context argument is not
        // read.
        switch (pageType) {
            case GAME_ROOM:
                if (OrientationUtil.isLandscape()) {
                    ServiceCenter2.getService(IReportModule.class).event("PageView/HorizontalLive/ActivityBanner");
                } else {
                    ServiceCenter2.getService(IReportModule.class).event("PageView/VerticaLive/ActivityBanner");
                }
                break;
            case SJ_ROOM:
                ServiceCenter2.getService(IReportModule.class).event("PageView/MobileLive/ActivityBanner");
                break;
        }
    }

    private void doActivityClickStatistic(@NonNull Context context) {
        LiveRoomType pageType = LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
        // Same branching as doActivityShowStatistic but with Click event names; other room types
        // again report nothing.
        switch (pageType) {
            case GAME_ROOM:
                if (OrientationUtil.isLandscape()) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/ActivityBanner");
                } else {
                    ServiceCenter2.getService(IReportModule.class).event("Click/VerticalLive/ActivityBanner");
                }
                break;
            case SJ_ROOM:
                ServiceCenter2.getService(IReportModule.class).event("Click/MobileLive/ActivityBanner");
                break;
        }
    }

    /**
     * True only when both ids are positive and at least one differs from the current live info,
     * with lTid compared against getSid and lSid against getSubSid. Example: lTid 10 and lSid 20
     * against current sid 10 and sub-sid 21 give true; any zero or negative id gives false.
     */
    public final boolean isOtherChannel(long lTid, long lSid) {
        if (lTid > 0 && lSid > 0) {
            if (lTid != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid()
                    || lSid != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid()) {
                return true;
            }
        }
        return false;
    }

    private void setOnActivityClickListener(IActivityWebBannerItemView webHolder, @NonNull final BannerEvent.ShowH5Banner showBanner) {
        // Without channelInfo the banner stays non-clickable; reportBannerEvent then omits the
        // anchor and game fields from the show report in displayBanner.
        if (showBanner.channelInfo == null) {
            return;
        }
        final long lTid = showBanner.channelInfo.lTid;
        final long lSid = showBanner.channelInfo.lSid;

        final PresenterChannelInfo presenterChannelInfo = showBanner.channelInfo;
        // The banner becomes clickable only when it points at another channel or carries a nonzero
        // lUid; otherwise the view is left as create built it.
        if (!isOtherChannel(lTid,lSid) && presenterChannelInfo.lUid == 0){
           // 没链接，也不是换房
        }else {
            webHolder.setClickable(true);
            webHolder.setWebClickListener(new OnActivityWebClickListener() {
                @Override
                public void onBannerClick(IActivityWebBannerItemView webHolder) {
                    KLog.info("BannerExecutor","[onClick] click activity banner");
                    Context context = webHolder.getContext();
                    // With no context or no network the tap is ignored and the listener stays, so
                    // a later tap can still go through.
                    if (context != null && NetworkUtils.isNetworkAvailable()) {
                        // Clickability and the listener are removed before any report, so a
                        // repeated tap cannot report or jump twice.
                        webHolder.setClickable(false);
                        webHolder.setWebClickListener(null);

                        doActivityClickStatistic(context);

                        String currPageName = OrientationUtil.isLandscape() ? "HorizontalLive/ActivityBanner" : "VerticalLive/ActivityBanner";
                        // Sends the current room's presenter uid and game id together with the
                        // target lUid; the page name depends only on orientation, not on room
                        // type.
                        ServiceCenter2.getService(IReportEnterLiveRoomModule.class).reportLiveRoomInnerClick(currPageName, ReportConst.reportLabel, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(),
                                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId(), presenterChannelInfo.lUid, 0);
                        reportClickEvent(showBanner);
                        // The jump comes last, after all reports, and uses the ids captured when
                        // the listener was set.
                        jumpToChannel(context,lTid,lSid, presenterChannelInfo.lUid,presenterChannelInfo.iScreenType,presenterChannelInfo.iSourceType);
                    }
                }
            });
        }
    }

    private void jumpToChannel(@NonNull Context context, long lTid,
                               long lSid, long lPresenterUid, int iScreenType, int iSourceType){
        Activity activity = null;
        if (context instanceof Activity){
            activity = (Activity) context;
        }
        // Switching channels needs a live Activity, so a non-Activity context or a finishing
        // Activity drops the jump without notice.
        if (activity == null || activity.isFinishing()){
            return;
        }
        // Copies the target ids into a GameLiveInfo for changeChannel, with lTid as lChannelId and
        // lSid as lSubchannel.
        GameLiveInfo gameInfo = new GameLiveInfo();
        gameInfo.lUid = lPresenterUid;
        gameInfo.lChannelId = lTid;
        gameInfo.lSubchannel = lSid;
        gameInfo.iScreenType = iScreenType;
        gameInfo.iSourceType = iSourceType;
        ServiceCenter2.getService(ISPringBoardHelper.class).changeChannel(activity,gameInfo);
    }

    public final void reportBannerEvent(BannerEvent.ShowH5Banner showBanner, boolean isClickEvent) {
        // Rebuilds the ref from the current report ref, keeping only its current and previous page
        // and clearing both locations; with no current ref an empty RefInfo is sent.
        RefInfo currentRefInfo = RefManagerEx.getInstance().getCurrentReportRefInfo();
        RefInfo refInfo = new RefInfo();
        if (currentRefInfo != null) {
            refInfo = new RefInfo.RefInfoBuilder(currentRefInfo.curpage).setPrePage(currentRefInfo.prepage)
                    .setCurLocation(null).setPreLocation(null).build();
        }
        String mta_key = isClickEvent ? "click/liveroom_banner" : "show/liveroom_banner";
        Map<String, String> map = new HashMap<>();
        // banner_type and is_jump are fixed for this banner kind; anchor_uid and game_id are added
        // only when channelInfo is present.
        MapUtils.put(map, "banner_type", "2");
        MapUtils.put(map, "banner_id", String.valueOf(showBanner.bannerId));
        MapUtils.put(map, "is_jump", "1");
        if (showBanner.channelInfo != null) {
            MapUtils.put(map, "anchor_uid", String.valueOf(showBanner.channelInfo.lUid));
            MapUtils.put(map, "game_id", String.valueOf(showBanner.channelInfo.iGameId));
        }
        ServiceCenter2.getService(INewReportModule.class).eventWithRef(mta_key, refInfo, map);
        MapUtils.clear(map);
    }
}
