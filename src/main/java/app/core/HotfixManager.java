/*
 * Keeps the Tinker hot-patch setup in static state. installTinker passes the load reporter, patch
 * reporter, patch listener, result service and upgrade patch to TinkerInstaller once, guarded by
 * the installed flag. installUncaughtHandler sets one process-wide crash handler. installTinker
 * does not store its argument, so setApplicationLike must run before setRetryEnable2, which
 * dereferences that field.
 */
package app.core;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.mivirix.tinker.service.SampleResultService;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.UpgradePatchRetry;

/**
 * description：Tinker的管理类
 * <p>
 * 接入Tinker需要调用installTinker的方法
 * 另外如果需要的话，可以调用installUncaughtHandler安装异常捕获
 */
public class HotfixManager {

    public static boolean installed = false;

    public static ApplicationLike applicationLike;

    public static TinkerCrashHandler uncaughtHandler;

    public static ApplicationLike getApplicationLike() {
        return applicationLike;
    }

    public static void installUncaughtHandler() {
        // Replaces the default handler only on the first call.
        if (null == uncaughtHandler) {
            uncaughtHandler = new TinkerCrashHandler();
            Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler);
        }
    }

    public static void installTinker(ApplicationLike appLike) {
        // Later calls only log, so a second ApplicationLike never gets its reporters installed.
        if (installed) {
            MTPApi.LOGGER.warn("mivirix", "install tinker, but has installed, ignore");
            return;
        }

        TinkerInstaller.install(appLike,
                new TinkerLoadReporter(appLike.getApplication()),
                new PatchReporter(appLike.getApplication()),
                new PatchListener(appLike.getApplication()),
                SampleResultService.class,
                new UpgradePatch());

        installed = true;
    }

    public static void setApplicationLike(ApplicationLike applicationLike) {
        HotfixManager.applicationLike = applicationLike;
    }

    public static void setRetryEnable2(boolean enable) {
        UpgradePatchRetry.getInstance(applicationLike.getApplication()).setRetryEnable(enable);
    }
}
