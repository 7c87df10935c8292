/*
 * Tracks the activity UI this extender is bound to. attach stores the UI and registers this object
 * with ArkUtils. A detach for that same UI unregisters and clears it, so later activity lookups
 * return null.
 */
package app.core;

import android.app.Activity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.kiwi.liveui.IActivityUI;
import com.duowan.kiwi.liveui.IUIExtender;

public class ActivityUiExtender implements IUIExtender {

    public IActivityUI mActivityUI = null;

    public ActivityUiExtender() {
    }

    @Override
    public void attach(IActivityUI fragmentManager) {
        this.mActivityUI = fragmentManager;
        ArkUtils.register(this);
    }

    @Override
    public void detach(IActivityUI fragmentManager) {
        // A detach for a different UI is ignored, so an older host cannot unbind the current one.
        if (fragmentManager == mActivityUI) {
            onDetach();
        }
    }

    @Override
    public Activity getActivity() {
        Activity activity = null;
        if (mActivityUI != null) {
            activity = mActivityUI.getActivity();
        }
        return activity;
    }

    public boolean isActivityFinished() {
        Activity activity = getActivity();
        // With no attached UI or no activity, this reports finished, so callers stop their work.
        if (activity == null) {
            return true;
        }
        if (activity instanceof BaseActivity) {
            return ((BaseActivity) activity).isActivityDestroyed();
        }
        return activity.isFinishing();
    }

    public void onDetach() {
        ArkUtils.unregister(this);
        this.mActivityUI = null;
    }
}
