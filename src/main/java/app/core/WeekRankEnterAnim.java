/*
 * Flow-light entry animation for a viewer holding a weekly rank. The tip text formats
 * notice.weekRank into a string resource, and the effect is stretched to fit both axes. The pet
 * animation directory comes from the noble module for that rank.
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

public class WeekRankEnterAnim extends AbsFlowEnterAnim {

    public WeekRankEnterAnim(@NonNull View flowArea, @Nullable EffectTextureView effectView, @NonNull VipEnterNotice notice, @NonNull EnterBannerUserCardItem newFlowLight) {
        super(flowArea, effectView, notice, newFlowLight);
    }

    @Override
    public String getDefaultTipText() {
        return BaseApp.gContext.getString(R.string.week_rank_title_display, notice.weekRank);
    }

    @Override
    public ScaleType getScaleType() {
        return ScaleType.TYPE_FIT_XY;
    }

    @Override
    public String getPetAnimDir() {
       // Without a valid week rank there is no directory to load; the rank is logged and null
       // returned.
       if (!notice.hasWeekRank()){
           KLog.error("WeekRankEnterAnim", "[getPetAnimDir] weekContributionRank:" + notice.weekRank + " is invalid");
           return null;
       }
        return ServiceCenter2.getService(INobleComponent.class).getModule().getWeekRankFlowPetDir(3, notice.weekRank);
    }

}
