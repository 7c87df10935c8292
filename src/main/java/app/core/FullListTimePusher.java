/*
 * Holds back one object and sends it to the signal center when the timer fires. setPendingObject
 * keeps the latest non-null object and marks it pending. onTimeout sends it once and clears the
 * flag, so several objects set between timeouts collapse into the last one.
 */
package app.core;

import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.utils.timePush.UITimer;

public class FullListTimePusher implements UITimer.OnTimeoutListener {
    public Object pendingObject;
    public UITimer timer;
    public boolean hasPending = false;

    public FullListTimePusher() {
        timer = new UITimer();
        registerTimer();
    }

    public FullListTimePusher(long delay) {
        timer = new UITimer();
        timer.setInterval(delay);
        registerTimer();
    }

    @Override
    public void onTimeout() {
        // The flag is cleared before sending, so a later timeout with nothing new sends nothing.
        // If the signal center is absent, the object is dropped rather than kept for the next
        // timeout.
        if (hasPending) {
            hasPending = false;
            if (BaseApi.getSignalCenterApi() != null) {
                BaseApi.getSignalCenterApi().send(pendingObject);
            }
        }
    }

    public final void registerTimer() {
        timer.setListener(this);
    }

    public void pause() {
        timer.start();
    }

    public void resume() {
        timer.stop();
    }

    public void setPendingObject(Object object) {
        if (object == null) {
            L.error("FullListTimePush", "object == null");
            return;
        }
        pendingObject = object;
        hasPending = true;
    }
}
