/*
 * Drives the bottom playback-settings panel: a resolution picker, a frame-style toggle,
 * background-play and trick-play speed controls, and a scheduled-timeout view. initView binds the
 * views and reads the current video ticket, and the ticket decides whether the resolution list
 * appears. Choosing a resolution rebuilds the player source at the current position, stores the
 * new URL on the ticket and refreshes the adapter. The frame toggle persists a display style
 * through MediaPlayerConfig, broadcasts it as an event and redraws itself from the stored value.
 * The view tag carries the style between initDisplayShowStyle and the click handler.
 */
package com.duowan.kiwi.videocontroller.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.VideoDefinition;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.hyvideoview.simple.ResolutionStrategy;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingComponent;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingUI;
import com.duowan.kiwi.ui.widget.BrightnessVolume;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.duowan.kiwi.videocontroller.panel.ResolutionPanelAdapter;
import com.duowan.kiwi.videocontroller.panel.SettingPanelNode;
import com.duowan.kiwi.videocontroller.ui.BackgroundPlayAudioSwitch;
import com.duowan.kiwi.videocontroller.ui.TrickPlaySpeedSettingView;
import com.duowan.kiwi.videoplayer.event.IVideoEvent;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;
import com.duowan.kiwi.videoplayer.util.MediaPlayerConfig;

import java.util.HashMap;

import app.core.DensityUtil2;
import app.core.MapUtils;
import app.core.MathUtils2;
import app.core.ScreenUtil3;
import app.core.ServiceCenter2;
import app.core.VideoPanelManager;
import app.core.VodDefinitionInfo;

public class SettingBottomDialog extends SettingPanelNode {

    /**
     * These are the display styles the frame toggle alternates between. Any stored value other
     * than the auto value is drawn with the non-auto look and flips back to auto on click.
     */
    public static final int KDisplayWindowShowStyleAuto = 0;
    public static final int KDisplayWindowShowStyleFull = 2;
    public static final String TAG = SettingBottomDialog.class.getSimpleName();

    public LinearLayout mResolutionContainer;
    public ResolutionPanelAdapter mAdapter;
    /**
     * The last URL this panel applied or synced. show() compares it by reference against the
     * ticket's URL.
     */
    public VodDefinitionInfo mNewUrl;
    public TextView mTvFrameToggle;


    public RecyclerView mRvResolution;
    public LinearLayout mTimedOutLayout;
    @Override
    public int getLayoutId() {
        return R.layout.dialog_setting_bottom;
    }

    /**
     * The resolution key is stored and the controller action fired before any guard, so both
     * happen even when the choice is never applied to the player. The later steps run only when
     * the ticket, its URL and the player all exist and the choice actually changed.
     */
    private ResolutionPanelAdapter.ResolutionChangeListener mResolutionChangeListener = (changed, rate, auto) -> {
        ResolutionStrategy.updateResolutionKey(rate, auto);
        if (mIPlayControllerAction != null) {
            mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_CLICK_SELECT_DEFINITION, null);
        }
        if (mHYVideoTicket == null) {
            KLog.error(TAG, "onRateChoice videoTicket is null");
            return;
        }

        if (mHYVideoTicket.getPlayerUrl() == null) {
            KLog.error(TAG, "onRateChoice url is null");
            return;
        }

        if (mIVideoPlayer == null) {
            KLog.error(TAG, "onRateChoice mIVideoPlayer is null");
            return;
        }

        if (!changed) {
            KLog.error(TAG, "onRateChoice changed is false");
            return;
        }

        KLog.error(TAG, "onRateChoice changed is changed: " + changed + " rate.sDefinition: " + rate.sDefinition + " auto: " + auto);
        mNewUrl = new VodDefinitionInfo(mHYVideoTicket.getVideoDefinitions(), rate.sDefinition, mHYVideoTicket.getVideoId());

