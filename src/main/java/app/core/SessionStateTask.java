/*
 * Asks the split install supervisor for one session's state and relays the answer to a remote
 * callback.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.dallevex.android.qigsaw.core.splitinstall.protocol.ISplitInstallServiceCallback;
import com.dallevex.android.qigsaw.core.splitinstall.remote.SplitInstallSupervisor;

public class SessionStateTask extends AbstractSplitCallback {

    public final int sessionId;

    public SessionStateTask(ISplitInstallServiceCallback callback, int sessionId) {
        super(callback);
        this.sessionId = sessionId;
    }

    @Override
    public void execute(@NonNull SplitInstallSupervisor supervisor) throws RemoteException {
        // Passes itself as the callback, so the answer comes back through onGetSession below.
        supervisor.getSessionState(sessionId, this);
    }

    @Override
    public void onGetSession(int sessionId, Bundle sessionState) {
        super.onGetSession(sessionId, sessionState);
        // The base handling runs first. A RemoteException from the relay is printed and not
        // rethrown, so the caller is not told of it.
        try {
            callback.onGetSession(sessionId, sessionState);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
