/*
 * Reads a long from the config entry named by the dynamic mark, using the default when the entry
 * is null, empty or unparsable.
 */
package com.duowan.auk.asignal;

import android.text.TextUtils;

import java.util.Map;

public class LongProperty extends Property<Long> {

    /**
     * Returns defaultValue and prints the stack trace on any failure, e.g. "1.5" or
     * "9223372036854775808", one past Long.MAX_VALUE.
     */
    public static long parseLong(String longString, long defaultValue) {
        long value = defaultValue;
        try {
           value = Long.parseLong(longString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    public LongProperty(Long defaultValue, String dynamicMark) {
        super(defaultValue, "", dynamicMark);
    }

    public LongProperty(Long defaultValue, String group, String dynamicMark) {
        super(defaultValue, group, dynamicMark);
    }

    @Override
    public Long onConfigGetImpl(Map<String, String> config, long gameId, boolean fromCache) {
        String val = config.get(mDynamicMark);
        if (TextUtils.isEmpty(val)) {
            // 用源码
            return mDefaultValue;
        }
        return parseLong(val, mDefaultValue);
    }
}
