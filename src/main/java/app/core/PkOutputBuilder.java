/*
 * Holds the state of one multi-PK output entry in public mutable fields, with setters that return
 * this so calls can be chained. Most setters only assign. setOutputData also copies the seiData
 * string out of the data object, and setResourceJson refills a list the builder owns. Fields such
 * as extraJson, fromTop, flipped, finished and dirty have no setter and can only be changed by
 * writing the public field.
 */
package app.core;

import androidx.annotation.Nullable;

import com.duowan.live.multipk.layout.MultiPkOutputData;
import com.duowan.live.multipk.layout.MultiPkOutputItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class PkOutputBuilder {
    public int index;
    public String label;
    public String seiData;
    public long startTime;
    public long duration;
    public MultiPkOutputData outputData;
    /**
     * The only flag that starts true; every other boolean starts false.
     */
    public boolean enabled = true;
    public boolean visible;
    public boolean fromTop;
    public boolean mirrored;
    public boolean flipped;
    public int rowCount;    // 行数
    public int layoutType;  // 布局
    public boolean playing; // 是否正在播放
    public boolean finished;
    public JSONObject extraJson;
    /**
     * Both JSON lists are final and created with the object, so their getters never return null
     * and callers work on the live list.
     */
    public final List<JSONObject> resourceJson = new ArrayList<>();
    public final List<JSONObject> animationJson = new ArrayList<>();
    public @Nullable
    List<MultiPkOutputItem> selfOutputItems;
    public @Nullable List<MultiPkOutputItem> otherOutputItems;

    public boolean ready;
    public boolean dirty;

    public PkOutputBuilder() {
    }

    public PkOutputBuilder setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public PkOutputBuilder setRowCount(int rowCount) {
        this.rowCount = rowCount;
        return this;
    }

    public PkOutputBuilder setLayoutType(int layoutType) {
        this.layoutType = layoutType;
        return this;
    }

    public PkOutputBuilder setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public MultiPkOutputData getOutputData() {
        return outputData;
    }

    public String getLabel() {
        return label;
    }

    public JSONObject getExtraJson() {
        return extraJson;
    }

    public long getDuration() {
        return duration;
    }

    public String getSeiData() {
        return seiData;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * No setter replaces this list, so it can only be filled through the returned reference or the
     * public field.
     */
    public List<JSONObject> getAnimationJson() {
        return animationJson;
    }

    @Nullable
    public List<MultiPkOutputItem> getOtherOutputItems() {
        return otherOutputItems;
    }

    public List<JSONObject> getResourceJson() {
        return resourceJson;
    }

    @Nullable
    public List<MultiPkOutputItem> getSelfOutputItems() {
        return selfOutputItems;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isFromTop() {
        return fromTop;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean isFlipped() {
        return flipped;
    }

    public boolean isReady() {
        return ready;
    }

    public PkOutputBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * The self and other item lists are stored by reference rather than copied, and null is
     * allowed.
     */
    public PkOutputBuilder setOtherOutputItems(@Nullable List<MultiPkOutputItem> otherOutputItems) {
        this.otherOutputItems = otherOutputItems;
        return this;
    }

    /**
     * The owned list is passed to CrashSafeListUtil.clear before anything is added, and only a
     * non-null argument's entries go to addAll. The field itself is never reassigned.
     */
    public PkOutputBuilder setResourceJson(@Nullable List<JSONObject> resourceJson) {
        CrashSafeListUtil.clear(this.resourceJson);
        if (resourceJson != null) {
            CrashSafeListUtil.addAll(this.resourceJson, resourceJson, false);
        }
        return this;
    }

    public PkOutputBuilder setSelfOutputItems(@Nullable List<MultiPkOutputItem> selfOutputItems) {
        this.selfOutputItems = selfOutputItems;
        return this;
    }

    public PkOutputBuilder setPlaying(boolean playing) {
        this.playing = playing;
        return this;
    }

    public PkOutputBuilder setIndex(int index) {
        this.index = index;
        return this;
    }

    /**
     * A null argument clears outputData but leaves the previous seiData in place. A non-null one
     * overwrites seiData, even when its seiData is null.
     */
    public PkOutputBuilder setOutputData(MultiPkOutputData outputData) {
        this.outputData = outputData;
        if (outputData != null) {
            this.seiData = outputData.seiData;
        }
        return this;
    }

    public PkOutputBuilder setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
        return this;
    }

    public PkOutputBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public PkOutputBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public PkOutputBuilder setReady(boolean ready) {
        this.ready = ready;
        return this;
    }
}
