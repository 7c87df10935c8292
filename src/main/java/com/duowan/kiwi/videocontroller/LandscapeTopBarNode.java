/*
 * Runs the landscape full-screen top bar of a video player controller, with the title, the
 * publisher's avatar and nick, and the subscribe, settings, share, thumb-up and TV-cast controls.
 * onViewCreated finds the views, routes their clicks to this node and fetches the video ticket
 * last; register needs that ticket, and without it register returns at once. register binds the
 * ticket's play status, subscribe, live-push, publisher, video info, moment opt and favor count
 * streams to views and fields, and unRegister removes them. playerStatus and hasPay, filled by
 * those bindings, decide whether canCastToTv lets a cast go ahead. Handled clicks usually end by
 * reporting an action to mIPlayControllerAction when one is set.
 */
package com.duowan.kiwi.videocontroller;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.moment.thumbup.FeedThumbUpStrategy;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.tvscreen.api.ITVScreenComponent;
import com.duowan.kiwi.ui.widget.ThumbUpButton;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.duowan.kiwi.videocontroller.ui.SubscribeButton;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;
import com.duowan.kiwi.videoview.video.bean.VideoAuthorInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.HashMap;

import app.core.ImageOptions2;
import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.SubscribeHelper;
import app.core.TitleBarNode;

public class LandscapeTopBarNode extends TitleBarNode implements ThumbUpButton.OnLikeStateChangedListener {
    /**
     * Log tag used by every KLog call in this class.
     */
    public static final String TAG5 = LandscapeTopBarNode.class.getSimpleName();

    /**
     * When false, onLikeStateChanged returns at once, leaving the button, the ticket and the
     * action listener untouched; the one-argument constructor sets it.
     */
    public boolean thumbUpEnabled = true;

    public TextView titleView;
    public SubscribeButton subscribeButton;
    public ImageView settingButton;
    public TextView anchorNameView;
    public SimpleDraweeView avatarView;
    public View extraView;
    public View screencastView;
    public View tvBadgeView;
    public ThumbUpButton thumbUpButton;
    public FeedThumbUpStrategy thumbUpStrategy;

    /**
     * Set by the video-info binding: true when the item's mPayId is non-empty. While true,
     * canCastToTv refuses to cast.
     */
    public boolean hasPay = false;
    /**
     * Last status pushed by the ticket's play-status binding. It stays null until the first push,
     * and canCastToTv treats null as still loading.
     */
    public IVideoPlayerConstance.PlayerStatus playerStatus;
    public IHYVideoTicket videoTicket;
    /**
     * Joins the two segments with a slash; passed to the share panel, the subscribe report and
     * buildReportInfo.
     */
    public final String reportLocation = String.format("%s/%s", "视频播放器", "全屏");

    public LandscapeTopBarNode() {}

    public LandscapeTopBarNode(boolean thumbUpEnabled) {
        this.thumbUpEnabled = thumbUpEnabled;
    }

    @Override
    public int getLayoutId() {
        return com.duowan.kiwi.videocontroller.R.layout.controller_landscape_top_bar;
    }

    /**
     * Sent as the vid property of the cast click report; here it is always 0.
     */
    public long getVid(){
        return 0;
    }

