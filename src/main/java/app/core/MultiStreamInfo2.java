/*
 * Describes a live stream's playback options: channel and presenter ids, CDN and hash policies,
 * default bitrates, the candidate lines and bitrates, and a line filter. Callers build it with
 * five core values and fill the rest through setters or public fields. isMultiStream() and
 * getDefaultLineIndex() read multiLineList on each call, so they follow whatever list is currently
 * set. toString() prints every field except streamInfoText, numberBroken, extendInfo and
 * loginModel.
 */
package app.core;

import com.duowan.kiwi.live.constant.StreamLineFilterOption;
import com.duowan.kiwi.live.model.MultiBitrateInfo;

import java.util.List;

public class MultiStreamInfo2 {

    public long liveId;

    public long presenterUid;

    public long channelId;

    public long subChannelId;

    public long liveCompatibleFlag;

    public String streamInfoText;

    public int cdnPolicyLevel;

    public int defaultBitrate;

    public int defaultWifiBitrate;

    public boolean enableAutoBitrate;

    public MultiStreamSettingInfo streamSettingInfo;

    public List<MultiLineInfo> multiLineList;

    public List<MultiBitrateInfo> bitrateList;

    public int hashPolicy;

    public int secondaryHashPolicy;

    public boolean decoderLowDelayMode = false;

    /**
     * Defaults to ALL, so isFilterAll() is true until another option is assigned; there is no
     * setter, so it changes only by assigning the public field.
     */
    public StreamLineFilterOption filterOption = StreamLineFilterOption.ALL;

    /**
     * Has no setter; stays false unless the public field is assigned.
     */
    public boolean filterOnlyOriginLine;

    public boolean containHyLine = false;

    /**
     * Only these five fields are set; the rest keep their initializers or Java defaults, so liveId
     * and the policies start at 0, enableAutoBitrate at false and bitrateList at null.
     */
    public MultiStreamInfo2(long presenterUid, long channelId, long subChannelId,
                           MultiStreamSettingInfo streamSettingInfo,
                           List<MultiLineInfo> multiLineList) {
        this.presenterUid = presenterUid;
        this.channelId = channelId;
        this.subChannelId = subChannelId;
        this.streamSettingInfo = streamSettingInfo;
        this.multiLineList = multiLineList;
    }

    public void setSecondaryHashPolicy(int secondaryHashPolicy) {
        this.secondaryHashPolicy = secondaryHashPolicy;
    }

