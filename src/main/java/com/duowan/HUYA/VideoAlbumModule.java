/*
 * Holds two ints, two strings, three lists of nested structs (MomentInfo, VideoAlbumAuthor,
 * VideoTopic) and a final int, and converts them to and from the JCE tagged binary format and
 * Android parcels. Fields map to tags 0 to 7 in declaration order in both readFrom and writeTo. To
 * decode the lists, readFrom relies on static one-element sample lists that every instance shares
 * and that are created on the first read. Parcelling goes through the same JCE bytes, so any
 * change to tags or field order changes both the stream format and parcelled copies.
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

public class VideoAlbumModule extends JceStruct implements Cloneable, Parcelable {
    public int iId = 0;
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sBackImage = "";
    public int iDataType = 0;
    @Nullable
    public ArrayList<MomentInfo> vVideoMoment = null;
    @Nullable
    public ArrayList<VideoAlbumAuthor> vAuthor = null;
    @Nullable
    public ArrayList<VideoTopic> vVideoTopic = null;
    public int iType = 0;

    public VideoAlbumModule() {
    }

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
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sBackImage, "sBackImage");
        jceDisplayer.display(this.iDataType, "iDataType");
        jceDisplayer.display(this.vVideoMoment, "vVideoMoment");
        jceDisplayer.display(this.vAuthor, "vAuthor");
        jceDisplayer.display(this.vVideoTopic, "vVideoTopic");
        jceDisplayer.display(this.iType, "iType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VideoAlbumModule.class != obj.getClass()) {
            return false;
        }
        VideoAlbumModule videoAlbumModule = (VideoAlbumModule) obj;
        // The lists are compared through JceUtil.equals alongside the scalar fields. All eight
        // fields must match, and the checks stop at the first mismatch.
        return JceUtil.equals(this.iId, videoAlbumModule.iId) && JceUtil.equals(this.sTitle, videoAlbumModule.sTitle) && JceUtil.equals(this.sBackImage, videoAlbumModule.sBackImage) && JceUtil.equals(this.iDataType, videoAlbumModule.iDataType) && JceUtil.equals(this.vVideoMoment, videoAlbumModule.vVideoMoment) && JceUtil.equals(this.vAuthor, videoAlbumModule.vAuthor) && JceUtil.equals(this.vVideoTopic, videoAlbumModule.vVideoTopic) && JceUtil.equals(this.iType, videoAlbumModule.iType);
    }

    public int hashCode() {
        // Eight per-field hashes are folded with the 31-multiplier scheme of Arrays.hashCode in
        // declaration order. For large list hashes, the int overflow wraps silently.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sBackImage), JceUtil.hashCode(this.iDataType), JceUtil.hashCode(this.vVideoMoment), JceUtil.hashCode(this.vAuthor), JceUtil.hashCode(this.vVideoTopic), JceUtil.hashCode(this.iType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The numeric reads pass the current value as the fallback for a missing optional tag. The
        // string reads take no fallback and always overwrite their fields.
        this.iId = jceInputStream.read(this.iId, 0, false);
        this.sTitle = jceInputStream.readString(1, false);
        this.sBackImage = jceInputStream.readString(2, false);
        this.iDataType = jceInputStream.read(this.iDataType, 3, false);
        // The sample list is built once, on the first readFrom of any instance, and is then reused
        // by every later read. Its single empty element shows the stream which struct type each
        // list entry should be decoded as.
        if (cache_vVideoMoment == null) {
            ArrayList<MomentInfo> moments = new ArrayList<>();
            cache_vVideoMoment = moments;
            moments.add(new MomentInfo());
        }
        // The raw ArrayList cast is unchecked. The field receives whatever list the stream
        // produces for tag 4, and the shared sample itself is not meant to be kept.
        this.vVideoMoment = (ArrayList) jceInputStream.read(cache_vVideoMoment, 4, false);
        if (cache_vAuthor == null) {
            ArrayList<VideoAlbumAuthor> authors = new ArrayList<>();
            cache_vAuthor = authors;
            authors.add(new VideoAlbumAuthor());
        }
        // The same lazy sample pattern is used for tag 5, with an empty VideoAlbumAuthor as the
        // element type.
        this.vAuthor = (ArrayList) jceInputStream.read(cache_vAuthor, 5, false);
        if (cache_vVideoTopic == null) {
            ArrayList<VideoTopic> topics = new ArrayList<>();
            cache_vVideoTopic = topics;
            topics.add(new VideoTopic());
        }
        // Tag 6 is decoded with the VideoTopic sample. iType at tag 7 is read last, which matches
        // its place in writeTo.
        this.vVideoTopic = (ArrayList) jceInputStream.read(cache_vVideoTopic, 6, false);
        this.iType = jceInputStream.read(this.iType, 7, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iId, 0);
        String title = this.sTitle;
        if (title != null) {
            jceOutputStream.write(title, 1);
        }
        String backImage = this.sBackImage;
        if (backImage != null) {
            jceOutputStream.write(backImage, 2);
        }
        // The int fields are written unconditionally, while strings and lists are written only
        // when non-null.
        jceOutputStream.write(this.iDataType, 3);
        ArrayList<MomentInfo> moments = this.vVideoMoment;
        // A null list is omitted, so its tag is missing on decode. An empty list is still written.
        if (moments != null) {
            jceOutputStream.write(moments, 4);
        }
        ArrayList<VideoAlbumAuthor> authors = this.vAuthor;
        if (authors != null) {
            jceOutputStream.write(authors, 5);
        }
        ArrayList<VideoTopic> topics = this.vVideoTopic;
        if (topics != null) {
            jceOutputStream.write(topics, 6);
        }
        jceOutputStream.write(this.iType, 7);
    }

    public static final Creator<VideoAlbumModule> CREATOR = new Creator<VideoAlbumModule>() {
        @Override // android.os.Parcelable.Creator
        public VideoAlbumModule createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            VideoAlbumModule videoAlbumModule = new VideoAlbumModule();
            videoAlbumModule.readFrom(jceInputStream);
            return videoAlbumModule;
        }

        @Override // android.os.Parcelable.Creator
        public VideoAlbumModule[] newArray(int size) {
            return new VideoAlbumModule[size];
        }
    };
    /**
     * These static samples are shared by all instances and stay null until a readFrom first needs
     * them. They hold type samples, not decoded data.
     */
    public static ArrayList<MomentInfo> cache_vVideoMoment = null;
    public static ArrayList<VideoAlbumAuthor> cache_vAuthor = null;
    public static ArrayList<VideoTopic> cache_vVideoTopic = null;

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The list arguments are stored by reference, not copied, so later changes to the caller's
     * lists are visible in this object and in its encoding.
     */
    public VideoAlbumModule(int iId, String sTitle, String sBackImage, int iDataType, ArrayList<MomentInfo> vVideoMoment, ArrayList<VideoAlbumAuthor> vAuthor, ArrayList<VideoTopic> vVideoTopic, int iType) {
        this.iId = iId;
        this.sTitle = sTitle;
        this.sBackImage = sBackImage;
        this.iDataType = iDataType;
        this.vVideoMoment = vVideoMoment;
        this.vAuthor = vAuthor;
        this.vVideoTopic = vVideoTopic;
        this.iType = iType;
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.VideoAlbumModule";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoAlbumModule";
    }
}
