/*
 * Clears, through reflection, private fields of the system InputMethodManager that can keep a
 * View, and with it its Context, reachable. fixInputMethodManagerLeak is the entry point: it first
 * clears one vendor-specific field through fixHuaweiLeak, then walks three more field names. Every
 * reflective failure, such as a field absent on the running platform, is caught and logged, so
 * callers never see an exception from these methods.
 */
package com.dallevex.hybrid.flutter.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dallevex.hybrid.flutter.HYFLog;

import java.lang.reflect.Field;

public final class FixLeakUtil {
    public static final String TAG = "FixLeakUtil";

    /**
     * 修复华为系统手机InputMethodManager内存泄露
     */
    public static void fixHuaweiLeak(InputMethodManager inputMethodManager) {
        try {
            Field hasSrvViewField = inputMethodManager.getClass().getDeclaredField("mLastSrvView");
            hasSrvViewField.setAccessible(true);
            hasSrvViewField.set(inputMethodManager, null);
        } catch (Throwable e) {
            HYFLog.error(TAG, "fixHuaweiLeak break e=%s", e);
        }
    }

    public static void fixInputMethodManagerLeak(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // This field is cleared whatever Context its view belongs to, unlike the fields handled by
        // the loop below.
        fixHuaweiLeak(imm);
        String[] leakViewFields = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        // Each name gets its own try, so a missing field does not stop the remaining ones from
        // being cleared.
        for (String leakViewField : leakViewFields) {
            try {
                Field field = imm.getClass().getDeclaredField(leakViewField);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                Object viewObj = field.get(imm);
                // A null field or a value that is not a View is left untouched.
                if ((viewObj instanceof View)) {
                    View view = (View) viewObj;
                    Context getContext = view.getContext();
                    //检查imm持有的Context是否匹配，避免一些异常的设置导致不符合情况的移除
                    if (getContext == context) {
                        field.set(imm, null);
                    } else {
                        HYFLog.info(TAG, "fixInputMethodManagerLeak break, context is not suitable, get_context=" + getContext + " dest_context=" + context);
                    }
                }
            } catch (Throwable e) {
                HYFLog.error(TAG, "fixInputMethodManagerLeak break e=%s", e);
            }
        }
    }
}
