/*
 * Holds an id, a title, a list of VideoAlbumModule structs and four numeric fields, and converts
 * them to and from the JCE tagged binary format and Android parcels. Tags 0 to 6 follow
 * declaration order in both readFrom and writeTo. Decoding the module list depends on a static
 * one-element sample list that is created on the first read and shared by all instances. Each
 * module in the list is itself decoded through VideoAlbumModule.readFrom, so this structure nests
 * that one's encoding inside tag 2.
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

public class VideoAlbumPageData extends JceStruct implements Cloneable, Parcelable {
    public int iId = 0;
    @Nullable
    public String sTitle = "";
    @Nullable
    public ArrayList<VideoAlbumModule> vModule = null;
    public long lCommentCount = 0;
    public long lPlayCount = 0;
    public long lVideoCount = 0;
    public int iType = 0;

    public VideoAlbumPageData() {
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
        jceDisplayer.display(this.vModule, "vModule");
        jceDisplayer.display(this.lCommentCount, "lCommentCount");
        jceDisplayer.display(this.lPlayCount, "lPlayCount");
        jceDisplayer.display(this.lVideoCount, "lVideoCount");
        jceDisplayer.display(this.iType, "iType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VideoAlbumPageData.class != obj.getClass()) {
            return false;
        }
        VideoAlbumPageData videoAlbumPageData = (VideoAlbumPageData) obj;
        // All seven fields must match, with vModule compared by JceUtil.equals. The first mismatch
        // ends the check.
        return JceUtil.equals(this.iId, videoAlbumPageData.iId) && JceUtil.equals(this.sTitle, videoAlbumPageData.sTitle) && JceUtil.equals(this.vModule, videoAlbumPageData.vModule) && JceUtil.equals(this.lCommentCount, videoAlbumPageData.lCommentCount) && JceUtil.equals(this.lPlayCount, videoAlbumPageData.lPlayCount) && JceUtil.equals(this.lVideoCount, videoAlbumPageData.lVideoCount) && JceUtil.equals(this.iType, videoAlbumPageData.iType);
    }

    public int hashCode() {
        // Seven field hashes are folded with Arrays.hashCode. The leading term is 31 to the 7th
        // power, which already exceeds the int range, so the result depends on wrapping
        // arithmetic.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.vModule), JceUtil.hashCode(this.lCommentCount), JceUtil.hashCode(this.lPlayCount), JceUtil.hashCode(this.lVideoCount), JceUtil.hashCode(this.iType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current iId is the fallback for a missing tag 0. sTitle gets no fallback and is
        // overwritten on every read.
        this.iId = jceInputStream.read(this.iId, 0, false);
        this.sTitle = jceInputStream.readString(1, false);
        // The sample is built once, on the first decode by any instance. Its one empty
        // VideoAlbumModule shows the stream which element type to construct for each list entry.
        if (cache_vModule == null) {
            ArrayList<VideoAlbumModule> modules = new ArrayList<>();
            cache_vModule = modules;
            modules.add(new VideoAlbumModule());
        }
        // The unchecked cast assigns the list read for tag 2. That list's own decoding in turn
        // sets up VideoAlbumModule's static samples.
        this.vModule = (ArrayList) jceInputStream.read(cache_vModule, 2, false);
        // The three long counters and iType each fall back to their current values, so missing
        // tags leave them at 0 on a new instance.
        this.lCommentCount = jceInputStream.read(this.lCommentCount, 3, false);
        this.lPlayCount = jceInputStream.read(this.lPlayCount, 4, false);
        this.lVideoCount = jceInputStream.read(this.lVideoCount, 5, false);
        this.iType = jceInputStream.read(this.iType, 6, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iId, 0);
        String title = this.sTitle;
        if (title != null) {
            jceOutputStream.write(title, 1);
        }
        ArrayList<VideoAlbumModule> modules = this.vModule;
        // A null module list writes no tag 2. An empty list is still encoded.
        if (modules != null) {
            jceOutputStream.write(modules, 2);
        }
        // The counters and iType are written unconditionally, using the same tags 3 to 6 that
        // readFrom reads.
        jceOutputStream.write(this.lCommentCount, 3);
        jceOutputStream.write(this.lPlayCount, 4);
        jceOutputStream.write(this.lVideoCount, 5);
        jceOutputStream.write(this.iType, 6);
    }

    public static final Creator<VideoAlbumPageData> CREATOR = new Creator<VideoAlbumPageData>() {
        @Override // android.os.Parcelable.Creator
        public VideoAlbumPageData createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            VideoAlbumPageData videoAlbumPageData = new VideoAlbumPageData();
            videoAlbumPageData.readFrom(jceInputStream);
            return videoAlbumPageData;
        }

        @Override // android.os.Parcelable.Creator
        public VideoAlbumPageData[] newArray(int size) {
            return new VideoAlbumPageData[size];
        }
    };
    /**
     * This static sample is shared by every instance and stays null until readFrom first needs it.
     * It carries no decoded data.
     */
    public static ArrayList<VideoAlbumModule> cache_vModule = null;

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * vModule is stored by reference, so the caller and this object share the same list.
     */
    public VideoAlbumPageData(int iId, String sTitle, ArrayList<VideoAlbumModule> vModule, long lCommentCount, long lPlayCount, long lVideoCount, int iType) {
        this.iId = iId;
        this.sTitle = sTitle;
        this.vModule = vModule;
        this.lCommentCount = lCommentCount;
        this.lPlayCount = lPlayCount;
        this.lVideoCount = lVideoCount;
        this.iType = iType;
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.VideoAlbumPageData";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoAlbumPageData";
    }
}
