/*
 * A LinearLayout that lines up copies of one drawable along its axis and scrolls them with a
 * linear translation that repeats forever, forming a moving-stripe bar. init reads the duration,
 * image and mode attributes, sets the layout orientation, and takes one tile's length from the
 * drawable's intrinsic width or height. setLength works out how many tiles cover a requested
 * length plus two more, resizes the layout, adds or removes ImageViews to match, and restarts the
 * animation. Each cycle shifts the layout back by exactly one tile, so the jump back at restart
 * lands on an identical tile.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.core.MathUtils2;

public class PintoProgressBar extends LinearLayout {
    public static final int PintoHorizontal = 0;
    public static final int PintoVertical = 1;

    /**
     * mPintoLength is filled in by init as the tile size in pixels along the scroll axis; both the
     * child sizes and the scroll distance depend on it.
     */
    public int mPintoRes = -1;
    public int mPintoLength = -1;
    public int mOrientation = PintoHorizontal;
    /**
     * Milliseconds for one cycle of one-tile movement.
     */
    public int mDuration = 60;


    public PintoProgressBar(Context context) {
        super(context);
        init(context, null);
    }

    public PintoProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PintoProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Each new child shows mPintoRes stretched with FIT_XY, is mPintoLength long on the scroll
     * axis and wraps content across it; a count of zero or less adds nothing.
     */
    public final void addImages(int pinto_count) {
        for (int i = 0; i < pinto_count; i++) {
            ImageView img = new ImageView(getContext());
            img.setImageResource(mPintoRes);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            addView(img, new LinearLayout.LayoutParams(
                    PintoHorizontal == mOrientation ? mPintoLength : ViewGroup.LayoutParams.WRAP_CONTENT,
                    PintoVertical == mOrientation ? mPintoLength : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public final void readStyleAttributes(Context context, AttributeSet attrs) {
        if (null == attrs) {
            return;
        }
        // The position of each entry is the index passed to the TypedArray getters below, so
        // reordering entries means changing those indices too.
        int[] attrsArray = new int[] {
                R.attr.duration, // index 0
                R.attr.imageSource, // index 1
                R.attr.mode, // index 2
        };
        TypedArray ta = context.obtainStyledAttributes(attrs, attrsArray);
        mPintoRes = ta.getResourceId(1, mPintoRes);
        mOrientation = ta.getInt(2, mOrientation);
        mDuration = ta.getInt(0, mDuration);
        ta.recycle();
    }

    public final void init(Context context, AttributeSet attrs) {
        readStyleAttributes(context, attrs);
        // This must run after readStyleAttributes so that the mode attribute decides the
        // direction.
        setOrientation(PintoHorizontal == mOrientation ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        // mPintoRes stays -1 when no imageSource attribute was given, for example with the
        // one-argument constructor. That id is not looked up, and the length stays 0.
        Drawable mPinto = (-1 != mPintoRes) ? getResources().getDrawable(mPintoRes) : null;
        mPintoLength = (null == mPinto) ? 0
                : (PintoHorizontal == mOrientation) ? mPinto.getIntrinsicWidth() : mPinto.getIntrinsicHeight();
    }

    /**
     * Children are removed from the front, index 0 onward.
     */
    public final void removeItems(int pinto_count) {
        removeViews(0, pinto_count);
    }

    public final void startScrolling() {
        // The layout moves from 0 to minus one tile on the active axis only, e.g. a 20px tile
        // slides the layout 20px left or up per cycle.
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, PintoHorizontal == mOrientation ? -mPintoLength : 0,
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
                PintoHorizontal == mOrientation ? 0 : -mPintoLength);
        animation.setDuration(mDuration);
        animation.setRepeatMode(Animation.RESTART);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setFillEnabled(false);
        animation.setFillAfter(false);
        animation.setFillBefore(true);
        animation.setInterpolator(new LinearInterpolator());
        startAnimation(animation);
    }

    public final void stopScrolling() {
        clearAnimation();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Becoming visible restarts the animation from its start, and any other visibility stops
        // it.
        if (visibility == View.VISIBLE) {
            stopScrolling();
            startScrolling();
        } else {
            stopScrolling();
        }
    }

    public void setLength(int length) {
        // Example: length 100 and tile 30 give 100/30 = 3, plus 2 = 5 tiles, 150px in total, which
        // still covers 100px after shifting by 30; the max with 1 avoids dividing by zero when no
        // image was loaded.
        final int pinto_count = length / MathUtils2.max(mPintoLength, 1) + 2;
        final int offset = pinto_count - getChildCount();
        // If the tile count is unchanged, the layout and the running animation are left alone.
        if (0 == offset) {
            return;
        }

        // The view must already have layout params, for example from being added to a parent,
        // before setLength is called.
        final ViewGroup.LayoutParams lp = getLayoutParams();
        if (PintoHorizontal == mOrientation) {
            lp.width = mPintoLength * pinto_count;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = mPintoLength * pinto_count;
        }
        setLayoutParams(lp);

        // The animation is stopped while children change and is started again once the count
        // matches.
        stopScrolling();

        if (offset > 0) {
            addImages(offset);
        } else {
            removeItems(-offset);
        }

        startScrolling();
    }
}
