/*
 * Drives the landscape bottom control bar of a video player. It routes clicks on the resolution,
 * speed, barrage input, barrage settings and fullscreen controls, and keeps the labels and
 * seek-bar tick marks in step with a video ticket fetched from IHYVideoDataModule. onViewCreated
 * finds the views and fetches the ticket. register binds the ticket's speed, player URL and
 * highlight data plus the barrage-shown config, and unRegister releases the same bindings. Panels
 * open through the parent node when it is a RichAdjustableNode. Play/pause, resolution and speed
 * changes are refused while the current video is being cast to a TV.
 */
package com.duowan.kiwi.videocontroller;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.duowan.HUYA.VideoRealTimeHighlightDot;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.hyvideoview.simple.ResolutionStrategy;
import com.duowan.kiwi.node.BottomLeafNode;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.tvscreen.api.ITVPlayingModule;
import com.duowan.kiwi.videocontroller.barrage.BarrageInputWindow;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.duowan.kiwi.videocontroller.data.IHyScreencastVideoInfoModule;
import com.duowan.kiwi.videocontroller.ui.BarrageShiftView;
import com.duowan.kiwi.videocontroller.ui.TickSeekBar;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.BarrageConfig;
import app.core.BindingHelper;
import app.core.LandscapeChecker;
import app.core.MathUtils2;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ShareVideoHelper;
import app.core.VodDefinitionInfo;

public class LandscapeBottomBarNode extends BottomLeafNode {

    public static final String TAG = LandscapeBottomBarNode.class.getSimpleName();

    public ImageButton barrageInputButton;
    public TextView barrageEntryText;
    public TextView resolutionText;
    public TextView speedText;
    public View barrageSettingView;
    public BarrageShiftView barrageShiftView;
    /**
     * Title passed into ReportInfoData when the barrage input window is shown.
     */
    public final String fullScreenTitle = String.format("%s/%s", "视频播放器", "全屏");
    public BarrageInputWindow barrageInputWindow;

    /**
     * Stays null until getVideoTicket runs; while null, the bindings, the casting check and the
     * barrage input window all do nothing.
     */
    public IHYVideoTicket videoTicket;

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        barrageSettingView = view.findViewById(R.id.barrage_set);
        barrageShiftView = (BarrageShiftView) view.findViewById(R.id.view_barrage_shift_view);
        barrageInputButton = (ImageButton) view.findViewById(R.id.barrage_input);
        barrageEntryText = (TextView) view.findViewById(R.id.enter_barrage_entry);
        resolutionText = (TextView) view.findViewById(R.id.pl_resolution_tv);
        speedText = (TextView) view.findViewById(R.id.pl_speed_tv);

