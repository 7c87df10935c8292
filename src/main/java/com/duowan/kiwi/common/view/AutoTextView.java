/*
 * Shows a single line of text that slides vertically when it changes, built on TextSwitcher with
 * its own Rotate3dAnimation. The constructor makes four animations once and installs the upward
 * pair. next() and previous() only swap which pair is installed, so the caller picks the direction
 * before setting new text. Each animation takes its pivot from this view's size when it starts.
 */
package com.duowan.kiwi.common.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    public Context mContext;
    public Animation mInUp;
    public Animation mOutUp;

    public Animation mInDown;
    public Animation mOutDown;
    /**
     * Field initializers run before the constructor body, so this size is already set when
     * setFactory has makeView build the children; later changes skip children already built.
     */
    public float mTextSize = 10.0f;
    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // This must follow the mContext assignment, because setFactory builds the children through
        // makeView, which reads mContext.
        initAnimations(context);
    }

    /**
     * Each call returns a new 500 ms accelerating animation; setFillAfter(false) drops its
     * transform once it ends.
     */
    public final Animation createRotate3dAnimation(float fromDegree, float toDegree, boolean turnIn, boolean turnUp) {
        Animation rotation = new Rotate3dAnimation(fromDegree, toDegree, turnIn, turnUp);
        rotation.setDuration(500);
        rotation.setFillAfter(false);
        rotation.setInterpolator(new AccelerateInterpolator());
        return rotation;
    }

    public void initAnimations(Context context) {
        setFactory(this);
        // The upward pair rotates from 0 to 0 degrees, so it only slides. The downward pair also
        // tilts: the incoming view from 90 to 0 degrees and the outgoing one from 0 to -90.
        mInUp = createRotate3dAnimation(0, 0, true, true);
        mOutUp = createRotate3dAnimation(0, 0, false, true);
        mInDown = createRotate3dAnimation(90, 0, true, false);
        mOutDown = createRotate3dAnimation(0, -90, false, false);
        setInAnimation(mInUp);
        setOutAnimation(mOutUp);
    }

    public int getTextColor() {
        return getContext().getResources().getColor(2131101044);
    }

    public float getTextSize() {
        return mTextSize;
    }

    @Override
    public View makeView() {
        TextView t = new TextView(mContext);
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, getTextSize());
        t.setMaxLines(1);
        t.setIncludeFontPadding(false);
        t.setTextColor(getTextColor());
        return t;
    }

    /**
     * Switch to the upward animations if they are not already set.
     */
    public void next() {
        if (getOutAnimation() != mOutUp) {
            setOutAnimation(mOutUp);
        }

        if (getInAnimation() != mInUp) {
            setInAnimation(mInUp);
        }
    }

    /**
     * Switch to the downward animations if they are not already set.
     */
    public void previous() {
        if (getInAnimation() != mInDown) {
            setInAnimation(mInDown);
        }

        if (getOutAnimation() != mOutDown) {
            setOutAnimation(mOutDown);
        }
    }

    /**
     * This class is inner, not static, so getWidth() and getHeight() in initialize read the
     * enclosing AutoTextView, not the sizes passed in.
     */
    public class Rotate3dAnimation extends Animation {
        public final float mFromDegrees;
        public final float mToDegrees;
        public final boolean mTurnIn;
        public final boolean mTurnUp;

        public float mCenterX;
        public float mCenterY;

        public Camera mCamera;

        public Rotate3dAnimation(float fromDegrees, float toDegrees, boolean turnIn, boolean turnUp) {
            mFromDegrees = fromDegrees;
            mToDegrees = toDegrees;
            mTurnIn = turnIn;
            mTurnUp = turnUp;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            mCamera = new Camera();
            // The pivot is the view's bottom-centre. Because of int division, a width of 201 gives
            // a centerX of 100.
            mCenterY = getHeight();
            mCenterX = getWidth() / 2;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            final float fromDegrees = mFromDegrees;
            // The angle is linear in interpolated time: mInDown at 0.5 gives 90 + (0 - 90) * 0.5 =
            // 45 degrees.
            float degrees = fromDegrees + ((mToDegrees - mFromDegrees) * interpolatedTime);

            final float centerX = mCenterX;
            final float centerY = mCenterY;
            final Camera camera = mCamera;

            final int offsetModeler = mTurnUp ? 1 : -1;

            final Matrix matrix = t.getMatrix();
            camera.save();
            // The y shift runs from -mCenterY to 0 for an incoming view and from 0 to mCenterY for
            // an outgoing one, with the sign flipped when mTurnUp is false.
            if (mTurnIn) {
                camera.translate(0.0f, offsetModeler * mCenterY * (interpolatedTime - 1), 0.0f);
            }
            else {
                camera.translate(0.0f, offsetModeler * mCenterY * (interpolatedTime), 0.0f);
            }
            camera.rotateX(degrees);
            camera.getMatrix(matrix);
            camera.restore();

            // These move the transform's origin to (centerX, centerY), so rotation and shift pivot
            // there rather than at the top-left corner.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }
}
