/*
 * Identifies a video item by vid together with channel, trace id, video type and aid. It is built
 * from explicit fields or from a VideoShowItem, and merge fills gaps from another record for the
 * same video.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.kiwi.floatingvideo.data.Model;

public class VideoItemInfo {

    public long vid;
    public String channel;
    public String traceId;
    public int videoType;
    public long aid;
    
    public VideoItemInfo(long vid, String channel, String traceId, int videoType, long aid) {
        this.vid = vid;
        this.channel = channel;
        this.traceId = traceId;
        this.videoType = videoType;
        this.aid = aid;
    }
    
    /**
     * Does nothing when the vids differ. Channel and traceId are filled in only when empty here
     * and non-empty in newInfo, and each fill also takes newInfo's videoType; aid is overwritten
     * whenever the vids match. For example, a null channel merged with channel "feed" becomes
     * "feed" and takes the new videoType.
     */
    public void merge(VideoItemInfo newInfo) {
        if (this.vid != newInfo.vid) {
            return;
        }

        if (TextUtils.isEmpty(this.channel) && !TextUtils.isEmpty(newInfo.channel)) {
            this.channel = newInfo.channel;
            this.videoType = newInfo.videoType;
        }
        if (TextUtils.isEmpty(this.traceId) && !TextUtils.isEmpty(newInfo.traceId)) {
            this.traceId = newInfo.traceId;
            this.videoType = newInfo.videoType;
        }
        aid = newInfo.aid;
    }

    public VideoItemInfo(Model.VideoShowItem item) {
        vid = item.vid;
        channel = item.channel;
        traceId = item.traceId;
        videoType = item.iVideoType;
        aid = item.aid;
    }
}
