/*
 * Defines a sink for encoded video that is started with the config, told the codec's output
 * MediaFormat, given EncodeData packets and then stopped.
 */
package com.dallevex.mint.encode.hard.video.encodeOutput;

import android.media.MediaFormat;

import com.dallevex.mint.encode.api.video.EncodeConfig;
import com.dallevex.mint.encode.api.video.EncodeData;

public interface IEncodeOutput {

    void start(EncodeConfig config);

    void setOutputFormat(MediaFormat newFormat);

    void writeData(
            EncodeData encodeData
    );

    void stop();

}
