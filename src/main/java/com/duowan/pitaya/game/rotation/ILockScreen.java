/*
 * Receives show and hide requests for the orientation lock button from SensorHelper.
 */
package com.duowan.pitaya.game.rotation;

public interface ILockScreen {

    /**
     * Gets the sensor orientation and the applied display orientation, both as ActivityInfo
     * values.
     */
    void showScreen(int mCurrentSensorOrientation, int mCurrentDisplayOrientation);

    void hideScreen();
}
