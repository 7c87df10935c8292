/*
 * BaseServiceManager backed by a plain HashMap of service entries that starts empty, with no mock
 * map.
 */
package app.core;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry extends BaseServiceManager {

    public Map<String, String> services = new HashMap<>();

    public ServiceRegistry(Application application) {
        super(application);
    }

    @Override
    public Map<String, String> getServicesMap() {
        return services;
    }

    @Override
    public Map<String, String> getMockServiceMap() {
        // Returning null means no mock service map is supplied.
        return null;
    }
}
