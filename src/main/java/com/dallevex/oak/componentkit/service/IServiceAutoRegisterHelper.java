/*
 * Supplies name maps for auto-registered services and their mocks, and looks up either kind of
 * instance by class.
 */
package com.dallevex.oak.componentkit.service;

import java.util.Map;

import app.core.ComponentService;

public interface IServiceAutoRegisterHelper {

    Map<String, String> getAutoServicesMap();

    Map<String, String> getAutoMockServicesMap();

    ComponentService getServiceByName(Class<?> service);

    ComponentService getMockServiceByName(Class<?> service);
}
