/*
 * Holds int constants named after animation and motion-spec entries, each public static final and
 * given its value exactly once in the class's static initializer. The fields are blank finals set
 * in a static block rather than at declaration, so they are not compile-time constant expressions.
 * Code that reads them therefore fetches each value at run time instead of having the number
 * copied into its own class.
 */
package com.duowan.kiwi.userinfo.base.hybrid;

/**
 * Final class with only static fields; nothing in it creates instances or changes a value after
 * class initialization.
 */
public final class animator
{
    public static final int design_appbar_state_list_animator;
    public static final int design_fab_hide_motion_spec;
    public static final int design_fab_show_motion_spec;
    public static final int linear_indeterminate_line1_head_interpolator;
    public static final int linear_indeterminate_line1_tail_interpolator;
    public static final int linear_indeterminate_line2_head_interpolator;
    public static final int linear_indeterminate_line2_tail_interpolator;
    public static final int mtrl_btn_state_list_anim;
    public static final int mtrl_btn_unelevated_state_list_anim;
    public static final int mtrl_card_state_list_anim;
    public static final int mtrl_chip_state_list_anim;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec;
    public static final int mtrl_extended_fab_hide_motion_spec;
    public static final int mtrl_extended_fab_show_motion_spec;
    public static final int mtrl_extended_fab_state_list_animator;
    public static final int mtrl_fab_hide_motion_spec;
    public static final int mtrl_fab_show_motion_spec;
    public static final int mtrl_fab_transformation_sheet_collapse_spec;
    public static final int mtrl_fab_transformation_sheet_expand_spec;
    
    static {
        // Values rise by one per field in declaration order, except for a larger step between
        // design_fab_show_motion_spec and the first linear_indeterminate field; no two fields
        // share a value.
        design_appbar_state_list_animator = 2130837504;
        design_fab_hide_motion_spec = 2130837505;
        design_fab_show_motion_spec = 2130837506;
        linear_indeterminate_line1_head_interpolator = 2130837513;
        linear_indeterminate_line1_tail_interpolator = 2130837514;
        linear_indeterminate_line2_head_interpolator = 2130837515;
        linear_indeterminate_line2_tail_interpolator = 2130837516;
        mtrl_btn_state_list_anim = 2130837517;
        mtrl_btn_unelevated_state_list_anim = 2130837518;
        mtrl_card_state_list_anim = 2130837519;
        mtrl_chip_state_list_anim = 2130837520;
        mtrl_extended_fab_change_size_collapse_motion_spec = 2130837521;
        mtrl_extended_fab_change_size_expand_motion_spec = 2130837522;
        mtrl_extended_fab_hide_motion_spec = 2130837523;
        mtrl_extended_fab_show_motion_spec = 2130837524;
        mtrl_extended_fab_state_list_animator = 2130837525;
        mtrl_fab_hide_motion_spec = 2130837526;
        mtrl_fab_show_motion_spec = 2130837527;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837528;
        mtrl_fab_transformation_sheet_expand_spec = 2130837529;
    }
}
