/*
 * Decides when the receiver's view is shown or hidden in response to countdown ticks, prize
 * results and external visibility requests. It remembers the last requested visibility and shows
 * the view on the first event or when the remaining second is 2; otherwise it applies the request.
 * A 3000 ms hide posted on the main-thread Handler runs this class's run method, and every direct
 * visibility change or status change cancels that pending hide.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import com.duowan.kiwi.treasuremap.impl.treasure.animation.ViewAnimReceiver;

public class ViewAutoHider extends ViewAnimEventHandler implements Runnable {

    public Handler handler;

    public boolean visibleRequested;
    public boolean firstShow = true;


    public ViewAutoHider(ViewAnimReceiver receiver) {
        super(receiver);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCountDownTick(int second) {
        if (second != 0) {
            if (!tryShowOnEvent(second)) {
                hideIfMatches(false);
            }
        }
    }

    @Override
    public void onPrizeResult(int rankType, int second, boolean isPerfect) {
        boolean willShowHighLight = false;
        if (rankType == 0) {
            willShowHighLight = !isPerfect;
            if (willShowHighLight) {
                receiver.startHighAnimation(TreasureAnimHelper.getHighAnimation());
            }
        }

        // With second 3, no highlight and no request, the view stays as it is and hides after 3000
        // ms. With second 5 it simply takes the requested visibility.
        if (second == 0) {
            applyVisible(false);
        } else if (!tryShowOnEvent(second)) {
            if (willShowHighLight) {
                applyVisible(true);
            } else if (second == 3) {
                if (visibleRequested) {
                    hideIfMatches(true);
                } else {
                    scheduleHide();
                }
            } else {
                hideIfMatches(visibleRequested);
            }
        }
    }

    @Override
    public void onDismiss() {
        cancelHide();
    }

    @Override
    public void onViewCreated() {
    }

    /**
     * Returns true when it has shown the view, which callers use to skip their own visibility
     * logic. firstShow is cleared here, so only the first call shows unconditionally.
     */
    public final boolean tryShowOnEvent(int second) {
        boolean shouldShow = firstShow || second == 2;
        if (shouldShow) {
            firstShow = false;
            applyVisible(true);
            return true;
        }
        return false;
    }


    /**
     * Ignored until the view has been shown once. After that the request is always recorded, but
     * only progress states -1, 1 and 3 apply it at once.
     */
    public void setVisibleState(boolean visible, int progressState) {
        if (firstShow) {
            return;
        }

        this.visibleRequested = visible;

        switch (progressState) {
            case -1:
            case 1:
            case 3:
                showIfChanged(visible);
                break;

            default:
                break;
        }
    }

    /**
     * Does nothing when the view already matches. When called from setVisibleState, hideIfMatches
     * then succeeds, because the same value was just stored.
     */
    public final void showIfChanged(boolean visible) {
        boolean viewVisible = receiver.isViewVisible();
        if (visible == viewVisible) {
            return;
        }
        hideIfMatches(visible);
    }

    @Override
    public void run() {
        hideIfMatches(false);
    }

    public final void scheduleHide() {
        handler.removeCallbacks(this);
        handler.postDelayed(this, 3000L);
    }

    public final void cancelHide() {
        handler.removeCallbacks(this);
    }

    public final void applyVisible(boolean visible) {
        receiver.setViewVisible(visible);

        cancelHide();
    }

    /**
     * Applies the visibility only when it equals the last requested one, and reports whether it
     * did.
     */
    public final boolean hideIfMatches(boolean visible) {
        if (visible == visibleRequested) {
            applyVisible(visible);
            return true;
        }
        return false;
    }

    @Override
    public void onStatusChanged(int newStatus) {
        receiver.clearAnimation();
        cancelHide();
    }

}
