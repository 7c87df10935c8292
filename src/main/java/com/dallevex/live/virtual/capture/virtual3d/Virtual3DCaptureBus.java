package com.dallevex.live.virtual.capture.virtual3d;

public class Virtual3DCaptureBus {

    /**
     * Has no methods, so it serves only as a type marker.
     */
    public interface Virtual3DListener {
    }
}
