/*
 * Computes a danmaku item's position over time as it moves from a start point to an end point. It
 * follows either one straight line or a polyline whose segments get time in proportion to their
 * length. Each getRectPoints call first rescales the stored coordinates when the shared FrameState
 * reports a new version and size. It then interpolates an alpha value into the inherited type
 * field, finds the current point and writes it into bounds together with lastDrawX and lastDrawY.
 * Segment timing reads duration2, so setMotion should run before setPath.
 */
package app.core;

import com.dallevex.ciku.master.flame.danmaku.danmaku.model.IDisplayer;

public class PathDanmaku extends DanmakuItem {
    public class Point2 {
        public float x, y;

        public Point2(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float distanceTo(Point2 that) {
            float dx = Math.abs(x - that.x);
            float dy = Math.abs(y - that.y);
            return (float) Math.sqrt(dx * dx + dy * dy);
        }
    }

    public float startX, startY, endX, endY;

    public float deltaX, deltaY;

    /**
     * Movement time. pathStartTime is subtracted from the time since getActualTime(), so it delays
     * the start of the movement.
     */
    public long duration2;

    public long pathStartTime;

    /**
     * alphaDelta caches endAlpha minus startAlpha for the interpolation in getRectPoints.
     */
    public int startAlpha, endAlpha, alphaDelta;

    public long alphaDuration;

    public FrameState frameState;

    /**
     * Record the frame state already applied, so coordinates are rescaled once per change.
     */
    public int lastVersion;
    public int lastWidth = 0, lastHeight = 0;
    public float scaleFactor;
    public boolean accelerate = false;

    /**
     * Holds x, y, x plus lastDrawX and y plus lastDrawY from the latest getRectPoints.
     */
    public float[] bounds = new float[4];

    /**
     * One leg of the polyline, active during [startTime, endTime) measured from the start of the
     * movement.
     */
    public class Segment {
        public Point2 start, end;
        public float deltaX;
        public float deltaY;
        public long startTime;
        public long endTime;
        public long duration;

        /**
         * Returns a new array, so callers can scale it without changing the segment.
         */
        public float[] getStartPoint() {
            return new float[]{start.x, start.y};
        }

        public float getLength() {
            return end.distanceTo(start);
        }

        public float[] getEndPoint() {
            return new float[]{end.x, end.y};
        }

        public void setPoints(Point2 start1, Point2 end1) {
            start = start1;
            end = end1;
            deltaX = end.x - start.x;
            deltaY = end.y - start.y;
        }
    }

    public Segment[] segments;

    public void setAlphaRange(int alpha1, int alpha2, long duration) {
        startAlpha = alpha1;
        endAlpha = alpha2;
        alphaDelta = alpha2 - alpha1;
        alphaDuration = duration;
        if (startAlpha != ValueHolder4.alpha)
            this.type = startAlpha;
    }

    // each entry of the path is an [x, y] point

    public void setPath(float[][] path) {
        // A null path is ignored. A single point sets the start and end but keeps any existing
        // segments.
        if (path != null) {
            startX = path[0][0];
            startY = path[0][1];
            endX = path[path.length - 1][0];
            endY = path[path.length - 1][1];

            if (path.length > 1) {
                segments = new Segment[path.length - 1];
                for (int i = 0; i < segments.length; i++) {
                    segments[i] = new Segment();
                    segments[i].setPoints(new Point2(path[i][0], path[i][1]), new Point2(path[i + 1][0], path[i + 1][1]));
                }

                // calculate startTime/endTime for each segment
                float totalLength = 0;
                for (Segment s : segments)
                    totalLength += s.getLength();

                Segment prev = null;
                for (Segment seg : segments) {
                    // Time is split by each segment's share of the length. For example, lengths 30
                    // and 10 with duration2 400 give 300 and 100, so the windows are [0,300) and
                    // [300,400). Truncation to long can leave the sum just under duration2, and if
                    // every length is zero the NaN result casts to 0.
                    seg.duration = (long) (seg.getLength() / totalLength * duration2);
                    seg.startTime = prev == null ? 0 : prev.endTime;
                    seg.endTime = seg.startTime + seg.duration;
                    prev = seg;
                }
            }
        }
    }

    public void setFrameState(FrameState frameState) {
        this.frameState = frameState;
        // Records the current version so the first getRectPoints does not rescale for a state
        // already in effect.
        lastVersion = frameState.version;
    }

    public void setMotion(float x1, float y1, float x2, float y2, long duration, long currenttime) {
        startX = x1;
        startY = y1;
        endX = x2;
        endY = y2;
        deltaX = x2 - x1;
        deltaY = y2 - y1;
        duration2 = duration;
        pathStartTime = currenttime;
    }

    @Override
    public int getPriorityValue() {
        return 7;
    }

    @Override
    public float getWidth() {
        return bounds[3];
    }

    @Override
    public float getHeight() {
        return bounds[0];
    }

