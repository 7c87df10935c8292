/*
 * Drives the non-fullscreen bottom bar of the video player: on top of the inherited landscape
 * controls it shows the author avatar, nickname, video title, a subscribe button and a thumb-up
 * button. onViewCreated looks up the views and sets this node as their click and like listener.
 * bindVideoTicket then registers binders on videoTicket that push subscribe state, live-push
 * state, publisher info, video info, like state, like count and the chosen definition into those
 * views. unbindVideoTicket removes the same seven bindings. Like changes flow the other way: they
 * are written back into the ticket and forwarded to mIPlayControllerAction.
 */
package com.duowan.kiwi.videocontroller.vertical;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.duowan.HUYA.VideoRealTimeHighlightDot;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.moment.thumbup.FeedThumbUpStrategy;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.hyvideoview.simple.ResolutionStrategy;
import com.duowan.kiwi.ui.widget.ThumbUpButton;
import com.duowan.kiwi.videocontroller.LandscapeBottomBarNode;
import com.duowan.kiwi.videocontroller.RichAdjustableNode;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.duowan.kiwi.videocontroller.ui.SubscribeButton;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;
import com.duowan.kiwi.videoview.video.bean.VideoAuthorInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.ImageOptions2;
import app.core.ServiceCenter2;
import app.core.SubscribeHelper;
import app.core.UnbindViewRefs;
import app.core.VodDefinitionInfo;

public class VerticalBottomBarNode extends LandscapeBottomBarNode implements ThumbUpButton.OnLikeStateChangedListener{

    public static final String TAG6 = VerticalBottomBarNode.class.getSimpleName();
    /**
     * Joins the two parts with a slash; the result is the page name given to the subscribe, share
     * and thumb-up report data.
     */
    public final String pageName = String.format("%s/%s", "视频播放器", "非全屏");

    public SubscribeButton subscribeButton;//订阅作者
    public SimpleDraweeView avatarView;//主播头像
    public TextView nickView;//主播名称
    public TextView titleView;//视频标题
    public ThumbUpButton thumbUpButton;//点赞按钮

    /**
     * Created in onViewCreated and handed to thumbUpButton; its mom id and report data are only
     * filled in by the video-info binder.
     */
    public FeedThumbUpStrategy thumbUpStrategy;

    @Override
    public void onRunningShowAnimation(float progress) {
        // progress is not used; the visibility check avoids calling show() on ticks where the bar
        // is already visible.
        if (mContainer != null) {
            if (mContainer.getVisibility() != View.VISIBLE) {
                show();
            }
        }
    }

    @Override
    public void onRunningHideAnimation(float progress) {
        // Mirror of the show case: hide() is skipped on ticks where the bar is already not
        // visible.
        if (mContainer != null) {
            if (mContainer.getVisibility() == View.VISIBLE) {
                hide();
            }
        }
    }

    @Override
    public void unbindVideoTicket() {
        // Each binding made in bindVideoTicket has a matching unbinding here, so a new binding
        // there needs one added here too.
        if (null != videoTicket) {
            videoTicket.unbindingPublisherInfo(this);
            videoTicket.unbindingVideoInfo(this);
            videoTicket.unbindingMomentFavorCount(this);
            videoTicket.unbindingMomentOpt(this);
            videoTicket.unbindingPlayerUrl(this);
            videoTicket.unbindingSubscribeState(this);
            videoTicket.unbindingOpenLivePush(this);
        }
    }

