/*
 * Holds int constants naming animator resources, one per field, for code in this package. Because
 * the class is package-private, only code in com.dallevex.live.interact.api can reach it.
 */
package com.dallevex.live.interact.api;

/**
 * These fields are compile-time constants, so the Java compiler copies their values into each
 * class that reads them. Changing a value means rebuilding those classes.
 */
final class animator {

    public static final int design_appbar_state_list_animator = 0x7f020000;

    public static final int design_fab_hide_motion_spec = 0x7f020001;

    public static final int design_fab_show_motion_spec = 0x7f020002;

    public static final int hyzs_channel_setting_bottom_bar_in = 0x7f020003;

    public static final int hyzs_channel_setting_bottom_bar_out = 0x7f020004;

    public static final int hyzs_channel_setting_right_bar_in = 0x7f020005;

    public static final int hyzs_channel_setting_right_bar_out = 0x7f020006;

    public static final int hyzs_dailog_null_in = 0x7f020007;

    public static final int hyzs_dailog_null_out = 0x7f020008;

    public static final int mtrl_btn_state_list_anim = 0x7f02000d;

    public static final int mtrl_btn_unelevated_state_list_anim = 0x7f02000e;

    public static final int mtrl_chip_state_list_anim = 0x7f020010;

    public static final int mtrl_fab_hide_motion_spec = 0x7f020016;

    public static final int mtrl_fab_show_motion_spec = 0x7f020017;

    public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020018;

    public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020019;
}
