package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.mtp.mivirix.basic.HotFixSdk;
import com.duowan.ark.ArkValue;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.tinker.TinkerLoadResult;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;

/**
 * Where patches are kept and what Tinker has installed. A patch is known by the md5 of its file,
 * which is also the version Tinker records in its patch info.
 */
public class HotFixStorage {

    private static final String TAG = "mivirix";

    public static boolean isXposedInstalled() {
        try {
            ClassLoader.getSystemClassLoader().loadClass("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * The download path set on the SDK, else "hotfix" under the app's files.
     */
    public static String getPatchDir(Context context) {
        HotFixSdk sdk = HotFixSdk.getInstance();
        if (sdk != null && !TextUtils.isEmpty(sdk.getPatchId())) {
            return sdk.getPatchId();
        }
        return context.getFilesDir().getAbsolutePath() + File.separator + "hotfix";
    }

    /**
     * The md5 of the patch Tinker has applied (it may load on the next start), or "" if none.
     */
    public static String getInstalledPatchMd5(Context context) {
        File patchDir = SharePatchFileUtil.getPatchDirectory(context);
        if (patchDir == null) {
            return "";
        }
        String dir = patchDir.getAbsolutePath();
        SharePatchInfo info = SharePatchInfo.readAndCheckPropertyWithLock(
                SharePatchFileUtil.getPatchInfoFile(dir), SharePatchFileUtil.getPatchInfoLockFile(dir));
        if (info == null || info.isRemoveNewVersion || info.newVersion == null) {
            return "";
        }
        return info.newVersion;
    }

    public static boolean isPatchInstalled(Context context, String md5) {
        return !TextUtils.isEmpty(md5) && md5.equalsIgnoreCase(getInstalledPatchMd5(context));
    }

    /**
     * The tinker id of the loaded patch, or "" when no patch is loaded in this process.
     */
    public static String getInstalledPatchId(Context context) {
        Tinker tinker = Tinker.with(context);
        TinkerLoadResult result = tinker.isTinkerLoaded() ? tinker.getTinkerLoadResultIfPresent() : null;
        if (result == null) {
            return "";
        }
        String id = result.getPackageConfigByName(ShareConstants.NEW_TINKER_ID);
        return id == null ? "" : id;
    }

    public static void installPatch(Context context, String path) {
        MTPApi.LOGGER.info(TAG, "installPatch: " + path);
        TinkerInstaller.onReceiveUpgradePatch(context, path);
    }

    public static void installLocalPatch(Context context, String path) {
        installPatch(context, path);
    }

    /**
     * Records the rollback for the report on next start and removes the installed patch; the
     * app runs without it from its next start.
     */
    public static void markRollback(int ruleId, String md5) {
        HotFixStateStore.saveState(ruleId, md5, true);
        TinkerInstaller.cleanPatch(MTPApi.CONTEXT.getApplicationContext());
    }

    public static String getAppVersion(Context context) {
        return VersionUtil.getLocalName(context);
    }

    public static String getChannel(Context context) {
        return ArkValue.channelName();
    }
}
