/*
 * Turns off React bridge reuse: it reports reuse as disabled, with limits of zero for businesses
 * in use and loaded per bridge.
 */
package app.core;

import com.dallevex.hybrid.react.core.IReactReuseBridgeHandler;

public class ReuseBridgeConfig implements IReactReuseBridgeHandler {

    @Override
    public boolean enableReuseBridge() {
        return false;
    }

    @Override
    public int maxInUsingBusiWithSingleBridge() {
        return 0;
    }

    @Override
    public int maxLoadBusiWithSingleBridge() {
        return 0;
    }
}
