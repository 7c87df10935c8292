/*
 * Implements the landscape bottom control bar of a video player on top of the portrait bar,
 * reusing the parent's fields such as mPlayStateStore, mPlayActionCreator and mfitsSystemToggle.
 * init binds the widgets, addEventListener routes their clicks through onClick to the barrage
 * input popup, the quality, speed and barrage setting panels, and the shift view's on/off/less
 * callbacks to report events. The show and hide transitions slide the bar by its own measured
 * height. onCreate and onDestroy pair a binding on the global barrage state that re-syncs the
 * shift view on each change. The speed label is refreshed from the store on visibility changes and
 * from playback ticks.
 */
package com.duowan.kiwi.videoview.video.layout;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.videoview.barrage.IVideoBarrageModel;
import com.duowan.kiwi.videoview.video.VideoEditLayoutPopWindow;
import com.duowan.kiwi.videoview.video.contract.IVideoViewControllerConfig;
import com.duowan.kiwi.videoview.video.helper.PlayerStateStore;
import com.duowan.kiwi.videoview.video.view.BarrageShiftView;
import com.google.gson.JsonObject;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;

import app.core.BarrageConfig;
import app.core.BindingHelper;
import app.core.LandscapeChecker;
import app.core.MapUtils;
import app.core.PlayerController;
import app.core.ServiceCenter2;

public class LandscapeBottomMenuVideoView extends PortraitBottomMenuVideoView {
    /**
     * JSON key used by toLabelJson; the three values below are the labels for the barrage modes.
     */
    public static final String BARRAGE_SWITCH_REPORT_KEY = "label";
    public static final String BARRAGE_SWITCH_REPORT_OPEN = "open";
    public static final String BARRAGE_SWITCH_REPORT_CLOSE = "close";
    public static final String BARRAGE_SWITCH_REPORT_HALF = "less";
    public ImageButton mLSmileButton;
    public TextView mLSTvContainer;
    public TextView mRateTV;
    public TextView mTvTrick;
    /**
     * Last speed written to mTvTrick by updateSpeedTick; starting at 1 means a first tick at
     * normal speed does not rewrite the text.
     */
    public double mCurrentSpeed = 1d;
    /**
     * Created on the first barrage input click and reused for later clicks.
     */
    public VideoEditLayoutPopWindow mVideoEditPopWindow;
    public BarrageShiftView mPLBarrageView;

    public LandscapeBottomMenuVideoView(Context context) {
        super(context);
    }

