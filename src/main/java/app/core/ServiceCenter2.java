/*
 * Service registry entry point. A single instance held by InstanceHolder is initialized once with
 * the log API, environment and service callback, and builds a ServiceLazyLoader and a
 * ServiceManager from them. Static helpers then look up, start and stop services through that
 * manager, register services on the loader, and post work to a lazily started background
 * HandlerThread. When no service is found for an interface type, getService logs, calls
 * crashIfDebug and returns a proxy whose methods answer zero, false, the null character or null.
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import com.dallevex.mtp.api.LogApi;
import com.dallevex.oak.componentkit.service.IAbsXServiceCallback;
import com.dallevex.oak.componentkit.service.IEnv;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ServiceCenter2 {
    /**
     * Boxed defaults handed out by the fallback proxy, one per primitive type; the proxy returns
     * these shared instances rather than new boxes.
     */
    public static final Integer zeroInteger = 0;
    public static final Short zeroShort = 0;
    public static final Long zeroLong = 0L;
    public static final Float zeroFloat = 0f;
    public static final Double zeroDouble = 0d;
    public static final Boolean falseBoolean = false;
    public static final Byte zeroByte = 0;
    public static final Character nullChar = 0;


    public static Integer getZeroInteger(){
        return zeroInteger;
    }

    public static Short getZeroShort(){
        return zeroShort;
    }

    public static Long getZeroLong(){
        return zeroLong;
    }

    public static Float getZeroFloat(){
        return zeroFloat;
    }

    public static Double getZeroDouble(){
        return zeroDouble;
    }

    public static Boolean getFalseBoolean(){
        return falseBoolean;
    }

    public static Byte getZeroByte(){
        return zeroByte;
    }

    public static Character getNullChar(){
        return nullChar;
    }

    /**
     * Checked inside the synchronized init, so a second init logs an error and changes nothing.
     */
    public volatile boolean initialized;

    public HandlerThread workThread = null;
    public Handler workHandler = null;

    public ServiceCenter2() {
    }

    public static ServiceCenter2 getInstance() {
        return ServiceCenter2.InstanceHolder.getInstance();
    }

    public synchronized void initServiceCenter(LogApi logApi, IEnv env, IAbsXServiceCallback serviceCallback, String frameworkType) {
        // Repeated calls are ignored, keeping the first log API, environment and loader tag.
        if (this.initialized) {
            ComponentEnvHolder.getInstance().getLogApi().error("ServiceCenter", "service center has been init !!! just return !!!");
            return;
        }
        this.initialized = true;
        ComponentEnvHolder.getInstance().setLogApi(logApi);
        ComponentEnvHolder.getInstance().setEnv(env);
        ComponentEnvHolder.getInstance().setServiceCallback(serviceCallback);

        // The loader is built first because the manager is constructed from it. addListener,
        // getService and the start and stop calls dereference these fields, so init must run
        // before them.
        this.config = new ServiceLazyLoader();
        this.config.loaderTag = frameworkType;
        this.serviceManager = new ServiceManager(this.config);
    }

    /**
     * 得到实现接口的服务，找不到时对接口返回动态代理，代理方法返回默认值
     */
    public static <T> T getService(Class<T> cls) {
        if (null == cls) {
            ComponentEnvHolder.getInstance().getLogApi().error("ServiceCenter", "getService null by key null");
            return (T) null;
        }
        // A found service is returned as is; for a missing class type that is not an interface,
        // the null result is returned after logging.
        T result = (T) getInstance().serviceManager.getService(cls);
        if (null != result) {
            return result;
        }

        ComponentEnvHolder.getInstance().getLogApi().error("ServiceCenter", "getService null by key " + cls.getCanonicalName());
        if (!cls.isInterface()) {
            return result;
        }
        ComponentEnvHolder.getInstance().getEnv().crashIfDebug("ServiceCenter", "generate dynamic proxy to cover null ! by key " + cls.getCanonicalName());
        return (T) Proxy.newProxyInstance(cls.getClassLoader(),
                new Class[]{cls},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
                        // Picks the default by return type and matches both primitive and boxed
                        // forms. For example, an int or Integer method returns 0, a boolean method
                        // returns false, and a String or void method returns null.
                        Class<?> returnType = method.getReturnType();
                        if (returnType == Integer.class || returnType == int.class) {
                            return getZeroInteger();
                        } else if (returnType == Short.class || returnType == short.class) {
                            return getZeroShort();
                        } else if (returnType == Long.class || returnType == long.class) {
                            return getZeroLong();
                        } else if (returnType == Float.class || returnType == float.class) {
                            return getZeroFloat();
                        } else if (returnType == Double.class || returnType == double.class) {
                            return getZeroDouble();
                        } else if (returnType == Boolean.class || returnType == boolean.class) {
                            return getFalseBoolean();
                        } else if (returnType == Byte.class || returnType == byte.class) {
                            return getZeroByte();
                        } else if (returnType == Character.class || returnType == char.class) {
                            return getNullChar();
                        }
                        return null;
                    }
                });
    }

    /**
     * 向服务加载配置注册服务
     * @see ServiceLazyLoader
     */
    public static void addListener(ServiceRegistry listener) {
        // Registers on the loader created in initServiceCenter.
        getInstance().config.registerServices(listener);
    }

    /**
     * Synchronized, so concurrent first calls share a single thread.
     */
    public final synchronized void ensureWorkThread() {
        // Creates the thread and its Handler once; later calls reuse them.
        if (this.workThread == null) {
            this.workThread = new HandlerThread("VideoManager");
            this.workThread.start();
            this.workHandler = new Handler(this.workThread.getLooper());
        }
    }

    /**
     * Ensures the worker exists before posting, so callers need no setup; post alone needs
     * ensureWorkThread to have run first.
     */
    public static void postToWorker(Runnable runnable) {
        getInstance().ensureWorkThread();
        getInstance().post(runnable);
    }

    public final void post(Runnable runnable) {
        this.workHandler.post(runnable);
    }

    /**
     * 这个是new的参数
     * @see ServiceManager
     */
    public ServiceLazyLoader config;

    /**
     * 这个是真正的service管理
     * @see ServiceManager
     */
    public ServiceManager serviceManager;

    /**
     * 启动服务
     */
    public static boolean startService(Class<?> cls) {
        ServiceManager manager = getInstance().serviceManager;
        // The one-argument form starts the service with a null bundle.
        return manager.startService(cls, null);
    }

    /**
     * 启动服务
     */
    public static boolean startService(Class<?> cls, Bundle bundle) {
        ServiceManager manager = getInstance().serviceManager;
        return manager.startService(cls, bundle);
    }

    /**
     * 停止服务
     */
    public static boolean stopService(Class<?> cls) {
        ServiceManager manager = getInstance().serviceManager;
        return manager.stopService(cls);
    }

    /**
     * Holds the instance created when InstanceHolder is first loaded, giving a single
     * ServiceCenter2 without locking in getInstance.
     */
    public static class InstanceHolder {
        public static final ServiceCenter2 instance = new ServiceCenter2();

        public static ServiceCenter2 getInstance() {
            return instance;
        }
    }
}
