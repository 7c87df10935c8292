/*
 * Draws a voice-level ripple as two centered circles in a frame: a filled circle behind and a
 * stroked ring in front. Sizes, colors, scales and the loop duration come from XML attributes or
 * defaults and have to be read before the child views are built, because each circle takes its
 * colors when it is constructed. The ring runs an endless grow-and-fade loop. The filled circle is
 * rescaled by a short animator that setDecibel rebuilds after every pair of level readings.
 * startRecognize, pauseRecognize and stopRecognize start or stop both animators and set
 * visibility.
 */
package com.duowan.kiwi.inputbar.impl.speechrecognizer;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.duowan.kiwi.inputbar.impl.R;

import java.util.Random;

public class SpeechRippleView extends FrameLayout {

    public static final float DEFAULT_RIPPLE_RADIUS = 86f;

    public static final float DEFAULT_RIPPLE_STROKE = 4f;

    public static final float DEFAULT_RIPPLE_SCALE = 2.5f;

    public static final float DEFAULT_RIPPLE_STROKE_SCALE = 3f;

    public static final int DEFAULT_RIPPLE_DURATION = 1500;

    public static final int DEFAULT_RIPPLE_COLOR = Color.parseColor("#ffa900");

    public static final int DEFAULT_RIPPLE_STROKE_COLOR = Color.parseColor("#ff9000");

    /**
     * Averaged levels at or below this give a random fill scale in [1.3, 1.4); above it, the level
     * divided by this sets the scale.
     */
    public static final float STANDARD_DECIBEL = 15;

    public int mRippleColor = DEFAULT_RIPPLE_COLOR; // 填充色

    public int mRippleStrokeColor = DEFAULT_RIPPLE_STROKE_COLOR; // 边框颜色

    public float mRippleRadius = DEFAULT_RIPPLE_RADIUS; // px, 扩散圆的半径

    public float mRippleStroke = DEFAULT_RIPPLE_STROKE; // px, 边框大小

    /**
     * Also recomputed in readAttributes, so the ring is always one stroke width larger than the
     * fill: by default 86 + 4 = 90 px, a 180 px box.
     */
    public float mRippleStrokeRadius = mRippleRadius + mRippleStroke; // px, 边框圆的半径

    /**
     * Upper bound on the fill scale chosen in setDecibel.
     */
    public float mRippleScale = DEFAULT_RIPPLE_SCALE;

    /**
     * End scale of the ring loop.
     */
    public float mRippleStrokeScale = DEFAULT_RIPPLE_STROKE_SCALE;

    public int mRippleDuration = DEFAULT_RIPPLE_DURATION; // ms

    public RippleView mRippleView;

    public RippleStrokeView mRippleStrokeView;

    public ObjectAnimator mStrokeAnimator;

    public ObjectAnimator mRippleAnimator;

    public final Random mRandom = new Random();

    /**
     * Running sum and count of the level readings in the current pair; both go back to zero once
     * the pair is used.
     */
    public float mDecibel;

    public int mRmsCount;

    public SpeechRippleView(Context context) {
        this(context, null);
    }

