/*
 * Main-thread Runnable that shows a stream switch: each CDN panel gets the full stream list plus
 * the stream switched to, then the bitrate title helper is told.
 */
package app.core;

import java.util.Collection;

public class SwitchStreamTask implements Runnable {
    public final MultiStreamInfo3 val$streamInfo;
    public final MultiStreamListener this$0;

    public SwitchStreamTask(MultiStreamListener multiStreamListener, MultiStreamInfo3 multiStreamInfo3) {
        this.this$0 = multiStreamListener;
        this.val$streamInfo = multiStreamInfo3;
    }

    @Override
    public void run() {
        Collection<MultiStreamPresenter> vals = MapUtils.values(this.this$0.manager.cdnPanels);
        if (vals != null) {
            // The captured stream is passed through unchecked, so a null one reaches the
            // presenters and the title helper as null.
            for (MultiStreamPresenter item : vals) {
                item.switchStream(this.this$0.manager.streams, this.val$streamInfo);
            }
        }
        this.this$0.manager.bitrateTitleHelper.onStreamChanged(this.val$streamInfo);
    }
}
