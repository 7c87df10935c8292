/*
 * At construction, takes the service callback from the component environment holder. Registers
 * this service with it in onStart and unregisters in onStop.
 */
package com.dallevex.oak.componentkit.service;

import app.core.ComponentEnvHolder;
import app.core.ComponentService;

public class AbsXService extends ComponentService {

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
