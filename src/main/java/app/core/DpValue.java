/*
 * Wraps a float value and converts between dp and pixels through DensityUtil with the app-wide
 * BaseApp.gContext; toDip treats the stored value as pixels.
 */
package app.core;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.DensityUtil;

public class DpValue {
    public final float value;

    public DpValue(float pxValue) {
        this.value = pxValue;
    }

    public static int dipToPx(int dp) {
        return DensityUtil.dip2px(BaseApp.gContext, dp);
    }

    public static DpValue of(int dpValue) {
        return new DpValue(dpValue);
    }

    public int toDip() {
        return DensityUtil.px2dip(BaseApp.gContext, value);
    }
}
