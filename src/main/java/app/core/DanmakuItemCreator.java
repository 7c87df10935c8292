/*
 * Builds danmaku items of numbered types for a canvas whose size comes from a DanmakuContext's
 * displayer, and keeps the timing those items use. Each build first compares the canvas size and
 * layout scale with the stored ones. On a change it recomputes baseDuration, resets the scroll
 * Duration, and refreshes the path scale cache and durationLimit. Types 1 and 6 receive the same
 * scrollDuration object, types 4 and 5 the same staticDuration, and path items (type 7) the
 * drawCache. Path items later receive points, positions or rects through the helpers, which also
 * push durationLimit up to the longest item duration seen.
 */
package app.core;

import com.dallevex.ciku.master.flame.danmaku.danmaku.model.Duration;
import com.dallevex.ciku.master.flame.danmaku.danmaku.model.IDisplayer;
import com.dallevex.ciku.master.flame.danmaku.danmaku.model.android.DanmakuContext;

public class DanmakuItemCreator {

    public int canvasWidth = 0;
    public int canvasHeight = 0;
    /**
     * Scale info handed to each path item; it is created on first use and updated on each size
     * change.
     */
    public PathDanmaku.ScaleInfo drawCache = null;
    public float scaleFactor = 1.0f;
    /**
     * Scroll duration in ms derived from canvas width in updateCanvasSize, kept within 4000..9000
     * once a size change has been seen.
     */
    public long baseDuration = 3800;
    /**
     * Upper bound over all known durations, recomputed by updateMaxDuration and restored to 4000
     * by reset.
     */
    public long durationLimit = 4000;

    public DanmakuContext context;
    public IDisplayer displayer;
    public Duration scrollDuration;
    public Duration staticDuration;
    public Duration maxDuration;

    public static DanmakuItemCreator create() {
        return new DanmakuItemCreator();
    }

    /**
     * Multiplies each point in place by the source extents, so (0.5, 0.25) with srcMaxX 800 and
     * srcMaxY 600 becomes (400, 150), then stores the array on the path item. Items of other
     * types, an empty array, or a first row whose length is not two leave the points untouched.
     */
    public static void scaleDanmakuPoints(DanmakuItem item, float[][] points, float srcMaxX, float srcMaxY) {
        // only path danmaku (type 7) carries points
        if (item.getPriorityValue() != 7
                || points.length == 0 || points[0].length != 2) {
            return;
        }
        final int total = points.length;
        for (int i = 0; i < total; i++) {
            points[i][0] *= srcMaxX;
            points[i][1] *= srcMaxY;
        }
        final PathDanmaku path = (PathDanmaku) item;
        path.setPoints(points);
    }

    public DanmakuItem createDanmakuOfType(int type) {
        return prepareAndBuild(type, context);
    }

    public DanmakuItem buildDanmaku(int type, float width, float height, float layoutScaleFactor, float speedFactor) {
        final int oldWidth = canvasWidth;
        final int oldHeight = canvasHeight;
        // Must run first: it decides sizeChanged and sets baseDuration, which the Duration updates
        // below read.
        boolean sizeChanged = updateCanvasSize(width, height, layoutScaleFactor);
        float animateXScale, animateYScale;
        // The speed factor is applied only when the Duration is created here; later changes go
        // through setSpeedFactor.
        if (null == scrollDuration) {
            scrollDuration = new Duration(baseDuration);
            scrollDuration.setFactor(speedFactor);
        } else if (sizeChanged) {
            scrollDuration.setValue(baseDuration);
        }
        if (null == staticDuration) {
            staticDuration = new Duration(3800L);
        }
        animateXScale = animateYScale = 1.0f;
        if (sizeChanged && width > 0) {
            updateMaxDuration();
            // The scales are the ratio of new to old size, e.g. growing from 1280 to 1920 wide
            // gives 1.5; with no earlier size they stay 1.
            if (oldWidth > 0 && oldHeight > 0) {
                animateXScale = width / oldWidth;
                animateYScale = height / oldHeight;
            }
            updateDrawCache((int) width, (int) height, animateXScale, animateYScale);
            if (height > 0) {
                updateDrawCacheIfPresent((int) width, (int) height, animateXScale, animateYScale);
            }
        }

        DanmakuItem item = null;
        // Types other than 1, 4, 5, 6 and 7 fall through and return null.
        switch (type) {
            case 1:
                item = new ScrollDanmaku(scrollDuration);
                break;
            case 4:
                item = new FixedBottomDanmaku(staticDuration);
                break;
            case 5:
                item = new FixedTopDanmaku(staticDuration);
                break;
            case 6:
                item = new RightToLeftDanmaku(scrollDuration);
                break;
            case 7:
                PathDanmaku path = new PathDanmaku();
                item = path;
                // Refreshes the cache with the current scales before it is attached, including
                // when the size did not change.
                updateDrawCache((int) width, (int) height, animateXScale, animateYScale);
                path.setScaleInfo(drawCache);
                break;
        }
        return item;
    }

