/*
 * Describes a video material as a JCE struct: the shared PresenterVideoMaterialBase record under
 * tag 0, followed by a video length, a travel id and URL, and a width and height under tags 1 to
 * 5. writeTo and readFrom handle the tags in the same ascending order. The Parcelable methods
 * carry that encoding through a parcel as one byte array, so parcel and stream forms always agree.
 * equals, hashCode and display each cover the same six fields, and the nested record is decoded
 * through a static template shared by all instances.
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

public class PresenterVideoMaterialVideo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public PresenterVideoMaterialBase tBase = null;
    public long lVideoLength = 0;
    public long lTravelId = 0;
    @Nullable
    public String sTravelUrl = "";
    public int iWidth = 0;
    public int iHeight = 0;
    /**
     * Static template for decoding tag 0, built by the first readFrom call and reused by every
     * later call from any instance.
     */
    public static PresenterVideoMaterialBase cache_tBase;
    public static final Parcelable.Creator<PresenterVideoMaterialVideo> CREATOR = new Parcelable.Creator<PresenterVideoMaterialVideo>() {
        @Override // android.os.Parcelable.Creator
        public PresenterVideoMaterialVideo createFromParcel(Parcel parcel) {
            // The parcel carries only the byte array written by writeToParcel, and CREATOR decodes
            // it into a brand-new instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            PresenterVideoMaterialVideo presenterVideoMaterialVideo = new PresenterVideoMaterialVideo();
            presenterVideoMaterialVideo.readFrom(jceInputStream);
            return presenterVideoMaterialVideo;
        }

        @Override // android.os.Parcelable.Creator
        public PresenterVideoMaterialVideo[] newArray(int size) {
            return new PresenterVideoMaterialVideo[size];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public PresenterVideoMaterialVideo() {
    }

    /**
     * tBase and sTravelUrl are stored as passed. Either one being null makes writeTo skip its tag.
     */
    public PresenterVideoMaterialVideo(PresenterVideoMaterialBase tBase, long lVideoLength, long lTravelId, String sTravelUrl, int iWidth, int iHeight) {
        this.tBase = tBase;
        this.lVideoLength = lVideoLength;
        this.lTravelId = lTravelId;
        this.sTravelUrl = sTravelUrl;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
    }

    @Override
    public Object clone() {
        try {
            // A refused clone returns null rather than throwing.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.PresenterVideoMaterialVideo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterVideoMaterialVideo";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.tBase, "tBase");
        jceDisplayer.display(this.lVideoLength, "lVideoLength");
        jceDisplayer.display(this.lTravelId, "lTravelId");
        jceDisplayer.display(this.sTravelUrl, "sTravelUrl");
        jceDisplayer.display(this.iWidth, "iWidth");
        jceDisplayer.display(this.iHeight, "iHeight");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check keeps subclass instances from comparing equal.
        if (obj == null || PresenterVideoMaterialVideo.class != obj.getClass()) {
            return false;
        }
        PresenterVideoMaterialVideo presenterVideoMaterialVideo = (PresenterVideoMaterialVideo) obj;
        // Compares the nested record first and then each scalar in tag order, stopping at the
        // first mismatch.
        return JceUtil.equals(this.tBase, presenterVideoMaterialVideo.tBase) && JceUtil.equals(this.lVideoLength, presenterVideoMaterialVideo.lVideoLength) && JceUtil.equals(this.lTravelId, presenterVideoMaterialVideo.lTravelId) && JceUtil.equals(this.sTravelUrl, presenterVideoMaterialVideo.sTravelUrl) && JceUtil.equals(this.iWidth, presenterVideoMaterialVideo.iWidth) && JceUtil.equals(this.iHeight, presenterVideoMaterialVideo.iHeight);
    }

    @Override
    public int hashCode() {
        // Six element hashes are folded as 31 * result + h from a start of 1. With all hashes 0
        // the result would be 31^6 = 887503681.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tBase), JceUtil.hashCode(this.lVideoLength), JceUtil.hashCode(this.lTravelId), JceUtil.hashCode(this.sTravelUrl), JceUtil.hashCode(this.iWidth), JceUtil.hashCode(this.iHeight)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tBase == null) {
            cache_tBase = new PresenterVideoMaterialBase();
        }
        // The nested record is read first through the shared template, and the numeric and string
        // fields follow in the same tag order that writeTo uses.
        this.tBase = jceInputStream.read(cache_tBase, 0, false);
        // The current value is the fallback for a missing optional tag, so absent numbers leave
        // the field unchanged.
        this.lVideoLength = jceInputStream.read(this.lVideoLength, 1, false);
        this.lTravelId = jceInputStream.read(this.lTravelId, 2, false);
        this.sTravelUrl = jceInputStream.readString(3, false);
        this.iWidth = jceInputStream.read(this.iWidth, 4, false);
        this.iHeight = jceInputStream.read(this.iHeight, 5, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tBase writes nothing for tag 0, so a reader sees that tag as absent.
        if (this.tBase != null) {
            jceOutputStream.write(this.tBase, 0);
        }
        // The length, travel id and both dimensions are always written, zero included.
        jceOutputStream.write(this.lVideoLength, 1);
        jceOutputStream.write(this.lTravelId, 2);
        String travelUrl = this.sTravelUrl;
        if (travelUrl != null) {
            jceOutputStream.write(travelUrl, 3);
        }
        jceOutputStream.write(this.iWidth, 4);
        jceOutputStream.write(this.iHeight, 5);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh output stream per call keeps the parcel limited to this struct's bytes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
