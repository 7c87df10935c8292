/*
 * Startup task that sets up configuration storage, logging, the Ark framework and the service
 * center, in that order. run() backs Config with SharedPreferences and wraps KLogMgr in a
 * KLogMgrWrapper that it passes to Ark.init. It then initializes ServiceCenter2 with adapters from
 * ServiceAdapters and registers a ServiceRegistry listener.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;

import com.duowan.ark.Ark;
import com.duowan.ark.KLogMgrWrapper;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.dallevex.liteinitial.LiteInitialApplication;
import com.dallevex.liteinitial.core.BaseTask;
import com.dallevex.mtp.utils.Config;

public class ConfigTask extends BaseTask {

    public ConfigTask() {
        super("CONFIG_TASK");
    }

    @Override
    public void run(final String s) {
        // The preferences provider ignores the name it receives and always opens the file named by
        // run's argument s, in private mode.
        Config.init(LiteInitialApplication.sInstance, (context, s1, i) -> LiteInitialApplication.sInstance.getApplicationContext().getSharedPreferences(s, Context.MODE_PRIVATE));
        // The adapter's method names differ from the KLogMgr calls they forward to:
        // setFileLogEnabled calls setsIsSnapshot, setLogDirectory calls setLogTag, and
        // isLogEnabled reports whether the log path was initialized.
        KLogMgrWrapper kLogMgrWrapper = new KLogMgrWrapper() {
            @SuppressLint("DynamicRule")
            @Override
            public void InitLog(Context context) {
                KLogMgr.InitLog(context);
            }

            @Override
            public void setConsoleLogEnabled(boolean b) {
                KLogMgr.setSysLogEnabled(b);
            }

            @Override
            public void setFileLogEnabled(boolean b) {
                KLogMgr.setsIsSnapshot(b);
            }

            @Override
            public boolean isLogEnabled() {
                return KLogMgr.isIsLogPathInited();
            }

            @Override
            public void setLogDirectory(String s) {
                KLogMgr.setLogTag(s);
            }

            @Override
            public void setLogLevel(int i) {
                KLogMgr.setLogLevel(i);
            }
        };
        Ark.init(LiteInitialApplication.sInstance, 1, false, kLogMgrWrapper);

        /**
         * service注入
         */
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");

        // Registered only after the service center has been initialized above; it uses the
        // application context from BaseApp.
        ServiceCenter2.addListener(new ServiceRegistry(BaseApp.gContext));

    }
}
