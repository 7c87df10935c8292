/*
 * Uses reflection to clear references that the system InputMethodManager holds to views, so a
 * context being torn down is not kept reachable through them. fixInputMethodLeak first clears one
 * field through fixInputMethodManagerLeakL. It then walks three named fields and nulls each one
 * whose View was created with the given context. The static field cache and the enable flag are
 * shared across all calls. Any reflection failure is printed, and the loop moves on to the next
 * field.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.duowan.ark.util.KLog;

import java.lang.reflect.Field;

public class InputMethodLeakFixer {

    public static final Object TAG = "FixLeakUtil";
    /**
     * Once false, fixInputMethodManagerLeakL returns at once on every later call.
     */
    public static boolean reflectionEnabled = true;
    /**
     * Looked up on the first call and reused afterwards, so the reflective lookup is not repeated
     * on each fix.
     */
    public static Field cachedServedViewField;

    public static void fixInputMethodLeak(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }

        // Runs before the loop and does not depend on the context, so this field is cleared
        // whatever the field checks below decide.
        fixInputMethodManagerLeakL(manager);

        String[] fieldNames = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        for (int i = 0; i < fieldNames.length; i++) {
            String fieldName = ArrayUtils2.getString(fieldNames, i, fieldNames[0]);
            try {
                Field field = manager.getClass().getDeclaredField(fieldName);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                Object obj = field.get(manager);

                if (obj instanceof View) {
                    View view = (View) obj;
                    // The field is cleared only when its view belongs to the context being fixed;
                    // a view of another context is logged and left in place.
                    if (view.getContext() == context) {
                        field.set(manager, null);
                    } else {
                        KLog.info(TAG, "fixInputMethodManagerLeak break, context is not suitable, get_context=" + view.getContext()
                                + " dest_context=" + context);
                    }
                }
            } catch (Throwable t) {
                // A lookup or access failure on one field skips only that field; the remaining
                // names are still tried.
                t.printStackTrace();
            }
        }
    }

    public static void fixInputMethodManagerLeakL(InputMethodManager manager) {
        if (!reflectionEnabled) {
            return;
        }
        try {
            if (cachedServedViewField == null) {
                cachedServedViewField = manager.getClass().getDeclaredField("mLastSrvView");
            }
            if (cachedServedViewField == null) {
                reflectionEnabled = false;
            }
            if (cachedServedViewField != null) {
                cachedServedViewField.setAccessible(true);
                cachedServedViewField.set(manager, null);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
