/*
 * Carries a paged response made of a list of VideoListItem entries and an int, encoded in JCE
 * under tags 0 and 1. readFrom decodes the list against a static one-element prototype, and
 * writeTo writes it only when it is non-null. writeToParcel and CREATOR carry the encoded bytes
 * between parcels, and equals, hashCode and display follow the same two fields.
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

/**
 * 返回响应
 *
 */
public class GetPresenterReplayListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Null whenever tag 0 was absent on read; writeTo then emits nothing for the list.
     */
    @Nullable
    public  ArrayList<VideoListItem> vVideoList = null;

    /**
     * 是否还有更多以后的数据
     */
    public  int iHasMore = 0;

    public GetPresenterReplayListRsp() {
    }

    /**
     * Returns whatever super.clone() gives, or null if it throws CloneNotSupportedException.
     */
    @Override
    public Object clone(){
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;

    }

    @Override
    public void display(final StringBuilder sb, final int level){
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(vVideoList, "vVideoList");
        jceDisplayer.display(iHasMore, "iHasMore");
    }

    @Override
    public boolean equals(final Object obj){
        if (this == obj) {
            return true;
        }
        // Objects of any other class, subclasses included, compare unequal here.
        if (null != obj && GetPresenterReplayListRsp.class == obj.getClass()) {
            final GetPresenterReplayListRsp getPresenterReplayListRsp = (GetPresenterReplayListRsp)obj;
            return JceUtil.equals(vVideoList, getPresenterReplayListRsp.vVideoList) && JceUtil.equals(iHasMore, getPresenterReplayListRsp.iHasMore);
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals checks, so equal objects share a hash.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(vVideoList),JceUtil.hashCode(iHasMore)});
    }

    @Override
    public void readFrom(final JceInputStream jceInputstream){
        // The one default VideoListItem stands in for the element type, which generic erasure
        // hides from the reader; the list is built once and shared statically.
        if (null == cache_vVideoList) {
            cache_vVideoList = new ArrayList<VideoListItem>();
            cache_vVideoList.add(new VideoListItem());
        }
        this.vVideoList = jceInputstream.read(cache_vVideoList, 0, false);
        // Tag 1 is optional; when it is missing, iHasMore is read with its current value supplied,
        // which is 0 on the CREATOR path.
        this.iHasMore = jceInputstream.read(iHasMore, 1, false);
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputstream){
        // An empty list is still written under tag 0; only a null list is left out.
        if (null != vVideoList) {
            jceOutputstream.write(vVideoList, 0);
        }
        jceOutputstream.write(iHasMore, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo and stores the result as a single byte array; flags is ignored.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetPresenterReplayListRsp> CREATOR = new Parcelable.Creator<GetPresenterReplayListRsp>() {
        @Override
        public GetPresenterReplayListRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            // The wrapped bytes feed readFrom on a new default instance, reversing writeToParcel.
            jis.warp(bytes);
            GetPresenterReplayListRsp b = new GetPresenterReplayListRsp();
            b.readFrom(jis);
            return b;
        }

        @Override
        public GetPresenterReplayListRsp[] newArray(int size) {
            return new GetPresenterReplayListRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetPresenterReplayListRsp";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterReplayListRsp";
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this object.
     */
    public GetPresenterReplayListRsp(final ArrayList<VideoListItem> vVideoList, final int iHasMore){
        this.vVideoList = vVideoList;
        this.iHasMore = iHasMore;
    }

    /**
     * Shared by every instance and filled by readFrom on its first call.
     */
    public static ArrayList<VideoListItem> cache_vVideoList;
}
