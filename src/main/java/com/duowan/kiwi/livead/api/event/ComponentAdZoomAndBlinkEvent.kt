/*
 * Holds only integer type codes, 0 to 2, naming which ad animation to run; the class has no
 * fields.
 */
package com.duowan.kiwi.livead.api.event

class ComponentAdZoomAndBlinkEvent {
    companion object {
        // 常规
        const val TYPE_NORMAL: Int = 0;
        // 闪光动效
        const val TYPE_SHOW_BLINK_ONLY: Int = 1;
        // 缩放，闪光动效
        const val TYPE_ZOOM_AND_SHOW_BLINK: Int = 2;
    }
}
