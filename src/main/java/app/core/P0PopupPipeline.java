/*
 * Popup pipeline with id 10 that allows three showing popups and never dismisses by countdown. It
 * does nothing on replacement or show-time-up. Popups whose business key is "feature-facepic" and
 * whose data is a P0PatfaceEntity are reported when shown, dismissed or closed, with the entity's
 * activity id and type. Closing the popup UI drops every waiting and showing popup.
 */
package app.core;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.kiwi.popuppipeline.api.P0PatfaceEntity;
import com.duowan.kiwi.popuppipeline.api.PopupItem;
import com.duowan.kiwi.popuppipeline.impl.AbsPopupPipeline;

import java.util.HashMap;

/**
 * P0级任务队列，彩蛋弹窗位于该队列中
 */
public class P0PopupPipeline extends AbsPopupPipeline {

    public P0PopupPipeline() {
        mMaxShowingCount = 3;
    }

    public final void reportFacePopupEvent(String action, PopupItem popupItem) {
        if (popupItem == null) {
            return;
        }

        // Items carrying any other data type are not reported.
        if (popupItem.getData() instanceof P0PatfaceEntity) {
            P0PatfaceEntity faceEntity = (P0PatfaceEntity)popupItem.getData();
            RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef("拍脸图");
            HashMap reportArgs = new HashMap<>(2);
            MapUtils.put(reportArgs, "eggs_id", faceEntity.activityId);
            MapUtils.put(reportArgs, "eggs_stage", faceEntity.type);
            ServiceCenter2.getService(INewReportModule.class).eventWithRef(action, refInfo, reportArgs);
        }
    }

    @Override
    public void dismissPopup(PopupItem popupItem) {
        super.dismissPopup(popupItem);
        if ("feature-facepic".equals(popupItem.getBusinessKey())) {
            reportFacePopupEvent("click/eggs_facepicture_close", popupItem);
        }
    }

    @Override
    public void onPopupUIClosed(PopupItem endItem) {
        // The waiting queue serves as the lock, so clearing it, clearing the showing list and
        // notifying form one step for anything synchronizing on the same queue.
        synchronized (mWaitingQueue) {
            SafeQueueOps.clear(mWaitingQueue);
            ListUtils.clear(mShowingPopups);
            notifyShowingListChange();
        }

        // The close event is reported only after both lists have been emptied.
        if ("feature-facepic".equals(endItem.getBusinessKey())) {
            reportFacePopupEvent("click/eggs_facepicture_close", endItem);
        }
    }

    @Override
    public void onPopupReplaced(PopupItem lastItem, PopupItem newItem) {
    }

    @Override
    public int getPipelineId() {
        return 10;
    }

    @Override
    public boolean enableCountDownToDismiss(PopupItem popupItem) {
        return false;
    }

    @Override
    public void onPopupShowTimeUp(PopupItem timeupDialog) {
    }

    @Override
    public void setupPopItem(PopupItem popupItem) {
        super.setupPopItem(popupItem);
        if (popupItem.getData() instanceof P0PatfaceEntity) {
            // Multiplying by 1000L keeps the arithmetic in long. With showSec 5 the candidate is
            // 5000 ms: a duration of 8000 becomes 5000, while a duration of 3000 or a showSec of 0
            // leaves it unchanged. The entity can therefore only shorten the display time.
            long showMs = ((P0PatfaceEntity) popupItem.getData()).showSec * 1000L;
            if (showMs > 0 && showMs < popupItem.getDuration()) {
                KLog.info("PopupPipeLineForP0", "setupPopItem showMs: " + showMs);
                popupItem.setDuration(showMs);
            }
        }
    }

    @Override
    public void showPopup(PopupItem popupItem) {
        super.showPopup(popupItem);
        if ("feature-facepic".equals(popupItem.getBusinessKey())) {
            reportFacePopupEvent("show/eggs_facepicture", popupItem);
        }
    }
}
