/*
 * Carries a request to finish a user-level task, made of a user id, a task id, a finish type and
 * an app package string, encoded as a tagged Jce struct. writeTo and readFrom fix the wire layout
 * at tags 0 to 3. The Parcelable side reuses them by storing the whole encoded struct as a single
 * Parcel byte array, so a Parcel round trip carries exactly what writeTo emits. equals and
 * hashCode both cover the same four fields, which keeps them consistent.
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

public class FinishAdLuckyUserLevelTaskReq extends JceStruct implements Cloneable, Parcelable {
    // Template instance passed to the stream when reading tId
    public static UserId cache_tId;
    /**
     * Assigned once in the static block below.
     */
    public static final Creator<FinishAdLuckyUserLevelTaskReq> CREATOR;
    @Nullable
    public String sAppPackage = "";
    public int iFinishType = 0;
    public int iTaskId = 0;
    @Nullable
    public UserId tId = null;

    static class ParcelCreator implements Creator<FinishAdLuckyUserLevelTaskReq> {
        ParcelCreator() {
        }

        /**
         * Expects the byte array that writeToParcel wrote, and rebuilds the object by running
         * those bytes through readFrom.
         */
        public FinishAdLuckyUserLevelTaskReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            FinishAdLuckyUserLevelTaskReq finishAdLuckyUserLevelTaskReq = new FinishAdLuckyUserLevelTaskReq();
            finishAdLuckyUserLevelTaskReq.readFrom(jceInputStream);
            return finishAdLuckyUserLevelTaskReq;
        }

        public FinishAdLuckyUserLevelTaskReq[] newArray(int size) {
            return new FinishAdLuckyUserLevelTaskReq[size];
        }
    }

    static {
        CREATOR = new ParcelCreator();
    }

    public FinishAdLuckyUserLevelTaskReq() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iTaskId, "iTaskId");
        jceDisplayer.display(this.iFinishType, "iFinishType");
        jceDisplayer.display(this.sAppPackage, "sAppPackage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so an instance of a subclass never equals an instance
        // of this class.
        if (obj == null || FinishAdLuckyUserLevelTaskReq.class != obj.getClass()) {
            return false;
        }
        FinishAdLuckyUserLevelTaskReq finishAdLuckyUserLevelTaskReq = (FinishAdLuckyUserLevelTaskReq) obj;
        // Returns false as soon as JceUtil.equals reports a difference in any of the four fields,
        // and true only when all of them match.
        return !JceUtil.equals(this.tId, finishAdLuckyUserLevelTaskReq.tId) || !JceUtil.equals(this.iTaskId, finishAdLuckyUserLevelTaskReq.iTaskId) || !JceUtil.equals(this.iFinishType, finishAdLuckyUserLevelTaskReq.iFinishType) || !JceUtil.equals(this.sAppPackage, finishAdLuckyUserLevelTaskReq.sAppPackage) ? false : true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FinishAdLuckyUserLevelTaskReq";
    }

    
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects always give equal
        // hashes.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tId)), Integer.valueOf(JceUtil.hashCode(this.iTaskId)), Integer.valueOf(JceUtil.hashCode(this.iFinishType)), Integer.valueOf(JceUtil.hashCode(this.sAppPackage))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tags 0 to 3 here must stay in step with writeTo. Each read passes false as its flag, and
        // the int reads pass the field's current value.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.iTaskId = jceInputStream.read(this.iTaskId, 1, false);
        this.iFinishType = jceInputStream.read(this.iFinishType, 2, false);
        this.sAppPackage = jceInputStream.readString(3, false);
    }

    public String className() {
        return "HUYA.FinishAdLuckyUserLevelTaskReq";
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null object field is left out of the stream. The ints are always written, so an
        // iTaskId of 0 still goes out at tag 1.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.iTaskId, 1);
        jceOutputStream.write(this.iFinishType, 2);
        if (this.sAppPackage != null) {
            jceOutputStream.write(this.sAppPackage, 3);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The encoded struct goes into the Parcel as one byte array, and createFromParcel reads it
        // back the same way.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public FinishAdLuckyUserLevelTaskReq(UserId tId, int iTaskId, int iFinishType, String sAppPackage) {
        this.tId = tId;
        this.iTaskId = iTaskId;
        this.iFinishType = iFinishType;
        this.sAppPackage = sAppPackage;
    }
}
