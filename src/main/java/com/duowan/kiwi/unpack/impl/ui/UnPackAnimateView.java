/*
 * Plays a queue of box-opening animations. Prize records become animate items, are filtered by the
 * current level and handed to a presenter, and startUnpackGiftAnimator pulls the next item from
 * it. For box types 0 and 1, a swinging-box webp plays, then an opening webp, then a looping
 * brightness webp; while it loops, each gift bounces in and then flies along a path on a floating
 * view attached to the window's decor view. Box types above 1 play a separate super-box webp, and
 * an idle scaling box loops when nothing is queued. Webp callbacks, matched by URL string, drive
 * each transition, and a delayed protect runnable restarts the chain if a webp stops reporting.
 */
package com.duowan.kiwi.unpack.impl.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.GiftItemInfo;
import com.duowan.HUYA.PrizeRecord;
import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.ui.widget.NumberGroup;
import com.duowan.kiwi.ui.widget.webp.FrescoFileWebpView;
import com.duowan.kiwi.ui.widget.webp.IWebpView;
import com.duowan.kiwi.unpack.R;
import com.duowan.kiwi.unpack.impl.presenter.IUnPackAnimatePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.core.ArrayUtils2;
import ryxq.KeyboardUtil;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import com.duowan.biz.util.ToastUtil;
import ryxq.UnPackAnimateItem;
import ryxq.UnPackAnimatePresenter;

/**
 * Three webp views share one listener that tells them apart only by the URL each was started with.
 * mGiftItemInfos is consumed from the front as gifts are shown.
 */
public class UnPackAnimateView extends FrameLayout implements IUnPackAnimateView {

    private final String TAG = "UnPackAnimateView";
    private ImageView mNormalGiftBox;
    private View mGiftContainer;
    private ImageView mGiftIcon;
    private NumberGroup mGiftCount;
    private NumberGroup mBoxCount;
    private TextView mUnpackBoxCount;
    private ImageView mUnpackOpenBox;
    private FrescoFileWebpView mUnpackGiftBoxWebp;
    private FrescoFileWebpView mUnpackBoxWebp;
    private FrescoFileWebpView mUnpackSuperBoxWebp;

    /**
     * The three animators are created lazily on first use and then reused. Each is stopped with
     * cancel(), which also delivers onAnimationEnd to its listeners.
     */
    private ValueAnimator mGiftSendAnimator;
    private ObjectAnimator mGiftShowAnimator;
    private ObjectAnimator mNormalGiftBoxAnimator;

    /**
     * Gift list of the item now playing, set from its getGiftItemInfos(). Index 0 is the gift on
     * screen, and entries are removed as each finishes; resetAnimators, startUnpackGiftAnimator
     * and startSuperBoxAnimator empty it.
     */
    private ArrayList<GiftItemInfo> mGiftItemInfos;
    /**
     * Item most recently taken from the presenter; its box count sets how many times the swing
     * webp loops.
     */
    private UnPackAnimateItem mUnackAnimateItem;
    private IUnPackAnimatePresenter mPresenter;
    /**
     * Floating copy of the gift, added to the window's decor view rather than to this layout so it
     * can move outside these bounds; it is removed and nulled on detach.
     */
    private View mGiftSendView;

    /**
     * Fixed asset URLs for each level; applyNormalStyle and applyHighLevelStyle copy one set into
     * the m*WebpUrl fields below.
     */
    private final String NORMAL_SWING_BOX_WEBP_URL = "asset:///unpack_normal_swing_box.webp";
    private final String NORMAL_BOX_OPEN_WEBP_URL = "asset:///unpack_normal_open_box.webp";
    private final String NORMAL_BRIGHTNESS_WEBP_URL = "asset:///unpack_normal_brightness.webp";
    private final String HIGHT_LEVEL_SWING_BOX_WEBP_URL = "asset:///unpack_high_level_swing_box.webp";
    private final String HIGHT_LEVEL_OPEN_BOX_WEBP_URL = "asset:///unpack_high_level_open_box.webp";
    private final String HIGHT_LEVEL_BRIGHTNESS_WEBP_URL = "asset:///unpack_high_level_brightness.webp";

    /**
     * Current-level URLs that the webp listener compares element strings against; mSuperWebpUrl is
     * set only by startSuperBoxAnimator, from a file path.
     */
    private String mSwingBoxWebpUrl;
    private String mOpenBoxWebpUrl;
    private String mBrightnessWebpUrl;
    private String mSuperWebpUrl;

