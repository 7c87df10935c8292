/*
 * Shows a lock button for given sensor and display orientations, or hides it.
 */
package com.duowan.kiwi.videoview.rotation;

public interface ILockScreen {
    void showScreen(int sensorModel, int displayModel);
    void hideScreen();
}
