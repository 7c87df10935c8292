/*
 * Picks the window type for a toast-like floating window from the platform level. Below API 19 it
 * uses TYPE_PHONE. From 19 to 23 it uses TYPE_TOAST, except on API 23 when DeviceInfo3 reports the
 * ROM type checked in the code. From 26 it uses TYPE_APPLICATION_OVERLAY.
 */
package app.core;

import android.os.Build;
import android.view.WindowManager;

// 窗口适配代码
public class CompatCode {

    /**
     * Toast对象定义添加系统类型
     */
    public static int resolveCode(){
        // API 24 and 25 fall through both branches and keep this default.
        int mCurrentTypeCode = WindowManager.LayoutParams.TYPE_PHONE;
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT <= 23) {
                String romType = DeviceInfo3.getRomType();
                // Xiaomi ROMs on API 23 keep TYPE_PHONE
                if (Build.VERSION.SDK_INT != 23 || !"xiaomi".equals(romType))
                    mCurrentTypeCode = WindowManager.LayoutParams.TYPE_TOAST;
            } else if (Build.VERSION.SDK_INT >= 26) {
                mCurrentTypeCode = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
        }
        return mCurrentTypeCode;
    }
}
