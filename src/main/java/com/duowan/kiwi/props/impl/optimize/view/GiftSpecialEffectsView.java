/*
 * Plays one of three frame animations in a child ImageView, each frame a drawable listed in a
 * resource array. initImages loads the frame id arrays once and sizes a bitmap slot array for the
 * longest one. showCurrentFrame decodes the frame at mCurrentIndex for mCurrentLevel, reusing a
 * slot that holds a live bitmap. startAnimation shows frame 0, and the handler moves one frame on
 * every ANIMATION_DURATION milliseconds until the last. Slots are shared by all levels, so they
 * are recycled when the level changes and on detach.
 */
package com.duowan.kiwi.props.impl.optimize.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duowan.ark.util.KLog;

import ryxq.GiftNumberUtils;
import ryxq.SafeArray;

/**
 * 礼物特效显示view
 *
 */
public class GiftSpecialEffectsView extends FrameLayout {

    public static final String TAG = "GiftSpecialEffectsView";

    /**
     * Frame resource ids per level, indexed like ARRAY_IDS; null until initImages runs, which
     * reset uses as its sign that nothing is loaded.
     */
    public int[][] mButtonImages = null;

    public static final int[] ARRAY_IDS = { R.array.images_enter_button1, R.array.images_enter_button2,
            R.array.images_enter_button3 };
    public static final int ANIMATION_DURATION = 45;
    public int mCurrentIndex = 0;
    public int mCurrentLevel = 0;

    public ImageView mIvEffect;

    public GiftSpecialEffectsView(Context context) {
        super(context);
    }

    public GiftSpecialEffectsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftSpecialEffectsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message moves one frame on and queues the next before drawing. Past the last
            // frame nothing is queued and that frame stays shown: with 10 frames, indexes 1 to 9
            // are drawn and reaching 10 ends it.
            mCurrentIndex++;
            int[] images = SafeArray.get(mButtonImages, mCurrentLevel, null);
            if (images != null && mCurrentIndex < images.length) {
                mHandler.sendEmptyMessageDelayed(0, ANIMATION_DURATION);
                showCurrentFrame();
            }
        }

    };

    public BitmapFactory.Options mOptions;

    public final void initOptions() {
        if (mOptions == null) {
            mOptions = new BitmapFactory.Options();
            // RGB_565 uses two bytes per pixel and has no alpha channel.
            mOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            mOptions.inMutable = true;
            mOptions.inSampleSize = 1;
        }
    }

    public final void initImages() {
        // mIvEffect doubles as the loaded flag, so the child lookup and resource reading happen
        // once; the child must exist by the first call.
        if (mIvEffect == null) {
            mIvEffect = (ImageView) findViewById(R.id.iv_enter_animation);
            mButtonImages = new int[3][];
            int maxLength = 0;

            for (int i = 0; i < ARRAY_IDS.length; i++) {
                int[] images = GiftNumberUtils.getResourceIds(getContext(),
                        SafeArray.getInt(ARRAY_IDS, i, R.array.images_enter_button1));
                SafeArray.set(mButtonImages, i, images);
                if (images.length > maxLength) {
                    maxLength = images.length;
                }
            }

            // One slot per frame index of the longest level, reused by every level.
            mBitmaps = new Bitmap[maxLength];
        }
    }

    public Bitmap[] mBitmaps = null;

    public final void recycleBitmaps() {
        if (mIvEffect != null) {
            // Clears the ImageView first so it never draws a bitmap recycled below. Slots are set
            // to null so showCurrentFrame decodes again.
            mIvEffect.setImageBitmap(null);
        }

        if (mBitmaps != null) {
            for (int i = 0; i < mBitmaps.length; i++) {
                Bitmap bitmap = SafeArray.get(mBitmaps, i, null);
                if (bitmap != null) {
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    SafeArray.set(mBitmaps, i, null);
                }
            }
        }

    }

    /**
     * 显示当前帧
     */
    public final void showCurrentFrame() {
        Bitmap bitmap = SafeArray.get(mBitmaps, mCurrentIndex, null);
        // Needs initImages and initOptions to have run, since it uses mIvEffect and mOptions.
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = GiftNumberUtils.decodeBitmap(getContext(),
                    SafeArray.getNestedInt(mButtonImages, mCurrentLevel, mCurrentIndex, 0), mOptions);
            SafeArray.set(mBitmaps, mCurrentIndex, bitmap);
        }
        mIvEffect.setImageBitmap(bitmap);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacksAndMessages(null);
        recycleBitmaps();
        KLog.info(TAG, "======%s:onDetachedFromWindow======", TAG);
    }

    public void reset() {
        mHandler.removeCallbacksAndMessages(null);
        if (mButtonImages == null) {
            return;
        }

        if (mBitmaps != null && SafeArray.get(mBitmaps, 0, null) != null) {
            mIvEffect.setImageBitmap(SafeArray.get(mBitmaps, 0, null));
        } else {
            // With no cached first frame, it falls back to the first image of the first level's
            // array, whatever mCurrentLevel is.
            mIvEffect.setImageResource(SafeArray.getNestedInt(mButtonImages, 0, 0, 0));
        }
    }

    public void setImageSource(int level) {
        // Skips the work when this level's first frame is already cached.
        if (mCurrentLevel == level && mBitmaps != null && SafeArray.get(mBitmaps, 0, null) != null) {
            KLog.debug(TAG, "======%s:setImageSource======", TAG);
            return;
        }
        initImages();
        recycleBitmaps();
        mCurrentLevel = level;
        mCurrentIndex = 0;
        initOptions();
        showCurrentFrame();
    }

    public void startAnimation(int level) {
        mHandler.removeCallbacksAndMessages(null);
        // Replaying the same level keeps the frames already decoded.
        if (mCurrentLevel != level) {
            recycleBitmaps();
        }

        initImages();
        mCurrentLevel = level;
        mCurrentIndex = 0;
        initOptions();
        showCurrentFrame();
        mHandler.sendEmptyMessageDelayed(0, ANIMATION_DURATION);
    }

}