        // Only the pause button's left padding changes; its top, right and bottom padding are kept
        // as they were.
        if (LandscapeChecker.getInstance().shouldAdjustPadding()) {
            mPlPauseIv.setPadding(LandscapeChecker.leftPadding, mPlPauseIv.getPaddingTop(), mPlPauseIv.getPaddingRight(), mPlPauseIv.getPaddingBottom());
        }
        resolutionText.setOnClickListener(this);
        barrageEntryText.setOnClickListener(this);
        barrageInputButton.setOnClickListener(this);
        barrageSettingView.setOnClickListener(this);
        // speedText is null-checked here and in the speed binder, unlike the other views found
        // above.
        if (speedText != null) {
            speedText.setOnClickListener(this);
        }
        // Each barrage state change is reported as the same action, told apart by the strings
        // "off", "on" and "less".
        barrageShiftView.setOnBarrageStateChangeListener(new BarrageShiftView.OnBarrageStateChangeListener() {
            @Override
            public void onBarrageOff() {
                if (mIPlayControllerAction != null) {
                    mIPlayControllerAction.onAction(IPlayControllerAction.Action.ACTION_CLICK_LAND_BOTTOM_BARRAGE, "off");
                }
            }

            @Override
            public void onBarrageOn() {
                if (mIPlayControllerAction != null) {
                    mIPlayControllerAction.onAction(IPlayControllerAction.Action.ACTION_CLICK_LAND_BOTTOM_BARRAGE, "on");
                }
            }

            @Override
            public void onBarrageLess() {
                if (mIPlayControllerAction != null) {
                    mIPlayControllerAction.onAction(IPlayControllerAction.Action.ACTION_CLICK_LAND_BOTTOM_BARRAGE, "less");
                }
            }
        });
        // Brings the shift view in line with the current barrage state before any callback or
        // config binding fires.
        barrageShiftView.fixViewStatus();
        // Fetched here so that bindVideoTicket, which skips a null ticket, has something to bind
        // to.
        getVideoTicket();
    }

    @Override
    public void register() {
        super.register();
        // After the ticket bindings, any change of BarrageConfig.barrageShown re-syncs the shift
        // view, which may be null before its view exists.
        bindVideoTicket();
        BindingHelper.bindingView(this, BarrageConfig.barrageShown, new ViewBinder<LandscapeBottomBarNode, Boolean>() {
            @Override
            public boolean bindView(LandscapeBottomBarNode controller, Boolean show) {
                if (barrageShiftView != null) {
                    barrageShiftView.fixViewStatus();
                }
                return false;
            }
        });
    }

    /**
     * Ticks are set only when the dynamic config "land_show_tick_seek" is on (it defaults to true)
     * and the seek bar is a TickSeekBar. A null or empty list still calls setTicks with an empty
     * list, which replaces any earlier ticks.
     */
    public void setSeekBarTick(List<VideoRealTimeHighlightDot> list) {
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("land_show_tick_seek", true)){
            if (mPLSeekBar instanceof TickSeekBar) {
                TickSeekBar seekBar = (TickSeekBar) mPLSeekBar;
                ArrayList<TickSeekBar.TickData> dotList = new ArrayList<>();
                if (!FP.empty(list)) {
                    for (VideoRealTimeHighlightDot dot : list) {
                        // Each highlight dot's iOffset becomes a 0–100 style progress through
                        // convertPositionToProgress, so ticks depend on the duration known at this
                        // moment.
                        ListUtils.add(dotList, new TickSeekBar.TickData(convertPositionToProgress(dot.iOffset), R.color.skin_light_green_color));
                    }
                }
                seekBar.setTicks(dotList);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_controller_bottom_bar;
    }

    @Override
    public boolean togglePlayOrPause() {
        // While this video is being cast, a toast is shown and false is returned without toggling
        // the local player.
        if (isCurrentVideoTVPlaying()) {
            ToastUtil.i("投屏中，请先关闭投屏");
            return false;
        }
        return super.togglePlayOrPause();
    }

    @Override
    public void tryShowPreviewView(int percent) {
        long duration = getDuration();
        long mTargetPosition = 0;
        // With zero duration the preview target stays 0. For example, percent 50 with duration
        // 200000 gives a target of 100000.
        if (duration != 0) {
            mTargetPosition = (int) ((float) percent / 100.0f * duration);
        }

        if (mSeekTipNode != null) {
            mSeekTipNode.tryShowPreviewView(mTargetPosition);
        }
    }


    /**
     * All three bindings are keyed on this node, so unbindVideoTicket can release them by passing
     * this.
     */
    public void bindVideoTicket() {
        if (videoTicket != null) {
            videoTicket.bindingTrickPlaySpeed(this, new ViewBinder<LandscapeBottomBarNode, Double>() {
                @Override
                public boolean bindView(LandscapeBottomBarNode section, Double speed) {
                    if (speedText != null) {
                        speedText.setText(ShareVideoHelper.formatSpeed(speed));
                    }
                    return false;
                }
            });
            videoTicket.bindingPlayerUrl(this, new ViewBinder<LandscapeBottomBarNode, VodDefinitionInfo>() {
                @Override
                public boolean bindView(LandscapeBottomBarNode section, VodDefinitionInfo vodDefinitionInfo) {
                    if (vodDefinitionInfo != null) {
                        // When the user chose automatic resolution, the auto label is shown
                        // instead of the stream's rate name; a null definition leaves the text
                        // unchanged.
                        if (ResolutionStrategy.isUserAutoSelected()) {
                            resolutionText.setText(R.string.item_adjust_resolution_auto);
                        } else {
                            resolutionText.setText(vodDefinitionInfo.getRateName());
                        }
                    }
                    return false;
                }
            });

            videoTicket.bindingRealTimeHighlight(this, new ViewBinder<LandscapeBottomBarNode, List<VideoRealTimeHighlightDot>>() {
                @Override
                public boolean bindView(LandscapeBottomBarNode section, List<VideoRealTimeHighlightDot> dots) {
                    // Each new highlight list redraws the seek-bar ticks.
                    setSeekBarTick(dots);
                    return false;
                }
            });
        }
    }

    @Override
    public void unRegister() {
        super.unRegister();
        // Undoes exactly what register bound: the ticket bindings and the barrage-shown config.
        unbindVideoTicket();
        BindingHelper.unbinding(this, BarrageConfig.barrageShown);
    }

    /**
     * Returns a rounded percent of getDuration(). The position is scaled by 1000 and negatives are
     * clamped to 0. For example, position 30 with duration 120000 gives 30000 / 120000 = 0.25, so
     * 25. A non-positive duration logs an error and returns 0.
     */
    public int convertPositionToProgress(int position) {
        int p = 0;
        if (getDuration() <= 0) {
            KLog.error(TAG, "getLocationByPosition duration iz zero");
            return 0;
        }
        long absolutePosition = position * 1000;
        absolutePosition = Math.max(absolutePosition, 0);
        float percent = 0;
        if (getDuration() != 0 && absolutePosition != 0) {
            // MathUtils2.max guards the divisor even though the duration was already checked
            // above.
            percent = (float) absolutePosition * 1.0f / MathUtils2.max(getDuration(), 1);
        }
        p = Math.round(percent * 100);
        return p;
    }

    public ReportInfoData buildReportInfo() {
        // A null ticket still builds a report, passing null as the video info.
        return ReportInfoData.buildFromVideoItem(videoTicket == null ? null : videoTicket.getHyVideoInfo(), fullScreenTitle);
    }

    public void showBarrageInput(boolean isSwitch, boolean isShowBarrageToggle) {
        showBarrageInputWindow(isSwitch, isShowBarrageToggle, "");
    }

    /**
     * Steps run in order: a player must exist; the ticket must carry video info; the parent's
     * controls are hidden; the login alert must pass; then the window is shown. If the login alert
     * fails, the controls stay hidden and nothing opens.
     */
    public void showBarrageInputWindow(boolean isSwitch, boolean isShowBarrageToggle, String text) {
        if (mIVideoPlayer == null) {
            KLog.error(TAG, "showBarrageInputWindow videoPlayer is null");
            return;
        }
        if (videoTicket != null && videoTicket.getHyVideoInfo() != null) {
            if (getParentNode() instanceof RichAdjustableNode) {
                ((RichAdjustableNode) getParentNode()).changeToHideState();
            }
            if (!ServiceCenter2.getService(ISPringBoardHelper.class).loginAlert((Activity) getContext(), R.string.barrage_login_tips)) {
                return;
            }
            // The window is created once and reused, so the isShowBarrageToggle value and video
            // info from the first call are fixed in its constructor. Later calls pass the current
            // video info only to showPop.
            if (barrageInputWindow == null) {
                barrageInputWindow = new BarrageInputWindow(getContext(), mIVideoPlayer, videoTicket.getHyVideoInfo(), isShowBarrageToggle);
            }
            // Report info is rebuilt on every show so it follows the current ticket's video.
            barrageInputWindow.setMomentReportInfo(buildReportInfo());
            // barrageEntryText is passed as the view the popup is shown against, and text
            // pre-fills the input (empty from showBarrageInput).
            barrageInputWindow.showPop(mIVideoPlayer, videoTicket.getHyVideoInfo(), barrageEntryText, isSwitch, true, text);
        } else {
            KLog.error(TAG, "VideoInfo is null");
        }
    }

    public void onBarrageSettingClick() {
        if (getParentNode() instanceof RichAdjustableNode) {
            ((RichAdjustableNode) getParentNode()).showBarrageSettingPanel(true);
        }
    }

    public void onResolutionClick() {
        // While casting, a toast is shown and neither the panel nor the click action fires.
        if (isCurrentVideoTVPlaying()) {
            ToastUtil.i("投屏中暂不支持切换清晰度");
            return;
        }
        if (getParentNode() instanceof RichAdjustableNode) {
            ((RichAdjustableNode) getParentNode()).showResolutionPanel(true);
        }
        if (mIPlayControllerAction != null) {
            mIPlayControllerAction.onAction(IPlayControllerAction.Action.ACTION_CLICK_HORIZONTAL_DEFINITION, null);
        }
    }

    public void onSpeedClick() {
        // Same casting guard as resolution: the toast returns before the speed panel or the action
        // runs.
        if (isCurrentVideoTVPlaying()) {
            ToastUtil.i("投屏中暂不支持切换倍速");
            return;
        }
    	if (getParentNode() instanceof RichAdjustableNode) {
            ((RichAdjustableNode) getParentNode()).showTrickSpeedPanel(true);
        }
        if (mIPlayControllerAction != null) {
            mIPlayControllerAction.onAction(IPlayControllerAction.Action.ACTION_CLICK_HORIZONTAL_SPEED, null);
        }
    }

    @Override
    public void onClick(View v) {
        // The barrage input button opens the window with isSwitch true, the entry text with
        // isSwitch false. Any id not matched here, including the pause button, falls through to
        // the superclass.
        int i = v.getId();
        if (i == R.id.pl_resolution_tv) {
            onResolutionClick();
        } else if (i == R.id.pl_speed_tv) {
            onSpeedClick();
        } else if (i == R.id.barrage_set) {
            onBarrageSettingClick();
        } else if (i == R.id.barrage_input) {
            showBarrageInput(true, true);
        } else if (i == R.id.enter_barrage_entry) {
            showBarrageInput(false, true);
        } else if (i == R.id.fullscreen_iv) {
            ShareVideoHelper.toggleFullScreenWithAction(getContext(), mIPlayControllerAction);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dismisses a window left open so it does not outlive the detached node.
        if (barrageInputWindow != null) {
            barrageInputWindow.dismiss();
        }
    }

    public void unbindVideoTicket() {
        if (videoTicket != null) {
            videoTicket.unbindingTrickPlaySpeed(this);
            videoTicket.unbindingPlayerUrl(this);
            videoTicket.unbindingRealTimeHighlight(this);
        }
    }

    public void getVideoTicket() {
        videoTicket = ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(getContext());
    }

    /**
     * True only when a TV cast is active and its video id equals this ticket's id; a null ticket
     * always gives false.
     */
    public boolean isCurrentVideoTVPlaying() {
        if (videoTicket == null) {
            return false;
        }

        long videoId = videoTicket.getVideoId();
        return ServiceCenter2.getService(ITVPlayingModule.class).isTVVideoPlaying() && ServiceCenter2.getService(IHyScreencastVideoInfoModule.class).getCurrentTVPlayingVideoId() == videoId;
    }
}
