/*
 * Guards the mini app popup's close button. It sends "nativeCloseBtnPress" into the mini app and
 * waits three seconds for a "nativeCloseBtnPressHandled" reply. A reply from the same mini app
 * uuid cancels the wait; without one, the mini app fragment is destroyed and possibly recreated.
 * attach must come before close presses or replies can be handled.
 */
package app.core;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.container.internal.MiniAppFragment;
import com.dallevex.oak.miniapp.container.internal.MiniAppPopupFragment;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class MiniAppCloseHandler {
    public MiniAppPopupFragment fragment;
    public final AtomicBoolean closePressed = new AtomicBoolean(false);
    public final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Runs on the main handler when no reply arrives in time.
     */
    public final Runnable resetTask = new Runnable() {
        @Override
        public void run() {
            if (fragment != null) {
                fragment.doDestroyMiniAppFragment();
                // The count is read before the increment, so only the first three timeouts
                // recreate the fragment.
                if (retryCount.get() < 3) {
                    // Recreate the mini app fragment, at most three times
                    ThreadHandlers.getMainHandler().postDelayed(() -> {
                        // The recreate is skipped if the handler was detached, or the popup
                        // removed, during the 50 ms delay.
                        if (fragment != null && fragment.isAdded()) {
                            fragment.doCreateMiniAppFragment();
                        }
                    }, 50L);
                }
            }
            retryCount.incrementAndGet();
            // Clears the pending flag so that the next close press is sent again.
            closePressed.set(false);
        }
    };

    @Nullable
    private MiniAppInfo getMiniAppInfo() {
        return fragment != null ? fragment.getMiniAppInfo() : null;
    }

    public void attach(MiniAppPopupFragment fragment) {
        this.fragment = fragment;
        // The isRegistered check keeps repeated attach calls from registering with EventBus twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void detach() {
        this.fragment = null;
        EventBus.getDefault().unregister(this);
    }

    public boolean sendCloseEvent() {
        if (fragment != null) {
            MiniAppFragment miniAppFragment = fragment.getMiniAppFragment();
            if (miniAppFragment != null) {
                // While a press is still waiting for its reply, further presses return false and
                // post no second timeout.
                if (closePressed.get()) {
                    return false;
                }
                closePressed.set(true);
                ThreadHandlers.getMainHandler().postDelayed(resetTask, 3000L);
                return miniAppFragment.dispatchEvent("nativeCloseBtnPress", Arguments.createMap());

            }
        }
        return false;
    }

    @Subscribe
    public void onLocalMessageReceived(HyExtEvent.MessageEvent event) {
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        // Only a reply whose mini app uuid matches the attached fragment's uuid cancels the
        // timeout. Replies where either uuid is null are ignored.
        if (event.oMiniAppInfo != null && event.oMiniAppInfo.getExtUuid() != null
                && miniAppInfo != null && miniAppInfo.getExtUuid() != null
                && "nativeCloseBtnPressHandled".equals(event.title)
                && event.oMiniAppInfo.getExtUuid().equals(miniAppInfo.getExtUuid())) {
            ThreadHandlers.getMainHandler().removeCallbacks(resetTask);
            closePressed.set(false);
        }
    }
}
