/*
 * Forwards a session-state request to a split-install supervisor, passing itself as the listener,
 * then relays the returned bundles to the callback held by the base class.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.dallevex.android.qigsaw.core.splitinstall.protocol.ISplitInstallServiceCallback;
import com.dallevex.android.qigsaw.core.splitinstall.remote.SplitInstallSupervisor;

import java.util.List;

public final class GetSessionStatesTask extends AbstractSplitCallback {

    public GetSessionStatesTask(ISplitInstallServiceCallback callback) {
        super(callback);
    }

    @Override
    public void execute(@NonNull SplitInstallSupervisor service) throws RemoteException {
        service.getSessionStates(this);
    }

    @Override
    public void onGetSessionStates(List<Bundle> states) {
        super.onGetSessionStates(states);
        // A RemoteException from the callback is printed and swallowed so it does not reach the
        // supervisor.
        try {
            callback.onGetSessionStates(states);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
