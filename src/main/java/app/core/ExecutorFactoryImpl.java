/*
 * Supplies HttpDnsThreadPool with the executor given at construction: each call to a() passes that
 * same ThreadPoolExecutor to HalImpl.asExecutor and then returns it.
 */
package app.core;

import com.duowan.hal.HalImpl;
import com.dallevex.hyhttpdns.dns.HttpDnsThreadPool;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorFactoryImpl implements HttpDnsThreadPool.ExecutorFactory {
    public final ThreadPoolExecutor executor;

    public ExecutorFactoryImpl(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    @Override // com.dallevex.hyhttpdns.dns.HttpDnsThreadPool.ExecutorFactory
    public final ThreadPoolExecutor a() {
        // The result of asExecutor is ignored; the caller receives the stored executor itself.
        HalImpl.asExecutor(this.executor);
        return this.executor;
    }
}
