/*
 * Carries a response that describes a related video album: an album id, a list of moment entries,
 * two strings and a nested album page struct. readFrom decodes tags 0 to 4 in order, and writeTo
 * emits the same tags but skips any object field that is null. The Parcelable methods wrap that
 * same JCE byte form. The static cache_ fields are shared templates that tell the decoder which
 * element or struct type to build.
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

public class GetVideoRelatedAlbumRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * A one-element list created on the first decode. Its single MomentInfo tells the stream what
     * type each entry of the tag 1 list is decoded as.
     */
    public static ArrayList<MomentInfo> cache_vVideoMoment;
    /**
     * Created once for all instances and reused as the type template for tag 4.
     */
    public static VideoAlbumPageData cache_tMatchAlbum;
    public static final Parcelable.Creator<GetVideoRelatedAlbumRsp> CREATOR = new Parcelable.Creator<GetVideoRelatedAlbumRsp>() {
        @Override
        public GetVideoRelatedAlbumRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetVideoRelatedAlbumRsp getVideoRelatedAlbumRsp = new GetVideoRelatedAlbumRsp();
            getVideoRelatedAlbumRsp.readFrom(jceInputStream);
            return getVideoRelatedAlbumRsp;
        }

        @Override
        public GetVideoRelatedAlbumRsp[] newArray(int size) {
            return new GetVideoRelatedAlbumRsp[size];
        }
    };

    public int iAlbumId = 0;
    @Nullable
    public ArrayList<MomentInfo> vVideoMoment = null;
    @Nullable
    public String sAlbumVideoTag = "";
    @Nullable
    public String sTagIcon = "";
    @Nullable
    public VideoAlbumPageData tMatchAlbum = null;

    public GetVideoRelatedAlbumRsp() {
    }

    /**
     * Returns null instead of throwing on CloneNotSupportedException, so callers have to check the
     * result.
     */
    @Override
    public Object clone() {
        try {
            return (GetVideoRelatedAlbumRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iAlbumId, "iAlbumId");
        jceDisplayer.display(this.vVideoMoment, "vVideoMoment");
        jceDisplayer.display(this.sAlbumVideoTag, "sAlbumVideoTag");
        jceDisplayer.display(this.sTagIcon, "sTagIcon");
        jceDisplayer.display(this.tMatchAlbum, "tMatchAlbum");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetVideoRelatedAlbumRsp.class != obj.getClass()) {
            return false;
        }
        GetVideoRelatedAlbumRsp getVideoRelatedAlbumRsp = (GetVideoRelatedAlbumRsp) obj;
        // Compares all five fields through JceUtil and stops at the first mismatch. hashCode
        // combines the same five fields, which keeps the two methods consistent.
        return JceUtil.equals(this.iAlbumId, getVideoRelatedAlbumRsp.iAlbumId) && JceUtil.equals(this.vVideoMoment, getVideoRelatedAlbumRsp.vVideoMoment) && JceUtil.equals(this.sAlbumVideoTag, getVideoRelatedAlbumRsp.sAlbumVideoTag) && JceUtil.equals(this.sTagIcon, getVideoRelatedAlbumRsp.sTagIcon) && JceUtil.equals(this.tMatchAlbum, getVideoRelatedAlbumRsp.tMatchAlbum);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAlbumId), JceUtil.hashCode(this.vVideoMoment), JceUtil.hashCode(this.sAlbumVideoTag), JceUtil.hashCode(this.sTagIcon), JceUtil.hashCode(this.tMatchAlbum)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Fields are read in ascending tag order, 0 to 4, matching writeTo. The current iAlbumId
        // serves as the fallback if tag 0 is missing.
        this.iAlbumId = jceInputStream.read(this.iAlbumId, 0, false);
        if (cache_vVideoMoment == null) {
            cache_vVideoMoment = new ArrayList<>();
            cache_vVideoMoment.add(new MomentInfo());
        }
        // The stream uses the template list only to learn the element type; the result is assigned
        // as a new list value for this field.
        this.vVideoMoment = (ArrayList) jceInputStream.read(cache_vVideoMoment, 1, false);
        this.sAlbumVideoTag = jceInputStream.readString(2, false);
        this.sTagIcon = jceInputStream.readString(3, false);
        if (cache_tMatchAlbum == null) {
            cache_tMatchAlbum = new VideoAlbumPageData();
        }
        this.tMatchAlbum = jceInputStream.read(cache_tMatchAlbum, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The int is written unconditionally, even when it is 0, while each of the four object
        // fields below is written only when non-null. For example, a response with vVideoMoment
        // null and every other field set encodes tags 0, 2, 3 and 4.
        jceOutputStream.write(this.iAlbumId, 0);
        ArrayList<MomentInfo> videoMoments = this.vVideoMoment;
        if (videoMoments != null) {
            jceOutputStream.write(videoMoments, 1);
        }
        String albumVideoTag = this.sAlbumVideoTag;
        if (albumVideoTag != null) {
            jceOutputStream.write(albumVideoTag, 2);
        }
        String tagIcon = this.sTagIcon;
        if (tagIcon != null) {
            jceOutputStream.write(tagIcon, 3);
        }
        VideoAlbumPageData videoAlbumPageData = this.tMatchAlbum;
        if (videoAlbumPageData != null) {
            jceOutputStream.write(videoAlbumPageData, 4);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Keeps the passed references as given, so the caller's list object becomes this response's
     * list.
     */
    public GetVideoRelatedAlbumRsp(int iAlbumId, ArrayList<MomentInfo> vVideoMoment, String sAlbumVideoTag, String sTagIcon, VideoAlbumPageData tMatchAlbum) {
        this.iAlbumId = iAlbumId;
        this.vVideoMoment = vVideoMoment;
        this.sAlbumVideoTag = sAlbumVideoTag;
        this.sTagIcon = sTagIcon;
        this.tMatchAlbum = tMatchAlbum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.GetVideoRelatedAlbumRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoRelatedAlbumRsp";
    }
}
