/*
 * Implements LaunchProxy by forwarding each call to the LaunchManager singleton and keeps no state
 * of its own. Names differ between the two sides: start calls postFinish, isAllDone asks
 * isPostFinished, isImportantFinished asks isImportantDone, and finish calls waitForFinish.
 * addStateChangeListener passes its listener to setStateListener.
 */
package app.core;

import com.duowan.ark.launch.LaunchProxy;
import com.duowan.ark.launch.LaunchType;
import com.duowan.ark.launch.StateChangeListener;

public class LaunchProxyImpl implements LaunchProxy {
    @Override
    public void start() {
        LaunchManager.getInstance().postFinish();
    }

    @Override
    public boolean isImportantFinished() {
        return LaunchManager.getInstance().isImportantDone();
    }

    @Override
    public boolean isAllDone() {
        return LaunchManager.getInstance().isPostFinished();
    }

    @Override
    public void postTask(Runnable task, LaunchType type) {
        LaunchManager.getInstance().postRunnable(task, type);
    }

    @Override
    public void addStateChangeListener(StateChangeListener listener) {
        LaunchManager.getInstance().setStateListener(listener);
    }

    @Override
    public void finish() {
        LaunchManager.getInstance().waitForFinish();
    }

    @Override
    public void onEnterLiveRoom() {
        // A live room opened without the splash page still needs the important launch work done.
        finish();
    }

    @Override
    public void init() {
        LaunchManager.getInstance().init();
    }
}
