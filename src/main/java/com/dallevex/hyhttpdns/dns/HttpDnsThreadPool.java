package com.dallevex.hyhttpdns.dns;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * HttpDns 的线程池：宿主用 d 交给它一个 ExecutorFactory，之后的解析都在工厂给出的线程池里执行
 */
public class HttpDnsThreadPool {

    public interface ExecutorFactory {
        ThreadPoolExecutor a();
    }

    public static volatile ExecutorFactory sFactory;

    public static void d(ExecutorFactory factory) {
        sFactory = factory;
    }

    /**
     * 没有设置工厂时用一个单线程池
     */
    public static ThreadPoolExecutor getExecutor() {
        ExecutorFactory factory = sFactory;
        if (factory != null) {
            return factory.a();
        }
        synchronized (HttpDnsThreadPool.class) {
            if (sDefault == null) {
                sDefault = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
            }
            return sDefault;
        }
    }

    private static ThreadPoolExecutor sDefault;
}
