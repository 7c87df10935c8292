package app.core;

import com.duowan.kiwi.base.transmit.api.IDispatcher;

/**
 * Forwards only transmissions whose third argument is 2 to dispatch; others are dropped.
 */
public abstract class TransmitDispatcher implements IDispatcher {
    @Override
    public void onTransmit(int i, byte[] bytes, int i1) {
        if (i1 == 2) {
            dispatch(i, bytes);
        }
    }

    /**
     * Return value is ignored by onTransmit.
     */
    public abstract boolean dispatch(int i, byte[] bytes);
}
