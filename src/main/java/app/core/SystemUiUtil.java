package app.core;

import android.app.Activity;
import android.view.View;

import com.duowan.biz.util.systemui.ISystemUI;
import com.duowan.biz.util.systemui.SystemUiController;

public class SystemUiUtil {
    public static ISystemUI getSystemUI(Activity activity) {
        return new SystemUiController(activity);
    }

    public static SystemUiSwitch from(Activity activity) {
        return new SystemUiSwitch(activity);
    }

    /**
     * The system bars of an activity's window: enabled shows them, disabled hides them.
     */
    public static class SystemUiSwitch {
        public final Activity activity;

        public SystemUiSwitch(Activity activity) {
            this.activity = activity;
        }

        public void setEnabled(boolean enabled) {
            if (activity == null || activity.getWindow() == null) {
                return;
            }
            View decor = activity.getWindow().getDecorView();
            int hideFlags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            int visibility = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(enabled ? visibility & ~hideFlags : visibility | hideFlags);
        }
    }
}
