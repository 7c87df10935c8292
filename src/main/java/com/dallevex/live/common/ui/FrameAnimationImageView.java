/*
 * Plays a frame sequence in an image view, taking frames from one of three sources, checked in the
 * order resource IDs (drawn as background), file paths, then asset names (the last two decoded
 * into one reused mutable bitmap). startAnimation records a start time and an optional end time,
 * then posts a runnable. On each run, the runnable works out from elapsed real time and fps how
 * many frames should have shown, advances the index by that many, and reposts itself for the next
 * frame's due time. Playback ends through finishAnimation, which applies the end strategy and
 * notifies the listener, while stopAnimation and detaching only cancel the pending runnable. Each
 * source setter stops playback.
 */
package com.dallevex.live.common.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.core.AssetBitmapLoader2;

/**
 * 逐帧动画播放控件
 *
 * 支持播放 Resources 资源、文件系统和 assets 中的序列帧, assets 中的帧由 {@link AssetBitmapLoader2} 解码
 *
 */

public class FrameAnimationImageView extends AppCompatImageView {

    public static final String TAG = FrameAnimationImageView.class.getSimpleName();
    public static final double MILLISECOND = 1000D;
    /**
     * A loop time of 0 means no end time and no loop-count stop, so frames wrap forever.
     */
    public static final int INFINITE_LOOP = 0;//循环播放

    public String[] mFramePaths = null;//播放帧
    public String[] mFrameAssetNames = null;
    public int[] mFrameRes = null;//播放帧
    public Runnable mAnimationRunnable;
    public AnimationListener mAnimationListener = null;

    /**
     * Converts elapsed milliseconds to frame counts and back in the runnable and startAnimation.
     */
    public double mFps = 15;//帧率
    @EndStrategy
    public int mEndStrategy = END_STRATEGY_STAY_FIRST_FRAME;
    public int mLoopTime = INFINITE_LOOP;//循环次数

    public long mStartTime;
    /**
     * Zero means no time limit; otherwise playback finishes on the first advance at or past this
     * time.
     */
    public long mEndTime;
    /**
     * Starts at -1 so that the first advance of one frame lands on index 0.
     */
    public int mPlayIndex = -1;//现在播放点
    /**
     * Number of frames that should have shown since mStartTime; startAnimation resets it to 0.
     */
    public int mPlayNumber;//已经播放的次数
    /**
     * Shared decode options whose inBitmap is the bitmap reused for every file or asset frame;
     * null until the first such frame, and cleared by stopAnimation so the next decode allocates
     * afresh.
     */
    public BitmapFactory.Options mOptions;
    public int inDensity;

    @Retention(RetentionPolicy.SOURCE)
    public @interface EndStrategy {

    }

    /**
     * Keeps the last displayed frame.
     */
    public static final int END_STRATEGY_STAY_END_FRAME = 1;

    /**
     * Clears the last frame.
     */
    public static final int END_STRATEGY_CLEAR = 2;

    /**
     * Display first frame.
     */
    public static final int END_STRATEGY_STAY_FIRST_FRAME = 0;

    public static interface AnimationListener {
        void onAnimationStart();
        void onAnimationEnd();
    }

    public FrameAnimationImageView(Context context) {
        this(context, null);
    }

    public FrameAnimationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameAnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Callers pass indices from 0 to length-1; an index at or past the active source's length
     * draws nothing. After the first decode creates the bitmap, later decodes write into it in
     * place, so all frames of one source are expected to fit that bitmap.
     */
    private void setCurrentFrame(final int playIndex) {
        if (mFrameRes != null && mFrameRes.length > 0 && playIndex < mFrameRes.length) {
            setBackgroundResource(mFrameRes[playIndex]);
        } else if (mFramePaths != null && mFramePaths.length > 0 && playIndex < mFramePaths.length) {
            if (mOptions == null) {
                mOptions = new BitmapFactory.Options();
                mOptions.inMutable = true;
                mOptions.inBitmap = BitmapFactory.decodeFile(mFramePaths[playIndex], mOptions);
                mOptions.inDensity = inDensity;
            } else {
                BitmapFactory.decodeFile(mFramePaths[playIndex], mOptions);
            }
            // The same Bitmap object is set each time, with pixels rewritten by the decode above.
            setImageBitmap(mOptions.inBitmap);
        } else if (mFrameAssetNames != null && mFrameAssetNames.length > 0 && playIndex < mFrameAssetNames.length) {
            if (mOptions == null) {
                mOptions = new BitmapFactory.Options();
                mOptions.inMutable = true;
                mOptions.inBitmap = AssetBitmapLoader2.decodeAsset(ArkValue.gContext, mFrameAssetNames[playIndex], mOptions);
                mOptions.inDensity = inDensity;
            } else {
                AssetBitmapLoader2.decodeAsset(ArkValue.gContext, mFrameAssetNames[playIndex], mOptions);
            }
            setImageBitmap(mOptions.inBitmap);
        }
    }

