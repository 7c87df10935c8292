/*
 * Shows the video settings panel and wires its controls. init looks up the toggle, timer,
 * feedback, report, background-play and speed views; the timer and background-play callbacks send
 * report events, and speed changes go to the current player. The frame toggle switches the saved
 * window display style between auto (0) and full (2): a click saves the new style in
 * MediaPlayerConfig, sends a VideoModeChangeEvent, then redraws the button from that saved value.
 * showFullScreenContainerIfNeed shows the toggle only when the video's aspect ratio differs from
 * the activity's. The brightness hooks do nothing.
 */
package com.duowan.kiwi.videoview.video.layout;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.ui.widget.BrightnessVolume;
import com.duowan.kiwi.videoplayer.event.IVideoEvent;
import com.duowan.kiwi.videoplayer.util.MediaPlayerConfig;
import com.duowan.kiwi.videoview.video.view.BackgroundPlayAudioSwitch;
import com.duowan.kiwi.videoview.video.view.TimeOutSettingView;
import com.duowan.kiwi.videoview.video.view.TrickPlaySpeedSettingView;

import app.core.MathUtils2;
import app.core.ServiceCenter2;
import app.core.ScreenUtil3;

public class PigmentsVideoInteractSettingView extends VideoInteractSettingView {

    public static final String TAG = "PigmentsVideoInteractSettingView";
    /**
     * Style values read from and written to MediaPlayerConfig. A click only ever writes one of
     * these two.
     */
    public static final int KDisplayWindowShowStyleAuto = 0;
    public static final int KDisplayWindowShowStyleFull = 2;

    /**
     * Its tag holds the style shown now as an Integer. initDisplayStyleButtons sets the tag and
     * the click handler reads it.
     */
    public TextView mTvFrameToggle;

    public PigmentsVideoInteractSettingView(Context context) {
        super(context);
    }

    public PigmentsVideoInteractSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PigmentsVideoInteractSettingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addEventListener() {
        super.addEventListener();
    }

    @Override
    public void init() {
        // super.init is not called, so only the views looked up here are wired.
        initBarrageModel();
        mTvFrameToggle = (TextView) findViewById(R.id.tv_frame_toggle);
        mTimedOut = (TimeOutSettingView) findViewById(R.id.timed_out);

        mFeedBackBtn = (TextView) findViewById(R.id.tv_feedback);
        mReport = (TextView) findViewById(R.id.report_video);
        mBackgroundPlaySwitcher = (BackgroundPlayAudioSwitch) findViewById(R.id.background_play_switcher);

        // Reports 1 when background play is turned on and 0 when it is turned off.
        mBackgroundPlaySwitcher.setCallback(new BackgroundPlayAudioSwitch.ICallBackForReport() {
            @Override
            public void onBackgroundPlayChanged(boolean checked) {
                ServiceCenter2.getService(IReportModule.class)
                        .event("Click/VideoPage/Vertical/Setting/Backgroundplay", String.valueOf(checked ? 1 : 0));
            }
        });

        // Reports 1 when the timer is turned on and 0 when it is turned off.
        mTimedOut.setCallback(new TimeOutSettingView.ICallBackForReport() {
            @Override
            public void onStatusChanged(boolean checked) {
                ServiceCenter2.getService(IReportModule.class)
                        .event("Click/VideoPage/Vertical/Setting/Timer", String.valueOf(checked ? 1 : 0));
            }
        });

        mTrickPlaySettingView = findViewById(R.id.layout_trick_play_speed_setting_view);
        mTrickPlaySettingView.setCallback(new TrickPlaySpeedSettingView.ITrickPlaySpeedChange() {
            @Override
            public void onSpeedChanged(double speed) {
                // A speed change made while no controller or player is attached is dropped and not
                // kept for later.
                if (mPlayActionCreator == null || mPlayActionCreator.getPlayer() == null) {
                    return;
                }
                mPlayActionCreator.getPlayer().setTrickPlaySpeed(speed);
            }
        });

    }

