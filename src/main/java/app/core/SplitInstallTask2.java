package app.core;

import com.dallevex.android.qigsaw.core.splitdownload.DownloadCallback;
import com.dallevex.android.qigsaw.core.splitinstall.SplitInstaller;
import com.dallevex.android.qigsaw.core.splitrequest.splitinfo.SplitInfo;

import java.util.List;

/**
 * Use to install splits.
 */
public final class SplitInstallTask2 implements DownloadCallback {

    /**
     * The session id of install request.
     */
    public final int sessionId;

    /**
     * The manager of session states.
     */
    public final SessionStateStore installManager;

    /**
     * The state of install request.
     */
    public final SessionState sessionState;

    /**
     * Splits to be install
     */
    public final List<SplitInfo> splits;

    /**
     * Install splits.
     */
    public final SplitInstallDelegate installer;

    /**
     * @param splitInstaller {@link SplitInstaller}
     * @param sessionId      The session id of install request.
     * @param installManager The manager of session states.
     * @param splits         The splits to be installed
     */
    public SplitInstallTask2(
            SplitInstaller splitInstaller,
            int sessionId,
            SessionStateStore installManager,
            List<SplitInfo> splits) {
        // sessionState is read from installManager at construction and not refreshed later.
        this.sessionId = sessionId;
        this.installManager = installManager;
        this.installer = new SplitInstallDispatcher(
                splitInstaller,
                installManager,
                SplitExecutor.executor());
        this.splits = splits;
        this.sessionState = installManager.getSessionState(sessionId);
    }

    public final void syncSessionState() {
        installManager.removeSessionState(sessionState);
    }

    public void startInstall() {
        // The session index is updated to 3 first; the state is then removed from the store, and
        // only after that does install start.
        installManager.updateSessionIndex(sessionId, 3);
        syncSessionState();
        install();
    }

    public final void install() {
        installer.install(sessionId, splits);
    }

}
