/*
 * Describes one interaction entry, built either from a ready view or from a hyExt key plus an icon
 * URL, with a priority that LiveInteractWidget uses to order and place entries.
 */
package com.dallevex.live.ui.interact;

import android.view.View;

import androidx.annotation.Nullable;

public class LiveInteract {

    public enum Type {
        REACT_PROGRAM,
        INTERACT
    }

    public String hyExt;
    /**
     * Stays -1 until setPriority is called; LiveInteractWidget treats larger values as higher
     * priority.
     */
    public int priority = -1;
    public String iconUrl;
    public View view;

    public LiveInteract(View view) {
        this.view = view;
    }

    public LiveInteract(String hyExt, String iconUrl) {
        this.hyExt = hyExt;
        this.iconUrl = iconUrl;
    }

    public String getHyExt() {
        return hyExt;
    }

    public int getPriority() {
        return priority;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public View getView() {
        return view;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Compares hyExt when both sides have one, and otherwise view identity when both have a view.
     * Any other mix, including an entry with neither field set, is unequal, even when compared
     * with itself.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof LiveInteract)) {
            return false;
        }
        LiveInteract interact = (LiveInteract) obj;
        if (interact.hyExt != null && hyExt != null) {
            return interact.hyExt.equals(hyExt);
        } else if (interact.view != null && view != null){
            return interact.view == view;
        }

        return false;
    }
}
