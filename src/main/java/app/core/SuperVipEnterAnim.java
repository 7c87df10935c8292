/*
 * Configures a flow-light enter animation for super VIP users on top of AbsFlowEnterAnim: a fixed
 * tip string from app resources, bottom-crop scaling, and a pet animation directory from the noble
 * module. The directory is returned only when the notice marks the user as super VIP and the
 * module reports its resources present. Otherwise an error is logged and null is returned.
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

public class SuperVipEnterAnim extends AbsFlowEnterAnim {

    public SuperVipEnterAnim(@NonNull View rootView, @Nullable EffectTextureView effectTextureView,
                              @NonNull VipEnterNotice vipEnterNotice, @NonNull EnterBannerUserCardItem userCardItem) {
        super(rootView, effectTextureView, vipEnterNotice, userCardItem);
    }

    @Override
    public String getDefaultTipText() {
        return BaseApp.gContext.getString(2131826024);
    }

    @Override
    public ScaleType getScaleType() {
        return ScaleType.TYPE_BOTTOM_CROP;
    }

    @Override
    public String getPetAnimDir() {
        // The checks run in this order, so a notice that is not super VIP never queries the noble
        // module.
        if (!notice.isSuperVip) {
            KLog.error("SuperVipEnterAnim", "[getPetAnimDir] isSuperVip false");
            return null;
        }

        if (!ServiceCenter2.getService(INobleComponent.class).getModule().isSuperVipResExist()) {
            KLog.error("SuperVipEnterAnim", "[getPetAnimDir] isSuperVipResExist false");
            return null;
        }

        return ServiceCenter2.getService(INobleComponent.class).getModule().getSuperVipEnterAnimPath();
    }
}
