package com.duowan.kiwi.player;

/**
 * The audio peripherals: headset plug and bluetooth connection states (-1 while unknown).
 */
public interface IPlayerPeripheralListener {
    void onPeripheralEvent(int headsetPlug, int bluetoothConnect);
}
