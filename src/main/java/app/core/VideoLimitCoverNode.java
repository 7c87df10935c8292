/*
 * Cover layer for an RN video item. It shows the cover image, play count, combined comment count,
 * duration, optional title and mute button, plus a pay-limit panel. onViewCreated binds the views
 * through initView; setShowItem fills them; hideCover fades the cover out when playback starts and
 * showCover restores it. Mute state is mirrored into MuteListManager and into the bound player.
 * For limits, checkCanPlayDirectly decides from the cached limit response or the
 * payment_package_id in the moment's misc data. It can start requestLimitInfo, whose response is
 * applied on the main thread by updateLimitView, which either shows the lazily inflated panel or
 * restarts the video. Panel shows and pay clicks are reported as events.
 */
package app.core;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.GetVideoViewLimitInfoRsp;
import com.duowan.HUYA.MomentInfo;
import com.duowan.HUYA.VideoInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.biz.wup.wupui.WupFunction;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.hyvideoview.simple.IRNVideoView;
import com.duowan.kiwi.hyvideoview.simple.node.IListCoverNode;
import com.duowan.kiwi.ui.widget.ToastNetworkView;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiText;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;

/**
 * RN Video组件封面展示节点
 */
public class VideoLimitCoverNode extends DataExtraNode implements View.OnClickListener, IListCoverNode {

    /**
     * Log tag, taken from the simple class name.
     */
    public static final String TAG = VideoLimitCoverNode.class.getSimpleName();
    //封面图片
    public SimpleDraweeView coverImage;
    //封面播放量
    public TextView playSumText;
    //评论数
    public TextView commentCountText;
    //封面时长
    public TextView durationText;
    //标题
    public TextView titleText;
    //播放按钮
    public ImageView playIcon;
    //静音或取消静音的按钮
    public ImageView muteButton;
    //加载状态控制
    public ToastNetworkView networkView;
    //当前数据对象
    public Model.VideoShowItem showItem;
    //封面的透明度动画
    public ObjectAnimator fadeAnimator;
    //静音状态
    public boolean isMuted = false;
    //是否展示标题
    public boolean showTitle;

    public View coverView;
    /**
     * True from onViewCreated until onActivityDestroy; dismissPlayInfo only calls register while
     * it is true.
     */
    public boolean isCreated = false;

    //RN短视频传入的MomentInfo对象用于提示统计
    public MomentInfo momentInfo;
    //recommend返回视频播放的限制数据
    public GetVideoViewLimitInfoRsp limitInfo;
    /**
     * Inflated at most once, by showLimit; limitView stays null until the first limited response
     * arrives.
     */
    public ViewStub limitStub;
    public View limitView;
    /**
     * Set before a request is sent and cleared in both request callbacks; volatile so the write
     * made in a callback is seen by later callers on other threads.
     */
    public volatile boolean isRequesting = false;

    public KiwiText limitTitleText;
    public KiwiText limitMessageText;
    public KiwiButton payButton;


    /**
     * The flag given here only lasts until setShowItem, which replaces it with the item's own
     * showTitle.
     */
    public VideoLimitCoverNode(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public VideoLimitCoverNode() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_cover;
    }

    @Override
    public void showCover() {
        // Restores the pre-play state: the cover goes back to full opacity and the player
        // reference is dropped, so mute changes no longer reach the old player until bindPlayer is
        // called again.
        // Cancelling fires onAnimationCancel, which sets the cover image to GONE, so a running
        // fade is cancelled before the image is shown again.
        fadeAnimator.cancel();
        playIcon.setVisibility(VISIBLE);
        coverImage.setVisibility(VISIBLE);
        durationText.setVisibility(VISIBLE);
        muteButton.setVisibility(GONE);
        coverView.setVisibility(VISIBLE);
        titleText.setVisibility(showTitle ? VISIBLE : GONE);
        coverImage.setAlpha(1f);
        mIVideoPlayer = null;
    }

    @Override
    public void hideCover() {
        durationText.setVisibility(GONE);
        // The mute button appears only when an item is set and its scene is not
        // "liveroomRecommend". It is also hidden when the community key starts with either listed
        // prefix; a null key shows it. For example, key "community_key_chaohu_1" keeps the button
        // hidden.
        if (showItem != null && !"liveroomRecommend".equals(showItem.scene)) {
            if (showItem.communityKey == null
                    || (!showItem.communityKey.startsWith("community_key_recorded_video_social_cycle")
                    && !showItem.communityKey.startsWith("community_key_chaohu"))) {
                muteButton.setVisibility(VISIBLE);
            }
        }
        playIcon.setVisibility(GONE);
        // Fades the cover image from alpha 1 to 0 over 300 ms; the animator listener then sets the
        // image to GONE.
        fadeAnimator.start();
    }

