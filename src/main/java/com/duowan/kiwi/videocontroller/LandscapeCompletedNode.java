/*
 * Runs the end-of-playback screen for the fullscreen player. It shows the author's avatar and
 * nickname, subscribe, thumb-up, share and retry controls, and a vertical list of recommended
 * videos. onViewCreated finds the views, wires the click listeners and builds the recommend list.
 * register then binds the video ticket's author, subscribe, live-push, video, like-state and
 * like-count data to those views, and unRegister removes the same six bindings. Clicks go through
 * onClick. Like changes are copied both to the button and back into the ticket, and sourceTag
 * labels every report this node sends.
 */
package com.duowan.kiwi.videocontroller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.moment.thumbup.FeedThumbUpStrategy;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.node.IPromptStatusChangeListener;
import com.duowan.kiwi.ui.widget.LinearDividerDecoration;
import com.duowan.kiwi.ui.widget.ThumbUpButton;
import com.duowan.kiwi.videocontroller.adapter.RecommendAdapter;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.duowan.kiwi.videocontroller.panel.MultiPanelAdapter;
import com.duowan.kiwi.videocontroller.ui.SubscribeButton;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;
import com.duowan.kiwi.videoview.video.bean.VideoAuthorInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.ImageOptions2;
import app.core.KiwiVideoUtil;
import app.core.ScreenUtil3;
import app.core.ShareVideoHelper;
import app.core.SubscribeHelper;
import app.core.VideoReportHelper;


public class LandscapeCompletedNode extends HalfCompletedNode implements ThumbUpButton.OnLikeStateChangedListener, RecommendAdapter.RecommendItemListener {
    public static final String TAG = LandscapeCompletedNode.class.getSimpleName();

    /**
     * When false, onLikeStateChanged returns at once, so like callbacks update neither the button
     * nor the ticket; the ticket bindings set in register still drive the button.
     */
    public boolean likeStateEnabled = true;

    /*
     * Ui components.
     */
    public SimpleDraweeView anchorAvatar;
    public TextView titleText;
    public View recommendLayout;
    public SubscribeButton subscribeButton;
    public ThumbUpButton thumbUpButton;
    public RecyclerView recommendRecycler;//recommend list
    public View recommendDivider;
    public View titleBackView;

    /**
     * Holds a RecommendAdapter created in setupRecommendList, so it stays null until onViewCreated
     * has run; updateRecommendVideo relies on that order.
     */
    public MultiPanelAdapter recommendAdapter;

    /**
     * Created in onViewCreated; its moment id and report data are filled later by the video-info
     * binding in register.
     */
    public FeedThumbUpStrategy thumbUpStrategy;

    /**
     * Three segments joined as "a/b/c". Share, subscribe and like reports use it as is, and
     * recommend reports append a further "/..." segment to it.
     */
    public final String sourceTag = String.format("%s/%s/%s","视频播放器","全屏","结束页");

    public LandscapeCompletedNode(IPromptStatusChangeListener listener) {
        super(listener);
    }


    /**
     * Passing false here makes the node ignore like-state callbacks; see onLikeStateChanged.
     */
    public LandscapeCompletedNode(IPromptStatusChangeListener listener,boolean likeStateEnabled) {
        super(listener);
        this.likeStateEnabled = likeStateEnabled;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hyvc_node_completed_layout;
    }

    @Override
    public void onViewCreated(View view) {
        // The retry view has no branch of its own in onClick, so its clicks fall through to
        // super.onClick.
        view.findViewById(R.id.include_try_again).setOnClickListener(this);
        recommendRecycler = view.findViewById(R.id.landscape_prompt_recommend_list);
        titleText = view.findViewById(R.id.title);
        subscribeButton = view.findViewById(R.id.subscribe);
        anchorAvatar = view.findViewById(R.id.hyvc_landscape_completed_node_avatar);
        thumbUpButton = view.findViewById(R.id.btn_thumb_up);
        recommendLayout = view.findViewById(R.id.landscape_prompt_recommend_layout);
        recommendDivider = view.findViewById(R.id.recommend_divider);
        view.findViewById(R.id.hyvc_completed_node_share_btn).setOnClickListener(this);
        thumbUpStrategy = new FeedThumbUpStrategy();
        // The strategy is set before the like listener is attached, and the video-info binding
        // fills it in later.
        thumbUpButton.setStrategy(this.thumbUpStrategy);

        subscribeButton.setOnClickListener(this);
        anchorAvatar.setOnClickListener(this);
        titleText.setOnClickListener(this);
        thumbUpButton.setOnLikeStateChangedListener(this);

        titleBackView = view.findViewById(R.id.landscape_completed_title_back);
        // The back view may be absent from the layout, hence the null check.
        if (titleBackView!= null){
            titleBackView.setOnClickListener(this);
        }
        // Must run after recommendRecycler is found above, because it attaches the adapter and
        // layout manager to it.
        setupRecommendList();
        initCompletedViews();
    }

