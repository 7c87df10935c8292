/*
 * Cycles an auto-playing strip of components on a timer, using one Handler message that carries
 * the next index to show. bindValue turns scheduling on and calls fitScroll, which shows the
 * current item and posts the following index after 3 s. Each delivered message calls next, which
 * shows that index and posts its successor after 3 s. A page selection waits 4 s instead, and a
 * jump waits 20 s. Every sending path removes the pending message first, so at most one step is
 * queued, and unbindValue stops the cycle.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.impl.view.autoplay.IAutoPlayPresenter;
import com.duowan.kiwi.interaction.impl.view.autoplay.IAutoPlayView;

public class AutoPlayPresenter implements IAutoPlayPresenter {
    /**
     * Component count, set by onComponentCountChanged; next and fitScroll use it to wrap the index
     * back to 0.
     */
    public int count = 1;
    public int current = 0;
    /**
     * Delays in milliseconds: first step after binding or a count change, pause after a jump,
     * normal step, and step after a page selection.
     */
    private static final int FIRST_TIME_FIT_SCROLL = 3 * 1000;
    private static final int LEAVE_TIME_FIT_SCROLL = 20 * 1000;
    private static final int DELAYETIME_FIT_SCROLL = 3 * 1000;
    private static final int AUTHOR_ACTIVITY_DELAYETIME_FIT_SCROLL = 4 * 1000;

    private static final int MSG_WHAT_FIT_SCOLL = 0;
    public IAutoPlayView iAutoPlayView;
    /**
     * Gate for scheduling: while false, next and fitScroll still update the view but post nothing.
     */
    public boolean isStart = false;
    /**
     * Built with no Looper argument, so messages are handled on the thread that creates the
     * presenter.
     */
    public final AutoPlayHandler autoPlayHandler = new AutoPlayHandler();


    public AutoPlayPresenter(IAutoPlayView iPlayView) {
        iAutoPlayView = iPlayView;
    }

    @Override
    public void onPageSelected(int position) {
        next(position, true);
    }

    @Override
    public void onComponentCountChanged(int listSize) {
        count = listSize;
        fitScroll();
    }

    @Override
    public void onComponentJumped(int position, InteractionComponentType action) {
        autoPlayHandler.removeMessages(MSG_WHAT_FIT_SCOLL);
        current = position;
        Message msg = new Message();
        msg.what = MSG_WHAT_FIT_SCOLL;
        // Resumes with the item after the jump target, without wrapping, once the long pause ends.
        msg.arg1 = current + 1;
        if (isStart) {
            autoPlayHandler.sendMessageDelayed(msg, LEAVE_TIME_FIT_SCROLL);
        }
    }

    public final void next(int position, boolean needDelay) {
        current = position;
        iAutoPlayView.nextViewShow(position);
        autoPlayHandler.removeMessages(MSG_WHAT_FIT_SCOLL);
        Message msg = new Message();
        msg.what = MSG_WHAT_FIT_SCOLL;
        int toPosition = position + 1;
        // Wraps to 0 after the last item: with count 3, position 2 gives 0 and position 1 gives 2.
        // A negative sum also resets to 0, and with count 1 or less no wrap is applied.
        if (toPosition < 0 || (count > 1 && position >= count - 1)) {
            toPosition = 0;
        }
        msg.arg1 = toPosition;
        if (isStart) {
            // needDelay is true only from onPageSelected, giving the longer pause after a page
            // selection.
            if (needDelay) {
                autoPlayHandler.sendMessageDelayed(msg, AUTHOR_ACTIVITY_DELAYETIME_FIT_SCROLL);
            } else {
                autoPlayHandler.sendMessageDelayed(msg, DELAYETIME_FIT_SCROLL);
            }
        }
    }

    public final void fitScroll() {
        autoPlayHandler.removeMessages(MSG_WHAT_FIT_SCOLL);
        // With one or no component, only item 0 is shown and nothing is scheduled.
        if (count <= 1) {
            current = 0;
            iAutoPlayView.nextViewShow(current);
            return;
        } else if (current >= count) {
            current = 0;
            iAutoPlayView.nextViewShow(current);
        } else {
            iAutoPlayView.nextViewShow(current);
        }
        Message msg = new Message();
        msg.what = MSG_WHAT_FIT_SCOLL;
        // The successor wraps: with count 4 and current 3 it is 0.
        msg.arg1 = current >= count - 1 ? 0 : current + 1;
        if (isStart) {
            autoPlayHandler.sendMessageDelayed(msg, FIRST_TIME_FIT_SCROLL);
        }
    }

    @Override
    public void bindValue() {
        isStart = true;
        fitScroll();
    }

    @Override
    public void unbindValue() {
        isStart = false;
        autoPlayHandler.removeMessages(MSG_WHAT_FIT_SCOLL);
    }

    /**
     * 自动播放
     */
    public class AutoPlayHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_WHAT_FIT_SCOLL) {
                // Steps driven by the handler use the 3 s delay, so the cycle keeps going by
                // itself.
                next(msg.arg1, false);
            }
        }
    }

}
