package com.duowan.kiwi.common.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.TimeUtil;

import java.util.Deque;
import java.util.LinkedList;

import app.core.ArrayUtils2;
import app.core.SafeQueueOps;

/**
 * store data in file using {@link Config}, restored from cache on first use.
 * <p>
 * switch data contains two parts: time and values,<code>time</code> describe the
 * day of value set saved, <code>values</code> are recently
 * values used, the most recently one stand beside of tail.
 * <p>
 * by default, <code>time</code> is current date, when consumed, {@code markConsumed}
 * <code>values</code> will add new value into tail, remove &amp; discard the head one
 * if queue beyond the capacity. Otherwise, when check consumed by using {@code isConsumed},
 * return true if contained, else return false.
 * <p>
 * While recovering from cache, there are three cases:
 * <p>
 * 1.Cached is normal, as [20160901:1,2,3,4,5], split with ":", divide with ",",
 * It's means at 20160901 value1-2-3-4-5 tested
 * <p>
 * 2.Cached unmatched, perhaps empty, maybe not follow the format, mostly happen when first using.
 * then, set {@link #mDataTime} as current date and {@link #mValues} as empty
 * <p>
 * 3.Cache with empty queue, no more values.
 */
@SuppressWarnings("PMD.ExcessivePublicCount")
public abstract class OncePerDayHelper<TYPE> {
    public static final String DIVIDER_VALUE_BETWEEN = ",";
    public static final String DIVIDER_TIME = ":";
    /**
     * date indicate the day values possibled consumed.
     */
    public String mDataTime;
    /**
     * a list with {@link #getMax()}, and the first and last items ensure the scale
     * the first one is the eailest one and, the last one is the lately one.
     */
    public Deque<TYPE> mValues;

    /**
     * drop the oldest value when the queue is full, then save to cache
     */
    private void addValue(TYPE val) {
        // Bounded FIFO: once getMax() values are held, the oldest is dropped before the new one is
        // added.
        if (SafeQueueOps.size(mValues) >= getMax()) {
            SafeQueueOps.poll(mValues);
        }
        SafeQueueOps.offer(mValues, val);
        // Every add rewrites the whole record, in the form date:v1,v2,...
        cacheTimeAndValue();
    }

    private void cacheTimeAndValue() {
        int count = SafeQueueOps.size(mValues);
        StringBuilder sb = new StringBuilder(mDataTime);
        sb.append(DIVIDER_TIME);
        if (!SafeQueueOps.isEmpty(mValues)) {
            int i = 0;
            for (TYPE v :
                    mValues) {
                i++;
                if (v == null) {
                    continue;
                }
                sb.append(value2Str(v));
                // The separator depends on position, not on the null skip, so a null at the tail
                // leaves a trailing comma; restoreValues ignores empty pieces.
                if (i < count) {
                    sb.append(DIVIDER_VALUE_BETWEEN);
                }
            }
        }
        saveCache(sb.toString());
    }

    public int getMax() {
        return 30;
    }

    private String getCache() {
        return Config.getInstance(BaseApp.gContext).getString(getCacheKey(), null);
    }

    @SuppressWarnings("ThrowableInstanceNeverThrown")
    @SuppressLint("AvoidExMethodDefaultNull")
    private void prepareIfNot() {
        // Loads only once per instance; a date other than today resets the values.
        if (mDataTime == null) {
            String cache = getCache();
            if (!TextUtils.isEmpty(cache)) {
                String[] ss = cache.split(DIVIDER_TIME);
                // Anything not split into exactly two parts resets the state; an empty value list
                // like "20160901:" splits to one part and also falls back to default.
                if (ss.length == 2) {
                    mDataTime = ArrayUtils2.getString(ss, 0, null);
                    mValues = restoreValues(ArrayUtils2.getString(ss, 1, null));
                } else {
                    setAsDefault();
                }
            } else {
                setAsDefault();
            }
        }
        if (!TextUtils.equals(mDataTime, TimeUtil.parseTimeYMD(System.currentTimeMillis()))) {
            setAsDefault();
        }
    }

    private Deque<TYPE> restoreValues(String raw) {
        Deque<TYPE> tmp = new LinkedList<>();
        if (!TextUtils.isEmpty(raw)) {
            String[] ss = raw.split(DIVIDER_VALUE_BETWEEN);
            for (String s :
                    ss) {
                if (TextUtils.isEmpty(s)) {
                    continue;
                }
                TYPE val = str2Value(s);
                if (val != null) {
                    SafeQueueOps.offer(tmp, val);
                }
            }
        }
        return tmp;
    }

    private void saveCache(String content) {
        Config.getInstance(BaseApp.gContext).setString(getCacheKey(), content);
    }

    private void setAsDefault() {
        mValues = new LinkedList<>();
        mDataTime = TimeUtil.parseTimeYMD(System.currentTimeMillis());
    }

    /**
     * @param val value to switch from cache while app lauch, KEEP IT CONISTENT WHILE SAVE AND RESTORE
     * @return value switch from.
     */
    public abstract TYPE str2Value(String val);

    /**
     * @param val value to save to cache, KEEP IT CONISTENT WHILE SAVE AND RESTORE
     * @return String to save while cached
     */
    public abstract String value2Str(TYPE val);

    /**
     * @return key for storing data in {@link Config}
     */
    public abstract String getCacheKey();

    /**
     * Synchronized with markConsumed so lazy loading and queue changes do not interleave.
     */
    public synchronized boolean isConsumed(TYPE val) {
        prepareIfNot();
        return SafeQueueOps.contains(mValues, val);
    }

    /**
     * mark the data cosumed, it's more meaningful than save a single value for using
     * @param val to mark consumed
     */
    public synchronized void markConsumed(TYPE val) {
        prepareIfNot();
        addValue(val);
    }

    public abstract static class StringOncePerDayHelper extends OncePerDayHelper<String> {

        @Override
        public String str2Value(String val) {
            return val;
        }

        @Override
        public String value2Str(String val) {
            return val;
        }

    }
}