    @Override
    public void initDisplayStyleListener() {
        mTvFrameToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCenter2.getService(IReportModule.class)
                        .event("Click/VideoPage/Vertical/Setting/FullScreenSwitch");
                // The tag is an Integer only after initDisplayStyleButtons has run. Before that a
                // click just sends the report.
                Object tag = mTvFrameToggle.getTag();
                if (tag instanceof Integer) {
                    int displayStyle;
                    // A tag of 0 becomes 2. Any other tag, 2 or an unexpected stored value such as
                    // 1, becomes 0.
                    if ((Integer) tag == KDisplayWindowShowStyleAuto) {
                        displayStyle = KDisplayWindowShowStyleFull;
                    } else {
                        displayStyle = KDisplayWindowShowStyleAuto;
                    }

                    // The order matters: the style is saved first, because initDisplayStyleButtons
                    // reads it back from MediaPlayerConfig to choose the icon, text and new tag.
                    MediaPlayerConfig.setWindowDisplayStyle(displayStyle);
                    ArkUtils.send(new IVideoEvent.VideoModeChangeEvent(displayStyle));

                    initDisplayStyleButtons();
                }

            }
        });
    }

    @Override
    public void initDisplayStyleButtons() {
        // Only 0 gets the full-screen label. Every other stored value shows the exit-full-screen
        // label, and the raw value is kept as the tag.
        int setting = MediaPlayerConfig.getWindowDisplayStyle();
        if (setting == KDisplayWindowShowStyleAuto) {
            mTvFrameToggle.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_video_fit_screen_landscape_shrink, 0, 0);
            mTvFrameToggle.setText(R.string.str_video_vertical_tools_full_screen);
        }else {
            mTvFrameToggle.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_video_fit_screen_landscape_expand, 0, 0);
            mTvFrameToggle.setText(R.string.str_video_actionbar_unfullscreen);
        }

        mTvFrameToggle.setTag(setting);
    }

    @Override
    public boolean isNeedShowFullScreenContainer() {
        if (mPlayActionCreator == null || null == mPlayActionCreator.getPlayer()) {
            return false;
        }
        int height = mPlayActionCreator.getPlayer().getVideoHeight();
        int width = mPlayActionCreator.getPlayer().getVideoWidth();
        KLog.info(TAG, "isNeedShowFullScreenContainer height =%d,width = %d", height, width);
        // A width or height of 0 returns false, which keeps the toggle hidden.
        if (height == 0 || width == 0) {
            return false;
        }

        // Example: a 1080x1920 activity gives 0.5625. A 1920x1080 video gives about 1.78, so the
        // method returns true. A 1080x1920 video gives 0.5625, so it returns false.
        float windowScale = 1.0f * ScreenUtil3.getActivityWidth((Activity) getContext())
                / MathUtils2.safeDivisor(ScreenUtil3.getActivityHeight((Activity) getContext()), 1);
        float scale = width * 1.0f / MathUtils2.safeDivisor(height, 1);
        KLog.info(TAG, "isNeedShowFullScreenContainer windowScale =" + windowScale + "  scale =" + scale);
        // The two floats must match exactly to count as the same ratio.
        if (scale == windowScale) {
            return false; // 视频的宽高比和手机屏幕宽高比一致
        }
        return true;
    }

    @Override
    public void showFullScreenContainerIfNeed() {
        // The button is refreshed before it is shown, so its tag and label match the saved style.
        if (isNeedShowFullScreenContainer()) {
            initDisplayStyleButtons();
            mTvFrameToggle.setVisibility(VISIBLE);
        } else {
            mTvFrameToggle.setVisibility(GONE);
        }
    }

    @Override
    public void initBrightnessListener() {

    }

    @Override
    public void syncBrightness() {

    }

    @Override
    public void onSlidBrightness(BrightnessVolume.BrightnessChangeEvent event) {
    }
}
