package app.core;

import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.biz.api.proxy.IShareParamsProxy;
import com.dallevex.pitaya.accompany.skill.detail.viewmodel.PitayaSkillDetailViewModel;

/**
 * Builds share parameters per share type from the fixed base parameters.
 */
public final class PitayaShareParamsProxy implements IShareParamsProxy {
    public final KiwiShareParams params;
    public PitayaShareParamsProxy(KiwiShareParams params) {
        super();
        this.params = params;
    }
    public final KiwiShareParams getShareParams(KiwiShareType shareType) {
        return PitayaSkillDetailViewModel.share$lambda_5(params, shareType);
    }
}
