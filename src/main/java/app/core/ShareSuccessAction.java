/*
 * Share action that does no sharing itself. For a non-null item it reports success straight to the
 * result listener. A null item is logged, and neither success nor failure is reported.
 */
package app.core;

import com.duowan.auk.util.L;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;
import com.duowan.live.common.widget.sharecore.XBaseShareView;
import com.duowan.live.common.widget.sharecore.XShareAction;

public class ShareSuccessAction implements XShareAction {
    public ShareSuccessAction(String shareTo, String uid, String roomId, String attachId) {

    }

    @Override
    public void doShareAction(XBaseShareItem item, XBaseShareView.OnShareResultListener resultListener) {
        if (item == null) {
            L.error(this, "share item is null");
            return;
        }
        notifyShareSuccess(item, resultListener);
    }

    public final void notifyShareSuccess(XBaseShareItem item, XBaseShareView.OnShareResultListener resultListener) {
        // A null listener is allowed. The success is then dropped without an error.
        if (resultListener != null) {
            resultListener.onShareSuccess(item);
        }
    }
}