    @Override
    public void onViewCreated(View view) {
        // super runs first so the inherited views such as definitionView and their listeners exist
        // before this subclass adds its own.
        super.onViewCreated(view);
        subscribeButton = (SubscribeButton) view.findViewById(R.id.subscribe_button);
        nickView = (TextView) view.findViewById(R.id.anchor_username);
        avatarView = (SimpleDraweeView) view.findViewById(R.id.anchor_avatar);
        titleView = (TextView) view.findViewById(R.id.video_desc);
        // The strategy must exist before setStrategy; it is filled with the mom id later, when
        // video info is bound.
        thumbUpStrategy = new FeedThumbUpStrategy();
        thumbUpButton = (ThumbUpButton) view.findViewById(R.id.thumb_up_btn);
        thumbUpButton.setStrategy(thumbUpStrategy);
        thumbUpButton.setOnLikeStateChangedListener(this);

        subscribeButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        nickView.setOnClickListener(this);
        // The share button is not kept in a field because only its click is needed.
        view.findViewById(R.id.share_video_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not matched here fall through to super.onClick, so the inherited controls keep their
        // behavior. Name and avatar both open the author page but report different actions.
        int id = v.getId();
        if (id == R.id.share_video_btn) {
            shareVideo();
        }else if (id == R.id.subscribe_button) {
            subscribeAuthor();
        } else if (id == R.id.anchor_username) {
            openAuthorHomePage();
            if (mIPlayControllerAction != null){
                mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_CLICK_ANCHOR_NAME, null);
            }
        } else if (id == R.id.anchor_avatar) {
            openAuthorHomePage();
            if (mIPlayControllerAction != null){
                mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_CLICK_ANCHOR_AVATAR, null);
            }
        }else {
            super.onClick(v);
        }
    }

    public final void subscribeAuthor(){
        // All three checks return with only a log line. An authorUid of 0 is treated as having no
        // publisher.
        if (null == videoTicket || null == videoTicket.getHyVideoInfo() || null == videoTicket.getPublisherInfo()) {
            KLog.error(TAG6, "changeSubscribe videoInfo is null");
            return;
        }
        // changeSubscribe needs an Activity, so a node whose context is not an Activity cannot
        // subscribe.
        if (!(getContext() instanceof Activity)) {
            KLog.error(TAG6, "changeSubscribe activity is null");
            return;
        }
        if (videoTicket.getPublisherInfo().authorUid == 0) {
            KLog.error(TAG6, "PublisherInfo is null");
            return;
        }
        SubscribeHelper.changeSubscribe(videoTicket.getPublisherInfo(),videoTicket.getHyVideoInfo().vid, (Activity) getContext(), false, ReportInfoData.buildFromVideoItem(videoTicket.getHyVideoInfo(), pageName));
    }

    public final void shareVideo() {
        // If the parent is not a RichAdjustableNode, the share click does nothing.
        if (getParentNode() instanceof RichAdjustableNode) {
            ((RichAdjustableNode)getParentNode()).showSharePanel(pageName);
        }
    }

    public final void openAuthorHomePage(){
        // Only video info is checked because the page is opened with the video's aid, nick_name
        // and avatar, not with the publisher info.
        if (null == videoTicket || null == videoTicket.getHyVideoInfo()) {
            KLog.error(TAG6, "turnPersonPage videoInfo is null");
            return;
        }
        ServiceCenter2.getService(IReportModule.class)
                .event("Click/VideoPage/Horizontal/Anchor/abouthim", "视频作者");
        RouterHelper.goPersonalHome(getContext(), videoTicket.getHyVideoInfo().aid, videoTicket.getHyVideoInfo().nick_name, videoTicket.getHyVideoInfo().avatar);
        // The ref is taken after navigation and sent with the newer report event. The older event
        // is sent before navigation.
        RefInfo ref  = UnbindViewRefs.takeUnbindViewRef("视频简介tab/个人页入口");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/VideoPage/Author", ref);
    }

    @Override
    public void onLikeStateChanged(boolean isLiked, int likeCount) {
        // The button is updated directly, and the ticket gets opt 1 or 0 plus the count. This
        // keeps the ticket in step, so the momentOpt and favor-count binders agree with the
        // button. For example, liking at 12 stores opt 1 and count 12, and reports Pair(true, 12).
        if(null != thumbUpButton){
            thumbUpButton.setState(isLiked);
            thumbUpButton.setCount(likeCount);
        }
        if(null != videoTicket) {
            videoTicket.updateMomentOpt(isLiked ? 1 : 0);
            videoTicket.updateMomentFavorCount(likeCount);
        }
        if (null != mIPlayControllerAction) {
            mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_CLICK_TOP_THUMB, new Pair<>(isLiked, likeCount));
        }
    }

    @Override
    public void setSeekBarTick(List<VideoRealTimeHighlightDot> tickList) {
        //tick 仅在动态配置开启时显示
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("half_show_tick_seek", false)) {
            super.setSeekBarTick(tickList);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_video_controller_vertical_bottom;
    }

    @Override
    public void bindVideoTicket() {
        // Every binder returns false. Each one writes into fields assigned in onViewCreated, so
        // the views must be created before ticket data is bound.
        if (null != videoTicket) {
            videoTicket.bindingSubscribeState(this, new ViewBinder<VerticalBottomBarNode, Boolean>() {
                @Override
                public boolean bindView(VerticalBottomBarNode viewHolder, Boolean subscribe) {
                    subscribeButton.updateSubscribe(subscribe);
                    return false;
                }
            });
            videoTicket.bindingOpenLivePush(this, new ViewBinder<VerticalBottomBarNode, Boolean>() {
                @Override
                public boolean bindView(VerticalBottomBarNode viewHolder, Boolean livePush) {
                    subscribeButton.updateLivePushStatus(livePush);
                    return false;
                }
            });

            videoTicket.bindingPublisherInfo(this, new ViewBinder<VerticalBottomBarNode, VideoAuthorInfo>() {
                @Override
                public boolean bindView(VerticalBottomBarNode viewHolder, VideoAuthorInfo authorInfo) {
                    // A null author leaves the avatar and nickname as they were.
                    if (null != authorInfo) {
                        ImageLoader.getInstance().displayImage(authorInfo.authorAvatar, avatarView, ImageOptions2.progressiveConfig);
                        nickView.setText(authorInfo.authorNick);
                    }
                    return false;
                }
            });
            videoTicket.bindingVideoInfo(this, new ViewBinder<VerticalBottomBarNode, Model.VideoShowItem>() {
                @Override
                public boolean bindView(VerticalBottomBarNode viewHolder, Model.VideoShowItem videoInfo) {
                    titleView.setText(videoInfo.video_title);
                    // The video's nick_name is used only when publisher info is missing or its
                    // nick is empty. For example, with an empty authorNick, nick_name is shown;
                    // otherwise the publisher binder's nick stays.
                    if (null == videoTicket.getPublisherInfo() || FP.empty(videoTicket.getPublisherInfo().authorNick)) {
                        nickView.setText(videoInfo.nick_name);
                    }
                    // This is where the thumb-up strategy learns which moment to like and which
                    // report data to send.
                    thumbUpStrategy.setMomId(videoInfo.momId);
                    thumbUpStrategy.setReportInfoData(ReportInfoData.buildFromVideoItem(videoInfo, pageName));
                    return false;
                }
            });
            videoTicket.bindingMomentOpt(this, new ViewBinder<VerticalBottomBarNode, Integer>() {
                @Override
                public boolean bindView(VerticalBottomBarNode viewHolder, Integer momOpt) {
                    // Only 1 means liked; any other value shows the not-liked state.
                    thumbUpButton.setState(1 == momOpt);
                    return false;
                }
            });
            videoTicket.bindingMomentFavorCount(this, new ViewBinder<VerticalBottomBarNode, Integer>() {
                @Override
                public boolean bindView(VerticalBottomBarNode viewHolder, Integer momFavorCount) {
                    thumbUpButton.setCount(momFavorCount);
                    return false;
                }
            });
            // This binder is typed on the parent class because definitionView belongs to it.
            videoTicket.bindingPlayerUrl(this, new ViewBinder<LandscapeBottomBarNode, VodDefinitionInfo>() {
                @Override
                public boolean bindView(LandscapeBottomBarNode viewHolder, VodDefinitionInfo chooseItem) {
                    if (null != chooseItem) {
                        // When the user chose automatic resolution, the automatic label is shown
                        // instead of the rate name. A null item leaves the text unchanged.
                        if (ResolutionStrategy.isUserAutoSelected()) {
                            definitionView.setText(R.string.player_select_resolution_automatic);
                        } else {
                            definitionView.setText(chooseItem.getRateName());
                        }
                    }
                    return false;
                }
            });
        }
    }

    //竖屏下第二个参数始终传 false
    @Override
    public void showBarrageInput(boolean hostFinish, boolean isTouchInInputLayout) {
        super.showBarrageInput(hostFinish,false);
    }

    @Override
    public void onResolutionClick() {
        // The panel opens only under a RichAdjustableNode, but the click is reported to
        // mIPlayControllerAction either way.
        if (getParentNode() instanceof RichAdjustableNode) {
            ((RichAdjustableNode)getParentNode()).showVerticalResolutionPanel(true);
        }
        if (null != mIPlayControllerAction) {
            mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_CLICK_VERTICAL_DEFINITION, null);
        }
    }

    @Override
    public void onBarrageSettingClick() {
        // The barrage settings panel opens only when the parent is a RichAdjustableNode; otherwise
        // the click has no effect.
        if (getParentNode() instanceof RichAdjustableNode) {
            ((RichAdjustableNode)getParentNode()).showVerticalBarrageSettingPanel(true);
        }
    }

}
