/*
 * Carries an int, a nullable list of MyBetInfo, a long and a second int, and moves them through
 * the JCE tagged binary format with tags 0 to 3. readFrom and writeTo define that wire layout. The
 * Parcel methods reuse it by storing the encoded bytes as one byte array. Decoding the list
 * depends on a static one-element template list that is built on first use and shared by all
 * instances.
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
 * readFrom and writeTo must use the same tag for each field, with 0 to 3 in declaration order.
 */
public class ListMyInfotRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    @Nullable
    public ArrayList<MyBetInfo> vMyBetInfo = null;
    public long lServerTime = 0L;
    public int iMoreFlag = 0;

    /**
     * Returns null instead of throwing when super.clone refuses.
     */
    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * Prints the four fields in tag order, including the list, through JceDisplayer.
     */
    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.vMyBetInfo, "vMyBetInfo");
        displayer.display(this.lServerTime, "lServerTime");
        displayer.display(this.iMoreFlag, "iMoreFlag");
    }

    /**
     * Equal only for the exact same class with all four fields equal under JceUtil.equals. The
     * list is compared as a whole.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (ListMyInfotRsp.class != o.getClass()) {
            return false;
        } else {
            ListMyInfotRsp other = (ListMyInfotRsp) o;
            return JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.vMyBetInfo, other.vMyBetInfo) && JceUtil.equals(this.lServerTime, other.lServerTime) && JceUtil.equals(this.iMoreFlag, other.iMoreFlag);
        }
    }

    /**
     * Built from the same four fields as equals. Arrays.hashCode folds the per-field hashes in
     * array order.
     */
    @Override
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.vMyBetInfo), JceUtil.hashCode(this.lServerTime), JceUtil.hashCode(this.iMoreFlag)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.iCode = stream.read(this.iCode, 0, false);
        // The JCE list reader takes the element type from the first element of the template list.
        // That is why one MyBetInfo is added before the first read.
        if (cache_vMyBetInfo == null) {
            cache_vMyBetInfo = new ArrayList();
            MyBetInfo info = new MyBetInfo();
            cache_vMyBetInfo.add(info);
        }

        // The cast is needed because the library returns an untyped list built from the template's
        // element type.
        this.vMyBetInfo = (ArrayList) stream.read(cache_vMyBetInfo, 1, false);
        this.lServerTime = stream.read(this.lServerTime, 2, false);
        this.iMoreFlag = stream.read(this.iMoreFlag, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iCode, 0);
        // When the list is null it is skipped, and tag 1 is absent on the wire.
        if (this.vMyBetInfo != null) {
            stream.write(this.vMyBetInfo, 1);
        }

        stream.write(this.lServerTime, 2);
        stream.write(this.iMoreFlag, 3);
    }

    public ListMyInfotRsp(int iCode, ArrayList<MyBetInfo> vMyBetInfo, long lServerTime, int iMoreFlag) {
        this.iCode = iCode;
        this.vMyBetInfo = vMyBetInfo;
        this.lServerTime = lServerTime;
        this.iMoreFlag = iMoreFlag;
    }

    public String className() {
        return "HUYA.ListMyInfotRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo, then stores the result as a single byte array. flags plays no part.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Shared by every instance and by every decode once created.
     */
    public static ArrayList<MyBetInfo> cache_vMyBetInfo;

    public String fullClassName() {
        return "com.duowan.HUYA.ListMyInfotRsp";
    }

    public ListMyInfotRsp() {
    }

    /**
     * Reverses writeToParcel. It reads the stored byte array, wraps it in a JceInputStream and
     * decodes into a fresh default instance.
     */
    public static final Creator<ListMyInfotRsp> CREATOR = new Creator<ListMyInfotRsp>() {
        public ListMyInfotRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ListMyInfotRsp rsp = new ListMyInfotRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public ListMyInfotRsp[] newArray(int size) {
            return new ListMyInfotRsp[size];
        }
    };
}
