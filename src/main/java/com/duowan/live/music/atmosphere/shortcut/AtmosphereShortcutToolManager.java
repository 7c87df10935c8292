/*
 * Keeps a floating shortcut container in a window through WindowManager, moving it with the finger
 * and tucking it half off-screen at a side edge. attachToolContainer builds one set of layout
 * params per orientation from the real screen size, adds the view and makes itself the container's
 * drag listener. Drag, tap and touch callbacks then adjust currentParams and two delayed
 * runnables: one fades the background 5 seconds after a touch ends, the other tucks the container
 * back 5 seconds after a tap reveals it. Attach must run before any drag, since onDrag
 * dereferences currentParams.
 */
package com.duowan.live.music.atmosphere.shortcut;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.dallevex.live.service.IManager;

import app.core.DensityUtil;
import app.core.FlagHolder;
import app.core.WindowParams;

public class AtmosphereShortcutToolManager extends IManager implements TouchFrameLayout.OnDragListener {
    /**
     * Gap kept between the container and the right screen edge when it is first placed.
     */
    public static final int margin = DensityUtil.dp2px(6.0F);
    /**
     * Added to half the portrait height to get the portrait starting y.
     */
    public static final int topOffset = DensityUtil.dp2px(55.0F);
    /**
     * Used directly as the landscape starting y.
     */
    public static final int bottomOffset = DensityUtil.dp2px(65.0F);


    /**
     * True while the orientation is landscape; set at construction and afterwards changed only by
     * onConfigurationChanged.
     */
    public boolean landscape;

    /**
     * Points at the same object as portraitParams or landscapeParams, so a drag moves that
     * orientation's preset, and switching back restores the last position used there.
     */
    public WindowManager.LayoutParams currentParams;
    public WindowManager.LayoutParams portraitParams;
    public WindowManager.LayoutParams landscapeParams;
    public WindowManager windowManager;
    public AtmosphereShortcutListContainer toolContainer;
    public boolean bgTransparent;
    public boolean halfHidden;
    /**
     * After attach, holds the size in portrait order, with x as the portrait width and y as the
     * portrait height.
     */
    public Point screenSize = new Point();

    /**
     * Set once the view has been added; onConfigurationChanged relayouts only when it is true.
     */
    public boolean attached;

    public AtmosphereShortcutToolManager(WindowManager windowManager, Context context) {
        this.windowManager = windowManager;
        // Orientation is read once here, and attachToolContainer relies on it to decide whether to
        // swap the measured size.
        this.landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

    }

    public void attachToolContainer(AtmosphereShortcutListContainer toolContainer) {
        // Without a WindowManager nothing is stored or added and toolContainer stays null, so the
        // later callbacks that check it just log and return.
        if (windowManager == null) {
            return;
        }
        this.toolContainer = toolContainer;

        // getRealSize reports the full display size in the current rotation, including system
        // bars.
        windowManager.getDefaultDisplay().getRealSize(screenSize);
        portraitParams = WindowParams.createDefaultParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        landscapeParams = WindowParams.createDefaultParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Swaps to portrait order: a landscape reading of 2340x1080 becomes x=1080, y=2340, so the
        // params below come out the same whatever the starting orientation.
        if (landscape) {
            int width = screenSize.x;
            screenSize.x = screenSize.y;
            screenSize.y = width;
        }


        // Both presets start at the right edge. The portrait preset uses the short side as its
        // width and y at half the long side plus topOffset, while the landscape preset uses the
        // long side as its width and y=bottomOffset.
        portraitParams = createLayoutParams(screenSize.x, screenSize.y / 2 + topOffset);
        landscapeParams = createLayoutParams(screenSize.y, bottomOffset);
        currentParams = landscape ? landscapeParams : portraitParams;
        windowManager.addView(toolContainer, currentParams);
        attached = true;
        toolContainer.setDragListener(this);

    }

    /**
     * Places the container so its right side sits margin pixels inside screenWidth; y is used
     * unchanged.
     */
    public final WindowManager.LayoutParams createLayoutParams(int screenWidth, int y) {
        WindowManager.LayoutParams params = WindowParams.createDefaultParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        params.x = screenWidth - AtmosphereShortcutListContainer.SHORTCUT_SIZE - margin;
        params.y = y;
        return params;
    }

    /**
     * Pending runnables are removed first so neither one fades or tucks a container that is being
     * removed. Clearing the fields makes every callback that checks toolContainer return early
     * afterwards.
     */
    public void detachToolContainer(AtmosphereShortcutListContainer toolContainer) {
        if (windowManager == null) {
            return;
        }
        removeRunnable(transparentRunnable);
        removeRunnable(halfHideRunnable);
        this.toolContainer = null;
        currentParams = null;
        portraitParams = null;
        landscapeParams = null;
        windowManager.removeView(toolContainer);
    }

    /**
     * Posted 5 seconds after a touch ends or the container is shown; kept in a field so it can be
     * cancelled and posted again.
     */
    public Runnable transparentRunnable = new Runnable() {
        @Override
        public void run() {
            setBgTransparent(true);
        }
    };

    /**
     * Posted 5 seconds after a tap reveals a half-hidden container, to tuck it back.
     */
    public Runnable halfHideRunnable = new Runnable() {
        @Override
        public void run() {
            updateHalfHide();
        }
    };

