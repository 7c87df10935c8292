package com.dallevex.mtp.hyns;

import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.core.Request;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;

import java.util.concurrent.ThreadPoolExecutor;

import app.core.DefaultHttpTransporter;
import app.core.NsConfig;
import app.core.SafeLogger;

/**
 * 经 Mars 发送 WUP 请求的传输：每个请求先由 OnReadRequestListener 按 cgi 填好长连接任务的设置；
 * 长连接连上时走长连接，否则（本机没有 hysignal 原生核心，长连接从不连上）以短连接 HTTP 发送。
 * 请求在 DispatcherThread 的线程池里发出
 */
public class MtpMarsTransporter extends DefaultHttpTransporter {
    private static final String TAG = "MtpMarsTransporter";

    public interface OnReadRequestListener {
        void onRead(HttpParams httpParams, Request.a aVar);
    }

    public interface ThreadPoolFactory {
        ThreadPoolExecutor getThreadPool();
    }

    /**
     * 发请求的线程：线程池由宿主的 ThreadPoolFactory 给出，没有时在调用线程发出
     */
    public static class DispatcherThread {
        private static final DispatcherThread INSTANCE = new DispatcherThread();

        public volatile ThreadPoolFactory threadPoolFactory;

        public static DispatcherThread b() {
            return INSTANCE;
        }

        public void setThreadPoolFactory(ThreadPoolFactory factory) {
            threadPoolFactory = factory;
        }

        public void execute(Runnable runnable) {
            ThreadPoolFactory factory = threadPoolFactory;
            if (factory == null) {
                runnable.run();
            } else {
                factory.getThreadPool().execute(runnable);
            }
        }
    }

    public final NsConfig mConfig;
    public volatile OnReadRequestListener mOnReadRequestListener;

    public MtpMarsTransporter(NsConfig config) {
        mConfig = config;
    }

    public void setOnReadRequestListener(OnReadRequestListener listener) {
        mOnReadRequestListener = listener;
    }

    @Override
    public void read(final HttpParams params, final TransportRequestListener<HttpResult> listener) {
        Request.a task = new Request.a().k(params.getMaxRetryTimes()).j(params.getPriority().ordinal());
        OnReadRequestListener onRead = mOnReadRequestListener;
        if (onRead != null) {
            onRead.onRead(params, task);
        }
        if (!HySignalClient.getInstance().isLongLinkConnected(LinkType.DEF_REQUEST_LONG_LINK)) {
            SafeLogger.infoFormat(TAG, "%s by short link, %s", params.getCgi(), task);
        }
        DispatcherThread.b().execute(new Runnable() {
            @Override
            public void run() {
                MtpMarsTransporter.super.read(params, listener);
            }
        });
    }
}
