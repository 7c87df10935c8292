/*
 * Holds named int constants, each static final, so the values are compile-time constants that Java
 * copies into any class reading them; after a value changes, those classes must be recompiled or
 * they keep the old number. The class is final and declares no methods, so only its fields are of
 * use.
 */
package com.dallevex.live.sdk.live_sdk_base;

public final class animator {
    /**
     * Lowest value in the run; each later field is one greater than the one before, ending 25
     * steps higher, so every name has its own value.
     */
    public static final int design_appbar_state_list_animator = 2130837504;
    public static final int design_fab_hide_motion_spec = 2130837505;
    public static final int design_fab_show_motion_spec = 2130837506;
    public static final int hyzs_channel_setting_bottom_bar_in = 2130837507;
    public static final int hyzs_channel_setting_bottom_bar_out = 2130837508;
    public static final int hyzs_channel_setting_right_bar_in = 2130837509;
    public static final int hyzs_channel_setting_right_bar_out = 2130837510;
    public static final int hyzs_dailog_null_in = 2130837511;
    public static final int hyzs_dailog_null_out = 2130837512;
    public static final int linear_indeterminate_line1_head_interpolator = 2130837513;
    public static final int linear_indeterminate_line1_tail_interpolator = 2130837514;
    public static final int linear_indeterminate_line2_head_interpolator = 2130837515;
    public static final int linear_indeterminate_line2_tail_interpolator = 2130837516;
    public static final int mtrl_btn_state_list_anim = 2130837517;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837518;
    public static final int mtrl_card_state_list_anim = 2130837519;
    public static final int mtrl_chip_state_list_anim = 2130837520;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837521;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837522;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837523;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837524;
    public static final int mtrl_extended_fab_state_list_animator = 2130837525;
    public static final int mtrl_fab_hide_motion_spec = 2130837526;
    public static final int mtrl_fab_show_motion_spec = 2130837527;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837528;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837529;
}
