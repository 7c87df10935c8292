/*
 * Base animated view that takes one item through a flash-in, a timed display and a flash-out,
 * reporting to an IAssembleWorker listener. start shows the view, binds the item, plays the
 * subclass's in-animator and arms a timer for the display duration. When that timer fires, or
 * endAnimation is called, the out-animator plays and onWorkEnd is posted. isWorking reports
 * mAnimating, which start, update and repeats set, and which the timer, cancel and end clear.
 * Subclasses supply the animators, the duration and repeat handling.
 */
package com.duowan.kiwi.channel.effect.impl.common.view;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.common.schedule.assemble.IAssembleWorker;

public abstract class AbsSimpleView<E> extends RelativeLayout implements IViewFlow<E> {

    public boolean mAnimating = false;
    public IAssembleWorker.WorkerListener<E> mAnimListener;
    public Animator mAnimator;

    public E mItem;

    public AbsSimpleView(Context context) {
        super(context);
    }

    public AbsSimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsSimpleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // region Life cycle

    @Override
    public void start(@NonNull E item, IAssembleWorker.WorkerListener<E> listener) {
        // Order matters: the listener is stored and the data bound before flash-in, so onWorkStart
        // can report the item; the dismiss timer is armed after flash-in begins, so the display
        // time counts from the start of the in-animation.
        setVisibility(VISIBLE);
        this.mAnimListener = listener;
        setupViewInfo(item);
        mAnimating = true;
        startFlashIn(item);
        delayDismiss(item);
    }

    @Override
    public void update(E item) {
        // Only marks the view busy; it does not rebind data or rearm the dismiss timer.
        mAnimating = true;
    }

    @Override
    public View getView() {
        return this;
    }

    public void startGroupAnimation(@NonNull E item) {
        // Rearms the dismiss timer, so each repeat restarts the full display duration: with a 3000
        // ms duration and a repeat at 2000 ms, flash-out comes at 5000 ms.
        onRepeat(item);
        mAnimating = true;
        delayDismiss(item);
    }



    @Override
    public boolean isWorking() {
        return mAnimating;
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void cancel() {
        cancelAnimation();
        setVisibility(GONE);
    }

    /**
     * remove from parent with animation cancel
     */
    @Override
    public void remove() {
        cancelAnimation();
        removeParent();
    }

    public void cancelAnimation() {
        removeCallbacks(mAutoFlashOutRunnable);
        // Only a running animator is cancelled and dropped; one that has already finished stays
        // referenced.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mAnimating = false;
    }

    public void endAnimation() {
        // Ends straight away, without waiting for the display timer; that pending timer is
        // removed here.
        removeCallbacks(mAutoFlashOutRunnable);
        mAnimating = false;
        startFlashOut();
    }

    public void removeParent() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching cancels the animator and the pending flash-out timer, so neither keeps running
        // for a view that has left the window.
        cancelAnimation();
    }

    // endregion


    // region View inflate and animation implement

    /**
     * Inflate view depend on data
     */
    public abstract void setupViewInfo(@NonNull E item);

    /**
     * Get an Animator during flash in
     */
    @Nullable
    public abstract Animator getAnimatorIn();

    /**
     * Get an Animator during flash out
     */
    @Nullable
    public abstract Animator getAnimatorOut();

    /**
     * Get the time during the animation stay
     */
    public abstract long getDisplayDuration(@NonNull E item);

    /**
     * Called when the animation repeats with the new data 'item'
     */
    public abstract void onRepeat(@NonNull E item);

    /**
     * Determine whether the view flashes out when the display time is over
     */
    public boolean flashOutIfAnimated() {
        return true;
    }

    // endregion


    // region Animation operation

    private void delayDismiss(@NonNull E item) {
        long delayMillis = getDisplayDuration(item);
        // remove previous
        removeCallbacks(mAutoFlashOutRunnable);
        // create post
        if (delayMillis >= 0) {
            postDelayed(mAutoFlashOutRunnable, delayMillis);
        }
    }

    public Runnable mAutoFlashOutRunnable = new Runnable() {

        @Override
        public void run() {
            // Marks the view idle before flashing out, even when flashOutIfAnimated returns false
            // and the view stays on screen.
            mAnimating = false;
            if (flashOutIfAnimated()) {
                startFlashOut();
            }
        }
    };

    private void startFlashIn(E item) {
        this.mItem = item;

        Animator animatorIn = getAnimatorIn();
        // With no in-animator, the start hook and then the end hook run at once, inside start.
        if (animatorIn == null) {
            onFlashInAnimationStart();
            onFlashInAnimationEnd();
        } else {
            // Kept invisible until the animator's start callback makes it visible.
            setVisibility(INVISIBLE);
            animatorIn.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    setVisibility(VISIBLE);
                    onFlashInAnimationStart();
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    onFlashInAnimationEnd();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animatorIn.setTarget(this);
            animatorIn.start();
            this.mAnimator = animatorIn;
        }
    }

    private void startFlashOut() {
        Animator animatorOut = getAnimatorOut();
        if (animatorOut == null) {
            onFlashOutAnimationStart();
            postFlashOutAnimationEnd();
        } else {
            animatorOut.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    postFlashOutAnimationEnd();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationStart(Animator animation) {
                    onFlashOutAnimationStart();
                }
            });
            animatorOut.setTarget(this);
            animatorOut.start();
            this.mAnimator = animatorOut;
        }
    }

    private void postFlashOutAnimationEnd() {
        // onWorkEnd is posted to a later pass of the view's message queue rather than called
        // inline, and mItem is cleared only after the listener has been given the item.
        post(new Runnable() {
            @Override
            public void run() {
                onFlashOutAnimationEnd();
                mItem = null;
            }
        });
    }

    public void onFlashInAnimationStart() {
        if (mAnimListener != null) {
            mAnimListener.onWorkStart(mItem);
        }
    }

    public void onFlashInAnimationEnd() {

    }

    public void onFlashOutAnimationStart() {

    }

    public void onFlashOutAnimationEnd() {
        if (mAnimListener != null) {
            mAnimListener.onWorkEnd(mItem);
        }
    }

    // endregion
}
