/*
 * Supplies the VIP-specific parts of a flow-light entry animation to AbsFlowEnterAnim: tip text
 * from a string resource, FIT_XY scaling, and a pet animation directory and avatar pendant chosen
 * from notice.customRank. The view and notice used here come from the base class.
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
import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;

public class VipEnterAnim extends AbsFlowEnterAnim{
    private static final String TAG = "AccompanyVipEnterAnim";

    public VipEnterAnim(@NonNull View flowLayout, @Nullable EffectTextureView mouth, @NonNull VipEnterNotice notice, @NonNull EnterBannerUserCardItem userCardItem) {
        super(flowLayout, mouth, notice, userCardItem);
    }

    @Override
    public String getDefaultTipText() {
        return BaseApp.gContext.getString(R.string.vip_enter);
    }

    @Override
    public ScaleType getScaleType() {
        return ScaleType.TYPE_FIT_XY;
    }

    @Override
    public String getPetAnimDir() {
        // Only a custom rank above 3 gets a directory, looked up through the noble module.
        // Otherwise an error is logged and null is returned; e.g. rank 3 yields null.
        if (notice.hasCustomRank() && notice.customRank > 3) {
            return ServiceCenter2.getService(INobleComponent.class).getModule().getVipFlowPetDir(notice.customRank);
        }
        KLog.error(TAG, "[getPetAnimDir] mVipLevel:" + notice.customRank + " is invalid or <= 3");
        return null;
    }

    @Override
    public void setAvatarBorder() {
        NobleAvatarViewWithPendant avatarView = view.findViewById(R.id.anim_flowlight_vip_avatar);
        // A layout without this avatar view just logs and skips the border.
        if (avatarView == null) {
            KLog.error(TAG, "[setAvatarBorder] avatar == null");
            return;
        }
        // Ranks 4 to 9 pick the mask with the same number and rank 10 picks mask 1; any other rank
        // leaves the pendant unchanged.
        switch (notice.customRank) {
            case 10:
                avatarView.setAvatarPendantDefaultRes(R.drawable.anim_animation_head_mask_1);
                break;
            case 4:
                avatarView.setAvatarPendantDefaultRes(R.drawable.anim_animation_head_mask_4);
                break;
            case 5:
                avatarView.setAvatarPendantDefaultRes(R.drawable.anim_animation_head_mask_5);
                break;
            case 6:
                avatarView.setAvatarPendantDefaultRes(R.drawable.anim_animation_head_mask_6);
                break;
            case 7:
                avatarView.setAvatarPendantDefaultRes(R.drawable.anim_animation_head_mask_7);
                break;
            case 8:
                avatarView.setAvatarPendantDefaultRes(R.drawable.anim_animation_head_mask_8);
                break;
            case 9:
                avatarView.setAvatarPendantDefaultRes(R.drawable.anim_animation_head_mask_9);
                break;
        }
    }
}
