/*
 * Encodes a request of a user identity, a MultiPKUserContext and an int mode type as a JCE struct
 * and carries it through Android Parcels as JCE bytes. readFrom reads tags 0 and 1 through two
 * static templates that it builds lazily and reads tag 2 as an int. writeTo writes the same tags
 * in the same order, skipping the two object fields when they are null. writeToParcel and
 * CREATOR.createFromParcel round-trip the object through one byte array.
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

public class StartMultiPKModeReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId;
    @Nullable
    public MultiPKUserContext tContext;
    public int iPKModeType;
    
    /**
     * Both templates are shared by every instance and created on the first readFrom call; writeTo
     * never uses them.
     */
    public static UserId cache_tId;
    public static MultiPKUserContext cache_tContext;

    public StartMultiPKModeReq() {
        this.tId = null;
        this.tContext = null;
        // Both constructors start the mode at 999 before any argument is applied, so 999 is the
        // value an object has until it is set or read.
        this.iPKModeType = 999;
    }

    public StartMultiPKModeReq(UserId tId, MultiPKUserContext tContext, int iPKModeType) {
        this.tId = null;
        this.tContext = null;
        this.iPKModeType = 999;
        this.tId = tId;
        this.tContext = tContext;
        this.iPKModeType = iPKModeType;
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
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.tContext, "tContext");
        jceDisplayer.display(this.iPKModeType, "iPKModeType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StartMultiPKModeReq.class != obj.getClass()) {
            return false;
        }
        StartMultiPKModeReq startMultiPKModeReq = (StartMultiPKModeReq) obj;
        // The exact class must match and all three fields are compared with JceUtil.equals.
        return JceUtil.equals(this.tId, startMultiPKModeReq.tId) && JceUtil.equals(this.tContext, startMultiPKModeReq.tContext) && JceUtil.equals(this.iPKModeType, startMultiPKModeReq.iPKModeType);
    }

    @Override
    public int hashCode() {
        // With field hashes a, b and c, Arrays.hashCode gives 29791 + 961a + 31b + c.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tContext), JceUtil.hashCode(this.iPKModeType)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Each template is built only once, and the two are created independently of each other.
        if (cache_tContext == null) {
            cache_tContext = new MultiPKUserContext();
        }
        this.tContext = jceInputStream.read(cache_tContext, 1, false);
        // The current value is the fallback, so a stream without tag 2 leaves an object from
        // CREATOR at 999 rather than 0.
        this.iPKModeType = jceInputStream.read(this.iPKModeType, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        MultiPKUserContext multiPKUserContext = this.tContext;
        // A null context is left out, but tag 2 is written in every case, so the mode type is
        // always present in the bytes.
        if (multiPKUserContext != null) {
            jceOutputStream.write(multiPKUserContext, 1);
        }
        jceOutputStream.write(this.iPKModeType, 2);
    }

    public String className() {
        return "HUYA.StartMultiPKModeReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartMultiPKModeReq";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // flags is not used; the parcel carries only the JCE bytes, which CREATOR decodes with
        // readFrom.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<StartMultiPKModeReq> CREATOR = new Creator<StartMultiPKModeReq>() {
        public StartMultiPKModeReq createFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArr);
            StartMultiPKModeReq startMultiPKModeReq = new StartMultiPKModeReq();
            startMultiPKModeReq.readFrom(jceInputStream);
            return startMultiPKModeReq;
        }

        public StartMultiPKModeReq[] newArray(int size) {
            return new StartMultiPKModeReq[size];
        }
    };
}
