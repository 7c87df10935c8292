/*
 * Factory type that builds the detector for a given detection function.
 */
package com.dallevex.ai.adapt.HuyaAI.hyai_api;

import com.dallevex.ai.adapt.utils.HYDetectCommonNative.DetectFunction;

public abstract class IHYDetectorCreator {
    public abstract IHYDetector createDetector(DetectFunction detectFunction);
}
