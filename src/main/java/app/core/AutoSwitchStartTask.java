/*
 * Main-thread Runnable that sends one automatic-line-switch start event to every UI listener
 * registered on the owning listener's manager. The event is the CDN name and auto flag captured at
 * construction, so each listener receives the same values.
 */
package app.core;

import com.duowan.kiwi.live.listener.ILivePlayerUIListener;

public class AutoSwitchStartTask implements Runnable {
    public final boolean val$autoSwitch;
    public final String val$currentCDN;
    public final MultiStreamListener this$0;

    public AutoSwitchStartTask(MultiStreamListener multiStreamListener, String currentCDN, boolean autoSwitch) {
        this.this$0 = multiStreamListener;
        this.val$currentCDN = currentCDN;
        this.val$autoSwitch = autoSwitch;
    }

    @Override
    public void run() {
        for (ILivePlayerUIListener onStartAutoStreamSwitch : this.this$0.manager.uiListeners) {
            onStartAutoStreamSwitch.onStartAutoStreamSwitch(this.val$currentCDN, this.val$autoSwitch);
        }
    }
}
