/*
 * Maps a policy name to a new IFrameRatePolicy instance on every call. "TimerFrameRatePolicy" and
 * "HandlerFrameRatePolicy" select those classes. A null or empty name, "CaptureFrameRatePolicy" or
 * any other string gives CaptureFrameRatePolicy.
 */
package app.core;

import android.text.TextUtils;

import com.dallevex.mint.client.base.video.frameRatePolicy.IFrameRatePolicy;

public class FrameRatePolicyFactory {
    public static IFrameRatePolicy createFrameRatePolicy(String policyName) {
        IFrameRatePolicy policy;

        LogHelper2.info("FrameRatePolicyFactory", "createFrameRatePolicy:" + policyName);
        if (TextUtils.isEmpty(policyName)) {
            policy = new CaptureFrameRatePolicy();
        } else {
            String key = policyName;
            byte policyIndex = -1;
            // Switches on the name's hashCode to narrow the candidates, then confirms with equals.
            // A different string with the same hash keeps policyIndex at -1 and falls through to
            // the default.
            switch (policyName.hashCode()) {
                case -864163430:
                    if (key.equals("TimerFrameRatePolicy")) {
                        policyIndex = 1;
                    }
                    break;

                case 630810357:
                    if (key.equals("HandlerFrameRatePolicy")) {
                        policyIndex = 2;
                    }
                    break;

                case -1136689287:
                    if (key.equals("CaptureFrameRatePolicy")) {
                        policyIndex = 0;
                    }
            }

            switch (policyIndex) {
                case 0:
                    policy = new CaptureFrameRatePolicy();
                    break;

                case 1:
                    policy = new TimerFrameRatePolicy();
                    break;

                case 2:
                    policy = new HandlerFrameRatePolicy();
                    break;

                default:
                    policy = new CaptureFrameRatePolicy();
            }
        }

        return policy;
    }
}