    @Override
    public void onViewCreated(View view) {
        titleView = (TextView) view.findViewById(R.id.video_info);
        settingButton = (ImageView) view.findViewById(R.id.setting_btn);
        subscribeButton = (SubscribeButton) view.findViewById(R.id.subscribe);
        anchorNameView = (TextView) view.findViewById(R.id.anchor_name);
        avatarView = (SimpleDraweeView) view.findViewById(R.id.avatar);
        extraView = view.findViewById(R.id.extra);
        screencastView = view.findViewById(R.id.screencast_icon);
        tvBadgeView = view.findViewById(R.id.tv_badge_view);
        // The strategy gets its report data now, but the ticket is only fetched at the end of this
        // method, so on first creation buildReportInfo likely yields null; the video-info binding
        // sets the data again once the ticket delivers an item.
        thumbUpStrategy = new FeedThumbUpStrategy();
        thumbUpStrategy.setReportInfoData(buildReportInfo("点赞按钮"));
        thumbUpButton = (ThumbUpButton) view.findViewById(R.id.video_list_thumb);
        thumbUpButton.setStrategy(thumbUpStrategy);
        view.findViewById(R.id.video_share_btn).setOnClickListener(this);
        subscribeButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        anchorNameView.setOnClickListener(this);
        thumbUpButton.setOnLikeStateChangedListener(this);
        titleView.setOnClickListener(this);
        screencastView.setOnClickListener(this);
        // Dynamic config flag, defaulting to 1 when absent. Only 1 makes the cast icon visible;
        // any other value leaves the layout's own visibility.
        int value = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("VideoScreencastEnabled", 1);
        if (value == 1) {
            screencastView.setVisibility(View.VISIBLE);
        }
        // Initial badge state; afterwards the badge binding in register shows or hides it.
        if (ServiceCenter2.getService(ITVScreenComponent.class).getUI().shouldShowTVBadgeView()) {
            tvBadgeView.setVisibility(View.VISIBLE);
        }
        // Must run before register, which returns early while videoTicket is null.
        getVideoTicket();
    }

    public void getVideoTicket() {
        videoTicket = ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(getContext());
    }

