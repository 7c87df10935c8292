/*
 * Main-thread Runnable that hands the manager's current stream list and the anchor's selected
 * stream to every CDN panel, and tells the bitrate title helper about the change. It then
 * schedules StreamToastTask 200 ms later with itself as the source of the uid and count.
 */
package app.core;

import com.duowan.ark.app.BaseApp;

import java.util.Collection;

public class StreamUpdateTask implements Runnable {
    public final long val$hyUid;
    public final int val$visibleSize;
    public final MultiStreamListener this$0;

    public StreamUpdateTask(MultiStreamListener multiStreamListener, long j, int i) {
        this.this$0 = multiStreamListener;
        this.val$hyUid = j;
        this.val$visibleSize = i;
    }

    @Override
    public void run() {
        Collection<MultiStreamPresenter> vals = MapUtils.values(this.this$0.manager.cdnPanels);
        if (vals != null) {
            for (MultiStreamPresenter item : vals) {
                // The selected stream is looked up again for each presenter and for the title, so
                // all of them see whatever the map holds at run time.
                item.onMultiStreamUpdated(this.this$0.manager.streams, MapUtils.get(this.this$0.manager.streamsById, Long.valueOf(this.val$hyUid), null));
            }
        }
        this.this$0.manager.bitrateTitleHelper.onStreamChanged(MapUtils.get(this.this$0.manager.streamsById, Long.valueOf(this.val$hyUid), null));
        BaseApp.runOnMainThreadDelayed(new StreamToastTask(this), 200);
    }
}