    public void setAnimationPath(String[] framePaths) {
        mFramePaths = framePaths;
        mFrameRes = null;
        mFrameAssetNames = null;
        stopAnimation();
    }

    public void setAnimationRes(int[] frameRes) {
        mFrameRes = frameRes;
        mFramePaths = null;
        mFrameAssetNames = null;
        stopAnimation();
    }

    public void setAnimationAssetName(String[] frameAssetName) {
        mFrameAssetNames = frameAssetName;
        mFramePaths = null;
        mFrameRes = null;
        stopAnimation();
    }

    /**
     * Does not redraw; the runnable adds its frame increment to this value, so it shifts where the
     * next advance lands.
     */
    public void setCurrentFrameIndex(int index) {
        this.mPlayIndex = index;
    }

    public int getCurrentFrameIndex() {
        return this.mPlayIndex;
    }

    public void setEndStrategy(@EndStrategy int endStrategy) {
        this.mEndStrategy = endStrategy;
    }

    public void setFps(double fps) {
        this.mFps = fps;
    }

    public void setLoopTime(int loopTime) {
        this.mLoopTime = loopTime;
    }

    public void setInDensity(int inDensity) {
        this.inDensity = inDensity;
    }

    /**
     * Returns when every source is empty, which ends the self-reposting chain; the runnable must
     * already exist, which startAnimation ensures.
     */
    public final void postAnimation(double delayMilliseconds) {
        if ((mFrameRes == null || mFrameRes.length == 0)
                && (mFramePaths == null || mFramePaths.length == 0)
                && (mFrameAssetNames == null || mFrameAssetNames.length == 0)) {
            return;
        }
        postDelayed(mAnimationRunnable, (long) delayMilliseconds);
    }

    private Runnable getAnimationRunnable(){
        return new Runnable() {
            @Override
            public void run() {
                L.debug(TAG,"run");
                long current = SystemClock.elapsedRealtime();
                // Example at 15 fps, 200 ms elapsed: 200*15/1000 = 3, plus 1 gives 4, so frames 0
                // to 3 are due; the +1 makes the first frame due at time 0.
                int shouldPlayNumber = (int) ((current - mStartTime) * mFps / MILLISECOND) + 1;
                int increaseNumber =  shouldPlayNumber - mPlayNumber;
                if (increaseNumber < 0) {
                    //本次执行落后于上一次，时间不合法
                    L.error(TAG, "increaseNumber < 0");
                    // Returning here skips the repost, so playback halts without calling
                    // finishAnimation.
                    return;
                }

                // A zero increase means the run came early: nothing is drawn and only the next run
                // is scheduled.
                if (increaseNumber > 0) {
                    if (mPlayNumber == 0) {
                        notifyAnimationStart();
                    }
                    // 判断超时 根据end time 停止播放
                    if (mEndTime > 0 && current >= mEndTime) {
                        finishAnimation();
                        return;
                    }
                    // When a run is late, the index jumps by the whole increase, e.g. 3 instead of
                    // 1, keeping frames in step with time.
                    mPlayIndex += increaseNumber;//设置播放点
                    mPlayNumber = shouldPlayNumber;//设置播放次数
                    int length = getLength();
                    if (length <= 0) {
                        return;
                    }
                    L.debug(TAG,"playNumber:"+mPlayNumber+" loopTime:"+mLoopTime*length);
                    // Example with 10 frames and 2 loops: once the count reaches 20, the last
                    // frame (index 9) is drawn before the end strategy is applied.
                    if (mLoopTime != INFINITE_LOOP && mPlayNumber >= mLoopTime * length) {//完成返回
                        L.debug(TAG, "return_big_playNumber " + " " + mPlayNumber+" loopTime:"+mLoopTime*length);
                        setCurrentFrame(getLength() - 1);
                        finishAnimation();
                        return;
                    }
                    // Wraps past the end, e.g. index 12 with 10 frames gives 2; the clamp below
                    // catches a negative index set through setCurrentFrameIndex.
                    mPlayIndex = mPlayIndex % length;
                    if (mPlayIndex < 0) {
                        mPlayIndex = 0;
                    }
                    L.debug(TAG, "has_play:" + mPlayNumber+" setCurFrame:"+mPlayIndex);
                    setCurrentFrame(mPlayIndex);
                }
                // 根据fps和当前次数，计算下一张播放的时间，避免误差累计
                double delay = Math.ceil(mStartTime + (mPlayNumber * MILLISECOND) / mFps - SystemClock.elapsedRealtime());
                postAnimation(delay);
            }
        };
    }

