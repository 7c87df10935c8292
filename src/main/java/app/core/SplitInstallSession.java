/*
 * Install task bound to one stored session, whose state it looks up by id at construction. Each
 * lifecycle hook writes a status index to the SessionStateStore, then calls removeSessionState
 * with that state: 4 on prepare, 10 on completion and 6 on failure. On completion each installed
 * split becomes an Intent, and the list is stored on the session state before the index update.
 */
package app.core;

import android.content.Intent;

import com.dallevex.android.qigsaw.core.splitinstall.SplitInstaller;
import com.dallevex.android.qigsaw.core.splitrequest.splitinfo.SplitInfo;

import java.util.ArrayList;
import java.util.List;

public final class SplitInstallSession extends SplitInstallTask {

    public final SessionState sessionState;

    public final SessionStateStore sessionManager;

    public SplitInstallSession(int sessionId,
                        SplitInstaller splitInstaller,
                        SessionStateStore sessionManager,
                        List<SplitInfo> installedSplits) {
        super(splitInstaller, installedSplits);
        this.sessionState = sessionManager.getSessionState(sessionId);
        this.sessionManager = sessionManager;
    }

    @Override
    public boolean isStartInstall() {
        return true;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        sessionManager.updateSessionIndex(sessionState.sessionId(), 4);
        updateSessionState();
    }

    public final void updateSessionState() {
        sessionManager.removeSessionState(sessionState);
    }

    @Override
    public void onInstallCompleted(List<SplitInstaller.a> result) {
        super.onInstallCompleted(result);
        // One Intent per result entry, in the same order, with capacity sized to the result count.
        List<Intent> data = new ArrayList<>(result.size());
        for (SplitInstaller.a info : result) {
            Intent i = new Intent();
            if (info.e != null) {
                // The cast requires e to be an ArrayList at runtime; any other List type throws
                // ClassCastException here.
                i.putStringArrayListExtra("added-dex", (ArrayList<String>) info.e);
            }
            if (info.c != null) {
                i.putExtra("dex-opt-dir", info.c.getAbsolutePath());
            }
            if (info.d != null) {
                i.putExtra("native-lib-dir", info.d.getAbsolutePath());
            }
            // Written without a null check, unlike the three optional extras above.
            i.putExtra("apk", info.b.getAbsolutePath());
            i.putExtra("splitName", info.a);
            data.add(i);
        }
        sessionState.setSplitFileIntents(data);
        sessionManager.updateSessionIndex(sessionState.sessionId(), 10);
        updateSessionState();
    }

    @Override
    public void onInstallFailed(List<SplitInstallFailure> failures) {
        super.onInstallFailed(failures);
        // Only the first failure's error code is kept; an empty list throws
        // IndexOutOfBoundsException here.
        sessionState.setErrorCode(failures.get(0).errorCode);
        sessionManager.updateSessionIndex(sessionState.sessionId(), 6);
        updateSessionState();
    }

}
