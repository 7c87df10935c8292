package app.core;

import com.facebook.react.bridge.Promise;
import com.dallevex.oak.miniapp.MiniAppInfo;

/**
 * 小程序请求的发言引导弹窗，结果回给 promise。
 */
public class BarrageLeadTask extends MiniAppBase {
    public final Promise promise;

    public BarrageLeadTask(MiniAppInfo miniAppInfo, Promise promise) {
        super(miniAppInfo);
        this.promise = promise;
    }
}
