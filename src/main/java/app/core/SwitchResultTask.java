/*
 * Main-thread Runnable that reports the outcome of a stream switch to every UI listener registered
 * on the manager.
 */
package app.core;

import com.duowan.kiwi.live.listener.ILivePlayerUIListener;

public class SwitchResultTask implements Runnable {
    public final boolean val$switchFlac;
    public final String val$url;
    public final boolean val$useOriginal;
    public final MultiStreamListener this$0;

    public SwitchResultTask(MultiStreamListener multiStreamListener, boolean useOriginal, String url, boolean switchFlac) {
        this.this$0 = multiStreamListener;
        this.val$useOriginal = useOriginal;
        this.val$url = url;
        this.val$switchFlac = switchFlac;
    }

    @Override
    public void run() {
        for (ILivePlayerUIListener listener : this.this$0.manager.uiListeners) {
            // The captured values are passed unchanged in constructor order: the first boolean,
            // the string, then the flac flag.
            listener.onSwitchStreamResult(this.val$useOriginal, this.val$url, this.val$switchFlac);
        }
    }
}
