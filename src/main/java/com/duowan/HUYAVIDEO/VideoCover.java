/*
 * Holds seven optional String fields describing a video's covers: a base cover, variants named
 * with 320, 375 and 640, and three more. They are encoded on Jce tags 0 to 6. writeTo writes each
 * non-null field under its tag, and readFrom reads the same tags back with none required. The
 * Parcelable methods wrap this encoding in a single byte array, and equals, hashCode and display
 * walk the fields in tag order.
 */
package com.duowan.HUYAVIDEO;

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
 * 视频封面
 */
public class VideoCover extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array written by writeToParcel into a fresh default instance through
     * readFrom.
     */
    public static final Parcelable.Creator<VideoCover> CREATOR = new Parcelable.Creator<VideoCover>() {
        @Override
        public VideoCover createFromParcel(Parcel parcel) {
            byte[] buff = parcel.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.warp(buff);
            VideoCover data = new VideoCover();
            data.readFrom(jceIs);
            return data;
        }

        @Override
        public VideoCover[] newArray(int size) {
            return new VideoCover[size];
        }
    };

    /**
     * Default constructor used by CREATOR; every field starts as an empty string.
     */
    public VideoCover() {
    }

    /**
     * With no int fields, an instance whose seven strings are all null encodes to no tags at all.
     */
    @Nullable
    public String cover = "";

    @Nullable
    public String cover320 = "";

    @Nullable
    public String cover375 = "";

    @Nullable
    public String cover640 = "";

    @Nullable
    public String tuijianCover = "";

    @Nullable
    public String originCover = "";

    @Nullable
    public String firstFrameCover = "";

    /**
     * A CloneNotSupportedException is swallowed here, and null is returned in that case.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Emits each cover field under its name in tag order, at the nesting level the caller
        // gives.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(cover, "cover");
        _ds.display(cover320, "cover320");
        _ds.display(cover375, "cover375");
        _ds.display(cover640, "cover640");
        _ds.display(tuijianCover, "tuijianCover");
        _ds.display(originCover, "originCover");
        _ds.display(firstFrameCover, "firstFrameCover");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        // Exact class comparison, so a subclass instance never equals a VideoCover.
        if (VideoCover.class != o.getClass()) {
            return false;
        }

        VideoCover other = (VideoCover)o;
        // All seven strings must match in tag order; the first mismatch returns false.
        return JceUtil.equals(cover, other.cover)
                && JceUtil.equals(cover320, other.cover320)
                && JceUtil.equals(cover375, other.cover375)
                && JceUtil.equals(cover640, other.cover640)
                && JceUtil.equals(tuijianCover, other.tuijianCover)
                && JceUtil.equals(originCover, other.originCover)
                && JceUtil.equals(firstFrameCover, other.firstFrameCover);
    }

    public int hashCode() {
        // Hashes the same seven fields as equals, in the same order, so equal covers get equal
        // hashes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(cover),
                JceUtil.hashCode(cover320),
                JceUtil.hashCode(cover375),
                JceUtil.hashCode(cover640),
                JceUtil.hashCode(tuijianCover),
                JceUtil.hashCode(originCover),
                JceUtil.hashCode(firstFrameCover)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tags 0 to 6, none required, in the same order as writeTo; for example, originCover
        // is tag 5 on both sides.
        this.cover = _is.readString(0, false);
        this.cover320 = _is.readString(1, false);
        this.cover375 = _is.readString(2, false);
        this.cover640 = _is.readString(3, false);
        this.tuijianCover = _is.readString(4, false);
        this.originCover = _is.readString(5, false);
        this.firstFrameCover = _is.readString(6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped rather than written, so a reader sees their tags as absent.
        if (null != this.cover) {
            _os.write(this.cover, 0);
        }
        if (null != this.cover320) {
            _os.write(this.cover320, 1);
        }
        if (null != this.cover375) {
            _os.write(this.cover375, 2);
        }
        if (null != this.cover640) {
            _os.write(this.cover640, 3);
        }
        if (null != this.tuijianCover) {
            _os.write(this.tuijianCover, 4);
        }
        if (null != this.originCover) {
            _os.write(this.originCover, 5);
        }
        if (null != this.firstFrameCover) {
            _os.write(this.firstFrameCover, 6);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried; the Parcel holds only the Jce bytes.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serialises the cover through writeTo and stores the result as one byte array, the layout
        // CREATOR expects.
        JceOutputStream jceOs = new JceOutputStream();
        writeTo(jceOs);
        byte[] buff = jceOs.toByteArray();
        parcel.writeByteArray(buff);
    }

    /**
     * Stores each argument as given with no null checks; null values are later omitted by writeTo.
     */
    public VideoCover(String cover, String cover320, String cover375, String cover640, String tuijianCover, String originCover, String firstFrameCover) {
        this.cover = cover;
        this.cover320 = cover320;
        this.cover375 = cover375;
        this.cover640 = cover640;
        this.tuijianCover = tuijianCover;
        this.originCover = originCover;
        this.firstFrameCover = firstFrameCover;
    }

    /**
     * Fixed struct name without the package; fullClassName returns it with the package prefix.
     */
    public String className() {
        return "HUYAVIDEO.VideoCover";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.VideoCover";
    }
}