    public DanmakuItem buildDanmakuAt(int type, int width, int height, float scaleFactor, float speedFactor) {
        return buildDanmaku(type, width, height, scaleFactor, speedFactor);
    }

    /**
     * Returns null for a null context; otherwise remembers the context and its displayer and
     * builds with the displayer size, the stored scaleFactor and the context's scroll speed
     * factor. Because the stored scaleFactor is passed in, only width or height can count as a
     * change on this path.
     */
    public DanmakuItem prepareAndBuild(int type, DanmakuContext context) {
        if (null == context) {
            return null;
        }
        this.context = context;
        displayer = context.getDisplayer();
        return buildDanmakuAt(type, displayer.getWidth(),
                displayer.getHeight(),
                this.scaleFactor, context.scrollSpeedFactor);
    }

    /**
     * Only path items are moved; after the translation their duration may raise the tracked
     * maximum.
     */
    public void updatePosition(DanmakuItem item, int offsetX, int offsetY, long duration) {
        if (item.getPriorityValue() != 7) {
            return;
        }
        final PathDanmaku path = (PathDanmaku) item;
        path.setTranslation(offsetX, offsetY, duration);
        trackMaxDuration(item);
    }

    public void updateDanmakuRect(DanmakuItem item, float l, float t, float r, float b,
                                  long duration, long extraDelay, float animateXScale, float animateYScale) {
        if (item.getPriorityValue() != 7) {
            return;
        }
        final PathDanmaku path = (PathDanmaku) item;
        path.setRect(l * animateXScale, t * animateYScale, r * animateXScale, b * animateYScale, duration, extraDelay);
        trackMaxDuration(item);
    }

    /**
     * Builds a scroll item only for its effect on canvas size and durations; the item is
     * discarded. A null context throws NullPointerException at getDisplayer before anything is
     * built.
     */
    public void setContext(DanmakuContext context) {
        this.context = context;
        displayer = context.getDisplayer();
        prepareAndBuild(1, context);
    }

    /**
     * Clears size and durations, so the next build with a nonzero size counts as a change and
     * recreates both Durations. drawCache, baseDuration and scaleFactor keep their values.
     */
    public void reset() {
        this.displayer = null;
        canvasHeight = canvasWidth = 0;
        scrollDuration = null;
        staticDuration = null;
        maxDuration = null;
        durationLimit = 4000L;
    }

    public void setSpeedFactor(float factor) {
        // Does nothing until a build has created both Durations.
        if (null == scrollDuration || null == staticDuration) {
            return;
        }
        scrollDuration.setFactor(factor);
        updateMaxDuration();
    }

    /**
     * Takes the largest of the scroll, static and tracked maximum durations, 3800 and
     * baseDuration; a missing Duration counts as 0. E.g. scroll 7600, static 3800 and no maximum
     * give 7600.
     */
    public void updateMaxDuration() {
        final long t1 = scrollDuration == null ? 0 : scrollDuration.value;
        final long t2 = staticDuration == null ? 0 : staticDuration.value;
        final long t3 = maxDuration == null ? 0 : maxDuration.value;
        durationLimit = Math.max(t1, t2);
        durationLimit = Math.max(durationLimit, t3);
        durationLimit = Math.max(3800L, durationLimit);
        durationLimit = Math.max(baseDuration, durationLimit);
    }

    public final void updateDrawCache(int w, int h, float animateXScale, float animateYScale) {
        if (null == drawCache) {
            drawCache = new PathDanmaku.ScaleInfo(w, h, animateXScale, animateYScale);
        }
        drawCache.update(w, h, animateXScale, animateYScale);
    }

    /**
     * Only updates an existing cache, and does so under the instance lock.
     */
    public final synchronized void updateDrawCacheIfPresent(int w, int h, float animateXScale, float animateYScale) {
        if (null != drawCache) {
            drawCache.update(w, h, animateXScale, animateYScale);
        }
    }

    /**
     * The first tracked item is taken as is, even if its duration is null; later items replace it
     * only with a strictly longer duration.
     */
    public final void trackMaxDuration(DanmakuItem item) {
        if (null == maxDuration
                || (null != item.duration && item.duration.value > maxDuration.value)) {
            maxDuration = item.duration;
            updateMaxDuration();
        }
    }

    public boolean updateCanvasSize(float width, float height, float layoutScaleFactor) {
        boolean changed;
        // Width and height are compared after truncation to int, so 1280.6 and 1280 count as
        // equal.
        if (canvasWidth != (int) width || canvasHeight != (int) height || scaleFactor != layoutScaleFactor) {
            // Example: width 1364 at scale 1 gives 1364 / 682 * 3800 = 7600 ms; width 682 gives
            // 3800, raised to 4000; width 2000 gives about 11143, cut to 9000.
            baseDuration = (long) (width * layoutScaleFactor / 682 * 3800);
            baseDuration = Math.min(9000L, baseDuration);
            baseDuration = Math.max(4000L, baseDuration);
            canvasWidth = (int) width;
            canvasHeight = (int) height;
            scaleFactor = layoutScaleFactor;
            changed = true;
        } else {
            changed = false;
        }
        return changed;
    }
}
