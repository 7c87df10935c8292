package app.core;

/**
 * A GPU image filter that the publisher's camera applies to its preview
 * (ChannelSession.setGPUImageFilter hands it to CameraClient.setGPUImageFilter).
 */
public class BaseFilter2 {
}
