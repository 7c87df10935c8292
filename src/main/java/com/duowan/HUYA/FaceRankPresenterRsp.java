/*
 * Holds a response record made of two lists of FaceRankPresenterInfo and three numbers, and
 * converts it to and from the Jce binary form. readFrom and writeTo map each field to a fixed tag
 * from 0 to 4. The Android Parcelable methods reuse them by storing the whole Jce encoding as one
 * parcel byte array. The two static cache lists are filled on the first readFrom and then shared
 * by every instance as element-type templates. equals, hashCode and display all cover the same
 * five fields.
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

public class FaceRankPresenterRsp extends JceStruct implements Cloneable, Parcelable
{
    // Prototype lists handed to the Jce reader so it knows the element type
    public static ArrayList<FaceRankPresenterInfo> cache_vRankList;
    public static ArrayList<FaceRankPresenterInfo> cache_vTop3;

    /**
     * Jce tag 0. It stays null after the no-argument constructor, and then writeTo leaves tag 0
     * out.
     */
    @Nullable
    public java.util.ArrayList<FaceRankPresenterInfo> vTop3 = null;
    @Nullable
    public java.util.ArrayList<FaceRankPresenterInfo> vRankList = null;
    /**
     * Tag 2. Primitive fields are written on every writeTo, even when zero.
     */
    public int iRank = 0;
    public long lPid = 0L;
    public int iRankRange = 0;

    public FaceRankPresenterRsp() {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.vTop3, "vTop3");
        jd.display(this.vRankList, "vRankList");
        jd.display(this.iRank, "iRank");
        jd.display(this.lPid, "lPid");
        jd.display(this.iRankRange, "iRankRange");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        // Comparing exact classes means a subclass instance never equals a FaceRankPresenterRsp,
        // which keeps equals symmetric.
        if (FaceRankPresenterRsp.class != obj.getClass())
            return false;
        FaceRankPresenterRsp other = (FaceRankPresenterRsp) obj;

        return (JceUtil.equals(vTop3, other.vTop3) &&
                JceUtil.equals(vRankList, other.vRankList) &&
                JceUtil.equals(iRank, other.iRank) &&
                JceUtil.equals(lPid, other.lPid) &&
                JceUtil.equals(iRankRange, other.iRankRange) &&
                true);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects give equal hash
        // codes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(vTop3),
                JceUtil.hashCode(vRankList),
                JceUtil.hashCode(iRank),
                JceUtil.hashCode(lPid),
                JceUtil.hashCode(iRankRange)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Builds the one-element template only once. The reader uses its element to decode each
        // list entry as a FaceRankPresenterInfo.
        if (null == cache_vTop3) {
            cache_vTop3 = new java.util.ArrayList<FaceRankPresenterInfo>();
            FaceRankPresenterInfo tmp0;
            tmp0 = new FaceRankPresenterInfo();
            cache_vTop3.add(tmp0);
        }
        // The false argument marks tag 0 as optional, so a stream without it does not fail the
        // read.
        this.vTop3 = _is.read(cache_vTop3, 0, false);
        if (null == cache_vRankList) {
            cache_vRankList = new java.util.ArrayList<FaceRankPresenterInfo>();
            FaceRankPresenterInfo tmp0;
            tmp0 = new FaceRankPresenterInfo();
            cache_vRankList.add(tmp0);
        }
        this.vRankList = _is.read(cache_vRankList, 1, false);
        // The current field value is passed as the default the reader falls back on when tag 2 is
        // absent.
        this.iRank = _is.read(this.iRank, 2, false);
        this.lPid = _is.read(this.lPid, 3, false);
        this.iRankRange = _is.read(this.iRankRange, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null lists are skipped rather than written, so a reader sees no tag 0 or 1 for them.
        if (null != this.vTop3) {
            _os.write(this.vTop3, 0);
        }
        if (null != this.vRankList) {
            _os.write(this.vRankList, 1);
        }
        _os.write(this.iRank, 2);
        _os.write(this.lPid, 3);
        _os.write(this.iRankRange, 4);
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Runs writeTo into a fresh stream and stores the resulting bytes as one array.
        // createFromParcel below must read exactly that array back.
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FaceRankPresenterRsp> CREATOR = new Parcelable.Creator<FaceRankPresenterRsp>() {
        @Override
        public FaceRankPresenterRsp createFromParcel(Parcel dest) {
            byte[] bytes = dest.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            // Points the reader at the bytes taken from the parcel before readFrom fills a new
            // instance with them.
            _is.warp(bytes);
            FaceRankPresenterRsp _out = new FaceRankPresenterRsp();
            _out.readFrom(_is);
            return _out;
        }

        @Override
        public FaceRankPresenterRsp[] newArray(int size) {
            return new FaceRankPresenterRsp[size];
        }
    };

    /**
     * Stores the given lists by reference, so later changes the caller makes to them show in this
     * object.
     */
    public FaceRankPresenterRsp(java.util.ArrayList<FaceRankPresenterInfo> vTop3, java.util.ArrayList<FaceRankPresenterInfo> vRankList, int iRank, long lPid, int iRankRange) {
        this.vTop3 = vTop3;
        this.vRankList = vRankList;
        this.iRank = iRank;
        this.lPid = lPid;
        this.iRankRange = iRankRange;
    }

    /**
     * Returns the Jce-style name with the HUYA prefix, while fullClassName gives the Java package
     * name.
     */
    public String className() {
        return "HUYA.FaceRankPresenterRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FaceRankPresenterRsp";
    }
}
