/*
 * Shows the atmosphere shortcut and menu as floating windows through the system WindowManager
 * instead of inside an activity layout. The constructor builds a menu window, a shortcut tool
 * manager and an effect tool manager on one WindowManager, and lifecycle calls are forwarded to
 * them. The base class decides when the shortcut should appear. Here it is attached as a tool
 * container and is made visible only while the app is in the background.
 */
package com.duowan.live.music.atmosphere;

import android.content.Context;
import android.content.res.Configuration;
import android.view.WindowManager;

import com.duowan.auk.signal.IASlot;
import com.duowan.live.music.atmosphere.data.Atmosphere;
import com.duowan.live.music.atmosphere.player.AtmosphereEffectToolManager;
import com.duowan.live.music.atmosphere.shortcut.AtmosphereShortcutContainer;
import com.duowan.live.music.atmosphere.shortcut.AtmosphereShortcutListContainer;
import com.duowan.live.music.atmosphere.shortcut.AtmosphereShortcutToolManager;

import java.util.List;

import app.core.AppForegroundMonitor;
import app.core.AtmosphereMenuWindow;
import app.core.ShowMenuEvent;

public class AtmosphereToolManager extends BaseAtmosphereManager<AtmosphereShortcutListContainer> {

    public AtmosphereMenuWindow mAtmosphereMenuToolView;
    public AtmosphereEffectToolManager mAtmosphereEffectToolManager;
    public AtmosphereShortcutToolManager mShortcutToolManager;

    public AtmosphereToolManager(Context context, boolean isInitOnCreate) {
        super(context, isInitOnCreate);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mAtmosphereMenuToolView = new AtmosphereMenuWindow(context, windowManager);
        mShortcutToolManager = new AtmosphereShortcutToolManager(windowManager, context);
        mAtmosphereEffectToolManager = new AtmosphereEffectToolManager(windowManager, context);
    }

    /**
     * Only the two tool managers receive the new configuration; the menu window does not.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        mShortcutToolManager.onConfigurationChanged(newConfig);
        mAtmosphereEffectToolManager.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        // super.onCreate can already call showShortcutView and attach the container before
        // mShortcutToolManager.onCreate runs.
        super.onCreate();
        mShortcutToolManager.onCreate();
        mAtmosphereEffectToolManager.onCreate();
    }

    @Override
    public void removeShortcutView() {
        if (mShortcutContainer != null) {
            mShortcutContainer.onDestroy();
            // It is detached through the same tool manager that attached it, then nulled so the
            // next show rebuilds it.
            mShortcutToolManager.detachToolContainer(mShortcutContainer);
            mShortcutContainer = null;
        }
    }

    @Override
    public void showShortcutView(List<Atmosphere> items) {
        if (mShortcutContainer == null) {
            mShortcutContainer = new AtmosphereShortcutListContainer(mContext.get());
            mShortcutContainer.setIsTools(true);
            mShortcutContainer.setCallback(new AtmosphereShortcutContainer.Callback() {
                @Override
                public void onMoreClick() {
                    showAtmosphereMenu();
                }
            });
            mShortcutToolManager.attachToolContainer(mShortcutContainer);
            mShortcutContainer.onResume();
        }

        mShortcutContainer.updateData(items);
        // the floating shortcut is only visible while the app is in the background
        mShortcutToolManager.setToolContainerVisibility(!AppForegroundMonitor.getInstance().isAppForeground());
    }

    @Override
    public void showAtmosphereMenu() {
        mAtmosphereMenuToolView.show();
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first because it calls removeShortcutView, which needs
        // mShortcutToolManager before that manager is destroyed.
        super.onDestroy();
        mAtmosphereMenuToolView.release();
        mShortcutToolManager.onDestroy();
        mAtmosphereEffectToolManager.onDestroy();
    }

    /**
     * Event slot that lets other code open the floating menu by sending a ShowMenuEvent.
     */
    @IASlot(executorID = 1)
    public void showMenu(ShowMenuEvent event) {
        showAtmosphereMenu();
    }
}
