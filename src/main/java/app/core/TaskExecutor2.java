/*
 * Stores an ExtInfoProvider in a static INSTANCE slot, and builds a CrashProxy from a context and
 * an int type.
 */
package app.core;

import android.content.Context;

import com.duowan.kiwi.crashreport.CrashProxy;

public class TaskExecutor2 {

    public static void setCrashProxy(ExtInfoProvider crashProxy) {
        ExtInfoProvider.INSTANCE = crashProxy;
    }

    /**
     * Returns a new CrashProxy on each call, passing the context and typeString through unchanged.
     */
    public static ExtInfoProvider createCrashProxy(int versionCode, Context context,
                                                   int typeString) {
        return new CrashProxy(context, typeString);
    }

}
