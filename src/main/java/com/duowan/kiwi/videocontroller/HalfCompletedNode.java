/*
 * End-of-playback prompt for the non-fullscreen player that offers one recommended video, a play
 * button and a share button. onViewCreated wires the clicks and loads the video ticket. register
 * then binds to the ticket's recommendation list, and each update fills recommendItem and the
 * cover, counts, title and duration views. show hides the player view, reports a page view only
 * when the prompt was not already showing, and notifies the controller action; hide and onDetach
 * make the player view visible again. Clicking play tags recommendItem with source data and hands
 * it to the controller action to play next.
 */
package com.duowan.kiwi.videocontroller;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.node.IPromptStatusChangeListener;
import com.duowan.kiwi.ui.widget.AutoAdjustImageView;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;
import com.dallevex.mtp.utils.FP;

import java.util.List;
import java.util.Map;

import app.core.ImageOptions2;
import app.core.ReplayPromptNode;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.VideoReportHelper;

public class HalfCompletedNode extends ReplayPromptNode {
    public static final String TAG3 = HalfCompletedNode.class.getSimpleName();

    public View replayView;
    public IHYVideoTicket videoTicket;

    // recommend info
    public AutoAdjustImageView coverImage;
    public TextView titleView;
    public TextView playCountView;
    public TextView commentCountView;
    public TextView durationView;
    public Model.VideoShowItem recommendItem;
    public RichAdjustableNode richAdjustableNode;
    /**
     * Source label made of two path segments joined with a slash, passed to the share panel.
     */
    public final String sourceLabel = String.format("%s/%s", "视频播放器", "非全屏");

    public HalfCompletedNode(IPromptStatusChangeListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pt_half_completed_prompt;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        replayView = view.findViewById(R.id.video_replay_btn);
        coverImage = (AutoAdjustImageView) view.findViewById(R.id.iv_recommend_cover);
        titleView = (TextView) view.findViewById(R.id.text_title);
        playCountView = (TextView) view.findViewById(R.id.text_play_count);
        commentCountView = (TextView) view.findViewById(R.id.text_comment);
        durationView = (TextView) view.findViewById(R.id.text_duration);

        // The play button and the share icon both route to onClick in this node.
        replayView.setOnClickListener(this);
        view.findViewById(R.id.iv_recommend_share).setOnClickListener(this);
        // The ticket is fetched here so that register, which needs it, finds it already set.
        loadVideoTicket();
    }

    @Override
    public void register() {
        super.register();
        if( null != videoTicket ){
            videoTicket.bindingRecommendVideoInfo(this, new ViewBinder<HalfCompletedNode, List<Model.VideoShowItem>>() {
                @Override
                public boolean bindView(HalfCompletedNode halfCompletedNode, List<Model.VideoShowItem> videoShowItems) {
                    updateRecommendVideo(videoShowItems);
                    return false;
                }
            });
        }
    }

    @Override
    public void unRegister() {
        super.unRegister();
        if( null != videoTicket ){
            videoTicket.unbindingRecommendVideoInfo(this);
        }
    }

    public void loadVideoTicket() {
        videoTicket = ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(getContext());
    }


    /**
     * Returns the cached recommendItem if set. Otherwise it applies the same index rule as
     * updateRecommendVideo to the ticket's list without caching the result. It returns null when
     * there is no ticket or the list is empty. For example, a list of three gives index 1.
     */
    public final Model.VideoShowItem getRecommendItem() {
        if (null != videoTicket && !FP.empty(videoTicket.getRecommendVideoInfo())) {
            Model.VideoShowItem item = recommendItem;
            if (null == item) {
                if (videoTicket.getRecommendVideoInfo().size() >= 2) {
                    item = ListUtils.get(videoTicket.getRecommendVideoInfo(), 1, new Model.VideoShowItem());
                } else {
                    item = ListUtils.get(videoTicket.getRecommendVideoInfo(), 0, new Model.VideoShowItem());
                }
            }

            return item;
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_replay_btn:
                // recommendItem is null after an empty recommendation list, and in that case
                // playRecommendItem does nothing.
                playRecommendItem(recommendItem);
                break;

            case R.id.iv_recommend_share:
                showSharePanel(sourceLabel);
                break;

            default:
                super.onClick(view);
                break;
        }
    }


