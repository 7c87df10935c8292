/*
 * Holds a request made of a UserId, an integer type and a correlation string, encoded in the
 * tagged JCE format at tags 0, 1 and 2. readFrom and writeTo mirror each other, and the Parcelable
 * methods carry that same encoding as a single byte array. readFrom shares the static cache_tId
 * with every instance: the first call creates it, and later calls reuse it when decoding tag 0.
 * equals, hashCode and display cover the same three fields in tag order.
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

public class Mobile4GStopSpeedUpReq extends JceStruct implements Cloneable, Parcelable {
    // Prototype instance handed to the stream when reading tId
    public static UserId cache_tId;

    /**
     * Starts as null, so a fresh instance encodes without tag 0 until a UserId is set.
     */
    @Nullable
    public UserId tId = null;

    public int iSpeedUpType = 0;

    @Nullable
    public String sCorrelationId = "";

    public Mobile4GStopSpeedUpReq() {
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iSpeedUpType, "iSpeedUpType");
        jceDisplayer.display(this.sCorrelationId, "sCorrelationId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can compare equal; subclasses are rejected.
        if (obj == null || Mobile4GStopSpeedUpReq.class != obj.getClass()) {
            return false;
        }
        Mobile4GStopSpeedUpReq mobile4GStopSpeedUpReq = (Mobile4GStopSpeedUpReq) obj;
        // JceUtil.equals is given tId even when it is null on one or both sides.
        return JceUtil.equals(this.tId, mobile4GStopSpeedUpReq.tId) && JceUtil.equals(this.iSpeedUpType, mobile4GStopSpeedUpReq.iSpeedUpType) && JceUtil.equals(this.sCorrelationId, mobile4GStopSpeedUpReq.sCorrelationId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iSpeedUpType), JceUtil.hashCode(this.sCorrelationId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Built only on the first readFrom call and kept afterwards; the read at tag 0 is handed
        // this non-null UserId, and the result it gives back is cast to UserId.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read(cache_tId, 0, false);
        // iSpeedUpType is its own default, so it stays unchanged when tag 1 is missing.
        this.iSpeedUpType = jceInputStream.read(this.iSpeedUpType, 1, false);
        // No default is passed here, so the empty-string initializer is replaced by whatever the
        // stream yields for tag 2.
        this.sCorrelationId = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId tId = this.tId;
        // Null tId or sCorrelationId is left out, while iSpeedUpType is always written: tId null,
        // iSpeedUpType 2 and sCorrelationId "a" write tags 1 and 2.
        if (tId != null) {
            jceOutputStream.write(tId, 0);
        }
        jceOutputStream.write(this.iSpeedUpType, 1);
        String sCorrelationId = this.sCorrelationId;
        if (sCorrelationId != null) {
            jceOutputStream.write(sCorrelationId, 2);
        }
    }

    /**
     * Stores the arguments as given, null included.
     */
    public Mobile4GStopSpeedUpReq(UserId tId, int iSpeedUpType, String sCorrelationId) {
        this.tId = tId;
        this.iSpeedUpType = iSpeedUpType;
        this.sCorrelationId = sCorrelationId;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // If super.clone() throws CloneNotSupportedException, the caller receives null.
            return null;
        }
    }

    public static final Parcelable.Creator<Mobile4GStopSpeedUpReq> CREATOR = new Parcelable.Creator<Mobile4GStopSpeedUpReq>() {
        public Mobile4GStopSpeedUpReq[] newArray(int size) {
            return new Mobile4GStopSpeedUpReq[size];
        }

        // Decodes the byte array that writeToParcel stored, using the same tags as readFrom.
        public Mobile4GStopSpeedUpReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            Mobile4GStopSpeedUpReq mobile4GStopSpeedUpReq = new Mobile4GStopSpeedUpReq();
            mobile4GStopSpeedUpReq.readFrom(jceInputStream);
            return mobile4GStopSpeedUpReq;
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the parcel always holds just the JCE bytes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.Mobile4GStopSpeedUpReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.Mobile4GStopSpeedUpReq";
    }
}
