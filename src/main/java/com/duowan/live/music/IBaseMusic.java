/*
 * Declares the one callback that shows or hides the atmosphere shortcut.
 */
package com.duowan.live.music;

public interface IBaseMusic {
    void updateAtmosphereShortcut(boolean isShow);

}
