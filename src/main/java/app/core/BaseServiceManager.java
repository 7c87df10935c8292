package app.core;

import android.app.Application;

import com.dallevex.oak.componentkit.service.IServiceAutoRegisterHelper;
import com.dallevex.oak.componentkit.service.ServiceAutoRegisterHelper;

import java.util.Map;

/**
 * 服务注册表的基类：自动注册表（接口名 -> 实现类名）来自 ServiceAutoRegisterHelper，
 * 子类再补充手工注册的服务
 */
public abstract class BaseServiceManager {

    public final Application application;

    public final IServiceAutoRegisterHelper autoRegisterHelper = new ServiceAutoRegisterHelper();

    public String tag = "";

    public BaseServiceManager(Application application) {
        this.application = application;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Map<String, String> getAutoServicesMap() {
        return autoRegisterHelper.getAutoServicesMap();
    }

    public Map<String, String> getAutoMockServicesMap() {
        return autoRegisterHelper.getAutoMockServicesMap();
    }

    public ComponentService getServiceByName(Class<?> serviceClass) {
        return autoRegisterHelper.getServiceByName(serviceClass);
    }

    public abstract Map<String, String> getServicesMap();

    public abstract Map<String, String> getMockServiceMap();
}
