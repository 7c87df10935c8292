/*
 * Plays a frame animation in an ImageView. The frames are either drawable resource ids, read from
 * an array resource through XML attributes or startAnimation(int), or bitmaps given to
 * startFrames. Playback runs by posting the view itself as a Runnable every mInterval ms, and each
 * run() calls loop() to show one frame. loop() uses the resource-id list whenever it is non-empty
 * and the bitmap list otherwise. Playback only starts while the view is attached to a window, and
 * detaching stops it and clears the image. mMaxLoopTimes bounds how many full passes run before
 * the last frame stays on screen.
 */
package com.duowan.kiwi.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.ArrayRes;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

import java.util.ArrayList;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.MathUtils2;
import app.core.ListUtils;

/**
 * 可播放帧动画的View
 */
public class KiwiFrameView extends ImageView implements Runnable {
    public static final String TAG = "KiwiFrameView";
    public static final int INTERVAL_DEFAULT = 100;

    public final List<Integer> mFrames = new ArrayList<>();
    public final List<Bitmap> mFramesBitmap = new ArrayList<>();
    public int mInterval = INTERVAL_DEFAULT;
    public int mFrameIndex = 0;
    /**
     * Number of full passes finished in the current run; startAnimation and stopAnimation reset it
     * to 0.
     */
    public int mLoopTimes;
    /**
     * Default 1 plays one pass; 0 or a negative value acts like 1, because the counter is
     * incremented before the >= check.
     */
    public int mMaxLoopTimes = 1;

    public KiwiFrameView(Context context) {
        super(context);
        initResource(context, null);
    }

    public KiwiFrameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initResource(context, attrs);
    }

    public KiwiFrameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResource(context, attrs);
    }

    private void initResource(Context context, @Nullable AttributeSet attrs) {
        // Index 0 of this array is read as the interval and index 1 as the frame array resource;
        // the third entry is not read here.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{2130969434, 2130969435, 2130969958}, 0, 0);

        @ArrayRes int srcRes = array.getResourceId(1, -1);
        if (srcRes != -1) {
            parseResource(srcRes);
        }

        int interval = array.getInteger(0, INTERVAL_DEFAULT);
        setInterval(interval);
        array.recycle();
    }

    public final void startAnimation(@ArrayRes int framesArrayId) {
        KLog.info(TAG, "startAnimation");
        parseResource(framesArrayId);
        startAnimation();
    }

    private void parseResource(@ArrayRes int frameIds){
        final TypedArray typedArray = getResources().obtainTypedArray(frameIds);
        // The frame count comes from reading the same resource as an int array, while the ids
        // themselves come from the typed array.
        final int length = getResources().getIntArray(frameIds).length;
        final int[] ids = new int[length];
        for (int i = 0; i < length; i++) {
            // Entries that are not resource references become 0.
            ArrayUtils2.setInt(ids, i, typedArray.getResourceId(i, 0));
        }
        typedArray.recycle();
        // Both frame lists are cleared only after the ids have been read, so the new resource
        // frames replace any earlier ids or bitmaps.
        clearFrames();
        for (int frameId : ids) {
            ListUtils.add(mFrames, frameId);
        }
    }

    public final void startFrames(List<Bitmap> frames) {
        KLog.info(TAG, "startFrames frames.isEmpty=" + frames.isEmpty());
        clearFrames();
        ListUtils.addAll(mFramesBitmap, frames, false);
        startAnimation();
    }

    public final void clearFrames() {
        ListUtils.clear(mFrames);
        ListUtils.clear(mFramesBitmap);
    }

    public final void startAnimation() {
        // When the view is detached, nothing plays but the loaded frames are kept, so the caller
        // must start again after attaching.
        if (!isAttachedToWindow()) {
            KLog.info(TAG, "startAnimation now, but attachedToWindow false");
            return;
        }

        if (mFrames.isEmpty() && mFramesBitmap.isEmpty()) {
            return;
        }

        // Restarting always begins from the first frame with a fresh pass count.
        mFrameIndex = 0;
        mLoopTimes = 0;
        loop();
    }

    public final void stopAnimation() {
        removeCallbacks(this);
        setImageDrawable(null);
        mLoopTimes = 0;
        mFrameIndex = 0;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void loop() {
        // Cancels any pending run so that calling startAnimation during playback does not create
        // two posting chains.
        removeCallbacks(this);
        if (!mFrames.isEmpty()) {
            setImageResource(ListUtils.get(mFrames, mFrameIndex++, 0));
        } else if (!mFramesBitmap.isEmpty()) {
            setImageBitmap(ListUtils.get(mFramesBitmap, mFrameIndex++, null));
        }
        List<?> dataSource = mFrames.isEmpty() ? mFramesBitmap : mFrames;
        // The index wraps to 0 after the last frame: with 3 frames, showing index 2 leaves 3, and
        // 3 % 3 = 0. The max with 1 keeps the modulo off zero when both lists are empty.
        mFrameIndex = mFrameIndex % MathUtils2.max(dataSource.size(), 1);
        // A wrap to 0 marks one finished pass. With mMaxLoopTimes 2 and 3 frames, six frames are
        // shown, and the last frame remains visible because nothing is reposted.
        if (mFrameIndex == 0 && (++mLoopTimes >= mMaxLoopTimes)) {
            return;
        }
        postDelayed(this, mInterval);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onDetachedFromWindow stopAnimation");
        }
        // Cancels the pending frame and clears the image, so a view that is reattached stays blank
        // until it is started again.
        stopAnimation();
    }

    @Override
    public void run() {
        loop();
    }

    /**
     *
     * @param interval 单位ms
     */
    public void setInterval(int interval) {
        // A non-positive value is rejected and the previous interval is kept.
        if (interval <= 0) {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("interval most be positive"));
            return;
        }
        mInterval = interval;
    }

    public void setMaxLoopTimes(int maxLoopTimes) {
        this.mMaxLoopTimes = maxLoopTimes;
    }
}