    public void showSharePanel(String source){
        if (richAdjustableNode == null) {
            // The RichAdjustableNode is looked up lazily and cached in the field, which
            // hideSystemUiVisible also uses.
            richAdjustableNode = findMediaNodeByName(RichAdjustableNode.class);
        }
        if (richAdjustableNode != null) {
            richAdjustableNode.showSharePanel(source);
        }
        if (null != mIPlayControllerAction) {
            // The share action is sent to the controller even when no RichAdjustableNode was
            // found.
            mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_CLICK_RECOMMEND_SHARE, null);
        }
    }

    public void playRecommendItem(Model.VideoShowItem recommendItem) {
        if (null != recommendItem) {
            String sourceProvince = String.format("%s/%s/%s/%s", "视频播放器", "非全屏", "结束页", "推荐视频");
            // Reports the click at position 0. The returned property map and the source path are
            // stored on the item before it is handed off, so the next playback carries them.
            Map<String, String> downSourceProp = VideoReportHelper.reportRecommendProp(mContext, "click/position", recommendItem.vid,
                    0, sourceProvince, recommendItem.traceId);
            recommendItem.mSource = sourceProvince;
            recommendItem.mSourceProp = downSourceProp;
            if (null != mIPlayControllerAction) {
                mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_NEED_PLAY_NEXT, recommendItem);
            }
        }
    }

    public void updateRecommendVideo(List<Model.VideoShowItem> recommendVideo) {
        // With no recommendations, the play button is hidden and the container content is
        // centered. The cover and text views keep whatever they showed before.
        if (FP.empty(recommendVideo)) {
            KLog.error(TAG3, "recommendVideo is empty");
            recommendItem = null;
            replayView.setVisibility(View.GONE);
            if (mContainer instanceof LinearLayout) {
                ((LinearLayout) mContainer).setGravity(Gravity.CENTER);
            }

        } else {
            // The second entry is preferred whenever there are at least two; otherwise the first
            // is used.
            if (recommendVideo.size() >= 2) {
                recommendItem = ListUtils.get(recommendVideo, 1, new Model.VideoShowItem());
            } else {
                recommendItem = ListUtils.get(recommendVideo, 0, new Model.VideoShowItem());
            }

            ImageLoader.getInstance().displayImage(recommendItem.cover, coverImage, ImageOptions2.uncachedConfig);
            playCountView.setText(DecimalFormatHelper.formatWithCHNUnit(recommendItem.play_sum));
            // The shown comment count is the sum of barrage and regular comments, formatted with a
            // Chinese unit.
            commentCountView.setText(DecimalFormatHelper.formatWithCHNUnit(recommendItem.barrageCommentCount + recommendItem.comment_sum));
            titleView.setText(recommendItem.video_title);
            durationView.setText(recommendItem.duration);
            replayView.setVisibility(View.VISIBLE);
            if (mContainer instanceof LinearLayout) {
                ((LinearLayout) mContainer).setGravity(Gravity.BOTTOM);
            }
        }

    }

    @Override
    public void hide() {
        super.hide();
        if (null != mIVideoPlayer && null != mIVideoPlayer.getPlayerView()) {
            // Restores the player view that show set to GONE.
            mIVideoPlayer.getPlayerView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // isShowing is read before super.show() so that repeated show calls while already visible
        // do not report the page view again.
        boolean needReport = !isShowing();

        super.show();

        if (needReport) {
            // Uses getRecommendItem so a report can still be made from the ticket's list before
            // recommendItem has been set.
            Model.VideoShowItem recommendItem = getRecommendItem();
            if (null != recommendItem) {
                String sourceProvince = String.format("%s/%s/%s/%s", "视频播放器", "非全屏", "结束页", "推荐视频");
                VideoReportHelper.reportRecommendProp(mContext, "pageview/position", recommendItem.vid,
                        0, sourceProvince, recommendItem.traceId);
            }

        }
        if (null != mIVideoPlayer && null != mIVideoPlayer.getPlayerView()) {
            // The player view stays gone while this prompt covers it.
            mIVideoPlayer.getPlayerView().setVisibility(View.GONE);
        }
        if (null != mIPlayControllerAction) {
            // Tells the controller that the completion prompt is being shown.
            mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_SHOW_LANDSCAPE_COMPLETE, null);
        }
    }

    @Override
    public void hideSystemUiVisible() {
        if (richAdjustableNode == null) {
            richAdjustableNode = findMediaNodeByName(RichAdjustableNode.class);
        }
        if (richAdjustableNode == null) {
            return;
        }
        // Only hides the UI through the RichAdjustableNode; if none is found, nothing happens.
        richAdjustableNode.changeToHideState();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching also restores the player view, in case the prompt is removed without hide
        // being called.
        if (null != mIVideoPlayer && null != mIVideoPlayer.getPlayerView()) {
            mIVideoPlayer.getPlayerView().setVisibility(View.VISIBLE);
        }
    }
}
