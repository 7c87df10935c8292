/*
 * Runnable task that initializes the PushClientManager singleton when run.
 */
package app.core;

import com.duowan.kiwi.push.PushClientManager;

public class PushConnectTask extends BaseRunnable   {

    @Override
    public void run() {
        PushClientManager.getInstance().init();
    }
}
