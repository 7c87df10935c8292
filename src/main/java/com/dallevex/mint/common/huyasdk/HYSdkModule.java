/*
 * Wraps the streaming SDK's singleton. init3 starts it with the application and an app key, and
 * login2 logs in with the app id from HYSDKConstant. Both results come back through SDK event
 * adapters that forward them to caller callbacks. The SdkCallback given to init3 is kept in a
 * shared field and also receives the server time sync events from the login handler, so init3 must
 * run before login2 for those events to reach anyone.
 */
package com.dallevex.mint.common.huyasdk;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.newapi.HYSDK;

import app.core.AppContext;
import app.core.LogHelper2;
import app.core.LoginEventHandler;
import app.core.HYSDKEventAdapter;

public class HYSdkModule {
    public static final class InstanceHolder {
        public static final HYSdkModule INSTANCE = new HYSdkModule();
    }

    public static HYSdkModule getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public interface ILoginCallback {
        void onLoginVerify(int code);
    }

    public interface SdkCallback {
        void onHYStreamServerTimeSync(long serverTimeMs, long delayTimeMs);

        void onSdkInitResult(boolean bResult);
    }

    /**
     * Read at event time by the login handler, so a later init3 changes where time sync events go.
     */
    public SdkCallback callback;

    public void init3(String appKey, SdkCallback callback) {
        HYSDK.getInstance().init(AppContext.getInstance().getApplication(), appKey, new HYSDKEventAdapter(){
            @Override
            public void onSdkInitResult(boolean bResult) {
                super.onSdkInitResult(bResult);
                LogHelper2.info("HYSdkModule", "onSdkInitResult: "+ bResult);
                // The signal GUID and the two global configs are applied only after a successful
                // init; on failure the callback still hears false.
                if (bResult){
                    HYSDK.getInstance().setSignalGuid(NS.get(NSLaunchApi.class).getGuid());
                    HYSDK.getInstance().setGlobalConfig(403, 1);
                    HYSDK.getInstance().setGlobalConfig(405, 1);
                }
                if (callback != null){
                    callback.onSdkInitResult(bResult);
                }
            }
        });
        // Assigned after init is requested; the init result goes to the parameter captured by the
        // adapter, while this field serves the time sync in login2.
        this.callback = callback;
    }

    public boolean login2(String ua, long uid, String token,
                         final ILoginCallback loginCallback) {
        LogHelper2.info("HYSdkModule", "login: UA=" + ua + " uid=" + uid);
        HYConstant.MonitorReportInfo loginReport = new HYConstant.MonitorReportInfo();
        loginReport.appName = "show";
        loginReport.configUrl = "https://config.service.example";
        loginReport.reportUrl = "https://report.service.example";

        // The run environment type follows the same debug flag that picks appId.
        HYConstant.SignalClientInfo signalClientInfo = new HYConstant.SignalClientInfo(ua, "demo&CN&2052", AppContext.getInstance().isDebugEnabled() ? HYConstant.RunEnvType.domesticDebug: HYConstant.RunEnvType.domesticOfficial, true);

        // Returns the SDK's immediate boolean; the verify code arrives later through onLoginVerify
        // and is dropped when loginCallback is null.
        boolean bLogin = HYSDK.getInstance().login(HYSDKConstant.appId, uid, token,signalClientInfo, loginReport, new LoginEventHandler(){
            @Override
            public void onHYStreamServerTimeSync(long serverTimeMs, long delayTimeMs) {
                super.onHYStreamServerTimeSync(serverTimeMs, delayTimeMs);
                if (getCallback(HYSdkModule.this) != null){
                    getCallback(HYSdkModule.this).onHYStreamServerTimeSync(serverTimeMs,delayTimeMs);
                }
            }

            @Override
            public void onLoginVerify(int code) {
                super.onLoginVerify(code);
                if (loginCallback != null){
                    loginCallback.onLoginVerify(code);
                }
            }
        });
        LogHelper2.info("HYSdkModule", "login: "+bLogin);

        return bLogin;
    }

    /**
     * Static accessor the anonymous login handler uses to reach the outer module's current
     * callback.
     */
    public static SdkCallback getCallback(HYSdkModule hySdkModule) {
        return hySdkModule.callback;

    }
}
