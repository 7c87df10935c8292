package app.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.EnterBannerUserCardItem;
import com.duowan.kiwi.alphavideo.view.EffectTextureView;

/**
 * Entrance banner of the weekly rank card of its own card type; tip text and pet animation follow
 * notice.weekRank as in WeekRankEnterAnim.
 */
public class WeekRankThirdEnterAnim extends WeekRankEnterAnim {

    public WeekRankThirdEnterAnim(@NonNull View flowArea, @Nullable EffectTextureView effectView, @NonNull VipEnterNotice notice, @NonNull EnterBannerUserCardItem newFlowLight) {
        super(flowArea, effectView, notice, newFlowLight);
    }
}
