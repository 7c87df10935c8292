package app.core;

import com.duowan.auk.util.L;
import com.duowan.live.one.util.UiUtil;

public class DialogViewUtil {

    private static final String TAG = "DialogViewUtil";
    /**
     * 获取横屏的dialog的宽度
     */
    public static int getLandDialogWidth() {
        // The landscape screen's height (the shorter side) is used as the width.
        int width = UiUtil.getPortraitPoin().x;
        L.info(TAG, "getLandDialogWidth:" + width);
        return width;
    }

    public static int getDialogWidth() {
        // Large screens get 561dp, others 440dp, converted to pixels.
        return DensityUtil5.dip2px(AppUtils2.isLargeScreen() ? 561f : 440f);
    }
}
