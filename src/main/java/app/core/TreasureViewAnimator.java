/*
 * Shows and hides the treasure view through animReceiver in response to the inherited box
 * callbacks, using a main-looper Handler that posts this Runnable to hide the view after 3000 ms.
 * keepVisible stores the last remote visibility, and applyVisibleIfPending applies a change only
 * when it matches that value. firstShow makes the first progress update or click show the view,
 * and remote visibility is ignored until that has happened. Every direct visibility change cancels
 * any pending hide.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import com.duowan.kiwi.treasuremapv2.impl.treasure.animation.ViewAnimReceiver;

public class TreasureViewAnimator extends BaseTreasureHandler implements Runnable {
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean keepVisible;
    public boolean firstShow = true;

    public TreasureViewAnimator(ViewAnimReceiver receiver, boolean vertical) {
        super(receiver, vertical);
    }

    @Override
    public void onBoxStateChanged(int state) {
        animReceiver.clearAnimation();
        cancelHide();
    }

    @Override
    public void onAnimationFinished() {
        cancelHide();
    }

    @Override
    public void onBoxClicked(int state) {
        // State 0 clicks are ignored; other clicks may trigger the first show, and otherwise hide
        // the view only when keepVisible is false.
        if (state == 0 || handleFirstShow(state)) return;
        applyVisibleIfPending(false);
    }

    @Override
    public void onTreasureProgressUpdated(int treasureBoxStatus, int lotteryCount, boolean isRotating) {
        boolean shouldPlayHighAnimation = false;

        // Status 0 reports the box and plays the high animation unless the box is rotating; the
        // animation then forces the view visible below.
        if (treasureBoxStatus == 0) {
            shouldPlayHighAnimation = !isRotating;
            reportTreasureBox();

            if (shouldPlayHighAnimation) {
                animReceiver.startHighAnimation(TreasureAnimHelper.getHighAnimation());
            }
        }

        // A lottery count of 0 hides the view at once, before the first-show check, so firstShow
        // stays set.
        if (lotteryCount == 0) {
            applyVisible(false);
            return;
        }

        if (handleFirstShow(lotteryCount)) return;

        if (shouldPlayHighAnimation) {
            applyVisible(true);
            return;
        }

        switch (lotteryCount) {
            case 3:
                // stays shown while kept visible, otherwise hides after a delay
                if (keepVisible) {
                    applyVisibleIfPending(true);
                } else {
                    scheduleHide();
                }
                return;
            default:
                applyVisibleIfPending(keepVisible);
        }
    }

    public final void setVisibleIfChanged(boolean visible) {
        if (visible == animReceiver.isViewVisible()) return;
        applyVisibleIfPending(visible);
    }

    public final void cancelHide() {
        handler.removeCallbacks(this);
    }

    // the first update, or state 2, always shows the view
    public final boolean handleFirstShow(int lotteryCount) {
        // Returns true after showing the view, which tells callers to stop further handling of
        // this update.
        if (!firstShow && lotteryCount != 2) return false;
        firstShow = false;
        applyVisible(true);
        return true;
    }

    public void onRemoteVisibility(boolean visible, int result) {
        // Before the first show, remote visibility is dropped without storing it; afterwards it is
        // stored, and only results -1, 1 and 3 also apply it.
        if (firstShow) return;
        keepVisible = visible;
        switch (result) {
            case -1:
            case 1:
            case 3:
                setVisibleIfChanged(visible);
                break;
        }
    }

    @Override
    public void onViewCreated() {
    }

    public final void scheduleHide() {
        // Removing before posting keeps at most one pending hide, so each call restarts the full
        // 3000 ms delay.
        handler.removeCallbacks(this);
        handler.postDelayed(this, 3000);
    }

    public final void applyVisible(boolean visible) {
        animReceiver.setViewVisible(visible);
        cancelHide();
    }

    public final boolean applyVisibleIfPending(boolean visible) {
        // Returns false and changes nothing when visible differs from keepVisible; for example,
        // true while keepVisible is false leaves the view as it is.
        if (visible != keepVisible) return false;
        applyVisible(visible);
        return true;
    }

    @Override
    public void run() {
        // The delayed hide takes effect only if keepVisible is still false when it runs.
        applyVisibleIfPending(false);
    }
}
