/*
 * Installs a collection of split modules on a background thread and reports the outcome. run calls
 * onPrepare, installs each split through the installer, then calls onInstallCompleted or
 * onInstallFailed before notifying the install reporter, if one exists. Subclasses decide through
 * isStartInstall whether the first failure ends the run or every split is tried.
 */
package app.core;

import com.dallevex.android.qigsaw.core.splitinstall.SplitInstallReporterManager;
import com.dallevex.android.qigsaw.core.splitinstall.SplitInstaller;
import com.dallevex.android.qigsaw.core.splitreport.SplitBriefInfo;
import com.dallevex.android.qigsaw.core.splitreport.SplitInstallReporter;
import com.dallevex.android.qigsaw.core.splitrequest.splitinfo.SplitInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 安装任务
 */
public abstract class SplitInstallTask implements Runnable {

    public final SplitInstaller installer;

    public final Collection<SplitInfo> splits;


    public SplitInstallTask(SplitInstaller installer,
                            Collection<SplitInfo> splits) {
        this.installer = installer;
        this.splits = splits;
    }

    /**
     * 准备阶段
     */
    public void onPrepare() {

    }

    /**
     * 是否通过startInstall安装
     *
     * @return true:是  false:否
     */
    public abstract boolean isStartInstall();


    @Override
    public final void run() {
        // This runs before the reporter lookup and every hook.
        AppUtil.ensureBackground();
        SplitInstallReporter reporter = SplitInstallReporterManager.getInstallReporter();
        onPrepare();
        // Timing starts after onPrepare, so the time spent preparing is left out of the reported
        // cost.
        long startTime = System.currentTimeMillis();
        boolean isStartInstall = isStartInstall();
        boolean installSuccess = true;
        List<SplitInstaller.a> installInfoList = new ArrayList<>();
        // Only splits that install successfully get an entry here; a failed split's brief info
        // goes into its failure record instead.
        List<SplitBriefInfo> briefInfoList = new ArrayList<>(splits.size());
        List<SplitInstallFailure> failList = new ArrayList<>();
        for (SplitInfo info : splits) {
            SplitBriefInfo briefInfo = new SplitBriefInfo(info.getSplitName(), info.getSplitVersion(), info.isBuiltIn());
            try {
                long installStartTime = System.currentTimeMillis();
                SplitInstaller.a installInfo = installer.install(isStartInstall, info);
                // The install flag is 1 when the result's f field is true, otherwise 2, and each
                // split's own duration is stored with it.
                briefInfoList.add(briefInfo.setInstallFlag(installInfo.f ? 1 : 2)
                        .setTimeCost(System.currentTimeMillis() - installStartTime));
                installInfoList.add(installInfo);
            } catch (SplitInstaller.InstallException e) {
                failList.add(new SplitInstallFailure(briefInfo, e.getErrorCode(), e.getCause()));
                installSuccess = false;
                // In start-install mode the loop stops at the first failure; in deferred mode it
                // continues and collects every failure.
                if (isStartInstall) {
                    break;
                }
            }
        }
        // Success means no split threw InstallException, including the case of an empty
        // collection. The subclass hook runs before the reporter is called.
        if (installSuccess) {
            onInstallCompleted(installInfoList);
            if (reporter != null) {
                long timeCost = System.currentTimeMillis() - startTime;
                if (isStartInstall) {
                    reporter.onStartInstallOK(briefInfoList, timeCost);
                } else {
                    reporter.onDeferredInstallOK(briefInfoList, System.currentTimeMillis() - startTime);
                }
            }
        } else {
            onInstallFailed(failList);
            if (reporter != null) {
                if (isStartInstall) {
                    long timeCost = System.currentTimeMillis() - startTime;
                    // Because the loop breaks on the first start-install failure, failList holds
                    // exactly one entry here.
                    reporter.onStartInstallFailed(briefInfoList, failList.get(0), timeCost);
                } else {
                    reporter.onDeferredInstallFailed(briefInfoList, failList, System.currentTimeMillis() - startTime);
                }

            }
        }
    }

    /**
     * 当安装完成
     *
     * @param installInfoList 当前安装列表
     */
    public void onInstallCompleted(List<SplitInstaller.a> installInfoList) {

    }

    /**
     * 当安装失败
     *
     * @param failList 安装失败的模块
     */
    public void onInstallFailed(List<SplitInstallFailure> failList) {

    }
}
