/*
 * Advances a KiwiViewPager by one page every 2500 ms while auto-play is on. startAutoPlay clears
 * pending handler work, requires an adapter with more than one page, then posts scrollRunnable.
 * The runnable moves the pager and re-posts itself, so it keeps looping until autoPlaying is
 * false, the visibility listener reports hidden, or the pager has no parent. stopAutoPlay and
 * clearCallbacks both drop every pending post and clear the flag.
 */
package app.core;

import android.os.Handler;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.widget.CommonBannerView;
import com.dallevex.kiwiui.widget.KiwiViewPager;

public class BannerAutoPlayer {
    /**
     * Optional; when null the banner is treated as visible.
     */
    public CommonBannerView.IViewVisibleListener visibleListener;
    public Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // A post that was already queued when auto-play stopped exits here without advancing.
            if (!autoPlaying) {
                return;
            }
            if (ArkValue.debuggable()) {
                KLog.debug("BannerRunner", "show nextPos=%d", viewPager.getCurrentItem() + 1);
            }
            boolean isFragmentInvisible = visibleListener != null && !visibleListener.isVisibleToUser();
            // A detached pager or hidden host ends the loop through stopAutoPlay instead of
            // scheduling another tick.
            if (isFragmentInvisible || viewPager.getParent() == null) {
                KLog.debug("BannerRunner", "state invalid & stopAuto, isFragmentInvisible=%b, mViewPager.getParent() == null is %b", isFragmentInvisible, viewPager.getParent() == null);
                stopAutoPlay();
                return;
            }
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            // Re-posting here is what makes one start produce continuous scrolling.
            handler.postDelayed(scrollRunnable, 2500);
        }
    };
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object.
     */
    public Handler handler = new Handler();
    public boolean autoPlaying = false;
    public final KiwiViewPager viewPager;

    public BannerAutoPlayer(KiwiViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public boolean isAutoPlaying() {
        return autoPlaying;
    }

    public void clearCallbacks() {
        // Passing null removes every callback and message on this handler, including
        // scrollRunnable.
        handler.removeCallbacksAndMessages(null);
        autoPlaying = false;
    }

    public void setVisibleListener(CommonBannerView.IViewVisibleListener visibleListener) {
        this.visibleListener = visibleListener;
    }

    public void startAutoPlay() {
        // Prevents a second start from queuing a parallel scroll loop.
        if (autoPlaying) {
            if (ArkValue.debuggable()) {
                KLog.debug("BannerRunner", "startAuto->mIsAuto=true, return");
            }
            return;
        }
        // Runs before the page-count check, so a rejected start still leaves nothing queued.
        handler.removeCallbacksAndMessages(null);
        // Auto-scrolling only makes sense with more than one page
        if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() <= 1) {
            if (ArkValue.debuggable()) {
                KLog.debug("BannerRunner", "startAuto->mFragment == null || pager size smaller than 1, return");
            }
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug("BannerRunner", "startAuto");
        }
        handler.postDelayed(scrollRunnable, 2500);
        autoPlaying = true;
    }

    public void stopAutoPlay() {
        handler.removeCallbacksAndMessages(null);
        if (ArkValue.debuggable()) {
            KLog.debug("BannerRunner", "stopAuto");
        }
        autoPlaying = false;
    }
}