    @Override
    public void onClick(View view) {
        // The setting, share and subscribe ids are handled in a separate if chain, so they, like
        // the title and any other id, also fall into the final else and reach super.onClick.
        final int id = view.getId();
        if (id == R.id.setting_btn) {
            openSettingPanel();
        } else if (id == R.id.video_share_btn) {
            openSharePanel();
        } else if (id == R.id.subscribe) {
            toggleSubscribe();
        }
        if (id == R.id.anchor_name) {
            // 打开个人主页
            openPersonalHome();
            if (mIPlayControllerAction != null) {
                mIPlayControllerAction.onAction(IPlayControllerAction.Action.ACTION_CLICK_ANCHOR_NAME, null);
            }
        } else if (id == R.id.avatar) {
            // 打开个人主页
            openPersonalHome();
            if (mIPlayControllerAction != null) {
                mIPlayControllerAction.onAction(IPlayControllerAction.Action.ACTION_CLICK_ANCHOR_AVATAR, null);
            }
        } else if (id == R.id.screencast_icon) {
            // The home page gets its own location string in place of the default one. The
            // resulting ref is handed to the TV-screen UI and used for the report.
            RefInfo refInfo = RefManager.getInstance().getViewRefWithLocation(screencastView, "全屏视频播放器/投屏");
            if ("首页".equals(refInfo.curpage)) {
                refInfo.curlocation = "有料/全屏视频播放器/电视投屏";
            }
            ServiceCenter2.getService(ITVScreenComponent.class).getUI().setViewRefInfo(refInfo);

            // Read before the cast attempt, so red_dot reports the badge as it was at click time,
            // before showTVBadgeView(false) clears it.
            boolean isBadgeShowing =  ServiceCenter2.getService(ITVScreenComponent.class).getUI().shouldShowTVBadgeView();
            HashMap<String, String> propsMap = new HashMap<>();
            MapUtils.put(propsMap, "red_dot", isBadgeShowing ? "1" : "0");
            MapUtils.put(propsMap, "content_type", "1");
            MapUtils.put(propsMap, "vid", String.valueOf(getVid()));
            // The report is sent whether or not casting is allowed. Only when canCastToTv passes
            // is the badge hidden and the device list requested.
            ServiceCenter2.getService(INewReportModule.class).eventWithRef(
                    "Click/toupin", refInfo, propsMap);
            if(canCastToTv()){
                ServiceCenter2.getService(ITVScreenComponent.class).getUI().showTVBadgeView(false);
                ServiceCenter2.getService(ITVScreenComponent.class).getUI().requestTVDeviceListShow();
            }
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void register() {
        KLog.info(TAG5, "register mHasRegistered:%s, mHYVideoTicket:%s", mHasRegistered, videoTicket);
        // Skips binding without a ticket or when already registered, so a repeated call adds no
        // duplicate binders.
        if (videoTicket == null || mHasRegistered) {
            return;
        }
        videoTicket.bindingPlayStatus(this, new ViewBinder<LandscapeTopBarNode, IVideoPlayerConstance.PlayerStatus>() {
            @Override
            public boolean bindView(LandscapeTopBarNode landscapeTopBarNode, IVideoPlayerConstance.PlayerStatus status) {
                // Only stored, for canCastToTv to check later.
                LandscapeTopBarNode.this.playerStatus = status;
                return false;
            }
        });
        videoTicket.bindingSubscribeState(this, new ViewBinder<LandscapeTopBarNode, Boolean>() {
            @Override
            public boolean bindView(LandscapeTopBarNode landscapeTopBarNode, Boolean isSubscribe) {
                subscribeButton.updateSubscribe(isSubscribe);
                return false;
            }
        });
        videoTicket.bindingOpenLivePush(this, new ViewBinder<LandscapeTopBarNode, Boolean>() {
            @Override
            public boolean bindView(LandscapeTopBarNode landscapeTopBarNode, Boolean isOpenLivePush) {
                subscribeButton.updateLivePushStatus(isOpenLivePush);
                return false;
            }
        });
        videoTicket.bindingPublisherInfo(this, new ViewBinder<LandscapeTopBarNode, VideoAuthorInfo>() {
            @Override
            public boolean bindView(LandscapeTopBarNode landscapeTopBarNode, VideoAuthorInfo videoAuthorInfo) {
                // A null publisher leaves the avatar and nick as they were.
                if (videoAuthorInfo != null) {
                    ImageLoader.getInstance().displayImage(videoAuthorInfo.authorAvatar, avatarView, ImageOptions2.progressiveConfig);
                    anchorNameView.setText(videoAuthorInfo.authorNick);
                }
                return false;
            }
        });
        videoTicket.bindingVideoInfo(this, new ViewBinder<LandscapeTopBarNode, Model.VideoShowItem>() {
            @Override
            public boolean bindView(LandscapeTopBarNode landscapeTopBarNode, Model.VideoShowItem videoShowItem) {
                // Each new item refreshes the title, the thumb-up target id and its report data.
                // It also recomputes hasPay, so a switch from a paid item to a free one re-enables
                // casting.
                titleView.setText(videoShowItem.video_title);
                thumbUpStrategy.setMomId(videoShowItem.momId);
                thumbUpStrategy.setReportInfoData(buildReportInfo("点赞按钮"));
                if (!TextUtils.isEmpty(videoShowItem.mPayId)) {
                    hasPay = true;
                } else {
                    hasPay = false;
                }
                return false;
            }
        });
        videoTicket.bindingMomentOpt(this, new ViewBinder<LandscapeTopBarNode, Integer>() {
            @Override
            public boolean bindView(LandscapeTopBarNode landscapeTopBarNode, Integer momentOpt) {
                // Only opt 1 shows the button as liked. Any other value, including the 2 that
                // onLikeStateChanged checks for, shows it unliked.
                thumbUpButton.setState(momentOpt == 1);
                return false;
            }
        });
        videoTicket.bindingMomentFavorCount(this, new ViewBinder<LandscapeTopBarNode, Integer>() {
            @Override
            public boolean bindView(LandscapeTopBarNode landscapeTopBarNode, Integer count) {
                thumbUpButton.setCount(count);
                return false;
            }
        });
        ServiceCenter2.getService(ITVScreenComponent.class).getUI().bindBadgeViewStatus(this, new ViewBinder<LandscapeTopBarNode, Boolean>() {
            @Override
            public boolean bindView(LandscapeTopBarNode topBarNode, Boolean isShow) {
                // A null push is ignored. The view check covers pushes that arrive before
                // onViewCreated has found the badge.
                if(null == isShow){
                    return false;
                }
                if(null != tvBadgeView){
                    tvBadgeView.setVisibility(isShow ? View.VISIBLE : View.GONE);
                }
                return false;
            }
        });
    }

    @Override
    public void unRegister() {
        // Undoes every binding made in register: the seven ticket bindings and then the TV badge
        // binding.
        super.unRegister();
        KLog.info(TAG5, "unRegister");
        if (videoTicket != null) {
            videoTicket.unBindingPlayStatus(this);
            videoTicket.unbindingPublisherInfo(this);
            videoTicket.unbindingVideoInfo(this);
            videoTicket.unbindingMomentFavorCount(this);
            videoTicket.unbindingMomentOpt(this);
            videoTicket.unbindingSubscribeState(this);
            videoTicket.unbindingOpenLivePush(this);
        }
        ServiceCenter2.getService(ITVScreenComponent.class).getUI().unbindBadgeViewStatus(this);
    }

    public void openSettingPanel() {
        // The panel opens only under a RichAdjustableNode parent, but the action is reported
        // either way.
        if (getParentNode() instanceof RichAdjustableNode) {
            ((RichAdjustableNode) getParentNode()).showSettingPanel(true);
        }
        if (mIPlayControllerAction != null) {
            mIPlayControllerAction.onAction(IPlayControllerAction.Action.ACTION_CLICK_TOP_SETTING, null);
        }
    }

    public void openSharePanel() {
        if (getParentNode() instanceof RichAdjustableNode) {
            ((RichAdjustableNode) getParentNode()).showSharePanel(reportLocation, videoTicket);
        }
        if (mIPlayControllerAction != null) {
            mIPlayControllerAction.onAction(IPlayControllerAction.Action.ACTION_CLICK_TOP_SHARE, null);
        }
    }

    public void toggleSubscribe() {
        // Subscribing needs the ticket, its video info and publisher info, an Activity context and
        // a non-zero author uid. Each failed check logs and returns without reporting an action.
        if (videoTicket == null || videoTicket.getHyVideoInfo() == null || videoTicket.getPublisherInfo() == null) {
            KLog.error(TAG5, "changeSubscribe videoInfo is null");
            return;
        }
        if (!(getContext() instanceof Activity)) {
            KLog.error(TAG5, "changeSubscribe activity is null");
            return;
        }
        if (videoTicket.getPublisherInfo().authorUid == 0) {
            KLog.error(TAG5, "PublisherInfo is null");
            return;
        }

        SubscribeHelper.changeSubscribe(videoTicket.getPublisherInfo(), videoTicket.getHyVideoInfo().vid, (Activity) getContext(), true, ReportInfoData.buildFromVideoItem(videoTicket.getHyVideoInfo(), reportLocation));
        if (mIPlayControllerAction != null) {
            mIPlayControllerAction.onAction(IPlayControllerAction.Action.ACTION_CLICK_TOP_SUBSCRIBE, null);
        }
    }

    public void openPersonalHome() {
        if (videoTicket == null || videoTicket.getHyVideoInfo() == null) {
            KLog.error(TAG5, "turnPersonPage videoInfo is null");
            return;
        }

        // Fills missing fields from publisher info and writes them back into the video info, so
        // later calls see them. For example, aid 0 with publisher authorUid 42 sets aid to 42 and
        // routes to 42. A non-empty nick or avatar is never replaced. With no publisher info, the
        // video info values are used as they are, empty or not.
        VideoAuthorInfo videoAuthorInfo = videoTicket.getPublisherInfo();
        long authorUid = videoTicket.getHyVideoInfo().aid;
        String authorNick = videoTicket.getHyVideoInfo().nick_name;
        String authorAvatar = videoTicket.getHyVideoInfo().avatar;
        if (videoAuthorInfo != null) {
            if (authorUid == 0 && videoAuthorInfo.authorUid != 0) {
                videoTicket.getHyVideoInfo().aid = authorUid = videoAuthorInfo.authorUid;
            }
            if (TextUtils.isEmpty(authorNick) && !TextUtils.isEmpty(videoAuthorInfo.authorNick)) {
                videoTicket.getHyVideoInfo().nick_name = authorNick = videoAuthorInfo.authorNick;
            }
            if (TextUtils.isEmpty(authorAvatar) && !TextUtils.isEmpty(videoAuthorInfo.authorAvatar)) {
                videoTicket.getHyVideoInfo().avatar = authorAvatar = videoAuthorInfo.authorAvatar;
            }
        }
        RouterHelper.goPersonalHome(getContext(), authorUid, authorNick, authorAvatar);
    }

    public ReportInfoData buildReportInfo(String location) {
        // The location argument plays no part: the data always uses reportLocation. Without a
        // ticket it returns null.
        return videoTicket != null ? ReportInfoData.buildFromVideoItem(videoTicket.getHyVideoInfo(), reportLocation) : null;
    }

    @Override
    public void onLikeStateChanged(boolean like, int count) {
        if (!thumbUpEnabled) {
            return;
        }
        // Mirrors the new state on the button before pushing it into the ticket, whose bindings
        // then deliver the same values again.
        if (thumbUpButton != null) {
            thumbUpButton.setState(like);
            thumbUpButton.setCount(count);
        }
        if (videoTicket != null) {
            Model.VideoShowItem videoShowItem = videoTicket.getHyVideoInfo();
            // Prior opt and step-on count are read before updateMomentOpt changes them. If the
            // prior opt was 2, the step-on count goes down by one: iOpt 2 with iStepOnCount 5
            // updates it to 4. The local named favorCount holds the step-on count, not the favor
            // count.
            int momentOpt = videoShowItem != null ? videoShowItem.iOpt : 0;
            int favorCount = videoShowItem != null ? videoShowItem.iStepOnCount : 0;
            videoTicket.updateMomentOpt(like ? 1 : 0);
            videoTicket.updateMomentFavorCount(count);
            if (momentOpt == 2) {
                videoTicket.updateMomentStepOnCount(--favorCount);
            }
        }
        if (mIPlayControllerAction != null) {
            // The listener gets the new like state and count as a pair.
            Pair<Boolean, Integer> pair = new Pair<>(like, count);
            mIPlayControllerAction.onAction(IPlayControllerAction.Action.ACTION_CLICK_TOP_THUMB, pair);
        }
    }

    /**
     * The checks run in order, and the first failure shows its toast and returns false: network
     * disabled, no Wi-Fi, paid video, status still null, idle or error-idle, and completed. Any
     * other status, such as playing, allows the cast.
     */
    public final boolean canCastToTv() {
        if (!ServiceCenter2.getService(ITVScreenComponent.class).getModule().isNetWorkEnable()) {
            ToastUtil.showToastResId(R.string.net_work_not_enable);
            return false;
        }
        if(!NetworkUtils.isWifiActive()) {
            ToastUtil.showToastResId(R.string.local_cast_need_wifi);
            return false;
        }
        if(hasPay) {
            ToastUtil.showToastResId(R.string.video_local_cast_need_not_pay);
            return false;
        }
        if (playerStatus == null) {
            ToastUtil.showToastResId(R.string.video_connect_loading);
            return false;
        } else {
            IVideoPlayerConstance.PlayerStatus status = playerStatus;
            if (status == IVideoPlayerConstance.PlayerStatus.IDLE || status == IVideoPlayerConstance.PlayerStatus.ERROR_IDLE) {
                ToastUtil.showToastResId(R.string.video_local_play_need_play);
                return false;
            } else if(status == IVideoPlayerConstance.PlayerStatus.COMPLETED){
                ToastUtil.showToastResId(R.string.video_castt_completed_status);
                return false;
            }
            return true;
        }
    }
}