    public SpeechRippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeechRippleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(context, attrs);
    }

    public final void initFromAttributes(Context context, AttributeSet attrs) {
        // In edit mode no child views or animators are created.
        if (isInEditMode()) {
            return;
        }

        if (attrs != null) {
            readAttributes(context, attrs);
        }
        initRippleViews();
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        int[] attrArr = {R.attr.recognizer_ripple_color,
                        R.attr.recognizer_ripple_duration,
                        R.attr.recognizer_ripple_radius,
                        R.attr.recognizer_ripple_scale,
                        R.attr.recognizer_ripple_stroke,
                        R.attr.recognizer_ripple_stroke_color,
                        R.attr.recognizer_ripple_stroke_scale};

        // Indices into the TypedArray follow the positions in attrArr, not the attribute ids, so
        // index 5 is the stroke color; reordering the array means changing every index.
        TypedArray a = context.obtainStyledAttributes(attrs, attrArr);
        mRippleColor = a.getColor(0, DEFAULT_RIPPLE_COLOR);
        mRippleStrokeColor = a.getColor(5, DEFAULT_RIPPLE_STROKE_COLOR);

        // getDimension returns pixels, while the defaults are used as raw pixel values.
        mRippleRadius = a.getDimension(2, DEFAULT_RIPPLE_RADIUS);

        mRippleStroke = a.getDimension(4,
            DEFAULT_RIPPLE_STROKE);

        mRippleStrokeRadius = mRippleRadius + mRippleStroke;

        mRippleScale = a.getFloat(3, DEFAULT_RIPPLE_SCALE);

        mRippleStrokeScale = a.getFloat(6, DEFAULT_RIPPLE_STROKE_SCALE);

        mRippleDuration = a.getInt(1, DEFAULT_RIPPLE_DURATION);

        a.recycle();
    }

    /**
     * The fill is added at index 0 so that the ring draws on top of it. Box sizes are truncated to
     * int, for example 2 * 86 = 172 px. The fill animator is built right after the fill view
     * because it needs that view as its target.
     */
    public final void initRippleViews() {

        LayoutParams layoutParams = new LayoutParams((int)(2 * mRippleRadius),
            (int)(2 * mRippleRadius));
        layoutParams.gravity = Gravity.CENTER;
        mRippleView = new RippleView(getContext());
        this.addView(mRippleView, 0, layoutParams);

        createRippleAnimator(0.8f, 1.35f);

        layoutParams = new LayoutParams((int)(2 * mRippleStrokeRadius),
            (int)(2 * mRippleStrokeRadius));
        layoutParams.gravity = Gravity.CENTER;
        mRippleStrokeView = new RippleStrokeView(getContext());
        this.addView(mRippleStrokeView, layoutParams);

        setupStrokeAnimator(mRippleStrokeView);
    }

    /**
     * By default the ring grows from 1x to 3x while fading from opaque to clear over 1500 ms, then
     * restarts forever.
     */
    public final void setupStrokeAnimator(View rippleStrokeView) {
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1f, mRippleStrokeScale);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1f, mRippleStrokeScale);
        mStrokeAnimator = ObjectAnimator.ofPropertyValuesHolder(rippleStrokeView, alphaHolder, scaleXHolder, scaleYHolder);
        mStrokeAnimator.setDuration(mRippleDuration);
        mStrokeAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mStrokeAnimator.setRepeatMode(ObjectAnimator.RESTART);
        mStrokeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * Only end values are given, so each start animates from the view's current alpha and scale,
     * and the ripple eases from wherever the last animation left it. Every call replaces
     * mRippleAnimator.
     */
    public final void createRippleAnimator(float alpha, float scale) {
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", alpha);
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", scale);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", scale);
        mRippleAnimator = ObjectAnimator.ofPropertyValuesHolder(
                                mRippleView, alphaHolder, scaleXHolder, scaleYHolder);
        mRippleAnimator.setDuration(200);

    }

    /**
     * Only the filled circles are affected; the ring's visibility follows this view's own
     * visibility.
     */
    private void setRippleVisibility(int visibility) {
        int N = getChildCount();
        for (int i = 0; i < N; ++i) {
            View child = getChildAt(i);
            if (child instanceof RippleView) {
                child.setVisibility(visibility);
            }
        }
    }

    /**
     * These values match the first target set in initRippleViews, createRippleAnimator(0.8f,
     * 1.35f), so the rest pose and the first animation agree.
     */
    public final void resetRippleState() {
        mRippleView.setAlpha(0.8f);
        mRippleView.setScaleX(1.35f);
        mRippleView.setScaleY(1.35f);

        mRippleStrokeView.setAlpha(1f);
        mRippleStrokeView.setScaleX(1f);
        mRippleStrokeView.setScaleY(1f);
    }

    /**
     * The isRunning checks stop a running ring loop from jumping back to its first frame.
     */
    public final void startAnimators() {
        if (!mStrokeAnimator.isRunning()) {
            mStrokeAnimator.start();
        }

        if (!mRippleAnimator.isRunning()) {
            mRippleAnimator.start();
        }
    }

    public final void stopAnimators() {
        mStrokeAnimator.cancel();
        mRippleAnimator.cancel();
    }

    public void startRecognize() {
        startAnimators();
        this.setVisibility(VISIBLE);
        setRippleVisibility(VISIBLE);
    }

    public void pauseRecognize() {
        stopAnimators();
        resetRippleState();
        this.setVisibility(VISIBLE);
    }

    public void stopRecognize() {
        stopAnimators();
        resetRippleState();
        this.setVisibility(INVISIBLE);
        setRippleVisibility(GONE);
    }

    /**
     * The second reading of each pair triggers the update right away. For readings 20 and 40, the
     * average 30 gives 30 / 15 = 2, clamped to [1.4, mRippleScale] to give 2, and alpha 0.8 - 0.2
     * * 1 = 0.6. Readings 10 and 12 average 11 and get a random scale near 1.35. If mRippleScale
     * is below 1.4, max makes the scale 1.4.
     */
    public void setDecibel(float r) {
        Log.e("SpeechRipple", r + "");
        if (mRmsCount < 2) {
            mDecibel += r;
            mRmsCount++;
        }
        if (mRmsCount == 2) {
            float decibel = mDecibel / mRmsCount;
            mDecibel = 0;
            mRmsCount = 0;
            float scale;
            if (decibel <= STANDARD_DECIBEL) {
                scale = mRandom.nextFloat() * (1.4f - 1.3f) + 1.3f;
            } else {
                scale = Math.max(1.4f, Math.min(mRippleScale, decibel / STANDARD_DECIBEL));
            }
            float alpha = 0.8f - 0.2f * (scale - 1f);
            // The old animator is cancelled before a new one replaces it, so the two never fight
            // over the same properties.
            mRippleAnimator.cancel();
            createRippleAnimator(alpha, scale);
            mRippleAnimator.start();
        }
    }

    /**
     * Static accessors read by the inner circle views while they build their backgrounds.
     */
    public static int getRippleColor(SpeechRippleView view) {
        return view.mRippleColor;
    }

    public static float getRippleStroke(SpeechRippleView view) {
        return view.mRippleStroke;
    }

    public static int getRippleStrokeColor(SpeechRippleView view) {
        return view.mRippleStrokeColor;
    }

    /**
     * Ring with a transparent fill; the stroke width is truncated to whole pixels, and the width
     * and color are read once at construction, so later field changes do not redraw it.
     */
    public class RippleStrokeView extends View {

        public RippleStrokeView(Context context) {
            super(context);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0x00000000);
            background.setShape(GradientDrawable.OVAL);
            background.setStroke((int)SpeechRippleView.getRippleStroke(SpeechRippleView.this),
                                    SpeechRippleView.getRippleStrokeColor(SpeechRippleView.this));
            this.setBackgroundDrawable(background);
        }
    }

    /**
     * Solid oval in the fill color, read once at construction.
     */
    public class RippleView extends View {
        public RippleView(Context context) {
            super(context);
            GradientDrawable background = new GradientDrawable();
            background.setColor(SpeechRippleView.getRippleColor(SpeechRippleView.this));
            background.setShape(GradientDrawable.OVAL);
            this.setBackgroundDrawable(background);
        }
    }
}
