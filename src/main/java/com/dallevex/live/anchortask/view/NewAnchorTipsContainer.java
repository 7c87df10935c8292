/*
 * Drives a tips strip that shows either a default line, timed special messages, or names of
 * finished tasks awaiting a prize, and that can collapse to a small animated bubble. init()
 * inflates the layout and calls initTips(), which loads the tip texts from TipsJsonCache and
 * starts a timer that pushes one of them every five minutes through showSpecialMsg().
 * showSpecialMsg() queues text into mTbvSp and mClearSpecialTipsRunnable drains that queue in
 * 10-second steps. checkTaskFinish() pulls task state from the AnchorTipsCallback into mPrizeList,
 * and updatePrizeView() switches between prize and tip display unless folded. setFold() and
 * setFoldImmediately() flip hasFold and the layout, and every display path checks hasFold first.
 */
package com.dallevex.live.anchortask.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.duowan.HUYA.CommonTaskInfo;
import app.core.ViewInflater;
import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.live.anchortask.contact.INewAnchorTipsView;
import com.dallevex.live.anchortask.presenter.NewAnchorTipsPresenter;
import com.dallevex.live.common.ui.CustomTextBannerView;
import com.dallevex.live.common.ui.FrameAnimationImageView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.ChannelTypeUtils;
import app.core.CrashSafeListUtil;
import app.core.DensityUtil;
import app.core.MapUtils2;
import app.core.SafeQueues;
import app.core.SpecialMsgUtil;
import app.core.TextBannerItem;
import app.core.TipsJsonCache;

public class NewAnchorTipsContainer extends BaseViewContainer<NewAnchorTipsPresenter> implements INewAnchorTipsView, CustomTextBannerView.ITextBannerItemListener {
    public static final String TAG = "NewAnchorTipsContainer";
    /**
     * Holds the single "no info" item that mTbvTips displays, built in initTips().
     */
    public ArrayList<TextBannerItem> mDefaultList;
    /**
     * Tip texts parsed from the "tip_list" JSON array. They are not put into a banner directly:
     * the timer feeds them one by one to showSpecialMsg(), and onShowNext() indexes into them.
     * This stays null when the channel label is the default type or the JSON cache is empty.
     */
    public ArrayList<TextBannerItem> mTipList;
    /**
     * Names of tasks that reached their target and still have iAwardPrize 0, newest first. The
     * list is created lazily by updatePrizeList(), so it is null until checkTaskFinish() has run
     * with a non-null map.
     */
    public ArrayList<TextBannerItem> mPrizeList;
    /**
     * Items currently shown by mTbvSp for special messages. It only grows while messages arrive
     * and is cleared in one step when mQueue drains.
     */
    public ArrayList<TextBannerItem> mSpecialTipList;
    public CustomTextBannerView mTbvTips;
    public CustomTextBannerView mTbvSp;
    public ImageView mIvArrow;
    public ImageView mIvBubbleBg;
    public TextView mTvPrize;
    public FrameAnimationImageView mFivSweep;
    public FrameAnimationImageView mFivBubble;
    public ConstraintLayout mClParent;
    /**
     * One entry per pending special message. Its size is the number of 10-second rounds
     * mClearSpecialTipsRunnable must still run before the special banner is hidden.
     */
    public ArrayDeque<String> mQueue = new ArrayDeque<>();
    /**
     * True while collapsed. It is set at the start of setFold(), so checks made during the 500 ms
     * width animation already see the new state.
     */
    public boolean hasFold = false;
    /**
     * Current pixel width of mClParent, read and written by ObjectAnimator through
     * getTipWidth()/setTipWidth().
     */
    public int mTipWidth = DensityUtil.dp(258f);
    public AnchorTipsCallback mCallback;
    /**
     * Set once onShowNext() has reported the last tip, after which no further tips are reported to
     * the callback.
     */
    public boolean hasShowPeriod = false;

    /**
     * Delay in milliseconds (10 s) before each special message round is cleared.
     */
    public static final int SpecialDur = 10 * 1000;

