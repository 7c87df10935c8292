/*
 * Holds four strings, action, albumid, title and vid, as a JCE struct that also implements Android
 * Parcelable. writeTo emits them under tags 0 to 3 in field order and readFrom reads the same tags
 * back, so a field's tag must stay identical in both methods or decoded values land in the wrong
 * field. The parcel path reuses this: writeToParcel stores the JCE bytes as one byte array and
 * CREATOR decodes that array into a new instance. equals, hashCode and display each walk the same
 * four fields.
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

public class HotRecVideo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Each field defaults to a string equal to its own name until a constructor or readFrom sets
     * it; null is allowed, as the annotation marks.
     */
    @Nullable
    public String action = "hotrecvideo";
    @Nullable
    public String albumid = "albumid";
    @Nullable
    public String title = "title";
    @Nullable
    public String vid = "vid";

    public HotRecVideo() {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(action, "action");
        jd.display(albumid, "albumid");
        jd.display(title, "title");
        jd.display(vid, "vid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (HotRecVideo.class != o.getClass()) {
            return false;
        }
        HotRecVideo cc = (HotRecVideo) o;
        // Short-circuits at the first field that differs, comparing in declaration order.
        return JceUtil.equals(action, cc.action) && JceUtil.equals(albumid, cc.albumid) && JceUtil.equals(title, cc.title) && JceUtil.equals(vid, cc.vid);
    }

    @Override
    public int hashCode() {
        // Per-field hashes a, b, c, d combine as (((31 + a) * 31 + b) * 31 + c) * 31 + d, so
        // swapping two fields' values usually changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(action), JceUtil.hashCode(albumid), JceUtil.hashCode(title), JceUtil.hashCode(vid)});
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // The false argument passes each tag as not required.
        action = jis.readString(0, false);
        albumid = jis.readString(1, false);
        title = jis.readString(2, false);
        vid = jis.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // Null fields are skipped, so their tags are simply missing from the stream.
        if (null != action)
            jos.write(action, 0);
        if (null != albumid)
            jos.write(albumid, 1);
        if (null != title)
            jos.write(title, 2);
        if (null != vid)
            jos.write(vid, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<HotRecVideo> CREATOR = new Creator<HotRecVideo>() {
        public HotRecVideo createFromParcel(Parcel parcel) {
            byte[] w = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(w);
            HotRecVideo jo = new HotRecVideo();
            jo.readFrom(jis);
            return jo;
        }

        public HotRecVideo[] newArray(int size) {
            return new HotRecVideo[size];
        }
    };

    public HotRecVideo(String action, String albumid, String title, String vid) {
        this.action = action;
        this.albumid = albumid;
        this.title = title;
        this.vid = vid;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.HotRecVideo";
    }

    public String className() {
        return "HYAction.HotRecVideo";
    }
}
