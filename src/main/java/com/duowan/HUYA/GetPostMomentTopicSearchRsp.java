/*
 * Holds one page of topic-search results: a list of SearchTopicData under tag 0 and an iHasMore
 * integer under tag 1. It encodes through writeTo and readFrom, and crosses processes by wrapping
 * that same encoding as a byte array in a Parcel. The static cache_vData list is shared by all
 * instances and is built once, on the first decode.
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

public class GetPostMomentTopicSearchRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * One-element list whose SearchTopicData entry only tells the stream which element type to
     * decode.
     */
    public static ArrayList<SearchTopicData> cache_vData;
    public static final Creator<GetPostMomentTopicSearchRsp> CREATOR = new Creator<GetPostMomentTopicSearchRsp>() {
        public GetPostMomentTopicSearchRsp createFromParcel(Parcel source) {
            // Expects exactly the byte array written by writeToParcel, which readFrom then decodes
            // into a fresh instance.
            byte[] bytes = source.createByteArray();
            JceInputStream jce = new JceInputStream();
            jce.warp(bytes);
            GetPostMomentTopicSearchRsp rsp = new GetPostMomentTopicSearchRsp();
            rsp.readFrom(jce);
            return rsp;
        }

        public GetPostMomentTopicSearchRsp[] newArray(int size) {
            return new GetPostMomentTopicSearchRsp[size];
        }
    };
    /**
     * Kept as an int rather than a boolean. readFrom falls back to its current value, 0 on a new
     * instance, when tag 1 is missing.
     */
    public int iHasMore = 0;
    @Nullable
    public ArrayList<SearchTopicData> vData = null;

    public GetPostMomentTopicSearchRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.vData, "vData");
        jceDisplayer.display(this.iHasMore, "iHasMore");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && GetPostMomentTopicSearchRsp.class == obj.getClass()) {
            GetPostMomentTopicSearchRsp getPostMomentTopicSearchRsp = (GetPostMomentTopicSearchRsp) obj;
            // Delegates list comparison to JceUtil, checking vData first and then iHasMore.
            if (JceUtil.equals(this.vData, getPostMomentTopicSearchRsp.vData) && JceUtil.equals(this.iHasMore, getPostMomentTopicSearchRsp.iHasMore)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vData), JceUtil.hashCode(this.iHasMore)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vData == null) {
            // Added only when the cache is first created, so later decodes reuse the same
            // one-element prototype.
            cache_vData = new ArrayList<>();
            cache_vData.add(new SearchTopicData());
        }
        // The raw cast is needed because the stream returns the list as a generic object shaped
        // like the prototype.
        this.vData = (ArrayList) jceInputStream.read(cache_vData, 0, false);
        this.iHasMore = jceInputStream.read(this.iHasMore, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<SearchTopicData> vData = this.vData;
        // A null list is skipped, so tag 0 is absent from the encoding while tag 1 is always
        // written.
        if (vData != null) {
            jceOutputStream.write(vData, 0);
        }
        jceOutputStream.write(this.iHasMore, 1);
    }

    public String className() {
        return "HUYA.GetPostMomentTopicSearchRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPostMomentTopicSearchRsp";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jce = new JceOutputStream();
        writeTo(jce);
        parcel.writeByteArray(jce.toByteArray());
    }

    public GetPostMomentTopicSearchRsp(ArrayList<SearchTopicData> vData, int iHasMore) {
        this.vData = vData;
        this.iHasMore = iHasMore;
    }
}
