/*
 * Describes one video-on-demand definition chosen for playback, together with the player-side
 * stream description built from it. Each constructor resets every string field to empty and
 * records the definition list; when a usable definition is given or found by name, applyDefinition
 * fills the fields and picks playUrl, which is the M3U8 URL unless it is empty or forceMp4 is set,
 * and the raw URL otherwise. The two list constructors also call initDefinitions to convert every
 * definition's streams for the player. Cache time and fetched segment info are attached later
 * through setters or mergeFrom, and isReady() becomes true only once both are set.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.VideoDefinition;
import com.duowan.HUYA.VideoStreamInfo;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.videoplayer.dns.VodHttpDns;
import com.dallevex.mtp.utils.FP;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HyVodPlayerTsInfo;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class VodDefinitionInfo {
    public long cacheTime;
    public PlayerTsInfo fetchInfo;
    public long lineIndex;
    public boolean useM3u8;

    /**
     * Read once when the class loads; while it is true, useM3u8 always returns false, so every
     * playUrl and vodType falls back to MP4.
     */
    public static boolean forceMp4 = ServiceCenter2.getService(IDynamicConfigModule.class)
            .getBoolean("key_force_vod_type_mp4", false);

    /**
     * Never null: every constructor assigns an empty list before filling it.
     */
    public final List<VideoDefinition> definitions;
    public long vid;

    public long startOffset;

    public String ts1Url;
    public String ts1Offset;

    public HYConstant.HYVodStreamDefinition streamDefinition = null;
    public HYConstant.HYVodVideoInfo videoInfo = new HYConstant.HYVodVideoInfo();

    public String definition;
    public String playUrl;
    public String rateName;
    public String displayName;
    public String size;
    public String m3u8Url;
    public String rawUrl;

    public VodDefinitionInfo(VideoDefinition videoDefinition, long vid) {
        rateName = "";
        definition = "";
        rawUrl = "";
        m3u8Url = "";
        playUrl = "";
        displayName = "";
        ts1Url = "";
        ts1Offset = "";
        streamDefinition = null;
        videoInfo = new HYConstant.HYVodVideoInfo();
        definitions = new ArrayList<>();
        this.vid = vid;
        // A null definition leaves playUrl and definitions empty, but vid is still kept.
        if (videoDefinition == null) {
            playUrl = "";
            return;
        }
        // This path fills streamDefinition through applyDefinition but leaves
        // videoInfo.videoDefinitions empty, because initDefinitions is not called.
        ListUtils.add(definitions, videoDefinition);
        applyDefinition(videoDefinition, vid);
    }

    public VodDefinitionInfo(String url) {
        rateName = "";
        definition = "";
        rawUrl = "";
        m3u8Url = "";
        playUrl = "";
        displayName = "";
        ts1Url = "";
        ts1Offset = "";
        streamDefinition = null;
        videoInfo = new HYConstant.HYVodVideoInfo();
        definitions = new ArrayList<>();
        // URL-only form: playUrl is the only field set, vid stays 0, and isReady() stays false
        // until the setters run.
        playUrl = url;
    }

    @Deprecated
    public VodDefinitionInfo(VideoDefinition videoDefinition) {
        // Passes vid 0, which mergeFrom treats as unset.
        this(videoDefinition, 0);
    }

    public VodDefinitionInfo(List<VideoDefinition> list, VideoDefinition videoDefinition, long vid) {
        rateName = "";
        definition = "";
        rawUrl = "";
        m3u8Url = "";
        playUrl = "";
        displayName = "";
        ts1Url = "";
        ts1Offset = "";
        streamDefinition = null;
        videoInfo = new HYConstant.HYVodVideoInfo();
        definitions = new ArrayList<>();
        this.vid = vid;
        if (videoDefinition == null) {
            playUrl = "";
            return;
        }
        // definitions takes the list when it is non-empty and otherwise falls back to the single
        // given definition, so it is never empty after this point.
        if (!FP.empty(list)) {
            ListUtils.addAll(definitions, list, false);
        }
        if (FP.empty(definitions)) {
            ListUtils.add(definitions, videoDefinition);
        }
        // Skipped when list is null. An empty list adds nothing.
        if (list != null) {
            initDefinitions(list);
        }
        applyDefinition(videoDefinition, vid);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof VodDefinitionInfo) {
            // Two infos are equal when their playUrl strings match, even if their definitions or
            // vid differ.
            return TextUtils.equals(((VodDefinitionInfo) obj).playUrl, playUrl);
        }
        return super.equals(obj);
    }

    public VodDefinitionInfo(List<VideoDefinition> list, String definitionName, long vid) {
        rateName = "";
        definition = "";
        rawUrl = "";
        m3u8Url = "";
        playUrl = "";
        displayName = "";
        ts1Url = "";
        ts1Offset = "";
        streamDefinition = null;
        videoInfo = new HYConstant.HYVodVideoInfo();
        definitions = new ArrayList<>();
        VideoDefinition videoDefinition = null;
        this.vid = vid;
        if (!FP.empty(list)) {
            ListUtils.addAll(definitions, list, false);
        }
        // An empty name or an empty list leaves playUrl empty and skips all stream setup.
        if (TextUtils.isEmpty(definitionName)) {
            playUrl = "";
        } else if (FP.empty(definitions)) {
            playUrl = "";
        } else {
            if (!TextUtils.isEmpty(definitionName)) {
                // The first item whose sDefinition equals definitionName wins; for example, the
                // name "720" in ["1080", "720"] picks the second item.
                for (VideoDefinition item : list) {
                    if (definitionName.equals(item.sDefinition)) {
                        videoDefinition = item;
                        break;
                    }
                }
            } else {
                videoDefinition = ListUtils.get(list, 0, null);
            }
            // No match, or a match with an empty sDefinition, also ends with an empty playUrl,
            // while definitions still holds the full list.
            if (videoDefinition == null || TextUtils.isEmpty(videoDefinition.sDefinition)) {
                playUrl = "";
                return;
            }
            initDefinitions(list);
            applyDefinition(videoDefinition, vid);
        }
    }

    private void initDefinitions(List<VideoDefinition> list) {
        for (VideoDefinition videoDefinition : list) {
            // Definitions without stream info are skipped, so videoDefinitions can be shorter than
            // list.
            if (!FP.empty(videoDefinition.vStreamInfo)) {
                HYConstant.HYVodStreamDefinition vodStreamInfo = getVodStreamInfo(videoDefinition);
                if (vodStreamInfo != null) {
                    ListUtils.add(this.videoInfo.videoDefinitions, vodStreamInfo);
                }
            }
        }
    }

    @Nullable
    private HYConstant.HYVodStreamDefinition getVodStreamInfo(VideoDefinition videoDefinition) {
        if (!FP.empty(videoDefinition.vStreamInfo)) {
            HYConstant.HYVodStreamDefinition hYVodStreamDefinition = new HYConstant.HYVodStreamDefinition();
            hYVodStreamDefinition.definition = videoDefinition.sDefinition;
            hYVodStreamDefinition.forceH264 = false;
            // vodType follows the definition-level sM3u8, not each stream's own M3U8 URL.
            hYVodStreamDefinition.vodType = useM3u8(videoDefinition.sM3u8) ? HYConstant.HYVOD_TYPE.M3U8 : HYConstant.HYVOD_TYPE.MP4;
            hYVodStreamDefinition.videoStreamInfos = new ArrayList<>();
            for (VideoStreamInfo videoStreamInfo : videoDefinition.vStreamInfo) {
                HYConstant.HYVodStreamInfo hyVodStreamInfo = new HYConstant.HYVodStreamInfo();
                hyVodStreamInfo.size = videoStreamInfo.sSize;
                hyVodStreamInfo.width = videoStreamInfo.sWidth;
                hyVodStreamInfo.height = videoStreamInfo.sHeight;
                hyVodStreamInfo.format = videoStreamInfo.sFormat;
                hyVodStreamInfo.mp4Url = videoStreamInfo.sUrl;
                hyVodStreamInfo.m3u8Url = videoStreamInfo.sM3u8;
                hyVodStreamInfo.ts1Url = videoStreamInfo.sTs1Url;
                hyVodStreamInfo.ts1Offset = videoStreamInfo.sTs1Offset;
                hyVodStreamInfo.bitrate = videoStreamInfo.iBitRate;
                hyVodStreamInfo.codec = videoStreamInfo.sCodec;
                // Each stream costs two host lookups, one for each URL.
                hyVodStreamInfo.mp4IpList = getIpList(videoStreamInfo.sUrl);
                hyVodStreamInfo.m3u8IpList = getIpList(videoStreamInfo.sM3u8);
                hyVodStreamInfo.extraParam = videoStreamInfo.mpExtraParam;

                ListUtils.add(hYVodStreamDefinition.videoStreamInfos, hyVodStreamInfo);
            }
            return hYVodStreamDefinition;
        }
        return null;
    }

    private List<String> getIpList(String url) {
        // Returns an empty list, never null, for an empty URL, a malformed URL or a lookup with no
        // results.
        ArrayList arrayList = new ArrayList();
        try {
            if (!FP.empty(url)) {
                String[] ipsSync = VodHttpDns.getInstance().getIpsSync(new URL(url).getHost());
                if (ipsSync != null && ipsSync.length > 0) {
                    ListUtils.addAll(arrayList, Arrays.asList(ipsSync), false);
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    public long getCacheTime() {
        return this.cacheTime;
    }

    public boolean isReady() {
        // Ready only when a non-zero cache time and a fetch info are both present.
        return (this.cacheTime == 0 || fetchInfo == null) ? false : true;
    }

    public void setCacheTime(long cacheTime) {
        // Values up to PlayUrlUtil.getValidSeekTime() are stored as 0, which keeps isReady()
        // false; for example, if that limit were 3000, then 3000 becomes 0 and 3001 is kept.
        if (cacheTime <= PlayUrlUtil.getValidSeekTime()) {
            this.cacheTime = 0L;
        } else {
            this.cacheTime = cacheTime;
        }
    }

    public PlayerTsInfo getFetchInfo() {
        return this.fetchInfo;
    }

    public void setFetchInfo(PlayerTsInfo playerTsInfo) {
        fetchInfo = playerTsInfo;
    }

    public boolean hasTs1Url() {
        return !FP.empty(ts1Url);
    }

    public void mergeFrom(VodDefinitionInfo other) {
        // Fetch info and cache time are always taken from other, even when they are null or 0, and
        // the cache time passes through the same threshold as setCacheTime.
        setFetchInfo(other.getFetchInfo());
        setCacheTime(other.getCacheTime());
        // The ts1 fields are copied only when other has a non-empty ts1Url.
        copyTsFrom(other);
        long offset = other.startOffset;
        // Numeric fields are overwritten only when other's value is non-zero, so 0 means keep this
        // one; for example, other.vid 0 keeps this vid, and other.vid 42 replaces it.
        if (offset != 0) {
            startOffset = offset;
        }
        long otherVid = other.vid;
        if (otherVid != 0) {
            vid = otherVid;
        }
        long otherLineIndex = other.lineIndex;
        if (otherLineIndex != 0) {
            lineIndex = otherLineIndex;
        }
    }

    public void copyTsFrom(VodDefinitionInfo definitionInfo) {
        // ts1Offset is copied together with ts1Url and never on its own.
        if (definitionInfo != null && !TextUtils.isEmpty(definitionInfo.ts1Url)) {
            ts1Url = definitionInfo.ts1Url;
            ts1Offset = definitionInfo.ts1Offset;
        }
    }

    public final boolean useM3u8(String url) {
        // True only for a non-empty URL while forceMp4 is off.
        return (FP.empty(url) || forceMp4) ? false : true;
    }

    public final void applyDefinition(VideoDefinition videoDefinition, long videoId) {
        int bitRate = videoDefinition.iBitRate;
        String defName = videoDefinition.sDefName;
        rateName = defName;
        size = videoDefinition.sSize;
        definition = videoDefinition.sDefinition;
        displayName = defName;
        String width = videoDefinition.sWidth;
        String height = videoDefinition.sHeight;
        String m3u8 = videoDefinition.sM3u8;
        m3u8Url = m3u8;
        rawUrl = videoDefinition.sUrl;
        // Overwrites any ts1 values copied in earlier.
        ts1Url = videoDefinition.sTs1Url;
        ts1Offset = videoDefinition.sTs1Offset;
        lineIndex = videoDefinition.iLineIndex;
        useM3u8 = useM3u8(m3u8);
        // For example, with sM3u8 "a.m3u8" and sUrl "a.mp4", playUrl becomes "a.m3u8", or "a.mp4"
        // when forceMp4 is set.
        if (useM3u8) {
            playUrl = m3u8Url;
        } else {
            playUrl = rawUrl;
        }
        streamDefinition = getVodStreamInfo(videoDefinition);
        // A line index of 0 is reported as an adr_line_id_zero event carrying the URL, vid, uid
        // and a stack trace of this call, then logged; the fields set above are kept.
        if (videoDefinition.iLineIndex == 0) {
            String stackTraceString = Log.getStackTraceString(new Throwable());
            RefInfo currentReportRefInfo = RefManager.getInstance().getCurrentReportRefInfo();
            HashMap hashMap = new HashMap();
            MapUtils.put(hashMap, "url", playUrl);
            MapUtils.put(hashMap, "vid", String.valueOf(videoId));
            MapUtils.put(hashMap, "uid", String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()));
            MapUtils.put(hashMap, "stack", stackTraceString);
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("adr_line_id_zero", currentReportRefInfo, hashMap);
            KLog.info("KUrl", "lineId is 0, url:%s, %s", playUrl, stackTraceString);
        }
        // A missing first-segment URL is reported the same way under adr_first_ts_none, and both
        // reports can fire for one definition.
        if (!hasTs1Url()) {
            String stackTraceString2 = Log.getStackTraceString(new Throwable());
            RefInfo currentReportRefInfo2 = RefManager.getInstance().getCurrentReportRefInfo();
            HashMap hashMap2 = new HashMap();
            MapUtils.put(hashMap2, "url", playUrl);
            MapUtils.put(hashMap2, "vid", String.valueOf(videoId));
            MapUtils.put(hashMap2, "uid", String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()));
            MapUtils.put(hashMap2, "stack", stackTraceString2);
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("adr_first_ts_none", currentReportRefInfo2, hashMap2);
            KLog.info("KUrl", "no first tls ts, url:%s, %s", playUrl, stackTraceString2);
        }
    }

    public String getBufferedDuration() {
        // Returns ts1Url as last set by applyDefinition, copyTsFrom, mergeFrom or setTs1Url.
        return ts1Url;
    }

    public String getBufferPosition() {
        // Returns displayName, which applyDefinition sets to the same sDefName as rateName.
        return displayName;
    }

    public String getDefinition() {
        return definition;
    }

    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    public HYConstant.HYVodVideoInfo getVideoInfo() {
        return videoInfo;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getRateName() {
        return rateName;
    }

    @Nullable
    public HYConstant.HYVodStreamDefinition getVodStreamDefinition() {
        // Null when no definition was applied or the applied one had no stream info.
        return streamDefinition;
    }

    @Override
    public int hashCode() {
        // Hashes playUrl, matching equals.
        return playUrl == null ? 0 : playUrl.hashCode();
    }

    public void setTs1Url(String url) {
        ts1Url = url;
    }

    /**
     * A null byteRange leaves the length and offset at their defaults, and only tsUrl is set.
     */
    public static HyVodPlayerTsInfo createTsInfo(String byteRange, String tsUrl) {
        HyVodPlayerTsInfo hyVodPlayerTsInfo = new HyVodPlayerTsInfo();
        hyVodPlayerTsInfo.tsUrl = tsUrl;
        if (byteRange != null) {
            hyVodPlayerTsInfo.setLenOffsetFromByteRange(byteRange);
        }
        return hyVodPlayerTsInfo;
    }

    @Override
    @NonNull
    public String toString() {
        return "url : " + playUrl + " size : " + size + " rateName :" + rateName;
    }

    public String getTs1Offset() {
        return ts1Offset;
    }
}
