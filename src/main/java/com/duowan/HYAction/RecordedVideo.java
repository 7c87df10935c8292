/*
 * Holds thirteen optional strings, each bound to a fixed JCE tag from 0 to 12 in declaration
 * order. writeTo and readFrom are the encoding pair, and writeToParcel and CREATOR carry that
 * encoding through a Parcel as one byte array. equals, hashCode, display, readFrom, writeTo and
 * the full constructor each list all thirteen fields in the same order. A new field therefore has
 * to be added to every one of them with the next free tag. An existing tag must never be
 * renumbered, or previously written bytes decode into the wrong field.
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

/**
 * 进入录制视频页action
 */
public class RecordedVideo extends JceStruct implements Cloneable, Parcelable {
    public RecordedVideo() {
    }

    @Nullable
    public String action = "recordedvideo";

    @Nullable
    public String vid = "vid";

    @Nullable
    public String cid = "cid";

    @Nullable
    public String tabIndex = "tabIndex";

    @Nullable
    public String channel = "channel";

    @Nullable
    public String startFrom = "startFrom";

    @Nullable
    public String startStatus = "startStatus";

    @Nullable
    public String startcomment = "startcomment";

    @Nullable
    public String from_discovery = "from_discovery";

    /**
     * The default text is video_info, while the field and its display label are videoInfo. writeTo
     * passes only tag 9, not either name, to the stream.
     */
    @Nullable
    public String videoInfo = "video_info";

    @Nullable
    public String pagefrom = "pagefrom";

    @Nullable
    public String isimmersion = "isimmersion";

    @Nullable
    public String source = "source";


    /**
     * Shallow copy in which all thirteen strings are shared with the original; null comes back if
     * super.clone throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Appends the fields in tag order at the given indent level. The label strings only affect
     * this text and play no part in encoding.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.vid, "vid");
        _ds.display(this.cid, "cid");
        _ds.display(this.tabIndex, "tabIndex");
        _ds.display(this.channel, "channel");
        _ds.display(this.startFrom, "startFrom");
        _ds.display(this.startStatus, "startStatus");
        _ds.display(this.startcomment, "startcomment");
        _ds.display(this.from_discovery, "from_discovery");
        _ds.display(this.videoInfo, "videoInfo");
        _ds.display(this.pagefrom, "pagefrom");
        _ds.display(this.isimmersion, "isimmersion");
        _ds.display(this.source, "source");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Exact class check: a subclass instance never equals a RecordedVideo, even with identical
        // fields.
        if (RecordedVideo.class != o.getClass()) {
            return false;
        }
        RecordedVideo t = (RecordedVideo) o;
        // The && chain stops at the first differing field, so the cost depends on how early two
        // objects diverge.
        return JceUtil.equals(this.action, t.action) &&
                JceUtil.equals(this.vid, t.vid) &&
                JceUtil.equals(this.cid, t.cid) &&
                JceUtil.equals(this.tabIndex, t.tabIndex) &&
                JceUtil.equals(this.channel, t.channel) &&
                JceUtil.equals(this.startFrom, t.startFrom) &&
                JceUtil.equals(this.startStatus, t.startStatus) &&
                JceUtil.equals(this.startcomment, t.startcomment) &&
                JceUtil.equals(this.from_discovery, t.from_discovery) &&
                JceUtil.equals(this.videoInfo, t.videoInfo) &&
                JceUtil.equals(this.pagefrom, t.pagefrom) &&
                JceUtil.equals(this.isimmersion, t.isimmersion) &&
                JceUtil.equals(this.source, t.source);
    }

    /**
     * Folds the thirteen field hashes in tag order through Arrays.hashCode. Starting at 1, each
     * step multiplies by 31 and adds the next hash, so two objects whose values are swapped
     * between slots usually hash differently.
     */
    public int hashCode() {
        int[] arr = new int[13];
        arr[0] = JceUtil.hashCode(this.action);
        arr[1] = JceUtil.hashCode(this.vid);
        arr[2] = JceUtil.hashCode(this.cid);
        arr[3] = JceUtil.hashCode(this.tabIndex);
        arr[4] = JceUtil.hashCode(this.channel);
        arr[5] = JceUtil.hashCode(this.startFrom);
        arr[6] = JceUtil.hashCode(this.startStatus);
        arr[7] = JceUtil.hashCode(this.startcomment);
        arr[8] = JceUtil.hashCode(this.from_discovery);
        arr[9] = JceUtil.hashCode(this.videoInfo);
        arr[10] = JceUtil.hashCode(this.pagefrom);
        arr[11] = JceUtil.hashCode(this.isimmersion);
        arr[12] = JceUtil.hashCode(this.source);
        return Arrays.hashCode(arr);
    }

