package app.core;

import android.app.ActivityManager;
import android.content.Context;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.util.List;

/**
 * Tells the hotfix code which of the app's processes it runs in.
 */
public class ProcessChecker {

    /**
     * The process type that the application found when it was created, as its own start reads it.
     */
    public static boolean isMainProcess(Context context) {
        return ProcessConstant.curIsMainProcess();
    }

    /**
     * Tinker's own ":patch" process, where patches are merged.
     */
    public static boolean isPatchProcess(Context context) {
        return ShareTinkerInternals.isInPatchProcess(context);
    }

    /**
     * The ":cloudpatch" process that queries and downloads patches.
     */
    public static boolean isCloudPatchProcess(Context context) {
        String name = ProcessUtils5.getProcessName(context);
        return name != null && name.endsWith(":cloudpatch");
    }

    public static boolean isProcessRunning(Context context, String processName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = SystemInfoUtils.getRunningAppProcesses(am);
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.processName.equals(processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
