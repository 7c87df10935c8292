/*
 * Holds one video item for the discover list, with its MomentInfo, reason text, CornerMark list
 * and trace id, as a JCE struct that can also pass through an Android Parcel. writeTo emits the
 * non-null fields under tags 0 to 3, and readFrom reads the same tags back, so the tag numbers in
 * both methods must match. Parceling wraps that JCE encoding in a byte array. The static cache
 * fields are created once on the first decode and shared by all instances as type templates for
 * the nested struct and the list.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 单个视频Item信息
 */
public class DiscoverVideo extends JceStruct implements Cloneable, Parcelable {

    /**
     * 视频信息
     */
    @Nullable
    public MomentInfo tMoment = null;

    /**
     * 推荐理由
     */
    @Nullable
    public String sReason = "";

    /**
     * 视频角标
     */
    @Nullable
    public ArrayList<CornerMark> vCornerMarks = null;

    /**
     * 染色id
     */
    @Nullable
    public String sTraceId = "";

    public DiscoverVideo() {
    }

    /**
     * Keeps the given references as-is; the MomentInfo and the list are shared with the caller,
     * not copied.
     */
    public DiscoverVideo(MomentInfo tMoment, String sReason, ArrayList<CornerMark> vCornerMarks, String sTraceId) {
        this.tMoment = tMoment;
        this.sReason = sReason;
        this.vCornerMarks = vCornerMarks;
        this.sTraceId = sTraceId;
    }

    /**
     * Delegates to super.clone() and returns null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e1) {
        }
        return o;
    }

    /**
     * Writes each field with its name into _os at depth _level; the nested MomentInfo and
     * CornerMark entries are rendered by JceDisplayer.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tMoment, "tMoment");
        _ds.display(this.sReason, "sReason");
        _ds.display(this.vCornerMarks, "vCornerMarks");
        _ds.display(this.sTraceId, "sTraceId");
    }

    /**
     * Only an object of exactly this class can be equal; then all four fields must match through
     * JceUtil.equals, including the nested MomentInfo and the list.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || DiscoverVideo.class != _o.getClass()) {
            return false;
        }
        DiscoverVideo t = (DiscoverVideo) _o;
        if (!JceUtil.equals(this.tMoment, t.tMoment)) {
            return false;
        }
        if (!JceUtil.equals(this.sReason, t.sReason)) {
            return false;
        }
        if (!JceUtil.equals(this.vCornerMarks, t.vCornerMarks)) {
            return false;
        }
        if (!JceUtil.equals(this.sTraceId, t.sTraceId)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the per-field hashes of the four fields equals checks, so two equal videos hash
     * alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tMoment), JceUtil.hashCode(this.sReason), JceUtil.hashCode(this.vCornerMarks), JceUtil.hashCode(this.sTraceId),});
    }

    /**
     * Reads tags 0 to 3, matching writeTo; every tag is optional, so an encoding that lacks some
     * fields still decodes.
     */
    public void readFrom(JceInputStream _is) {
        // Builds the shared MomentInfo template only once, on the first decode; it is handed to
        // the stream to describe the struct type stored under tag 0.
        if (null == cache_tMoment) {
            cache_tMoment = new MomentInfo();
        }
        this.tMoment = _is.read(cache_tMoment, 0, false);
        this.sReason = _is.readString(1, false);
        // The sample list needs one CornerMark element so the stream knows which struct type to
        // decode for each list entry.
        if (null == cache_vCornerMarks) {
            cache_vCornerMarks = new ArrayList<CornerMark>();
            CornerMark mark = new CornerMark();
            cache_vCornerMarks.add(mark);
        }
        this.vCornerMarks = (ArrayList<CornerMark>) _is.read((ArrayList) cache_vCornerMarks, 2, false);
        this.sTraceId = _is.readString(3, false);
    }

    /**
     * Each field is written only when non-null, so a default instance emits just tags 1 and 3, the
     * two empty strings.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tMoment) {
            _os.write(this.tMoment, 0);
        }
        if (null != this.sReason) {
            _os.write(this.sReason, 1);
        }
        if (null != this.vCornerMarks) {
            _os.write(this.vCornerMarks, 2);
        }
        if (null != this.sTraceId) {
            _os.write(this.sTraceId, 3);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and places the bytes in the Parcel as one array; the flags argument
     * is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "HUYA.DiscoverVideo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DiscoverVideo";
    }

    /**
     * Reads the byte array written by writeToParcel and decodes it into a fresh DiscoverVideo
     * through readFrom.
     */
    public static final Parcelable.Creator<DiscoverVideo> CREATOR = new Parcelable.Creator<DiscoverVideo>() {
        public DiscoverVideo createFromParcel(Parcel parcel) {
            byte buf[] = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            DiscoverVideo result = new DiscoverVideo();
            result.readFrom(jis);
            return result;
        }

        public DiscoverVideo[] newArray(int size) {
            return new DiscoverVideo[size];
        }
    };

    /**
     * Shared by every instance and created lazily in readFrom as the decode template for tMoment.
     */
    public static MomentInfo cache_tMoment;

    /**
     * Shared sample list, filled once in readFrom with one CornerMark; its contents are never read
     * as data.
     */
    public static ArrayList<CornerMark> cache_vCornerMarks;
}
