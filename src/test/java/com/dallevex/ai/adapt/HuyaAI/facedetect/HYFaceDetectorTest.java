package com.dallevex.ai.adapt.HuyaAI.facedetect;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.ai.HYHumanActionNative;
import com.dallevex.ai.adapt.utils.HYDetectParamType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = HYFaceDetectorTest.ShadowHYHumanActionNative.class)
public class HYFaceDetectorTest {

    /** The face libraries aren't on this machine: the class loads without them and records setParam. */
    @Implements(HYHumanActionNative.class)
    public static class ShadowHYHumanActionNative {
        static int lastType = -1;
        static float lastValue = -1f;

        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected int setParam(int configType, float param) {
            lastType = configType;
            lastValue = param;
            return 0;
        }
    }

    /** A detect threshold between 0 and 1 reaches the native detector unchanged. */
    @Test
    public void fractionalDetectThresholdReachesTheDetector() {
        HYFaceDetector detector = new HYFaceDetector();
        detector.mHYHumanDetect = new HYHumanActionNative();
        detector.HYFaceInited = true;

        detector.setDetectParam(HYDetectParamType.HY_DETECT_FACE_DETECT_THRESHOLD, 0.6f);

        assertEquals(9, ShadowHYHumanActionNative.lastType);
        assertEquals(0.6f, ShadowHYHumanActionNative.lastValue, 0f);
    }
}
