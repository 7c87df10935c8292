package com.dallevex.hydecoder.softdecode;

import com.dallevex.hydecoder.IDecoder;
import com.dallevex.hydecoder.api.HYCAttributes;
import com.dallevex.hydecoder.api.HYCConfiguration;
import com.dallevex.hydecoder.api.HYCDefine;
import com.dallevex.hydecoder.api.HYCFrame;

/**
 * Stand-in for the native software decoder of the hydecoder library (not rebuilt here): every call
 * succeeds and nothing is decoded, so no picture is ever delivered.
 */
public class SoftwareDecoder implements IDecoder {

    public SoftwareDecoder(int codecType, int decoderType) {
    }

    public int configure(HYCConfiguration configuration, HYCDefine.DecoderListener listener) {
        return 0;
    }

    public int setDecoderListener(HYCDefine.DecoderListener listener) {
        return 0;
    }

    public int setDuplicateModeListener(HYCDefine.DuplicateModeListener listener) {
        return 0;
    }

    public int setFrameInfoListener(HYCDefine.FrameInfoListener listener) {
        return 0;
    }

    public int decodeFrame(HYCFrame frame, HYCDefine.OnPictureListener listener) {
        return 0;
    }

    public int reset() {
        return 0;
    }

    public int setOpt(HYCAttributes attributes) {
        return 0;
    }

    public HYCAttributes getOpt() {
        return null;
    }

    public String version() {
        return "";
    }

    public int destroy() {
        return 0;
    }
}
