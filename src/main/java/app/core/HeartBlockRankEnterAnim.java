/*
 * Flow-light entry animation for the heart-block rank notice. It overrides the tip text, the scale
 * type and the pet animation directory of the base animation, and the text and directory are both
 * derived from the notice's heartBlockRank.
 */
package app.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.EnterBannerUserCardItem;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.alphavideo.gles.ScaleType;
import com.duowan.kiwi.alphavideo.view.EffectTextureView;
import com.duowan.kiwi.channel.effect.impl.flowlight.vipenter.anim.item.AbsFlowEnterAnim;
import com.duowan.kiwi.noble.api.INobleComponent;

/**
 * @Description 周榜入场提示动画
 */
public class HeartBlockRankEnterAnim extends AbsFlowEnterAnim {
    public HeartBlockRankEnterAnim(@NonNull View pVip,
                                   @Nullable EffectTextureView petEffectView,
                                   @NonNull VipEnterNotice pVipEnterNotice,
                                   @NonNull EnterBannerUserCardItem enterBannerUserCardItem) {
        super(pVip, petEffectView, pVipEnterNotice, enterBannerUserCardItem);
    }

    @Override
    public String getDefaultTipText() {
        return BaseApp.gContext.getString(2131822072, notice.heartBlockRank);
    }

    @Override
    public ScaleType getScaleType() {
        return ScaleType.TYPE_FIT_XY;
    }

    @Override
    public String getPetAnimDir() {
        if (!notice.hasHeartBlockRank()) {
            KLog.error("HeartBlockRankEnterAnim", "[getPetAnimDir] heartBlockRank:" + notice.heartBlockRank + " is invalid");
            return null;
        }
        return ServiceCenter2.getService(INobleComponent.class).getModule().getWeekRankFlowPetDir(5, notice.heartBlockRank);
    }
}
