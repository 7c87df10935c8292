/*
 * Popup pipeline that shows one popup at a time and can auto-dismiss it with a delayed handler
 * message. On each status change it checks whether the showing popup should count down and
 * schedules or removes the message to match. Closing a popup dismisses it if showing and moves on
 * to the next, or removes it from the waiting queue.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Message;

import com.duowan.HUYA.LiveRoomPopupWindowQueueConfig;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.popuppipeline.api.IPopupPipelineModule;
import com.duowan.kiwi.popuppipeline.api.PopupItem;
import com.duowan.kiwi.popuppipeline.impl.AbsPopupPipeline;

public class CountDownPopupPipeline extends AbsPopupPipeline {
    public static final String TAG = "gl2";

    public CountDownPopupPipeline() {
        // Limits the pipeline to a single visible popup, which is why only index 0 of the showing
        // list is checked.
        mMaxShowingCount = 1;
    }

    @Override
    public void onPopupReplaced(PopupItem oldPopupItem, PopupItem newPopupItem) {
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onPipelineStatusChange() {
        super.onPipelineStatusChange();

        if (!hasPopupShowing() || !mEnabled) {
            return;
        }

        PopupItem item = ListUtils.get(mShowingPopups, 0,  null);
        if (item == null) {
            return;
        }

        final boolean needDismiss = enableCountDownToDismiss(item);
        // Acts only when the wanted state differs from whether a message for this item is pending.
        // It schedules one after the item's duration, or cancels. The cancel removes every message
        // with that code, whatever its item.
        if (needDismiss != mHandler.hasMessages(257, item)) {
            if (needDismiss) {
                if (!mHandler.hasMessages(257, item)) {
                    Message message = mHandler.obtainMessage(257, item);
                    mHandler.sendMessageDelayed(message, item.getDuration());
                }
            } else {
                mHandler.removeMessages(257);
            }
        }
    }

    @Override
    public boolean enableCountDownToDismiss(PopupItem item) {
        LiveRoomPopupWindowQueueConfig config = mConfig;
        // A missing config is treated as type 1.
        int type = config != null ? config.iAutoCloseType : 1;
        boolean hasLowerPopup = ServiceCenter2.getService(IPopupPipelineModule.class).hasLowPriorityPipeWaiting(getPipelineId());
        // Counts down only for a positive duration and when this pipeline has popups waiting, or,
        // for types other than 1, when a lower-priority pipeline is waiting. Example: duration
        // 3000, empty queue, type 2, lower pipeline waiting gives true; type 1 gives false.
        return item.getDuration() > 0L && (!mWaitingQueue.isEmpty() || (type != 1 && hasLowerPopup));
    }

    @Override
    public void onPopupUIClosed(PopupItem item) {
        // 正在展示的
        PopupItem showing = findTargetPopup(item, mShowingPopups);
        // A closed popup that is showing is dismissed, then the next waiting popup is processed.
        if (showing != null) {
            dismissPopup(showing);
            processNewPopup();
            return;
        }

        // 等待队列里面的
        synchronized (mWaitingQueue) {
            PopupItem waiting = findTargetPopup(item, mWaitingQueue);
            if (waiting != null) {
                SafeQueueOps.remove(mWaitingQueue, waiting);
                return;
            }
        }
        KLog.info(TAG, "popup item not found");
    }

    @Override
    public void onPopupShowTimeUp(PopupItem item) {
    }

    @Override
    public int getPipelineId() {
        return 11;
    }
}
