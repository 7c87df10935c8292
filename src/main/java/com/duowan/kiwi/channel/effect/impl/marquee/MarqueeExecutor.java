/*
 * Base executor that shows one marquee item inside a parent view group and returns a millisecond
 * value to the scheduler. execute asks the item to build its own view from the parent's context,
 * then passes the view to the subclass's executeMarqueeAction. When the context or the view is
 * null, it returns the eight-second default instead. Helpers give the current orientation and the
 * screen width for a chosen orientation.
 */
package com.duowan.kiwi.channel.effect.impl.marquee;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem;
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItemView;
import com.duowan.kiwi.common.schedule.executor.SimpleExecutor;

public abstract class MarqueeExecutor extends SimpleExecutor<ViewGroup, IMarqueeItem> {

    public static final float sSecPerScreen1 = 4;
    public static final float sSecPerScreen2 = 5;
    public static final long sDefaultMillis = 8 * 1000;
    public static final long sIntervalMillis = 400;


    public int getScreenWidth(Context context, boolean landscape) {
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Landscape takes the longer side and portrait the shorter, so a 1080x2340 display yields
        // 2340 or 1080 however the metrics currently report it.
        return landscape ? Math.max(dm.widthPixels, dm.heightPixels) : Math.min(dm.widthPixels, dm.heightPixels);
    }

    public boolean isLandscape(Context context) {
        int ori = context.getResources().getConfiguration().orientation;
        return ori == Configuration.ORIENTATION_LANDSCAPE;
    }

    private IMarqueeItemView createView(Context context, IMarqueeItem item) {
        return item.createView(context);
    }

    @Override
    public long execute(final ViewGroup parent, @NonNull final IMarqueeItem item) {
        Context context = parent.getContext();
        if (context == null) {
            return sDefaultMillis;
        }
        IMarqueeItemView view = createView(context, item);
        if (view == null) {
            return sDefaultMillis;
        }
        return executeMarqueeAction(context, parent, view);
    }

    abstract public long executeMarqueeAction(Context context, ViewGroup parent, @NonNull IMarqueeItemView view);
}
