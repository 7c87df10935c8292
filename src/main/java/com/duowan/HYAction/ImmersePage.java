/*
 * Holds fifteen string parameters and converts them between JCE binary form and Android Parcels.
 * writeTo emits each non-null field under its own tag from 0 to 14, and readFrom reads the same
 * tags back in the same order. writeToParcel stores the writeTo bytes as a single byte array.
 * CREATOR reverses that by wrapping the array in a JceInputStream and calling readFrom on a fresh
 * instance. equals and hashCode cover the same fifteen fields, and display prints them with their
 * names in tag order.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ImmersePage extends JceStruct implements Cloneable, Parcelable {
    /**
     * Android looks up this public static CREATOR field to rebuild instances. It must read exactly
     * what writeToParcel wrote: one byte array holding the JCE encoding.
     */
    public static final Creator<ImmersePage> CREATOR = new Creator<ImmersePage>() {
        public ImmersePage createFromParcel(Parcel in) {
            // createByteArray consumes the single array that writeToParcel put in the parcel. An
            // extra or missing write on either side would shift every later read from that parcel.
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            ImmersePage obj = new ImmersePage();
            // readFrom assigns every field from the stream, so the defaults set by the no-argument
            // constructor are replaced rather than merged.
            obj.readFrom(is);
            return obj;
        }

        public ImmersePage[] newArray(int size) {
            return new ImmersePage[size];
        }
    };
    /**
     * Each field starts as a string literal: action holds "immersepage" and the others each hold a
     * key string, for example currentId holds "current_id".
     */
    @Nullable
    public String action = "immersepage";
    @Nullable
    public String currentId = "current_id";
    @Nullable
    public String currentIndex = "current_index";
    @Nullable
    public String currentType = "current_type";
    @Nullable
    public String gameId = "game_id";
    @Nullable
    public String fromType = "from_type";
    @Nullable
    public String videoTopicId = "video_topic_id";
    @Nullable
    public String videoTopicSortType = "video_topic_sort_type";
    @Nullable
    public String currentMomentInfo = "current_moment_info";
    @Nullable
    public String iEntry = "iEntry";
    @Nullable
    public String pid = "pid";
    @Nullable
    public String traceId = "trace_id";
    @Nullable
    public String vid = "vid";
    @Nullable
    public String serverContext = "server_context";
    @Nullable
    public String source = "source";

    /**
     * Leaves the literal defaults in place; a later readFrom overwrites them all.
     */
    public ImmersePage() {
    }

    /**
     * Assigns the arguments without checks. A null argument is stored as is, and writeTo will then
     * leave that tag out.
     */
    public ImmersePage(String action, String currentId, String currentIndex, String currentType, String gameId,
                       String fromType, String videoTopicId, String videoTopicSortType, String currentMomentInfo,
                       String iEntry, String pid, String traceId, String vid, String serverContext, String source) {
        this.action = action;
        this.currentId = currentId;
        this.currentIndex = currentIndex;
        this.currentType = currentType;
        this.gameId = gameId;
        this.fromType = fromType;
        this.videoTopicId = videoTopicId;
        this.videoTopicSortType = videoTopicSortType;
        this.currentMomentInfo = currentMomentInfo;
        this.iEntry = iEntry;
        this.pid = pid;
        this.traceId = traceId;
        this.vid = vid;
        this.serverContext = serverContext;
        this.source = source;
    }

    /**
     * Returns whatever super.clone() gives. A CloneNotSupportedException is swallowed and null
     * comes back, so callers that cast the result must allow for null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * Appends each field with its label through one JceDisplayer at the given indent level, in the
     * same order as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.currentId, "currentId");
        _ds.display(this.currentIndex, "currentIndex");
        _ds.display(this.currentType, "currentType");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.fromType, "fromType");
        _ds.display(this.videoTopicId, "videoTopicId");
        _ds.display(this.videoTopicSortType, "videoTopicSortType");
        _ds.display(this.currentMomentInfo, "currentMomentInfo");
        _ds.display(this.iEntry, "iEntry");
        _ds.display(this.pid, "pid");
        _ds.display(this.traceId, "traceId");
        _ds.display(this.vid, "vid");
        _ds.display(this.serverContext, "serverContext");
        _ds.display(this.source, "source");
    }

    /**
     * Short name without the com.duowan prefix; fullClassName returns the package-qualified form.
     */
    public String className() {
        return "HYAction.ImmersePage";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.ImmersePage";
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Two instances are equal only when all fifteen fields match under JceUtil.equals. The nested
     * checks stop at the first mismatch and fall through to false.
     */
    public boolean equals(Object o) {
        boolean ret;
        if (this == o) {
            return true;
        }
        // The getClass comparison, rather than instanceof, means a subclass instance is never
        // equal to an ImmersePage.
        if (o == null || ImmersePage.class != o.getClass()) {
            return false;
        }
        ImmersePage that = (ImmersePage) o;
        if (JceUtil.equals(this.action, that.action)) {
            if (JceUtil.equals(this.currentId, that.currentId)) {
                if (JceUtil.equals(this.currentIndex, that.currentIndex)) {
                    if (JceUtil.equals(this.currentType, that.currentType)) {
                        if (JceUtil.equals(this.gameId, that.gameId)) {
                            if (JceUtil.equals(this.fromType, that.fromType)) {
                                if (JceUtil.equals(this.videoTopicId, that.videoTopicId)) {
                                    if (JceUtil.equals(this.videoTopicSortType, that.videoTopicSortType)) {
                                        if (JceUtil.equals(this.currentMomentInfo, that.currentMomentInfo)) {
                                            if (JceUtil.equals(this.iEntry, that.iEntry)) {
                                                if (JceUtil.equals(this.pid, that.pid)) {
                                                    if (JceUtil.equals(this.traceId, that.traceId)) {
                                                        if (JceUtil.equals(this.vid, that.vid)) {
                                                            if (JceUtil.equals(this.serverContext, that.serverContext)) {
                                                                if (JceUtil.equals(this.source, that.source)) {
                                                                    ret = true;
                                                                    return ret;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ret = false;
        return ret;
    }

    /**
     * Fills a fifteen-slot array with per-field hashes in tag order, and Arrays.hashCode folds
     * them as 31 * result + element starting from 1. Swapping two field values therefore normally
     * changes the hash. Any field added to equals also needs a slot here, or equal objects could
     * hash differently.
     */
    public int hashCode() {
        int[] fieldHashes = new int[15];
        fieldHashes[0] = JceUtil.hashCode(this.action);
        fieldHashes[1] = JceUtil.hashCode(this.currentId);
        fieldHashes[2] = JceUtil.hashCode(this.currentIndex);
        fieldHashes[3] = JceUtil.hashCode(this.currentType);
        fieldHashes[4] = JceUtil.hashCode(this.gameId);
        fieldHashes[5] = JceUtil.hashCode(this.fromType);
        fieldHashes[6] = JceUtil.hashCode(this.videoTopicId);
        fieldHashes[7] = JceUtil.hashCode(this.videoTopicSortType);
        fieldHashes[8] = JceUtil.hashCode(this.currentMomentInfo);
        fieldHashes[9] = JceUtil.hashCode(this.iEntry);
        fieldHashes[10] = JceUtil.hashCode(this.pid);
        fieldHashes[11] = JceUtil.hashCode(this.traceId);
        fieldHashes[12] = JceUtil.hashCode(this.vid);
        fieldHashes[13] = JceUtil.hashCode(this.serverContext);
        fieldHashes[14] = JceUtil.hashCode(this.source);
        return Arrays.hashCode(fieldHashes);
    }

    /**
     * Reads tags 0 through 14 into the matching fields, assigning each result unconditionally. The
     * tag numbers must stay identical to those in writeTo, or a parcel round trip puts values into
     * the wrong fields.
     */
    public void readFrom(JceInputStream _is) {
        this.action = _is.readString(0, false);
        this.currentId = _is.readString(1, false);
        this.currentIndex = _is.readString(2, false);
        this.currentType = _is.readString(3, false);
        this.gameId = _is.readString(4, false);
        this.fromType = _is.readString(5, false);
        this.videoTopicId = _is.readString(6, false);
        this.videoTopicSortType = _is.readString(7, false);
        this.currentMomentInfo = _is.readString(8, false);
        this.iEntry = _is.readString(9, false);
        this.pid = _is.readString(10, false);
        this.traceId = _is.readString(11, false);
        this.vid = _is.readString(12, false);
        this.serverContext = _is.readString(13, false);
        this.source = _is.readString(14, false);
    }

    /**
     * Writes each field under its fixed tag only when it is non-null, so a null field is absent
     * from the output rather than encoded as an empty string.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.currentId != null) {
            _os.write(this.currentId, 1);
        }
        if (this.currentIndex != null) {
            _os.write(this.currentIndex, 2);
        }
        if (this.currentType != null) {
            _os.write(this.currentType, 3);
        }
        if (this.gameId != null) {
            _os.write(this.gameId, 4);
        }
        if (this.fromType != null) {
            _os.write(this.fromType, 5);
        }
        if (this.videoTopicId != null) {
            _os.write(this.videoTopicId, 6);
        }
        if (this.videoTopicSortType != null) {
            _os.write(this.videoTopicSortType, 7);
        }
        if (this.currentMomentInfo != null) {
            _os.write(this.currentMomentInfo, 8);
        }
        if (this.iEntry != null) {
            _os.write(this.iEntry, 9);
        }
        if (this.pid != null) {
            _os.write(this.pid, 10);
        }
        if (this.traceId != null) {
            _os.write(this.traceId, 11);
        }
        if (this.vid != null) {
            _os.write(this.vid, 12);
        }
        if (this.serverContext != null) {
            _os.write(this.serverContext, 13);
        }
        if (this.source != null) {
            _os.write(this.source, 14);
        }
    }

    /**
     * Serializes through writeTo into a fresh JceOutputStream and stores the bytes as one array;
     * the flags argument is not consulted. CREATOR.createFromParcel is the matching reader.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