        // Playback resumes where it was, except after completion. For example, a playing video at
        // 45000 ms restarts the new source at 45000, while a completed one restarts at 0.
        long position = mIVideoPlayer.getCurrentPosition();
        mIVideoPlayer.setDataSourceAndPrepare(mNewUrl, (mIVideoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.COMPLETED ? 0 : position), auto);
        // Writing the same object to the ticket keeps show() from re-syncing the adapter on the
        // next open.
        mHYVideoTicket.setPlayerUrl(mNewUrl);
        mAdapter.updateCurrentUrl(mNewUrl);
        reportRateChoice(rate);
    };

    @Override
    public void initView(@NonNull View view) {
        // A tap on the root, outside the child controls, hides the panel.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // Read first, because the trick-play callback and the resolution section both depend on
        // it.
        mHYVideoTicket = getVideoTicket();
        mTvFrameToggle = view.findViewById(R.id.dialog_setting_bottom_frame_toggle);
        mTimedOutContainer = view.findViewById(R.id.setting_timedout_container);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The timeout view is added into the container at full width and wrapped height.
        ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingUI().addScheduleTimingView(null, mTimedOutContainer,
                params, IScheduleTimingUI.TimedOutType.DIALOG);
        mTimedOutLayout = view.findViewById(R.id.dialog_setting_bottom_time_out_layout);
        mRvResolution = view.findViewById(R.id.rv_bottom_setting_resolution);
        mResolutionContainer = view.findViewById(R.id.resolution_container);

        mFeedBackBtn = view.findViewById(R.id.feed_back_btn);
        mReport = view.findViewById(R.id.bottom_report);
        mBackgroundPlaySwitcher = view.findViewById(R.id.btn_background_play);
        mBackgroundPlaySwitcher.setCallback(new BackgroundPlayAudioSwitch.ICallBackForReport() {
            @Override
            public void onBackgroundPlayChanged(boolean isBackgroughPlay) {
                // In portrait the first ref segment is empty. The event value is 1 when background
                // play is turned on and 0 when it is turned off.
                RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef(DensityUtil2.isPortrait() ? "" : "全屏视频播放器", "播放设置按钮", "播放设置弹窗", "后台播放");
                ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/Setting/Backgroundplay", String.valueOf(isBackgroughPlay ? 1 : 0), refInfo);
            }
        });
        mTrickPlaySettingView = view.findViewById(R.id.dialog_trickplay_speed_setting);
        if (mTrickPlaySettingView != null) {
            mTrickPlaySettingView.setCallback(new TrickPlaySpeedSettingView.ITrickPlaySpeedChange() {
                @Override
                public void onSpeedChanged(double speed) {
                    // Speed is applied only when a player is attached, and the ticket copy is
                    // updated only in that case, so the ticket never records a speed the player
                    // did not get.
                    if (mIVideoPlayer != null) {
                        mIVideoPlayer.setTrickPlaySpeed(speed);
                        if (mHYVideoTicket != null) {
                            mHYVideoTicket.setTrickPlaySpeed(speed);
                        }
                    }
                }
            });
        }
        // Without a ticket there are no definitions to list, so the resolution section is hidden
        // and no adapter is created.
        if (mHYVideoTicket == null) {
            KLog.error(TAG, "initView mHYVideoTicket is null");
            mResolutionContainer.setVisibility(View.GONE);

        } else {
            mResolutionContainer.setVisibility(View.VISIBLE);
            updateResolutionContainer();
        }
        addEventListener();
    }

    @Override
    public IHYVideoTicket getVideoTicket() {
        // Looks up the ticket for this node's context, so the result depends on the context the
        // panel is attached to.
        return ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(getContext());
    }

    private void reportRateChoice(final VideoDefinition rate) {

        HashMap<String, String> reportMap = new HashMap<>();
        MapUtils.put(reportMap, "type", rate.sDefName);
        // The chosen definition's display name is sent as the type field.
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/play_choose_quality", RefManagerEx.getInstance().getViewRefWithFragmentExtra(mContainer), reportMap);
    }


    /**
     * Precondition: mHYVideoTicket is non-null. The definitions pass through
     * ResolutionStrategy.getUIDefinitions, are laid out horizontally and are given to the adapter
     * with the ticket's current URL.
     */
    private void updateResolutionContainer() {
        mRvResolution.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new ResolutionPanelAdapter(ResolutionStrategy.getUIDefinitions(mHYVideoTicket.getVideoDefinitions()), mHYVideoTicket.getPlayerUrl(), 2131495580, mResolutionChangeListener);
        mRvResolution.setAdapter(mAdapter);
    }

    @Override
    public void show() {
        super.show();
        // The comparison is by reference, so the adapter is refreshed whenever the ticket holds a
        // different URL object, such as one set elsewhere while the panel was closed.
        if (mHYVideoTicket != null && mNewUrl != mHYVideoTicket.getPlayerUrl()) {
            mNewUrl = mHYVideoTicket.getPlayerUrl();
            mAdapter.updateCurrentUrl(mNewUrl);
        }
    }

    /**
     * Empty, so no brightness seek setup runs for this panel.
     */
    @Override
    public void initBrightSeekInfo() {

    }

    @Override
    public boolean isNeedShowFullScreenContainer() {
        // The toggle is wanted only when the video's aspect ratio differs from the screen's. A
        // missing player or a zero dimension means it is not shown.
        if (mIVideoPlayer == null) {
            KLog.error(TAG, "isNeedShowFullScreenContainer IVideoPlayer is null");
            return false;
        }
        int height = mIVideoPlayer.getVideoHeight();
        int width = mIVideoPlayer.getVideoWidth();
        KLog.info(TAG, "isNeedShowFullScreenContainer height =%d,width = %d", height, width);
        if (height == 0 || width == 0) {
            return false;
        }
        // Both ratios are width over height and are compared with exact float equality. With a
        // 1080x1920 screen, a 720x1280 video gives 0.5625 for both and the toggle is hidden, while
        // a 1920x1080 video gives about 1.78 and the toggle is shown. getContext() must be an
        // Activity because of the cast.
        float deviceScale = 1.0f * ScreenUtil3.getScreenWidth((Activity) getContext()) / MathUtils2.safeDivisor(ScreenUtil3.getScreenHeight((Activity) getContext()), 1);
        float scale = 1.0f * width / MathUtils2.safeDivisor(height, 1);
        KLog.info(TAG, "isNeedShowFullScreenContainer windowScale =" + deviceScale + "  scale =" + scale);
        if (scale != deviceScale) {
            return true;
        }
        return false;
    }


    public void setTimeOutEnabled(boolean enabled) {
        // Requires initView to have run, because mTimedOutLayout is bound there.
        mTimedOutLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addDisplayShowListener() {
        mTvFrameToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Vertical/Setting/FullScreenSwitch");
                // initDisplayShowStyle writes this tag. Until then it is not an Integer, so the
                // click only sends the report event.
                Object windowStyleTag = mTvFrameToggle.getTag();
                if (!(windowStyleTag instanceof Integer)) {
                    return;
                }
                int windowStyle = (int) windowStyleTag;
                // For example, tag 0 stores and broadcasts 2, and tag 2 stores and broadcasts 0.
                int windowModeChangePostion = windowStyle == KDisplayWindowShowStyleAuto ?
                        KDisplayWindowShowStyleFull : KDisplayWindowShowStyleAuto;
                MediaPlayerConfig.setWindowDisplayStyle(windowModeChangePostion);
                ArkUtils.send(new IVideoEvent.VideoModeChangeEvent(windowModeChangePostion));
                // Redraws from the stored value so the label, icon and tag match the new style.
                initDisplayShowStyle();
            }
        });
    }

    @Override
    public void showFullScreenContainerIfNeed() {
        if (isNeedShowFullScreenContainer()) {
            // The style is drawn before the toggle becomes visible, so its tag is set before it
            // can be clicked.
            initDisplayShowStyle();
            mTvFrameToggle.setVisibility(View.VISIBLE);
        } else {
            mTvFrameToggle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSlidBrightness(BrightnessVolume.BrightnessChangeEvent event) {
    }

    @Override
    public void showReportPanel() {
        // Only a VideoPanelManager parent can open the report panel; with any other parent, this
        // does nothing.
        if (getParentNode() instanceof VideoPanelManager) {
            ((VideoPanelManager) getParentNode()).showBottomReportPanel(true);
        }
    }

    @Override
    public void initDisplayShowStyle() {
        int windowStyle = MediaPlayerConfig.getWindowDisplayStyle();
        // Auto mode gets one icon and label and every other value gets the other pair. The style
        // is then kept in the tag for the click handler.
        if (windowStyle == KDisplayWindowShowStyleAuto) {
            mTvFrameToggle.setCompoundDrawablesWithIntrinsicBounds(0, 2131237705, 0, 0);
            mTvFrameToggle.setText(R.string.dialog_setting_bottom_frame_toggle_text_full);
        } else {
            mTvFrameToggle.setCompoundDrawablesWithIntrinsicBounds(0, 2131237708, 0, 0);
            mTvFrameToggle.setText(R.string.dialog_setting_bottom_frame_toggle_text);
        }
        mTvFrameToggle.setTag(windowStyle);
    }

    @Override
    public void addBrightSeekListener() {

    }
}
