/*
 * Finds a service implementation for a requested class in two steps. It first asks the registered
 * BaseServiceManager's getServiceByName, then falls back to reflection using maps from class names
 * to implementation class names. registerServices must run first: until then getServiceByName
 * returns null and the maps are empty, so loading ends with null. Both steps tag the instance with
 * the requested class through setKey. loadService keeps rough running averages of each step's cost
 * in static fields shared by all loaders.
 */
package app.core;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ServiceLazyLoader {
    /**
     * Running average: the first sample is taken as is, and later ones give (old + sample) / 2
     * with integer division, e.g. old 10 and sample 4 give 7. An average of 0 counts as having no
     * sample, so the next sample replaces it.
     */
    public static long avgInvokeCostMs;
    public static long avgLoadCostMs;

    /**
     * Keyed by the service class's binary name; each value is the implementation class name passed
     * to Class.forName.
     */
    public Map<String,String> autoServices = new HashMap<>();
    public Map<String,String> autoMockServices = new HashMap<>();

    public BaseServiceManager serviceRegistry = null;
    public String loaderTag = "";

    /**
     * Returns null when no manager has been registered. Otherwise it delegates to the manager and
     * stamps the found instance with the requested class.
     */
    private ComponentService getServiceByName(Class<?> serviceClass) {
        if (null == serviceRegistry) {
            return null;
        }
        ComponentService instance = serviceRegistry.getServiceByName(serviceClass);
        if(instance != null){
            instance.setKey(serviceClass);
        }
        ComponentEnvHolder.getInstance().getLogApi().debug("getServiceByName", "bigon:%s,%s", serviceClass.getName(), instance);
        return instance;
    }

    /**
     * 先查正式服务路径，找不到再查mock服务路径
     */
    private String getServicePath(Class<?> serviceClass) {
        // An entry missing or empty in the main map falls back to the mock map, which may also
        // give null.
        String serviceClassName = serviceClass.getName();
        String servicePath = autoServices.get(serviceClassName);
        if (TextUtils.isEmpty(servicePath)) {
            servicePath = autoMockServices.get(serviceClassName);
        }
        return servicePath;
    }

    /**
     * 先调用这个来注入ServiceManager
     */
    public synchronized void registerServices(BaseServiceManager refe) {
        // A second registration is logged and ignored, so the first manager and its maps stay in
        // place.
        if (serviceRegistry != null) {
            ComponentEnvHolder.getInstance().getLogApi().error("ServiceLazyLoader", "mServiceRegister is not null !!! just return !!!");
            return;
        }

        refe.setTag(loaderTag);

        // The explicit service and mock maps are merged over the maps returned by the manager's
        // auto getters, so an explicit entry wins for the same class name.
        autoServices = refe.getAutoServicesMap();
        Map<String,String> servicesMap = refe.getServicesMap();
        if(servicesMap!=null){
            autoServices.putAll(servicesMap);
        }

        autoMockServices = refe.getAutoMockServicesMap();
        Map<String,String> mockServiceMap = refe.getMockServiceMap();
        if(mockServiceMap!=null){
            autoMockServices.putAll(mockServiceMap);
        }

        // Assigned last, after both maps are in place.
        serviceRegistry = refe;
    }

    /**
     * 尝试加载注册好的服务
     */
    public ComponentService loadService(Class<?> serviceClass) {
        ComponentEnvHolder.getInstance().getLogApi().info(this, "ServiceLazyLoader %s,hash %s", serviceClass, serviceClass.hashCode());
        long beginLoadAt = System.currentTimeMillis();
        ComponentService instance = this.getServiceByName(serviceClass);
        long serviceByNamecost = System.currentTimeMillis() - beginLoadAt;
        avgLoadCostMs = (avgLoadCostMs == 0) ? serviceByNamecost : (avgLoadCostMs + serviceByNamecost) / 2;
        ComponentEnvHolder.getInstance().getLogApi().debug("ServiceLazyLoader", "loadService instance avg cost:%s,%s", avgLoadCostMs, serviceByNamecost);

        ComponentEnvHolder.getInstance().getLogApi().info(this, "ServiceLazyLoader %s,mServiceRegister.getServiceByName bingo : %s", serviceClass,(instance != null));
        if (instance == null) {
            instance = this.loadServiceByInvoke(serviceClass);
            // Measured from beginLoadAt, so this cost includes the failed registry lookup.
            long loadServiceByInvoke = System.currentTimeMillis() - beginLoadAt;
            avgInvokeCostMs = (avgInvokeCostMs == 0) ? loadServiceByInvoke : (avgInvokeCostMs + loadServiceByInvoke) / 2;
            ComponentEnvHolder.getInstance().getLogApi().debug("ServiceLazyLoader", "loadService loadServiceByInvoke avg cost:%s,%s", avgInvokeCostMs, loadServiceByInvoke);
        }

        return instance;
    }

    //通过反射来加载服务
    public ComponentService loadServiceByInvoke(Class<?> serviceClass) {
        ComponentEnvHolder.getInstance().getLogApi().info(this, "loadService %s,hash %s", serviceClass, serviceClass.hashCode());
        ComponentService instance = null;
        // Without a path the result is null, and nothing is logged.
        String servicePath = getServicePath(serviceClass);
        if (servicePath != null) {
            try {
                // Needs an accessible no-argument constructor. A missing class or a failed
                // instantiation is reported through crashIfDebug and gives null. Other exceptions
                // are not caught, such as a ClassCastException when the class is not a
                // ComponentService.
                instance = (ComponentService) Class.forName(servicePath).newInstance();
                instance.setKey(serviceClass);
            } catch (ClassNotFoundException e) {
                ComponentEnvHolder.getInstance().getEnv().crashIfDebug("load service fail(classNotFound:%s-%s) ", serviceClass, servicePath);
            } catch (InstantiationException e) {
                ComponentEnvHolder.getInstance().getEnv().crashIfDebug("load service fail(InstantiationException:%s-%s) ", serviceClass, servicePath);
            } catch (IllegalAccessException e) {
                ComponentEnvHolder.getInstance().getEnv().crashIfDebug("load service fail(IllegalAccessException:%s-%s) ", serviceClass, servicePath);
            }
        }
        return instance;
    }


}
