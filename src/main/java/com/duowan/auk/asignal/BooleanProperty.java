/*
 * Reads a boolean from the config entry named by the dynamic mark, using the default when that
 * entry is null or empty.
 */
package com.duowan.auk.asignal;

import android.text.TextUtils;

import java.util.Map;

public class BooleanProperty extends Property<Boolean> {
    public BooleanProperty(Boolean defaultValue, String dynamicMark) {
        super(defaultValue, "", dynamicMark);
    }

    public BooleanProperty(Boolean defaultValue, String group, String dynamicMark) {
        super(defaultValue, group, dynamicMark);
    }

    @Override
    public Boolean onConfigGetImpl(Map<String, String> config, long gameId, boolean fromCache) {
        String val = config.get(mDynamicMark);
        if (TextUtils.isEmpty(val)) {
            // 用源码
            return mDefaultValue;
        }
        // Only "true" in any letter case gives true; other text such as "1" gives false, not the
        // default.
        return Boolean.parseBoolean(val);
    }
}
