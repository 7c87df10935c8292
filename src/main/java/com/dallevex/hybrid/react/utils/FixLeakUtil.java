/*
 * Uses reflection to clear View references held by the system InputMethodManager, so a finished
 * context is not kept alive through them. fixInputMethodManagerLeak first clears mLastSrvView
 * unconditionally. It then nulls each of three other fields only when the view it holds belongs to
 * the given context. Each reflective failure is logged and skipped, so a field missing on a device
 * only produces a log line.
 */
package com.dallevex.hybrid.react.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dallevex.hybrid.react.ReactLog;

import java.lang.reflect.Field;

public final class FixLeakUtil {

    public static final String TAG = "FixLeakUtil";

    public static void fixHuaweiLeak(InputMethodManager im) {
        // clears android.view.inputmethod.InputMethodManager#mLastSrvView
        try {
            // getDeclaredField looks only on the runtime class, so it throws on devices whose
            // InputMethodManager lacks this field, and the catch logs it.
            Field mLastSrvView = im.getClass().getDeclaredField("mLastSrvView");
            mLastSrvView.setAccessible(true);
            mLastSrvView.set(im, null);
        } catch (Throwable e) {
            ReactLog.error(TAG, "fixHuaweiLeak break e=%s", e);
        }
    }

    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        fixHuaweiLeak(inputMethodManager);
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                Field f = inputMethodManager.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                Object obj_get = f.get(inputMethodManager);
                if (obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    // The identity check leaves views of other contexts in place.
                    if (v_get.getContext() == destContext) {
                        f.set(inputMethodManager, null);
                    } else {
                        ReactLog.debug(TAG, "fixInputMethodManagerLeak break, context is not suitable, get_context=" + v_get.getContext() + " dest_context=" + destContext);
                    }
                }
            } catch (Throwable t) {
                ReactLog.error(TAG, "fixInputMethodManagerLeak break e=%s", t);
            }
        }
    }
}
