/*
 * Shows the presenter's header in an FM room: avatar with noble frame, nickname, popularity, level
 * badge, subscribe button, a silent-mic icon and a pulsing speaking ring. The constructor inflates
 * the layout and binds the views, click listeners and speaking animator. After that, callers push
 * data through the setters. bindData sets whether the silent-mic icon is shown, and setIsSpeaking
 * only starts the pulse while that icon is GONE, so the mic state should be bound before speaking
 * updates. Taps on the avatar, nickname or popularity text, and throttled subscribe taps, go to
 * the listener with the presenter uid read from ILiveInfoModule.
 */
package com.duowan.kiwi.fm.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.MeetingStat;
import com.duowan.HUYA.PresenterLevelProgressRsp;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.kiwi.basesubscribe.api.ISubscribeActionModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.ui.widget.NobleAvatarNewView;
import com.duowan.kiwi.ui.widget.PresenterLevelView;
import com.dallevex.mtp.utils.FP;

import app.core.ClickThrottle;
import app.core.ImageBindUtil;
import app.core.ImageOptions2;
import app.core.OrientationUtil;
import app.core.ServiceCenter2;

public class FMRoomPresenterBaseInfoView extends FrameLayout {

    /**
     * Nicknames longer than this are cut. A 12-character name becomes its first 10 characters plus
     * "...".
     */
    public static final int MAX_LENGTH = 10;
    public NobleAvatarNewView mAvatarImageView;
    public TextView mNicknameTextView;
    @RefTag(name = "订阅按钮", type = 1)
    public FMRoomSubscribeView mSubscribeButton;
    public TextView mPopularityTextView;
    public FMPresenterSpeakingView mSpeakingView;
    public ImageView mSilentMic;
    public PresenterLevelView mPresenterLevelView;
    public ObjectAnimator objectAnimator;

    /**
     * A subscribe tap rejected by checkInterval is dropped before any reporting or listener call.
     */
    public ClickThrottle mSubscribeInterval = new ClickThrottle(500L, 257);

    /**
     * Stays null until setListener; every use checks for null first.
     */
    public FMRoomPresenterInfoView.PresenterInfoViewListener mListener;

    public FMRoomPresenterBaseInfoView(Context context) {
        this(context, null);
    }

    public FMRoomPresenterBaseInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FMRoomPresenterBaseInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated before bindViews, because all of its lookups search these
        // children.
        LayoutInflater.from(context).inflate(2131493616, this, true);
        bindViews();
    }

    public void bindData(MeetingStat meetingStat) {
        if (meetingStat != null) {
            // A silenced presenter has the pulse stopped at once and shows the mic icon. A null
            // stat is treated as not silenced.
            if (meetingStat.iSilence == 1) {
                stopSpeakingAnimation();
                mSilentMic.setVisibility(VISIBLE);
            } else {
                mSilentMic.setVisibility(GONE);
            }
        } else {
            mSilentMic.setVisibility(GONE);
        }
    }

    /**
     * Each 4000 ms cycle fades the ring from 0 to 1 and back while scaling it from 1 to 1.14 and
     * back, peaking halfway. The cycle restarts forever until cancelled.
     */
    public final void createSpeakingAnimator() {
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f, 0f);
        PropertyValuesHolder bigX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.14f, 1f);
        PropertyValuesHolder bigY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.14f, 1f);
        objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mSpeakingView, alpha, bigX, bigY);
        objectAnimator.setDuration(4000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * Views are looked up first because the click wiring, the reset and the animator all use them.
     * The animator is created last, targeting the already-found mSpeakingView.
     */
    public final void bindViews() {
        mAvatarImageView = (NobleAvatarNewView) findViewById(R.id.avatar_image_view);
        mNicknameTextView = (TextView) findViewById(R.id.nickname_text_view);
        mSubscribeButton = (FMRoomSubscribeView) findViewById(R.id.subscribe_button);
        mPopularityTextView = (TextView) findViewById(R.id.popularity_text_view);
        mSpeakingView = findViewById(R.id.speaking_view);
        mSilentMic = findViewById(R.id.fm_silent_mic);//禁麦的图标
        mPresenterLevelView = findViewById(R.id.view_presenter_level);
        float levelGap = getContext().getResources().getDimension(2131165614);
        mPresenterLevelView.adjustHeight(levelGap);
        bindClickListeners();
        resetSpeakingView();
        createSpeakingAnimator();
    }

    /**
     * Matches the animator's first keyframe (alpha 0, scale 1), so the view rests hidden and a
     * restart does not jump.
     */
    public final void resetSpeakingView() {
        mSpeakingView.setAlpha(0);
        mSpeakingView.setScaleX(1);
        mSpeakingView.setScaleY(1);
    }

    public final void bindClickListeners() {
        // The empty listener makes the info area consume taps, so they do nothing rather than
        // falling through.
        findViewById(R.id.layout_info).setOnClickListener(new OnClickListener() {// 点击主播区域，什么都不做
            @Override
            public void onClick(View view) {
            }
        });

        // One listener instance is shared by the avatar, nickname and popularity text.
        UserInfoCardClickListener cardClickListener = new UserInfoCardClickListener();

        mAvatarImageView.setOnClickListener(cardClickListener);
        mNicknameTextView.setOnClickListener(cardClickListener);
        mPopularityTextView.setOnClickListener(cardClickListener);
        mSubscribeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mSubscribeInterval.checkInterval()) {
                    return;
                }

                // The ref path depends on orientation. In landscape it gets an extra leading
                // module segment.
                RefInfo refInfo = OrientationUtil.isLandscape() ?
                        RefManagerEx.getInstance().getUnBindViewRef("横屏模块", "订阅按钮") :
                        RefManagerEx.getInstance().getUnBindViewRef("订阅按钮");
                // The subscribe click is reported only when isFavorSelected is false. The listener
                // always gets the presenter uid with true, and the event is logged only when a
                // listener is set.
                if (!mSubscribeButton.isFavorSelected()) {
                    ServiceCenter2.getService(ISubscribeActionModule.class).reportClickSubscribe("click/subscribe/button",
                            "fmLive",
                            ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(),
                            refInfo);
                }

                if (mListener != null) {
                    mListener.onUserAction(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), true);
                    ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/SubBut");
                }
            }
        });
    }

    public final void startSpeakingAnimation() {
        // The animator is recreated if missing. The isRunning check keeps repeated speaking
        // updates from restarting a cycle midway.
        if (objectAnimator == null) {
            createSpeakingAnimator();
        }
        if (!objectAnimator.isRunning()) {
            objectAnimator.start();
        }
        mSpeakingView.setVisibility(VISIBLE);
    }

    public final void stopSpeakingAnimation() {
        if (objectAnimator != null) {
            // Cancel stops the animation partway, so resetSpeakingView restores alpha 0 and scale
            // 1. INVISIBLE keeps the ring's layout space.
            objectAnimator.cancel();
        }
        resetSpeakingView();
        mSpeakingView.setVisibility(INVISIBLE);
    }

    @Override
    public void onDetachedFromWindow() {
        // The infinite animator is stopped on detach so it does not keep running against a
        // detached view.
        stopSpeakingAnimation();
        super.onDetachedFromWindow();
    }

    public void setIsSpeaking(boolean isSpeaking) {
        // The silent-mic icon being GONE acts as the "not silenced" flag. With the icon shown, a
        // speaking update still stops the pulse.
        if (isSpeaking && mSilentMic.getVisibility() == GONE) {
            startSpeakingAnimation();
        } else {
            stopSpeakingAnimation();
        }
    }

    public void setListener(FMRoomPresenterInfoView.PresenterInfoViewListener listener) {
        mListener = listener;
    }

    public void setNobleLevel(int nobleLevel, int nobleLevelAttrType) {
        KLog.info("FMRoomPresenterBaseInfoView", "setNobleLevel===>iNobleLevel:%d, nobleLevelAttrType:%d",
                nobleLevel, nobleLevelAttrType);
        mAvatarImageView.setNobleLevel(nobleLevel, nobleLevelAttrType);
    }

    public void setPresenterAvatar(String avatarUrl) {
        // A null or empty url shows a bundled placeholder instead of loading.
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageBindUtil.displayImage3(avatarUrl, mAvatarImageView.getAvatarImageView(), ImageOptions2.progressiveConfig);
        } else {
            mAvatarImageView.getAvatarImageView().setImageResource(2131232041);
        }
    }

    public void setPresenterLevelInfo(PresenterLevelProgressRsp levelProgressRsp) {
        // The badge needs both the response and its tLevelBase; otherwise it is hidden but keeps
        // its space. The lit flag needs iLightUp above 0. The buff flag needs tGrowInfo with a
        // remaining-day count of 0 or more, so 0 still counts.
        if (levelProgressRsp != null && levelProgressRsp.tLevelBase != null) {
            mPresenterLevelView.setVisibility(VISIBLE);
            mPresenterLevelView.setLevel(
                    levelProgressRsp.tLevelBase.iLevel,
                    levelProgressRsp.iLightUp > 0,
                    levelProgressRsp.tGrowInfo != null && levelProgressRsp.tGrowInfo.iAwardBuffReaminDay >= 0,
                    levelProgressRsp.tLevelBase.sCurrLevelIcon);
        } else {
            mPresenterLevelView.setVisibility(INVISIBLE);
        }
    }

    public void setPresenterNickname(String presenterNickName) {
        // Empty names are passed through unchanged, and a name of exactly 10 characters is shown
        // whole.
        String displayedName = FP.empty(presenterNickName)
                ? presenterNickName
                : presenterNickName.length() > MAX_LENGTH
                  ? (presenterNickName.substring(0, MAX_LENGTH) + "...")
                  : presenterNickName;
        mNicknameTextView.setText(displayedName);
    }

    public void setPresenterPopularity(long totalPV) {
        long popularity = totalPV;
        // Negative totals are clamped, so -5 is formatted as 0 before being put into the localized
        // popularity string.
        if (popularity < 0) {
            popularity = 0;
        }

        String pvDisplayString = DecimalFormatHelper.formatCompactCount(popularity);

        mPopularityTextView.setText(BaseApp.gContext.getString(2131825388, pvDisplayString));
    }

    /**
     * Always opens the card for the current live presenter's uid, whichever of the three views was
     * tapped. It does nothing without a listener.
     */
    public class UserInfoCardClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onOpenUserInfoCard(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
            }
        }
    }
}
