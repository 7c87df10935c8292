/*
 * A download callback that holds an installer and a split list. Calling a() submits a
 * SplitInstallJob for that list to the executor returned by SplitExecutor.getExecutor.
 */
package app.core;

import com.dallevex.android.qigsaw.core.splitdownload.DownloadCallback;
import com.dallevex.android.qigsaw.core.splitinstall.SplitInstaller;
import com.dallevex.android.qigsaw.core.splitrequest.splitinfo.SplitInfo;

import java.util.List;

public final class SplitDownloadTask implements DownloadCallback {

    /**
     * Kept as the caller's list reference; this class makes no copy.
     */
    public final List<SplitInfo> splitInfos;

    public final SplitInstaller installer;

    public SplitDownloadTask(SplitInstaller installer, List<SplitInfo> splitInfos) {
        this.splitInfos = splitInfos;
        this.installer = installer;
    }

    public void a() {
        SplitExecutor.getExecutor().execute(new SplitInstallJob(installer, splitInfos));
    }
}
