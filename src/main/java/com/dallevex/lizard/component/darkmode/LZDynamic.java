/*
 * Holds a value that may differ between dark and light themes. parse stores a Map as a dark/light
 * pair and anything else as one common value. get picks the variant for the current mode of
 * Lizard.sContext on every call.
 */
package com.dallevex.lizard.component.darkmode;

import com.dallevex.lizard.component.constant.DarkModeConst;
import com.dallevex.lizard.core.Lizard;
import com.dallevex.lizard.utils.DarkModeUtils;

import java.util.Map;

import app.core.MapUtils;

public class LZDynamic<T> {

    /**
     * Field initializers run before the constructor calls parse. Subclass overrides of
     * getDefaultValue or parse therefore run before the subclass's own instance fields are set and
     * must not rely on them.
     */
    public final T DEFAULT_VALUE = getDefaultValue();
    public T mDarkValue = DEFAULT_VALUE;
    public T mLightValue = DEFAULT_VALUE;
    public T mCommonValue = DEFAULT_VALUE;
    public boolean mIsDynamic;

    public LZDynamic(Object object) {
        parse(object);
    }

    public T getDefaultValue() {
        return null;
    }

    public T get() {
        if (mIsDynamic) {
            boolean isDark = DarkModeUtils.isDark(Lizard.sContext);
            return isDark ? mDarkValue : mLightValue;
        } else {
            return mCommonValue;
        }
    }

    public void parse(Object object) {
        if (object instanceof Map) {
            mIsDynamic = true;

            Map<String, Object> map = (Map) object;
            // Example: {dark: "#000"} with no light entry stores "#000" for both. If both sides
            // are missing or empty, both end up null or "" and replace the defaults.
            Object dark = MapUtils.get(map, DarkModeConst.KEY_DARK, null);
            Object light = MapUtils.get(map, DarkModeConst.KEY_LIGHT, null);

            // 对于非法情况的容错
            if (dark == null || "".equals(dark)) {
                dark = light;
            }
            if (light == null || "".equals(light)) {
                light = dark;
            }

            mLightValue = (T) light;
            mDarkValue = (T) dark;
        } else {
            mIsDynamic = false;
            mCommonValue = (T) object;
        }
    }

    public void setIsDynamic(boolean mIsDynamic) {
        this.mIsDynamic = mIsDynamic;
    }

    public void setDarkValue(T darkValue) {
        mDarkValue = darkValue;
    }

    public void setLightValue(T lightValue) {
        mLightValue = lightValue;
    }

    public void setCommonValue(T commonValue) {
        mCommonValue = commonValue;
    }
}
