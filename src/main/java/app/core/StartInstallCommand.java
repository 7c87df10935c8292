/*
 * Command that asks a SplitInstallSupervisor to install a list of split bundles and relays the
 * start-install result to a remote service callback. execute passes this object to the supervisor
 * as its callback, so the result can come back through onStartInstall.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.dallevex.android.qigsaw.core.splitinstall.protocol.ISplitInstallServiceCallback;
import com.dallevex.android.qigsaw.core.splitinstall.remote.SplitInstallSupervisor;

import java.util.List;

public final class StartInstallCommand extends AbstractSplitCallback {

    public final List<Bundle> installBundles;

    public StartInstallCommand(ISplitInstallServiceCallback callback, List<Bundle> installBundles) {
        super(callback);
        this.installBundles = installBundles;
    }

    @Override
    public void execute(@NonNull SplitInstallSupervisor controller) throws RemoteException {
        controller.startInstall(installBundles, this);
    }

    @Override
    public void onStartInstall(int sessionId, Bundle extraParams) {
        // The base class handles the event first. A RemoteException from the remote callback, such
        // as when the calling process has died, is printed and not rethrown.
        super.onStartInstall(sessionId, extraParams);
        try {
            callback.onStartInstall(sessionId, extraParams);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
