package com.dallevex.live.livefloating.floating.animation;

import android.graphics.Point;

import com.dallevex.live.livefloating.floating.FloatingActionMenu;

/**
 * MenuAnimationHandler handles animating the opening and/or closing of the {@link FloatingActionMenu}.
 */
public abstract class MenuAnimationHandler {
    public FloatingActionMenu menu;

    /**
     * Notifies the MenuAnimationHandler that it should animate
     * the opening of the FloatingActionMenu from the given Point.
     *
     * @param startPoint The Point from which to animate this FAM.
     */
    public void animateOpen(Point startPoint) {
        // Subclasses should call super first so a handler with no menu fails before any animation
        // starts.
        if (menu == null) {
            throw new NullPointerException("MenuAnimationHandler cannot animate without a valid FloatingActionMenu.");
        }
    }

    /**
     * Notifies the MenuAnimationHandler that it should animate
     * the closing of the FloatingActionMenu to the given Point.
     *
     * @param endPoint The point to which this FAM should be moved to before closing.
     */
    public void animateClose(Point endPoint) {
        if (menu == null) {
            throw new NullPointerException("MenuAnimationHandler cannot animate without a valid FloatingActionMenu.");
        }
    }

    /**
     * Lets callers skip open or close requests while a previous animation is still running.
     */
    public abstract boolean isAnimating();

    /**
     * Must be called before animateOpen or animateClose, which throw while the menu is null.
     */
    public void setMenu(FloatingActionMenu menu) {
        this.menu = menu;
    }

    public enum ActionType {
        OPENING,
        CLOSING
    }
}
