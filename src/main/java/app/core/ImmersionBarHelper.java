/*
 * Wraps an ImmersionBar for an activity, fragment or dialog and forwards lifecycle calls to it. On
 * a configuration or orientation change, applyOrientation fills a reused Message2 with portrait
 * and rotation flags and posts this object to the decor view. run then adds status bar, inset,
 * action bar and navigation bar values and hands the message to the bar's onBarListener. message,
 * callback and navigationBarHeight are shared by those two steps.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Surface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

public class ImmersionBarHelper implements Runnable {
    public ImmersionBar immersionBar;
    public Message2 message;
    public ResultCallback4 callback;
    public int navigationBarHeight;

    /**
     * DialogFragment is checked before Fragment because it is a subclass. Any other target leaves
     * immersionBar null, which the lifecycle methods check.
     */
    public ImmersionBarHelper(Object target) {
        if (target instanceof Activity) {
            if (immersionBar == null)
                immersionBar = new ImmersionBar((Activity) target);
        } else if (target instanceof Fragment) {
            if (immersionBar == null) {
                if (target instanceof DialogFragment) {
                    immersionBar = new ImmersionBar((DialogFragment) target);
                } else {
                    immersionBar = new ImmersionBar((Fragment) target);
                }
            }
        } else if (target instanceof android.app.Fragment) {
            if (immersionBar == null) {
                if (target instanceof android.app.DialogFragment) {
                    immersionBar = new ImmersionBar((android.app.DialogFragment) target);
                } else {
                    immersionBar = new ImmersionBar((android.app.Fragment) target);
                }
            }
        }
    }

    /**
     * Acts only when the bar is initialized, on KITKAT or later, with an onBarListener set. It
     * records the orientation flags now and posts this Runnable, so run fills in the insets later.
     */
    public final void applyOrientation(Configuration newConfig) {
        if (immersionBar != null && immersionBar.initialized() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            callback = immersionBar.getBarParams().onBarListener;
            if (callback != null) {
                Activity activity = immersionBar.getActivity();
                if (message == null) {
                    message = new Message2();
                }
                message.setPortrait(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
                int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
                // ROTATION_90 and ROTATION_270 set one flag each; 0 and 180 clear both.
                if (rotation == Surface.ROTATION_90) {
                    message.setRotation90(true);
                    message.setRotation270(false);
                } else if (rotation == Surface.ROTATION_270) {
                    message.setRotation90(false);
                    message.setRotation270(true);
                } else {
                    message.setRotation90(false);
                    message.setRotation270(false);
                }
                activity.getWindow().getDecorView().post(this);
            }
        }
    }

    public ImmersionBar getImmersionBar() {
        return immersionBar;
    }

    public void onOrientationChanged(Configuration configuration) {
        applyOrientation(configuration);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (immersionBar != null) {
            immersionBar.onConfigurationChanged(newConfig);
            applyOrientation(newConfig);
        }
    }

    public void destroy() {
        message = null;
        if (immersionBar != null) {
            immersionBar.onDestroy();
            immersionBar = null;
        }
    }

    public void resume() {
        if (immersionBar != null) {
            immersionBar.onResume();
        }
    }

    @Override
    public void run() {
        // Relies on the message and callback that applyOrientation sets before posting this
        // Runnable.
        if (immersionBar != null && immersionBar.getActivity() != null) {
            Activity activity = immersionBar.getActivity();
            ImmersionInsets immersionInsets = new ImmersionInsets(activity);
            message.setStatusBarHeight(immersionInsets.getStatusBarHeight());
            message.setNavigationAtBottom(immersionInsets.isNavigationAtBottom());
            message.setBottomInset(immersionInsets.getBottomInset());
            message.setRightInset(immersionInsets.getRightInset());
            message.setActionBarHeight(immersionInsets.getActionBarHeight());
            boolean hasNavBar = ImmersionUtil.hasNavigationBar(activity);
            message.setHasNavigationBar(hasNavBar);
            // The navigation bar height is looked up only while the cached value is 0. After that,
            // the reused message keeps the value it was given.
            if (hasNavBar && navigationBarHeight == 0) {
                navigationBarHeight = ImmersionUtil.getNavigationBarHeight(activity);
                message.setNavigationBarHeight(navigationBarHeight);
            }
            callback.onResult(message);
        }
    }

    /**
     * Builds the bar for the given dialog together with its activity.
     */
    public ImmersionBarHelper(Activity activity, Dialog dialog) {
        if (immersionBar == null) {
            immersionBar = new ImmersionBar(activity, dialog);
        }
    }
}
