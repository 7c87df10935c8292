/*
 * Declares a holder whose constructor takes a non-null message session list and a has-more flag.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.kiwi.im.api.IImModel;

import java.util.List;

public class MsgSessionListHolder  {
    public MsgSessionListHolder(@NonNull List<IImModel.MsgSession> sessionList, boolean hasMore) {
    }
}
