/*
 * Shows a tip view once in a window that opens after a reset, then hides it after a short delay.
 * scheduleShow records the reset time, hides the tip and posts showTask for the minimum interval;
 * showTask calls tryShow, which shows when shouldShow passes or reposts itself just past the
 * minimum if it ran early. show marks the tip shown and posts hideTask. Every task goes through
 * BaseApp's main-thread queue, and cancel removes both.
 */
package app.core;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.IReportModule;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.concurrent.TimeUnit;

public abstract class RefreshTipController
{
    public static final long MIN_INTERVAL_MS;
    public static final long AUTO_HIDE_DELAY_MS;
    public static final long MAX_INTERVAL_MS;
    public View tipView;
    public long lastDismissTime;
    /**
     * Set by show and cleared only by scheduleShow, which limits the tip to one showing per reset.
     */
    public boolean shown;
    public Runnable showTask;
    public Runnable hideTask;
    
    /**
     * These getters are what every check and delay reads, so a subclass can override them to
     * change the timing.
     */
    public long getMinInterval() {
        return MIN_INTERVAL_MS;
    }
    
    public long getMaxInterval() {
        return RefreshTipController.MAX_INTERVAL_MS;
    }
    
    public long getAutoHideDelay() {
        return RefreshTipController.AUTO_HIDE_DELAY_MS;
    }
    
    /**
     * The click listener is set here, so taps on the tip route to onTipClick.
     */
    public RefreshTipController(@NonNull final Context context, @NonNull final View tipView) {
        this.showTask = new Runnable() {
            @Override
            public void run() {
                RefreshTipController.this.tryShow();
            }
        };
        this.hideTask = new Runnable() {
            @Override
            public void run() {
                RefreshTipController.this.setVisible(false);
            }
        };
        this.tipView = tipView;
        this.tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                RefreshTipController.this.onTipClick();
            }
        });
    }
    
    public void tryShow() {
        if (this.shouldShow()) {
            this.show();
        } else if (!this.shown && this.lastDismissTime != 0L) {
            final long elapsed = System.currentTimeMillis() - this.lastDismissTime;
            if (elapsed <= this.getMinInterval()) {
                // Removing first keeps at most one showTask pending.
                BaseApp.removeRunOnMainThread(this.showTask);
                BaseApp.runOnMainThreadDelayed(this.showTask, this.getMinInterval() - elapsed + 1);
            }
        }
    }
    
    public void scheduleShow() {
        this.lastDismissTime = System.currentTimeMillis();
        this.shown = false;
        this.setVisible(false);
        BaseApp.removeRunOnMainThread(this.showTask);
        BaseApp.runOnMainThreadDelayed(this.showTask, this.getMinInterval());
    }
    
    public boolean shouldShow() {
        if (!NetworkUtils.isNetworkAvailable()) {
            return false;
        }
        final long lastDismissTime = this.lastDismissTime;
        if (lastDismissTime == 0L) {
            return false;
        }
        // only show once per period, and only inside the (min, max) window since the last reset
        final long n = System.currentTimeMillis() - lastDismissTime;
        // The delayed task fires at exactly the min interval, where the strict check can still
        // fail; tryShow then checks again just after it. With 2 and 10 minutes, a check at 5
        // minutes passes once.
        return n < this.getMaxInterval() && n > this.getMinInterval() && !this.shown;
    }
    
    /**
     * Only removes pending tasks; visibility and the shown flag stay as they are.
     */
    public void cancel() {
        if (this.showTask != null) {
            BaseApp.removeRunOnMainThread(this.showTask);
        }
        if (this.hideTask != null) {
            BaseApp.removeRunOnMainThread(this.hideTask);
        }
    }
    
    public void onTipClick() {
        this.setVisible(false);
        ServiceCenter2.getService(IReportModule.class).event("Click/Livelist/RefreshTips");
    }
    
    public void setVisible(final boolean b) {
        if (b) {
            // Each showing is reported as a page view; hiding reports nothing.
            ServiceCenter2.getService(IReportModule.class).event("PageView/Livelist/RefreshTips");
        }
        this.tipView.setVisibility(b ? 0 : 8);
    }
    
    public final void show() {
        this.shown = true;
        this.setVisible(true);
        // Reposting restarts the hide delay, three seconds by default, if the tip is shown again
        // before it hides.
        BaseApp.removeRunOnMainThread(this.hideTask);
        BaseApp.runOnMainThreadDelayed(this.hideTask, this.getAutoHideDelay());
    }
    
    static {
        MIN_INTERVAL_MS = TimeUnit.MINUTES.toMillis(2L);
        AUTO_HIDE_DELAY_MS = TimeUnit.SECONDS.toMillis(3L);
        MAX_INTERVAL_MS = TimeUnit.MINUTES.toMillis(10L);
    }
}
