/*
 * Animator resource IDs for the messageboard API, using exactly the values the media live
 * R$animator gives the same names.
 */
package com.dallevex.live.messageboard.api;

public final class R$animator {
    public static final int hyzs_channel_setting_bottom_bar_in=0x7f020003;
    public static final int hyzs_channel_setting_bottom_bar_out=0x7f020004;
    public static final int hyzs_channel_setting_right_bar_in=0x7f020005;
    public static final int hyzs_channel_setting_right_bar_out=0x7f020006;
    public static final int hyzs_dailog_null_in=0x7f020007;
    public static final int hyzs_dailog_null_out=0x7f020008;
}
