/*
 * Holds two name maps for service auto-registration and returns each created service unchanged.
 */
package com.dallevex.oak.componentkit.service;

import java.util.HashMap;
import java.util.Map;

public class GenServiceAutoRegisterHelper implements IServiceAutoRegisterHelper {
    private Map<String, String> serviceClassNames = new HashMap<>();
    private Map<String, String> serviceIds = new HashMap<>();

    @Override
    public Map<String, String> getServiceClassNames() {
        // The live maps are returned rather than copies, so whatever a caller adds to them changes
        // this helper's state.
        return serviceClassNames;
    }

    @Override
    public Map<String, String> getServiceIds() {
        return serviceIds;
    }

    @Override
    public AbsXService onServiceCreated(Class<?> cls, AbsXService absXService) {
        return absXService;
    }
}
