/*
 * Wraps a list of VideoGoodDetail entries under tag 0 for JCE and Android parcel transport.
 * readFrom passes the stream a static one-element list, built once on first use and shared by
 * every instance, as the template for decoding the list. writeTo omits the list when it is null.
 * Parcels carry the bytes that writeTo produces and are read back through readFrom.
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

import java.util.ArrayList;
import java.util.Arrays;

public class VideoGoodInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<VideoGoodInfo> CREATOR = new Creator<VideoGoodInfo>() {
        @Override // android.os.Parcelable.Creator
        public VideoGoodInfo createFromParcel(Parcel p) {
            byte[] buf = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            VideoGoodInfo result = new VideoGoodInfo();
            result.readFrom(is);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public VideoGoodInfo[] newArray(int size) {
            return new VideoGoodInfo[size];
        }
    };
    /**
     * This list is static and shared by all instances. In this file it is only ever passed to the
     * stream as the template for the list's element type.
     */
    public static ArrayList<VideoGoodDetail> cache_goodList;
    /**
     * Defaults to null rather than an empty list, so callers must check it before iterating.
     */
    @Nullable
    public ArrayList<VideoGoodDetail> goodList = null;

    public VideoGoodInfo() {
    }

    public VideoGoodInfo(ArrayList<VideoGoodDetail> goodList) {
        this.goodList = goodList;
    }

    /**
     * Returns null instead of throwing when cloning is refused.
     */
    @Override
    public Object clone() {
        try {
            return (VideoGoodInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.goodList, "goodList");
    }

    /**
     * Compares the two lists through JceUtil.equals, so the result depends on element equality.
     * For VideoGoodDetail elements, that equality covers all seven of their fields.
     */
    @Override
    public boolean equals(Object p) {
        if (this == p) {
            return true;
        }
        if (p == null || VideoGoodInfo.class != p.getClass()) {
            return false;
        }
        VideoGoodInfo that = (VideoGoodInfo) p;
        return JceUtil.equals(this.goodList, that.goodList);
    }

    @Override
    public int hashCode() {
        int[] iArr = new int[1];
        iArr[0] = JceUtil.hashCode(this.goodList);
        return Arrays.hashCode(iArr);
    }

    /**
     * The template list and its single VideoGoodDetail are created on the first call, and every
     * later call from any instance reuses them. The raw ArrayList cast drops the generic type, so
     * the element type depends on the stream decoding according to that template.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_goodList == null) {
            cache_goodList = new ArrayList<>();
            VideoGoodDetail detail = new VideoGoodDetail();
            cache_goodList.add(detail);
        }
        this.goodList = (ArrayList) _is.read(cache_goodList, 0, false);
    }

    /**
     * A null list writes nothing, so tag 0 is then absent from the bytes.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        ArrayList<VideoGoodDetail> arrayList = this.goodList;
        if (arrayList != null) {
            _os.write(arrayList, 0);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.VideoGoodInfo";
    }

    public String className() {
        return "HUYAVIDEO.VideoGoodInfo";
    }
}
