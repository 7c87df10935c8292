/*
 * Holds a request made of a UserId object, a long lUid and a reason string, and converts it to and
 * from JCE tagged binary and Android Parcels. readFrom and writeTo use tag 0 for tId, tag 1 for
 * lUid and tag 2 for sReason, so the two must keep the same numbers for data to round-trip. The
 * Parcel path stores the same JCE bytes, so it follows any change to those tags. equals, hashCode
 * and display all cover the same three fields.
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

public class ACReportFlippedCardReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a parcel by wrapping the byte array that writeToParcel stored in a
     * JceInputStream and decoding it with readFrom into a fresh object.
     */
    public static final Creator<ACReportFlippedCardReq> CREATOR = new Creator<ACReportFlippedCardReq>() {
        @Override
        public ACReportFlippedCardReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            ACReportFlippedCardReq aCReportFlippedCardReq = new ACReportFlippedCardReq();
            aCReportFlippedCardReq.readFrom(jceInputStream);
            return aCReportFlippedCardReq;
        }

        @Override
        public ACReportFlippedCardReq[] newArray(int size) {
            return new ACReportFlippedCardReq[size];
        }
    };
    /**
     * Template handed to the stream reader so it knows what type to decode for tag 0; it is
     * static, shared by every instance, and created only on the first readFrom.
     */
    public static UserId cache_tId;
    @Nullable
    public String sReason = "";
    @Nullable
    public UserId tId = null;
    public long lUid = 0;

    public String className() {
        return "HUYA.ACReportFlippedCardReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACReportFlippedCardReq";
    }

    @Override
    public Object clone() {
        // The class implements Cloneable, so the null branch is reached only if the superclass
        // refuses to clone; callers then get null rather than an exception.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sReason, "sReason");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACReportFlippedCardReq.class != obj.getClass()) {
            return false;
        }
        ACReportFlippedCardReq aCReportFlippedCardReq = (ACReportFlippedCardReq) obj;
        return JceUtil.equals(this.tId, aCReportFlippedCardReq.tId) && JceUtil.equals(this.lUid, aCReportFlippedCardReq.lUid) && JceUtil.equals(this.sReason, aCReportFlippedCardReq.sReason);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so two equal requests always produce
        // the same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sReason)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Each read passes false, so the tag may be absent from the stream; lUid passes its
        // current value, 0 on a fresh object, as its default.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lUid = jceInputStream.read(this.lUid, 1, false);
        this.sReason = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null object fields are left out of the stream, while lUid is always written, even when
        // it is 0.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
        if (this.sReason != null) {
            jceOutputStream.write(this.sReason, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The parcel ends up holding one byte array, the JCE encoding, which CREATOR decodes back.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public ACReportFlippedCardReq() {
    }

    public ACReportFlippedCardReq(UserId tId, long lUid, String sReason) {
        this.tId = tId;
        this.lUid = lUid;
        this.sReason = sReason;
    }
}
