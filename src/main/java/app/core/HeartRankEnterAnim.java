/*
 * Supplies the heart-beat-rank variant of a flowing entrance animation. It builds on
 * AbsFlowEnterAnim and overrides three hooks: the tip text, a fixed scale type, and the pet
 * animation directory. The tip text and the directory are both derived from notice.heartBeatRank.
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

public class HeartRankEnterAnim extends AbsFlowEnterAnim {

    public HeartRankEnterAnim(@NonNull View container, @Nullable EffectTextureView effectTextureView, @NonNull VipEnterNotice notice, @NonNull EnterBannerUserCardItem floatingItem) {
        super(container, effectTextureView, notice, floatingItem);
    }

    @Override
    public String getDefaultTipText() {
        // Formats the dc_heart_rank_enter_tip string resource with the notice's rank.
        return BaseApp.gContext.getString(R.string.dc_heart_rank_enter_tip, notice.heartBeatRank);
    }

    @Override
    public ScaleType getScaleType() {
        // Returns the same scale type for every notice.
        return ScaleType.TYPE_FIT_XY;
    }

    @Override
    public String getPetAnimDir() {
        // Without a heart beat rank, this logs the rank value under the tag as written and returns
        // null, so no directory is looked up.
        if (!notice.hasHeartBeatRank()) {
            KLog.error("HeartRankEnterAmin", "[getPetAnimDir] heartBeatRank:" + notice.heartBeatRank + " is invalid");
            return null;
        }
        // Passes the fixed argument 4 and the rank unchanged to the noble module's lookup.
        return ServiceCenter2.getService(INobleComponent.class).getModule().getWeekRankFlowPetDir(4, notice.heartBeatRank);
    }
}
