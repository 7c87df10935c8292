/*
 * Carries a request made of a UserId at tag 0, a SecOrderInfo at tag 1 and an int confirm value at
 * tag 2, encoded in the JCE tagged format. readFrom decodes the tags in ascending order and lazily
 * creates one static cache object per struct field, which every instance then shares. writeTo
 * emits the same tags and skips any null struct field. writeToParcel and CREATOR carry that
 * encoding inside a Parcel as one byte array.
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

import java.util.Arrays;

public class SetSecOrderReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and created on the first readFrom. It is passed to the stream for
     * each tag 0 read.
     */
    public static UserId cache_tId;
    /**
     * Plays the same role as cache_tId, for the tag 1 field.
     */
    public static SecOrderInfo cache_tInfo;
    public static final Parcelable.Creator<SetSecOrderReq> CREATOR = new Parcelable.Creator<SetSecOrderReq>() {
        public SetSecOrderReq[] newArray(int size) {
            return new SetSecOrderReq[size];
        }

        // Rebuilds an instance from the byte array written by writeToParcel, decoding it with
        // readFrom.
        public SetSecOrderReq createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            SetSecOrderReq setSecOrderReq = new SetSecOrderReq();
            setSecOrderReq.readFrom(jceInputStream);
            return setSecOrderReq;
        }
    };
    public int iConfirm = 0;
    @Nullable
    public UserId tId = null;
    @Nullable
    public SecOrderInfo tInfo = null;

    public SetSecOrderReq() {
    }

    /**
     * Returns null instead of throwing if cloning is refused, so callers must check for null.
     */
    public Object clone() {
        try {
            return (SetSecOrderReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display((JceStruct) this.tInfo, "tInfo");
        jceDisplayer.display(this.iConfirm, "iConfirm");
    }

    /**
     * The runtime class must be exactly SetSecOrderReq and all three fields must match. The &&
     * chain stops at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SetSecOrderReq.class != obj.getClass()) {
            return false;
        }
        SetSecOrderReq setSecOrderReq = (SetSecOrderReq) obj;
        return JceUtil.equals((Object) this.tId, (Object) setSecOrderReq.tId) && JceUtil.equals((Object) this.tInfo, (Object) setSecOrderReq.tInfo) && JceUtil.equals(this.iConfirm, setSecOrderReq.iConfirm);
    }

    /**
     * Combines the three field hashes with Arrays.hashCode. For hashes a, b and c this gives
     * 31*(31*(31+a)+b)+c.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tId), JceUtil.hashCode((Object) this.tInfo), JceUtil.hashCode(this.iConfirm)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        // Each struct field has its own cache object, created once before its tag is first read.
        if (cache_tInfo == null) {
            cache_tInfo = new SecOrderInfo();
        }
        // Tag 1 is read as not required, which matches writeTo omitting it when tInfo is null.
        this.tInfo = (SecOrderInfo) jceInputStream.read((JceStruct) cache_tInfo, 1, false);
        this.iConfirm = jceInputStream.read(this.iConfirm, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Null struct fields are skipped, so their tags are absent from the encoded bytes.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        SecOrderInfo secOrderInfo = this.tInfo;
        if (secOrderInfo != null) {
            jceOutputStream.write((JceStruct) secOrderInfo, 1);
        }
        // iConfirm is always written, since it is a primitive with no null case.
        jceOutputStream.write(this.iConfirm, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array for createFromParcel. The flags
     * argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public SetSecOrderReq(UserId tId, SecOrderInfo tInfo, int iConfirm) {
        this.tId = tId;
        this.tInfo = tInfo;
        this.iConfirm = iConfirm;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetSecOrderReq";
    }

    public String className() {
        return "HUYA.SetSecOrderReq";
    }
}
