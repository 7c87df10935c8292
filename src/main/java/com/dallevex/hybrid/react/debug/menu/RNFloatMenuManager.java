/*
 * Builds a floating React Native debug menu and a console board as one lazily created singleton,
 * and maps menu taps to dev-support settings on the current ReactInstanceManager.
 * setReactInstanceManager is the entry point: it skips managers whose dev support is disabled or
 * null, otherwise calls init(), shows or hides the windows depending on whether dev support is
 * bridge-based, and then stores the manager that the menu callbacks read later. Both windows are
 * registered with FloatWindow under the two tag constants and looked up again by tag. A device
 * shake toggles the menu. destroy() removes both windows, stops the shake sensor and clears
 * isInit, so a later init() rebuilds everything.
 */
package com.dallevex.hybrid.react.debug.menu;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.devsupport.BridgeDevSupportManager;
import com.facebook.react.devsupport.DevInternalSettings;
import com.facebook.react.devsupport.DisabledDevSupportManager;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.modules.debug.interfaces.DeveloperSettings;
import com.dallevex.hybrid.floatwindow.FloatWindow;
import com.dallevex.hybrid.floatwindow.IFloatWindow;
import com.dallevex.hybrid.floatwindow.ViewStateListenerAdapter;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.R;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.debug.windows.console.IConsoleWindow;
import com.dallevex.hybrid.react.debug.windows.console.RNConsoleWindow;
import com.dallevex.hybrid.react.debug.windows.menu.IMenuWindow;
import com.dallevex.hybrid.react.debug.windows.menu.RNDebugFWindow;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.mtp.utils.Reflect;

public class RNFloatMenuManager {
    public static final String TAG_DEBUG_MENU = "rn_debug_menu";
    public static final String TAG_CONSOLE_BOARD = "rn_console_board";

    public RNDebugFWindow mRNDebugFWindow;
    public RNConsoleWindow mRNConsoleWindow;

    public ReactInstanceManager mReactInstanceManager;
    public volatile boolean isInit = false;
    private SensorManagerHelper mSensorManagerHelper;

    private RNFloatMenuManager() {
    }

    public static RNFloatMenuManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * INSTANCE is built when Holder is first loaded, which happens on the first getInstance()
     * call, and the JVM's class initialization ensures that happens once.
     */
    public static class Holder {
        public static final RNFloatMenuManager INSTANCE = new RNFloatMenuManager();
    }

    private Resources getResources() {
        return getApplicationContext().getResources();
    }

    private Context getApplicationContext() {
        return HYReact.getApplication();
    }

    /**
     * True only when the manager's dev support is a BridgeDevSupportManager; a null manager gives
     * false.
     */
    public static boolean canOpenDev(ReactInstanceManager instance) {
        return instance != null && instance.getDevSupportManager() instanceof BridgeDevSupportManager;
    }

    /**
     * Runs once until destroy(); isInit is set before the windows are built, so a repeated call
     * never creates a second pair of float windows.
     */
    @UiThread
    public void init() {
        if (!isInit) {
            isInit = true;
            initDebugWindow();
            initConsoleBoard();
        }
    }

    /**
     * init debug console board
     */
    @UiThread
    private void initConsoleBoard() {
        // Built after the debug menu in init(), so the onClose callback below can use
        // mRNDebugFWindow. The board starts GONE and appears only through the console menu item.
        mRNConsoleWindow = new RNConsoleWindow(getApplicationContext());
        mRNConsoleWindow.setVisibility(View.GONE);
        mRNConsoleWindow.setOnConsoleWindowListener(new RNConsoleWindow.OnConsoleWindowListener() {
            @Override
            public void onClose() {
                hideConsoleBoard();
                // Closing from the board itself also unselects the console item, so the menu's
                // selection matches what is on screen.
                mRNDebugFWindow.unSelectItem(getResources().getString(R.string.rctdev_console));
            }
        });

        // Registered under TAG_CONSOLE_BOARD, at x 0 and as wide as the display in pixels.
        FloatWindow
                .with(getApplicationContext())
                .setView(mRNConsoleWindow)
                .setWidth(getResources().getDisplayMetrics().widthPixels)
                .setTag(TAG_CONSOLE_BOARD)
                .setX(0)
                .setFilter(false)
                .setY(1, 0.3f)
                .setDesktopShow(true)
                .build();
    }

