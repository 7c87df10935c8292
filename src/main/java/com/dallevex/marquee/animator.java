/*
 * Groups six integer animator resource identifiers as compile-time constants, which other code can
 * refer to by name.
 */
package com.dallevex.marquee;

public final class animator {
    public static final int hyzs_channel_setting_bottom_bar_in = 2130837507;
    public static final int hyzs_channel_setting_bottom_bar_out = 2130837508;
    public static final int hyzs_channel_setting_right_bar_in = 2130837509;
    public static final int hyzs_channel_setting_right_bar_out = 2130837510;
    public static final int hyzs_dailog_null_in = 2130837511;
    public static final int hyzs_dailog_null_out = 2130837512;
}
