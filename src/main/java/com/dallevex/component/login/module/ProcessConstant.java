/*
 * Classifies the current Android process and caches the result, with the process and package
 * names, in static fields read through plain getters. init gets the process name from
 * Utils.getProcessName and the package name from the context, then compares them. An exact match
 * is the main process, a ":patch" or ":cloudpatch" suffix is a patch process, ":dummy" is the
 * MultiDex wait process, and anything else is "others". On any early return the type keeps its
 * previous value, which is PROCESS_TYPE_UNKNOWN if no earlier call succeeded.
 */
package com.dallevex.component.login.module;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dallevex.mtp.utils.Utils;

public class ProcessConstant {

    public static final int PROCESS_TYPE_UNKNOWN = 0;
    public static final int PROCESS_TYPE_MAIN = 1;
    public static final int PROCESS_TYPE_TINKER = 2;
    public static final int PROCESS_TYPE_MULTI_DEX_WAIT = 3;
    public static final int PROCESS_TYPE_OTHERS = 4;

    public static final String TAG = "ProcessConstant";

    /**
     * Stays PROCESS_TYPE_UNKNOWN until an init call gets past its checks, so curIsMainProcess
     * returns false before that.
     */
    public static int sProcessType = PROCESS_TYPE_UNKNOWN;
    public static String sProcName = "";
    public static String sPkgName = "";
    /**
     * How the app was started (ActStackUtils' launch types), as the application found it; -1 before.
     */
    public static int sLaunchType = -1;

    public static boolean curIsMainProcess() {
        return sProcessType == PROCESS_TYPE_MAIN;
    }

    public static int getProcessType() {
        return sProcessType;
    }

    public static String getProcessName() {
        return sProcName;
    }

    public static String getPkgName() {
        return sPkgName;
    }

    public static int getLaunchType() {
        return sLaunchType;
    }

    public static void init(Context context, boolean refreshCache) {
        if (null == context) {
            Log.e(TAG, "initProcessType() WTF: context is null!", new RuntimeException("stack_trace"));
            return;
        }

        final String procName = Utils.getProcessName(context, refreshCache);
        final String pkgName = context.getPackageName();
        // The names are cached before the emptiness checks, so an empty name is still stored even
        // though the type is then left unchanged.
        sProcName = procName;
        sPkgName = pkgName;

        if (TextUtils.isEmpty(procName)) {
            Log.e(TAG, "initProcessType() WTF: procName is empty!");
            return;
        }

        if (TextUtils.isEmpty(pkgName)) {
            Log.e(TAG, "initProcessType() WTF: pkgName is empty!");
            return;
        }

        // main process
        if (procName.equals(pkgName)) {
            sProcessType = PROCESS_TYPE_MAIN;
            return;
        }

        // tinker patch process
        if (procName.endsWith(":patch") || procName.endsWith(":cloudpatch")) {
            sProcessType = PROCESS_TYPE_TINKER;
            return;
        }

        // dummy process (used by MultiDex loading)
        if (procName.endsWith(":dummy")) {
            sProcessType = PROCESS_TYPE_MULTI_DEX_WAIT;
            return;
        }

        sProcessType = PROCESS_TYPE_OTHERS;
    }
}
