/*
 * Mutable record of long values, most paired with a boolean telling whether that value has been
 * set. Every long starts at -1 and every flag at false, so -1 cannot be told apart from "unset"
 * without its flag. No logic lives here; callers read and write fields directly.
 */
package app.core;

/**
 * 缓存对象
 */
public class CacheFlags {
    /**
     * 基线
     */
    public boolean hasBaseline = false;
    public long baseline = -1;

    /**
     * 上限
     */
    public boolean hasLimit = false;
    public long limit = -1;

    /**
     * 最高
     */
    public boolean hasPeak = false;
    public long peak = -1;

    /**
     * 最低
     */
    public boolean hasMin = false;
    public long min = -1;

    /**
     * 最大
     */
    public boolean hasMax = false;
    public long max = -1;

    /**
     * 预支
     */
    public long lastValue = -1;

    /**
     * 是否预支了
     */
    public boolean hasLast = false;

    /**
     * 上次预支的时间点
     */
    public long lastTime = -1;

    /**
     * 这一阶段的起始时间点
     */
    public long startTime = -1;
}