    public void setLiveCompatibleFlag(long liveCompatibleFlag) {
        this.liveCompatibleFlag = liveCompatibleFlag;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public void setStreamInfoText(String streamInfoText) {
        this.streamInfoText = streamInfoText;
    }

    public MultiStreamSettingInfo getStreamSettingInfo() {
        return streamSettingInfo;
    }

    public void setStreamSettingInfo(MultiStreamSettingInfo streamSettingInfo) {
        this.streamSettingInfo = streamSettingInfo;
    }

    public int getCdnPolicyLevel() {
        return this.cdnPolicyLevel;
    }

    public long getChannelId() {
        return this.channelId;
    }

    public int getDefaultBitrate() {
        return this.defaultBitrate;
    }

    public int getDefaultWifiBitrate() {
        return this.defaultWifiBitrate;
    }

    public StreamLineFilterOption getFilterOption() {
        return this.filterOption;
    }

    public int getHashPolicy() {
        return this.hashPolicy;
    }

    public int getSecondaryHashPolicy() {
        return this.secondaryHashPolicy;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<MultiBitrateInfo> getBitrateList() {
        return this.bitrateList;
    }

    public List<MultiLineInfo> getMultiLineList() {
        return this.multiLineList;
    }

    public long getLiveCompatibleFlag() {
        return this.liveCompatibleFlag;
    }

    public long getLiveId() {
        return this.liveId;
    }

    public long getPresenterUid() {
        return this.presenterUid;
    }

    public String getStreamInfoText() {
        return this.streamInfoText;
    }

    public long getSubChannelId() {
        return this.subChannelId;
    }

    public boolean isContainHyLine() {
        return this.containHyLine;
    }

    public boolean isDecoderLowDelayMode() {
        return this.decoderLowDelayMode;
    }

    public boolean isEnableAutoBitrate() {
        return this.enableAutoBitrate;
    }

    /**
     * False when no filter option is set; otherwise true only when the option's has(HY) test
     * fails, that is, the option lacks the HY flag.
     */
    public boolean hasNonHyFilter() {
        return (this.filterOption != null) && (!this.filterOption.has(StreamLineFilterOption.HY));
    }

    public boolean isFilterOnlyOriginLine() {
        return this.filterOnlyOriginLine;
    }

    /**
     * True only when filterOption is the ALL constant itself; null or any other option gives
     * false.
     */
    public boolean isFilterAll() {
        return this.filterOption == StreamLineFilterOption.ALL;
    }

    public void setBitrateList(List<MultiBitrateInfo> bitrateList) {
        this.bitrateList = bitrateList;
    }

    /**
     * Replacing the list also changes what isMultiStream() and getDefaultLineIndex() report, since
     * neither caches a result.
     */
    public void setMultiLineList(List<MultiLineInfo> multiLineList) {
        this.multiLineList = multiLineList;
    }

    public void setCdnPolicyLevel(int cdnPolicyLevel) {
        this.cdnPolicyLevel = cdnPolicyLevel;
    }

    @Override
    public String toString() {
        // The secondary hash policy is printed under its own label, mSecondaryHashPolicy.
        return "MultiStreamInfo{mLiveId=" + this.liveId
                + ", mChannelId=" + this.channelId
                + ", mSubChannelId=" + this.subChannelId
                + ", mPresenterUid=" + this.presenterUid
                + ", mLiveCompatibleFlag=" + this.liveCompatibleFlag
                + ", mCdnPolicyLevel=" + this.cdnPolicyLevel
                + ", mDefaultBitrate=" + this.defaultBitrate
                + ", mDefaultWifiBitrate=" + this.defaultWifiBitrate
                + ", mEnableAutoBitrate=" + this.enableAutoBitrate
                + ", mStreamSettingInfo=" + this.streamSettingInfo
                + ", mMultiLineList=" + this.multiLineList
                + ", mBitrateList=" + this.bitrateList
                + ", mHashPolicy=" + this.hashPolicy
                + ", mSecondaryHashPolicy=" + this.secondaryHashPolicy
                + ", mDecoderLowDelayMode=" + this.decoderLowDelayMode
                + ", mFilterOption=" + this.filterOption
                + ", mFilterOnlyOriginLine=" + this.filterOnlyOriginLine
                + ", mContainHYLine=" + this.containHyLine
                + "}";
    }

    public void setContainHyLine(boolean containHyLine) {
        this.containHyLine = containHyLine;
    }

    public void setDecoderLowDelayMode(boolean decoderLowDelayMode) {
        this.decoderLowDelayMode = decoderLowDelayMode;
    }

    public void setDefaultBitrate(int defaultBitrate) {
        this.defaultBitrate = defaultBitrate;
    }

    public void setDefaultWifiBitrate(int defaultWifiBitrate) {
        this.defaultWifiBitrate = defaultWifiBitrate;
    }

    public void setEnableAutoBitrate(boolean enableAutoBitrate) {
        this.enableAutoBitrate = enableAutoBitrate;
    }

    public void setHashPolicy(int hashPolicy) {
        this.hashPolicy = hashPolicy;
    }

    /**
     * Copied on to the line module's live info with each update.
     */
    public boolean numberBroken;
    /**
     * Starts as an empty string, so getExtendInfo() returns non-null unless the field is
     * reassigned.
     */
    public String extendInfo = "";
    /**
     * How the player logs in to pull the stream.
     */
    public int loginModel;

    public boolean isNumberBroken() {
        return numberBroken;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public int getLoginModel() {
        return loginModel;
    }

    /**
     * Whether any line offers several bitrates.
     */
    public boolean isMultiStream() {
        if (multiLineList != null) {
            // Null entries are skipped and only a flag of exactly 1 counts; with lines flagged 0
            // and 2 the result is false.
            for (MultiLineInfo line : multiLineList) {
                if (line != null && line.getIsMultiStream() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The index of the master line, or of the first line; -1 without lines.
     */
    public int getDefaultLineIndex() {
        // A null or empty list gives -1 before any scan.
        if (multiLineList == null || multiLineList.isEmpty()) {
            return -1;
        }
        // Returns the line's own getLineIndex(), not its list position: for lines A with index 2
        // and B with index 5 and master flag 1, the result is 5.
        for (MultiLineInfo line : multiLineList) {
            if (line != null && line.getIsMaster() == 1) {
                return line.getLineIndex();
            }
        }
        // With no master the first entry decides: A index 2 then B index 5 gives 2, and a null
        // first entry gives -1 even if later lines exist.
        MultiLineInfo first = multiLineList.get(0);
        return first == null ? -1 : first.getLineIndex();
    }
}
