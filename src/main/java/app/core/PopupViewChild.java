/*
 * Adapts an IPipelinePopupView to the BasePopupChildView contract used by the popup pipeline,
 * forwarding position, size, visibility and dismissal calls to the wrapped view. Every method
 * tolerates a null popupView by returning false, null or 0, or by doing nothing.
 */
package app.core;

import android.view.View;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.popuppipeline.api.IPipelinePopupView;
import com.duowan.kiwi.popuppipeline.api.PopupItem;
import com.duowan.kiwi.popuppipeline.impl.ui.PipelinePopupView;

/**
 * P2ViewChild
 */
public class PopupViewChild extends BasePopupChildView {

    public IPipelinePopupView popupView;

    public PopupViewChild(PopupItem pi, IPipelinePopupView popupView, boolean landscape, boolean showWhenStartPop) {
        super(pi, landscape, showWhenStartPop);
        this.popupView = popupView;
    }

    @Override
    public void onHostSizeChange(int rootWidth, int rootHeight) {

    }

    @Override
    public boolean updatePosition(float x, float y) {
        // Returns true only when a view was there to move, so callers can tell whether the new
        // position took effect.
        if (popupView != null) {
            KLog.info("P2ViewChild", "updateChildPos x:" + x + " y:" + y);
            popupView.setPosition(x, y);
            return true;
        }
        return false;
    }

    @Override
    public View getContentView() {
        // Only the concrete PipelinePopupView exposes a container view; any other implementation,
        // or null, gives no content view.
        if (popupView instanceof PipelinePopupView) {
            return ((PipelinePopupView) popupView).getPopupContainer();
        }


        return null;
    }


    @Override
    public int getHeight() {
        if (popupView != null) {
            return popupView.getPopHeight();
        }
        return 0;
    }

    @Override
    public int getWidth() {
        if (popupView != null) {
            return popupView.getPopWidth();
        }
        return 0;
    }

    @Override
    public void onPopupDismiss() {
        if (popupView != null) {
            KLog.info("P2ViewChild", "onPopupDismiss");
            popupView.dismiss();
        }
    }

    @Override
    public void onPopupShow() {
        // Showing only makes the wrapped view visible; it doesn't reposition or resize it.
        if (popupView != null) {
            KLog.info("P2ViewChild", "onPopupShow");
            popupView.setVisible(true);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        if (popupView != null) {
            KLog.info("P2ViewChild",  "setVisible: " + visible);
            popupView.setVisible(visible);
        }
    }
}
