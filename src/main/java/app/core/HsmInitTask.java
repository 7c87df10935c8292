/*
 * Runs on a background thread of the main process. It registers the two interceptor stubs with
 * HSM, each under its AIDL interface's canonical name, and then asks HServiceManager to guard the
 * ":liveweb" process. Each stub receives this task as its owner.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.hybrid.webview.JSInterceptorAIDL;
import com.duowan.live.hybrid.webview.KiwiWebInterceptorAIDL;
import com.dallevex.sm.HSM;
import com.dallevex.sm.manager.HServiceManager;

public class HsmInitTask implements Runnable {

    /**
     * The manager argument is not kept.
     */
    public HsmInitTask(HsmProxyManager manager) {
    }

    @Override
    public void run() {
        L.info("HsmProxy", "main process real init");
        HSM.getInstance(ArkValue.gContext).addService(JSInterceptorAIDL.class.getCanonicalName(), new JsInterceptorStub(this));
        HSM.getInstance(ArkValue.gContext).addService(KiwiWebInterceptorAIDL.class.getCanonicalName(), new WebInterceptorStub(this));
        try {
            // Waits one second after registering before guarding; if the sleep is interrupted, the
            // guard call is skipped and only the stack trace is printed.
            Thread.sleep(1000);
            HServiceManager.guardService(ArkValue.gContext, ":liveweb");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
