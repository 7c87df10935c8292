package app.core;

import com.dallevex.hydecoder.api.HYCAttributes;
import com.dallevex.hydecoder.api.HYCConfiguration;

/**
 * Payload of the messages HardwareDecoderTwoStream posts to each decoder's handler thread.
 */
public class DecoderMessage {
    public final int decoderIdx;
    public final long pts;
    public final boolean looping;
    public final HYCAttributes attributes;
    public final HYCConfiguration configuration;

    public DecoderMessage(int decoderIdx, long pts, boolean looping, HYCAttributes attributes, HYCConfiguration configuration) {
        this.decoderIdx = decoderIdx;
        this.pts = pts;
        this.looping = looping;
        this.attributes = attributes;
        this.configuration = configuration;
    }
}
