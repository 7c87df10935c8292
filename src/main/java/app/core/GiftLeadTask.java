package app.core;

import com.facebook.react.bridge.Promise;
import com.dallevex.oak.miniapp.MiniAppInfo;

/**
 * 小程序请求的礼物面板引导弹窗，结果回给 promise。
 */
public class GiftLeadTask extends MiniAppBase {
    public final Promise promise;

    public GiftLeadTask(MiniAppInfo miniAppInfo, Promise promise) {
        super(miniAppInfo);
        this.promise = promise;
    }
}
