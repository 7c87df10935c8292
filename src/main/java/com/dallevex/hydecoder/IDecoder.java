/*
 * Contract for a frame decoder: configure it with an HYCConfiguration and a listener, feed frames
 * through decodeFrame, tune it with HYCAttributes through setOpt and getOpt, and end with destroy;
 * every method reports an int status code.
 */
package com.dallevex.hydecoder;

import com.dallevex.hydecoder.api.HYCAttributes;
import com.dallevex.hydecoder.api.HYCConfiguration;
import com.dallevex.hydecoder.api.HYCDefine;
import com.dallevex.hydecoder.api.HYCFrame;

public interface IDecoder {
    int configure(HYCConfiguration configuration, HYCDefine.DecoderListener listener);
    int setDecoderListener(HYCDefine.DecoderListener listener);
    int setDuplicateModeListener(HYCDefine.DuplicateModeListener listener);
    int setFrameInfoListener(HYCDefine.FrameInfoListener listener);

    int decodeFrame(HYCFrame frame, HYCDefine.OnPictureListener listener);

    //reset
    int reset();

    //decoder options
    int setOpt(HYCAttributes attributes);
    HYCAttributes getOpt();
    String version();

    int destroy();
}
