/*
 * Parses theme colors, turning each color string into an int via ColorUtil.parseColorString and
 * keeping 0 wherever nothing is set.
 */
package com.dallevex.lizard.component.darkmode;

import com.dallevex.lizard.component.constant.DarkModeConst;
import com.dallevex.lizard.utils.ColorUtil;

import java.util.Map;

import app.core.MapUtils;

public class LZDynamicColor extends LZDynamic<Integer> {

    public static final int DEFAULT_COLOR = 0;

    public LZDynamicColor(Object object) {
        super(object);
    }

    @Override
    public Integer getDefaultValue() {
        return DEFAULT_COLOR;
    }

    @Override
    public void parse(Object object) {
        if (object == null) {
            // Null input leaves the common value at DEFAULT_COLOR and mIsDynamic false, so get
            // returns 0.
            return ;
        } else if (object instanceof Map) {
            setIsDynamic(true);

            Map<String, Object> map = (Map) object;
            // Map values must be Strings or the cast throws. Unlike the base parse, a missing side
            // is not copied from the other but parsed from "".
            setDarkValue(ColorUtil.parseColorString((String) MapUtils.get(map, DarkModeConst.KEY_DARK, "")));
            setLightValue(ColorUtil.parseColorString((String) MapUtils.get(map, DarkModeConst.KEY_LIGHT, "")));
        } else {
            setIsDynamic(false);
            if (object instanceof Integer) {
                setCommonValue((Integer) object);
            } else if (object instanceof String) {
                setCommonValue(ColorUtil.parseColorString((String) object));
            }
        }
    }
}
