/*
 * Supplies the service center with its environment: snapshot state comes from ArkValue, and its
 * errors are logged with the current stack from PitayaApplicationProxy.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.dallevex.oak.componentkit.service.IEnv;

public class ServiceCenterEnv implements IEnv {

    private final PitayaApplicationProxy proxy;

    public ServiceCenterEnv(PitayaApplicationProxy proxy) {
        this.proxy = proxy;
    }

    /**
     * In debuggable builds the exception is thrown on a new thread named
     * "serviceCenterCrashThread", so the crash goes to that thread's uncaught handler while the
     * caller carries on.
     */
    @Override
    public void crashIfDebug(String string, Object... args) {
        String message = String.format(string, args) + " crashStack:\n" + proxy.getCurrentStackTrace();
        KLog.error(message);
        if (ArkValue.debuggable()) {
            Thread crashThread = new Thread(() -> {
                throw new RuntimeException(message);
            });
            crashThread.setName("serviceCenterCrashThread");
            crashThread.start();
        }
    }

    @Override
    public void crashIfDebug(Throwable throwable, String string, Object... args) {
        String message = String.format(string, args) + " crashStack:\n" + proxy.getCurrentStackTrace();
        KLog.error(message, throwable);
        if (ArkValue.debuggable()) {
            Thread crashThread = new Thread(() -> {
                throw new RuntimeException(message, throwable);
            });
            crashThread.setName("serviceCenterCrashThread");
            crashThread.start();
        }
    }

    @Override
    public boolean isSnapshot() {
        return ArkValue.isSnapshot();
    }
}
