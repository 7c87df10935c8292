/*
 * Shows a radial picker at a touch point, tracks the finger to pick an item by angle, and on
 * release sends the picked text through the input-bar module with a fly-off animation.
 * showRoulette stores the touch point in mCenterX/mCenterY, and every later geometry step measures
 * from it, so showRoulette must run before selectMagazine or onMagazineEventFinish. Finger angles
 * become a quadrant and an adapter selection; the top quadrant or position 0 instead opens the
 * default editor view, in landscape only. When a speech result is present, the drag instead picks
 * send or cancel. If sending is held back by a speak-limit dialog, the user's agreement resends
 * the text.
 */
package com.duowan.kiwi.inputbar.impl.view.magazine;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.barrage.ISendMessageListener;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.inputbar.api.IInputBarModule;
import com.duowan.kiwi.inputbar.api.listener.IShowSpeakLimitListener;
import com.duowan.kiwi.inputbar.api.view.IMagazineView;
import com.duowan.kiwi.inputbar.impl.R;
import com.duowan.kiwi.inputbar.impl.speechrecognizer.SpeechResultTipView;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.List;

import app.core.AnimatorListenerBase;
import app.core.ArrayUtils2;
import app.core.ColorUtils3;
import app.core.ConfigStore;
import app.core.MagazineDataHelper;
import app.core.ScreenUtil;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class MagazineView extends FrameLayout implements IMagazineView {
    public static final String TAG = MagazineView.class.getSimpleName();
    /**
     * Name of the Config store that holds per-user tip counts; each count's key is SP_KEY_TIP
     * followed by the login uid.
     */
    public static final String CONFIG_KEY = "MagazineView.configuration";
    public static final String SP_KEY_TIP = "sp_key_tip_";

    public float mCancelImgX, mCancelImgY;
    public float mLineX, mLineY;
    public float mResultViewX, mResultViewY;
    public float mScreenWidth, mScreenHeight;
    public float mCenterX;
    public float mCenterY;

    /**
     * mCurQuadrant is the quadrant under the finger now; mLastQuadrant is the last one reported,
     * so a report goes out only when they differ. Both return to INVALID through resetCountTime
     * and showDefView.
     */
    public Quadrant mCurQuadrant = Quadrant.INVALID;
    public Quadrant mLastQuadrant = Quadrant.INVALID;
    public Quadrant mLastTimeQuadrant = Quadrant.INVALID;
    public MagazineState mState = null;
    public MagazineDataHelper mDataHelper = null;
    public MagazineDefView mMagazineDef = null;
    public Roulette mRoulette = null;
    public ImageView mMagazineTipView;
    public ImageView mNewMagazineTipsView;
    public SpeechResultTipView mSpeechResultTipView;
    public TextView mTipsTextView;
    public ImageView mCancelImg;
    public View mLineView;
    public View mGuideView;
    /**
     * Runs for 1700 ms with 100 ms ticks. showRoulette restarts it, and it is cancelled once the
     * finger leaves the centre radius or the gesture ends.
     */
    public SpeechCountDownTimer mRemainSpeechTime = new SpeechCountDownTimer(1700, 100, this);
    public SpeechResultTipView.SpeechResultPosition mResultPosition;
    /**
     * Picks the branch of sendTextAfterUserAgree: true resends the speech result, false resends
     * the roulette selection. choseRoulette clears it before each send.
     */
    public boolean mIsFromSpeech;

    /**
     * Passed to every sendTextIfCan call. The speak-limit callback hides the keyboard and opens
     * the dialog, with mSpeakLimitListner handling the answer.
     */
    public IShowSpeakLimitListener mShowDialogListner = new IShowSpeakLimitListener() {
        @Override
        public void showSpeakLimitDialog() {
            ViewInflater.hideSoftInput(MagazineView.this.getRootView());
            ServiceCenter2.getService(IInputBarComponent.class).getUI().showSpeakLimitDialog(MagazineView.this.getContext(), MagazineView.this.mSpeakLimitListner);
        }

        @Override
        public void showSameTextDialog() {
            MagazineView.this.showSameTextToast();
        }
    };

    /**
     * Passed to every send; both callbacks are empty, so send results cause no action here.
     */
    public ISendMessageListener messageListener = new ISendMessageListener() {
        @Override
        public void success() {
        }

        @Override
        public void error(String errorMsg, int code) {
        }
    };

    /**
     * Answer from the speak-limit dialog. Agreeing resends the text through
     * sendTextAfterUserAgree; either answer logs and reports an event.
     */
    public IShowSpeakLimitListener.ISpeakLimitDialogListener mSpeakLimitListner = new IShowSpeakLimitListener.ISpeakLimitDialogListener() {
        @Override
        public void onUserAgree() {
            KLog.info(TAG, "onUserAgree");
            sendTextAfterUserAgree();
            ServiceCenter2.getService(IReportModule.class).event("Click/Live/PublishBarrage/BarrageRule/OK");
        }

        @Override
        public void onUserCancel() {
            KLog.info(TAG, "onUserCancel");
            ServiceCenter2.getService(IReportModule.class).event("Click/Live/PublishBarrage/BarrageRule/Cancel");
        }
    };

    /**
     * Static nested class, so it reaches the view only through the owner passed in; onFinish may
     * call the private resetCountTime because it is nested inside MagazineView.
     */
    public static class SpeechCountDownTimer extends CountDownTimer {
        public MagazineView owner;

        public SpeechCountDownTimer(long millisInFuture, long countDownInterval, MagazineView view) {
            super(millisInFuture, countDownInterval);
            owner = view;
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            KLog.info(TAG, "RemainSpeechTime CountDownTimer onFinish to start speech");
            // With speech disabled, the timer ends without touching quadrant state.
            if (!ConfigStore.isSpeechEnabled()) {
                return;
            }

            owner.resetCountTime();
        }
    }

    /**
     * All three constructors build the same child views through initMagazineView.
     */
    public MagazineView(Context context) {
        super(context);
        initMagazineView(context);
    }

    public MagazineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMagazineView(context);
    }

    public MagazineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMagazineView(context);
    }

    /**
     * The tip label starts invisible; selectRoulette fills in its text, shows it and positions it
     * on each move.
     */
    private void addTips(Context context) {
        int vmargin = DensityUtil.dip2px(getContext(), 4);
        int hmargin = DensityUtil.dip2px(getContext(), 8);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        mTipsTextView = new TextView(context);

        mTipsTextView.setTextColor(ColorUtils3.getColor(R.color.white_color));
        mTipsTextView.setTextSize(12);
        mTipsTextView.setBackgroundResource(R.drawable.group_txt_b_bg);
        mTipsTextView.setPadding(hmargin, vmargin, hmargin, vmargin);
        mTipsTextView.setVisibility(INVISIBLE);
        this.addView(mTipsTextView, lp);
    }

    /**
     * Angle is in degrees clockwise from straight up, 0 to 360. RIGHT covers [45,135), DOWN
     * [135,225), LEFT [225,315); everything else, including 340 and 10, falls to TOP.
     */
    private void calculateQuadrant(double angle) {
        // Example: a finger up and to the left at 45 degrees maps to 315, which is not below 315,
        // so it counts as TOP; a finger straight to the right maps to 90, which is RIGHT.
        if (angle >= 45.0d && angle < 135.0d) {
            mCurQuadrant = Quadrant.RIGHT;
        } else if (angle >= 135.0d && angle < 225.0d) {
            mCurQuadrant = Quadrant.DOWN;
        } else if (angle >= 225.0d && angle < 315.0d) {
            mCurQuadrant = Quadrant.LEFT;
        } else {
            mCurQuadrant = Quadrant.TOP;
        }

        // The report must run before mLastQuadrant is updated, because it compares the two; moves
        // RIGHT, RIGHT, DOWN give two events.
        reportClickEvent();

        if (mCurQuadrant != mLastQuadrant) {
            mLastQuadrant = mCurQuadrant;
        }
    }

    /**
     * True while the current user's stored count is below 5; increaseTipCount stops raising the
     * count at 5.
     */
    private boolean checkTipCount() {
        Config config = Config.getInstance(BaseApp.gContext, CONFIG_KEY);
        int tip = config.getInt(SP_KEY_TIP + ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid(), 0);
        if (tip >= 5) {
            return false;
        }
        return true;
    }

    /**
     * Runs on release. TOP always opens the default editor view. Otherwise it reads the adapter's
     * selection: -1 reports a cancel, 0 opens the default view, and any other position sends that
     * item's content.
     */
    private void choseRoulette() {
        if (mCurQuadrant == Quadrant.TOP) {
            mLastTimeQuadrant = Quadrant.INVALID;
            showDefView(this);
            return;
        }

        // The TOP check comes before this guard, so TOP opens the default view even when the
        // roulette is hidden or has no adapter.
        RouletteAdapter adapter = mRoulette.getRouletteAdapter();
        if (!isRouletteVisible() || adapter == null) {
            return;
        }
        // The returned offset is relative to the roulette; textFlyOff adds mRoulette's X and Y to
        // it to find where the flying text starts.
        float[] rouletteOffset = mRoulette.chose();
        int currentPosition = adapter.getCurrentPosition();
        if (-1 == currentPosition) {
            mState.reportCancel();
            return;
        }

        if (currentPosition == 0) {
            KLog.info(TAG, "currentPosition is  NoAvail");
            showDefView(this);
            return;
        }

        String roufelContent = adapter.getItem(currentPosition).getContent();
        // Marks this as a roulette send, so a later speak-limit agreement resends the roulette
        // item and not a speech result.
        mIsFromSpeech = false;
        if (TextUtils.isEmpty(roufelContent)) {
            ToastUtil.showLongToastResId(R.string.presenter_editor_not_empty);
            return;
        }

        KLog.info(TAG, "choseRoulette content = " + roufelContent);
        // The guide flag, fly-off and send report follow only when sendTextIfCan returns true;
        // otherwise the listener may show the speak-limit dialog. The context must be an Activity
        // for this cast.
        if (ServiceCenter2.getService(IInputBarModule.class).sendTextIfCan((Activity) getContext(), roufelContent, mShowDialogListner, messageListener)) {
            resetContentSendGuideStatus(currentPosition);
            textFlyOff(adapter.getItem(currentPosition).getDisplayContent(), rouletteOffset);
            mState.reportSend(roufelContent, currentPosition);
        }

    }

    /**
     * Creates the default editor view once and reuses it. Each call rebuilds its layout params
     * through setMagazineMarginRight, so the cutout margin is checked again each time it is
     * fetched.
     */
    private MagazineDefView getMagazineDefView() {
        if (mMagazineDef != null) {
            LayoutParams lp = setMagazineMarginRight();
            mMagazineDef.setLayoutParams(lp);
            return mMagazineDef;
        }

        KLog.info(TAG, "new MagazineDefView");
        mMagazineDef = new MagazineDefView(getContext());
        mMagazineDef.setBackgroundColor(getResources().getColor(R.color.transparent));

        // New data from the editor goes to both the roulette adapter and the data helper, so the
        // open roulette and the next getNewestData both see it.
        mMagazineDef.setOnDataNotifyListener(new MagazineDefView.OnDataNotifyListener() {
            @Override
            public void onDataNotify(MagazineDataHelper.MagazineConfig config) {
                KLog.info(TAG, "updateMagazineData");
                mRoulette.getRouletteAdapter().updataData(config);
                mDataHelper.updataData(config);
            }
        });

        LayoutParams lp = setMagazineMarginRight();
        addView(mMagazineDef, lp);
        return mMagazineDef;
    }


    /**
     * Fades the tip from full to 0.2 alpha over 100 ms after a 110 ms delay, then hides it.
     */
    private void hideMagazineTipView() {
        KLog.info(TAG, "hideMagazineTipView");
        final ObjectAnimator animator = ObjectAnimator.ofFloat(mMagazineTipView, "alpha", 1.0f, 0.2f);
        animator.setDuration(100);
        animator.addListener(new AnimatorListenerBase() {
            @Override
            public void onAnimationCancel(Animator animation) {
                KLog.info(TAG, "hide MagazineTipView onAnimationCancel ");
                mMagazineTipView.setVisibility(INVISIBLE);
                mMagazineTipView.setAlpha(1.0f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mMagazineTipView.setVisibility(INVISIBLE);
                mMagazineTipView.setAlpha(1.0f);
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
        animator.setStartDelay(110);
        animator.start();
    }


    /**
     * Unlike the other hide methods it starts at once. When the fade ends it restores the tip's
     * width to WRAP_CONTENT, clears the cancel icon's selection, and hides the cancel icon and
     * divider line with it.
     */
    private void hideSpeechTipsView() {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(mSpeechResultTipView, "alpha", 1.0f, 0.2f);
        animator.setDuration(100);
        animator.addListener(new AnimatorListenerBase() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "hideSpeechTipsView animationEnd reset view");
                }
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mSpeechResultTipView.getLayoutParams();
                params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                //还原
                mSpeechResultTipView.setLayoutParams(params);
                mCancelImg.setSelected(false);
                mCancelImg.setVisibility(INVISIBLE);
                mLineView.setVisibility(INVISIBLE);
                mSpeechResultTipView.setVisibility(INVISIBLE);
                mSpeechResultTipView.setAlpha(1.0f);
            }
        });
        animator.start();
    }

    /**
     * Same 100 ms fade after a 110 ms delay as the magazine tip; alpha returns to 1 so the next
     * setVisibility(VISIBLE) shows it fully opaque.
     */
    private void hideTipsView() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTipsTextView, "alpha", 1.0f, 0.2f);
        animator.setDuration(100);
        animator.addListener(new AnimatorListenerBase() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mTipsTextView.setVisibility(INVISIBLE);
                mTipsTextView.setAlpha(1.0f);
            }
        });
        animator.setStartDelay(110);
        animator.start();
    }

    /**
     * Called after each fly-off animation ends. Example: a stored 4 becomes 5, the toast is shown
     * once and 5 is saved; later calls return early and the count stays at 5.
     */
    private void increaseTipCount() {
        Config config = Config.getInstance(BaseApp.gContext, CONFIG_KEY);
        int tip = config.getInt(SP_KEY_TIP + ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid(), 0);
        if (tip >= 5) {
            return;
        }
        tip++;
        if (tip >= 5) {
            ToastUtil.showLongToastResId(R.string.no_tip_dialog);
        }
        config.setInt(SP_KEY_TIP + ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid(), tip);
    }

    /**
     * Starts GONE, so layout does not measure it; showMagazineTipView measures it by hand before
     * placing it.
     */
    private void initMagazineTipView(Context context) {
        mMagazineTipView = new ImageView(context);
        mMagazineTipView.setImageDrawable(getResources().getDrawable(R.drawable.magazine_tip_view));
        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mMagazineTipView, lp);
        mMagazineTipView.setVisibility(GONE);
    }

    /**
     * FrameLayout draws children in the order they are added, so the tip label is drawn under the
     * roulette, and the tip, new-tips, speech, cancel and line views are drawn above it.
     */
    private void initMagazineView(Context context) {
        mState = new MagazineState();
        mDataHelper = new MagazineDataHelper();
        addTips(context);

        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        mRoulette = new Roulette(context);
        addView(mRoulette, lp);
        mRoulette.setVisibility(INVISIBLE);
        initMagazineTipView(context);
        initNewMagazineTipView(context);
        initSpeechResultTipView(context);

        // When no data is available at build time, the method returns before setting the touch
        // listener, so this view never handles drag events itself.
        List<RouletteAdapter.RouletteItem> rouletteConfigs = mDataHelper.getNewestData();
        if (rouletteConfigs == null) {
            KLog.warn(TAG, "params null do not show roulette");
            return;
        }

        setRouletteParams(rouletteConfigs);

        // Touches are handled only while the roulette is visible: down and move update the
        // selection, up and cancel finish the gesture. Returning false at other times lets the
        // event pass on.
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                boolean consumed = false;
                if (isRouletteVisible()) {
                    int action = event.getAction();
                    if (MotionEvent.ACTION_DOWN == action || MotionEvent.ACTION_MOVE == action) {
                        selectMagazine(event.getX(), event.getY());
                        consumed = true;
                    } else if (MotionEvent.ACTION_CANCEL == action || MotionEvent.ACTION_UP == action) {
                        onMagazineEventFinish(event.getX(), event.getY());
                        consumed = true;
                    }
                }
                return consumed;
            }
        });
    }

    /**
     * Full-size overlay that covers the view when shown; showOldUserUpgradeTipIfNeed makes it
     * visible and removeNewTips dismisses it.
     */
    private void initNewMagazineTipView(Context context) {
        mNewMagazineTipsView = new ImageView(context);
        mNewMagazineTipsView.setBackgroundResource(R.color.voice_guide_backgoud);
        mNewMagazineTipsView.setImageDrawable(getResources().getDrawable(R.drawable.new_magazine_tip_view));
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        addView(mNewMagazineTipsView, lp);
        mNewMagazineTipsView.setVisibility(INVISIBLE);
    }

    /**
     * Speech result tip, cancel icon and a thin divider line are all created hidden;
     * hideSpeechTipsView and hideRoulette return them to that state.
     */
    private void initSpeechResultTipView(Context context) {
        mSpeechResultTipView = new SpeechResultTipView(context);
        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mSpeechResultTipView, lp);
        mSpeechResultTipView.setVisibility(INVISIBLE);

        mCancelImg = new ImageView(context);
        mCancelImg.setImageDrawable(getResources().getDrawable(R.drawable.cancel_take_selecter));
        lp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mCancelImg, lp);
        mCancelImg.setVisibility(INVISIBLE);

        // Size is given in dp (0.5 by 25) and converted to pixels for this density.
        mLineView = new View(context);
        mLineView.setBackgroundResource(R.color.white_text_color);
        lp = new LayoutParams(
                DensityUtil.dip2px(context, 0.5f),
                DensityUtil.dip2px(context, 25));
        addView(mLineView, lp);
        mLineView.setVisibility(INVISIBLE);
    }


    /**
     * Dismisses the new-tips overlay only when the touch falls in a fixed raw-pixel band around
     * the horizontal centre. It also stores the first-show flag as false, so
     * showOldUserUpgradeTipIfNeed will not show the overlay again.
     */
    private void removeNewTips(MotionEvent baseTouchEvent) {
        float centerX = mScreenWidth / 2;
        float touchX = baseTouchEvent.getX();
        float touchY = baseTouchEvent.getY();
        float touchXAbs = Math.abs(touchX - centerX);
        KLog.info(TAG, "touchY:" + touchY + ",mScreenHeight:" + mScreenHeight);

        boolean isOnRightTouchY;
        // Two sets of bounds, chosen by screen height. Above 720 px, y must lie strictly between
        // 720 and 850 with a horizontal offset under 250; otherwise y must lie between 500 and 560
        // with an offset under 150.
        if (mScreenHeight > 720) {
            isOnRightTouchY = touchY > 720 && touchY < (510 + 340);
            KLog.info(TAG, "touchXAbs :" + touchXAbs + "isOnRightTouchY:" + isOnRightTouchY);
            if (touchXAbs < 250 && isOnRightTouchY) {
                mNewMagazineTipsView.setVisibility(View.GONE);
                ConfigStore.setFirstShowNewMagazineTips(false);
            }
        } else {
            isOnRightTouchY = touchY > 500 && touchY < (60 + 500);
            KLog.info(TAG, "touchXAbs :" + touchXAbs + "isOnRightTouchY:" + isOnRightTouchY);
            if (touchXAbs < 150 && isOnRightTouchY) {
                mNewMagazineTipsView.setVisibility(View.GONE);
                ConfigStore.setFirstShowNewMagazineTips(false);
            }
        }
    }

    /**
     * Sends one event per change of quadrant; TOP and INVALID both fall to the Up event.
     */
    private void reportClickEvent() {
        if (mCurQuadrant != mLastQuadrant) {
            if (mCurQuadrant == Quadrant.RIGHT) {
                ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Magazine/Right");
            } else if (mCurQuadrant == Quadrant.DOWN) {
                ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Magazine/Down");
            } else if (mCurQuadrant == Quadrant.LEFT) {
                ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Magazine/Left");
            } else {
                ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Magazine/Up");
            }
        }
    }

    /**
     * Adds the SendByEdit event only for positions 2 and 3, and only when edited content is stored
     * and not empty.
     */
    private void reportSendByEditEvent(int currentPosition) {
        if (!"".equals(ConfigStore.getEditedContent("")) && ((currentPosition == 2) || (currentPosition == 3))) {
            ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Magazine/SendByEdit");
        }
    }

    /**
     * Any real position marks the send guide as shown, which showMagazineTipView then uses to skip
     * its tip.
     */
    private void resetContentSendGuideStatus(int currentPosition) {
        KLog.info(TAG, "resetContentSendGuideStatus : %d", currentPosition);
        if (currentPosition == -1) {
            return;
        }

        if (!ConfigStore.isContentSendGuideShown()) {
            ConfigStore.setContentSendGuideShown(true);
        }
    }

    /**
     * Clearing all three quadrants makes the next quadrant entered count as a change, so it is
     * reported again.
     */
    private void resetCountTime() {
        mLastQuadrant = Quadrant.INVALID;
        mLastTimeQuadrant = Quadrant.INVALID;
        mCurQuadrant = Quadrant.INVALID;
    }

    /**
     * Turns the finger position into an angle measured clockwise from straight up around the
     * stored centre, passes it to the adapter, and updates the tip label for the selected item.
     */
    private void selectRoulette(float x, float y) {
        RouletteAdapter adapter = mRoulette.getRouletteAdapter();
        if (isRouletteVisible() && adapter != null) {
            // With absolute offsets, atan2(dx, dy) gives the angle from the vertical axis, 0 to
            // 90. The branches below move it into the right half-circle; screen y grows downward,
            // so y at or above the centre counts as top.
            double angle = Math.atan2(Math.abs(x - mCenterX), Math.abs(y - mCenterY));
            angle = Math.toDegrees(angle);

            // Ties go left and top: a finger exactly below the centre gives 180 + 0 = 180 (DOWN),
            // and one exactly to the right gives 90 (RIGHT).
            boolean left = x <= mCenterX;
            boolean top = y <= mCenterY;
            if (!left && !top) {
                angle = 180.0d - angle;
            } else if (left && !top) {
                angle = 180.0d + angle;
            } else if (left) {
                angle = 360.0d - angle;
            }

            calculateQuadrant(angle);

            // The adapter works out the selected position from the angle, so getCurrentPosition
            // must be read after this call.
            adapter.setCurrentAngle((float) angle);
            if (adapter.getCurrentPosition() != -1) {
                String tips = adapter.getItem(adapter.getCurrentPosition()).getContent();
                mTipsTextView.setText(tips);
                // The literal text "null" is treated the same as empty content: the label is
                // removed from layout instead of showing that word.
                if (TextUtils.isEmpty(tips) || tips.equals("null")) {
                    mTipsTextView.setVisibility(GONE);
                } else {
                    mTipsTextView.setVisibility(VISIBLE);
                }
            }
            // A label that has not been laid out yet reports height 0, so it is measured unbounded
            // to get a usable size.
            int w = mTipsTextView.getMeasuredWidth();
            int h = mTipsTextView.getMeasuredHeight();
            if (h <= 0) {
                int w1 = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int h1 = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                mTipsTextView.measure(w1, h1);
                h = mTipsTextView.getMeasuredHeight();
                w = mTipsTextView.getMeasuredWidth();
            }
            mTipsTextView.setX(mRoulette.getX() + mRoulette.getMeasuredWidth() / 2 - w / 2);
            // If the roulette sits within 20 dp of the top, the label goes near its bottom edge;
            // otherwise above it. Both use a fixed 90 px overlap.
            if (mRoulette.getY() <= DensityUtil.dip2px(getContext(), 20)) {
                mTipsTextView.setY(mRoulette.getY() + mRoulette.getMeasuredHeight() - 90);
            } else {
                mTipsTextView.setY(mRoulette.getY() - h + 90);
            }
        } else {
            mTipsTextView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Resend after the user accepts the speak-limit dialog; mIsFromSpeech decides whether the
     * speech result or the roulette selection is sent.
     */
    private void sendTextAfterUserAgree() {
        KLog.info(TAG, "sendTextAfterUserAgree");
        KLog.info(TAG, "sendTextAfterUserAgree isFromSpeech %b", mIsFromSpeech);
        if (mIsFromSpeech) {
            String content = mSpeechResultTipView.getResult();
            KLog.info(TAG, "sendTextAfterUserAgree isfrom speech true,result = " + content);
            if (ServiceCenter2.getService(IInputBarModule.class).sendTextIfCan((Activity) getContext(), content, mShowDialogListner, messageListener)) {
                // The offset is made relative to the roulette, because textFlyOff adds the
                // roulette's position back. Example: tip X 300, result X 20, roulette X 100 gives
                // offset 220, so the text starts at X 320.
                float[] rouletteOffset = new float[2];
                ArrayUtils2.setFloat(rouletteOffset, 0, mSpeechResultTipView.getX() - mRoulette.getX() + mSpeechResultTipView.getResultX());
                ArrayUtils2.setFloat(rouletteOffset, 1, mSpeechResultTipView.getY() - mRoulette.getY() + mSpeechResultTipView.getResultY());
                textFlyOff(content, rouletteOffset);
            }
        } else {
            // This branch checks only for a missing adapter and position -1; it does not repeat
            // choseRoulette's TOP, position 0 and empty-content checks.
            RouletteAdapter adapter = mRoulette.getRouletteAdapter();
            if (adapter == null) {
                KLog.info(TAG, "return by adapter is null");
                return;
            }

            float[] rouletteOffset = mRoulette.chose();
            int currentPosition = adapter.getCurrentPosition();
            if (-1 == currentPosition) {
                mState.reportCancel();
                return;
            }

            String roufelContent = adapter.getItem(currentPosition).getContent();
            KLog.info(TAG, "sendTextAfterUserAgree isfrom speech false,content = " + roufelContent);
            if (ServiceCenter2.getService(IInputBarModule.class).sendTextIfCan((Activity) getContext(), roufelContent, mShowDialogListner, messageListener)) {
                resetContentSendGuideStatus(currentPosition);
                textFlyOff(adapter.getItem(currentPosition).getDisplayContent(), rouletteOffset);
                mState.reportSend(roufelContent, currentPosition);
            }
        }
    }


    /**
     * Builds full-size layout params whose right margin equals the cutout height when the screen
     * reports a cutout that needs adapting, or when the device model string matches.
     */
    private LayoutParams setMagazineMarginRight() {
        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        boolean hasCutout = false;
        // The context must be an Activity for this cast.
        ScreenUtil.checkCutout((Activity) getContext());
        if (ScreenUtil.hasCutout(getContext())) {
            //首先是支持刘海屏的设备
            if (ScreenUtil.needAdaptCutout()) {
                hasCutout = true;
            }
        }

        String deviceName = SystemInfoUtils.getModel();
        boolean isS10 = false;
        if (deviceName != null) {
            isS10 = deviceName.equals("SM-G9608");
        }

        if (hasCutout || isS10) {
            lp.rightMargin = ScreenUtil.getCutoutHeight();
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "lp.rightMargi = %d", lp.rightMargin);
        }
        return lp;
    }

    /**
     * Hides the roulette; in landscape it then shows the default editor view, passing the current
     * quadrant and adapter items 1, 3 and 2 in that order.
     */
    private void showDefView(MagazineView magazineView) {
        KLog.info(TAG, "showDefView");
        magazineView.hideRoulette();

        if (magazineView.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            KLog.info(TAG, "show MagazineDefView");

            magazineView.getMagazineDefView().setVisibility(VISIBLE);
            // The current quadrant is passed before the reset at the end of this method, so the
            // editor receives the quadrant that opened it.
            magazineView.getMagazineDefView().requestWhich(magazineView.mCurQuadrant, magazineView.mRoulette.getRouletteAdapter().getItem(1),
                    magazineView.mRoulette.getRouletteAdapter().getItem(3), magazineView.mRoulette.getRouletteAdapter().getItem(2));
        } else {
            KLog.error(TAG, "getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE, error!");
        }

        // Both quadrants become INVALID, so the next gesture reports its first quadrant again.
        magazineView.mLastQuadrant = mCurQuadrant = Quadrant.INVALID;
    }

    /**
     * Adds a full-screen guide image when ConfigStore asks for one and returns true; tapping it
     * removes it and clears mGuideView.
     */
    private boolean showGuideIfNeed() {
        if (ConfigStore.needShowGuide()) {
            ImageView image = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
            image.setLayoutParams(lp);
            image.setBackgroundColor(getResources().getColor(R.color.black_background));
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            image.setImageResource(R.drawable.taoyanglive_tips_go_next);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeView(view);
                    mGuideView = null;
                }
            });
            addView(image);
            mGuideView = image;
            return true;
        }

        return false;
    }

    /**
     * Skipped once the send guide has been marked shown. The fade in starts after 100 ms, and the
     * tip is positioned in onAnimationStart, once the roulette's centre and radius are set.
     */
    private void showMagazineTipView() {
        if (ConfigStore.isContentSendGuideShown()) {
            return;
        }
        final ObjectAnimator animator = ObjectAnimator.ofFloat(mMagazineTipView, "alpha", 0.2f, 1.0f);
        animator.setDuration(100);
        animator.setStartDelay(100);
        animator.addListener(new AnimatorListenerBase() {
            @Override
            public void onAnimationStart(Animator animation) {
                // A GONE view may still hold a zero size, so it is measured unbounded before
                // placement.
                int w = mMagazineTipView.getMeasuredWidth();
                int h = mMagazineTipView.getMeasuredHeight();
                if (mMagazineTipView.getMeasuredWidth() <= 0 || mMagazineTipView.getMeasuredHeight() <= 0) {
                    int w1 = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                    int h1 = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                    mMagazineTipView.measure(w1, h1);
                }
                ViewGroup parent = (ViewGroup) getParent();
                int parentW = parent.getWidth();
                int parentH = parent.getHeight();

                w = mMagazineTipView.getMeasuredWidth();
                h = mMagazineTipView.getMeasuredHeight();
                // Centres horizontally on the touch point, clamped to the parent: x = min(max(0,
                // cx - w/2), parentW - w).
                float x = Math.min(Math.max(0.0f, mCenterX - w / 2.0f), parentW - w);
                // Placed above the roulette when the centre is in the lower half of the parent,
                // otherwise below. Example: parentH 1080, centre 800, radius 200, h 60 gives 800 -
                // 200 - 60 - 70 = 470, which stays after clamping to [0, 1020].
                float y = Math.min(Math.max(0.0f, mCenterY > parentH / 2.0f ? mCenterY - mRoulette.getRadius() - h - 70 : mCenterY + mRoulette.getRadius() + 70), parentH - h);
                mMagazineTipView.setX(x);
                mMagazineTipView.setY(y);
                mMagazineTipView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * Shows the new-tips overlay only while the user's tip count is below 5 and the first-show
     * flag is set. It also saves the screen size that removeNewTips uses for its bounds.
     */
    private boolean showOldUserUpgradeTipIfNeed() {
        boolean tipCount = checkTipCount();
        boolean firstShow = ConfigStore.isFirstShowNewMagazineTips();
        KLog.info(TAG, "checkTipCount :%b,isFirstShowNewMagazineTips:%b", tipCount, firstShow);
        if (tipCount && firstShow) {
            mNewMagazineTipsView.setVisibility(VISIBLE);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            mScreenWidth = dm.widthPixels;
            mScreenHeight = dm.heightPixels;
            mNewMagazineTipsView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    removeNewTips(event);
                    return true;
                }
            });
            return true;
        } else {
            KLog.info(TAG, "no need to show NewTips");
            return false;
        }
    }

    /**
     * Only hides the soft keyboard; it shows no toast.
     */
    private void showSameTextToast() {
        ViewInflater.hideSoftInput(this);
    }

    /**
     * Adds a temporary label at the roulette plus the offset, or at the touch centre when the
     * offset is null, then slides it right by this view's width. Content must not be null, because
     * toString is called on it for the log.
     */
    private void textFlyOff(String content, float[] rouletteOffset) {
        KLog.info(TAG, "textFlyOff ：" + content.toString());
        final TextView flyText = new TextView(this.getContext());
        flyText.setTextColor(getResources().getColor(R.color.white_color));
        flyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        flyText.setText(content);
        flyText.setEllipsize(TextUtils.TruncateAt.END);
        flyText.setGravity(Gravity.CENTER);
        flyText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        flyText.setBackgroundResource(R.drawable.admirer_pop);
        this.addView(flyText);
        if (rouletteOffset != null) {
            flyText.setX(mRoulette.getX() + ArrayUtils2.getFloat(rouletteOffset, 0, 0.0f));
            flyText.setY(mRoulette.getY() + ArrayUtils2.getFloat(rouletteOffset, 1, 0.0f));
        } else {
            flyText.setX(mCenterX);
            flyText.setY(mCenterY);
        }
        // After a 115 ms delay the 300 ms slide runs; when it ends the label is removed and the
        // tip count goes up, so each completed send animation counts once.
        flyText.animate().translationX((float) getMeasuredWidth()).translationY(0.0f).setDuration(300).setStartDelay(115).setListener(new AnimatorListenerBase() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(flyText);
                increaseTipCount();
            }
        });
    }

    /**
     * Does nothing until the default editor view has been created.
     */
    @Override
    public void endEditing() {
        if (mMagazineDef != null) {
            mMagazineDef.endEditing();
        }
    }

    /**
     * Clicking the guide runs its own listener, which removes it and clears mGuideView.
     */
    @Override
    public void hideGuideView() {
        if (mGuideView != null) {
            mGuideView.performClick();
        }
    }

    /**
     * Unlike removeNewTips, this hides the overlay without storing the first-show flag, so the
     * overlay can be shown again later.
     */
    @Override
    public void hideNewTipsIfNeed() {
        KLog.info(TAG, "hideNewTips on fullScreen");
        if (mNewMagazineTipsView != null && mNewMagazineTipsView.getVisibility() == VISIBLE) {
            mNewMagazineTipsView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the roulette and all of its tips; the speech tip, cancel icon and line are hidden at
     * once as well as at the end of the fade.
     */
    @Override
    public void hideRoulette() {
        KLog.info(TAG, "hideRoulette voice true");
        mRoulette.hide();
        hideMagazineTipView();
        hideTipsView();
        hideSpeechTipsView();
        mCancelImg.setVisibility(INVISIBLE);
        mLineView.setVisibility(INVISIBLE);

        // Unmutes the live controller only while live info reports that the stream has begun.
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving()) {
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().setMute(false);
        }
    }

    @Override
    public boolean isMagazineDefViewVisible() {
        return mMagazineDef != null && mMagazineDef.getVisibility() == VISIBLE;
    }

    @Override
    public boolean isMagazineShow() {
        return (isRouletteVisible() || isMagazineDefViewVisible());
    }

    @Override
    public boolean isRouletteVisible() {
        return mRoulette.getVisibility() == VISIBLE;
    }

    /**
     * choseRoulette runs first, while the selection from the gesture is still in place;
     * hideRoulette then clears the tips whatever the outcome.
     */
    @Override
    public void onMagazineEventFinish(float x, float y) {
        KLog.info(TAG, "onMagazineEventFinish");
        KLog.info(TAG, "onMagazineEventFinish select roulette");
        mRemainSpeechTime.cancel();
        choseRoulette();
        hideRoulette();
    }

    /**
     * Inside the centre radius it clears the selection. Outside it, a pending speech result turns
     * the drag into a send or cancel choice; with no result it switches to the roulette and
     * selects by angle.
     */
    @Override
    public void selectMagazine(float x, float y) {
        KLog.info(TAG, "selectMagazine");
        double dis = Math.sqrt(Math.pow(x - mCenterX, 2) + Math.pow(y - mCenterY, 2));

        // Distance from the stored centre is truncated to int before being compared with the
        // centre radius.
        if ((int) dis > mRoulette.getCenterRadius()) {
            mRemainSpeechTime.cancel();
            String result = mSpeechResultTipView.getResult();
            if (!TextUtils.isEmpty(result)) {
                KLog.info(TAG, "selectMagazine speech listening has result");
                mSpeechResultTipView.recordResult();

                float centerCancelImgX = mCancelImg.getX() + mCancelImg.getWidth() / 2;
                float centerCancelImgY = mCancelImg.getY() + mCancelImg.getHeight() / 2;
                double disCancelImg = Math.sqrt(Math.pow(x - centerCancelImgX, 2) + Math.pow(y - centerCancelImgY, 2));

                // Within half the cancel icon's width of its centre counts as over it; releasing
                // there cancels the speech result, anywhere else sends it.
                if ((int) disCancelImg <= mCancelImg.getWidth() / 2) {
                    mCancelImg.setSelected(true);
                    mSpeechResultTipView.releaseToCancel();
                } else {
                    mCancelImg.setSelected(false);
                    mSpeechResultTipView.releaseToSend();
                }

            } else {
                KLog.info(TAG, "selectMagazine speech switch to roulette");
                hideSpeechTipsView();
                mRoulette.change2Roulette();
                selectRoulette(x, y);
            }

        } else {
            //取消选中
            mTipsTextView.setVisibility(INVISIBLE);
            RouletteAdapter adapter = mRoulette.getRouletteAdapter();
            if (isRouletteVisible() && adapter != null) {
                resetCountTime();
                // Same angle value that showRoulette sets when it opens the roulette, so the
                // selection returns to its opening state.
                adapter.setCurrentAngle(-101.0f);
            }
        }
    }

    /**
     * Builds a new adapter from the list each call; the list must not be null, because its size is
     * logged.
     */
    public void setRouletteParams(List<RouletteAdapter.RouletteItem> rouletteConfigs) {
        KLog.info(TAG, "setRouletteParams,params size is %d", rouletteConfigs.size());
        RouletteAdapter rouletteAdapter = new RouletteAdapter(rouletteConfigs, R.drawable.magazine_more, R.drawable.magazine_more_press);
        mRoulette.setRouletteAdapter(rouletteAdapter);
    }

    /**
     * Centres the roulette on (x, y), refreshes its data and shows it. With no data it hides
     * everything and returns before the Appearance event; an empty list keeps the previous
     * adapter.
     */
    @Override
    public void showRoulette(float x, float y) {
        mSpeechResultTipView.reset();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "showRoulette");
        }

        final List<RouletteAdapter.RouletteItem> rouletteConfigs = mDataHelper.getNewestData();
        if (rouletteConfigs == null) {
            hideRoulette();
            KLog.info(TAG, "params null do not show roulette");
            return;
        }

        if (!rouletteConfigs.isEmpty()) {
            KLog.info(TAG, "showRoulette  setRouletteParams");
            setRouletteParams(rouletteConfigs);
        } else {
            KLog.info(TAG, "show Roulette params is empty");
        }

        mCenterX = x;
        mCenterY = y;


        // The roulette may not have been laid out yet, so it is measured unbounded to get the size
        // used for centring.
        if ((mRoulette.getMeasuredWidth() <= 0) || (mRoulette.getMeasuredHeight() <= 0)) {
            int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            mRoulette.measure(w, h);
        }

        mRoulette.setX(x - mRoulette.getMeasuredWidth() / 2);
        mRoulette.setY(y - mRoulette.getMeasuredHeight() / 2);
        RouletteAdapter adapter = mRoulette.getRouletteAdapter();
        if (adapter != null) {
            adapter.setCurrentAngle(-101.0f);
            mRoulette.show();
            mState.markShowTime();
            // If the edit guide is shown, the speech ripple is hidden and the tip and timer are
            // skipped. Otherwise the send tip and guide appear and the timer restarts from a full
            // 1700 ms.
            boolean res = mRoulette.showEditGuideIfNeed();
            if (res) {
                mRoulette.hideSpeechRippleView();
            } else {
                showMagazineTipView();
                mRoulette.showSendGuideIfNeed();
                KLog.info(TAG, "showRoulette CountDownTimer: remain touch to start speech");
                mRemainSpeechTime.cancel();
                mRemainSpeechTime.start();
            }
        }

        ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Magazine/Appearance");
    }

    /**
     * Inner, not static, so reportSend can call the enclosing view's reportSendByEditEvent.
     * startTime is -1 when no show time is recorded.
     */
    public class MagazineState {
        public long startTime = -1;

        public MagazineState() {
        }

        public void reportCancel() {
            ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Magazine/Cancel");
        }

        /**
         * The send event carries position and text, for example "2_hi". The time since the show is
         * reported in whole seconds: shown at 10000 ms and sent at 12750 ms gives 2. startTime
         * then resets, so only the first send after each show reports a duration.
         */
        public void reportSend(String contents, int currentPosition) {
            reportSendByEditEvent(currentPosition);
            ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Magazine/Send", String.format("%d_%s", currentPosition, contents));
            if (0 < startTime) {
                long duration = SystemClock.elapsedRealtime() - startTime;
                if (0 < duration) {
                    int sec = (int) (duration / 1000);
                    ServiceCenter2.getService(IReportModule.class).value("magazine_duration", sec);
                    startTime = -1;
                }
            }

        }

        /**
         * Uses elapsedRealtime, so clock changes do not affect the duration.
         */
        public void markShowTime() {
            startTime = SystemClock.elapsedRealtime();
        }
    }
}
