/*
 * Holds a reply made of a list of VideoInfo structs under tag 0 and an int count under tag 1, and
 * encodes and decodes it in the JCE tagged form through writeTo and readFrom. Parcel transport
 * stores the encoded bytes, and CREATOR decodes them into a new instance. A static list holding
 * one VideoInfo is shared by all instances as the decode template.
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

public class GetRecommendedVideoFeedRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<VideoInfo> vFeeds = null;
    public int iViewerCount = 0;

    public GetRecommendedVideoFeedRsp() {
    }

    public GetRecommendedVideoFeedRsp(ArrayList<VideoInfo> vFeeds, int iViewerCount) {
        this.vFeeds = vFeeds;
        this.iViewerCount = iViewerCount;
    }

    /**
     * The copy is shallow, so the clone shares the same vFeeds list, and the VideoInfo objects
     * inside it, with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vFeeds, "vFeeds");
        jceDisplayer.display(this.iViewerCount, "iViewerCount");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetRecommendedVideoFeedRsp.class != obj.getClass()) {
            return false;
        }
        GetRecommendedVideoFeedRsp getRecommendedVideoFeedRsp = (GetRecommendedVideoFeedRsp) obj;
        // Equality compares the list with JceUtil.equals and the count as an int; hashCode below
        // combines the same two fields, so the two methods stay consistent.
        return JceUtil.equals(this.vFeeds, getRecommendedVideoFeedRsp.vFeeds) && JceUtil.equals(this.iViewerCount, getRecommendedVideoFeedRsp.iViewerCount);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRecommendedVideoFeedRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.vFeeds), JceUtil.hashCode(this.iViewerCount)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vFeeds == null) {
            // The single blank VideoInfo tells the reader that the list elements are VideoInfo
            // structs; it is built once on the first decode and then reused.
            cache_vFeeds = new ArrayList<>();
            VideoInfo videoInfo = new VideoInfo();
            cache_vFeeds.add(videoInfo);
        }
        this.vFeeds = (ArrayList) jceInputStream.read(cache_vFeeds, 0, false);
        // A missing tag 1 leaves iViewerCount at its current value, which is 0 on an instance made
        // by CREATOR.
        this.iViewerCount = jceInputStream.read(this.iViewerCount, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<VideoInfo> vFeeds = this.vFeeds;
        // A null list omits tag 0, while an empty list is still written.
        if (vFeeds != null) {
            jceOutputStream.write(vFeeds, 0);
        }
        // The count is written unconditionally, so tag 1 always appears in the output.
        jceOutputStream.write(this.iViewerCount, 1);
    }

    public String className() {
        return "HUYA.GetRecommendedVideoFeedRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel holds one byte array; its contents depend entirely on writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static ArrayList<VideoInfo> cache_vFeeds;
    public static final Creator<GetRecommendedVideoFeedRsp> CREATOR = new Creator<GetRecommendedVideoFeedRsp>() {
        public GetRecommendedVideoFeedRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream(parcel.createByteArray());
            GetRecommendedVideoFeedRsp getRecommendedVideoFeedRsp = new GetRecommendedVideoFeedRsp();
            getRecommendedVideoFeedRsp.readFrom(jceInputStream);
            return getRecommendedVideoFeedRsp;
        }

        public GetRecommendedVideoFeedRsp[] newArray(int size) {
            return new GetRecommendedVideoFeedRsp[size];
        }
    };
}
