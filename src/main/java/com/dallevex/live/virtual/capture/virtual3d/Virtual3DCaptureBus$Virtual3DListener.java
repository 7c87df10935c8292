package com.dallevex.live.virtual.capture.virtual3d;

/**
 * Has no methods, so it serves only as a type marker.
 */
public interface Virtual3DCaptureBus$Virtual3DListener {
}
