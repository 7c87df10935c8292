/*
 * Holds the settings one business type hands to the web SDK, assembled through a fluent Builder
 * and later read by OAKWebSdk.setup. newBuilder creates a Builder keyed by the business type. Each
 * setter stores a reference and returns the same builder, so calls can be chained in any order.
 * build passes the builder to the private constructor, which copies every field reference into a
 * final field. No value is checked: a setter that is never called leaves its field null, except
 * the task set, which starts empty, and the performance switch, which defaults to false.
 */
package com.dallevex.hybrid.webview.core;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.download.IWebDownloadHandler;
import com.dallevex.hybrid.webview.exception.IExceptionHandler;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.dallevex.hybrid.webview.fragment.view.IWebStateViewCreator;
import com.dallevex.hybrid.webview.interceptor.IWebInterceptor;
import com.dallevex.hybrid.webview.jssdk.base.IWebModuleRegistry;
import com.dallevex.hybrid.webview.utils.WebLog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The fields are final, but the lists and the task set are the builder's own objects, not copies,
 * so the built config and its builder share them.
 */
public class OAKWebConfig {
    /**
     * Interceptors for this business type only; OAKWebSdk.getIntercepters places them after the
     * SDK interceptor and the shared common ones.
     */
    public final List<IWebInterceptor> mInterceptors;
    public final IWebModuleRegistry mModuleRegistry;
    public final IExceptionHandler mExceptionHandler;
    public final IWebStateViewCreator mWebStateViewCreator;
    /**
     * Event handler for this type; when it is null, OAKWebSdk.getSDKEventHandler falls back to the
     * default business type and then to a built-in handler.
     */
    public final ISDKEventHandler mSDKEventHandler;
    public final IBlankScreenHandler mBlankScreenHandler;
    public final IWebDownloadHandler mDownloadHandler;
    public final IJceRequestHandler mRequestHandler;
    public final Class<? extends HYWebView> mWebViewClz;
    public final Class<? extends HYWebFragment> mWebFragmentClz;
    public final Class<? extends Activity> mWebActivityClz;
    public final IOpenFileHandler mOpenFileHandler;
    public final WebLog.ILogHandler mLogHandler;
    /**
     * Unlike mModuleRegistry, this registry is not stored in the wrapper. Every setup call appends
     * it to a process-wide list that applies to all business types.
     */
    public final IWebModuleRegistry mCommonRegistry;
    /**
     * Appended to a process-wide interceptor list on every setup call, so it affects lookups for
     * all business types.
     */
    public final List<IWebInterceptor> mCommonInterceptors;
    /**
     * Key under which OAKWebSdk.setup stores this configuration. A later setup with the same key
     * replaces the earlier entry.
     */
    public final String mBusiType;
    /**
     * Tasks that setup runs once, synchronously, as its last step.
     */
    public final Set<IWebRunnable> mWebRunnableSet;
    /**
     * When non-empty, setup copies this into OAKWebSdk's global default type, overwriting any
     * default set by an earlier configuration.
     */
    public final String mDefaultBusiType;
    public final IRenderProcessGoneHandler mRenderProcessGoneHandler;
    /**
     * Read through OAKWebSdk.isPerformanceSwitch. It stays false unless setPerformanceSwitch(true)
     * is called.
     */
    public final boolean mPerformanceSwitch;

    /**
     * Entry point for configuring one business type. The returned builder must be finished with
     * build().
     */
    public static Builder newBuilder(@NonNull String busiType) {
        return new Builder(busiType);
    }

    /**
     * Private, so build() is the only way to create an instance. Because references are copied
     * rather than collections, a task added to the builder after build() still shows up in this
     * config's mWebRunnableSet.
     */
    private OAKWebConfig(Builder builder) {
        mInterceptors = builder.mInterceptors;
        mModuleRegistry = builder.mModuleRegistry;
        mExceptionHandler = builder.mExceptionHandler;
        mWebStateViewCreator = builder.mWebStateViewCreator;
        mSDKEventHandler = builder.mSDKEventHandler;
        mBlankScreenHandler = builder.mBlankScreenHandler;
        mLogHandler = builder.mLogHandler;
        mDownloadHandler = builder.mDownloadHandler;
        mRequestHandler = builder.mRequestHandler;
        mWebViewClz = builder.mWebViewClz;
        mWebFragmentClz = builder.mWebFragmentClz;
        mWebActivityClz = builder.mWebActivityClz;
        mOpenFileHandler = builder.mOpenFileHandler;
        mWebRunnableSet = builder.mWebRunnableSet;
        mBusiType = builder.mBusiType;
        mDefaultBusiType = builder.mDefaultBusiType;
        mCommonRegistry = builder.mCommonRegistry;
        mCommonInterceptors = builder.mCommonInterceptors;
        mRenderProcessGoneHandler = builder.mRenderProcessGoneHandler;
        mPerformanceSwitch = builder.mPerformanceSwitch;
    }

    public static class Builder {

        public List<IWebInterceptor> mInterceptors;

