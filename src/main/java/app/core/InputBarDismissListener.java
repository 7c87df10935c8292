/*
 * Popup dismiss hook that builds a PopupItem with a fixed id and tag and asks the
 * IPopupPipelineModule service to close it. It does this on every dismissal.
 */
package app.core;

import android.widget.PopupWindow;

import com.duowan.kiwi.inputbar.impl.view.LandscapeInputBarNormal;
import com.duowan.kiwi.popuppipeline.api.IPopupPipelineModule;
import com.duowan.kiwi.popuppipeline.api.PopupItem;

public class InputBarDismissListener implements PopupWindow.OnDismissListener {

    public final LandscapeInputBarNormal inputBar;

    public InputBarDismissListener(LandscapeInputBarNormal inputBar) {
        this.inputBar = inputBar;
    }

    @Override
    public void onDismiss() {
        // A new item is built on each dismissal, so tryClosePopup receives a fresh object each
        // time.
        PopupItem item = new PopupItem(13, "yingshou_fansbadge");
        ServiceCenter2.getService(IPopupPipelineModule.class).tryClosePopup(item);
    }

}
