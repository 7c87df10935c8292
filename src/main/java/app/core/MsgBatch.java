/*
 * Holds one immutable batch of IM message items with its timestamp, whether the caller's own
 * messages are included, and whether more can be fetched; the list reference is stored as passed,
 * not copied.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.kiwi.im.api.IImModel;

import java.util.List;

public class MsgBatch {

    public final boolean includeSelf;
    public final long timestamp;
    @NonNull
    public final List<IImModel.MsgItem> messages;
    public final boolean hasMore;

    public MsgBatch(boolean includeSelf, long timestamp, @NonNull List<IImModel.MsgItem> messages, boolean hasMore) {
        this.timestamp = timestamp;
        this.messages = messages;
        this.includeSelf = includeSelf;
        this.hasMore = hasMore;
    }
}
