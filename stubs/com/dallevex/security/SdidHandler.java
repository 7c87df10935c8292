package com.dallevex.security;

/**
 * The device-id SDK's sdid callback (the SDK is not served): DeviceInfo4 hands each registered
 * handler the sdid it is told of.
 */
public interface SdidHandler {
    void onSdid(String sdid);
}
