/*
 * Hands the transporter one fixed ThreadPoolExecutor, passing it to HalImpl.toExecutor on every
 * request before returning that same instance.
 */
package app.core;

import com.duowan.hal.HalImpl;
import com.dallevex.mtp.hyns.MtpMarsTransporter;

import java.util.concurrent.ThreadPoolExecutor;

public final class HalThreadPoolFactory implements MtpMarsTransporter.ThreadPoolFactory {

    public final ThreadPoolExecutor executor;

    public HalThreadPoolFactory(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final ThreadPoolExecutor getThreadPool() {
        HalImpl.toExecutor(executor);
        return executor;
    }
}