    /**
     * Every field is reassigned from the stream with the optional flag, so readString's result
     * replaces the field value in every case. The tag for each field must equal the one used in
     * writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.action = _is.readString(0, false);
        this.vid = _is.readString(1, false);
        this.cid = _is.readString(2, false);
        this.tabIndex = _is.readString(3, false);
        this.channel = _is.readString(4, false);
        this.startFrom = _is.readString(5, false);
        this.startStatus = _is.readString(6, false);
        this.startcomment = _is.readString(7, false);
        this.from_discovery = _is.readString(8, false);
        this.videoInfo = _is.readString(9, false);
        this.pagefrom = _is.readString(10, false);
        this.isimmersion = _is.readString(11, false);
        this.source = _is.readString(12, false);
    }

    /**
     * Each non-null field is written under its tag. Null fields are left out, which is how a field
     * set to null travels as absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.vid != null) {
            _os.write(this.vid, 1);
        }
        if (this.cid != null) {
            _os.write(this.cid, 2);
        }
        if (this.tabIndex != null) {
            _os.write(this.tabIndex, 3);
        }
        if (this.channel != null) {
            _os.write(this.channel, 4);
        }
        if (this.startFrom != null) {
            _os.write(this.startFrom, 5);
        }
        if (this.startStatus != null) {
            _os.write(this.startStatus, 6);
        }
        if (this.startcomment != null) {
            _os.write(this.startcomment, 7);
        }
        if (this.from_discovery != null) {
            _os.write(this.from_discovery, 8);
        }
        if (this.videoInfo != null) {
            _os.write(this.videoInfo, 9);
        }
        if (this.pagefrom != null) {
            _os.write(this.pagefrom, 10);
        }
        if (this.isimmersion != null) {
            _os.write(this.isimmersion, 11);
        }
        if (this.source != null) {
            _os.write(this.source, 12);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flag argument is ignored; the whole object is encoded into one JCE byte array and
     * written with writeByteArray.
     */
    @Override
    public void writeToParcel(Parcel dest, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<RecordedVideo> CREATOR = new Creator<RecordedVideo>() {
        @Override
        public RecordedVideo createFromParcel(Parcel parcel) {
            // createByteArray must mirror the writeByteArray in writeToParcel. The array is then
            // wrapped into a stream and decoded into a new default instance.
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            RecordedVideo account = new RecordedVideo();
            account.readFrom(_is);
            return account;
        }

        @Override
        public RecordedVideo[] newArray(int size) {
            return new RecordedVideo[size];
        }
    };

    /**
     * Assigns all thirteen fields positionally, in tag order. Arguments may be null, and writeTo
     * omits any null one.
     */
    public RecordedVideo(String action, String vid, String cid, String tabIndex, String channel, String startFrom, String startStatus, String startcomment, String from_discovery, String videoInfo, String pagefrom, String isimmersion, String source) {
        this.action = action;
        this.vid = vid;
        this.cid = cid;
        this.tabIndex = tabIndex;
        this.channel = channel;
        this.startFrom = startFrom;
        this.startStatus = startStatus;
        this.startcomment = startcomment;
        this.from_discovery = from_discovery;
        this.videoInfo = videoInfo;
        this.pagefrom = pagefrom;
        this.isimmersion = isimmersion;
        this.source = source;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.RecordedVideo";
    }

    public String className() {
        return "HYAction.RecordedVideo";
    }

}
