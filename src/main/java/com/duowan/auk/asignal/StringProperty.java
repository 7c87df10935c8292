/*
 * A config-backed string property that can also be read as a pipe-separated list of numbers.
 * onConfigGetImpl takes the config entry, or falls back to the default, and caches its pieces when
 * splitting is enabled. The getters then parse one piece by index, splitting mValue themselves if
 * nothing is cached yet.
 */
package com.duowan.auk.asignal;

import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;

import java.util.Map;

/**
 * 可从config拉字符串的配置项
 */
public class StringProperty extends Property<String> {

    /**
     * Cached pieces of the value split on '|'. They are filled by onConfigGetImpl when mSplit is
     * set, or lazily by the getters from mValue.
     */
    public volatile String[] mSplitList;
    /**
     * Only the three-argument constructor sets this; the other constructors leave it false.
     */
    public volatile boolean mSplit;

    public StringProperty(String key, String defaultValue) {
        super(key, "", defaultValue);
    }

    /**
     * Returns the piece at index parsed as int. For example, "3|x" gives 3 at index 0 and -1 at
     * index 1.
     */
    public Integer getSplitInt(int index) {//字符串必须有|分割的才能调用这个接口
        if (!mSplit) {
            BaseApi.crashIfDebug(new IllegalArgumentException(""), "getSplitInt but mSplit is false");
        }
        if (mSplitList == null && !TextUtils.isEmpty(mValue)) {
            // The pipe is escaped because split takes a regular expression, where a bare | would
            // split between every character.
            mSplitList = mValue.split("\\|");
        }
        // An index past the end or an empty value logs an error and yields -1. An empty or
        // unparsable piece also yields -1.
        if (mSplitList != null && mSplitList.length > index) {
            String s = mSplitList[index];
            if (TextUtils.isEmpty(s)) return -1;
            try {
                return Integer.parseInt(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            L.error(this, "mSplitList == null mValue =" + mValue);
        }
        return -1;
    }

    /**
     * Same lookup as getSplitInt, but parses a long and returns -1L on every failure path.
     */
    public Long getSplitIntLong(int index) {//字符串必须有|分割的才能调用这个接口
        if (!mSplit) {
            BaseApi.crashIfDebug(new IllegalArgumentException(""), "getSplitInt but mSplit is false");
        }
        if (mSplitList == null && !TextUtils.isEmpty(mValue)) {
            mSplitList = mValue.split("\\|");
        }
        if (mSplitList != null && mSplitList.length > index) {
            String s = mSplitList[index];
            if (TextUtils.isEmpty(s)) return -1L;
            try {
                return Long.parseLong(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            L.error(this, "mSplitList == null mValue =" + mValue);
        }
        return -1L;
    }

    public StringProperty(String key, String defaultValue, boolean split) {
        super(key, "", defaultValue);
        mSplit = split;
    }

    @Override
    public String onConfigGetImpl(Map<String, String> config, long id, boolean isHy) {
        String tmp = config.get(mDynamicMark);
        // A missing or empty entry returns the default and leaves the split cache as it was.
        if (TextUtils.isEmpty(tmp)) return mDefaultValue;
        // Splitting here replaces earlier cached pieces, so the getters see the new value.
        if (mSplit) mSplitList = tmp.split("\\|");
        return tmp;
    }

    public StringProperty(String key, String netKey, String defaultValue) {
        super(key, netKey, defaultValue);
    }
}
