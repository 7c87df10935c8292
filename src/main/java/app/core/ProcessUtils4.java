package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;

/**
 * Process and context checks of the live side.
 */
public final class ProcessUtils4 {

    private ProcessUtils4() {
    }

    /**
     * True in the process named after the package; false when the process name can't be read.
     */
    public static boolean isMainProcess(Context context) {
        return context != null && context.getPackageName().equals(ProcessUtils5.getProcessName(context));
    }

    public static boolean isDebugMode() {
        return ArkValue.debuggable();
    }

    /**
     * The activity a context is or wraps; null for an application or service context.
     */
    public static Activity getActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public static Activity getActivityFromContext(Context context) {
        return getActivity(context);
    }

    /**
     * Runs the show transaction now, so that the fragment is found by its tag at once.
     */
    public static void onFragmentShown(String tag, FragmentManager fragmentManager) {
        AppUtils3.executePendingSafely(tag, fragmentManager);
    }
}
