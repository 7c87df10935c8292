/*
 * Serves skill-detail share parameters from one KiwiShareParams given at construction.
 * getShareParams passes that object, with the requested share type, to
 * SkillDetailPresenter.withShareType and returns it.
 */
package app.core;

import com.duowan.HUYA.CommonShareBaseInfo;
import com.duowan.kiwi.accompany.ui.presenter.SkillDetailPresenter;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.biz.api.proxy.IShareParamsProxy;

public final class ShareParamsProvider implements IShareParamsProxy {
    public final KiwiShareParams params;

    public ShareParamsProvider(KiwiShareParams params) {
        this.params = params;
    }

    @Override
    public final KiwiShareParams getShareParams(KiwiShareType shareType) {
        KiwiShareParams params = this.params;
        SkillDetailPresenter.withShareType(params, shareType);
        // The stored instance itself is returned for every share type, not a copy.
        return params;
    }

    /**
     * The skill detail share carries no common base info: everything is in its params.
     */
    @Override
    public CommonShareBaseInfo getCommonShareBaseInfo() {
        return null;
    }
}
