/*
 * Base state for one danmaku item: text, measured size, timing, drawing cache and layout position,
 * with subclasses supplying geometry and priority. Several flags are checked against counters on a
 * shared DanmakuContext2: a stored token such as measureToken, prepareToken, cacheToken,
 * frameToken or selectedTime counts only while it equals the matching context counter, so bumping
 * one counter invalidates that state on every item at once. Time checks compare the timer's
 * lastValue against time plus an offset that counts only while cacheToken matches the context.
 * Most of these methods read the context without a null check, so it must be set first.
 */
package app.core;

import android.util.SparseArray;

import com.dallevex.ciku.master.flame.danmaku.danmaku.model.Duration;
import com.dallevex.ciku.master.flame.danmaku.danmaku.model.IDisplayer;
import com.dallevex.ciku.master.flame.danmaku.danmaku.model.IDrawingCache;

public abstract class DanmakuItem {
    public String[] lines;
    public CharSequence text;
    public Object extraData;
    public IDrawingCache<?> drawingCache;
    public int measuredWidth;
    public float measuredHeight;
    public int selectedFlag;

    public long time;
    public long timeOffset;
    public Duration duration;

    public int repeat;
    public float positionX;

    public boolean visible;

    public int alpha = 0;

    public int priority;

    public DeltaTimer timer;

    public float textScale = -1.0f;

    public int lineCount = 0;

    public int shadowFlag = 0;

    public byte lineIndex = 0;
    public float lastDrawX = -1.0f;
    public float lastDrawY = -1.0f;

    public int selectedTime = 0;
    /**
     * These tokens store the context counter value seen at the last measure, offset change or
     * prepare; they start at 0 or -1 before the first update.
     */
    public int measureToken = 0;
    public int cacheToken = 0;
    public int prepareToken = -1;
    public int lifeFlag = 0;
    public int type = DanmakuTypes.TYPE_SCROLL_RL;
    public int cacheState = 0;
    public int frameToken = -1;
    public DanmakuContext2 context = null;

    public int flags = 0;

    public int layoutIndex = -1;
    public boolean prepared;
    public boolean measured;

    public String tag;

    public DanmakuItem() {
        new SparseArray<>();
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }

    public void setTime(long ms) {
        // A new time discards any earlier offset.
        this.time = ms;
        this.timeOffset = 0L;
    }

    public void setTimeOffset(long ms) {
        this.timeOffset = ms;
        // Ties the offset to the current fifthCount; once the context bumps that counter,
        // getActualTime and hasTimeOffset drop the offset.
        this.cacheToken = this.context.fifthCount;
    }

    public void setTimer(DeltaTimer timer) {
        this.timer = timer;
    }

    public void setSelected(boolean selected) {
        if (selected) {
            // Selection is stamped with secondCount, so isSelectedCurrent turns false when that
            // counter changes even though selectedFlag stays 1.
            this.selectedTime = this.context.secondCount;
            this.selectedFlag = 1;
            return;
        }
        this.selectedFlag = 0;
    }

    public int draw(IDisplayer displayer) {
        return displayer.draw(this);
    }

    public long getActualTime() {
        DanmakuContext2 danmakuContext2 = this.context;
        // e.g. time 1000 and offset 200 return 1200 while fifthCount matches cacheToken; after the
        // counter changes, or with no context, the offset is zeroed and 1000 is returned.
        if (danmakuContext2 != null && danmakuContext2.fifthCount == this.cacheToken) {
            return this.time + this.timeOffset;
        }
        this.timeOffset = 0L;
        return this.time;
    }

    public int getType() {
        return this.type;
    }

    public long getDuration() {
        return this.duration.value;
    }

    public IDrawingCache<?> getDrawingCache() {
        return this.drawingCache;
    }

    public long getTime() {
        return this.time;
    }

    public DeltaTimer getTimer() {
        return this.timer;
    }

    public abstract void layout(IDisplayer displayer, float x, float y);

    public boolean isCacheValid() {
        // A stale frame token also resets cacheState, so isCacheHit stays false until both are
        // refreshed.
        if (this.frameToken != this.context.thirdCount) {
            this.cacheState = 0;
            return false;
        }
        return true;
    }

    public boolean isCacheHit() {
        return this.frameToken == this.context.thirdCount && this.cacheState != 0;
    }

    public boolean isLate() {
        DeltaTimer deltaTimer = this.timer;
        // Without a timer the item counts as late.
        return deltaTimer == null || deltaTimer.lastValue < getActualTime();
    }

    public boolean isMeasured() {
        // Measured only when a draw position has been recorded and the measure token still matches
        // firstCount.
        return this.lastDrawX > -1.0f && this.lastDrawY > -1.0f && this.measureToken == this.context.firstCount;
    }

    public boolean hasTimeOffset() {
        DanmakuContext2 danmakuContext2 = this.context;
        if (danmakuContext2 != null && danmakuContext2.fifthCount == this.cacheToken) {
            return this.timeOffset != 0;
        }
        this.timeOffset = 0L;
        return false;
    }

    public boolean isInShowTime() {
        DeltaTimer deltaTimer = this.timer;
        return deltaTimer == null || isTimeInDuration(deltaTimer.lastValue);
    }

    public boolean isTimeInDuration(long time) {
        long actualTime = time - getActualTime();
        // Returns true when time is at or before the actual start, or at least one duration after
        // it; e.g. start 1000 and duration 500 give true for 900 and 1600 and false for 1200.
        return actualTime <= 0 || actualTime >= this.duration.value;
    }

    public boolean isPreparedFor() {
        return this.prepareToken == this.context.sixthCount;
    }

    public boolean isSelectedCurrent() {
        return this.selectedFlag == 1 && this.selectedTime == this.context.secondCount;
    }

    public abstract float getWidth();

    public abstract float getHeight();

    public abstract int getPriorityValue();

    public boolean isAfterTimer() {
        DeltaTimer deltaTimer = this.timer;
        return deltaTimer == null || isPastDuration(deltaTimer.lastValue);
    }

    public boolean isPastDuration(long time) {
        // e.g. start 1000 and duration 500 count as past from time 1500 on.
        return time - getActualTime() >= this.duration.value;
    }

    public void measure(IDisplayer displayer, boolean willHold) {
        displayer.measure(this, willHold);
        // The token is stamped after displayer.measure, so isMeasured reflects the counter value
        // at the time of measuring.
        this.measureToken = this.context.firstCount;
    }

    public void prepare(IDisplayer displayer, boolean willHold) {
        displayer.prepare(this, willHold);
        // Same stamping as measure, against sixthCount, which isPreparedFor compares.
        this.prepareToken = this.context.sixthCount;
    }

    public abstract float[] getRectPoints(IDisplayer displayer, long now);

    public abstract float getLeft();

    public abstract float getTop();
}
