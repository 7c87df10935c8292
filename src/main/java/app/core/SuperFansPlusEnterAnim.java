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

/**
 * 超粉plus 进场横幅动画
 */
public class SuperFansPlusEnterAnim extends AbsFlowEnterAnim {

    public SuperFansPlusEnterAnim(@NonNull View view, @Nullable EffectTextureView textureView,
                           @NonNull VipEnterNotice notice, @NonNull EnterBannerUserCardItem card) {
        super(view, textureView, notice, card);
    }

    @Override
    public String getDefaultTipBgUrl() {
        return "res:///" + 2131232682;
    }

    @Override
    public String getDefaultTipText() {
        // Resolved through the application context on each call rather than cached.
        return BaseApp.gContext.getString(2131826020);
    }

    @Override
    public ScaleType getScaleType() {
        return ScaleType.TYPE_FIT_XY;
    }

    @Override
    public String getPetAnimDir() {
        // Logs, then returns null so this variant provides no pet animation directory.
        KLog.info("SuperFansPlusEnterAnim", "[getPetAnimDir] Pet animation no need.");
        return null;
    }
}
