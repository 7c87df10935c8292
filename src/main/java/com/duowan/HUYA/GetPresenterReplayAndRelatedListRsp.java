/*
 * Carries a response of a list of ReplayAndRelatedVideoItem entries and an int, encoded in JCE
 * under tags 0 and 1. Decoding uses a static prototype list whose single element gives the element
 * type; encoding writes the list only when it is present. Parcels hold the encoded bytes, produced
 * by writeToParcel and read back by CREATOR.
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

public class GetPresenterReplayAndRelatedListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Null after decoding if tag 0 was not in the stream; otherwise it holds the list readFrom
     * returned.
     */
    @Nullable
    public  ArrayList<ReplayAndRelatedVideoItem> vVideoList = null;

    public  int iHasMore = 0;

    public GetPresenterReplayAndRelatedListRsp() {
    }

    /**
     * Any CloneNotSupportedException from super.clone() is swallowed, and null is returned.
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
        // An exact class test, so subclasses are never considered equal to this type.
        if (null != obj && GetPresenterReplayAndRelatedListRsp.class == obj.getClass()) {
            final GetPresenterReplayAndRelatedListRsp getPresenterReplayAndRelatedListRsp = (GetPresenterReplayAndRelatedListRsp)obj;
            return JceUtil.equals(vVideoList, getPresenterReplayAndRelatedListRsp.vVideoList) && JceUtil.equals(iHasMore, getPresenterReplayAndRelatedListRsp.iHasMore);
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Built from the per-field hashes in the order equals uses, keeping the two methods
        // consistent.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(vVideoList),JceUtil.hashCode(iHasMore)});
    }

    @Override
    public void readFrom(final JceInputStream jceInputstream){
        // The list needs one default item so the reader knows how to decode each element; it is
        // built on first use and then shared by all instances.
        if (null == cache_vVideoList) {
            cache_vVideoList = new ArrayList<ReplayAndRelatedVideoItem>();
            cache_vVideoList.add(new ReplayAndRelatedVideoItem());
        }
        // Tag 0 is optional here, so a response that lacks it decodes without error and leaves the
        // list null.
        this.vVideoList = jceInputstream.read(cache_vVideoList, 0, false);
        this.iHasMore = jceInputstream.read(iHasMore, 1, false);
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputstream){
        // Skipping a null list means a null list and a missing tag round-trip to the same state.
        if (null != vVideoList) {
            jceOutputstream.write(vVideoList, 0);
        }
        jceOutputstream.write(iHasMore, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The whole struct is serialised with writeTo, and the parcel receives the result as a single
     * byte array; flags plays no part.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetPresenterReplayAndRelatedListRsp> CREATOR = new Parcelable.Creator<GetPresenterReplayAndRelatedListRsp>() {
        @Override
        public GetPresenterReplayAndRelatedListRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            // The byte array is wrapped as the stream's input before readFrom runs on a brand-new
            // default instance.
            jis.warp(bytes);
            GetPresenterReplayAndRelatedListRsp b = new GetPresenterReplayAndRelatedListRsp();
            b.readFrom(jis);
            return b;
        }

        @Override
        public GetPresenterReplayAndRelatedListRsp[] newArray(int size) {
            return new GetPresenterReplayAndRelatedListRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetPresenterReplayAndRelatedListRsp";
    }
    /**
     * Returns the package-qualified form of the string that className returns.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterReplayAndRelatedListRsp";
    }

    /**
     * Stores the given list reference without copying it.
     */
    public GetPresenterReplayAndRelatedListRsp(final ArrayList<ReplayAndRelatedVideoItem> vVideoList, final int iHasMore){
        this.vVideoList = vVideoList;
        this.iHasMore = iHasMore;
    }

    public static ArrayList<ReplayAndRelatedVideoItem> cache_vVideoList;
}
