/*
 * Holds a VideoInfo with two int fields and converts them to and from the JCE tagged format under
 * tags 0 to 2. The Parcelable methods wrap that same encoding in one byte array. readFrom and
 * writeTo must keep the same tag order and types. The static cache_tVideo is created on the first
 * read and shared by all instances as the type template for tag 0.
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

import java.util.Arrays;

public class MVideoListItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance. Only its type matters, because the reader uses it as the template
     * to build the VideoInfo at tag 0.
     */
    public static VideoInfo cache_tVideo;
    @Nullable
    public VideoInfo tVideo = null;
    public int iRelation = 0;
    public int iFavor = 0;

    public MVideoListItem() {
    }

    public MVideoListItem(VideoInfo tVideo, int iRelation, int iFavor) {
        this.tVideo = tVideo;
        this.iRelation = iRelation;
        this.iFavor = iFavor;
    }

    public String className() {
        return "HUYA.MVideoListItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MVideoListItem";
    }

    /**
     * Copies field references, so tVideo stays shared between the clone and the original. Null
     * comes back if cloning throws.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tVideo, "tVideo");
        jceDisplayer.display(this.iRelation, "iRelation");
        jceDisplayer.display(this.iFavor, "iFavor");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so subclasses never compare equal.
        if (obj == null || MVideoListItem.class != obj.getClass()) {
            return false;
        }
        MVideoListItem mVideoListItem = (MVideoListItem) obj;
        return JceUtil.equals(this.tVideo, mVideoListItem.tVideo) && JceUtil.equals(this.iRelation, mVideoListItem.iRelation) && JceUtil.equals(this.iFavor, mVideoListItem.iFavor);
    }

    public int hashCode() {
        // Combines the three per-field JceUtil hashes with Arrays.hashCode, which keeps it
        // consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tVideo), JceUtil.hashCode(this.iRelation), JceUtil.hashCode(this.iFavor)});
    }

    /**
     * The template must exist before tag 0 is read. The two ints take their current values as
     * fallback, so missing tags 1 or 2 keep what the object held, which is 0 when it was built by
     * the no-arg constructor.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tVideo == null) {
            cache_tVideo = new VideoInfo();
        }
        this.tVideo = jceInputStream.read(cache_tVideo, 0, false);
        this.iRelation = jceInputStream.read(this.iRelation, 1, false);
        this.iFavor = jceInputStream.read(this.iFavor, 2, false);
    }

    /**
     * tVideo is written only when it is non-null. iRelation and iFavor are always written, so a
     * missing tag 0 on the wire means the video was null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        VideoInfo videoInfo = this.tVideo;
        if (videoInfo != null) {
            jceOutputStream.write((JceStruct) videoInfo, 0);
        }
        jceOutputStream.write(this.iRelation, 1);
        jceOutputStream.write(this.iFavor, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused. The encoded bytes go in as one array that createFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<MVideoListItem> CREATOR = new Creator<MVideoListItem>() {
        // Decodes the byte array written by writeToParcel through readFrom into a new instance.
        public MVideoListItem createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            MVideoListItem mVideoListItem = new MVideoListItem();
            mVideoListItem.readFrom(jceInputStream);
            return mVideoListItem;
        }

        public MVideoListItem[] newArray(int size) {
            return new MVideoListItem[size];
        }
    };
}
