package app.core;

import androidx.annotation.NonNull;

import com.dallevex.oak.miniapp.delegate.IAuthUIDelegate;
import com.dallevex.oak.miniapp.delegate.IDynamicConfigDelegate;
import com.dallevex.oak.miniapp.delegate.IGlobalMiniAppDelegate;
import com.dallevex.oak.miniapp.delegate.IHostDelegate;
import com.dallevex.oak.miniapp.delegate.ILiveInfoDelegate;
import com.dallevex.oak.miniapp.delegate.ILoginDelegate;
import com.dallevex.oak.miniapp.delegate.IReportDelegate;
import com.dallevex.oak.miniapp.delegate.IRequestInternalDialogDelegate;
import com.dallevex.oak.miniapp.delegate.IUserIdDelegate;

/**
 * 一个宿主（hostId）提供给小程序的各项能力，由宿主用 Builder 组装后交给 MiniAppHostProxy.register。
 */
public final class MiniAppDelegates2 {

    @NonNull
    public final IHostDelegate hostDelegate;
    public final IAuthUIDelegate authUIDelegate;
    public final ILiveInfoDelegate liveInfoDelegate;
    public final ILoginDelegate loginDelegate;
    public final IReportDelegate reportDelegate;
    public final IUserIdDelegate userIdDelegate;
    public final IDynamicConfigDelegate dynamicConfigDelegate;
    public final IGlobalMiniAppDelegate globalMiniAppDelegate;
    public final IRequestInternalDialogDelegate requestInternalDialogDelegate;

    private MiniAppDelegates2(Builder builder) {
        hostDelegate = builder.hostDelegate;
        authUIDelegate = builder.authUIDelegate;
        liveInfoDelegate = builder.liveInfoDelegate;
        loginDelegate = builder.loginDelegate;
        reportDelegate = builder.reportDelegate;
        userIdDelegate = builder.userIdDelegate;
        dynamicConfigDelegate = builder.dynamicConfigDelegate;
        globalMiniAppDelegate = builder.globalMiniAppDelegate;
        requestInternalDialogDelegate = builder.requestInternalDialogDelegate;
    }

    public static Builder newBuilder(@NonNull IHostDelegate hostDelegate) {
        return new Builder(hostDelegate);
    }

    public static final class Builder {
        private final IHostDelegate hostDelegate;
        private IAuthUIDelegate authUIDelegate;
        private ILiveInfoDelegate liveInfoDelegate;
        private ILoginDelegate loginDelegate;
        private IReportDelegate reportDelegate;
        private IUserIdDelegate userIdDelegate;
        private IDynamicConfigDelegate dynamicConfigDelegate;
        private IGlobalMiniAppDelegate globalMiniAppDelegate;
        private IRequestInternalDialogDelegate requestInternalDialogDelegate;

        private Builder(@NonNull IHostDelegate hostDelegate) {
            this.hostDelegate = hostDelegate;
        }

        public Builder setAuthUIDelegate(IAuthUIDelegate delegate) {
            authUIDelegate = delegate;
            return this;
        }

        public Builder setLiveInfoDelegate(ILiveInfoDelegate delegate) {
            liveInfoDelegate = delegate;
            return this;
        }

        public Builder setLoginDelegate(ILoginDelegate delegate) {
            loginDelegate = delegate;
            return this;
        }

        public Builder setReportDelegate(IReportDelegate delegate) {
            reportDelegate = delegate;
            return this;
        }

        public Builder setUserIdDelegate(IUserIdDelegate delegate) {
            userIdDelegate = delegate;
            return this;
        }

        public Builder setDynamicConfigDelegate(IDynamicConfigDelegate delegate) {
            dynamicConfigDelegate = delegate;
            return this;
        }

        public Builder setGlobalMiniAppDelegate(IGlobalMiniAppDelegate delegate) {
            globalMiniAppDelegate = delegate;
            return this;
        }

        public Builder setRequestInternalDialogDelegate(IRequestInternalDialogDelegate delegate) {
            requestInternalDialogDelegate = delegate;
            return this;
        }

        public MiniAppDelegates2 build() {
            return new MiniAppDelegates2(this);
        }
    }
}
