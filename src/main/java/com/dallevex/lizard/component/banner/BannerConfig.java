/*
 * Holds the default values for banner behaviour and indicator appearance. The dimension values are
 * converted from dp to px once, when the class loads, using the system display metrics.
 */
package com.dallevex.lizard.component.banner;

/**
 * Banner属性的默认值
 */

public class BannerConfig {

    public static final boolean IS_AUTO_LOOP = true;//自动循环

    public static final boolean IS_INFINITE_LOOP = true;//是否无限循环

    /**
     * Also used as the duration that BannerAutoLoop spreads one page's fake drag over.
     */
    public static final int SCROLL_TIME = 400;//滚动一张图的时间 毫秒

    public static final int LOOP_TIME = 2500;//切换间隔 毫秒

    /**
     * Colors are ARGB ints.
     */
    public static final int INDICATOR_NORMAL_COLOR = 0x80eeeeee;//指示器普通颜色

    public static final int INDICATOR_SELECTED_COLOR = 0xffffffff;//指示器选中颜色

    public static final float INDICATOR_NORMAL_WIDTH = BannerUtils.dp2px(5);//指示器普通宽度

    public static final float INDICATOR_SELECTED_WIDTH = BannerUtils.dp2px(15);//指示器选中宽度

    public static final float INDICATOR_SPACE = BannerUtils.dp2px(5);//指示器间距

    public static final int INDICATOR_MARGIN = (int) BannerUtils.dp2px(0);//指示器边距

    public static final float INDICATOR_NORMAL_HEIGHT = BannerUtils.dp2px(5);//指示器普通高度

    public static final float INDICATOR_NORMAL_RADIUS = BannerUtils.dp2px(2.5f);//指示器普通圆角

    public static final float INDICATOR_SELECTED_HEIGHT = BannerUtils.dp2px(5);//指示器选中高度

    public static final float INDICATOR_SELECTED_RADIUS = BannerUtils.dp2px(27);//指示器选中圆角

}
