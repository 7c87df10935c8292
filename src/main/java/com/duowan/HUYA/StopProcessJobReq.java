/*
 * Request message with four JCE fields: uid at tag 0, appId at tag 1, a jobKey string at tag 2 and
 * transferToSession at tag 3. writeTo emits them in tag order and skips only a null jobKey.
 * readFrom reads the same tags back, taking the string through readString. The Parcelable members
 * wrap that byte encoding, and equals and hashCode cover all four fields.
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

public class StopProcessJobReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<StopProcessJobReq> CREATOR = new Parcelable.Creator<StopProcessJobReq>() {
        @Override // android.os.Parcelable.Creator
        public StopProcessJobReq[] newArray(int size) {
            return new StopProcessJobReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public StopProcessJobReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            StopProcessJobReq stopProcessJobReq = new StopProcessJobReq();
            stopProcessJobReq.readFrom(jceInputStream);
            return stopProcessJobReq;
        }
    };
    public long uid = 0;
    public int appId = 0;
    /**
     * Starts as the empty string, but the constructor can set null, which makes writeTo leave tag
     * 2 out.
     */
    @Nullable
    public String jobKey = "";
    public int transferToSession = 0;

    public String className() {
        return "HUYA.StopProcessJobReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopProcessJobReq";
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy; the String is shared, and since String is immutable neither copy can
            // change it for the other.
            return (StopProcessJobReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.appId, "appId");
        jceDisplayer.display(this.jobKey, "jobKey");
        jceDisplayer.display(this.transferToSession, "transferToSession");
    }

    public StopProcessJobReq() {
    }

    /**
     * A null jobKey passed here is kept as null, not replaced by the empty-string default.
     */
    public StopProcessJobReq(long uid, int appId, @Nullable String jobKey, int transferToSession) {
        this.uid = uid;
        this.appId = appId;
        this.jobKey = jobKey;
        this.transferToSession = transferToSession;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StopProcessJobReq.class != obj.getClass()) {
            return false;
        }
        StopProcessJobReq stopProcessJobReq = (StopProcessJobReq) obj;
        // Fields are compared in tag order, and the check stops at the first mismatch.
        return JceUtil.equals(this.uid, stopProcessJobReq.uid) && JceUtil.equals(this.appId, stopProcessJobReq.appId) && JceUtil.equals(this.jobKey, stopProcessJobReq.jobKey) && JceUtil.equals(this.transferToSession, stopProcessJobReq.transferToSession);
    }

    public int hashCode() {
        // The 64-bit uid is reduced to an int by JceUtil.hashCode before being combined; with four
        // hashes a, b, c and d, the result is (((31 + a) * 31 + b) * 31 + c) * 31 + d.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.jobKey), JceUtil.hashCode(this.transferToSession)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.uid = jceInputStream.read(this.uid, 0, false);
        this.appId = jceInputStream.read(this.appId, 1, false);
        // readString takes only the tag and a required flag, not the current value, so no fallback
        // from the field is passed in.
        this.jobKey = jceInputStream.readString(2, false);
        this.transferToSession = jceInputStream.read(this.transferToSession, 3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.uid, 0);
        jceOutputStream.write(this.appId, 1);
        String jobKey = this.jobKey;
        // Only jobKey is conditional; the three numeric tags are written even when they are 0.
        if (jobKey != null) {
            jceOutputStream.write(jobKey, 2);
        }
        jceOutputStream.write(this.transferToSession, 3);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Same single byte-array framing that CREATOR reads back.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
