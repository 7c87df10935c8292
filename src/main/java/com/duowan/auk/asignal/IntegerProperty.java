/*
 * Reads an integer from the config entry named by the dynamic mark, using the default when the
 * entry is null, empty or unparsable.
 */
package com.duowan.auk.asignal;

import android.text.TextUtils;

import java.util.Map;

public class IntegerProperty extends Property<Integer> {

    /**
     * Returns defaultValue and prints the stack trace on any failure, e.g. "12a" or "3000000000",
     * which exceeds int range.
     */
    public static int parseInt(String intString, int defaultValue) {
        int value = defaultValue;
        try {
            value = Integer.parseInt(intString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public IntegerProperty(Integer defaultValue, String dynamicMark) {
        super(defaultValue, "", dynamicMark);
    }

    public IntegerProperty(Integer defaultValue, String group, String dynamicMark) {
        super(defaultValue, group, dynamicMark);
    }

    @Override
    public Integer onConfigGetImpl(Map<String, String> config, long gameId, boolean fromCache) {
        String val = config.get(mDynamicMark);
        if (TextUtils.isEmpty(val)) {
            // 用源码
            return mDefaultValue;
        }
        return  parseInt(val, mDefaultValue);
    }
}
