/*
 * Uncaught-exception handler that protects hot-fix patches, then passes the crash to the handler
 * that was installed when it was built. On each crash it logs, runs the fast-crash check, runs the
 * hook-conflict check, then delegates. Both checks return early when the application holder is
 * missing or Tinker did not load. Crash counts persist in shared preferences, so they survive
 * restarts.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.mivirix.basic.HotFixService;
import com.dallevex.mtp.mivirix.tinker.reporter.SampleTinkerReport;
import com.dallevex.mtp.mivirix.tinker.util.Utils;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

/**
 * 为了加强补丁的自我保护能力，使用一个CrashHandler处理崩溃事件
 * 如果发现启动10000ms内有崩溃，且崩溃次数达到3次，会清理掉已下发的补丁，并做好上报
 */
public class TinkerCrashHandler implements Thread.UncaughtExceptionHandler {


    /**
     * Captured in the constructor, so this handler must be created before it replaces the default;
     * uncaughtException forwards to it last.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public TinkerCrashHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * 避免启动时快速崩溃循环
     *
     * @return true 如果tinker补丁被清理
     */
    public final boolean cleanPatchIfCrashing() {
        ApplicationLike applicationLike = HotfixManager.getApplicationLike();
        if (applicationLike == null || applicationLike.getApplication() == null) {
            return false;
        }

        // Starts the hot-fix service before the load check, so the service starts even when the
        // method then returns false.
        HotFixService.startFromSdk(applicationLike.getApplication(), null, 0);

        if (!TinkerApplicationHelper.isTinkerLoadSuccess(applicationLike)) {
            return false;
        }

        // Uses the monotonic elapsed clock; e.g. a crash 4000 ms after start is counted, while one
        // at 12000 ms is not.
        long elapsedTime = SystemClock.elapsedRealtime() - applicationLike.getApplicationStartElapsedTime();
        if (elapsedTime < 10 * 1000) {
            String currentVersion = TinkerApplicationHelper.getCurrentVersion(applicationLike);
            if (ShareTinkerInternals.isNullOrNil(currentVersion)) {
                return false;
            }

            SharedPreferences mtpPreferences = applicationLike.getApplication().getSharedPreferences("tinker_share_config", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
            // Counts are keyed by patch version, so a new version starts from zero.
            int fastCrashCount = mtpPreferences.getInt(currentVersion, 0);

            ++fastCrashCount;
            // Trace: a stored 2 becomes 3, hits the limit and triggers cleanup without writing the
            // count back; a stored 0 or 1 becomes 1 or 2 and is saved.
            if (fastCrashCount >= 3) {
                // fast crash count reached the limit, clean the current patch
                SampleTinkerReport.onFastCrashProtect();

                String patchVersion = TinkerApplicationHelper.getCurrentVersion(applicationLike);
                String patchVersionDirectory = SharePatchFileUtil.getPatchVersionDirectory(patchVersion);
                Tinker.with(applicationLike.getApplication()).cleanPatchByVersion(patchVersionDirectory);
                MTPApi.LOGGER.error("mivirix", "tinker has fast crash more than %d, we just clean patch!", fastCrashCount);
                return true;
            } else {
                // commit writes synchronously, so the new count is on disk before the handler
                // chain continues.
                mtpPreferences.edit().putInt(currentVersion, fastCrashCount).commit();
                MTPApi.LOGGER.error("mivirix", "tinker has fast crash %d times", fastCrashCount);
            }
        }
        return false;
    }

    /**
     * 如果存在Xposed等Hook框架，并且异常链中出现了预校验失败的IllegalAccessError，
     * 结束其他进程，清理掉补丁并禁用tinker
     */
    public final void cleanPatchOnHookConflict(Throwable ex) {
        ApplicationLike applicationLike = HotfixManager.getApplicationLike();
        if (applicationLike == null || applicationLike.getApplication() == null) {
            MTPApi.LOGGER.warn("mivirix", "applicationlike is null");
            return;
        }

        if (!TinkerApplicationHelper.isTinkerLoadSuccess(applicationLike)) {
            MTPApi.LOGGER.warn("mivirix", "tinker is not loaded");
            return;
        }

        // Once any link of the cause chain shows Xposed, the flag stays true for the deeper causes
        // checked after it.
        boolean haveXposed = false;
        Throwable curEx = ex;
        while (curEx != null) {
            if (!haveXposed) {
                haveXposed = Utils.isXposedExists(curEx);
            }

            // Both conditions must hold, with the access error on the same link as the Xposed
            // detection or a deeper one; the first match ends the walk.
            if (haveXposed && curEx instanceof IllegalAccessError
                    && curEx.getMessage().contains("Class ref in pre-verified class resolved to unexpected implementation")) {
                SampleTinkerReport.onXposedCrash();
                MTPApi.LOGGER.error("mivirix", "have xposed: just clean tinker");
                // Other processes are stopped first, then the patch is removed and Tinker is
                // disabled through preferences.
                ShareTinkerInternals.killAllOtherProcess(applicationLike.getApplication());
                TinkerApplicationHelper.cleanPatch(applicationLike);
                ShareTinkerInternals.setTinkerDisableWithSharedPreferences(applicationLike.getApplication());
                return;
            }

            // The walk ends at the root cause, whose getCause is null.
            curEx = curEx.getCause();
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        MTPApi.LOGGER.error("mivirix", "SampleUncaughtExceptionHandler.uncaughtException", ex);
        cleanPatchIfCrashing();
        cleanPatchOnHookConflict(ex);
        defaultHandler.uncaughtException(thread, ex);
    }
}
