/*
 * Pixel sizes computed once when the class loads, so BaseApp.gContext must already be set at first
 * use.
 */
package app.core;

import com.duowan.ark.app.BaseApp;

public class DimenConstants {
    public static final int offset = BaseApp.gContext.getResources().getDimensionPixelOffset(2131168430);

    /** 折叠屏横屏贵宾列表的固定宽度 */
    public static final int foldedScreenVipListWidth = DensityUtil.dp2px(375);
}
