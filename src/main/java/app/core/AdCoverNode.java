/*
 * Draws a cover over a list video and keeps a mute toggle in step with a bound video player and
 * the shared mute state held by MuteListManager. onCreateView builds the container once, and
 * initView adds a full-size cover image, a centred play icon and a hidden mute button. showCover
 * and hideCover switch between the cover and the playing view, and hideCover fades the image out.
 * bindPlayer, updateLiveStatus and updateMute apply mute according to liveStatus. The mute
 * button's tag carries the current mute flag, which the click handler inverts.
 */
package app.core;

import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.hyvideoview.simple.node.IListCoverNode;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.DensityUtil;

public class AdCoverNode extends DataExtraNode implements View.OnClickListener, IListCoverNode {
    /**
     * Bottom and left padding of the mute button: 8 dp converted to pixels once, when the class
     * loads, using the application context.
     */
    public static final int BUTTON_PADDING = DensityUtil.dip2px(BaseApp.gContext, 8);

    public SimpleDraweeView coverImage;
    public ImageView playIcon;
    public ImageView muteButton;
    public ObjectAnimator fadeAnimator;
    /**
     * A value of 0 makes bindPlayer copy the shared mute state and 1 makes it force mute; any
     * other value leaves the player's mute untouched.
     */
    public int liveStatus;
    public Model.VideoShowItem videoItem;

