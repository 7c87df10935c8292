/*
 * Adapts a mini-app container to the popup pipeline as one child view. The host sizes and
 * positions the child through onHostSizeChange and updatePosition, which forward to the container.
 * The host also drives onPopupShow and onPopupDismiss around each display. When the container is a
 * MiniAppPopupFragment, it also supplies the content view and is told when notice mode starts and
 * ends, with report parameters and the popup's duration.
 */
package app.core;

import android.view.View;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.popuppipeline.api.IPopupHostWidget;
import com.duowan.kiwi.popuppipeline.api.PopupItem;
import com.duowan.kiwi.popuppipeline.impl.pubscreen.PopupPubScreenHelper;
import com.dallevex.kiwi.hyext.delegate.api.HyExtConstant;
import com.dallevex.oak.miniapp.container.internal.IMiniAppContainer;
import com.dallevex.oak.miniapp.container.internal.MiniAppPopupFragment;

/**
 * 展示MiniApp弹窗
 */
public class PopupMiniAppChild extends BasePopupChildView {

    private static final String TAG = "P2MiniAppChild";

    public IMiniAppContainer container;

    public PopupMiniAppChild(IMiniAppContainer container, PopupItem popupItem, boolean delayShow, boolean isVertical) {
        super(popupItem, delayShow, isVertical);
        this.container = container;
    }

    @Override
    public View getContentView() {
        if (container instanceof MiniAppPopupFragment) {
            return ((MiniAppPopupFragment) container).getContentContainer();
        }
        // Other container types have no content view to hand to the host.
        return null;
    }

    @Override
    public boolean updatePosition(float xPos, float yPos) {
        if (container != null) {
            KLog.info(TAG, "updateChildPos x: " + xPos + " y: " + yPos);
            // Coordinates are truncated toward zero; for example, 12.8 becomes 12.
            container.setPosition((int) xPos, (int) yPos, false, 0L);
            return true;
        }
        // False reports that nothing was moved because no container is set.
        return false;
    }

    @Override
    public int getHeight() {
        // Portrait uses the public screen height, and landscape uses the banner tip height cast to
        // int.
        if (!landscape) {
            return HyExtConstant.PUB_SCREEN_HEIGHT;
        } else {
            return (int) HyExtConstant.BANNER_TIP_HEIGHT;
        }
    }

    @Override
    public int getWidth() {
        // Width does not depend on orientation.
        return (int) HyExtConstant.BANNER_TIP_WIDTH;
    }

    @Override
    public void onAttachToHost(IPopupHostWidget host) {
        super.onAttachToHost(host);
    }

    @Override
    public void onHostSizeChange(int width, int height) {
        if (container != null) {
            container.setSize(width, height);
        }
    }

    @Override
    public void onPopupDismiss() {
        if (container != null) {
            KLog.info(TAG, "onPopupDismiss");
            // Dismissal shrinks the container to zero and hides the app container, but
            // container.setVisible is not called, unlike setVisible(false).
            container.setSize(0, 0);
            container.setAppContainerVisible(false);
            if (container instanceof MiniAppPopupFragment) {
                ((MiniAppPopupFragment) container).notifyNoticeModeHide();
            }
        }
    }

    @Override
    public void onPopupShow() {
        KLog.info(TAG, "onPopupShow");
        setVisible(true);
        // The instanceof check also covers a null container; the popup duration is truncated to
        // int for notice mode.
        if (container instanceof MiniAppPopupFragment) {
            ((MiniAppPopupFragment) container).notifyNoticeModeStart(PopupPubScreenHelper.getReportParams(popupItem), (int) popupItem.getDuration());
        }
    }

    @Override
    public void setVisible(boolean visible) {
        KLog.info(TAG, "setVisible: " + visible);
        if (container != null) {
            // Both visibility flags are kept in step, so showing or hiding one always applies to
            // the other.
            container.setVisible(visible);
            container.setAppContainerVisible(visible);
        }
    }
}
