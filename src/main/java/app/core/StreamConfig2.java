/*
 * Holder for a stream's URL, backup URLs, mode, bitrate and frame rate; the mode defaults to
 * FLV_STREAM.
 */
package app.core;

import com.dallevex.hydt.modules.StreamManagement.IStreamConstant;

import java.util.List;

public class StreamConfig2 {

    public String streamUrl;
    public List<String> backupUrls;

    public IStreamConstant.HYDT_STREAM_MODE_TYPE streamMode = IStreamConstant.HYDT_STREAM_MODE_TYPE.FLV_STREAM;

    public int bitrate;
    public int frameRate;

    public StreamConfig2() {
        IStreamConstant.HYDT_CODEC_MIME_TYPE mimeType = IStreamConstant.HYDT_CODEC_MIME_TYPE.CODEC_MIME_NONE;
    }

}