    @Override
    public void register() {
        super.register();
        // With no ticket, nothing is bound, and the views keep whatever initCompletedViews set.
        if (videoTicket != null) {
            videoTicket.bindingPublisherInfo(this, new ViewBinder<LandscapeCompletedNode, VideoAuthorInfo>() {
                @Override
                public boolean bindView(LandscapeCompletedNode nodeView, VideoAuthorInfo authorInfo) {
                    updateAuthorInfo(authorInfo);
                    return false;
                }
            });
            videoTicket.bindingSubscribeState(this, new ViewBinder<LandscapeCompletedNode, Boolean>() {
                @Override
                public boolean bindView(LandscapeCompletedNode nodeView, Boolean subscribed) {
                    subscribeButton.updateSubscribe(subscribed);
                    return false;
                }
            });
            videoTicket.bindingOpenLivePush(this, new ViewBinder<LandscapeCompletedNode, Boolean>() {
                @Override
                public boolean bindView(LandscapeCompletedNode nodeView, Boolean open) {
                    subscribeButton.updateLivePushStatus(open);
                    return false;
                }
            });
            videoTicket.bindingVideoInfo(this, new ViewBinder<LandscapeCompletedNode, Model.VideoShowItem>() {
                @Override
                public boolean bindView(LandscapeCompletedNode landscapeCompletedNode, Model.VideoShowItem videoShowItem) {
                    thumbUpStrategy.setMomId(videoShowItem.momId);
                    thumbUpStrategy.setReportInfoData(ReportInfoData.buildFromVideoItem(videoShowItem, sourceTag));
                    return false;
                }
            });
            videoTicket.bindingMomentOpt(this, new ViewBinder<LandscapeCompletedNode, Integer>() {
                @Override
                public boolean bindView(LandscapeCompletedNode landscapeCompletedNode, Integer opt) {
                    // Opt 1 means liked and any other value shows not liked, matching the 1/0 that
                    // onLikeStateChanged writes back.
                    thumbUpButton.setState(opt == 1);
                    return false;
                }
            });
            videoTicket.bindingMomentFavorCount(this, new ViewBinder<LandscapeCompletedNode, Integer>() {
                @Override
                public boolean bindView(LandscapeCompletedNode landscapeCompletedNode, Integer favorCount) {
                    thumbUpButton.setCount(favorCount);
                    return false;
                }
            });
        }
    }


    @Override
    public void show() {
        super.show();
    }

    @Override
    public void updateRecommendVideo(List<Model.VideoShowItem> videos) {
        // A null or empty list only hides the section and its divider; the adapter keeps its
        // previous items.
        if (FP.empty(videos)) {
            KLog.error(TAG, "recommendVideo is empty");
            recommendLayout.setVisibility(View.GONE);
            recommendDivider.setVisibility(View.GONE);
            return;
        }
        // Replaces all items, then refreshes the whole list rather than single rows.
        recommendAdapter.replaceDate(videos);
        recommendAdapter.notifyDataSetChanged();
        recommendLayout.setVisibility(View.VISIBLE);
        recommendDivider.setVisibility(View.VISIBLE);
    }

    @Override
    public void unRegister() {
        super.unRegister();
        // Unbinds the same six bindings added in register, so the ticket stops updating this node.
        if (videoTicket != null) {
            videoTicket.unbindingPublisherInfo(this);
            videoTicket.unbindingVideoInfo(this);
            videoTicket.unbindingMomentOpt(this);
            videoTicket.unbindingMomentFavorCount(this);
            videoTicket.unbindingSubscribeState(this);
            videoTicket.unbindingOpenLivePush(this);
        }
    }

    public final void changeSubscribe(boolean subscribe) {
        // Each guard logs and returns without subscribing. The helper needs video info, publisher
        // info and an Activity context.
        if (videoTicket == null || videoTicket.getHyVideoInfo() == null || videoTicket.getPublisherInfo() == null) {
            KLog.error(TAG, "changeSubscribe videoInfo is null");
            return;
        }
        if (!(getContext() instanceof Activity)) {
            KLog.error(TAG, "changeSubscribe activity is null");
            return;
        }
        // An author uid of 0 is treated as no publisher, so the call is skipped.
        if (videoTicket.getPublisherInfo().authorUid == 0L) {
            KLog.error(TAG, "PublisherInfo is null");
            return;
        }
        SubscribeHelper.changeSubscribe(videoTicket.getPublisherInfo(), videoTicket.getHyVideoInfo().vid, (Activity) getContext(), subscribe,ReportInfoData.buildFromVideoItem(videoTicket.getHyVideoInfo(),sourceTag));
    }

