/*
 * Holds the integer IDs of animator resources as public static final int constants, one per
 * animator name, for code that asks for an animator resource by ID. The class has no methods and
 * no instance state; code reads the constants directly, and the constructor exists only because
 * the class is concrete. The constants use the resource name as the field name, and the two
 * channel-setting bar groups each come as an in/out pair.
 */
package com.duowan.kiwi.voicechatsdk;

public final class R$animator {
    /**
     * The values run in steps of one in the order listed, so the 26 IDs cover 2130837504 to
     * 2130837529; each trailing hex comment restates the decimal value beside it.
     */
    public static final int design_appbar_state_list_animator = 2130837504;// 0x7f020000

    public static final int design_fab_hide_motion_spec = 2130837505;// 0x7f020001

    public static final int design_fab_show_motion_spec = 2130837506;// 0x7f020002

    public static final int hyzs_channel_setting_bottom_bar_in = 2130837507;// 0x7f020003

    public static final int hyzs_channel_setting_bottom_bar_out = 2130837508;// 0x7f020004

    public static final int hyzs_channel_setting_right_bar_in = 2130837509;// 0x7f020005

    public static final int hyzs_channel_setting_right_bar_out = 2130837510;// 0x7f020006

    public static final int hyzs_dailog_null_in = 2130837511;// 0x7f020007

    public static final int hyzs_dailog_null_out = 2130837512;// 0x7f020008

    public static final int linear_indeterminate_line1_head_interpolator = 2130837513;// 0x7f020009

    public static final int linear_indeterminate_line1_tail_interpolator = 2130837514;// 0x7f02000a

    public static final int linear_indeterminate_line2_head_interpolator = 2130837515;// 0x7f02000b

    public static final int linear_indeterminate_line2_tail_interpolator = 2130837516;// 0x7f02000c

    public static final int mtrl_btn_state_list_anim = 2130837517;// 0x7f02000d

    public static final int mtrl_btn_unelevated_state_list_anim = 2130837518;// 0x7f02000e

    public static final int mtrl_card_state_list_anim = 2130837519;// 0x7f02000f

    public static final int mtrl_chip_state_list_anim = 2130837520;// 0x7f020010

    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837521;// 0x7f020011

    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837522;// 0x7f020012

    public static final int mtrl_extended_fab_hide_motion_spec = 2130837523;// 0x7f020013

    public static final int mtrl_extended_fab_show_motion_spec = 2130837524;// 0x7f020014

    public static final int mtrl_extended_fab_state_list_animator = 2130837525;// 0x7f020015

    public static final int mtrl_fab_hide_motion_spec = 2130837526;// 0x7f020016

    public static final int mtrl_fab_show_motion_spec = 2130837527;// 0x7f020017

    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837528;// 0x7f020018

    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837529;// 0x7f020019

    /**
     * An instance carries no data, since every member is a static constant.
     */
    public R$animator()
    {
    }
}
