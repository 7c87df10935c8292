/*
 * Listener asked to switch the Unity background by index, or reset status.
 */
package com.duowan.kiwi.ar.api;

public interface IU3dBgChangeListener {
    void changU3dBg(int index);

    void resetU3DStatus();
}
