package app.core;

import com.facebook.react.bridge.Promise;
import com.dallevex.oak.miniapp.MiniAppInfo;

/**
 * 小程序请求的订阅主播引导弹窗，结果回给 promise。
 */
public class SubscribeLeadTask extends MiniAppBase {
    public final Promise promise;

    public SubscribeLeadTask(MiniAppInfo miniAppInfo, Promise promise) {
        super(miniAppInfo);
        this.promise = promise;
    }
}
