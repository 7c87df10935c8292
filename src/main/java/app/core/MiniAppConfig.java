package app.core;

import com.dallevex.oak.miniapp.delegate.IDynamicSoLoaderDelegate;
import com.dallevex.oak.miniapp.delegate.IImageLoaderDelegate;
import com.dallevex.oak.miniapp.delegate.IMiniAppLogDelegate;
import com.dallevex.oak.miniapp.delegate.IMiscDelegate;
import com.dallevex.oak.miniapp.delegate.IOfflineDownloadReportDelegate;
import com.dallevex.oak.miniapp.delegate.IPushMessageDelegate;
import com.dallevex.oak.miniapp.delegate.IRouterDelegate;

/**
 * 小程序 SDK 的全局能力（日志、图片、推送消息、路由、杂项、动态 so），由宿主用 Builder 组装后交给 MiniAppHelper2.init；
 * 未设置的项为 null，init 时保留原有实现。
 */
public final class MiniAppConfig {

    public final IMiniAppLogDelegate logDelegate;
    public final IImageLoaderDelegate imageLoaderDelegate;
    public final IPushMessageDelegate pushMessageDelegate;
    public final IRouterDelegate routerDelegate;
    public final IMiscDelegate miscDelegate;
    public final IDynamicSoLoaderDelegate dynamicSoLoaderDelegate;
    public final IOfflineDownloadReportDelegate offlineDownloadReportDelegate = null;

    private MiniAppConfig(Builder builder) {
        logDelegate = builder.logDelegate;
        imageLoaderDelegate = builder.imageLoaderDelegate;
        pushMessageDelegate = builder.pushMessageDelegate;
        routerDelegate = builder.routerDelegate;
        miscDelegate = builder.miscDelegate;
        dynamicSoLoaderDelegate = builder.dynamicSoLoaderDelegate;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private IMiniAppLogDelegate logDelegate;
        private IImageLoaderDelegate imageLoaderDelegate;
        private IPushMessageDelegate pushMessageDelegate;
        private IRouterDelegate routerDelegate;
        private IMiscDelegate miscDelegate;
        private IDynamicSoLoaderDelegate dynamicSoLoaderDelegate;

        public Builder setLogDelegate(IMiniAppLogDelegate delegate) {
            logDelegate = delegate;
            return this;
        }

        public Builder setImageLoaderDelegate(IImageLoaderDelegate delegate) {
            imageLoaderDelegate = delegate;
            return this;
        }

        public Builder setPushMessageDelegate(IPushMessageDelegate delegate) {
            pushMessageDelegate = delegate;
            return this;
        }

        public Builder setRouterDelegate(IRouterDelegate delegate) {
            routerDelegate = delegate;
            return this;
        }

        public Builder setMiscDelegate(IMiscDelegate delegate) {
            miscDelegate = delegate;
            return this;
        }

        public Builder setDynamicSoLoaderDelegate(IDynamicSoLoaderDelegate delegate) {
            dynamicSoLoaderDelegate = delegate;
            return this;
        }

        public MiniAppConfig build() {
            return new MiniAppConfig(this);
        }
    }
}
