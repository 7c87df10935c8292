/*
 * Declares the single callback for the volume button.
 */
package com.duowan.live.music;

public interface IMusicView {
    void onBtnVolume();
}