    public LandscapeBottomMenuVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandscapeBottomMenuVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        // The layout must provide these views: mTvTrick is null-checked in later code, but the
        // others are used directly.
        mIvBarrageSetting = findViewById(R.id.iv_barrage_setting);
        mPlPauseIv = findViewById(R.id.pl_iv_pause);
        mPLSeekBar = findViewById(R.id.pl_seek_bar);
        mPLBarrageView = findViewById(R.id.default_barrage_view);
        mPLCurTv = findViewById(R.id.pl_cur_tv);
        mPLTotalTime = findViewById(R.id.pl_total_time);
        mLSmileButton = findViewById(R.id.video_view_city_ls_input);
        mLSTvContainer = findViewById(R.id.video_view_city_ls_input_container);
        mRateTV = findViewById(R.id.rateTV);
        mTvTrick = findViewById(R.id.rateTrickTV);
        // 调整播放暂停图标的左侧内边距
        if (LandscapeChecker.getInstance().isEnabled()) {
            // Only the left padding of the pause icon changes, and only while the checker is
            // enabled.
            applyPlayPauseIconPadding();
        }
    }

    @Override
    public String getBarrageSwitchReportConst() {
        return "usr/click/barrageSwitch/horizontalvideopage";
    }

    @Override
    public void notifyViewConfigChange(IVideoViewControllerConfig.ViewConfig state) {

    }

    @Override
    public void initializeViewState(IVideoViewControllerConfig.ViewConfig controllerConfig) {
        if (controllerConfig != null) {
            // A null config leaves the barrage view's visibility as it is.
            mPLBarrageView.setVisibility(controllerConfig.isBarrageVisible() ? VISIBLE : GONE);
        }
    }

    @Override
    public void visibleStateChangeStart() {

    }

    @Override
    public void visibleStateChangeUpdate(float progress) {
        // Slides the bar down by a fraction of its height, e.g. a 120px bar at progress 0.5 moves
        // 60px; progress 0 keeps it in place.
        setTranslationY(progress * getMeasuredHeight());
    }

    @Override
    public void visibleStateChangeEnd() {
        // This transition ends with the bar invisible, which also runs the setVisibility override
        // below and refreshes the speed label.
        setVisibility(INVISIBLE);
    }

    @Override
    public void hideStateChangeStart() {
        // The bar is made visible before its slide starts so the movement can be seen; it stays
        // visible when the transition ends.
        setVisibility(VISIBLE);
    }

    @Override
    public void hideStateChangeUpdate(float progress) {
        setTranslationY(progress * getMeasuredHeight());
    }

    @Override
    public void hideStateChangeEnd() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On every change of the global barrage state, the shift view re-reads its status so its
        // icon matches the new mode.
        BindingHelper.bindingView(this, BarrageConfig.barrageState, new ViewBinder<PortraitBottomMenuVideoView, Boolean>() {
            @Override
            public boolean bindView(PortraitBottomMenuVideoView controlPlayView, Boolean isShowBarrage) {
                if (mPLBarrageView != null) {
                    mPLBarrageView.fixViewStatus();
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the binding added in onCreate so the global state keeps no listener on a
        // destroyed view.
        BindingHelper.unbinding(this, BarrageConfig.barrageState);
    }

    @Override
    public void addEventListener() {
        super.addEventListener();
        // super wires the portrait listeners first; the clicks below all go to this view's
        // onClick.
        mRateTV.setOnClickListener(this);
        mLSTvContainer.setOnClickListener(this);
        mLSmileButton.setOnClickListener(this);
        mIvBarrageSetting.setOnClickListener(this);
        if (mTvTrick != null) {
            mTvTrick.setOnClickListener(this);
        }
        // Each callback sends one fixed event when playing in immersive mode. Otherwise it sends
        // the page's switch event with a label JSON, plus a status event built from the current
        // barrage mode.
        mPLBarrageView.setOnBarrageStateChangeListener(new BarrageShiftView.OnBarrageStateChangeListener() {
            @Override
            public void onOff() {
                //report 关
                if (isFromImmerse()) {
                    //沉浸式
                    ServiceCenter2.getService(IReportModule.class).event("Click/FocusedVideo/VideoPlayer/Barrage-off");
                } else {
                    ServiceCenter2.getService(IReportModule.class).event(getBarrageSwitchReportConst(), toLabelJson(BARRAGE_SWITCH_REPORT_CLOSE));
                    //半屏播放器状态
                    reportBarrageStatus(getBarrageStatus(), "usr/click/icon/videobarrage");
                }
            }

            @Override
            public void onOn() {
                //report 开
                if (isFromImmerse()) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/FocusedVideo/VideoPlayer/Barrage-on");
                } else {
                    ServiceCenter2.getService(IReportModule.class).event(getBarrageSwitchReportConst(), toLabelJson(BARRAGE_SWITCH_REPORT_OPEN));
                    //半屏播放器状态
                    reportBarrageStatus(getBarrageStatus(), "usr/click/icon/videobarrage");
                }
            }

            @Override
            public void onHalf() {
                //report 半
                if (isFromImmerse()) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/FocusedVideo/VideoPlayer/Barrage-less");
                } else {
                    ServiceCenter2.getService(IReportModule.class).event(getBarrageSwitchReportConst(), toLabelJson(BARRAGE_SWITCH_REPORT_HALF));
                    //半屏播放器状态
                    reportBarrageStatus(getBarrageStatus(), "usr/click/icon/videobarrage");
                }
            }
        });
        // Brings the shift view in line with the current barrage mode once the listener is
        // attached.
        mPLBarrageView.fixViewStatus();
    }

    /**
     * Wraps a label into a one-field JSON object, e.g. "less" gives {"label":"less"}.
     */
    public final JsonObject toLabelJson(String label) {
        JsonObject js = new JsonObject();
        js.addProperty(BARRAGE_SWITCH_REPORT_KEY, label);
        return js;
    }

    @Override
    public void onClick(View v) {
        // super handles the shared ids first; ids that match none of the branches below do nothing
        // more here.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.video_view_city_ls_input) {
            // The smile button opens the popup on the emoji panel, and the text container opens it
            // on plain text input.
            showBarrageEditPop(true);
        } else if (i == R.id.video_view_city_ls_input_container) {
            showBarrageEditPop(false);
        } else if (i == R.id.iv_barrage_setting) {
            mfitsSystemToggle.showSettingLayoutAndHideSystemBar(true, true);
        } else if (i == R.id.rateTV) {
            videoReport(mPlayStateStore, "usr/click/sharpness/videoplayer");
            showRateLayout();
        } else if (i == R.id.rateTrickTV) {
            videoReport(mPlayStateStore, "usr/click/speed/videoplayer");
            showSpeedTrickLayout();
        }
    }


    public final void showRateLayout() {
        // The event name depends on isVertical; either way the rate panel opens only if the toggle
        // is set.
        if (isVertical()) {
            ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Vertical/Definition");
        } else {
            ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/Definition");
        }
        if (mfitsSystemToggle != null) {
            mfitsSystemToggle.showRateLayoutAndHideSystemBar(true);
        }
    }

    public final void showBarrageEditPop(boolean isJumpToEmoji) {
        // The event is sent before the login and video checks, so it is counted even when the
        // popup never opens.
        ServiceCenter2.getService(IReportModule.class).event("Click/videopage/barrage2");

        if (mfitsSystemToggle != null) {
            // The control bars are hidden before the login prompt can appear.
            mfitsSystemToggle.changeToHideState();
        }
        // A false result from loginAlert stops here.
        if (!ServiceCenter2.getService(ISPringBoardHelper.class).loginAlert((Activity) getContext(), R.string.login_video)) {
            return;
        }
        if (mPlayStateStore == null) {
            return;
        }
        if (mPlayStateStore.getCurrentVideo() == null) {
            return;
        }
        // The listener reads mPlayStateStore on each call, so it uses whichever store is set at
        // that moment and not the one present when the popup was built.
        if (mVideoEditPopWindow == null) {
            mVideoEditPopWindow = new VideoEditLayoutPopWindow(getContext(), new VideoEditLayoutPopWindow.BarrageInputListener() {
                @Override
                public boolean isPlaying() {
                    return mPlayStateStore.isPlayerPlaying();
                }

                @Override
                public long getVid() {
                    return mPlayStateStore.getCurrentVid();
                }


                @Override
                public void pause(boolean isPause) {
                    mPlayActionCreator.pause(isPause);
                }

                @Override
                public void resume() {
                    mPlayActionCreator.play();
                }

                @Override
                public void sendVideoMessage(IVideoBarrageModel.VideoBarrageMessage msg, IVideoBarrageModel.VideoBarrageCallBack<IVideoBarrageModel.SendResponse> callBack) {
                    mPlayStateStore.sendVideoMessage(msg, callBack);
                    videoReport(mPlayStateStore, "usr/click/pubish/videobarrage");
                }

                @Override
                public void prepareSend() {
                    mPlayStateStore.destroyBarrage();
                }

                @Override
                public long getMomId() {
                    // Falls back to 0 when there is no store or no current video.
                    long mMomId = 0;
                    if (mPlayStateStore != null && mPlayStateStore.getCurrentVideo() != null) {
                        mMomId = mPlayStateStore.getCurrentVideo().momId;
                    }
                    return mMomId;
                }

                @Override
                public void saveBarrageDraft(final String barrageContent) {
                    // The draft argument is ignored; the draft is reloaded from the store and
                    // shown in the text container instead.
                    loadBarrageEditContent();
                }

                @Override
                public boolean isHalfScreen() {
                    // Answers whether the screen is half by whether the store reports a portrait
                    // video.
                    return mPlayStateStore.isPortraitVideo();
                }

                @Override
                public void getBarrageEditViewContent(final IVideoBarrageModel.VideoBarrageCallBack<String> callback) {
                    mPlayStateStore.getBarrageEditViewContent(callback);
                }

                @Override
                public long getUid() {
                    // Returns the store's getVideoId value.
                    return mPlayStateStore.getVideoId();
                }
            });
        }
        mVideoEditPopWindow.showPop(this, isJumpToEmoji);
        videoReport(mPlayStateStore, "usr/click/frame/videobarrage");
    }

    @Override
    public void setPlayCreateAndStore(PlayerController playActionCreator, PlayerStateStore playStore) {
        super.setPlayCreateAndStore(playActionCreator, playStore);
        if (mPlayStateStore != null) {
            if (mTvTrick != null) {
                // Shows the store's trick speed as soon as the store is attached; the label is
                // left unchanged while there is no store.
                mTvTrick.setText(VideoSpeedChoiceView.getSettingTvText(mPlayStateStore.getTrickPlaySpeed()));
            }
        }
    }

    public final void showSpeedTrickLayout() {
        if (mfitsSystemToggle != null) {
            mfitsSystemToggle.showSpeedTrickLayoutAndHideSystemBar(true);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Refreshes the speed label on every visibility change, including the INVISIBLE set at the
        // end of the slide.
        super.setVisibility(visibility);
        if (mPlayStateStore != null) {
            if (mTvTrick != null) {
                mTvTrick.setText(VideoSpeedChoiceView.getSettingTvText(mPlayStateStore.getTrickPlaySpeed()));
            }
        }
    }

    public void loadBarrageEditContent() {
        // The ret code is not checked; the draft text goes through the emoticon module's matchText
        // before it is shown.
        mPlayStateStore.getBarrageEditViewContent(new IVideoBarrageModel.VideoBarrageCallBack<String>() {
            @Override
            public void callBack(int ret, final String data) {
                mLSTvContainer.setText(ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, data));
            }
        });
    }

    @Override
    public void updateRateView(String title) {
        mRateTV.setText(title);
        // An empty title hides the quality label entirely.
        mRateTV.setVisibility(FP.empty(title) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateSpeedTick(long duration, long presentationTime, double trickSpeed) {
        if (mTvTrick == null) {
            return;
        }
        // The text is rewritten only when the speed changes, e.g. repeated ticks at 1.0 do nothing
        // and a switch to 1.5 updates once. The setVisibility refresh does not update
        // mCurrentSpeed.
        if (trickSpeed != mCurrentSpeed) {
            mCurrentSpeed = trickSpeed;
            mTvTrick.setText(VideoSpeedChoiceView.getSettingTvText(mCurrentSpeed));
        }
    }

    public void reportBarrageStatus(String status, String rid) {
        HashMap<String, String> params = new HashMap<>();
        // The screen property is fixed to "half"; the status comes from getBarrageStatus.
        MapUtils.put(params, "status", status);
        MapUtils.put(params, "screen", "half");
        ServiceCenter2.getService(IReportModule.class).eventWithProps(rid, params);
    }

    private String getBarrageStatus() {
        // Any mode outside 0–2 leaves the status as an empty string.
        int barrageStatus = BarrageConfig.getBarrageMode();

        String s = "";

        // 0: 关闭, 1: 全部, 2: 精简
        switch (barrageStatus) {
            case 0:
                s = "off";
                break;
            case 1:
                s = "on";
                break;
            case 2:
                s = "less";
                break;
        }

        return s;

    }

    public final void applyPlayPauseIconPadding() {
        // Keeps the top, right and bottom padding and replaces only the left one.
        mPlPauseIv.setPadding(LandscapeChecker.pauseIconPadding, mPlPauseIv.getPaddingTop(),
                mPlPauseIv.getPaddingRight(), mPlPauseIv.getPaddingBottom());
    }
}
