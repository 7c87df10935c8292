/*
 * Adapts a commercial popup view, addressed by a string id taken from the popup item's data, to
 * the popup pipeline's child interface. Every operation first checks that the view exists and the
 * id is non-empty. If either check fails, positioning reports false, sizes are 0, and show, hide
 * and dismiss do nothing. Coordinates arrive in pixels and are passed to the view in dp, while
 * sizes come back from the view in dp and are returned in pixels.
 */
package app.core;

import android.util.Size;
import android.view.View;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.livead.api.adcommercial.api.ILZCommercialView;
import com.duowan.kiwi.popuppipeline.api.PopupItem;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

public class LizardPopupChild extends BasePopupChildView {

    public final ILZCommercialView lizardView;

    public String popupId;

    public LizardPopupChild(PopupItem item, ILZCommercialView lizardView, boolean isLandscape, boolean isDelay) {
        super(item, isLandscape, isDelay);
        // Non-string data leaves popupId null, which keeps this child permanently not ready.
        if (item.getData() instanceof String) {
            this.popupId = (String) item.getData();
        }
        this.lizardView = lizardView;
    }

    public final boolean isPopupReady() {
        return lizardView != null && !FP.empty(popupId);
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public boolean updatePosition(float x, float y) {
        //定位失败
        if (!isPopupReady()) {
            return false;
        }
        //传入的x y为像素坐标，这里转换为dp
        KLog.info("P2LizardChild", "updateChildPos x: " + x + " y: " + y + " islandscape: " + landscape);
        // Both coordinates are converted from px to dp with the app context before positioning,
        // and the current orientation is passed along.
        lizardView.setPopWithId(popupId, DensityUtil.px2dip(BaseApp.gContext, x), DensityUtil.px2dip(BaseApp.gContext, y), landscape);
        return true;
    }

    @Override
    public int getWidth() {
        if (!isPopupReady()) {
            return 0;
        }
        // Size is looked up per orientation; a null size yields 0 instead of a partial value.
        Size size = lizardView.sizeWithId(popupId, landscape);
        if (size != null) {
            KLog.info("P2LizardChild", "getWidth: " + size.getWidth());
            return DensityUtil.dip2px(BaseApp.gContext, size.getWidth());
        } else {
            return 0;
        }
    }

    @Override
    public int getHeight() {
        if (!isPopupReady()) {
            return 0;
        }
        Size size = lizardView.sizeWithId(popupId, landscape);
        if (size != null) {
            KLog.info("P2LizardChild", "getHeight: " + size.getHeight());
            return DensityUtil.dip2px(BaseApp.gContext, size.getHeight());
        } else {
            return 0;
        }
    }

    @Override
    public void onPopupDismiss() {
        if (isPopupReady()) {
            KLog.info("P2LizardChild", "onPopupDismiss");
            // Dismissal forwards the pipeline item's extra data along with the id.
            lizardView.dismissPopWithId(popupId, popupItem.getExtraData());
        }
    }

    @Override
    public void onPopupShow() {
        if (isPopupReady()) {
            KLog.info("P2LizardChild", "onPopupShow");
            lizardView.showPopWithId(popupId);
        }
    }

    @Override
    public void setVisible(boolean isVisible) {
        if (isPopupReady()) {
            KLog.info("P2LizardChild", "setVisible: " + isVisible);
            // Visible maps to the same show call that onPopupShow uses, hidden to a hide on the
            // same id.
            if (isVisible) {
                lizardView.showPopWithId(popupId);
            } else {
                lizardView.hidePopWithId(popupId);
            }
        }
    }

    @Override
    public void onHostSizeChange(int width, int height) {

    }
}