    public int tipIndex = 0;
    /**
     * Removes one queued message per run. All shown items stay visible until the queue is empty.
     * Example: A arrives at 0 s and B at 4 s; B's arrival reposts this runnable for 14 s, which
     * drops A and reposts for 24 s, which drops B and hides both.
     */
    public Runnable mClearSpecialTipsRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mQueue.isEmpty()) {
                SafeQueues.poll(mQueue);
            }
            if (!mQueue.isEmpty()) {
                runOnMainThreadDelay(mClearSpecialTipsRunnable, SpecialDur);
            } else {
                // Restores the default banner only when not folded; while folded, setFold(false)
                // brings it back through updatePrizeView().
                CrashSafeListUtil.clear(mSpecialTipList);
                mTbvSp.setVisibility(GONE);
                mTbvSp.updateData(new ArrayList<TextBannerItem>());
                if (!hasFold) {
                    mTbvTips.setVisibility(VISIBLE);
                }
            }
        }
    };
    /**
     * Interval in milliseconds between configured tips: 1000 * 60 * 5 = 300,000 ms, i.e. five
     * minutes.
     */
    public static final int TipsDur = 1000 * 60 * 5;
    /**
     * Collapses the strip unless it is already folded. It is posted 10 s after a task-finish
     * animation so an expanded strip folds back on its own.
     */
    public Runnable mFoldRunnable = new Runnable() {
        @Override
        public void run() {
            if (!hasFold) {
                setFold(true);
            }
        }
    };

    /**
     * Sweep animation frames, 44 entries played in array order at 12 fps by
     * startTaskFinishAnimation(), about 3.7 s per loop.
     */
    public static final String[] mSweepFrames = new String[]{
            "hyzs/anchor_task/hyzs_sweep_0001.png",
            "hyzs/anchor_task/hyzs_sweep_0002.png",
            "hyzs/anchor_task/hyzs_sweep_0003.png",
            "hyzs/anchor_task/hyzs_sweep_0004.png",
            "hyzs/anchor_task/hyzs_sweep_0005.png",
            "hyzs/anchor_task/hyzs_sweep_0006.png",
            "hyzs/anchor_task/hyzs_sweep_0007.png",
            "hyzs/anchor_task/hyzs_sweep_0008.png",
            "hyzs/anchor_task/hyzs_sweep_0009.png",
            "hyzs/anchor_task/hyzs_sweep_0010.png",
            "hyzs/anchor_task/hyzs_sweep_0011.png",
            "hyzs/anchor_task/hyzs_sweep_0012.png",
            "hyzs/anchor_task/hyzs_sweep_0013.png",
            "hyzs/anchor_task/hyzs_sweep_0014.png",
            "hyzs/anchor_task/hyzs_sweep_0015.png",
            "hyzs/anchor_task/hyzs_sweep_0016.png",
            "hyzs/anchor_task/hyzs_sweep_0017.png",
            "hyzs/anchor_task/hyzs_sweep_0018.png",
            "hyzs/anchor_task/hyzs_sweep_0019.png",
            "hyzs/anchor_task/hyzs_sweep_0020.png",
            "hyzs/anchor_task/hyzs_sweep_0021.png",
            "hyzs/anchor_task/hyzs_sweep_0022.png",
            "hyzs/anchor_task/hyzs_sweep_0023.png",
            "hyzs/anchor_task/hyzs_sweep_0024.png",
            "hyzs/anchor_task/hyzs_sweep_0025.png",
            "hyzs/anchor_task/hyzs_sweep_0026.png",
            "hyzs/anchor_task/hyzs_sweep_0027.png",
            "hyzs/anchor_task/hyzs_sweep_0028.png",
            "hyzs/anchor_task/hyzs_sweep_0029.png",
            "hyzs/anchor_task/hyzs_sweep_0030.png",
            "hyzs/anchor_task/hyzs_sweep_0031.png",
            "hyzs/anchor_task/hyzs_sweep_0032.png",
            "hyzs/anchor_task/hyzs_sweep_0033.png",
            "hyzs/anchor_task/hyzs_sweep_0034.png",
            "hyzs/anchor_task/hyzs_sweep_0035.png",
            "hyzs/anchor_task/hyzs_sweep_0036.png",
            "hyzs/anchor_task/hyzs_sweep_0037.png",
            "hyzs/anchor_task/hyzs_sweep_0038.png",
            "hyzs/anchor_task/hyzs_sweep_0039.png",
            "hyzs/anchor_task/hyzs_sweep_0040.png",
            "hyzs/anchor_task/hyzs_sweep_0037.png",
            "hyzs/anchor_task/hyzs_sweep_0038.png",
            "hyzs/anchor_task/hyzs_sweep_0039.png",
            "hyzs/anchor_task/hyzs_sweep_0040.png"
    };

    /**
     * Bubble animation frames, 25 entries at 12 fps, about 2.1 s per loop, so three loops last
     * about 6.25 s.
     */
    public static final String[] mBubbleFrames = new String[]{
            "hyzs/anchor_task/hyzs_bulb_0001.png",
            "hyzs/anchor_task/hyzs_bulb_0002.png",
            "hyzs/anchor_task/hyzs_bulb_0003.png",
            "hyzs/anchor_task/hyzs_bulb_0004.png",
            "hyzs/anchor_task/hyzs_bulb_0005.png",
            "hyzs/anchor_task/hyzs_bulb_0006.png",
            "hyzs/anchor_task/hyzs_bulb_0007.png",
            "hyzs/anchor_task/hyzs_bulb_0008.png",
            "hyzs/anchor_task/hyzs_bulb_0009.png",
            "hyzs/anchor_task/hyzs_bulb_0010.png",
            "hyzs/anchor_task/hyzs_bulb_0011.png",
            "hyzs/anchor_task/hyzs_bulb_0012.png",
            "hyzs/anchor_task/hyzs_bulb_0013.png",
            "hyzs/anchor_task/hyzs_bulb_0014.png",
            "hyzs/anchor_task/hyzs_bulb_0015.png",
            "hyzs/anchor_task/hyzs_bulb_0016.png",
            "hyzs/anchor_task/hyzs_bulb_0017.png",
            "hyzs/anchor_task/hyzs_bulb_0018.png",
            "hyzs/anchor_task/hyzs_bulb_0019.png",
            "hyzs/anchor_task/hyzs_bulb_0020.png",
            "hyzs/anchor_task/hyzs_bulb_0021.png",
            "hyzs/anchor_task/hyzs_bulb_0022.png",
            "hyzs/anchor_task/hyzs_bulb_0023.png",
            "hyzs/anchor_task/hyzs_bulb_0024.png",
            "hyzs/anchor_task/hyzs_bulb_0025.png"
    };

    public NewAnchorTipsContainer(Context context) {
        super(context);
    }

    public NewAnchorTipsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewAnchorTipsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public NewAnchorTipsPresenter createPresenter() {
        return new NewAnchorTipsPresenter(this, this);
    }

    @Override
    public void init() {
        // The layout must be inflated before any findViewById() call below. initTips() comes last
        // because it writes to mTbvTips.
        ViewInflater.inflate(getContext(), R.layout.layout_new_tips, this, true);
        mTbvTips = findViewById(R.id.tbv_tips);
        mTbvTips.setItemOnClickListener(this);
        mTbvTips.setMarqueeEnable(false);
        mIvArrow = findViewById(R.id.iv_arrow);
        // Taps on the arrow are forwarded to this container's own performClick() rather than to
        // mClParent.
        mIvArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                performClick();
            }
        });
        mTbvSp = findViewById(R.id.tbv_special_tips);
        mTbvSp.setItemOnClickListener(this);
        mTbvSp.setMarqueeEnable(false);
        mSpecialTipList = new ArrayList<>();
        mFivSweep = findViewById(R.id.fiv_sweep);
        mTvPrize = findViewById(R.id.tv_prize);
        mFivBubble = findViewById(R.id.fiv_bubble);
        mIvBubbleBg = findViewById(R.id.iv_bubble);
        mClParent = findViewById(R.id.cl_tips);
        initTips();
    }

    private void initTips() {
        // The default banner always receives this one item, limited to size 1, even when the
        // method returns early below.
        CrashSafeListUtil.add(mDefaultList = new ArrayList<TextBannerItem>(), new TextBannerItem(new SpannableStringBuilder(getResources().getString(R.string.no_info))));
        mTbvTips.setLimitSize(mDefaultList.size());
        mTbvTips.updateData(new ArrayList<>(mDefaultList));

        // Channels whose last label type is the default value get no timed tips, so mTipList stays
        // null and the timer never starts.
        if (ChannelTypeUtils.isDefaultInt(ChannelInfoConfig.getLastLabelType())) {
            L.info(TAG, "game type has no tips");
            return;
        }

        if (TextUtils.isEmpty(TipsJsonCache.json.get())) return;
        // Any JSON error is logged and the timer is not started. mTipList is assigned before
        // parsing, so it may be empty or partly filled afterwards.
        try {
            mTipList = new ArrayList<TextBannerItem>();
            JSONObject obj = new JSONObject(TipsJsonCache.json.get());
            JSONArray list = obj.getJSONArray("tip_list");
            for (int i = 0; i < list.length(); i++) {
                CrashSafeListUtil.add(mTipList, new TextBannerItem(new SpannableStringBuilder(list.getString(i))));
            }
            L.info(TAG, "initTips runOnMainThreadDelay " + TipsDur);
            runTipsTimer();
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public Runnable mTipsTimer = null;

    // Shows the next configured tip every TipsDur until the list is exhausted
    private void runTipsTimer() {
        L.info(TAG, "runTipsTimer:" + tipIndex);
        if (mTipsTimer == null) {
            mTipsTimer = new Runnable() {
                @Override
                public void run() {
                    if (mTipList == null) {
                        L.info(TAG, "mTipsTimer:mTipList == null ");
                        removeRunnable(mTipsTimer);
                        return;
                    }
                    if (tipIndex >= mTipList.size()) {
                        L.info(TAG, "mTipsTimer: tipIndex>=mTipList.size() ");
                        removeRunnable(mTipsTimer);
                        return;
                    }
                    showSpecialMsg(CrashSafeListUtil.get(mTipList, tipIndex, null).getText().toString());
                    tipIndex++;
                    L.info(TAG, "mTipsTimer run");
                    runTipsTimer();
                }
            };
        }
        runOnMainThreadDelay(mTipsTimer, TipsDur);
    }


    /**
     * Click listeners go to mClParent, so banner item clicks, which call mClParent.performClick(),
     * reach the listener given here.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        mClParent.setOnClickListener(l);
    }

    @Override
    public void onDetachedFromWindow() {
        // Callbacks posted with this view as the token, and the timer, fold and clear runnables,
        // are removed on detach.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(this);
            mHandler.removeCallbacks(mFoldRunnable);
        }
        if (mTipsTimer != null) {
            removeRunnable(mTipsTimer);
        }
        removeRunnable(mClearSpecialTipsRunnable);
        super.onDetachedFromWindow();
    }

    public void setCallback(AnchorTipsCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Supplies task state for checkTaskFinish() and receives each tip reported by onShowNext().
     */
    public interface AnchorTipsCallback {
        HashMap<Integer, CommonTaskInfo> getTask();

        void onTipsShow(String content);
    }

    /**
     * setCallback() must have been called first, because mCallback is used without a null check. A
     * null task map leaves the view unchanged.
     */
    public void checkTaskFinish() {
        HashMap<Integer, CommonTaskInfo> tasks = mCallback.getTask();
        if (tasks == null) return;
        updatePrizeList(tasks);
        updatePrizeView();
    }

    /**
     * Entries for tasks that have not reached their target are left as they are, so an entry stays
     * listed until the same task is seen with iAwardPrize 1.
     */
    private void updatePrizeList(HashMap<Integer, CommonTaskInfo> tasks) {
        if (mPrizeList == null) {
            mPrizeList = new ArrayList<>();
        }
        for (Integer id : MapUtils2.keySet(tasks)) {
            CommonTaskInfo taskInfo = MapUtils2.get(tasks, id, null);
            if (taskInfo != null) {
                // Only tasks whose progress has reached the target are considered. When
                // iAwardPrize is 0 the name goes to the front of the list once; contains() relies
                // on TextBannerItem equality, so duplicates are caught only if that equality compares
                // text. When iAwardPrize is 1 the entry is removed.
                if (taskInfo.iProgress >= taskInfo.iTargetLevel) {
                    TextBannerItem textBannerItem = new TextBannerItem(new SpannableStringBuilder(taskInfo.sName));
                    if (taskInfo.iAwardPrize == 0 && !CrashSafeListUtil.contains(mPrizeList,textBannerItem)) {
                        CrashSafeListUtil.add(mPrizeList, 0,textBannerItem);
                    } else if (taskInfo.iAwardPrize == 1) {
                        CrashSafeListUtil.remove(mPrizeList,textBannerItem);
                    }
                }
            }
        }
        L.info(TAG, "updatePrizeList:" + mPrizeList.size());
    }

    /**
     * Does nothing while folded; setFold(false) calls it again after expanding. mTbvSp is shared
     * with special messages, and while mTvPrize is visible showSpecialMsg() ignores new messages.
     */
    private void updatePrizeView() {
        if (hasFold) return;
        if (mPrizeList.size() > 0) {
            mTbvTips.setVisibility(GONE);
            mTvPrize.setVisibility(VISIBLE);
            mIvArrow.setVisibility(GONE);
            mTbvSp.setVisibility(VISIBLE);
            mTbvSp.setLimitSize(mPrizeList.size());
            // The limit equals the list size, so every pending prize name is shown; a copy is
            // passed so later edits to mPrizeList do not change the banner directly.
            mTbvSp.updateData(new ArrayList<>(mPrizeList));
        } else {
            mIvArrow.setVisibility(VISIBLE);
            mTbvTips.setVisibility(VISIBLE);
            mTvPrize.setVisibility(GONE);
            mTbvSp.setVisibility(GONE);
            mTbvSp.updateData(new ArrayList<>());
        }
    }

    /**
     * The full sweep runs when showPrize is true or the strip is expanded. A folded strip is
     * opened and scheduled to refold after 10 s; an expanded one refolds after 10 s only when
     * special messages are enabled. Otherwise only the bubble plays.
     */
    public void startTaskFinishAnimation(int loopTime, boolean showPrize) {
        if (showPrize || !hasFold) {
            if (hasFold) {
                setFold(false);
                //延迟弹窗效果，如果10s内用户没有主动展开就收起
                mHandler.postDelayed(mFoldRunnable, 10000);
            } else if (SpecialMsgUtil.isSpecialMsgEnabled()) {
                // The pending fold is removed before reposting so that only one fold is queued and
                // the 10 s count restarts.
                mHandler.removeCallbacks(mFoldRunnable);
                mHandler.postDelayed(mFoldRunnable, 10000);
            }
            startBubbleAnimation();
            mFivSweep.setAnimationAssetName(mSweepFrames);
            mFivSweep.setFps(12);
            mFivSweep.setInDensity(320);
            // Example: loopTime 2 gives 6 loops of 44 frames at 12 fps, about 22 s, after which
            // onAnimationEnd resets the view.
            mFivSweep.setLoopTime(loopTime * 3);
            mFivSweep.startAnimation();
            mFivSweep.setVisibility(VISIBLE);
            mFivSweep.setAnimationListener(new FrameAnimationImageView.AnimationListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {
                    mFivSweep.reset();
                }
            });
        } else {
            //当前为折叠状态，不显示扫过动画，只显示气泡
            startBubbleAnimation();
        }
    }

    /**
     * Plays only when the bubble view is already visible; nothing here changes its visibility.
     */
    public void startBubbleAnimation() {
        if (mFivBubble.getVisibility() == VISIBLE) {
            mFivBubble.setAnimationAssetName(mBubbleFrames);
            mFivBubble.setInDensity(320);
            mFivBubble.setFps(12);
            mFivBubble.setLoopTime(3);
            mFivBubble.startAnimation();
            mFivBubble.setAnimationListener(new FrameAnimationImageView.AnimationListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {
                    mFivBubble.reset();
                }
            });
        }
    }

    public boolean hasFold() {
        return hasFold;
    }

    /**
     * The texts are hidden first and the width shrinks from 258 dp to 60 dp over 500 ms. The
     * taller 82 dp bubble layout is applied only at the end of the animation.
     */
    public void setFold(boolean fold) {
        L.debug(TAG, "setFold:" + fold);
        hasFold = fold;
        if (fold) {
            mTbvTips.setVisibility(GONE);
            mTvPrize.setVisibility(GONE);
            mIvArrow.setVisibility(GONE);
            mTbvSp.setVisibility(GONE);
            // "tipWidth" is resolved by name to getTipWidth()/setTipWidth(), so renaming those
            // methods would stop the animation from resizing anything.
            ObjectAnimator animator = ObjectAnimator.ofInt(this, "tipWidth", new int[]{DensityUtil.dp(258f), DensityUtil.dp(60f)});
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mFivSweep.setVisibility(GONE);
                    mIvBubbleBg.setVisibility(VISIBLE);
                    MarginLayoutParams params = (MarginLayoutParams) mClParent.getLayoutParams();
                    params.height = DensityUtil.dp(82f);
                    params.topMargin = DensityUtil.dp(0f);
                    params.leftMargin = DensityUtil.dp(0f);
                    mClParent.setLayoutParams(params);
                    MarginLayoutParams bubbleParam = (MarginLayoutParams) mFivBubble.getLayoutParams();
                    bubbleParam.bottomMargin = DensityUtil.dp(22f);
                    bubbleParam.leftMargin = DensityUtil.dp(8f);
                    mFivBubble.setLayoutParams(bubbleParam);
                }
            });
            animator.setDuration(500);
            animator.start();
        } else {
            // When unfolding, the compact 44 dp layout is applied before the width grows back to
            // 258 dp, and the text views are restored only when the animation ends.
            mFivSweep.setVisibility(VISIBLE);
            mIvBubbleBg.setVisibility(GONE);
            MarginLayoutParams params = (MarginLayoutParams) mClParent.getLayoutParams();
            params.height = DensityUtil.dp(44f);
            params.topMargin = DensityUtil.dp(10f);
            params.leftMargin = DensityUtil.dp(12);
            mClParent.setLayoutParams(params);
            MarginLayoutParams bubbleParam = (MarginLayoutParams) mFivBubble.getLayoutParams();
            bubbleParam.bottomMargin = DensityUtil.dp(0f);
            bubbleParam.leftMargin = DensityUtil.dp(0f);
            mFivBubble.setLayoutParams(bubbleParam);
            ObjectAnimator animator = ObjectAnimator.ofInt(this, "tipWidth", new int[]{DensityUtil.dp(60f), DensityUtil.dp(258f)});
            animator.setDuration(500);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    updatePrizeView();
                }
            });
            animator.start();
        }
    }

    /**
     * Reaches the same end state as setFold() without animation by setting the width directly.
     * mTipWidth is not updated here.
     */
    public void setFoldImmediately(boolean fold) {
        L.debug(TAG, "setFoldImmediately:" + fold);
        hasFold = fold;
        if (fold) {
            mTbvTips.setVisibility(GONE);
            mTvPrize.setVisibility(GONE);
            mIvArrow.setVisibility(GONE);
            mTbvSp.setVisibility(GONE);
            mFivSweep.setVisibility(GONE);
            mIvBubbleBg.setVisibility(VISIBLE);
            MarginLayoutParams params = (MarginLayoutParams) mClParent.getLayoutParams();
            params.height = DensityUtil.dp(82f);
            params.topMargin = DensityUtil.dp(0f);
            params.leftMargin = 0;
            params.width = DensityUtil.dp(60f);
            mClParent.setLayoutParams(params);
            MarginLayoutParams bubbleParam = (MarginLayoutParams) mFivBubble.getLayoutParams();
            bubbleParam.bottomMargin = DensityUtil.dp(22f);
            bubbleParam.leftMargin = DensityUtil.dp(8f);
            mFivBubble.setLayoutParams(bubbleParam);
        } else {
            mFivSweep.setVisibility(VISIBLE);
            mIvBubbleBg.setVisibility(GONE);
            MarginLayoutParams params = (MarginLayoutParams) mClParent.getLayoutParams();
            params.height = DensityUtil.dp(44f);
            params.topMargin = DensityUtil.dp(10f);
            params.leftMargin = DensityUtil.dp(12);
            params.width = DensityUtil.dp(258);
            mClParent.setLayoutParams(params);
            MarginLayoutParams bubbleParam = (MarginLayoutParams) mFivBubble.getLayoutParams();
            bubbleParam.bottomMargin = DensityUtil.dp(0f);
            bubbleParam.leftMargin = DensityUtil.dp(0f);
            mFivBubble.setLayoutParams(bubbleParam);
            updatePrizeView();
        }
    }

    public int getTipWidth() {
        return mTipWidth;
    }

    /**
     * The width is in pixels and applies to mClParent only, not to this container.
     */
    public void setTipWidth(int width) {
        this.mTipWidth = width;
        ViewGroup.LayoutParams layoutParams = mClParent.getLayoutParams();
        layoutParams.width = width;
        mClParent.setLayoutParams(layoutParams);
    }

    @Override
    public void onItemShow(TextBannerItem params, int position) {
    }

    @Override
    public void onItemClick(TextBannerItem params, int position) {
        if (mClParent != null) {
            mClParent.performClick();
        }
    }

    /**
     * Messages are dropped, not queued, while prizes are shown or the strip is folded. Each
     * accepted message restarts the 10 s clear timer, so the banner lasts until 10 s after the
     * newest message, plus 10 s for each older one still queued.
     */
    @Override
    public void showSpecialMsg(String content) {
        if (mTvPrize.getVisibility() == VISIBLE) {
            //主播任务完成状态 不展示其他提示信息
            return;
        }
        if (hasFold) {
            return;
        }
        L.info(TAG, "showSpecialMsg: " + content);
        if (!mQueue.isEmpty()) {
            removeRunnable(mClearSpecialTipsRunnable);
        }
        runOnMainThreadDelay(mClearSpecialTipsRunnable, SpecialDur);
        mTbvTips.setVisibility(View.GONE);
        SafeQueues.offer(mQueue, content);
        mTbvSp.setVisibility(View.VISIBLE);
        CrashSafeListUtil.add(mSpecialTipList, new TextBannerItem(new SpannableStringBuilder(content)));
        mTbvSp.setLimitSize(mSpecialTipList.size());
        mTbvSp.updateData(new ArrayList<>(mSpecialTipList));
    }

    /**
     * position is used as an index into mTipList; an index outside it gives null and nothing is
     * reported. Reporting reaches the last index only once, then hasShowPeriod blocks all later
     * calls.
     */
    @Override
    public void onShowNext(int position) {
        if (mTipList == null || mTbvTips == null
                || hasShowPeriod) {
            return;
        }
        if (mCallback != null) {
            TextBannerItem tip = CrashSafeListUtil.get(mTipList, position, null);
            if (tip == null) {
                return;
            }
            mCallback.onTipsShow("Tips:" + tip.getText().toString());
            if (position == mTipList.size() - 1) {
                hasShowPeriod = true;
            }
        }
    }

    /**
     * When special messages are enabled, every resume collapses the strip at once, without
     * animation.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SpecialMsgUtil.isSpecialMsgEnabled()) {
            setFoldImmediately(true);
        }
    }
}