        /**
         * Initialised eagerly so addWebTask never meets a null set and the built config never
         * carries one. As a HashSet it stores a task only once and runs tasks in no guaranteed
         * order.
         */
        public Set<IWebRunnable> mWebRunnableSet = new HashSet<>();
        public IWebModuleRegistry mModuleRegistry;
        public IExceptionHandler mExceptionHandler;
        public IWebStateViewCreator mWebStateViewCreator;
        public ISDKEventHandler mSDKEventHandler;
        public IBlankScreenHandler mBlankScreenHandler;
        public WebLog.ILogHandler mLogHandler;
        public IWebDownloadHandler mDownloadHandler;
        public IJceRequestHandler mRequestHandler;
        public Class<? extends HYWebView> mWebViewClz;
        public Class<? extends HYWebFragment> mWebFragmentClz;
        public Class<? extends Activity> mWebActivityClz;
        public IOpenFileHandler mOpenFileHandler;
        public IRenderProcessGoneHandler mRenderProcessGoneHandler;
        public boolean mPerformanceSwitch;
        /**
         * Final and set only by the constructor, so the business type cannot change after the
         * builder is created.
         */
        public final String mBusiType;
        public String mDefaultBusiType;
        public IWebModuleRegistry mCommonRegistry;
        public List<IWebInterceptor> mCommonInterceptors;

        public Builder(String busiType) {
            mBusiType = busiType;
        }

        /**
         * @param interceptors 多个拦截器
         * @return Builder
         */
        public Builder setInterceptors(@NonNull List<IWebInterceptor> interceptors) {
            // Stores the caller's list as is. The wrapper later copies its contents, so changes
            // made to the list after setup have no effect on lookups.
            this.mInterceptors = interceptors;
            return this;
        }

        public Builder setModuleRegistry(@NonNull IWebModuleRegistry moduleRegistry) {
            this.mModuleRegistry = moduleRegistry;
            return this;
        }

        public Builder setExceptionHandler(@NonNull IExceptionHandler exceptionHandler) {
            this.mExceptionHandler = exceptionHandler;
            return this;
        }

        public Builder setStateViewCreator(@NonNull IWebStateViewCreator WebStateViewCreator) {
            this.mWebStateViewCreator = WebStateViewCreator;
            return this;
        }

        public Builder setSDKEventHandler(@NonNull ISDKEventHandler eventHandler) {
            this.mSDKEventHandler = eventHandler;
            return this;
        }

        public Builder setLogHandler(@NonNull WebLog.ILogHandler logHandler) {
            this.mLogHandler = logHandler;
            return this;
        }

        public Builder setDownloadHandler(@NonNull IWebDownloadHandler downloadHandler) {
            mDownloadHandler = downloadHandler;
            return this;
        }

        public Builder setBlankScreenHandler(@NonNull IBlankScreenHandler blankScreenHandler) {
            mBlankScreenHandler = blankScreenHandler;
            return this;
        }

        public Builder addWebTask(@NonNull IWebRunnable task) {
            // Adding the same task twice leaves a single entry, because the set keeps one copy of
            // an equal element.
            mWebRunnableSet.add(task);
            return this;
        }

        public Builder setJceRequestHandler(@NonNull IJceRequestHandler handler) {
            mRequestHandler = handler;
            return this;
        }

        public Builder setWebView(@NonNull Class<? extends HYWebView> clz) {
            mWebViewClz = clz;
            return this;
        }

        public Builder setWebFragment(@NonNull Class<? extends HYWebFragment> clz) {
            mWebFragmentClz = clz;
            return this;
        }

        public Builder setWebActivity(@NonNull Class<? extends Activity> clz) {
            mWebActivityClz = clz;
            return this;
        }

        public Builder setOpenFileHandler(@NonNull IOpenFileHandler handler) {
            mOpenFileHandler = handler;
            return this;
        }

        /**
         * 如果调用，则会默认使用该业务方的配置
         * 可以用于隐式降级功能，即假设foo方是杂币方，其尚未继承SDK，当其调用SDK打开webview时，会是用默认方（且其未配置，则使用的默认方的配置)业务的配置
         * @param defaultType 默认业务Type
         * @return Builder
         */
        public Builder setDefaultBusiType(String defaultType) {
            // Only takes effect in setup when the value is not empty. Null or empty leaves the
            // current global default unchanged.
            mDefaultBusiType = defaultType;
            return this;
        }

        public Builder setCommonModuleRegistry(IWebModuleRegistry commonRegistry) {
            mCommonRegistry = commonRegistry;
            return this;
        }

        public Builder setCommonInterceptors(List<IWebInterceptor> commonInterceptors) {
            this.mCommonInterceptors = commonInterceptors;
            return this;
        }

        public Builder setRenderProcessGoneHandler(IRenderProcessGoneHandler handler) {
            mRenderProcessGoneHandler = handler;
            return this;
        }

        public Builder setPerformanceSwitch(boolean performanceSwitch) {
            // Without this call the field keeps Java's default of false.
            this.mPerformanceSwitch = performanceSwitch;
            return this;
        }

        /**
         * Can be called more than once. All configs built from one builder share its interceptor
         * lists and task set.
         */
        public OAKWebConfig build() {
            return new OAKWebConfig(this);
        }

    }

}
