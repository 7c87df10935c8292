/*
 * Shows an atmosphere menu as a full-screen view added directly to a WindowManager, using a
 * landscape or portrait layout based on the current configuration. show inflates the view and
 * wires up an AtmosphereMenuViewManager whose dismiss callback removes the view again. A non-null
 * menuView means the menu is showing. release removes the view and drops the context and window
 * manager, after which show does nothing.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.duowan.live.music.atmosphere.menu.AtmosphereMenuViewManager;

public class AtmosphereMenuWindow {

    public Context context;
    public WindowManager windowManager;
    public View menuView;

    public AtmosphereMenuWindow(Context context, WindowManager windowManager) {
        this.context = context;
        this.windowManager = windowManager;
    }

    public void removeMenuView() {
        if (windowManager != null && menuView != null) {
            windowManager.removeView(menuView);
            // Clearing menuView lets a later show call add a fresh view.
            menuView = null;
        }
    }

    public boolean isLandscape() {
        if (context == null) {
            return false;
        }

        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void release() {
        removeMenuView();
        context = null;
        windowManager = null;
    }

    public void show() {
        // This guard makes show do nothing after release, or while a view is already attached, so
        // the same menu is never added twice.
        if (context == null || windowManager == null || menuView != null) {
            return;
        }
        Context fullContext = new ContextThemeWrapper(context, 2131886481);
        // 横屏与竖屏使用不同的布局
        menuView = LayoutInflater.from(fullContext).inflate(isLandscape() ? 2131494200 : 2131494066, null);
        AtmosphereMenuViewManager mMenuViewManager = new AtmosphereMenuViewManager();
        mMenuViewManager.setDismissListener(new AtmosphereMenuViewManager.AtmosphereDismissListener() {
            @Override
            public void onDismiss() {
                removeMenuView();
            }
        });
        mMenuViewManager.attachView(menuView, true);
        mMenuViewManager.setDark2(true);
        WindowManager.LayoutParams params = WindowParams.createDefaultParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // This assignment replaces any flags that createDefaultParams had set.
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        windowManager.addView(menuView, params);
    }
}
