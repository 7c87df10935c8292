/*
 * Carries a response holding a list of VideoInfo items and an int, encoded in JCE under tags 0 and
 * 1. readFrom decodes the list against a static one-element prototype list, and writeTo emits the
 * same two tags. Parcelling goes through that same encoding as a single byte array. equals and
 * hashCode agree on both fields.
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

public class GetPresenterRelatedRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Stays null when tag 0 was absent on read or was never set; writeTo then omits the list
     * entirely.
     */
    @Nullable
    public  ArrayList<VideoInfo> vVideos = null;

    public  int iHasMore = 0;

    public GetPresenterRelatedRsp() {
    }

    /**
     * Returns null if super.clone() throws CloneNotSupportedException, because the catch block is
     * empty.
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
        jceDisplayer.display(vVideos, "vVideos");
        jceDisplayer.display(iHasMore, "iHasMore");
    }

    @Override
    public boolean equals(final Object obj){
        if (this == obj) {
            return true;
        }
        if (null != obj && GetPresenterRelatedRsp.class == obj.getClass()) {
            final GetPresenterRelatedRsp getPresenterRelatedRsp = (GetPresenterRelatedRsp)obj;
            return JceUtil.equals(vVideos, getPresenterRelatedRsp.vVideos) && JceUtil.equals(iHasMore, getPresenterRelatedRsp.iHasMore);
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, in tag order, so equal responses produce equal
        // hashes.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(vVideos),JceUtil.hashCode(iHasMore)});
    }

    @Override
    public void readFrom(final JceInputStream jceInputstream){
        // Because of generic erasure the list alone carries no element type, so one default
        // VideoInfo is added to tell the reader what each element decodes as.
        if (null == cache_vVideos) {
            cache_vVideos = new ArrayList<VideoInfo>();
            cache_vVideos.add(new VideoInfo());
        }
        this.vVideos = jceInputstream.read(cache_vVideos, 0, false);
        this.iHasMore = jceInputstream.read(iHasMore, 1, false);
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputstream){
        // A null list writes nothing for tag 0, while an empty list is still written under that
        // tag.
        if (null != vVideos) {
            jceOutputstream.write(vVideos, 0);
        }
        jceOutputstream.write(iHasMore, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole JCE encoding becomes one byte array in the parcel.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetPresenterRelatedRsp> CREATOR = new Parcelable.Creator<GetPresenterRelatedRsp>() {
        @Override
        public GetPresenterRelatedRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            // Decodes the bytes into a new default instance, so a parcel that lacks tag 1 yields
            // iHasMore of 0.
            jis.warp(bytes);
            GetPresenterRelatedRsp b = new GetPresenterRelatedRsp();
            b.readFrom(jis);
            return b;
        }

        @Override
        public GetPresenterRelatedRsp[] newArray(int size) {
            return new GetPresenterRelatedRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetPresenterRelatedRsp";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterRelatedRsp";
    }

    /**
     * Stores the list reference as given, without copying it.
     */
    public GetPresenterRelatedRsp(final ArrayList<VideoInfo> vVideos, final int iHasMore){
        this.vVideos = vVideos;
        this.iHasMore = iHasMore;
    }

    /**
     * Static and shared by every instance; readFrom fills it on first use and then reuses it on
     * each later read.
     */
    public static ArrayList<VideoInfo> cache_vVideos;
}
