/*
 * Operations shared by the encoders that HYCVideoEncoder forwards to; int results are status
 * values and HYCAttributes carry options.
 */
package com.dallevex.hyencoder;

public interface IEncoder {
    int configure(HYCConfiguration cfg, HYCDefine.OnInputSurfaceListener surfaceListener);

    int encode(HYCPicture input, long ptsInMs, HYCDefine.OnFrameListener encodeListener);

    int setOpt(HYCAttributes attr);

    HYCAttributes getOpt();

    String version();

    String id();

    int setOnErrorListener(HYCDefine.OnErrorListener listener);

    int destroy();

    int reset();
}