    public void initView(View root) {
        FrameLayout parent = (FrameLayout) root;
        coverImage = new SimpleDraweeView(mContext);
        parent.addView(coverImage, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        playIcon = new ImageView(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        playIcon.setImageResource(R.drawable.btn_rn_live_play);
        parent.addView(playIcon, params);
        muteButton = new ImageView(mContext);
        muteButton.setId(R.id.rn_video_cover_root);
        FrameLayout.LayoutParams muteParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        muteParams.gravity = Gravity.BOTTOM;
        muteButton.setImageResource(R.drawable.btn_rn_live_on_voice);
        muteButton.setPadding(BUTTON_PADDING, 0, 0, BUTTON_PADDING);
        muteButton.setVisibility(View.GONE);
        parent.addView(muteButton, muteParams);
        // Must come after muteButton is created, since setMute2 writes its icon and tag; it also
        // seeds the tag that the click handler reads.
        setMute2(MuteListManager.getMuteBeanMute());
        // Does nothing while no player is bound. Otherwise it inverts the Boolean tag (tag true,
        // muted, gives isMute false), then updates the icon, the shared state and the player in
        // that order.
        muteButton.setOnClickListener(v -> {
            if (mIVideoPlayer != null) {
                Object object = muteButton.getTag();
                if (object instanceof Boolean) {
                    KLog.info("RNAdCoverNode", "onClick mute = %s", MuteListManager.getMuteBeanMute());
                    boolean isMute = !(boolean) object;
                    setMute2(isMute);
                    MuteListManager.setMuteState(isMute, true);
                    mIVideoPlayer.mute(isMute);
                    // When unmuting while a floating window is shown and not muted, the
                    // floating-video service's switchVoice is called.
                    if (!isMute && ServiceCenter2.getService(IFloatingPermissionVideo.class).isShown() && (!ServiceCenter2.getService(IFloatingPermissionVideo.class).isMute())) {
                        ServiceCenter2.getService(IFloatingPermissionVideo.class).switchVoice();
                    }
                    // Only an unmute is posted through ArkUtils.send; muting posts nothing.
                    if (!isMute) {
                        ArkUtils.send(new AdCoverMuteChangedEvent(isMute));
                    }
                } else {
                    KLog.info("RNAdCoverNode", "onClick mute button tag is null");
                }
            }

        });
        // Fades the cover from opaque to transparent over 300 ms, and the end listener then
        // removes it from layout.
        fadeAnimator = ObjectAnimator.ofFloat(coverImage, View.ALPHA, 1f, 0f);
        fadeAnimator.setDuration(300);
        fadeAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                coverImage.setVisibility(View.GONE);
            }
        });
        if (ArkValue.debuggable()) {
            KLog.debug("RNAdCoverNode", "onViewCreated mute = %s", MuteListManager.getMuteBeanMute());
        }
    }

    @Override
    public void setShowItem(Model.VideoShowItem videoItem) {
        this.videoItem = videoItem;
        if (coverImage != null) {
            // Requires a non-null item. The image loads only once the cover view exists, so an
            // item set earlier is stored but not shown until setShowItem runs again.
            ImageLoader.getInstance().displayImage(videoItem.videoBigCover, coverImage, ImageOptions2.placeholderRgbConfig);
        }
    }

    @Override
    public void showCover() {
        // Cancelling a running fade still fires onAnimationEnd, which hides the cover, so the
        // VISIBLE and alpha 1 steps must come after this call.
        fadeAnimator.cancel();
        playIcon.setVisibility(View.VISIBLE);
        coverImage.setVisibility(View.VISIBLE);
        muteButton.setVisibility(View.GONE);
        coverImage.setAlpha(1);
        // Mute clicks and updateMute skip the player until bindPlayer supplies one again.
        mIVideoPlayer = null;
    }

    @Override
    public void hideCover() {
        // With no item set, the mute button keeps its current visibility; items whose communityKey
        // has this prefix don't get it shown here.
        if (videoItem != null) {
            String communityKey = videoItem.communityKey;
            if (communityKey == null || !communityKey.startsWith("community_key_recorded_video_social_cycle")) {
                muteButton.setVisibility(View.VISIBLE);
            }
        }
        playIcon.setVisibility(View.GONE);
        fadeAnimator.start();
    }

    @Override
    public void dismissPlayInfo() {

    }

    @Override
    public void updateMute(boolean mute, boolean isForBackground) {
        KLog.info("RNAdCoverNode", "updateMute status = %s, mute = %s,videoPlayer = %s,button = %s", liveStatus, mute, mIVideoPlayer, muteButton);
        // Only status 0 applies the mute. Unlike setMute2, this path leaves MuteListManager's list
        // mute untouched.
        if (liveStatus == 0) {
            KLog.info("RNAdCoverNode", "updateMute mute = %s,videoPlayer = %s,button = %s", mute, mIVideoPlayer, muteButton);
            if (mIVideoPlayer != null) {
                mIVideoPlayer.mute(mute);
            }
            if (muteButton != null) {
                muteButton.setImageResource(mute ? R.drawable.btn_rn_live_off_voice : R.drawable.btn_rn_live_on_voice);
                muteButton.setTag(mute);
            }

        }
    }

    @Override
    public void bindPlayer(IVideoPlayer videoPlayer) {
        this.mIVideoPlayer = videoPlayer;
        // A null player is stored as is, and nothing else changes.
        if (videoPlayer != null) {
            // Status 0 copies the shared state, while status 1 mutes even when the shared state is
            // unmuted.
            if (liveStatus == 0) {
                videoPlayer.mute(MuteListManager.getMuteBeanMute());
                setMute2(MuteListManager.getMuteBeanMute());
            } else if (liveStatus == 1) {
                videoPlayer.mute(true);
                setMute2(true);
            }
        }
    }

    @Override
    public void hidePlayIcon() {
        playIcon.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rn_cover_mute:
                if (mIVideoPlayer != null) {
                    if (ArkValue.debuggable()) {
                        KLog.debug("RNAdCoverNode", "onClick mute = %s", MuteListManager.getMuteBeanMute());
                    }
                    // Toggles the shared state first, then reads it back for the icon and the
                    // player; the button tag is not updated here.
                    MuteListManager.setMuteState(!MuteListManager.getMuteBeanMute(), true);
                    muteButton.setImageResource(MuteListManager.getMuteBeanMute() ? R.drawable.btn_rn_live_off_voice : R.drawable.btn_rn_live_on_voice);
                    mIVideoPlayer.mute(MuteListManager.getMuteBeanMute());
                }
                break;

            default:
                break;
        }

    }

    @Override
    public void onCreateView() {
        // Builds the view tree only once; later calls keep the existing container.
        if (mContainer == null) {
            mContainer = new FrameLayout(mContext);
            mContainer.setId(R.id.rn_cover_root);
            onViewCreated(mContainer);
            onOrientationChanged(ScreenUtil3.isLandscape(mContext));
        }

    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        initView(view);
    }

    /**
     * Needs initView to have run, because it dereferences muteButton.
     */
    public final void setMute2(boolean isMute) {
        MuteListManager.setMuteListMute(isMute);
        muteButton.setImageResource(isMute ? R.drawable.btn_rn_live_off_voice : R.drawable.btn_rn_live_on_voice);
        muteButton.setTag(isMute);
    }

    public void updateLiveStatus(int liveStatus, boolean isForView) {
        KLog.info("RNAdCoverNode", "personMuteByLiveStatue status = %s IVideoPlayer = %s", liveStatus, mIVideoPlayer);
        this.liveStatus = liveStatus;
        // Parsed as isForView || (status not 2 and not 0). For example, status 1 with isForView
        // false rebinds and so forces mute, while status 0 rebinds only when isForView is true.
        if (isForView||liveStatus != 2&& liveStatus!= 0) {
            bindPlayer(mIVideoPlayer);
        }
    }
}
