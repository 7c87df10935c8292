package app.core;

import com.dallevex.mint.common.imagecollect.CameraInfoProvider;

/**
 * Collects the camera's image data for the KPI reports; the camera hands it its info provider once
 * the preview runs.
 */
public interface ImageCollect {
    void process(CameraInfoProvider infoProvider);
}
