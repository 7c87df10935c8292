/*
 * Converts an OAKWebConfig into the per-business object that OAKWebSdk keeps in its config map and
 * asks for handlers. The constructor copies the handler and class references, copies the
 * interceptors into a list of its own, and installs the log handler globally as a side effect. The
 * plain getters return the stored fields and may return null; OAKWebSdk decides on default-type
 * and built-in fallbacks.
 */
package com.dallevex.hybrid.webview.core;

import android.app.Activity;

import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.download.IWebDownloadHandler;
import com.dallevex.hybrid.webview.exception.IExceptionHandler;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.dallevex.hybrid.webview.fragment.view.IWebStateViewCreator;
import com.dallevex.hybrid.webview.interceptor.IWebInterceptor;
import com.dallevex.hybrid.webview.jssdk.base.IWebModuleRegistry;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

public class OAKWebConfigWrapper {

    /**
     * A list owned by this wrapper, so later edits to the config's interceptor list are not
     * reflected here. It is still mutable through getInterceptors.
     */
    public final List<IWebInterceptor> sIntercepters = new ArrayList<>();
    public Class<? extends HYWebView> sWebViewClz = null;
    public Class<? extends HYWebFragment> sWebFragmentClz = null;
    public Class<? extends Activity> sWebActivityClz = null;
    public IWebModuleRegistry sModuleRegistry = null;
    public IExceptionHandler sExceptionHandler = null;
    public IWebStateViewCreator sStateViewCreator = null;
    public ISDKEventHandler sEventHandler = null;
    public IBlankScreenHandler sBlankScreenHandler = null;
    public IWebDownloadHandler sDownloadHandler = null;
    public IJceRequestHandler sRequestHandler = null;
    public IOpenFileHandler sOpenFileHandler = null;
    public IRenderProcessGoneHandler mRenderProcessGoneHandler = null;
    public boolean mPerformanceSwitch = false;

    /**
     * A null config leaves every handler and class null, the interceptor list empty and the
     * performance switch false. The common registry, common interceptors and business-type fields
     * are not read here; OAKWebSdk.setup handles those.
     */
    public OAKWebConfigWrapper(OAKWebConfig config) {
        if(config != null) {
            sModuleRegistry = config.mModuleRegistry;
            sExceptionHandler = config.mExceptionHandler;
            sStateViewCreator = config.mWebStateViewCreator;
            sEventHandler = config.mSDKEventHandler;
            sBlankScreenHandler = config.mBlankScreenHandler;
            sDownloadHandler = config.mDownloadHandler;
            sRequestHandler = config.mRequestHandler;
            sWebFragmentClz = config.mWebFragmentClz;
            sWebViewClz = config.mWebViewClz;
            sWebActivityClz = config.mWebActivityClz;

            // Skips a missing or empty list, so sIntercepters stays empty instead of failing on a
            // null addAll.
            if(!FP.empty(config.mInterceptors)) {
                sIntercepters.addAll(config.mInterceptors);
            }
            sOpenFileHandler = config.mOpenFileHandler;
            mRenderProcessGoneHandler = config.mRenderProcessGoneHandler;
            mPerformanceSwitch = config.mPerformanceSwitch;
            // The log handler is not kept on the wrapper but set on WebLog for the whole process.
            // With several configurations, the last non-null handler installed wins for every
            // business type.
            final WebLog.ILogHandler logHandler = config.mLogHandler;
            if(logHandler != null) {
                WebLog.setLogger(logHandler);
            }
        }
    }

    public IBlankScreenHandler getBlankScreenHandler() {
        return sBlankScreenHandler;
    }

    public IWebDownloadHandler getDownloadHandler() {
        return sDownloadHandler;
    }

    public IExceptionHandler getExceptionHandler() {
        return sExceptionHandler;
    }

    /**
     * Returns the live internal list rather than a copy.
     */
    public List<IWebInterceptor> getInterceptors() {
        return sIntercepters;
    }

    public IJceRequestHandler getJceRequestHandler() {
        return sRequestHandler;
    }

    public IWebModuleRegistry getModuleRegistry() {
        return sModuleRegistry;
    }

    public IOpenFileHandler getOpenFileHandler() {
        return sOpenFileHandler;
    }

    public IRenderProcessGoneHandler getRenderProcessGoneHandler() {
        return mRenderProcessGoneHandler;
    }

    public ISDKEventHandler getSDKEventHandler() {
        return sEventHandler;
    }

    public IWebStateViewCreator getStateViewCreator() {
        return sStateViewCreator;
    }

    public Class<? extends Activity> getWebActivity() {
        return sWebActivityClz;
    }

    public Class<? extends HYWebFragment> getWebFragment() {
        return sWebFragmentClz;
    }

    public Class<? extends HYWebView> getWebViewClass() {
        return sWebViewClz;
    }

    public boolean isPerformanceSwitch() {
        return mPerformanceSwitch;
    }

}
