/*
 * Holds the TS playback details (URL, index, length, offset, first PTS, start time and codec) and
 * copies them field by field to and from the SDK's HyVodPlayerTsInfo. Both SDK converters return
 * null for null input. The record-based builder always returns an object, which keeps default
 * values when the record is null. The deprecated builder shows a debug toast pointing to the
 * record-based one and never sets the codec.
 */
package app.core;

import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HyVodPlayerTsInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlayerTsInfo {
    public String url;
    public int index;
    public long length;
    public long offset;
    public int firstPts;
    public int startTime;


    /**
     * The only field the deprecated builder leaves null.
     */
    public HYConstant.CODEC_MIME_TYPE codec ;

    public static PlayerTsInfo fromSdkInfo(HyVodPlayerTsInfo vodPlayerTsInfo) {
        if (vodPlayerTsInfo == null) {
            return null;
        }
        PlayerTsInfo info = new PlayerTsInfo();
        info.url = vodPlayerTsInfo.tsUrl;
        info.index = vodPlayerTsInfo.tsIndex;
        info.length = vodPlayerTsInfo.tsLength;
        info.offset = vodPlayerTsInfo.tsOffset;
        info.firstPts = vodPlayerTsInfo.firstTsPts;
        info.startTime = vodPlayerTsInfo.tsStartTime;
        info.codec = vodPlayerTsInfo.vodCodec;
        return info;
    }

    /**
     * Uses the same field pairing as fromSdkInfo in reverse, so converting back and forth carries
     * every field across.
     */
    public static HyVodPlayerTsInfo toSdkInfo(PlayerTsInfo info) {
        if (info == null) {
            return null;
        }
        HyVodPlayerTsInfo vodPlayerTsInfo = new HyVodPlayerTsInfo();
        vodPlayerTsInfo.tsUrl = info.url;
        vodPlayerTsInfo.tsIndex = info.index;
        vodPlayerTsInfo.tsLength = info.length;
        vodPlayerTsInfo.tsOffset = info.offset;
        vodPlayerTsInfo.firstTsPts = info.firstPts;
        vodPlayerTsInfo.tsStartTime = info.startTime;
        vodPlayerTsInfo.vodCodec = info.codec;
        return vodPlayerTsInfo;
    }

    @Deprecated
    public static PlayerTsInfo buildPlayerTsInfo(String url, int tsIndex, long tsLength, long tsOffset, int firstTsPts, int tsStartTime) {
        // The toast fires on every call, before the info is built.
        ToastUtil.showDebugToast("请使用 buildPlayerTsInfo(@Nullable Model.PlayTimeRecord playTimeRecord)");
        PlayerTsInfo info = new PlayerTsInfo();
        info.url = url;
        info.index = tsIndex;
        info.length = tsLength;
        info.offset = tsOffset;
        info.firstPts = firstTsPts;
        info.startTime = tsStartTime;
        return info;
    }

    @NotNull
    public static PlayerTsInfo buildPlayerTsInfo(@Nullable Model.PlayTimeRecord playTimeRecord) {
        PlayerTsInfo info = new PlayerTsInfo();
        // With a null record the result has a null url and codec and zero numbers, so callers
        // never get null back.
        if (playTimeRecord != null) {
            info.url = playTimeRecord.tsUrl;
            info.index = playTimeRecord.tsIndex;
            info.length = playTimeRecord.tsLength;
            info.offset = playTimeRecord.tsOffset;
            info.firstPts = playTimeRecord.firstTsPts;
            info.startTime = playTimeRecord.startTime;
            info.codec = playTimeRecord.vodCodec;
        }
        return info;
    }
}
