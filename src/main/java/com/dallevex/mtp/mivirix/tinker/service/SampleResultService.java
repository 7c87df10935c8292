/*
 * Handles the outcome of a Tinker patch run that arrives as an intent: onHandleIntent pulls the
 * PatchResult extra and hands it to onPatchResult, which stops the patch service process and then
 * branches on success. On success it deletes the raw patch file, reports 0 to the HotFixSdk
 * callback and kills the app's ":loaddex" process. When the inherited checkIfNeedKill passes and
 * the stored update type is 1, it also sets a restart flag in HotFixPrefs and then either
 * schedules a restart while in background or kills its own process at the next screen-off. On
 * failure it reports 1 and asks the SDK to refresh its patch state.
 */
package com.dallevex.mtp.mivirix.tinker.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.mivirix.basic.HotFixSdk;
import com.dallevex.mtp.mivirix.tinker.util.Utils;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerServiceInternals;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;

import java.io.File;
import java.util.List;

import app.core.HotFixPrefs;
import app.core.HotFixRestarter;
import app.core.HotfixManager;

public class SampleResultService extends DefaultTinkerResultService {

    private static final String TAG = "mivirix";

    /**
     * Walks the running processes and kills every one whose name is the package name plus
     * ":loaddex", for example "<package>:loaddex", leaving the others running.
     */
    private void killServiceProc(Context context) {
        if (context == null) {
            MTPApi.LOGGER.info(TAG, "killServiceProc context is null");
            return;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }

        List<ActivityManager.RunningAppProcessInfo> processInfos = SystemInfoUtils.getRunningAppProcesses(am);
        if (processInfos != null) {
            for (ActivityManager.RunningAppProcessInfo procInfo : processInfos) {
                if (procInfo.processName.equals(context.getPackageName() + ":loaddex")) {
                    MTPApi.LOGGER.info(TAG, "kill pid " + procInfo.pid + "proc name "
                            + procInfo.processName + " after patch success");
                    Process.killProcess(procInfo.pid);
                }
            }
        }

    }

    private void restartProcess() {
        MTPApi.LOGGER.info(TAG, "SampleResultService.restartProcess");
        // Kills the current process outright; nothing in this method relaunches it.
        Process.killProcess(Process.myPid());
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            MTPApi.LOGGER.error(TAG, "AbstractResultService received a null intent, ignoring.");
            return;
        }
        try {
            // A cast failure is caught below and only logged, so a mistyped extra means
            // onPatchResult is never called.
            PatchResult result = (PatchResult) ShareIntentUtil.getSerializableExtra(intent, "result_extra");
            onPatchResult(result);
        } catch (ClassCastException e) {
            MTPApi.LOGGER.error(TAG, e);
        }
    }

    @Override
    public void onPatchResult(final PatchResult result) {

        if (null == result) {
            MTPApi.LOGGER.error(TAG, "SampleResultService.onPatchResult result == null");
            return;
        }
        MTPApi.LOGGER.info(TAG, "SampleResultService.onPatchResult result: %s", result.toString());

        //first, we want to kill the recover process
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());

        MTPApi.LOGGER.error(TAG, result.rawPatchFilePath);
        if (result.isSuccess) {
            // The raw patch file is removed only on success; after a failed patch it stays in
            // place.
            deleteRawPatchFile(new File(result.rawPatchFilePath));
            HotFixSdk.Callback callback = null;
            // The SDK instance and its callback are null-checked in this branch, and the callback
            // receives 0 to signal success.
            if (null != HotFixSdk.getInstance()) {
                callback = HotFixSdk.getInstance().getCallback();
                if (null != callback) {
                    callback.onResult(0);
                }
            }
            killServiceProc(HotfixManager.getApplicationLike().getApplication());
            if (checkIfNeedKill(result)) {
                // The update type defaults to 0 when unset, so unless 1 was stored the process is
                // left alone and only the log line in the else branch runs.
                int type = HotFixPrefs.getInt("key_mivirix_update_type", 0);
                if (type == 1) {
                    // The flag is set to 1 before the restart is arranged; the screen-off path
                    // clears it back to 0 just before killing the process.
                    HotFixPrefs.putInt("key_mivirix_restart", 1);
                    if (Utils.isInBackground()) {
                        MTPApi.LOGGER.info(TAG, "SampleResultService.onPatchResult it is in background, just restart process");
                        // A restart is scheduled only when a user data listener exists and reports
                        // a positive restart time; otherwise only an error is logged.
                        if (HotFixSdk.getInstance().getUserDataListener() != null && HotFixSdk.getInstance().getUserDataListener().getRestartTime() > 0)
                            HotFixRestarter.scheduleRestart(HotFixSdk.getInstance().getUserDataListener().getRestartTime());
                        else {
                            MTPApi.LOGGER.info(TAG, "SampleResultService.onPatchResult it is in background, restart process error");
                        }
                    } else {
                        MTPApi.LOGGER.info(TAG, "SampleResultService.onPatchResult tinker wait screen to restart process");
                        // In the foreground the kill is deferred until the screen turns off, and
                        // the screen-state helper calls back when it does.
                        new Utils.ScreenState(getApplicationContext(), new Utils.ScreenState.IOnScreenOff() {
                            @Override
                            public void onScreenOff() {
                                MTPApi.LOGGER.info(TAG, "SampleResultService.onPatchResult screen off, just restart process");
                                HotFixPrefs.putInt("key_mivirix_restart", 0);
                                restartProcess();
                            }
                        });
                    }
                } else {
                    MTPApi.LOGGER.info(TAG, "SampleResultService.onPatchResult proc life cycle is not controled by sdk, do nothing");
                }
            } else {
                MTPApi.LOGGER.info(TAG, "SampleResultService.onPatchResult I have already install the newly patch version!");
            }
        } else {
            HotFixSdk.Callback callback = HotFixSdk.getInstance().getCallback();
            if (null != callback) {
                // Failure is reported to the callback as 1, and then the SDK refreshes its patch
                // state.
                callback.onResult(1);
            }
            HotFixSdk.getInstance().refreshPatchState();
        }
    }
}
