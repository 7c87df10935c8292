/*
 * Holds two public string keys whose values spell out their own field names.
 */
package com.duowan.kiwi.immersepage.api.constant;

public class AllLiveTemplateConstants {
    public static final String ALL_LIVE_TEMPLATE_LONG_PRESS_SLIDE_TIP_SHOWN = "ALL_LIVE_TEMPLATE_LONG_PRESS_SLIDE_TIP_SHOWN";
    public static final String ALL_LIVE_TEMPLATE_LIGHTLY_SLIDE_TIP_SHOWN = "ALL_LIVE_TEMPLATE_LIGHTLY_SLIDE_TIP_SHOWN";
}
