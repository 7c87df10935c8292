/*
 * Plays a timed sequence of still frames and then a scale-bounce for the PK start/end effect.
 * startAnimation loads the frame ids, shows frame 0 and posts a message; each message to mHandler
 * advances mCurrentIndex, posts the next one 50 ms later and decodes that frame. Once the index
 * passes the end, playScaleAnimation runs and the listener is told. Frames after the first are
 * decoded into one reusable bitmap held in mBitmapOptions, which is sized from the first frame.
 * onDetachedFromWindow drops pending messages, the animator, that bitmap and the listener.
 */
package com.duowan.kiwi.fm.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.ArrayUtils2;

/**
 * FM PK 开始/结束 动画
 */
public class FMRoomPKAnimationView extends FrameLayout {

    public ImageView mImageView;
    public int[] mAnimImages = null;
    public int mCurrentIndex = 0;
    /**
     * The message loop drives the frames. With 3 frames, frame 0 is shown by startAnimation, frame
     * 1 at 50 ms and frame 2 at 100 ms, and at 150 ms the index reaches 3, so the scale animation
     * starts and no further message is posted.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            mCurrentIndex++;

            if (mCurrentIndex < mAnimImages.length) {
                // The next step is posted before decoding, so frame timing does not include decode
                // time.
                mHandler.sendEmptyMessageDelayed(0, ANIMATION_DURATION);
                // 当前图片
                showImage(ArrayUtils2.getInt(mAnimImages, mCurrentIndex, 0));

            } else {
                // 帧动画播放结束
                playScaleAnimation();
            }
        }
    };

    // 动画帧间隔
    public static final int ANIMATION_DURATION = 50;
    public static final float SCALE_DEFAULT = 1.5f;
    public static final float SCALE_BIG = 2.2f;
    public static final float SCALE_MIDDLE = 1.2f;
    public static final float SCALE_STOP = 0.5f;

    public ObjectAnimator mAnimator;

    public BitmapFactory.Options mBitmapOptions;

    public FMRoomPKAnimationView(@NonNull Context context) {
        this(context, null);
    }

    public FMRoomPKAnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FMRoomPKAnimationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacksAndMessages(null);
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mBitmapOptions != null) {
            recycleBitmap();
            mBitmapOptions = null;
        }
        if (mImageView != null) {
            mImageView.setImageBitmap(null);
        }
        mListener = null;
    }

    /**
     * 启动 PK 模式 PK VS 图标
     */
    public void showPkFlagImageView() {
        ensureImageView();
        // This view becomes VISIBLE here, so a later startAnimation returns at once until the
        // visibility changes again.
        mImageView.setImageResource(2131232742);
        setVisibility(VISIBLE);
    }

    public void startAnimation(IFMRoomPKView.PKAnimationListener listener) {
        // A visible view counts as already animating, which stops a second start from resetting
        // the index and doubling the message chain.
        if (getVisibility() == VISIBLE) {
            return;
        }

        ensureImageView();

        setVisibility(VISIBLE);

        mListener = listener;

        mCurrentIndex = 0;

        mAnimImages = getData();
        mImageView.setScaleX(SCALE_DEFAULT);
        mImageView.setScaleY(SCALE_DEFAULT);
        // Frame 0 has to be set before initBitmapOptions, because that method reads this
        // drawable's size and config.
        mImageView.setImageResource(ArrayUtils2.getInt(mAnimImages, mCurrentIndex, 0));

        initBitmapOptions();

        mHandler.sendEmptyMessageDelayed(0, ANIMATION_DURATION);
    }
    private int[] getData() {
        // Reads a resource array of drawable ids into a plain int array. The TypedArray is
        // recycled after the copy.
        TypedArray ta = getResources().obtainTypedArray(2130903048);
        int n = ta.length();
        int[] ids = new int[ta.length()];
        for (int i = 0; i < n; i++) {
            int id = ta.getResourceId(i, 0);
            ArrayUtils2.setInt(ids, i, id);
        }
        ta.recycle();
        return ids;
    }
    public final void showImage(int id) {
        Bitmap bitmap = null;
        try {
            // Decodes into the shared inBitmap buffer when one is set. If decoding fails, the
            // resource is set directly and the buffer is released, so later frames decode without
            // reuse.
            bitmap = BitmapFactory.decodeResource(mImageView.getResources(), id, mBitmapOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            mImageView.setImageBitmap(bitmap);
        } else {
            mImageView.setImageResource(id);
            recycleBitmap();
        }
    }

    public IFMRoomPKView.PKAnimationListener mListener;

    /**
     * Runs once per options object. The reuse buffer copies the current drawable's width, height
     * and config, so later frames decode into it instead of allocating a new bitmap each time.
     */
    public final void initBitmapOptions() {
        if (mBitmapOptions != null) {
            return;
        }
        BitmapDrawable drawable = (BitmapDrawable) mImageView.getDrawable();
        Bitmap srcBitmap = drawable.getBitmap();
        int w = srcBitmap.getWidth();
        int h = srcBitmap.getHeight();
        Bitmap.Config config = srcBitmap.getConfig();
        mBitmapOptions = new BitmapFactory.Options();
        mBitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        mBitmapOptions.inBitmap = Bitmap.createBitmap(w, h, config);
        mBitmapOptions.inMutable = true;
        mBitmapOptions.inSampleSize = 1;
    }

    /**
     * The image view is looked up lazily on first use and starts at the 0.5 stop scale.
     */
    public final void ensureImageView() {
        if (null == mImageView) {
            mImageView = findViewById(R.id.animation_image_view);
            mImageView.setScaleX(SCALE_STOP);
            mImageView.setScaleY(SCALE_STOP);
        }
    }

    public final void recycleBitmap() {
        if (mBitmapOptions.inBitmap != null) {
            mBitmapOptions.inBitmap.recycle();
            mBitmapOptions.inBitmap = null;
        }
    }

    /**
     * The animator is built once, then reused. Its keyframes 1.5 → 2.2 → 0.5 → 1.2 → 0.5 split 500
     * ms into four 125 ms legs. The listener's end callback fires when the frames finish, before
     * this bounce starts, and the view is left visible at 0.5 scale.
     */
    public final void playScaleAnimation() {
        if (null == mAnimator) {
            PropertyValuesHolder scaleXValuesHolder = PropertyValuesHolder.ofFloat("scaleX", SCALE_DEFAULT, SCALE_BIG, SCALE_STOP, SCALE_MIDDLE, SCALE_STOP);
            PropertyValuesHolder scaleYValuesHolder = PropertyValuesHolder.ofFloat("scaleY", SCALE_DEFAULT, SCALE_BIG, SCALE_STOP, SCALE_MIDDLE, SCALE_STOP);
            mAnimator = ObjectAnimator.ofPropertyValuesHolder(mImageView, scaleXValuesHolder, scaleYValuesHolder);
            mAnimator.setDuration(500);
        }
        if (mListener != null) {
            mListener.onPKAnimationEnd();
        }
        mAnimator.start();
    }
}
