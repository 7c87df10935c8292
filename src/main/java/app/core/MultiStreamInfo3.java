/*
 * Mutable description of one stream option: id, title, its lines, quality, chosen line index and
 * flags for default, live, cached, selected and hidden states. The constructor sets the identity
 * and initial choice and marks the stream type as normal. Later, update swaps the line list,
 * quality, index and default flag in one call and leaves every other field as it was.
 */
package app.core;

import com.duowan.kiwi.liveinfo.api.constant.StreamInfoTag;
import com.duowan.kiwi.live.model.ABSLine;

import java.util.List;

public class MultiStreamInfo3 {
    public Long id;
    public String title;
    public List<ABSLine> lines;
    public int quality;

    public int lineIndex;

    public int getLineIndex() {
        return lineIndex;
    }

    public boolean isLive;

    public boolean isCached;


    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getQuality() {
        return quality;
    }

    public int getCurrentStreamType() {
        return currentStreamType;
    }

    public int currentStreamType;


    public boolean isLive() {
        return isLive;
    }

    public boolean isCached() {
        return isCached;
    }


    public List<ABSLine> getHideLines() {
        return hideLines;
    }

    /**
     * Kept apart from lines; neither the constructor nor update sets it, so it stays null until
     * setHideLines.
     */
    public List<ABSLine> hideLines;

    public List<ABSLine> getLines() {
        return lines;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSelected;

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isDefault;

    /**
     * isCached and isSelected start false and hideLines starts null; the stream type goes through
     * setCurrentStreamType to the normal stream tag's value.
     */
    public MultiStreamInfo3(Long id, String title, List<ABSLine> lines, int quality, int lineIndex, boolean isDefault, boolean isLive) {
        this.id = id;
        this.title = title;
        this.lines = lines;
        this.quality = quality;
        this.lineIndex = lineIndex;
        this.isDefault = isDefault;
        this.isLive = isLive;

        setCurrentStreamType(StreamInfoTag.NORMAL_STREAM.mValue);
    }

    public void setLineIndex(int lineIndex) {
        this.lineIndex = lineIndex;
    }

    public void setCached(boolean cached) {
        isCached = cached;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setCurrentStreamType(int currentStreamType) {
        this.currentStreamType = currentStreamType;
    }

    public void setHideLines(List<ABSLine> hideLines) {
        this.hideLines = hideLines;
    }

    /**
     * Replaces only the list; unlike update, it keeps quality, line index and the default flag.
     */
    public void setLines(List<ABSLine> lines) {
        this.lines = lines;
    }

    /**
     * Keeps id, title, isLive, selection, cached state, stream type and hidden lines unchanged;
     * the list is stored by reference.
     */
    public void update(List<ABSLine> lines, int quality, int lineIndex, boolean isDefault) {
        this.lines = lines;
        this.quality = quality;
        this.lineIndex = lineIndex;
        this.isDefault = isDefault;
    }

    /**
     * Whether the line info is kept out of the stream's title (a low-latency line at the
     * original bitrate); fixed keeps it as it is. A hidden stream is left out of the visible count.
     */
    public boolean hideLineInfo;
    public boolean hideLineInfoFixed;
    public boolean hidden;
    public boolean virtualRoomStream;

    public void setHideLineInfo(boolean hideLineInfo) {
        this.hideLineInfo = hideLineInfo;
    }

    public boolean isHideLineInfoFixed() {
        return hideLineInfoFixed;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setVirtualRoomStream(boolean virtualRoomStream) {
        this.virtualRoomStream = virtualRoomStream;
    }
}
