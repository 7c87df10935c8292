/*
 * Runs a popup queue that shows up to two popups at once. Showing popups get a timed dismissal
 * only while more popups are waiting than there are free slots. A replaced popup goes back into
 * the waiting queue with its remaining time if enough is left. When a popup's UI is closed it is
 * removed from the showing list or the waiting queue, wherever it is found.
 */
package app.core;

import android.os.Message;

import com.duowan.HUYA.LiveRoomPopupWindowQueueConfig;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.popuppipeline.api.PopupItem;
import com.duowan.kiwi.popuppipeline.impl.AbsPopupPipeline;

public class PopupPipelineForP2 extends AbsPopupPipeline {

    public PopupPipelineForP2() {
        mMaxShowingCount = 2;
    }

    @Override
    public boolean enableCountDownToDismiss(PopupItem pop) {
        // Count-down dismissal is enabled only when more popups are waiting
        // than there are free showing slots
        return mMaxShowingCount - mShowingPopups.size() < mWaitingQueue.size();
    }

    @Override
    public void onPipelineStatusChange() {
        super.onPipelineStatusChange();

        // Without any popup showing, there is no need to update the count down status
        if (!hasPopupShowing() || !mEnabled)
            return;

        for (PopupItem pop : mShowingPopups) {
            boolean status = enableCountDownToDismiss(pop);
            // A message is posted only when count-down is enabled and none is already pending for
            // this popup. A timer already running is not restarted, and it is not cancelled if the
            // status turns false.
            if (status != mHandler.hasMessages(257, pop) && status) {
                Message message = mHandler.obtainMessage(257, pop);
                mHandler.sendMessageDelayed(message, pop.getDuration());
            }
        }
    }

    @Override
    public void onPopupReplaced(PopupItem oldItem, PopupItem newItem) {
        // Example: a 10000 ms popup shown 3000 ms ago has 7000 ms left. With no configured value
        // the minimum is 2000 ms, so it is requeued with a 7000 ms duration. Anything at or below
        // the minimum is dropped.
        long remainTime = newItem.getDuration() - (System.currentTimeMillis() - newItem.getShowTime());
        LiveRoomPopupWindowQueueConfig config = mConfig;
        // The configured value is in seconds and converted to milliseconds. Zero, a negative value
        // or no config falls back to 2 seconds.
        long leastTime = (config != null && config.iDiscardRemainSecond > 0) ? config.iDiscardRemainSecond * 1000L : 2 * 1000L;
        if (remainTime > leastTime) {
            newItem.setDuration(remainTime);
            SafeQueueOps.offer(mWaitingQueue, newItem);
        }
    }

    @Override
    public void onPopupShowTimeUp(PopupItem pop) {
    }

    @Override
    public void onPopupUIClosed(PopupItem pop) {
        PopupItem found = findTargetPopup(pop, mShowingPopups);
        if (null != found) {
            dismissPopup(found);
            // Dismissing frees a showing slot, so the next waiting popup can be shown right away.
            processNewPopup();
        } else {
            // The lookup and the removal happen under one lock, so the queue cannot change between
            // finding the item and removing it.
            synchronized (mWaitingQueue) {
                found = findTargetPopup(pop, mWaitingQueue);
                if (null != found) {
                    SafeQueueOps.remove(mWaitingQueue, found);
                } else {
                    KLog.info("PopupPipeLineForP2", "popup item not found");
                }
            }
        }
    }

    @Override
    public int getPipelineId() {
        return 12;
    }
}
