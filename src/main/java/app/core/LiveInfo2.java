/*
 * Carries the mutable state of one watched live stream: the chosen line and bitrate, stream urls,
 * decode and p2p flags, line bounds, counters and per-bitrate maps. Callers write it through
 * setters or public fields and read it back through getters, most of which only copy a value. The
 * logic sits in a few methods. reset restores part of the fields for a new pull, and setIpList
 * flattens a list into one comma-joined string. getPlayUrl picks the p2p or flv url by isP2pMode,
 * and the two filter checks read filterOption.
 */
package app.core;

import android.text.TextUtils;
import android.util.SparseIntArray;

import com.duowan.kiwi.live.constant.StreamLineFilterOption;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.dallevex.sdk.api.HYConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Live info for live video watching
 */
public class LiveInfo2 {
    /**
     * reset sets this to -1, which is outside any list index; a new object starts at 0.
     */
    public int lineIndex;                          // url 的索引
    public int lineSize;                           // url列表的长度
    /**
     * A fresh object starts at LineConstants.DEFAULT_BITRATE, but reset sets -1, so a reset object
     * and a new one differ here.
     */
    public int bitrate = LineConstants.DEFAULT_BITRATE;          // 码率
    public int enableMethod = 0;
    /**
     * bitrateTitle, cdnType, streamName and both urls start as "" and reset returns them to "", so
     * they are null only if a setter passes null.
     */
    public String bitrateTitle = "";               // 码率的名字
    public String cdnType = "";
    public String flvUrl = "";                     // 通用流
    public String p2pUrl = "";                     // p2p 流
    public String streamName = "";
    public int priority;

    /**
     * cdnBrand and ipSourceType start at 0 and reset returns them there.
     */
    public int cdnBrand;
    public int ipSourceType = 0 ;
    /**
     * Starts null, unlike the other strings, and reset leaves it unchanged.
     */
    public String sourceName;
    public boolean filterOnlyOriginLine;           // 是否过滤主线路
    public boolean isH265;
    public boolean isNetworkChanged;
    public boolean isSecondaryLine;
    /**
     * isP2pMode chooses the url in getPlayUrl, while useP2p, declared further down, chooses the
     * text from getStreamFormat.
     */
    public boolean isP2pMode;
    public boolean isSupportP2P;                   //是否支持P2P拉流
    public boolean isStreamInfoFromList;           //是否通过全量接口拉流
    /**
     * Both the initializer and reset set this to true, so it stays true until setHardDecode
     * changes it.
     */
    public boolean hardDecode = true;              // 是否开启硬解码
    public boolean hevcFailed = false;             // 硬解码失败
    public HYConstant.PULL_STREAM_REASON pullStreamReason = HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM;
    /**
     * The constructor replaces these initial maps with new empty ones. setLineBitrates and
     * setBackupLineBitrates store the caller's map itself, so later edits by either side are
     * shared.
     */
    public SparseIntArray lineBitrates= new SparseIntArray();
    public SparseIntArray backupLineBitrates = new SparseIntArray();
    public boolean canUseXP2P;                     // 是否能使用 XP2P
    /**
     * lineCount and lineSize are separate fields; nothing here derives one from the other.
     */
    public int lineCount; //当前支持的线路数
    /**
     * Neither counter is cleared by reset; only their setters or direct writes change them.
     */
    public int switchCount = 0;                  // 切换线路次数
    public int retryCount = 0; //取流重试次数
    /**
     * lineName and ipList start as "" and reset restores both.
     */
    public String lineName = "";
    public String ipList = "";
    /**
     * Empty after construction; setInCompatibleBitrateList can replace it with any list, null
     * included, and reset leaves it alone.
     */
    public List<MultiBitrateInfo> inCompatibleBitrateList;
    /**
     * CDN is the starting option both here and in reset; isCdnAllowed and isHyAllowed read it.
     */
    public StreamLineFilterOption filterOption ;
    public boolean isMultiStream ;

    /**
     * Sets the same starting filterOption, ipList and isMultiStream that reset restores, and gives
     * the list and map fields fresh empty instances.
     */
    public LiveInfo2() {
        filterOption = StreamLineFilterOption.CDN ;
        ipList = "";
        inCompatibleBitrateList = new ArrayList<>() ;
        lineBitrates = new SparseIntArray();
        backupLineBitrates = new SparseIntArray();
        isMultiStream = true ;
    }

