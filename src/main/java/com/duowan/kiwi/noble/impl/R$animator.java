/*
 * Holds the same animator and motion-spec resource identifiers as the api package's R$animator:
 * same names, same values, one public static final constant each. Being compile-time constants,
 * they are copied into the classes that read them, so a changed value needs those classes
 * recompiled. The values skip from 0x7F020002 to 0x7F020009, so they must be used by name and
 * never counted through.
 */
package com.duowan.kiwi.noble.impl;

public final class R$animator {
  public static final int design_appbar_state_list_animator = 0x7F020000;

  public static final int design_fab_hide_motion_spec = 0x7F020001;

  public static final int design_fab_show_motion_spec = 0x7F020002;

  /**
   * First id after the gap; from here the values run without gaps to the end of the class.
   */
  public static final int linear_indeterminate_line1_head_interpolator = 0x7F020009;

  public static final int linear_indeterminate_line1_tail_interpolator = 0x7F02000A;

  public static final int linear_indeterminate_line2_head_interpolator = 0x7F02000B;

  public static final int linear_indeterminate_line2_tail_interpolator = 0x7F02000C;

  public static final int mtrl_btn_state_list_anim = 0x7F02000D;

  public static final int mtrl_btn_unelevated_state_list_anim = 0x7F02000E;

  public static final int mtrl_card_state_list_anim = 0x7F02000F;

  public static final int mtrl_chip_state_list_anim = 0x7F020010;

  public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7F020011;

  public static final int mtrl_extended_fab_change_size_expand_motion_spec = 0x7F020012;

  public static final int mtrl_extended_fab_hide_motion_spec = 0x7F020013;

  public static final int mtrl_extended_fab_show_motion_spec = 0x7F020014;

  public static final int mtrl_extended_fab_state_list_animator = 0x7F020015;

  public static final int mtrl_fab_hide_motion_spec = 0x7F020016;

  public static final int mtrl_fab_show_motion_spec = 0x7F020017;

  public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7F020018;

  public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7F020019;
}
