/*
 * When started, registers with the service callback taken from the component environment holder at
 * construction. When stopped, unregisters from that same callback.
 */
package com.dallevex.oak.componentkit.service;

import app.core.ComponentEnvHolder;
import app.core.ComponentService;

public class AbsMockXService extends ComponentService {

    public IAbsXServiceCallback absXServiceCallback = ComponentEnvHolder.getInstance().getServiceCallback();

    @Override
    public void onStart() {
        absXServiceCallback.registerService(this);
    }

    @Override
    public void onStop() {
        absXServiceCallback.unregisterService(this);
    }
}
