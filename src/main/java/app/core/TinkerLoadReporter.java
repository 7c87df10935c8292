/*
 * Tinker load reporter that keeps DefaultLoadReporter's handling for each load event and then
 * forwards a report to SampleTinkerReport. Every override with a report calls super first, so the
 * library's own handling runs before the report. A load result with code 0 reports its cost. After
 * any load result, an idle handler asks UpgradePatchRetry whether a retry load was triggered and
 * reports it when it was.
 */
package app.core;

import android.content.Context;
import android.os.Looper;
import android.os.MessageQueue;

import com.dallevex.mtp.mivirix.tinker.reporter.SampleTinkerReport;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.util.UpgradePatchRetry;

import java.io.File;

 public class TinkerLoadReporter extends DefaultLoadReporter {

    public TinkerLoadReporter(Context context) {
        super(context);
    }


    @Override
    public void onLoadException(Throwable e, int errorCode) {
        super.onLoadException(e,errorCode);
        // Only the exception and error code are reported.
        SampleTinkerReport.onLoadException(e, errorCode);
    }

    @Override
    public void onLoadFileMd5Mismatch(File file, int fileType) {
        super.onLoadFileMd5Mismatch(file,fileType);
        // Only the file type is reported; the file itself is not passed on.
        SampleTinkerReport.onLoadFileMd5Mismatch(fileType);
    }

    @Override
    public void onLoadFileNotFound(File file, int fileType, boolean skipIfNotFound) {
        super.onLoadFileNotFound(file,fileType,skipIfNotFound);
        SampleTinkerReport.onLoadFileNotFound(fileType);
    }

    @Override
    public void onLoadInterpret(int type, Throwable e) {
        super.onLoadInterpret(type,e);
        SampleTinkerReport.onLoadInterpret(type, e);
    }

    @Override
    public void onLoadPackageCheckFail(File patchFile, int errorCode) {
        super.onLoadPackageCheckFail(patchFile,errorCode);
        SampleTinkerReport.onLoadPackageCheckFail(errorCode);
    }

    @Override
    public void onLoadPatchInfoCorrupted(String oldVersion, String newVersion, File patchInfoFile) {
        super.onLoadPatchInfoCorrupted(oldVersion, newVersion, patchInfoFile);
        SampleTinkerReport.onLoadPatchInfoCorrupted();
    }

    @Override
    public void onLoadResult(File patchDirectory, int loadCode, long cost) {
        super.onLoadResult(patchDirectory,loadCode,cost);
        // Only code 0 counts as a success here; any other code is handled by super alone.
        if (loadCode == 0) {
            SampleTinkerReport.onLoaded(cost);
        }

        // Queued on the current thread's looper, so the retry check runs when that thread next
        // goes idle rather than inside the load callback.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                boolean tryLoadRetry = UpgradePatchRetry.getInstance(context).onPatchRetryLoad();
                if (tryLoadRetry) {
                    SampleTinkerReport.onPatchRetryLoad();
                }
                // Returning false removes the handler after one run, so each load result triggers
                // exactly one check.
                return false;
            }
        });
    }

    @Override
    public void onLoadPatchListenerReceiveFail(File patchFile, int returnCode) {
        super.onLoadPatchListenerReceiveFail(patchFile, returnCode);
        SampleTinkerReport.onLoadPatchListenerReceiveFail(returnCode);
    }

    @Override
    public void onLoadPatchVersionChanged(String oldVersion, String newVersion, File patchDirectory, String name) {
        // Sends no report; only the library's default handling runs.
        super.onLoadPatchVersionChanged(oldVersion,newVersion,patchDirectory,name);
    }

}
