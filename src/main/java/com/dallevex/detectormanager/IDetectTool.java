/*
 * Groups the provider contract that supplies a detector manager instance together with its
 * configuration.
 */
package com.dallevex.detectormanager;

import com.dallevex.hyai_api.IHYDetectorManager;

import support.DetectorConfig;

public abstract class IDetectTool {

    public static interface DetectorProvider {
        IHYDetectorManager createHYDetector();
        DetectorConfig getConfig();
    }

}