    public void setupRecommendList() {
        recommendAdapter = new RecommendAdapter(new ArrayList<>(), this);
        recommendRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Gap of 16dp between rows, converted to pixels with the application context; for example,
        // 16dp at density 2.0 is 32px.
        recommendRecycler.addItemDecoration(new LinearDividerDecoration(0, DensityUtil.dip2px(BaseApp.gContext, 16)));
        recommendRecycler.setAdapter(recommendAdapter);
    }

    public final void openPersonalHome() {
        // Opens the home page with the aid, nick and avatar from the video info, not from the
        // publisher info.
        if (videoTicket == null || videoTicket.getHyVideoInfo() == null) {
            KLog.error(TAG, "turnPersonPage videoInfo is null");
            return;
        }
        RouterHelper.goPersonalHome(getContext(), videoTicket.getHyVideoInfo().aid, videoTicket.getHyVideoInfo().nick_name, videoTicket.getHyVideoInfo().avatar);
    }

    public final void updateAuthorInfo(VideoAuthorInfo authorInfo) {
        if (authorInfo != null) {
            // A null author leaves the avatar and nickname as they were.
            ImageLoader.getInstance().displayImage(authorInfo.authorAvatar, anchorAvatar, ImageOptions2.progressiveConfig);
            titleText.setText(authorInfo.authorNick);
        }
    }

    @Override
    public void onLikeStateChanged(boolean state, int favorCount) {
        if (!likeStateEnabled) {
            return;
        }

        if (thumbUpButton != null) {
            thumbUpButton.setState(state);
            thumbUpButton.setCount(favorCount);
        }

        if (videoTicket != null) {
            // Writes back the same 1/0 encoding that the moment-opt binding reads, so the ticket
            // and the button stay in agreement.
            videoTicket.updateMomentOpt(state ? 1 : 0);
            videoTicket.updateMomentFavorCount(favorCount);
        }
    }

    @Override
    public void onItemClick(Model.VideoShowItem item, int position) {
        if (item != null) {
            // The click report is built first and stored on the item with the source tag, so
            // playRecommendItem carries them with the item.
            Map<String, String> source = VideoReportHelper.reportRecommendProp(mContext, "click/position", item.vid, position, this.sourceTag + "/推荐视频", item.traceId);
            item.mSource = sourceTag;
            item.mSourceProp = source;
            playRecommendItem(item);
        }
    }

    @Override
    public void onItemBind(Model.VideoShowItem item, int i) {
        // Sends a pageview report with the bound position each time the adapter reports a bind.
        VideoReportHelper.reportRecommendProp(mContext, "pageview/position", item.vid, i, this.sourceTag + "/推荐视频", item.traceId);
    }

    @Override
    public void onClick(View v) {
        final int i = v.getId();
        if(i == R.id.hyvc_completed_node_share_btn){
            showSharePanel(this.sourceTag);
        } else if (i == R.id.subscribe) {
            // This button only subscribes; it always passes true.
            changeSubscribe(true);
        } else if (i == R.id.title) {
            // Both the title and the avatar open the personal home first and then notify the
            // controller action, if one is set.
            openPersonalHome();
            if (mIPlayControllerAction != null) {
                mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_CLICK_ANCHOR_AVATAR, null);
            }
        }  else if (i == R.id.hyvc_landscape_completed_node_avatar) {
            openPersonalHome();
            if (mIPlayControllerAction != null) {
                mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_CLICK_ANCHOR_NAME, null);
            }
        } else if (i == R.id.landscape_completed_title_back) {
            onTitleBackClick();
        }else {
            // Every other id, including the retry view, is handled by the parent node.
            super.onClick(v);
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void onTitleBackClick() {
        // The controller action gets the first chance at back; if it returns true, the default
        // handling below is skipped.
        boolean handled = false;
        if (mIPlayControllerAction != null) {
            handled = mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_TOP_TITLE_BACK, null);
        }

        if (handled) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onTitleBackClick has be intercept");
            }
            return;
        }

        Activity activity = KiwiVideoUtil.findActivity(mContext);
        // A missing or finishing activity gets no orientation change and no finish call.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // In landscape, go back to portrait instead of leaving the page
        if (ScreenUtil3.isLandscape(mContext)) {
            ShareVideoHelper.setOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // In portrait, back closes the activity.
            activity.finish();
        }
    }
}
