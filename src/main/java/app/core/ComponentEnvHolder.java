/*
 * A process-wide holder for the component's service callback, environment and logging objects,
 * reached through one shared static instance. Each field stays null until its setter is called, so
 * setup code must set them before any getter is relied on.
 */
package app.core;

import com.dallevex.mtp.api.LogApi;
import com.dallevex.oak.componentkit.service.IAbsXServiceCallback;
import com.dallevex.oak.componentkit.service.IEnv;

/**
 * 持有组件运行所需的全局对象
 */
public class ComponentEnvHolder {

    /**
     * Public and non-final, so any code can replace it, and getInstance returns whatever is
     * assigned at the time of the call.
     */
    public static ComponentEnvHolder instance = new ComponentEnvHolder();

    public static ComponentEnvHolder getInstance() {
        return instance;
    }

    public IAbsXServiceCallback serviceCallback;

    public IEnv env;

    public LogApi logApi;

    public IAbsXServiceCallback getServiceCallback() {
        return serviceCallback;
    }

    public IEnv getEnv() {
        return env;
    }

    public LogApi getLogApi() {
        return logApi;
    }

    public void setServiceCallback(IAbsXServiceCallback serviceCallback) {
        this.serviceCallback = serviceCallback;
    }

    public void setEnv(IEnv env) {
        this.env = env;
    }

    public void setLogApi(LogApi logApi) {
        this.logApi = logApi;
    }
}