    @Override
    public void hidePlayIcon() {
        playIcon.setVisibility(GONE);
    }

    @Override
    public void dismissPlayInfo() {
        coverView.setVisibility(GONE);
        titleText.setVisibility(GONE);
        // Registration is skipped when the view was never created or the activity has been
        // destroyed.
        if (isCreated) {
            KLog.info(TAG, "dismissPlayInfoView mIsCreated");
            register();
        }
    }

    public void initView(View rootView) {
        coverImage = rootView.findViewById(R.id.video_show_item_cover);
        playSumText = rootView.findViewById(R.id.video_show_item_play_number);
        commentCountText = rootView.findViewById(R.id.video_show_item_comment_number);
        durationText = rootView.findViewById(R.id.tv_video_duration);
        playIcon = rootView.findViewById(R.id.center_play_icon);
        muteButton = rootView.findViewById(R.id.video_mute_icon);
        networkView = rootView.findViewById(R.id.video_networkview);
        coverView = rootView.findViewById(R.id.video_player_cover_view);
        // Applies the shared mute state to the button right away; with no bound player yet, only
        // the button and the stored state change.
        updateMute(MuteListManager.getMuteBeanMute(), true);
        muteButton.setOnClickListener(this);

        // Built once per created view; setDuration returns the same animator, so the fade can be
        // restarted by hideCover after showCover cancels it.
        fadeAnimator = ObjectAnimator.ofFloat(coverImage, View.ALPHA, new float[]{1f, 0f}).setDuration(300L);
        fadeAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                coverImage.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                coverImage.setVisibility(View.GONE);
            }
        });
        titleText = rootView.findViewById(R.id.title_info);
        titleText.setVisibility(showTitle ? VISIBLE : GONE);
        // The limit layout stays an uninflated stub until a limited response has to be shown.
        limitStub = rootView.findViewById(R.id.video_preview_stub);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onViewCreated mute = %s", MuteListManager.getMuteBeanMute());
        }
    }

    @Override
    public void setShowItem(Model.VideoShowItem videoShowItem) {
        showItem = videoShowItem;
        // Before onViewCreated only the item is stored, because none of the views exist yet.
        if (coverImage != null) {
            ImageLoader.getInstance().displayImage(videoShowItem.cover, coverImage, ImageOptions2.coverOptions);
            playSumText.setText(String.valueOf(DecimalFormatHelper.formatWithCHNUnit(videoShowItem.play_sum)));
            // Barrage and regular comments are added before formatting, so 1200 barrage and 300
            // regular comments are shown as the formatted value of 1500.
            commentCountText.setText(String.valueOf(DecimalFormatHelper.formatWithCHNUnit(
                    videoShowItem.barrageCommentCount + videoShowItem.comment_sum)));
            durationText.setText(videoShowItem.duration);
            // The item's own flag overrides the value given to the constructor.
            showTitle = videoShowItem.showTitle;
            titleText.setText(videoShowItem.video_title);
            titleText.setVisibility(showTitle ? VISIBLE : GONE);
        }
    }

    @Override
    public void updateMute(boolean mute, boolean isUpdatePlayer) {
        KLog.info(TAG, "updateMute mute = %s,videoPlayer = %s,button = %s, forcePlayer=%s"
                , mute, mIVideoPlayer, muteButton, isUpdatePlayer);
        isMuted = mute;
        // The shared mute state is written on every call, so all items reading MuteListManager see
        // the same value.
        MuteListManager.setMuteListMute(mute);

        // With isUpdatePlayer false, only the stored state and the button change.
        if (isUpdatePlayer && mIVideoPlayer != null) {
            mIVideoPlayer.mute(mute);
        }

        if (muteButton != null) {
            muteButton.setImageResource(mute ? R.drawable.unified_video_ic_mute : R.drawable.unified_video_ic_unmute);
            // The tag keeps the mute state as a Boolean next to the icon it selects.
            muteButton.setTag(mute);
        }
    }
    @Override
    public void bindPlayer(IVideoPlayer mIVideoPlayer) {
        // A newly bound player immediately gets the current shared mute state.
        this.mIVideoPlayer = mIVideoPlayer;
        updateMute(MuteListManager.getMuteBeanMute(),true);
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        isCreated = false;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until both a player is bound and an item is set.
        if (v.getId() == R.id.video_mute_icon && mIVideoPlayer != null && showItem != null) {
            Boolean mute = MuteListManager.getMuteBeanMute();
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onClick mute = %s", mute);
            }
            // Toggles the shared state: when muted, unmutes the state and player, then reports
            // ismute "0" after reading the state again.
            MuteListManager.setMuteState(Boolean.valueOf(!mute), true);
            updateMute(!mute,true);
            HashMap muteValue = new HashMap();
            MapUtils.put(muteValue, "ismute", (MuteListManager.getMuteBeanMute()) ? "1" : "0");
            VideoShowReporter.reportEventWithMap(showItem, "usr/click/mute/videornpage", muteValue);
        }

    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        isCreated = true;
        initView(rootView);
    }

    public boolean checkCanPlayDirectly(MomentInfo momentInfo, boolean forcePlay) {
        KLog.info(TAG, "checkVideoCanPlayDirectly");
        this.momentInfo = momentInfo;
        // A cached response answers directly unless forcePlay is set; forcePlay skips the cache
        // and decides again from the payment id, which can start a new request.
        if (limitInfo != null && !forcePlay) {
            if (limitInfo.iLimitType != 0) {
                KLog.info(TAG, "can not play directly has limit");
                return false;
            } else {
                KLog.info(TAG, "can play directly no limit");
                return true;
            }
        }
        // A non-empty payment_package_id marks the video as paid. The method answers false right
        // away, and the real decision arrives later, through the request, in updateLimitView.
        if (momentInfo != null && momentInfo.tVideoInfo != null && momentInfo.tVideoInfo.mMiscData != null
                && !FP.empty(MapUtils.get(momentInfo.tVideoInfo.mMiscData, "payment_package_id", ""))) {
            String payId = MapUtils.get(momentInfo.tVideoInfo.mMiscData, "payment_package_id", "");
            KLog.info(TAG, "is limit video payId=%s", payId);
            requestLimitInfo();
            return false;
        } else {
            KLog.info(TAG, "can play directly");
            return true;
        }
    }

    public VideoInfo getPlayableVideo() {
        // Returns the response's video only when it reports no limit; before any response, or when
        // limited, the result is null.
        if (this.limitInfo != null && this.limitInfo.iLimitType == 0) {
            return limitInfo.tVideoInfo;
        }
        return null;
    }

    public String getPayUrl() {
        // The counterpart of getPlayableVideo: a pay URL only exists for a limited response.
        if (this.limitInfo != null && this.limitInfo.iLimitType != 0) {
            return this.limitInfo.sPayUrl;
        }
        return null;
    }

    public final void requestLimitInfo() {
        // Any call made while a request is in flight is dropped.
        if (isRequesting) {
            return;
        }
        KLog.info(TAG, "requestLimitInfo");
        isRequesting = true;
        // The vid falls back to 0 when the moment or its video info is missing; no request is sent
        // unless the vid is positive.
        long vid = momentInfo != null && momentInfo.tVideoInfo != null ? momentInfo.tVideoInfo.lVid : 0;
        if (vid > 0) {
            new WupFunction.WupUIFunction.GetVideoLimitInfo(vid) {
                @Override
                public void onResponse(GetVideoViewLimitInfoRsp response, boolean fromCache) {
                    super.onResponse(response, fromCache);
                    KLog.info(TAG, "requestLimitInfo response" + response);
                    // limitInfo is stored before the UI update is posted, so applyLimitTitle
                    // running on the main thread reads this response.
                    limitInfo = response;
                    BaseApp.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            updateLimitView(response);
                        }
                    });
                    // The flag is cleared as soon as the update is posted, possibly before the
                    // posted update has run.
                    isRequesting = false;

                }

                @Override
                public void onError(DataException error, Transporter<?, ?> oldTransporter) {
                    super.onError(error, oldTransporter);
                    KLog.info(TAG, "requestLimitInfo error=$error");
                    isRequesting = false;
                }
            }.execute(CacheType.NetOnly);
        }
    }

    public void hideLimitView() {
        KLog.info(TAG, "hideVideLimit");
        if (limitView != null) {
            limitView.setVisibility(View.GONE);
        }
    }

    public Boolean isMutedValue() {
        return isMuted;
    }

    public void updateLimitView(GetVideoViewLimitInfoRsp response) {
        KLog.info(TAG, "updateVideoLimitView");
        // A non-zero limit type shows the panel. Zero asks the RN video view to restart and hides
        // any panel that is showing.
        if (response.iLimitType != 0) {
            showLimit(response);
        } else {
            if (getVideoView() instanceof IRNVideoView) {
                ((IRNVideoView) getVideoView()).notifyRestart();
            }
            hideLimitView();
        }
    }

    public void showLimit(GetVideoViewLimitInfoRsp response) {
        KLog.info(TAG, "showVideoLimit");
        // Inflates the stub and binds its views on the first limited response only; later calls
        // reuse them.
        if (limitView == null) {
            limitView = limitStub.inflate();
            limitTitleText = limitView.findViewById(R.id.tv_title);
            limitMessageText = limitView.findViewById(R.id.tv_subtitle);
            payButton = limitView.findViewById(R.id.pay_btn);
        }
        hidePlayIcon();
        // The title comes from the limitInfo field, not from the argument; requestLimitInfo sets
        // both to the same response.
        applyLimitTitle();
        limitMessageText.setText(response.sLimitMessage);
        // With no extend map the pay button is hidden; otherwise its text is pay_button_text,
        // empty when the key is absent.
        if (FP.empty(response.mpExtend)) {
            payButton.setVisibility(View.GONE);
        } else {
            String buttonText = MapUtils.get(response.mpExtend, "pay_button_text", "");
            payButton.setText(buttonText);
            payButton.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on each call. It only acts when the hosting view is an
        // IRNVideoView, opening the detail page and then reporting the click.
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getVideoView() instanceof IRNVideoView) {
                    ((IRNVideoView) getVideoView()).goDetailPage(0, true, null);
                    reportUnlockClick();
                }
            }
        });
        limitView.setVisibility(View.VISIBLE);
        Map<String, String> props = new HashMap<>();
        MapUtils.put(props, "scene", "5");
        // Status is "2" when is_renewal parses to 1 and "1" otherwise: "1" gives "2", while a
        // missing or unparsable value parses to 0 and gives "1".
        MapUtils.put(props, "status", (!FP.empty(response.mpExtend) && ParseUtil2.parseInt(MapUtils.get(response.mpExtend, "is_renewal", "0"), 0) == 1) ? "2" : "1");
        MapUtils.put(props, "style", "2");
        if (this.momentInfo != null && this.momentInfo.tVideoInfo != null) {
            MapUtils.put(props, "vid", String.valueOf(this.momentInfo.tVideoInfo.lVid));
            // payment_type is added only when the moment carries a non-empty payment package id.
            if (this.momentInfo.tVideoInfo.mMiscData != null && !FP.empty(MapUtils.get(this.momentInfo.tVideoInfo.mMiscData, "payment_package_id", ""))) {
                MapUtils.put(props, "payment_type", MapUtils.get(this.momentInfo.tVideoInfo.mMiscData, "payment_package_id", ""));
            }
        }
        ServiceCenter2.getService(IReportModule.class)
                .eventWithProps("show/unlock_paylive", props);
    }

    public final void applyLimitTitle() {
        // Without limit info or a non-empty title, the title view keeps whatever text it already
        // had.
        if (this.limitInfo == null || TextUtils.isEmpty(this.limitInfo.sLimitTitle)) {
            return;
        }
        String showText = this.limitInfo.sLimitTitle;
        SpannableString text = new SpannableString(showText);
        if (this.limitInfo.mpExtend != null) {
            String highlight_text = MapUtils.get(this.limitInfo.mpExtend, "highlight_text", "");
            // Only the first occurrence is colored: title "Unlock VIP now" with highlight "VIP"
            // gets the span on characters 7 to 10.
            if (!TextUtils.isEmpty(highlight_text) && showText.contains(highlight_text)) {
                int start = showText.indexOf(highlight_text);
                text.setSpan(new ForegroundColorSpan(BaseApp.gContext.getResources().getColor(R.color.color_ff9f0a)), start, start + highlight_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        limitTitleText.setText(text);

    }

    public void reportUnlockClick() {
        // No click is reported until a limit response has arrived.
        if (this.limitInfo == null) {
            return;
        }
        Map<String, String> props = new HashMap<>();
        MapUtils.put(props, "scene", "5");
        // Same status and payment fields as the show event in showLimit, so the show and click
        // events can be matched.
        MapUtils.put(props, "status", (limitInfo != null && !FP.empty(limitInfo.mpExtend) && ParseUtil2.parseInt(MapUtils.get(limitInfo.mpExtend, "is_renewal", "0"), 0) == 1) ? "2" : "1");
        MapUtils.put(props, "style", "2");
        if (this.momentInfo != null && this.momentInfo.tVideoInfo != null) {
            MapUtils.put(props, "vid", String.valueOf(this.momentInfo.tVideoInfo.lVid));
            if (this.momentInfo.tVideoInfo.mMiscData != null && !FP.empty(MapUtils.get(this.momentInfo.tVideoInfo.mMiscData, "payment_package_id", ""))) {
                MapUtils.put(props, "payment_type", MapUtils.get(this.momentInfo.tVideoInfo.mMiscData, "payment_package_id", ""));
            }
        }
        ServiceCenter2.getService(IReportModule.class)
                .eventWithProps("click/unlock_paylive", props);
    }
}
