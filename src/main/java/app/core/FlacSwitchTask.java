/*
 * Main-thread Runnable that tells every CDN panel presenter held by the manager whether flac audio
 * is now on, using the flag captured at construction.
 */
package app.core;

import java.util.Collection;

public class FlacSwitchTask implements Runnable {
    public final boolean val$open;
    public final MultiStreamListener this$0;

    public FlacSwitchTask(MultiStreamListener multiStreamListener, boolean open) {
        this.this$0 = multiStreamListener;
        this.val$open = open;
    }

    @Override
    public void run() {
        Collection<MultiStreamPresenter> vals = MapUtils.values(this.this$0.manager.cdnPanels);
        // Guards against a null result from MapUtils.values, so having no panels is handled.
        if (vals != null) {
            for (MultiStreamPresenter item : vals) {
                item.switchFlac2(this.val$open);
            }
        }
    }
}
