/*
 * Reply for the live box page: a message, a list of LiveBoxPageModule entries and a red dot count,
 * carried under JCE tags 0, 1 and 2. readFrom and writeTo follow that tag order, and parceling
 * stores the same JCE bytes. A parceled object is therefore decoded by the same readFrom as a
 * stream reply.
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
 * 开播宝箱页面
 */
public class GetLiveBoxPageRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetLiveBoxPageRsp> CREATOR = new Parcelable.Creator<GetLiveBoxPageRsp>() {

        @Override
        public GetLiveBoxPageRsp[] newArray(final int size) {
            return new GetLiveBoxPageRsp[size];
        }

        @Override
        public GetLiveBoxPageRsp createFromParcel(final Parcel parcel) {
            // Wraps the parceled byte array in a stream and fills a new response through readFrom.
            final byte[] bytes = parcel.createByteArray();
            final JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            final GetLiveBoxPageRsp rsp = new GetLiveBoxPageRsp();
            rsp.readFrom(stream);
            return rsp;
        }

    };
    /**
     * Element template for tag 1. readFrom creates it lazily with one LiveBoxPageModule, and all
     * instances share it.
     */
    public static ArrayList<LiveBoxPageModule> cache_vModule;

    @Nullable
    public String sMessage = "";

    @Nullable
    public ArrayList<LiveBoxPageModule> vModule = null;

    public int iRedDotNum = 0;

    public GetLiveBoxPageRsp() {
    }

    /**
     * Stores the arguments without copying them, so the list stays shared with the caller.
     */
    public GetLiveBoxPageRsp(final String sMessage, final ArrayList<LiveBoxPageModule> vModule, final int iRedDotNum) {
        this.sMessage = sMessage;
        this.vModule = vModule;
        this.iRedDotNum = iRedDotNum;
    }

    /**
     * If super.clone throws, the exception is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(final StringBuilder builder, final int level) {
        final JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.vModule, "vModule");
        displayer.display(this.iRedDotNum, "iRedDotNum");
    }

    /**
     * Matches only objects of exactly this class and compares the three fields, which are also the
     * ones hashCode combines.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (o == null || GetLiveBoxPageRsp.class != o.getClass()) {
            return false;
        }

        final GetLiveBoxPageRsp rsp = (GetLiveBoxPageRsp) o;
        return (JceUtil.equals(this.sMessage, rsp.sMessage)) && (JceUtil.equals(this.vModule, rsp.vModule)) && (JceUtil.equals(this.iRedDotNum, rsp.iRedDotNum));
    }

    public String className() {
        return "HUYA.GetLiveBoxPageRsp";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vModule), JceUtil.hashCode(this.iRedDotNum)});
    }

    public void readFrom(final JceInputStream stream) {
        this.sMessage = stream.readString(0, false);
        // Only the first decode builds the template; its single element tells the decoder to build
        // LiveBoxPageModule entries.
        if (cache_vModule == null) {
            cache_vModule = new ArrayList<LiveBoxPageModule>();
            final LiveBoxPageModule module = new LiveBoxPageModule();
            cache_vModule.add(module);
        }
        this.vModule = ((ArrayList) stream.read(cache_vModule, 1, false));
        // When tag 2 is absent, the current count, 0 on a new object, is kept as the default.
        this.iRedDotNum = stream.read(this.iRedDotNum, 2, false);
    }

    /**
     * The message and list are written only when non-null; the count is always written at tag 2.
     */
    public void writeTo(final JceOutputStream stream) {
        if (this.sMessage != null) {
            stream.write(this.sMessage, 0);
        }
        if (this.vModule != null) {
            stream.write(this.vModule, 1);
        }
        stream.write(this.iRedDotNum, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveBoxPageRsp";
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        final JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
