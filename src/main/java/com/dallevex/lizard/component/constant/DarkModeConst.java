/*
 * Map keys naming the dark and light variants read by LZDynamic.
 */
package com.dallevex.lizard.component.constant;

public interface DarkModeConst {

    String KEY_DARK = "dark";
    String KEY_LIGHT = "light";
}
