/*
 * Bridges a deferred install request to a split-install supervisor. execute hands over the stored
 * bundles with this task as the callback, and the supervisor's deferred-install result is passed
 * back to the remote service callback.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.dallevex.android.qigsaw.core.splitinstall.protocol.ISplitInstallServiceCallback;
import com.dallevex.android.qigsaw.core.splitinstall.remote.SplitInstallSupervisor;

import java.util.List;

public final class DeferredInstallTask extends AbstractSplitCallback {
    public final List<Bundle> deferredBundles;

    public DeferredInstallTask(ISplitInstallServiceCallback callback, List<Bundle> deferredBundles) {
        super(callback);
        this.deferredBundles = deferredBundles;
    }

    @Override
    public void execute(@NonNull SplitInstallSupervisor supervisor) throws RemoteException {
        supervisor.deferredInstall(this.deferredBundles, this);
    }

    @Override
    public void onDeferredInstall(Bundle bundle) {
        super.onDeferredInstall(bundle);
        // A failed remote call is only printed, so the result is not delivered and no error
        // reaches the supervisor.
        try {
            this.callback.onDeferredInstall(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
