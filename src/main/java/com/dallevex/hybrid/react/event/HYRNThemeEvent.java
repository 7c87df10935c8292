/*
 * Event carrying a single flag, true for a light theme.
 */
package com.dallevex.hybrid.react.event;

public class HYRNThemeEvent {

    public boolean mIsLight;

    public HYRNThemeEvent(boolean isLight) {
        this.mIsLight = isLight;
    }
}