    @Override
    public float[] getRectPoints(IDisplayer disp, long currTime) {
        // An unmeasured item has no position, so null is returned.
        if (!isMeasured())
            return null;

        // Rescales only when the version has moved and the size differs from the last size
        // applied. The stored coordinates are multiplied, so a scale of 2 turns start (10, 20)
        // into (20, 40).
        if (frameState.isChanged(lastVersion, lastWidth, lastHeight)) {
            float scaleX = frameState.scaleX;
            float scaleY = frameState.scaleY;
            setMotion(startX * scaleX, startY * scaleY, endX * scaleX, endY * scaleY, duration2, pathStartTime);
            if (segments != null && segments.length > 0) {
                int len = segments.length;
                // Rebuilds len+1 points from the endpoints of len segments and scales the copies.
                // setPath then recomputes the segment timing from duration2.
                float[][] path = new float[len + 1][2];
                for (int ii = 0; ii < len; ii++) {
                    path[ii] = segments[ii].getStartPoint();
                    path[ii + 1] = segments[ii].getEndPoint();
                }
                for (float[] point : path) {
                    point[0] *= scaleX;
                    point[1] *= scaleY;
                }
                setPath(path);
            }
            lastVersion = frameState.version;
            lastWidth = frameState.width;
            lastHeight = frameState.height;
        }

        long runTime = currTime - getActualTime();

        // Alpha goes linearly from startAlpha to endAlpha over alphaDuration and then holds. For
        // example, 255 to 0 over 1000 gives 128 at 500, because (int)(-255*0.5) is -127.
        if (alphaDuration > 0 && alphaDelta != 0) {
            if (runTime >= alphaDuration)
                this.type = endAlpha;
            else {
                float progress = (float) runTime / alphaDuration;
                this.type = startAlpha + (int) (alphaDelta * progress);
            }
        }

        float curX = startX;
        float curY = startY;

        float progress;
        long timeElapsed = runTime - pathStartTime;
        // The position is interpolated only inside [0, duration2]. Before the start it stays at
        // the start point, and after the end it snaps to the end point.
        if (duration2 > 0 && timeElapsed >= 0 && timeElapsed <= duration2) {
            if (segments != null) {
                Segment active = null;
                // Walks the segments in order and leaves the point at the end of each finished
                // one. At exactly duration2, which no window contains, the point is the end of the
                // last segment.
                for (Segment seg : segments) {
                    if (timeElapsed >= seg.startTime && timeElapsed < seg.endTime) {
                        active = seg;
                        break;
                    }
                    curX = seg.end.x;
                    curY = seg.end.y;
                }
                if (active != null) {
                    float dX = active.deltaX;
                    float dY = active.deltaY;
                    float startX = active.start.x;
                    float startY = active.start.y;
                    // A zero-duration segment never becomes active because its window is empty, so
                    // this division never has a zero divisor.
                    progress = (float) (timeElapsed - active.startTime) / active.duration;
                    if (dX != 0)
                        curX = startX + dX * progress;
                    if (dY != 0)
                        curY = startY + dY * progress;
                }
            } else {
                // easeOutQuad maps progress p to p*(2-p), which starts fast and slows down;
                // halfway gives 0.75.
                if (accelerate)
                    progress = easeOutQuad(timeElapsed, duration2);
                else
                    progress = (float) timeElapsed / duration2;
                if (deltaX != 0)
                    curX = startX + deltaX * progress;
                if (deltaY != 0)
                    curY = startY + deltaY * progress;
            }
        } else if (timeElapsed > duration2) {
            curX = endX;
            curY = endY;
        }
        bounds[0] = curX;
        bounds[1] = curY;
        bounds[2] = curX + lastDrawX;
        bounds[3] = curY + lastDrawY;

        setSelected(!isInShowTime());
        return bounds;
    }

    @Override
    public float getLeft() {
        return bounds[2];
    }


    @Override
    public float getTop() {
        return bounds[1];
    }

    public final static float easeOutQuad(long time, long duration) {
        float progress = (float) time / duration;
        return -1 * progress * (progress - 2);
    }

    @Override
    public void layout(IDisplayer disp, float left, float top) {
        // The position depends only on the timer, so left and top are not used.
        getRectPoints(disp, timer.currentTime);
    }

    @Override
    public void measure(IDisplayer disp, boolean fromWorkerThread) {
        super.measure(disp, fromWorkerThread);
        // The display size is taken only on the first measure and serves as the baseline for later
        // rescale checks.
        if (lastWidth == 0 || lastHeight == 0) {
            lastWidth = disp.getWidth();
            lastHeight = disp.getHeight();
        }
    }

    /**
     * Scale state shared by items. version advances only when a scale factor changes, not when
     * only the size changes.
     */
    public static class FrameState {
        public int width, height;
        public int version = 0;
        public float scaleX, scaleY;

        public FrameState(int w, int h, float scaleX, float scaleY) {
            update(w, h, scaleX, scaleY);
        }

        public boolean isChanged(int v, int w, int h) {
            // Needs both a new version and a different size, so a scale change with an unchanged
            // size does not trigger rescaling.
            return version != v && (width != w || height != h);
        }

        public void update(int w, int h, float scaleX, float scaleY) {
            // The fields start at 0, so new FrameState(w, h, 1, 1) starts at version 1.
            // Float.compare treats NaN as equal to itself.
            if (Float.compare(this.scaleX, scaleX) != 0 || Float.compare(this.scaleY, scaleY) != 0)
                version++;
            width = w;
            height = h;
            this.scaleX = scaleX;
            this.scaleY = scaleY;

        }
    }
}
