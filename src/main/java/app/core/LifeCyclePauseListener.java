/*
 * Keeps a pause flag that subclasses can read, driven by events from the app event bus. Events
 * arrive only between onResume, which registers this listener, and onPause, which unregisters it.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.moblieliving.base.ILifeCycle;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public abstract class LifeCyclePauseListener implements ILifeCycle {
    public boolean mPause = false;

    public abstract void onCreate();

    public abstract void onDestroy();

    public void setPause(boolean isPause) {
        this.mPause = isPause;
    }

    /**
     * Runs on a background thread, so mPause may change off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onPausePortraitUiRefresh(PortraitPauseEvent event) {
        KLog.info("pause ui refresh");
        setPause(true);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onResumePortraitUiRefresh(PortraitResumeEvent event) {
        KLog.info("resume ui refresh");
        setPause(false);
    }

    /**
     * Leaving the channel page pauses updates and nothing here clears the flag, so only a later
     * resume event or a direct setPause(false) turns refreshing back on.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onFinishChannelPage(ChannelPageEvent event) {
        setPause(true);
    }

    public void onResume() {
        ArkUtils.register(this);
    }

    public void onPause() {
        ArkUtils.unregister(this);
    }
}
