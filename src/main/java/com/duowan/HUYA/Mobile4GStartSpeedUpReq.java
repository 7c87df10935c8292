/*
 * Holds a request struct of seven tagged fields, tags 0 to 6 in declaration order, including a
 * nested UserId and a list of strings, and converts it between objects and JCE bytes. For the
 * struct and list tags, readFrom passes the stream two static objects, cache_tId and
 * cache_vDestinationIp. It creates them on first use, and they are shared across instances.
 * writeToParcel and CREATOR carry the writeTo output as one byte array that is decoded with
 * readFrom. A new field therefore needs matching tags in writeTo and readFrom and entries in
 * equals, hashCode and display.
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
 * 4移动端g4-开始加速
 */
public class Mobile4GStartSpeedUpReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Null by default, so tag 0 is omitted on write until a UserId is set.
     */
    @Nullable
    public UserId tId = null;

    public int iSpeedUpType = 0;

    @Nullable
    public String sSourceIp = "";

    /**
     * Null by default. A null list leaves tag 3 out of the output, while an empty list is still
     * passed to the stream.
     */
    @Nullable
    public ArrayList<String> vDestinationIp = null;

    @Nullable
    public String sPhoneNumber = "";

    /**
     * iSpeedUpType and iBitRate are written unconditionally, 0 included.
     */
    public int iBitRate = 0;

    @Nullable
    public String sToken = "";

    public Mobile4GStartSpeedUpReq() {
    }

    /**
     * Delegates to the superclass clone and returns null if CloneNotSupportedException is caught.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iSpeedUpType, "iSpeedUpType");
        jceDisplayer.display(this.sSourceIp, "sSourceIp");
        jceDisplayer.display(this.vDestinationIp, "vDestinationIp");
        jceDisplayer.display(this.sPhoneNumber, "sPhoneNumber");
        jceDisplayer.display(this.iBitRate, "iBitRate");
        jceDisplayer.display(this.sToken, "sToken");
    }

    /**
     * Needs the exact class, then checks all seven fields in tag order and stops at the first
     * difference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (Mobile4GStartSpeedUpReq.class != o.getClass()) {
            return false;
        }

        Mobile4GStartSpeedUpReq other = (Mobile4GStartSpeedUpReq) o;
        return JceUtil.equals(this.tId, other.tId) && 
               JceUtil.equals(this.iSpeedUpType, other.iSpeedUpType) && 
               JceUtil.equals(this.sSourceIp, other.sSourceIp) && 
               JceUtil.equals(this.vDestinationIp, other.vDestinationIp) && 
               JceUtil.equals(this.sPhoneNumber, other.sPhoneNumber) && 
               JceUtil.equals(this.iBitRate, other.iBitRate) && 
               JceUtil.equals(this.sToken, other.sToken);
    }

    /**
     * Hashes the same seven fields in the same order as equals, folded with Arrays.hashCode.
     */
    @Override
    public int hashCode() {
        final int[] hashes = new int[]{
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.iSpeedUpType),
            JceUtil.hashCode(this.sSourceIp),
            JceUtil.hashCode(this.vDestinationIp),
            JceUtil.hashCode(this.sPhoneNumber),
            JceUtil.hashCode(this.iBitRate),
            JceUtil.hashCode(this.sToken)
        };
        return Arrays.hashCode(hashes);
    }

    /**
     * Reads tags in ascending order, with every tag optional; the int fields pass their current
     * value as the fallback for an absent tag.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {

        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.iSpeedUpType = jceInputStream.read(this.iSpeedUpType, 1, false);
        this.sSourceIp = jceInputStream.readString(2, false);

        // The one-element list gives the stream a string sample for the element type of tag 3. It
        // is built once and reused by every later read.
        if (null == cache_vDestinationIp) {
            cache_vDestinationIp = new ArrayList<>();
            cache_vDestinationIp.add("");
        }
        this.vDestinationIp = jceInputStream.read(cache_vDestinationIp, 3, false);
        this.sPhoneNumber = jceInputStream.readString(4, false);
        this.iBitRate = jceInputStream.read(this.iBitRate, 5, false);
        this.sToken = jceInputStream.readString(6, false);
    }

    /**
     * Writes tags 0 to 6 in order and skips only null references.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.iSpeedUpType, 1);
        if (null != this.sSourceIp) {
            jceOutputStream.write(this.sSourceIp, 2);
        }
        if (null != this.vDestinationIp) {
            jceOutputStream.write(this.vDestinationIp, 3);
        }
        if (null != this.sPhoneNumber) {
            jceOutputStream.write(this.sPhoneNumber, 4);
        }
        jceOutputStream.write(this.iBitRate, 5);
        if (null != this.sToken) {
            jceOutputStream.write(this.sToken, 6);
        }
    }

    /**
     * Shared UserId for tag 0, created by the first readFrom call.
     */
    public static UserId cache_tId;

    public static ArrayList<String> cache_vDestinationIp;

    /**
     * Assigns every argument directly. The list is stored by reference, so later changes to the
     * caller's list show up in this request.
     */
    public Mobile4GStartSpeedUpReq(UserId tId, int iSpeedUpType, String sSourceIp, ArrayList<String> vDestinationIp, String sPhoneNumber, int iBitRate, String sToken) {
        this.tId = tId;
        this.iSpeedUpType = iSpeedUpType;
        this.sSourceIp = sSourceIp;
        this.vDestinationIp = vDestinationIp;
        this.sPhoneNumber = sPhoneNumber;
        this.iBitRate = iBitRate;
        this.sToken = sToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as a single byte array; flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<Mobile4GStartSpeedUpReq> CREATOR = new Creator<Mobile4GStartSpeedUpReq>() {
        @Override
        public Mobile4GStartSpeedUpReq[] newArray(int size) {
            return new Mobile4GStartSpeedUpReq[size];
        }

        // Reads the byte array, wraps it with warp, and fills a new request through readFrom,
        // which also creates the static caches if they are still null.
        @Override
        public Mobile4GStartSpeedUpReq createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            Mobile4GStartSpeedUpReq mobile4GStartSpeedUpReq = new Mobile4GStartSpeedUpReq();
            mobile4GStartSpeedUpReq.readFrom(jceInputStream);
            return mobile4GStartSpeedUpReq;
        }
    };

    public String className() {
        return "HUYA.Mobile4GStartSpeedUpReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.Mobile4GStartSpeedUpReq";
    }
}
