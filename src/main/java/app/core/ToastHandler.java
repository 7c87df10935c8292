/*
 * Patches Toast on API level 25 by replacing parts of a Toast's internal state through reflection.
 * hook reads the toast's mTN object and installs a SafeHandlerCallback wrapping its mHandler as
 * that handler's mCallback. It also wraps the mShow runnable in SafeRunnable. The field helpers
 * walk superclasses and turn any failure into null or false. As a Handler itself, this class
 * passes messages to a delegate and logs exceptions instead of rethrowing them.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.duowan.ark.util.KLog;

import java.lang.reflect.Field;

/**
 * make toast safe for api 25
 *
 */
public class ToastHandler extends Handler {
    public Handler delegate;

    public ToastHandler(Handler handler) {
        this.delegate = handler;
    }

    public static void hook(Toast toast) {
        // The bounds admit only SDK_INT 25, which lies between N (24) and O (26).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            try {
                Object tn = getFieldValue(toast, "mTN");
                if (tn == null) {
                    KLog.warn("ToastHandler", "Field mTN of " + toast  + " is null");
                }
                // With a null tn this lookup returns null, so neither patch below applies.
                Object handler = getFieldValue(tn, "mHandler");
                if (handler instanceof Handler) {
                    setFieldValue(handler, "mCallback", new SafeHandlerCallback((Handler) handler));
                }

                Object runnable = getFieldValue(tn, "mShow");
                if (runnable instanceof  Runnable) {
                    setFieldValue(tn, "mShow", new SafeRunnable((Runnable) runnable));
                }
            } catch (Exception e) {
                KLog.error("ToastHandler", e);
            }
        }
    }

    public static
    boolean setFieldValue(Object object, String fieldName, Object newFieldValue) {
        // Returns false on null input, on a missing field, or on any Throwable from access or from
        // a value of the wrong type, logging that last case.
        if (object == null || fieldName == null) {
            return false;
        }
        try {
            Field field = getField(object.getClass(), fieldName);
            if (field == null) {
                return false;
            }

            field.setAccessible(true);
            field.set(object, newFieldValue);
            return true;
        } catch (Throwable e) {
            KLog.warn("ToastHandler", "set field " + fieldName + " of " + object + " error", e);
            return false;
        }
    }

    public static Field getField(Class clazz, String fieldName) {
        try {
            // getDeclaredField sees only this class's own fields, so a miss recurses to the
            // superclass until Object's null parent ends the search.
            Field field = clazz.getDeclaredField(fieldName);
            return field;
        } catch (NoSuchFieldException e) {
            Class superClass = clazz.getSuperclass();
            if (superClass == null) {
                return null;
            } else {
                return getField(superClass, fieldName);
            }
        }
    }

    public static <T> T getFieldValue(Object object, String fieldName) {
        if (object == null || fieldName == null) {
            return null;
        }
        try {
            Field field = getField(object.getClass(), fieldName);
            if (field == null) {
                return null;
            }

            field.setAccessible(true);
            Object ret = field.get(object);
            return (T) ret;
        } catch (Throwable e) {
            KLog.warn("ToastHandler", "get field " + fieldName + " of " + object + " error", e);
            return null;
        }
    }
    
    @Override
    public void handleMessage(Message msg) {
        try {
            // Calls handleMessage directly, so the delegate's Callback and any message runnable
            // are not run; only Exceptions are caught, and Errors still propagate.
            delegate.handleMessage(msg);
        } catch (Exception e) {
            KLog.error("ToastHandler", "handleMessage fail:%s", e.getMessage());
        }
    }

    // Returns the first declared field of the given type; walks up to the superclass only when the class declares no fields.
    public static Field getField(Class<?> clazz, Class<?> fieldType) {
        Field[] declaredFields = clazz.getDeclaredFields();
        if (declaredFields.length <= 0) {
            Class superClass = clazz.getSuperclass();
            if (superClass == null) {
                return null;
            }
            return getField(superClass, fieldType);
        }
        for (Field field : declaredFields) {
            // Matches the exact type by identity, so a field declared as a subclass or interface
            // of fieldType does not match.
            if (field.getType() == fieldType) {
                return field;
            }
        }
        return null;
    }
}
