/*
 * Carries a list of split bundles to the install supervisor for deferred uninstall and registers
 * itself as the callback. When the supervisor reports back, the base class handles the bundle
 * first, and then the bundle is forwarded to the remote service callback.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.dallevex.android.qigsaw.core.splitinstall.protocol.ISplitInstallServiceCallback;
import com.dallevex.android.qigsaw.core.splitinstall.remote.SplitInstallSupervisor;

import java.util.List;

public final class SplitDeferredUninstall extends AbstractSplitCallback {
    public final List<Bundle> bundles;

    public SplitDeferredUninstall(ISplitInstallServiceCallback iSplitInstallServiceCallback, List<Bundle> list) {
        super(iSplitInstallServiceCallback);
        this.bundles = list;
    }

    @Override
    public void execute(@NonNull SplitInstallSupervisor splitInstallSupervisor) throws RemoteException {
        splitInstallSupervisor.deferredUninstall(this.bundles, this);
    }

    @Override
    public void onDeferredUninstall(Bundle bundle) {
        super.onDeferredUninstall(bundle);
        // A RemoteException from the remote callback is printed and swallowed, so it does not
        // propagate back into the supervisor.
        try {
            this.callback.onDeferredUninstall(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
