/*
 * Advances a KiwiViewPager by one page every 2.5 seconds while auto-scrolling is on, using a
 * Handler that reposts the same task after each step. startAuto schedules the first step only when
 * the adapter has more than one page. stopAuto removes all pending callbacks and clears the flag,
 * and the task itself calls it when the view is hidden or detached.
 */
package app.core;

import android.os.Handler;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.widget.IViewVisibleListener;
import com.dallevex.kiwiui.widget.KiwiViewPager;

public class BannerAutoScroller {

    private static final String TAG = "BannerRunner";
    private static final long AUTO_CHANGE_DELAY = 2500L;

    public final KiwiViewPager viewPager;
    /**
     * Bound to the Looper of the thread that constructs this object, so the task runs on that
     * thread.
     */
    public Handler handler = new Handler();
    public Runnable autoScrollTask = new Runnable() {
        public void run() {
            if (!autoScrolling) {
                return;
            }
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "show nextPos=%d", viewPager.getCurrentItem() + 1);
            }
            // Counts as hidden only when a listener is set and reports not visible; with no
            // listener, visibility is not checked.
            boolean isFragmentInvisible = visibleListener != null && !visibleListener.isVisibleToUser();
            if (isFragmentInvisible || viewPager.getParent() == null) {
                KLog.debug(TAG, "state invalid & stopAuto, isFragmentInvisible=%b, mViewPager.getParent() == null is %b", isFragmentInvisible, viewPager.getParent() == null);
                stopAuto();
                return;
            }
            // Moves to the next index with animation; the index is not wrapped here.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1), true);
            handler.postDelayed(BannerAutoScroller.this.autoScrollTask, AUTO_CHANGE_DELAY);
        }
    };

    public IViewVisibleListener visibleListener;

    public BannerAutoScroller(KiwiViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public boolean autoScrolling = false;
    public boolean isAutoScrolling() {
        return autoScrolling;
    }

    /**
     * Drops pending steps without resetting autoScrolling, so startAuto keeps returning early
     * until stopAuto runs.
     */
    public void clearCallbacks() {
        handler.removeCallbacksAndMessages(null);
    }

    public void setVisibleListener(IViewVisibleListener visibleListener) {
        this.visibleListener = visibleListener;
    }

    public void startAuto() {
        if (autoScrolling) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "startAuto->mIsAuto=true, return");
            }
            return;
        }
        handler.removeCallbacksAndMessages(null);
        if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() <= 1) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "startAuto->mFragment == null || pager size smaller than 1, return");
            }
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "startAuto");
        }
        handler.postDelayed(autoScrollTask, AUTO_CHANGE_DELAY);
        autoScrolling = true;
    }

    public void stopAuto() {
        handler.removeCallbacksAndMessages(null);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "stopAuto");
        }
        autoScrolling = false;
    }
}
