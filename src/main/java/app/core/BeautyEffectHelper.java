package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.face.BeautyFaceManager;
import com.dallevex.live.beauty.base.bean.LBKeyManager;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.beauty.base.event.BeautyStreamEvent;

/**
 * Sends the effect of the beauty item just picked in the panel, as the old panels did on a click:
 * a face-shape style (thin_face_*) is selected on the stream first, then the item's stored percent
 * goes out as its weight (exposure compensation as a plain integer).
 */
public class BeautyEffectHelper {

    /** The stream side is the same in live preview and while live, so the mode changes nothing here. */
    public static void applyBeautyType(String beautyType, boolean isLivePreviewMode) {
        LiveBeautyKey key = LBKeyManager.INSTANCE.fromValue(beautyType);
        // An unknown type has nothing to apply.
        if (key == null) {
            return;
        }
        int percent = ChannelBeautyConfig.getBeautyPercent(beautyType);
        if ("exposure_compensation".equals(beautyType)) {
            ArkUtils.send(new BeautyStreamEvent.IntValue(percent));
            return;
        }
        if (BeautyFaceManager.Companion.getINSTANCE().isThinFace(key)) {
            ArkUtils.send(new BeautyStreamEvent.KeySelection(key));
        }
        float weight = BeautyConfigManager.getInstance().getBeautyFloatByName(beautyType, percent);
        ArkUtils.send(new BeautyStreamEvent.KeyWeight(key, weight));
    }
}