    public boolean isNetworkChanged() {
        return isNetworkChanged;
    }

    public boolean isH265Enabled() {
        return isH265;
    }

    public boolean isP2pMode() {
        return isP2pMode;
    }

    public boolean isStreamInfoFromList() {
        return isStreamInfoFromList;
    }

    public boolean isSupportP2P() {
        return isSupportP2P;
    }

    public boolean isSecondaryLine() {
        return isSecondaryLine;
    }

    /**
     * Clears the per-line pull state. It leaves lineSize, lineCount, priority, sourceName,
     * pullStreamReason, switchCount, retryCount, both bitrate maps and inCompatibleBitrateList
     * untouched, and every field from metaValue on, such as useP2p and streamUrl. So after reset
     * getPlayUrl, which reads the cleared isP2pMode, returns flvUrl, now "". getStreamFormat still
     * reads the old useP2p.
     */
    public void reset() {
        lineIndex = -1;
        bitrate = -1;
        enableMethod = 0;
        bitrateTitle = "";
        cdnType = "";
        streamName = "";
        isH265 = false;
        isSecondaryLine = false;
        isP2pMode = false;
        p2pUrl = "";
        flvUrl = "";
        lineName = "";
        cdnBrand = 0 ;
        isSupportP2P = false;
        ipSourceType = 0;
        isStreamInfoFromList = false;
        hardDecode = true;
        hevcFailed = false;
        isNetworkChanged = false;
        filterOption = StreamLineFilterOption.CDN ;
        isMultiStream = true ;
        filterOnlyOriginLine = false;
        canUseXP2P = false;
        ipList = "";
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setBitrateTitle(String bitrateTitle) {
        this.bitrateTitle = bitrateTitle;
    }

    public void setCanUseXP2P(boolean canUseXP2P) {
        this.canUseXP2P = canUseXP2P;
    }

    public void setCdnBrand(int cdnBrand) {
        this.cdnBrand = cdnBrand;
    }

    public void setCdnType(String cdnType) {
        this.cdnType = cdnType;
    }

    public void setEnableMethod(int enableMethod) {
        this.enableMethod = enableMethod;
    }

    public void setFlvUrl(String flvUrl) {
        this.flvUrl = flvUrl;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public void setHardDecode(boolean hardDecode) {
        this.hardDecode = hardDecode;
    }

    public void setLineBitrates(SparseIntArray lineBitrates) {
        this.lineBitrates = lineBitrates;
    }

    public void setBackupLineBitrates(SparseIntArray backupLineBitrates) {
        this.backupLineBitrates = backupLineBitrates;
    }

    public void setHevcFailed(boolean hevcFailed) {
        this.hevcFailed = hevcFailed;
    }

    public void setIpSourceType(int ipSourceType) {
        this.ipSourceType = ipSourceType;
    }

    public void setH265(boolean h265) {
        isH265 = h265;
    }

    public void setStreamInfoFromList(boolean streamInfoFromList) {
        isStreamInfoFromList = streamInfoFromList;
    }

    public void setLineIndex(int lineIndex) {
        this.lineIndex = lineIndex;
    }

    public void setNetworkChanged(boolean networkChanged) {
        isNetworkChanged = networkChanged;
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
    }

    public void setP2pUrl(String p2pUrl) {
        this.p2pUrl = p2pUrl;
    }

    public int getBitrate() {
        return bitrate;
    }

    /**
     * The argument is discarded and no field changes; isNetworkChanged is written by
     * setNetworkChanged or reset.
     */
    public void setUnusedFlag(boolean networkChanged) {

    }

    public void setP2pMode(boolean p2pMode) {
        isP2pMode = p2pMode;
    }

    public String getBitrateTitle() {
        return bitrateTitle;
    }

    public void setPullStreamReason(HYConstant.PULL_STREAM_REASON pullStreamReason) {
        this.pullStreamReason = pullStreamReason;
    }

    public int getCdnBrand() {
        return cdnBrand;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getCdnType() {
        return cdnType;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getEnableMethod() {
        return enableMethod;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getFlvUrl() {
        return flvUrl;
    }

    public void setSwitchCount(int switchCount) {
        this.switchCount = switchCount;
    }

    public int getLineCount() {
        return lineCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * Returns null if a null list was set.
     */
    public List<MultiBitrateInfo> getInCompatibleBitrateList() {
        return inCompatibleBitrateList;
    }

    /**
     * Returns the stored map itself, so changes made through it change this object.
     */
    public SparseIntArray getLineBitrates() {
        return lineBitrates;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public SparseIntArray getBackupLineBitrates() {
        return backupLineBitrates;
    }

    public void setSupportP2P(boolean supportP2P) {
        isSupportP2P = supportP2P;
    }

    public String getIpList() {
        return ipList;
    }

    public void setSecondaryLine(boolean secondaryLine) {
        isSecondaryLine = secondaryLine;
    }

    public int getLineIndex() {
        return lineIndex;
    }

    public int getLineSize() {
        return lineSize;
    }

    public HYConstant.PULL_STREAM_REASON getPullStreamReason() {
        return pullStreamReason;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getPriority() {
        return priority;
    }

    public String getLineName() {
        return lineName;
    }

    public int getSwitchCount() {
        return switchCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getStreamName() {
        return streamName;
    }

    /**
     * The video meta value the player last reported (its frame rate), sent with the heartbeat.
     */
    public int metaValue;

    public void setMetaValue(int metaValue) {
        this.metaValue = metaValue;
    }

    public int getMetaValue() {
        return metaValue;
    }

    /**
     * Whether the current stream is pulled through p2p.
     */
    public boolean useP2p;
    /**
     * The url the current stream is pulled from.
     */
    public String streamUrl = "";
    /**
     * Set when a free-flow line had to give way to the main line; cleared back on wifi.
     */
    public boolean forceMainStream;
    /**
     * These five plain values are neither set by reset nor shown in toString; coderateName starts
     * as "" and the ints at 0.
     */
    public int originalBitrate;
    public int serverDefaultBitrate;
    public int serverDefaultWifiBitrate;
    public int defaultLineIndex;
    public String coderateName = "";
    /**
     * Line bounds of the current live (highest line, highest on wifi, the original picture's line
     * and the line stored on this device) and the p2p HD parameter of the current line, shown by the
     * debug overlay.
     */
    public int maxLineIndex;
    public int maxWifiLineIndex;
    public int originLineIndex;
    public int localLineIndex;
    public int p2pHdParam;
    /**
     * How often each H.265 bitrate decoded too slowly in this live and today.
     */
    public SparseIntArray hevcDecodeSlowCounts = new SparseIntArray();
    /**
     * Both maps start empty; no method here adds to them, so they change only through the fields
     * or the returned maps.
     */
    public SparseIntArray dailyHevcDecodeSlowCounts = new SparseIntArray();

    public boolean isUseP2p() {
        return useP2p;
    }

    public void setUseP2p(boolean useP2p) {
        this.useP2p = useP2p;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public boolean isForceMainStream() {
        return forceMainStream;
    }

    public void setForceMainStream(boolean forceMainStream) {
        this.forceMainStream = forceMainStream;
    }

    public int getOriginalBitrate() {
        return originalBitrate;
    }

    public void setOriginalBitrate(int originalBitrate) {
        this.originalBitrate = originalBitrate;
    }

    public int getServerDefaultBitrate() {
        return serverDefaultBitrate;
    }

    public void setServerDefaultBitrate(int serverDefaultBitrate) {
        this.serverDefaultBitrate = serverDefaultBitrate;
    }

    public int getServerDefaultWifiBitrate() {
        return serverDefaultWifiBitrate;
    }

    public void setServerDefaultWifiBitrate(int serverDefaultWifiBitrate) {
        this.serverDefaultWifiBitrate = serverDefaultWifiBitrate;
    }

    public int getDefaultLineIndex() {
        return defaultLineIndex;
    }

    public void setDefaultLineIndex(int defaultLineIndex) {
        this.defaultLineIndex = defaultLineIndex;
    }

    public String getCoderateName() {
        return coderateName;
    }

    public void setCoderateName(String coderateName) {
        this.coderateName = coderateName;
    }

    /**
     * The line bounds have no setters here, so they change only through the public fields.
     */
    public int getMaxLineIndex() {
        return maxLineIndex;
    }

    public int getMaxWifiLineIndex() {
        return maxWifiLineIndex;
    }

    public int getOriginLineIndex() {
        return originLineIndex;
    }

    public int getLocalLineIndex() {
        return localLineIndex;
    }

    public int getP2pHdParam() {
        return p2pHdParam;
    }

    public SparseIntArray getHevcDecodeSlowCounts() {
        return hevcDecodeSlowCounts;
    }

    public SparseIntArray getDailyHevcDecodeSlowCounts() {
        return dailyHevcDecodeSlowCounts;
    }



    public void setInCompatibleBitrateList(List<MultiBitrateInfo> inCompatibleBitrateList) {
        this.inCompatibleBitrateList = inCompatibleBitrateList;
    }

    /**
     * Joins the entries with commas and leaves no trailing comma. For example, [a, b] gives "a,b".
     * A null or empty list gives "". ListUtils.get is passed "default" as the fallback for each
     * index.
     */
    public void setIpList(List<String> ipList) {
        if (ipList == null || ipList.size() < 1) {
            this.ipList = "" ;
        } else {
            StringBuilder tmpSb = new StringBuilder();
            for (int i = 0 ; i  < ipList.size() ; i ++) {
                tmpSb.append(ListUtils.get(ipList, i , "default"));
                tmpSb.append(",");
            }

            String tmpStr = tmpSb.toString();
            // Each pass appends a comma, so with at least one entry the text always ends in one.
            // Cutting length minus one drops it, turning "a,b," into "a,b". Math.max only keeps
            // the end from going negative.
            this.ipList = tmpStr.substring(0,Math.max(tmpStr.length() - 1,0));
        }

    }

    /**
     * Chooses by isP2pMode, not useP2p; either url can be "" after reset.
     */
    public String getPlayUrl() {
        return isP2pMode() ? p2pUrl : flvUrl;
    }

    @Override
    public String toString() {
        // Covers most fields that reset clears, but not isSecondaryLine or lineName, and none
        // declared from metaValue on.
        return "CurrentLiveInfo{" + "mLineIndex=" + lineIndex + ", mBitrate=" + bitrate +
                ", iEnableMethod=" + enableMethod + ", mBitrateTitle='" + bitrateTitle
                + ", mCdnType='" + cdnType + ", mFlvUrl='" + flvUrl + ", mP2PUrl='" + p2pUrl
                + ", mStreamName='" + streamName + ", mIsH265=" + isH265
                + ", mIsP2pMode=" + isP2pMode + ", mCdnBrand=" + cdnBrand
                + ", mIsSupportP2P=" + isSupportP2P + ", mIPSourceType=" + ipSourceType
                + ", mIsStreamInfoFromList=" + isStreamInfoFromList
                + ", mHardDecode=" + hardDecode
                + ", mHevcFailed=" + hevcFailed
                + ", mNetworkChanged=" + isNetworkChanged
                + ", mFilterOnlyOriginLine=" + filterOnlyOriginLine
                + ", mFilterOption=" + filterOption
                + ", mIsMultiStream=" + isMultiStream
                + ", mCanUseXP2P" + canUseXP2P
                + ", mIpList" + ipList + '}';
    }

    public boolean isCanUseXP2P() {
        return canUseXP2P;
    }

    /**
     * True only when filterOption is set and lacks the CDN flag; a null option gives false rather
     * than an exception.
     */
    public boolean isCdnAllowed() {
        return null != filterOption && !filterOption.has(StreamLineFilterOption.CDN);
    }

    /**
     * Same test as isCdnAllowed, against the HY flag.
     */
    public boolean isHyAllowed() {
        return null != filterOption && !filterOption.has(StreamLineFilterOption.HY);
    }


    public boolean isHardDecode() {
        return hardDecode;
    }

    public boolean isHevcFailed() {
        return hevcFailed;
    }

    /**
     * The stream's play limit state, which the switch toasts test (2 and 3).
     */
    public int livingStatus;
    /**
     * Copied from the stream info with each update.
     */
    public boolean numberBroken;
    /**
     * Starts as "" and has no accessor here; reset leaves it unchanged.
     */
    public String extendInfo = "";
    /**
     * Whether the live is pulled from the overseas area.
     */
    public boolean xArea;

    public int getLivingStatus() {
        return livingStatus;
    }

    public boolean isXArea() {
        return xArea;
    }

    /**
     * The audio-only (flac) stream is named with "_audio".
     */
    public boolean isAudioStream() {
        // Matches "_audio" anywhere in the name; a null name gives false.
        return streamName != null && streamName.contains("_audio");
    }

    /**
     * How the stream is pulled: "p2p" or "flv".
     */
    public String getStreamFormat() {
        // Reads useP2p, which reset leaves unchanged, unlike the isP2pMode that getPlayUrl uses.
        return useP2p ? "p2p" : "flv";
    }
}
