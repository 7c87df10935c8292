/*
 * For each install request it builds a SplitInstallSession holding the session id, installer,
 * state store and split list, then hands that session to the executor. Because of this, install
 * returns before any install work runs. The caller's executor decides the thread and the ordering.
 * The dispatcher keeps no state per session.
 */
package app.core;

import com.dallevex.android.qigsaw.core.splitinstall.SplitInstaller;
import com.dallevex.android.qigsaw.core.splitrequest.splitinfo.SplitInfo;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Runs split installation requests on the given executor.
 */
public final class SplitInstallDispatcher implements SplitInstallHandler {

    public final SplitInstaller splitInstaller;

    public final SessionStateStore installCallback;

    public final Executor executor;

    public SplitInstallDispatcher(SplitInstaller splitInstaller,
                           SessionStateStore installCallback,
                           Executor executor) {
        this.splitInstaller = splitInstaller;
        this.installCallback = installCallback;
        this.executor = executor;
    }

    @Override
    public void install(int sessionId,
                        List<SplitInfo> splitsToThisVersion) {
        SplitInstallSession session =
                new SplitInstallSession(sessionId, splitInstaller, installCallback, splitsToThisVersion);
        executor.execute(session);
    }
}
