/*
 * Shows a toast naming the anchor's newly selected stream, using the uid and visible count held by
 * the StreamUpdateTask that posted it.
 */
package app.core;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.util.ToastUtil;

public class StreamToastTask implements Runnable {
    public final StreamUpdateTask this$1;

    public StreamToastTask(StreamUpdateTask streamUpdateTask) {
        this.this$1 = streamUpdateTask;
    }

    @Override
    public void run() {
        MultiStreamInfo3 streamInfo = MapUtils.get(this.this$1.this$0.manager.streamsById, Long.valueOf(this.this$1.val$hyUid), null);
        // All conditions must hold: the stream is known and not hidden, more than one visible
        // stream was counted before the update, and bitrateChanged is true. A missing flag counts
        // as false.
        if (streamInfo != null && !streamInfo.isHidden() && this.this$1.val$visibleSize > 1 && ((Boolean) MapUtils.get(this.this$1.this$0.manager.bitrateChanged, Long.valueOf(this.this$1.val$hyUid), Boolean.valueOf(false))).booleanValue()) {
            // Formats a string resource with the stream's display name.
            ToastUtil.i(BaseApp.gContext.getResources().getString(2131826039, new Object[]{streamInfo.getDisplayName()}));
        }
    }
}
