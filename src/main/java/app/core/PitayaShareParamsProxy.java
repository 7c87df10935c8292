/*
 * Adapts one KiwiShareParams to IShareParamsProxy. getShareParams stamps the requested share type
 * on that same shared object and returns it, and no common share base info is provided.
 */
package app.core;

import com.duowan.HUYA.CommonShareBaseInfo;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.biz.api.proxy.IShareParamsProxy;

public final class PitayaShareParamsProxy implements IShareParamsProxy {
    public final KiwiShareParams params;
    public PitayaShareParamsProxy(KiwiShareParams params) {
        super();
        this.params = params;
    }
    public final KiwiShareParams getShareParams(KiwiShareType shareType) {
        params.type = shareType;
        return params;
    }

    @Override
    public CommonShareBaseInfo getCommonShareBaseInfo() {
        return null;
    }
}
