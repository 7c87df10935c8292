/*
 * Default reuse policy: bridge reuse is on, and one bridge may have at most 5 businesses in use
 * and load at most 10.
 */
package com.dallevex.hybrid.react.utils;

import com.dallevex.hybrid.react.core.IReactReuseBridgeHandler;

public class DefaultReactReuseBridgeHandler implements IReactReuseBridgeHandler {
    @Override
    public boolean enableReuseBridge() {
        return true;
    }

    @Override
    public int maxInUsingBusiWithSingleBridge() {
        return 5;
    }

    @Override
    public int maxLoadBusiWithSingleBridge() {
        return 10;
    }
}