    private String boxName;
    private int textColor;
    private int boxCountColor;
    /**
     * -1 until the first switchUnpackLevel call, then 0 or 1; starting at -1 makes the first
     * switch always apply a style.
     */
    private int mUnpackLevel = -1;

    public UnPackAnimateView(@NonNull Context context) {
        this(context, null);
    }

    public UnPackAnimateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * bindViews runs before the presenter is created, so every view field is set before the
     * presenter can call back into this view.
     */
    public UnPackAnimateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_unpack_animate, this, true);
        bindViews();
        mPresenter = new UnPackAnimatePresenter(this);
    }

    /**
     * Each webp view gets the same listener, so URLs must differ between the swing, open,
     * brightness and super animations for routing to work.
     */
    private void bindViews() {
        mNormalGiftBox = (ImageView) findViewById(R.id.normal_gift_box);
        mGiftContainer = findViewById(R.id.unpack_gift_container);
        mGiftIcon = (ImageView) findViewById(R.id.unpack_gift_icon);
        mGiftCount = (NumberGroup) findViewById(R.id.unpack_gift_count);
        mBoxCount = (NumberGroup) findViewById(R.id.unpack_box_count);
        mUnpackBoxCount = (TextView) findViewById(R.id.unpack_box_left);
        mUnpackOpenBox = (ImageView) findViewById(R.id.unpack_gift_box);
        mUnpackGiftBoxWebp = (FrescoFileWebpView) findViewById(R.id.unpack_gift_box_webp);
        mUnpackGiftBoxWebp.setWebpAnimListener(mWebpAnimListener);
        mUnpackBoxWebp = (FrescoFileWebpView) findViewById(R.id.unpack_box_webp);
        mUnpackBoxWebp.setWebpAnimListener(mWebpAnimListener);
        mUnpackSuperBoxWebp = (FrescoFileWebpView) findViewById(R.id.unpack_super_box_webp);
        mUnpackSuperBoxWebp.setWebpAnimListener(mWebpAnimListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        KLog.info(TAG, "onAttachedToWindow");
        // The first time, -1 >= 1 is false, so the normal style is applied; later attaches keep
        // whichever level was last chosen.
        switchUnpackLevel(mUnpackLevel >= 1);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops everything on detach: the presenter is told to play, the keyboard is hidden, all
        // animators are reset, and the floating view is taken off the decor view.
        super.onDetachedFromWindow();
        KLog.info(TAG, "onDetachedFromWindow");
        mPresenter.playAnimation();
        if (mGiftSendView != null) {
            KeyboardUtil.hideKeyboard(mGiftSendView);
        }
        resetAnimators();
        if (mGiftSendView != null) {
            // Cancelling the show animator above may have started a new send animation; it is
            // stopped while the view it moves is still set.
            mGiftSendAnimator.cancel();
            // The floating view lives in the decor view, so removing this layout does not remove
            // it; nulling the field makes the next send animation inflate and attach a fresh one.
            ViewGroup parent = (ViewGroup) mGiftSendView.getParent();
            if (parent != null) {
                parent.removeView(mGiftSendView);
            }
            mGiftSendView = null;
        }
    }

    /**
     * Dropped when the record has no gifts. giftTotalValue sums iItemValue, so gifts worth 10 and
     * 20 give 30.
     */
    public void onReceivePrizeRecord(final PrizeRecord prizeRecord) {
        ArrayList<GiftItemInfo> giftItemInfos = prizeRecord.getGiftItems();
        if (FP.empty(giftItemInfos)) return;
        int giftTotalValue = 0;
        for (GiftItemInfo giftItemInfo : giftItemInfos) {
            giftTotalValue += giftItemInfo.iItemValue;
        }
        final UnPackAnimateItem animateItem = new UnPackAnimateItem(
                prizeRecord.iGiftBoxType,
                prizeRecord.iGiftBoxCount,
                giftTotalValue,
                giftItemInfos);
        // The level check and the enqueue are posted to the main thread, so they read mUnpackLevel
        // and touch the views on the same thread as the animation callbacks.
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // At level 0 only box type 0 passes; otherwise any type at or above the level
                // passes. Level 1 accepts 1 and 2 but not 0, and at -1, before the first switch,
                // any type from -1 up passes.
                boolean ret = mUnpackLevel == 0 ? animateItem.getBoxType() == mUnpackLevel : animateItem.getBoxType() >= mUnpackLevel;
                KLog.info(TAG, "onReceivePrizeRecord mUnpackLevel=%d, receiveUnpackLevel=%d", mUnpackLevel, animateItem.getBoxType());
                if (ret) {
                    mPresenter.enqueueAnimate(animateItem);
                    // The chain is kicked only while idle: no gift list in flight and no super box
                    // playing. Otherwise the running chain reaches the new item through
                    // startUnpackGiftAnimator later.
                    if (FP.empty(mGiftItemInfos) && (mUnpackSuperBoxWebp == null || !mUnpackSuperBoxWebp.isAnimating())) {
                        KLog.info(TAG, "onReceivePrizeRecord startUnpackGiftAnimator");
                        startUnpackGiftAnimator();
                    }
                }
            }
        });
    }

    /**
     * true maps to level 1 and false to level 0.
     */
    public void switchUnpackLevel(boolean level) {
        KLog.info(TAG, "switchUnpackLevel level=%d", level ? 1 : 0);
        // Style, presenter box count and an animator reset happen only on an actual change.
        if ((level ? 1 : 0) != mUnpackLevel) {
            if (level) {
                applyHighLevelStyle();
            } else {
                applyNormalStyle();
            }
            // The presenter receives the level being switched to.
            mUnpackLevel = level ? 1 : 0;
            mPresenter.setBoxCount(mUnpackLevel);
            resetAnimators();
        }
        // Runs even when the level is unchanged, which empties the current gift list and pulls the
        // next item from the presenter.
        startUnpackGiftAnimator();
    }

    /**
     * Also sets boxName and boxCountColor, which updateBoxCount reads later, and the three URLs
     * the webp listener routes on; mSuperWebpUrl is left as it was.
     */
    private void applyNormalStyle() {
        setBackgroundResource(R.color.transparent);
        mNormalGiftBox.setImageResource(R.drawable.unpack_normal_box);
        mUnpackOpenBox.setImageResource(R.drawable.unpack_normal_open_box);
        boxName = BaseApp.gContext.getString(R.string.unpack_box_normal);
        textColor = BaseApp.gContext.getResources().getColor(R.color.unpack_box_left_normal);
        boxCountColor = BaseApp.gContext.getResources().getColor(R.color.unpack_section_title_blue);
        mUnpackBoxCount.setTextColor(textColor);
        mSwingBoxWebpUrl = NORMAL_SWING_BOX_WEBP_URL;
        mOpenBoxWebpUrl = NORMAL_BOX_OPEN_WEBP_URL;
        mBrightnessWebpUrl = NORMAL_BRIGHTNESS_WEBP_URL;
    }

    /**
     * Mirror of applyNormalStyle with the high-level drawables, string, colors and asset URLs.
     */
    private void applyHighLevelStyle() {
        setBackgroundResource(R.color.transparent);
        mNormalGiftBox.setImageResource(R.drawable.unpack_high_level_box);
        mUnpackOpenBox.setImageResource(R.drawable.unpack_high_level_open_box);
        boxName = BaseApp.gContext.getString(R.string.unpack_box_high);
        textColor = BaseApp.gContext.getResources().getColor(R.color.unpack_box_left_high_level);
        boxCountColor = BaseApp.gContext.getResources().getColor(R.color.unpack_section_title_yellow);
        mUnpackBoxCount.setTextColor(textColor);
        mSwingBoxWebpUrl = HIGHT_LEVEL_SWING_BOX_WEBP_URL;
        mOpenBoxWebpUrl = HIGHT_LEVEL_OPEN_BOX_WEBP_URL;
        mBrightnessWebpUrl = HIGHT_LEVEL_BRIGHTNESS_WEBP_URL;
    }

    /**
     * Cancels all four animation layers and empties the gift list, leaving only the idle box shown
     * but not scaling; its scaling restarts only through startNormalAnimator.
     */
    private void resetAnimators() {
        stopNormalAnimator();
        stopUnpackBoxAnimator();
        stopGiftAnimator();
        stopSuperBoxAnimator();
        if (mGiftItemInfos != null) {
            ListUtils.clear(mGiftItemInfos);
        }
        mNormalGiftBox.setVisibility(View.VISIBLE);
    }

    /**
     * Central dispatcher every step falls back to when its work is done. A null item from the
     * presenter means the idle loop; box type above 1 means the super box; anything else loads its
     * gifts and starts the swing webp.
     */
    private void startUnpackGiftAnimator() {
        if (mGiftItemInfos != null) {
            ListUtils.clear(mGiftItemInfos);
        }
        UnPackAnimateItem animateItem = mPresenter.getAnimateItem(mUnpackLevel);
        if (animateItem != null) {
            KLog.info(TAG, "startUnpackGiftAnimator level=%d", animateItem.getBoxType());
            mUnackAnimateItem = animateItem;
            // The gift list is not loaded for super boxes; startSuperBoxAnimator empties it, so at
            // the super webp's end advanceGiftQueue moves straight on to the next item.
            if (animateItem.getBoxType() > 1) {
                startSuperBoxAnimator();
            } else {
                mGiftItemInfos = animateItem.getGiftItemInfos();
                startUnpackBoxAnimator(true);
            }
        } else {
            startNormalAnimator();
        }
    }

    /**
     * Hides every other layer so only the scaling box shows.
     */
    private void startNormalAnimator() {
        stopUnpackBoxAnimator();
        stopGiftAnimator();
        stopSuperBoxAnimator();

        if (mNormalGiftBoxAnimator == null) {
            initNormalAnimator();
        }
        mUnpackOpenBox.setVisibility(View.GONE);
        mGiftContainer.setVisibility(View.GONE);
        mUnpackGiftBoxWebp.setVisibility(View.GONE);
        mUnpackBoxWebp.setVisibility(View.GONE);
        mUnpackSuperBoxWebp.setVisibility(View.GONE);
        mNormalGiftBox.setVisibility(View.VISIBLE);
        // Skips start() when already running, so repeated idle calls do not jump the scale back to
        // the start of a cycle.
        if (!mNormalGiftBoxAnimator.isRunning()) {
            KLog.info(TAG, "startNormalAnimator");
            mNormalGiftBoxAnimator.start();
        }
    }

    /**
     * Scales 1 to 1.1 and back to 1 over 1000 ms; a repeat count of -1 is ValueAnimator.INFINITE,
     * so it pulses until cancelled.
     */
    private void initNormalAnimator() {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1, 1.1f, 1);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1, 1.1f, 1);
        mNormalGiftBoxAnimator = ObjectAnimator.ofPropertyValuesHolder(mNormalGiftBox, scaleX, scaleY);
        mNormalGiftBoxAnimator.setDuration(1000);
        mNormalGiftBoxAnimator.setRepeatCount(-1);
        mNormalGiftBoxAnimator.setRepeatMode(ValueAnimator.RESTART);
        mNormalGiftBoxAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    private void stopNormalAnimator() {
        KLog.info(TAG, "stopNormalAnimator");
        if (mNormalGiftBoxAnimator != null) {
            mNormalGiftBoxAnimator.cancel();
        }
    }

    /**
     * With swing true, the swing webp plays; its end posts a call back here with swing false,
     * which plays the opening webp once, and that end moves on to startGiftAnimator.
     */
    private void startUnpackBoxAnimator(boolean swing) {
        KLog.info(TAG, "startUnpackBoxAnimator revert=%b", swing);
        stopNormalAnimator();
        stopGiftAnimator();
        stopSuperBoxAnimator();

        mNormalGiftBox.setVisibility(View.GONE);
        mUnpackOpenBox.setVisibility(View.GONE);
        mGiftContainer.setVisibility(View.GONE);
        mUnpackGiftBoxWebp.setVisibility(View.GONE);
        mUnpackSuperBoxWebp.setVisibility(View.GONE);
        mUnpackBoxWebp.setVisibility(View.VISIBLE);
        if (swing) {
            int count = 1;
            // One box swings once; any other count, or none known, swings three times. A box count
            // of 5 gives 3 loops, and so does 0.
            if (mUnackAnimateItem != null && mUnackAnimateItem.getBoxCount() != 1) {
                count = 3;
            }
            mUnpackBoxWebp.setMaxLoopTimes(count);
            mUnpackBoxWebp.start(mSwingBoxWebpUrl);
        } else {
            mUnpackBoxWebp.setMaxLoopTimes(1);
            mUnpackBoxWebp.start(mOpenBoxWebpUrl);
        }
    }

    private void stopUnpackBoxAnimator() {
        KLog.info(TAG, "stopUnpackBoxAnimator");
        if (mUnpackBoxWebp != null) {
            mUnpackBoxWebp.cancel();
        }
    }

    /**
     * The brightness webp is given 10000 loops so it keeps glowing behind the gifts; the listener
     * has no end branch for it, so the gift animators, not this webp, move the chain on.
     */
    private void startGiftAnimator() {
        KLog.info(TAG, "startGiftAnimator");
        stopNormalAnimator();
        stopUnpackBoxAnimator();

        mUnpackOpenBox.setVisibility(View.VISIBLE);
        mUnpackGiftBoxWebp.setVisibility(View.VISIBLE);
        mGiftContainer.setVisibility(View.VISIBLE);
        mUnpackBoxWebp.setVisibility(View.GONE);
        mNormalGiftBox.setVisibility(View.GONE);
        mUnpackSuperBoxWebp.setVisibility(View.GONE);
        mUnpackGiftBoxWebp.setMaxLoopTimes(10000);
        mUnpackGiftBoxWebp.start(mBrightnessWebpUrl);
    }

    /**
     * Each callback's element is cast to String and treated as the URL the webp view was started
     * with; a non-String element would throw ClassCastException.
     */
    private IWebpView.WebpAnimListener mWebpAnimListener = new IWebpView.WebpAnimListener() {

        @Override
        public void onError(Object o, String s) {
            onAnimationError((String) o, s);
        }

        @Override
        public void onProgress(int i, int i1) {

        }

        @Override
        public void onEnd(Object o) {
            onAnimationEnd((String) o);
        }

        @Override
        public void onStart(Object o) {
            onAnimationStart((String) o);
        }

        @Override
        public void onRepeat(Object o) {
            onAnimationRepeat((String) o);
        }

        @Override
        public void onCancel(Object o) {
            onAnimationCancel((String) o);
        }

        // Brightness start launches the first gift, with no guard armed. The super box shows a tip
        // and arms a 10 s guard. Swing and open webps arm a 5 s guard that restarts the chain
        // unless an end, cancel or error clears it first.
        public void onAnimationStart(String element) {
            KLog.info(TAG, "onAnimationStart element=%s", element);
            if (Objects.equals(element, mBrightnessWebpUrl)) {
                startGiftShowAnimator();
            } else if (Objects.equals(element, mSuperWebpUrl)) {
                ToastUtil.showToast(R.string.unpack_super_box_tip);
                startProtectRunnable(10000);
            } else {
                startProtectRunnable(5000);
            }
        }

        public void onAnimationRepeat(String element) {

        }

        // Every end first clears the guard. The swing end is posted so the same webp view restarts
        // with the open URL after this callback returns, not inside it.
        public void onAnimationEnd(String element) {
            KLog.info(TAG, "onAnimationEnd element=%s", element);
            stopProtectRunnable();
            if (Objects.equals(element, mSwingBoxWebpUrl)) {
                BaseApp.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        startUnpackBoxAnimator(false);
                    }
                });
            } else if (Objects.equals(element, mOpenBoxWebpUrl)) {
                startGiftAnimator();
            } else if (Objects.equals(element, mSuperWebpUrl)) {
                advanceGiftQueue();
            }
        }

        // Cancellation only clears the guard and does not advance; whatever cancelled the webp is
        // responsible for the next step.
        public void onAnimationCancel(String element) {
            KLog.info(TAG, "onAnimationCancel element=%s", element);
            stopProtectRunnable();
        }

        // A failed swing or open webp skips straight to gift display, a failed super box shows its
        // tip and advances, and a failed brightness webp abandons the item for the next one.
        public void onAnimationError(String element, String reason) {
            KLog.info(TAG, "onAnimationError element=%s, reason=%s", element, reason);
            stopProtectRunnable();
            if (Objects.equals(element, mSwingBoxWebpUrl) || Objects.equals(element, mOpenBoxWebpUrl)) {
                startGiftAnimator();
            } else if (Objects.equals(element, mSuperWebpUrl)) {
                skipSuperBox();
            } else if (Objects.equals(element, mBrightnessWebpUrl)) {
                startUnpackGiftAnimator();
            }
        }
    };

    /**
     * Calling start() on an ObjectAnimator that is already running restarts it from the beginning.
     */
    private void startGiftShowAnimator() {
        KLog.info(TAG, "startGiftShowAnimator");
        if (mGiftShowAnimator == null) {
            initGiftShowAnimator();
        }
        mGiftShowAnimator.start();
    }

    /**
     * The floating view is placed at the container's current window position and filled with the
     * front gift. The on-screen icon and count are then blanked, so the gift appears to leave the
     * box. getContext() must be an Activity, or the cast throws ClassCastException.
     */
    private void startGiftSendAnimator() {
        KLog.info(TAG, "startGiftSendAnimator");
        if (mGiftSendAnimator == null) {
            initGiftSendAnimator();
        }
        if (mGiftSendView == null) {
            int[] pos = new int[2];
            mGiftContainer.getLocationInWindow(pos);
            ViewGroup contentView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
            mGiftSendView = LayoutInflater.from(getContext()).inflate(R.layout.view_unpack_gift_animate, null);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The floating view starts at the gift container's position in the window.
            // ArrayUtils2.get falls back to 0 for a missing index.
            lp.setMargins(ArrayUtils2.get(pos, 0, 0), ArrayUtils2.get(pos, 1, 0), 0, 0);
            mGiftSendView.setLayoutParams(lp);
            contentView.addView(mGiftSendView);
        }
        mGiftSendView.setVisibility(View.VISIBLE);
        // An empty list yields a blank GiftItemInfo rather than null, so the lookups below do not
        // throw.
        GiftItemInfo item = ListUtils.get(mGiftItemInfos, 0, new GiftItemInfo());
        ImageView icon = (ImageView) mGiftSendView.findViewById(R.id.unpack_gift_icon);
        Bitmap bitmap = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropIcon(item.iItemType);
        icon.setImageBitmap(bitmap);
        NumberGroup count = (NumberGroup) mGiftSendView.findViewById(R.id.unpack_gift_count);
        count.setDisplayNumber(item.iItemCount);
        mGiftIcon.setImageBitmap(null);
        mGiftCount.setDisplayNumber(0);
        mGiftSendAnimator.start();
    }

    /**
     * up is negative, so with 10 dp equal to 30 px the Y keyframes are 120, 0, -30, 0, -30, 0: the
     * icon rises from 120 px below, then bounces up twice. The six keyframes split 1000 ms into
     * five 200 ms steps, and alpha reaches 1 in the first step.
     */
    private void initGiftShowAnimator() {
        int up = -DensityUtil.dip2px(BaseApp.gContext, 10);
        PropertyValuesHolder translation = PropertyValuesHolder.ofFloat("translationY", -up * 4, 0, up, 0, up, 0);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0.3f, 1, 1, 1, 1, 1);
        mGiftShowAnimator = ObjectAnimator.ofPropertyValuesHolder(mGiftIcon, translation, alpha);
        mGiftShowAnimator.setDuration(1000);
        mGiftShowAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                KLog.info(TAG, "onGiftShowAnimatorStart");
                // The front gift is filled in when the animation starts, so each restart shows the
                // current front item; an empty list abandons the item instead.
                if (!FP.empty(mGiftItemInfos)) {
                    GiftItemInfo giftItemInfo = ListUtils.get(mGiftItemInfos, 0, null);
                    // Items of type 88888 use a bundled drawable instead of an icon from the props
                    // module.
                    if (giftItemInfo.iItemType == 88888) {
                        mGiftIcon.setImageResource(R.drawable.ic_unpack_mine_fragment);
                        mGiftCount.setDisplayNumber(giftItemInfo.iItemCount);
                    } else {
                        Bitmap bitmap = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropIcon(giftItemInfo.iItemType);
                        mGiftIcon.setImageBitmap(bitmap);
                        mGiftCount.setDisplayNumber(giftItemInfo.iItemCount);
                    }
                    mGiftContainer.setVisibility(View.VISIBLE);
                } else {
                    startUnpackGiftAnimator();
                }

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                KLog.info(TAG, "onGiftShowAnimatorEnd");
                // Type 88888 gifts are removed here and never flown; every other type goes to the
                // send animator, which removes it when it ends. cancel() also reaches this method,
                // so stopping the animator can start a send.
                if (!FP.empty(mGiftItemInfos)) {
                    GiftItemInfo item = ListUtils.get(mGiftItemInfos, 0, new GiftItemInfo());
                    if (item.iItemType == 88888) {
                        ListUtils.remove(mGiftItemInfos, 0);
                        if (!FP.empty(mGiftItemInfos)) {
                            BaseApp.runOnMainThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The list is checked again after the 500 ms delay because a
                                    // reset may have emptied it in the meantime.
                                    if (!FP.empty(mGiftItemInfos)) {
                                        startGiftShowAnimator();
                                    } else {
                                        startUnpackGiftAnimator();
                                    }
                                }
                            }, 500);
                        } else {
                            startUnpackGiftAnimator();
                        }
                    } else {
                        startGiftSendAnimator();
                    }
                } else {
                    startUnpackGiftAnimator();
                }
            }
        });
    }

    /**
     * Endpoints are fixed at first use from the container's position then; the end is half the
     * start's X at a Y of 150 dp. point1 is the midpoint, so the curve stays on the straight
     * segment: start (400, 1000) and end (200, 450) give (300, 725) at t = 0.5.
     */
    private void initGiftSendAnimator() {
        int[] srcPos = new int[2];
        mGiftContainer.getLocationInWindow(srcPos);
        AnimPoint point0 = new AnimPoint(ArrayUtils2.get(srcPos, 0, 0), ArrayUtils2.get(srcPos, 1, 0), 1.0f, 1.0f);
        AnimPoint point2 = new AnimPoint(point0.x / 2, DensityUtil.dip2px(BaseApp.gContext, 150), 1.0f, 1.0f);
        final AnimPoint point1 = new AnimPoint((point0.x + point2.x) / 2, (point0.y + point2.y) / 2, 1.0f, 1.0f);
        KLog.info(TAG, "initGiftAnimator startPoint=%s, endPoint=%s, controlPoint=%s", point0, point2, point1);
        // quadratic Bezier curve from the start point to the end point, bent by point1
        mGiftSendAnimator = ValueAnimator.ofObject(new TypeEvaluator() {
            public Object evaluate(float t, Object startValue, Object endValue) {
                return interpolate(t, (AnimPoint) startValue, (AnimPoint) endValue);
            }

            public AnimPoint interpolate(float t, AnimPoint startValue, AnimPoint endValue) {
                float oneMinusT = 1 - t;
                float x = oneMinusT * oneMinusT * startValue.x + 2 * t * oneMinusT * point1.x + t * t * endValue.x;
                float y = oneMinusT * oneMinusT * startValue.y + 2 * t * oneMinusT * point1.y + t * t * endValue.y;
                return new AnimPoint((int) x, (int) y, 1.0f, 1.0f);
            }
        }, point0, point2);

        mGiftSendAnimator.setDuration(500);
        mGiftSendAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mGiftSendAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // setX and setY place the floating view in its decor-view parent, whose origin
                // matches the window coordinates used for the points.
                UnPackAnimateView.AnimPoint point = (UnPackAnimateView.AnimPoint) animation.getAnimatedValue();
                mGiftSendView.setX(point.x);
                mGiftSendView.setY(point.y);
            }
        });
        mGiftSendAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Resets the floating view to hidden at (0, 0) so the next send starts cleanly,
                // drops the gift that was flown, and lets advanceGiftQueue pick the next step.
                super.onAnimationEnd(animation);
                mGiftSendView.setVisibility(View.GONE);
                mGiftSendView.setX(0);
                mGiftSendView.setY(0);
                if (!FP.empty(mGiftItemInfos)) {
                    ListUtils.remove(mGiftItemInfos, 0);
                }
                advanceGiftQueue();
            }
        });
    }

    /**
     * Decides the step after a gift. A type 99999 front entry is removed and the super box plays,
     * which empties the rest of the list. Any other gift gets the show animation, and an empty
     * list moves on to the next item.
     */
    private void advanceGiftQueue() {
        if (!FP.empty(mGiftItemInfos)) {
            GiftItemInfo item = ListUtils.get(mGiftItemInfos, 0, null);
            if (item != null && item.iItemType == 99999) {
                if (!FP.empty(mGiftItemInfos)) {
                    ListUtils.remove(mGiftItemInfos, 0);
                }
                startSuperBoxAnimator();
            } else {
                startGiftShowAnimator();
            }
        } else {
            startUnpackGiftAnimator();
        }
    }

    /**
     * Cancelling the show animator runs its end listener, which can start the send animator again
     * after it was cancelled just above.
     */
    private void stopGiftAnimator() {
        KLog.info(TAG, "stopGiftAnimator");
        if (mGiftSendAnimator != null) {
            mGiftSendAnimator.cancel();
        }
        if (mGiftShowAnimator != null) {
            mGiftShowAnimator.cancel();
        }
        if (mUnpackGiftBoxWebp != null) {
            mUnpackGiftBoxWebp.cancel();
        }
    }
    /**
     * The URL comes from the noble module as a file path and is stored as a file URI string so the
     * listener can recognise its callbacks. An empty path shows the tip and skips ahead.
     */
    private void startSuperBoxAnimator() {
        String webpUrl = ServiceCenter2.getService(INobleComponent.class).getModule().getUnpackSuperWebpUrl();
        KLog.info(TAG, "startSuperBoxAnimator webpUrl=%s", webpUrl);
        if (!FP.empty(webpUrl)) {
            mSuperWebpUrl = Uri.fromFile(new File(webpUrl)).toString();
            stopNormalAnimator();
            stopUnpackBoxAnimator();
            stopGiftAnimator();
            // Emptying the list makes the super box end the item, because advanceGiftQueue then
            // finds nothing and pulls the next one.
            if (mGiftItemInfos != null) {
                ListUtils.clear(mGiftItemInfos);
            }
            mUnpackOpenBox.setVisibility(View.GONE);
            mGiftContainer.setVisibility(View.GONE);
            mUnpackGiftBoxWebp.setVisibility(View.GONE);
            mNormalGiftBox.setVisibility(View.GONE);
            mUnpackBoxWebp.setVisibility(View.GONE);
            mUnpackSuperBoxWebp.setVisibility(View.VISIBLE);
            mUnpackSuperBoxWebp.start(mSuperWebpUrl);
        } else {
            skipSuperBox();
        }
    }

    // fallback that moves the queue on when a webp animation never reports its end
    private Runnable mProtectRunnable = new Runnable() {
        @Override
        public void run() {
            KLog.info(TAG, "executeProtectRunnable");
            startUnpackGiftAnimator();
        }
    };

    /**
     * Each call posts another delayed run; stopProtectRunnable removes pending runs of this
     * runnable.
     */
    private void startProtectRunnable(long delay) {
        KLog.info(TAG, "startProtectRunnable");
        BaseApp.runOnMainThreadDelayed(mProtectRunnable, delay);
    }

    private void stopProtectRunnable() {
        KLog.info(TAG, "stopProtectRunnable");
        BaseApp.removeRunOnMainThread(mProtectRunnable);
    }

    /**
     * Shows the same tip as a super box that plays, then continues as if it had finished.
     */
    private void skipSuperBox() {
        ToastUtil.showToast(R.string.unpack_super_box_tip);
        advanceGiftQueue();
    }

    private void stopSuperBoxAnimator() {
        if (mUnpackSuperBoxWebp != null) {
            mUnpackSuperBoxWebp.cancel();
        }
    }

    /**
     * The NumberGroup count stays hidden; the count is shown in text built from the
     * unpack_box_left string with boxName, so the current level's style must already be applied.
     */
    @Override
    public void updateBoxCount(int prizeItemCount) {
        mBoxCount.setVisibility(GONE);
        if (prizeItemCount > 0) {
            mUnpackBoxCount.setVisibility(VISIBLE);
            String raw = BaseApp.gContext.getString(R.string.unpack_box_left, prizeItemCount, boxName);
            SpannableString target = new SpannableString(raw);
            String count = String.valueOf(prizeItemCount);
            // The highlight covers the first place the count's digits appear in the string; for a
            // count of 12 that is two characters starting at the first "12".
            int index = raw.indexOf(count);
            target.setSpan(new ForegroundColorSpan(boxCountColor), index, index + count.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mUnpackBoxCount.setText(target);
        } else {
            mUnpackBoxCount.setVisibility(GONE);
        }

    }

    /**
     * Returns the presenter's isPlaying() result and shows the limit tip when it is true.
     */
    public boolean limitQueueSize() {
        boolean queueFull = mPresenter.isPlaying();
        if (queueFull) {
            ToastUtil.showToast(R.string.unpack_box_limit_tip);
        }
        return queueFull;
    }

    public void onVisibleToUserChanged(boolean visible) {
        KLog.info(TAG, "onVisibleToUserChanged");
        // Ignored while detached, since attach and detach already handle setup and teardown.
        if (isAttachedToWindow()) {
            KLog.info(TAG, "onVisibleToUserChanged visible=%b", visible);
            if (visible) {
                // Becoming visible rebuilds the chain at the current level; if no level has been
                // chosen yet, this selects level 0.
                switchUnpackLevel(mUnpackLevel >= 1);
            } else {
                mPresenter.playAnimation();
                resetAnimators();
            }
        }
    }

    /**
     * Immutable point for the send animation: x and y are window pixel positions, and both scales
     * are always 1.0 wherever this class creates one.
     */
    static class AnimPoint {

        private final int x;
        private final int y;
        private final float scaleX;
        private final float scaleY;

        private AnimPoint(int x, int y, float scaleX, float scaleY) {
            this.x = x;
            this.y = y;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }
    }
}