    private void initDebugWindow() {
        // The menu is registered under TAG_DEBUG_MENU. A single tap calls changeRcvState on it.
        // The menu listener and the shake sensor are attached only after the window is built, and
        // each init() creates a new SensorManagerHelper.
        mRNDebugFWindow = new RNDebugFWindow(getApplicationContext());

        FloatWindow
                .with(getApplicationContext())
                .setView(mRNDebugFWindow)
                .setTag(TAG_DEBUG_MENU)
                .setX(100)
                .setY(1, 0.7f)
                .setDesktopShow(true)
                .setViewStateListener(new ViewStateListenerAdapter() {
                    @Override
                    public void onSingleTapUp() {
                        mRNDebugFWindow.changeRcvState();
                    }
                })
                .build();

        initMenuListener(mRNDebugFWindow);
        initSensorListener();
    }

    private void initMenuListener(RNDebugFWindow debugMenu) {
        debugMenu.setRNDebugListener(new RNDebugFWindow.OnDebugBtnStateChange() {
            @Override
            public void onStateChange(String title) {
                // Before any manager is stored, or when it has disabled dev support, taps do
                // nothing.
                if (mReactInstanceManager == null || mReactInstanceManager.getDevSupportManager() instanceof DisabledDevSupportManager) {
                    return;
                }
                // Branches match the tapped title against localized string resources, so each item
                // is identified by its displayed text.
                if (title.equals(getResources().getString(R.string.rctdev_hot_reload))) {
                    // Hot reload, debug JS and inspect each flip their flag. The first two then
                    // reload the JS bundle so the new setting takes effect, while inspect calls
                    // toggleElementInspector instead.
                    DevInternalSettings sDevSetting = (DevInternalSettings) mReactInstanceManager.getDevSupportManager().getDevSettings();
                    sDevSetting.setHotModuleReplacementEnabled(!sDevSetting.isHotModuleReplacementEnabled());
                    mReactInstanceManager.getDevSupportManager().handleReloadJS();
                } else if (title.equals(getResources().getString(R.string.rctdev_refresh))) {
                    mReactInstanceManager.getDevSupportManager().handleReloadJS();
                } else if (title.equals(getResources().getString(R.string.rctdev_debug_js))) {
                    DeveloperSettings sDevSetting = mReactInstanceManager.getDevSupportManager().getDevSettings();
                    sDevSetting.setRemoteJSDebugEnabled(!sDevSetting.isRemoteJSDebugEnabled());
                    mReactInstanceManager.getDevSupportManager().handleReloadJS();
                } else if (title.equals(getResources().getString(R.string.rctdev_inspect))) {
                    DevInternalSettings sDevSetting = (DevInternalSettings) mReactInstanceManager.getDevSupportManager().getDevSettings();
                    sDevSetting.setElementInspectorEnabled(!sDevSetting.isElementInspectorEnabled());
                    mReactInstanceManager.getDevSupportManager().toggleElementInspector();
                } else if (title.equals(getResources().getString(R.string.rctdev_console))) {
                    // isShown is false when the board or any ancestor is not visible, so in that
                    // case the tap shows the board.
                    if (mRNConsoleWindow != null && mRNConsoleWindow.isShown()) {
                        hideConsoleBoard();
                    } else {
                        showConsoleBoard();
                    }
                } else if (title.equals(getResources().getString(R.string.rctdev_show_fps))) {
                    DevInternalSettings sDevSetting = (DevInternalSettings) mReactInstanceManager.getDevSupportManager().getDevSettings();
                    // The overlay permission is requested only when FPS is about to be turned on,
                    // through reflection. If that fails, the error is logged and the flag is still
                    // flipped.
                    if (!sDevSetting.isFpsDebugEnabled()) {
                        try {
                            Reflect.on(Class.forName("com.facebook.react.devsupport.DebugOverlayController"))
                                    .call("requestPermission", getApplicationContext());
                        } catch (Exception e) {
                            e.printStackTrace();
                            ReactLog.error("DEBUG", "Unable to get reference to react activity");
                        }
                    }
                    sDevSetting.setFpsDebugEnabled(!sDevSetting.isFpsDebugEnabled());
                }
            }
        });
    }

