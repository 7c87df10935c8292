// Stand-in for the media engine's stream muxer (not rebuilt): it packages nothing and hands each
// encoded video frame to the sender as it is.
package app.core;

import com.dallevex.mint.client.base.MediaSender;
import com.dallevex.mint.encode.api.video.EncodeData;

public class BaseMuxer {
    public final String type;

    public BaseMuxer(String type) {
        this.type = type;
    }

    public void dispatchFrame(MediaSender sender, EncodeData data) {
        if (sender == null || data == null) {
            return;
        }
        byte[] buf = data.getData();
        if (buf == null) {
            return;
        }
        sender.sendVideo(buf, buf.length, data.pts, data.dts, data.frameType, data.videoCollect);
    }
}
