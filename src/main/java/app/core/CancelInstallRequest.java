/*
 * Asks the split-install supervisor to cancel one session, passing itself as the supervisor's
 * callback, and relays the cancel result to the remote callback given at construction.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.dallevex.android.qigsaw.core.splitinstall.protocol.ISplitInstallServiceCallback;
import com.dallevex.android.qigsaw.core.splitinstall.remote.SplitInstallSupervisor;

public final class CancelInstallRequest extends AbstractSplitCallback {

    public final int sessionId;

    public CancelInstallRequest(ISplitInstallServiceCallback callback, int sessionId) {
        super(callback);
        this.sessionId = sessionId;
    }

    @Override
    public void execute(@NonNull SplitInstallSupervisor supervisor) throws RemoteException {
        supervisor.cancelInstall(sessionId, this);
    }

    @Override
    public void onCancelInstall(int sessionId, Bundle extras) {
        super.onCancelInstall(sessionId, extras);
        // A RemoteException from the remote side is printed rather than thrown, so the
        // supervisor's callback returns normally.
        try {
            callback.onCancelInstall(sessionId, extras);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