    /**
     * Uses the same source order as setCurrentFrame, so the length and the drawn index refer to
     * the same source.
     */
    private int getLength() {
        if (mFrameRes != null && mFrameRes.length > 0) {
            return mFrameRes.length;
        } else if (mFramePaths != null && mFramePaths.length > 0) {
            return mFramePaths.length;
        } else if (mFrameAssetNames != null && mFrameAssetNames.length > 0) {
            return mFrameAssetNames.length;
        }
        return 0;
    }

    public final void notifyAnimationStart() {
        if (mAnimationListener != null) {
            mAnimationListener.onAnimationStart();
        }
    }

    /**
     * CLEAR also resets the background only for resource frames, because those were drawn as
     * background; STAY_END_FRAME leaves whatever is showing. The listener is told in every case,
     * even if onAnimationStart never fired.
     */
    public final void finishAnimation() {
        removeCallbacks(mAnimationRunnable);
        switch (mEndStrategy){
            case END_STRATEGY_CLEAR:
                setImageDrawable(null);
                if (mFrameRes != null && mFrameRes.length > 0) {
                    setBackgroundResource(0);
                }
                break;
            case END_STRATEGY_STAY_FIRST_FRAME:
                setCurrentFrame(0);
                break;
            case END_STRATEGY_STAY_END_FRAME:
                break;
        }
        if (mAnimationListener != null) {
            mAnimationListener.onAnimationEnd();
        }
    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.mAnimationListener = animationListener;
    }

    /**
     * After detaching, postAnimation returns early until a source is set again, and startAnimation
     * builds a new runnable.
     */
    @Override
    public void onDetachedFromWindow() {
        removeCallbacks(mAnimationRunnable);
        mFrameRes = null;
        mFramePaths = null;
        mFrameAssetNames = null;
        mAnimationRunnable = null;
        super.onDetachedFromWindow();
    }

    /**
     * 启动动画
     */
    public void startAnimation() {
        // Example with 10 frames, 2 loops and 15 fps: the end is start + ceil(20000/15) = start +
        // 1334 ms. mPlayIndex is not reset here, so playback continues from the current index
        // unless stopAnimation or a setter has set it back to -1.
        mStartTime = SystemClock.elapsedRealtime();
        if (mLoopTime > 0) {
            int length = getLength();//此次动画播放总帧数
            mEndTime = (long) Math.ceil(mStartTime + (length * mLoopTime * MILLISECOND) / mFps);//此次动画播放预期结束时间
        } else {
            mEndTime = 0L;
        }
        mPlayNumber = 0;
        setVisibility(VISIBLE);
        if (mAnimationRunnable == null) {
            mAnimationRunnable = getAnimationRunnable();
        } else {
            // Removing the pending run keeps two reposting chains from running at once.
            removeCallbacks(mAnimationRunnable);
        }
        postAnimation(0);
    }

    /**
     * 停止播放
     */
    public void stopAnimation() {
        // Neither notifies the listener nor changes the shown frame.
        mPlayIndex = -1;
        mOptions=null;
        removeCallbacks(mAnimationRunnable);
    }

    /**
     * 显示第一帧并停止播放
     */
    public void reset() {
        // Frame 0 is drawn with the current decode options before stopAnimation clears them.
        setCurrentFrame(0);
        stopAnimation();
    }
}