    @Override
    public void startDrag() {
        if (toolContainer == null) {
            L.error("AtmosphereShortcutToolManager", "startDrag: mToolContainer == null");
            return;
        }
        // Reveals the whole container as soon as a drag begins, so all of it follows the finger.
        toolContainer.cancelHalfHide();
    }

    @Override
    public void onDrag(int dx, int dy) {
        if (toolContainer == null) {
            L.error("AtmosphereShortcutToolManager", "onDrag: mToolContainer == null");
            return;
        }
        if (windowManager == null) {
            return;
        }
        // dx and dy are screen-coordinate deltas from TouchFrameLayout, added straight to the
        // window position.
        currentParams.x += dx;
        currentParams.y += dy;
        windowManager.updateViewLayout(toolContainer, currentParams);
    }

    @Override
    public void stopDrag() {
        // When a drag ends the new position is checked against both edges right away, with no
        // delay.
        updateHalfHide();
    }

    @Override
    public void singleTap() {
        if (toolContainer == null) {
            L.error("AtmosphereShortcutToolManager", "singleTap: mToolContainer == null");
            return;
        }
        // Only a half-hidden container reacts. The tap reveals it and restarts the 5-second timer
        // that tucks it back, and halfHidden stays true until that timer runs updateHalfHide
        // again.
        if (halfHidden) {
            toolContainer.cancelHalfHide();
            removeRunnable(halfHideRunnable);
            runOnMainThreadDelay(halfHideRunnable, 5000L);
        }
    }

    @Override
    public void onActionDown() {
        // A new touch cancels both pending timers and makes the background opaque again.
        removeRunnable(transparentRunnable);
        removeRunnable(halfHideRunnable);
        setBgTransparent(false);
    }

    @Override
    public void onActionUp() {
        // Removing before posting keeps a single pending fade, so repeated touches restart the 5
        // seconds instead of stacking.
        removeRunnable(transparentRunnable);
        runOnMainThreadDelay(transparentRunnable, 5000L);
    }

    public final void updateHalfHide() {
        // Cancels any pending tuck first, then snaps by comparing currentParams.x with the width
        // of the current orientation.
        removeRunnable(halfHideRunnable);
        if (toolContainer == null) {
            L.error("AtmosphereShortcutToolManager", "updateHalfHide: mToolContainer == null");
            return;
        }
        int width = landscape ? screenSize.y : screenSize.x;
        // At or past the left edge the container is pinned at x=0 and half-hidden with true.
        if (currentParams.x <= 0) {
            halfHidden = true;
            toolContainer.halfHide(true);
            currentParams.x = 0;
            windowManager.updateViewLayout(toolContainer, currentParams);
        } else if (currentParams.x >= width - AtmosphereShortcutListContainer.SHORTCUT_SIZE) {
            halfHidden = true;
            toolContainer.halfHide(false);
            currentParams.x = width - AtmosphereShortcutListContainer.SHORTCUT_SIZE / 2;
            windowManager.updateViewLayout(toolContainer, currentParams);
        } else {
            // Anywhere between the edges the container is shown in full and x stays where it was
            // dragged.
            halfHidden = false;
            toolContainer.cancelHalfHide();
        }

    }

    public final void setBgTransparent(boolean transparent) {
        // Repeated calls with the same value do nothing. The field changes only when a container
        // exists, so it stays in step with what the container shows.
        if (transparent == bgTransparent) {
            return;
        }
        if (toolContainer == null) {
            return;
        }
        bgTransparent = transparent;
        toolContainer.setBgTransparent(transparent);

    }

    /**
     * 设置ToolContainer的显示状态
     */
    public void setToolContainerVisibility(boolean visible) {
        if (toolContainer == null) {
            L.error("AtmosphereShortcutToolManager", "setToolContainerVisibility: mToolContainer == null");
            return;
        }
        // Showing also makes the background opaque and restarts the fade timer, while hiding
        // leaves the timers as they are.
        if (visible) {
            toolContainer.setVisibility(View.VISIBLE);

            // 处理透明度
            setBgTransparent(false);
            removeRunnable(transparentRunnable);
            runOnMainThreadDelay(transparentRunnable, 5000L);
        } else {
            toolContainer.setVisibility(View.GONE);
        }
    }


    /**
     * 按事件标志切换浮窗按钮的显示
     */
    @IASlot(executorID = 1)
    public void isInForeground(FlagHolder eFlag) {
        // Receives FlagHolder events once onCreate has registered this manager with ArkUtils. The
        // flag is ignored before attach and after detach; otherwise enabled sets visibility.
        if (toolContainer == null) {
            return;
        }
        setToolContainerVisibility(eFlag.enabled);
    }


    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, undoing the register in onCreate.
        ArkUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    public void onConfigurationChanged(final Configuration newConfig) {
        // landscape is updated even when nothing is attached, so a later attach swaps the measured
        // size correctly.
        boolean newLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (newLandscape == landscape) {
            return;
        }
        landscape = newLandscape;
        if (toolContainer == null || !attached) {
            return;
        }
        // Switches to the other orientation's preset, which keeps its own last dragged position,
        // and then rechecks the edges against the new width.
        currentParams = landscape ? landscapeParams : portraitParams;
        windowManager.updateViewLayout(toolContainer, currentParams);
        updateHalfHide();
    }

}
