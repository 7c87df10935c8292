/*
 * Declares camera operations: front/back switching, starting and stopping video recording, photo
 * capture and capture mode switching. Stop and photo results come back through callbacks.
 */
package app.core;

import androidx.annotation.Nullable;

public interface CameraController {

    void switchCameraTypeFrontBack();

    boolean isRecording();

    void stopRecordingVideo(final DataCallback2 callback);

    void startRecordingVideo(@Nullable final String name,
                             @Nullable final String path);

    void takePicture(@Nullable final String name,
                     @Nullable final String path,
                     DataCallback2 callback);

    void switchCaptureAction(final int captureMode);
}
