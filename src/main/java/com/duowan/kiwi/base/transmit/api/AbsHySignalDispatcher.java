/*
 * Adapts the generic transmit callback so that subclasses receive only payloads tagged with the
 * HySignal type, value 2.
 */
package com.duowan.kiwi.base.transmit.api;

public abstract class AbsHySignalDispatcher implements IDispatcher {
    public static final int TYPE_HY_SIGNAL = 2;


    public abstract boolean onHySignalDataArrived(int cmd, byte[] bytes);

    @Override
    public void onTransmit(int cmd, byte[] bytes, int type) {
        if (type == TYPE_HY_SIGNAL) {
            onHySignalDataArrived(cmd, bytes);
        }
    }
}
