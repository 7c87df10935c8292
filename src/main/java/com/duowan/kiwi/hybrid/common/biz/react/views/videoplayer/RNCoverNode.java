/*
 * Builds and drives the cover layer shown over a video in a React Native video list: a full-size
 * cover image with a play icon, a bottom bar with duration and play-count text, a title, a mute
 * button and a network toast. Views are created in code by initView, then filled from a
 * VideoShowItem in setShowItem. A 300 ms fade hides the cover image when it finishes or is
 * cancelled, and showCover restores it. Mute state comes from three places: the shared
 * MuteListManager, the liveStatus flag set through setLiveMuteStatus, and event-bus events
 * received between onAttach and onDetach. Each mute change is forwarded to an optional
 * OnRNCoverListener.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.videoplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.R;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.matchcommunity.event.LiveMatchLocal2RnMuteEvent;
import com.duowan.kiwi.node.IMediaNode;
import com.duowan.kiwi.ui.widget.ToastNetworkView;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.DensityUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;

import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import core.NetworkToastEvent;
import app.core.VideoShowReporter;
import core.ImageOptions;
import core.MuteStateEvent;
import app.core.VideoLimitCoverNode;
import app.core.ServiceCenter2;
import app.core.MapUtils;
import app.core.MuteListManager;
import core.ScreenUtil;

public class RNCoverNode extends VideoLimitCoverNode {

    public static final String TAG = RNCoverNode.class.getSimpleName();
    /**
     * Converted from 8 dp once, when the class loads, using the application context; used as equal
     * padding on all four sides of the mute button.
     */
    public static final int buttonPaddingPx = DensityUtil.dip2px(BaseApp.gContext, 8);
    /**
     * Chooses how bindPlayer sets mute: 0 uses the saved shared mute state, 1 forces mute, 2
     * forces sound on, and any other value leaves mute untouched.
     */
    public int liveStatus;

    /**
     * May stay null; updateMute checks it before each callback.
     */
    public OnRNCoverListener coverListener;

    /**
     * Always records the flag, but rebinds the current player only when the call comes from an RN
     * event or the flag is non-zero. A flag of 0 from another source is stored and takes effect on
     * the next bindPlayer. With flag 1, the rebind mutes through bindPlayer.
     */
    public void setLiveMuteStatus(int flag, boolean isRNEvent) {
        KLog.info(TAG, "personMuteByLiveStatue status = %s IVideoPlayer = %s", flag, mIVideoPlayer);
        this.liveStatus = flag;
        if (isRNEvent || flag != 0) {
            bindPlayer(mIVideoPlayer);
        }
    }

    /**
     * Returns the same cover image as getCoverView; the fade listener uses it on cancel, and
     * getCoverView on end.
     */
    public static SimpleDraweeView getCoverViewOnCancel(RNCoverNode mRNCoverNode) {
            return mRNCoverNode.coverImage;

    }

    public static SimpleDraweeView getCoverView(RNCoverNode mRNCoverNode) {
            return mRNCoverNode.coverImage;
    }


    public void setCoverListener(OnRNCoverListener coverListener) {
        this.coverListener = coverListener;
    }

    @Override
    public void showCover() {
        // Cancelling fires onAnimationCancel, which hides the cover image, so a running fade is
        // stopped before the cover is shown again.
        fadeAnimator.cancel();
        //潮狐入口的直播不需要显示播放按钮和时间
        if (showItem != null && ("liveroomRecommend".equals(showItem.scene) || showItem.communityKey.startsWith("community_key_chaohu"))) {
            // These two scene checks match the ones in setShowItem, so the icon and duration stay
            // hidden for the same items when the cover returns.
            playIcon.setVisibility(View.GONE);
            durationText.setVisibility(View.GONE);
        } else {
            playIcon.setVisibility(View.VISIBLE);
            durationText.setVisibility(View.VISIBLE);
        }
        coverImage.setVisibility(View.VISIBLE);
        muteButton.setVisibility(View.GONE);
        coverView.setVisibility(View.VISIBLE);
        titleText.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // Resets the alpha because a finished or cancelled fade leaves the image at 0.
        coverImage.setAlpha(1F);
        // Dropping the player turns the mute-button click and the network toast into no-ops until
        // bindPlayer supplies a new player.
        mIVideoPlayer = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hct_play_control_noanim;
    }

    @Override
    public void addMediaNode(IMediaNode mediaNode) {
        super.addMediaNode(mediaNode);
        KLog.info(TAG, "addMediaNode is container null" + (mContainer == null));
    }

    @Override
    public void dismissPlayInfo() {
        // Only the bottom info bar and the title are hidden; the cover image and play icon keep
        // their state.
        coverView.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);
    }

    @Override
    public void initView(View view) {
        // Children are added in stacking order: cover image, play icon, info bar, button row,
        // title and limit stub, so each later view draws above the earlier ones.
        FrameLayout container = (FrameLayout) view;

        // 封面背景
        coverImage = new SimpleDraweeView(mContext);
        container.addView(coverImage, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // 播放按钮
        playIcon = new ImageView(mContext);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        playIcon.setImageResource(R.drawable.play_button_bg);
        container.addView(playIcon, params);

        // 播放信息区域
        FrameLayout infoContainer = new FrameLayout(mContext);

        params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        // A negative margin moves the bar 1 dp past the container's bottom edge.
        params.bottomMargin = -DensityUtil.dip2px(BaseApp.gContext, 1);
        infoContainer.setBackgroundResource(R.drawable.bg_player_cover);
        container.addView(infoContainer, params);

        // 播放时间
        durationText = new TextView(mContext);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        lp.leftMargin = DensityUtil.dip2px(mContext, 8);
        lp.bottomMargin = DensityUtil.dip2px(mContext, 8);
        durationText.setPadding(DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 1), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 1));
        durationText.setSingleLine(true);
        durationText.setBackgroundResource(R.drawable.bg_cover_duration_time);
        durationText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        durationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        infoContainer.addView(durationText, lp);

        // 播放数和评论数区域
        LinearLayout infoLayout = new LinearLayout(mContext);

        lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        lp.bottomMargin = DensityUtil.dip2px(mContext, 8);
        lp.rightMargin = DensityUtil.dip2px(mContext, 8);
        infoContainer.addView(infoLayout, lp);

        // 播放数
        playSumText = new TextView(mContext);
        lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        lp.leftMargin = DensityUtil.dip2px(mContext, 8);
        playSumText.getPaint().setShadowLayer(0.0f, 0.0f, 1, ContextCompat.getColor(mContext, R.color.black_50P));
        Drawable vd = ContextCompat.getDrawable(mContext, R.drawable.ic_video_view);
        playSumText.setCompoundDrawablesWithIntrinsicBounds(vd, null, null, null);
        playSumText.setCompoundDrawablePadding(DensityUtil.dip2px(mContext, 4));
        playSumText.setSingleLine(true);
        playSumText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        playSumText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        infoLayout.addView(playSumText, lp);
        // Called again from setShowItem, because showItem may still be null here, and
        // isStatsAllowed then returns true.
        playSumText.setVisibility(isStatsAllowed() ? View.VISIBLE : View.GONE);

        // 评论数
        commentCountText = new TextView(mContext);
        lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        lp.leftMargin = DensityUtil.dip2px(mContext, 20);
        commentCountText.getPaint().setShadowLayer(0.0f, 0.0f, 1, ContextCompat.getColor(mContext, R.color.black_50P));
        Drawable cd = ContextCompat.getDrawable(mContext, R.drawable.ic_video_comment);
        commentCountText.setCompoundDrawablesWithIntrinsicBounds(cd, null, null, null);
        commentCountText.setPadding(DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 1), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 1));
        commentCountText.setSingleLine(true);
        commentCountText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        commentCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        infoLayout.addView(commentCountText, lp);
        // Starts hidden; setShowItem fills its text but does not make it visible.
        commentCountText.setVisibility(View.GONE);

        // The bottom bar becomes coverView, so showCover and dismissPlayInfo toggle the duration
        // and counts together as one view.
        coverView = infoContainer;

        // 静音按钮和网络提示
        LinearLayout buttonLayout = new LinearLayout(mContext);

        params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        container.addView(buttonLayout, params);

        muteButton = new ImageView(mContext);
        muteButton.setId(R.id.sub_view_1);
        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        fp.gravity = Gravity.BOTTOM;
        muteButton.setPadding(buttonPaddingPx, buttonPaddingPx, buttonPaddingPx, buttonPaddingPx);
        muteButton.setVisibility(View.GONE);
        buttonLayout.addView(muteButton, fp);

        networkView = new ToastNetworkView(mContext);
        fp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        fp.gravity = Gravity.BOTTOM;
        fp.bottomMargin = DensityUtil.dip2px(mContext, 4);
        networkView.hide();
        buttonLayout.addView(networkView, fp);

        // Sets the button's first state from the shared mute flag before any player is bound.
        updateMute(MuteListManager.getMuteBeanMute(), true);

        muteButton.setOnClickListener(clickedView -> {
            if (mIVideoPlayer != null && showItem != null) {
                // The button's tag is read as the current mute state. A tag that is not a Boolean
                // ends the click with no change.
                if (!(muteButton.getTag() instanceof Boolean)) {
                    KLog.info(TAG, "onClick mute button tag is null");
                    return;
                }

                KLog.info(TAG, "onClick mute = %s", MuteListManager.getMuteBeanMute());
                // The new state is the inverse of the tag. For example, a tag of true gives mute =
                // false, which is reported as ismute "0".
                boolean mute = !((Boolean) muteButton.getTag());
                // The new state is written to the shared manager first, then the button is
                // refreshed and the listener notified through updateMute.
                MuteListManager.setMuteState(mute, true);
                updateMute(mute, true);

                HashMap<String, String> reportParams = new HashMap<>();
                MapUtils.put(reportParams, "ismute", mute ? "1" : "0");
                // 封面取消静音时，将仍有声音的悬浮视频切换为静音
                if (!mute && ServiceCenter2.getService(IFloatingPermissionVideo.class).isShown() && !ServiceCenter2.getService(IFloatingPermissionVideo.class).isMute()) {
                    ServiceCenter2.getService(IFloatingPermissionVideo.class).switchVoice();
                }
                // Broadcasts the new state on the event bus after the local state has changed.
                ArkUtils.send(new MuteStateEvent(mute));

                VideoShowReporter.reportEventWithRefInfo(showItem,
                        "usr/click/mute/videornpage",
                        reportParams,
                        RefManagerEx.getInstance().getViewRefByTag(clickedView, R.id.video_view_position_id, R.id.position_holder_id));
            }
        });

        // Fades the cover image from fully opaque to transparent over 300 ms.
        fadeAnimator = ObjectAnimator.ofFloat(coverImage, View.ALPHA, 1F, 0F).setDuration(300);
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                KLog.info(TAG, "onAnimationCancel");
                // A cancel hides the image at once, so showCover can set it visible again right
                // after fadeAnimator.cancel().
                getCoverViewOnCancel(RNCoverNode.this).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                getCoverView(RNCoverNode.this).setVisibility(View.GONE);
            }
        });

        // VideoTitle
        titleText = new TextView(mContext);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setMaxLines(2);
        titleText.setPadding(DensityUtil.dip2px(mContext, 8), DensityUtil.dip2px(mContext, 8), DensityUtil.dip2px(mContext, 8), DensityUtil.dip2px(mContext, 8));
        titleText.setSingleLine(false);
        titleText.setBackgroundResource(R.drawable.bg_cover_title);
        titleText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        //字体描边
        titleText.setShadowLayer(4.0f, 0.0f, 1, ContextCompat.getColor(mContext, R.color.transparent_80p));
        container.addView(titleText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        //视频有权限
        limitStub = new ViewStub(mContext);
        limitStub.setLayoutResource(R.layout.hct_play_control_limit);
        container.addView(limitStub, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onViewCreated mute = %s", MuteListManager.getMuteBeanMute());
        }
    }

    /**
     * Returns false only for the three listed game community keys. A null showItem, or any other
     * key, returns true.
     */
    public final boolean isStatsAllowed() {
        if (showItem != null) {
            if ("community_key_game_highlight".equals(showItem.communityKey)
                    || "community_key_game_talk_a".equals(showItem.communityKey)
                    || "community_key_game_talk_b".equals(showItem.communityKey)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setShowItem(Model.VideoShowItem showItem) {
        // Stored before the checks below so isStatsAllowed and showCover see the new item even
        // when the views do not exist yet.
        this.showItem = showItem;
        // Views are filled only after initView has created them; before that, the item is only
        // stored.
        if (coverImage != null) {
            ImageLoader.getInstance().displayImage(showItem.cover, coverImage, ImageOptions.coverOptions);
            playSumText.setText(String.valueOf(DecimalFormatHelper.formatWithCHNUnit(showItem.play_sum)));
            // The shown count adds the two totals before formatting; for example, 1200 barrage
            // comments plus 300 comments are formatted as 1500.
            commentCountText.setText(String.valueOf(DecimalFormatHelper.formatWithCHNUnit(showItem.barrageCommentCount + showItem.comment_sum)));
            durationText.setText(showItem.duration);
            showTitle = showItem.showTitle;
            titleText.setText(showItem.video_title);
            titleText.setVisibility(showTitle ? View.VISIBLE : View.GONE);
            playSumText.setVisibility(isStatsAllowed() ? View.VISIBLE : View.GONE);
        }
        // Runs after the block above, so for these scenes it hides the counts, duration, play icon
        // and mute button even where the block made them visible.
        if (coverImage != null && showItem != null && ("liveroomRecommend".equals(showItem.scene) || showItem.communityKey.startsWith("community_key_chaohu"))) {
            playSumText.setVisibility(View.GONE);
            commentCountText.setVisibility(View.GONE);
            durationText.setVisibility(View.GONE);
            playIcon.setVisibility(View.GONE);
            muteButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void updateMute(boolean mute, boolean saveSp) {

        KLog.info(TAG, "updateMute status = %s, mute = %s,videoPlayer = %s,button = %s", liveStatus, mute, mIVideoPlayer, muteButton);
        // The saveSp argument is not passed on; the parent is always called with false. The
        // listener then hears every change, including the one made from initView.
        super.updateMute(mute, false);
        if (coverListener != null) {
            coverListener.onMuteChanged(mute);
        }

    }

    @Override
    public void bindPlayer(IVideoPlayer player) {
        // Stored even when null, which disables the mute click and network toast. Mute is
        // refreshed only for a non-null player.
        this.mIVideoPlayer = player;
        if (mIVideoPlayer != null) {
            if (liveStatus == 0) {
                updateMute(MuteListManager.getMuteBeanMute(), true);
            } else if (liveStatus == 1) {
                updateMute(true, true);
            } else if (liveStatus == 2) {
                updateMute(false, true);
            }
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        KLog.info(TAG, "onAttach");
        // Registration lets the two @Subscribe methods below receive events; onDetach removes it.
        ArkUtils.register(this);
    }

    @Override
    public void onCreateView() {
        // The root is built only once; later calls reuse it. It gets a fixed id, is populated
        // through onViewCreated, and is then set to the current screen orientation.
        if (mContainer == null) {
            mContainer = new FrameLayout(mContext);
            mContainer.setId(R.id.video_layout_root_id);
            onViewCreated(mContainer);
            onOrientationChanged(ScreenUtil.getOrientation(mContext));
        }
        KLog.info(TAG, "onCreateView");
    }


    @Override
    public void onDetach() {
        super.onDetach();
        KLog.info(TAG, "onDetach");
        // Unregisters so that a detached cover stops reacting to mute and network-toast events.
        ArkUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLiveMatchLocal2RnMuteEvent(LiveMatchLocal2RnMuteEvent liveMatchLocal2RnMuteEvent) {
        KLog.info(TAG, "onLiveMatchLocal2RnMuteEvent");
        // The event is compared by identity with the MUTE constant; any other value is ignored.
        // The cover is muted first, then the manager records that the mute came from the cover.
        if (LiveMatchLocal2RnMuteEvent.MUTE == liveMatchLocal2RnMuteEvent) {
            updateMute(true, true);
            MuteListManager.setMuteFromCover(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowToastNetworkView(NetworkToastEvent event) {
        if (networkView != null) {
            // The toast needs a bound player that is playing, and the free-flow module must not
            // yet have marked toast key 2 as shown.
            if (mIVideoPlayer != null && mIVideoPlayer.isPlaying()
                    && !ServiceCenter2.getService(IFreeFlowModule.class).isNetworkToastShown(2)) {
                // Key 2 is marked before the toast is shown, so later events do not show it again
                // while the module reports it as shown.
                ServiceCenter2.getService(IFreeFlowModule.class).setNetworkToastShown(2);
                networkView.show();
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Implemented by whoever sets coverListener. It is called once for each updateMute, with the
     * mute value passed to that call.
     */
    public interface OnRNCoverListener {
        void onMuteChanged(boolean mute);
    }
}
