/*
 * Lazily created singleton that starts HSM setup according to the process: the main process runs
 * HsmInitTask on a background thread, a process whose name ends with ":liveweb" only logs, and
 * other processes do nothing.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.mtp.utils.Utils;

public class HsmProxyManager {
    public static HsmProxyManager instance;

    /**
     * synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized HsmProxyManager getInstance() {
        if (instance == null) {
            instance = new HsmProxyManager();
        }
        return instance;
    }

    public void init() {
        if (ProcessUtils4.isMainProcess(ArkValue.gContext)) {
            ThreadUtils.runAsync(new HsmInitTask(this));
        } else if (Utils.getProcessName(ArkValue.gContext).endsWith(":liveweb")) {
            L.info("HsmProxy", "remoteweb process init");
        }
    }
}