    private void initSensorListener() {
        mSensorManagerHelper = new SensorManagerHelper(getApplicationContext());
        mSensorManagerHelper.setOnShakeListener(new SensorManagerHelper.OnShakeListener() {
            // Debounce flag: after a handled shake, later shakes are ignored until the main-thread
            // runnable resets it 300 ms later. For example, shakes at 0 ms and 120 ms count once,
            // and one at 350 ms counts again.
            public boolean ifCanShake = true;

            @Override
            public void onShake() {
                if (!ifCanShake) return;

                ifCanShake = false;
                ThreadCenter.mainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ifCanShake = true;
                    }
                }, 300L);

                IFloatWindow floatWindow = FloatWindow.get(TAG_DEBUG_MENU);
                // A visible menu hides together with the console; otherwise only the menu is
                // shown, and the console waits for its menu item.
                if (floatWindow != null && floatWindow.isShowing()) {
                    hideDebugWindows();
                    hideConsoleBoard();
                } else {
                    showDebugWindows();
                }
            }
        });
    }

    private void hideDebugWindows() {
        IFloatWindow floatWindow = FloatWindow.get(TAG_DEBUG_MENU);
        if (floatWindow != null) {
            floatWindow.hide();
        }
    }

    /**
     * Turns off each of the four debug flags that is on, then clears every menu selection. It
     * reads mReactInstanceManager, which still holds the previous manager at the point
     * setReactInstanceManager calls this.
     */
    private void resetDevSetting() {
        if (mReactInstanceManager == null) {
            return;
        }
        DevSupportManager instance = mReactInstanceManager.getDevSupportManager();
        if (instance == null || instance instanceof DisabledDevSupportManager) {
            return;
        }
        DevInternalSettings sDevSetting = (DevInternalSettings) instance.getDevSettings();
        if (sDevSetting == null) {
            return;
        }
        if (sDevSetting.isHotModuleReplacementEnabled()) {
            sDevSetting.setHotModuleReplacementEnabled(false);
        }
        if (sDevSetting.isRemoteJSDebugEnabled()) {
            sDevSetting.setRemoteJSDebugEnabled(false);
        }
        if (sDevSetting.isElementInspectorEnabled()) {
            sDevSetting.setElementInspectorEnabled(false);
        }
        if (sDevSetting.isFpsDebugEnabled()) {
            sDevSetting.setFpsDebugEnabled(false);
        }

        if (mRNDebugFWindow != null) {
            mRNDebugFWindow.unSelectAllItem();
        }
    }

    private void showDebugWindows() {
        IFloatWindow floatWindow = FloatWindow.get(TAG_DEBUG_MENU);
        if (floatWindow != null) {
            floatWindow.show();
        }
    }

    private void showConsoleBoard() {
        if (mRNConsoleWindow != null) {
            mRNConsoleWindow.setVisibility(View.VISIBLE);
        }
    }

    private void hideConsoleBoard() {
        if (mRNConsoleWindow != null) {
            mRNConsoleWindow.setVisibility(View.GONE);
        }
    }

    /**
     * Both early returns skip init() and keep the previously stored manager. A null argument
     * passes through to the else branch below.
     */
    public void setReactInstanceManager(ReactInstanceManager reactInstanceManager) {
        if (reactInstanceManager != null && reactInstanceManager.getDevSupportManager() != null
                && reactInstanceManager.getDevSupportManager() instanceof DisabledDevSupportManager) {
            return;
        }

        if (reactInstanceManager != null && reactInstanceManager.getDevSupportManager() == null) {
            return;
        }

        init();

        // For a bridge manager, the menu is shown and the manager's own shake debugging is
        // switched off through setOriginShakeDebugEnabled(false).
        if (canOpenDev(reactInstanceManager)) {
            if (mRNDebugFWindow != null) {
                mRNDebugFWindow.setVisibility(View.VISIBLE);
            }

            ((BridgeDevSupportManager) reactInstanceManager.getDevSupportManager()).setOriginShakeDebugEnabled(false);
        } else {
            // The windows are hidden only when both exist.
            if (mRNDebugFWindow != null && mRNConsoleWindow != null) {
                mRNDebugFWindow.setVisibility(View.GONE);
                mRNConsoleWindow.setVisibility(View.GONE);
            }
            // Runs before the assignment below, so the settings being reset belong to the manager
            // set previously.
            if (reactInstanceManager == null) {
                resetDevSetting();
            }
        }

        mReactInstanceManager = reactInstanceManager;
    }

    /**
     * mReactInstanceManager is kept and mSensorManagerHelper is not cleared; only the windows, the
     * sensor registration and isInit are reset.
     */
    public void destroy() {
        FloatWindow.destroy(TAG_DEBUG_MENU);
        FloatWindow.destroy(TAG_CONSOLE_BOARD);
        if (mSensorManagerHelper != null) {
            mSensorManagerHelper.stop();
        }
        mRNDebugFWindow = null;
        mRNConsoleWindow = null;
        isInit = false;
    }

    /**
     * Both getters return null before init() and after destroy().
     */
    public IConsoleWindow getConsole() {
        return mRNConsoleWindow;
    }

    public IMenuWindow getMenu() {
        return mRNDebugFWindow;
    }
}
