/*
 * Sends H.265 header, key and P frames to a MediaSender, each tagged with its own frame type code.
 * SPS and PPS requests are only logged as errors and send nothing.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.mint.client.base.MediaSender;

public class H265SoftMux extends BaseMuxer {
    @Override // app.core.BaseMuxer
    public void sendHeaderFrame(@NonNull MediaSender mediaSender, @NonNull byte[] bArr, long j, long j2, @Nullable FrameInfo frameInfo) {
        // Header frames carry zero for both long arguments, unlike key and P frames, which pass j
        // and j2 through.
        mediaSender.sendVideo(bArr, bArr.length, 0L, 0L, 7, frameInfo);
    }

    @Override // app.core.BaseMuxer
    public void sendKeyFrame(@NonNull MediaSender mediaSender, @NonNull byte[] bArr, long j, long j2, @Nullable FrameInfo frameInfo) {
        mediaSender.sendVideo(bArr, bArr.length, j, j2, 4, frameInfo);
    }

    @Override // app.core.BaseMuxer
    public void sendPFrame(@NonNull MediaSender mediaSender, @NonNull byte[] bArr, long j, long j2, @Nullable FrameInfo frameInfo) {
        mediaSender.sendVideo(bArr, bArr.length, j, j2, 1, frameInfo);
    }

    @Override // app.core.BaseMuxer
    public void sendPpsFrame(@NonNull MediaSender mediaSender, @NonNull byte[] bArr) {
        // Nothing reaches the sender here, so a caller relying on a separate PPS or SPS send gets
        // no data.
        LogHelper2.error("H265Mux", "sendPpsFrame, H265 is not support of soft encode.");
    }

    @Override // app.core.BaseMuxer
    public void sendSpsFrame(@NonNull MediaSender mediaSender, @NonNull byte[] bArr) {
        LogHelper2.error("H265Mux", "sendSpsFrame, H265 is not support of soft encode.");
    }
}
