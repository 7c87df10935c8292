/*
 * bindView must come first: it creates a GameMarqueeScheduler on the given container. insert, stop
 * and cancel then forward to that scheduler. Before binding, those three calls are silently
 * dropped. Calling bindView again swaps in a new scheduler for all later calls.
 */
package app.core;

import android.view.ViewGroup;

import com.duowan.kiwi.channel.effect.api.IMarqueeUI;
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem;
import com.duowan.kiwi.channel.effect.impl.marquee.GameMarqueeScheduler;
import com.duowan.kiwi.common.schedule.IScheduler;

/**
 * Marquee UI that forwards items to a scheduler bound to a view group.
 */
public class MarqueeController implements IMarqueeUI {

    public IScheduler<IMarqueeItem> scheduler;

    @Override
    public void bindView(ViewGroup container) {
        scheduler = new GameMarqueeScheduler(container);
    }

    @Override
    public void insert(IMarqueeItem item) {
        if (scheduler != null) {
            scheduler.insert(item);
        }
    }

    @Override
    public void stop() {
        if (scheduler != null) {
            scheduler.stop();
        }
    }

    @Override
    public void cancel() {
        if (scheduler != null) {
            scheduler.cancel();
        }
    }
}
