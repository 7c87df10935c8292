package com.dallevex.force.export.videocapture;

/**
 * Callback type for video capture; it declares no methods.
 */
public interface BaseVideoCapture$Listener {
}
