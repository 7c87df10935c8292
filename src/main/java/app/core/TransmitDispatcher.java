/*
 * Forwards only type-2 transmissions to the subclass's dispatch method and drops all other types.
 * The boolean that dispatch returns is discarded.
 */
package app.core;

import com.duowan.kiwi.base.transmit.api.IDispatcher;

public abstract class TransmitDispatcher implements IDispatcher {
    @Override
    public void onTransmit(int cmd, byte[] bytes, int type) {
        if (type == 2) {
            dispatch(cmd, bytes);
        }
    }

    public abstract boolean dispatch(int cmd, byte[] bytes);
}
