/*
 * Adapts the banner UI interface to a scheduler of banner items. The scheduler is created lazily
 * from a view group, which comes either straight from bindView or later from a registered view
 * finder. Every other call forwards to the scheduler. While no scheduler exists, those calls do
 * nothing or report false, so a view must be bound or findable before an insert has any effect.
 */
package app.core;

import android.view.ViewGroup;

import com.duowan.kiwi.channel.effect.api.IBannerUI;
import com.duowan.kiwi.channel.effect.api.IViewFinder;
import com.duowan.kiwi.channel.effect.api.banner.IBannerItem;
import com.duowan.kiwi.common.schedule.IElementMatcher;
import com.duowan.kiwi.common.schedule.IScheduler;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * Banner 横幅播放管理器
 *
 */
public class BannerManager2 implements IBannerUI {

    public IScheduler<IBannerItem> scheduler;
    public IViewFinder<ViewGroup> viewFinder;

    @Override
    public void bindView(ViewGroup viewGroup) {
        // Only the first non-null view group creates the scheduler; later calls keep the existing
        // scheduler even when given a different view.
        if (scheduler == null && viewGroup != null) {
            scheduler = new EffectBannerScheduler(viewGroup, 1024);
        }
    }

    @Override
    public void bindViewFinder(IViewFinder<ViewGroup> finder) {
        this.viewFinder = finder;
    }

    @Override
    public void insert(IBannerItem item) {
        // When bindView never produced a scheduler, insert falls back to the finder's view; with
        // no finder or no view yet, the item is dropped rather than queued.
        if (scheduler == null) {
            if (viewFinder == null) {
                return;
            }
            ViewGroup v = viewFinder.getView();
            if (v == null) {
                return;
            }
            scheduler = new EffectBannerScheduler(v, 1024);
        }

        scheduler.insert(item);
    }

    @Override
    public void cancel() {
        if (scheduler != null) {
            scheduler.cancel();
        }
    }

    @Override
    public void stop() {
        if (scheduler != null) {
            scheduler.stop();
        }
    }

    @Override
    public boolean isExceeded(@NotNull IElementMatcher<IBannerItem> matcher, int limit) {
        // With no scheduler nothing has been queued, so no limit can be exceeded.
        if (scheduler == null) return false;
        return scheduler.isExceeded(matcher, limit);
    }

    @Override
    public void removePending(@NotNull IElementMatcher<IBannerItem> matcher) {
        if (scheduler == null) return;
        scheduler.removePending(matcher, null);
    }
}
