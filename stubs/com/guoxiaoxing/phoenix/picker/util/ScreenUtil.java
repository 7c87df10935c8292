// Stand-in for the Phoenix media picker's ScreenUtil (library not served).
package com.guoxiaoxing.phoenix.picker.util;

import android.content.Context;

public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
