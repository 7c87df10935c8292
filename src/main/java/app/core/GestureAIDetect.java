package app.core;

import com.dallevex.ai.adapt.utils.HYDetectCommonNative;
import com.dallevex.mint.aidetect.api.AbsAIDetect;

/**
 * Gesture (hand) detector: the shared detect path in AbsAIDetect handles mode 8, so this only
 * supplies the mode and its log tag.
 */
public class GestureAIDetect extends AbsAIDetect {

    @Override
    public int getAIMode() {
        return 8;
    }

    @Override
    public HYDetectCommonNative.DetectFunction getDetectFunction() {
        return HYDetectCommonNative.DetectFunction.HAND_DETECT;
    }

    @Override
    public String getTag() {
        return "GestureAIDetect";
    }
}
