/*
 * Animator resource ids for this package: six constants that match the upgrade table name for name
 * and value for value, and start at 0x7f020003.
 */
package com.duowan.live.textwidget;

final class animator {
  public static final int hyzs_channel_setting_bottom_bar_in = 0x7f020003;

  public static final int hyzs_channel_setting_bottom_bar_out = 0x7f020004;

  public static final int hyzs_channel_setting_right_bar_in = 0x7f020005;

  public static final int hyzs_channel_setting_right_bar_out = 0x7f020006;

  public static final int hyzs_dailog_null_in = 0x7f020007;

  public static final int hyzs_dailog_null_out = 0x7f020008;
}
