/*
 * Implements HsmApi by delegating to the HSM singleton built from the global application context,
 * both to look up remote AIDL service binders and to register new ones.
 */
package app.core;

import android.os.IBinder;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.live.common.api.hsm.HsmApi;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.sm.HSM;

public class HsmApiImpl implements HsmApi {
    @Override
    public <T> T getRemoteAIDLBinder(Class<T> clz) {
        // Resolves the binder for the interface class through HSM, so the result depends on what
        // has already been registered there.
        return HSM.getInstance(ArkValue.gContext).getRemoteServiceBinder(clz);
    }

    @Override
    public void registerAIDLProxy(String name, IBinder binder) {
        // Null names or binders are dropped silently. Registration runs asynchronously, so a
        // lookup made right after this call may not see the new service yet.
        if (name != null && binder != null) {
            L.info("registerAIDLProxy: " + name);
            ThreadUtils.runAsync(() -> HSM.getInstance(ArkValue.gContext).addService(name, binder));
        }
    }

}
