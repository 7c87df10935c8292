/*
 * Maps an integer level to drawable resource ids used to style a danmaku: an avatar frame, a badge
 * icon and a background. The frame and badge lookups cover levels 1 to 7 and return 0 for any
 * other value, which the stuffer passes straight to setImageResource. The background lookup has
 * its own resource for levels 5, 6 and 7 and one shared default for every other value.
 */
package com.dallevex.ciku.danmaku.util;

import com.dallevex.ciku.danmaku.R;

public class StyleUtils {

    /**
     * Levels 1 to 7 line up with the same levels in nobleIconId, so a frame and a badge always
     * come from the same level.
     */
    public static int nobleAvatarOuterId(int level) {
        switch (level) {
            case 1:
                return R.drawable.ic_live_videoroom_barrage_xihaoavatar;
            case 2:
                return R.drawable.ic_live_videoroom_barrage_yinguiavatar;
            case 3:
                return R.drawable.ic_live_videoroom_barrage_mengchongavatar;
            case 4:
                return R.drawable.ic_live_videoroom_barrage_bishouavatar;
            case 5:
                return R.drawable.ic_live_videoroom_barrage_xianghuaavatar;
            case 6:
                return R.drawable.ic_live_videoroom_barrage_shuijingavatar;
            case 7:
                return R.drawable.ic_live_videoroom_barrage_huangguanavatar;
            default:
                return 0;
        }
    }

    public static int nobleIconId(int level) {
        switch (level) {
            case 1:
                return R.drawable.ic_live_videoroom_barrage_xihao;
            case 2:
                return R.drawable.ic_live_videoroom_barrage_yingui;
            case 3:
                return R.drawable.ic_live_videoroom_barrage_mengchong;
            case 4:
                return R.drawable.ic_live_videoroom_barrage_bishou;
            case 5:
                return R.drawable.ic_live_videoroom_barrage_xianghua;
            case 6:
                return R.drawable.ic_live_videoroom_barrage_shuijing;
            case 7:
                return R.drawable.ic_live_videoroom_barrage_huangguan;
            default:
                return 0;
        }
    }

    /**
     * Never returns 0, so setBackgroundResource always receives a real drawable.
     */
    public static int getBackground(int level) {
        switch (level) {
            case 5:
                return R.drawable.bg_shape_12_c88d3a;
            case 6:
                return R.drawable.bg_shape_12_20d1b8;
            case 7:
                return R.drawable.bg_shape_12_ff6d4e;
            default:
                // Levels 1 to 4, 0, negatives and anything above 7 all share this background.
                return R.drawable.bg_shape_12_14b38b;
        }
    }
}
