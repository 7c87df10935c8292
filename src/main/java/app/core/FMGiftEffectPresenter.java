package app.core;

import com.duowan.kiwi.channel.effect.api.gift.BaseGiftEffectPresenter;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommon;

/**
 * 交友房的礼物特效: played in the room's webp container unless the viewer switched effects off.
 */
public abstract class FMGiftEffectPresenter extends BaseGiftEffectPresenter {

    @Override
    public boolean isEffectEnable() {
        return ServiceCenter2.getService(ILiveCommon.class).isEffectSwitchOn();
    }

    /**
     * The FM room is portrait only, so effects are always wanted when enabled.
     */
    @Override
    public boolean needShowGiftEffect() {
        return true;
    }
}
