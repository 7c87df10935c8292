package com.dallevex.ai.adapt.HuyaAI.hand3d;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;
import com.dallevex.ai.sofahand.HandAttr;
import com.dallevex.ai.sofahand.SFRect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYHand3DDetectorTest {

    /** A detected hand's score is its detection score, not its tracking id. */
    @Test
    public void handScoreIsTheDetectionScore() {
        HYHand3DDetector detector = new HYHand3DDetector();
        detector.mDetectConfigIdentity = 1L << HYDetectCommonNative.DetectFunction.HAND_3D_SKELETON_DETECT.ordinal();
        HandAttr hand = new HandAttr();
        hand.id = 7;
        hand.score = 0.85f;
        hand.rect = new SFRect();
        detector.mHand3DSkeletonInfo = new HandAttr[] {hand};

        HYDetectInfo info = new HYDetectInfo();
        detector.buildDetectResult(info);

        assertEquals(7, info.hHands3D[0].hID);
        assertEquals(0.85f, info.hHands3D[0].hScore, 0f);
    }
}
