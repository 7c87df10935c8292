/*
 * Holds six request values and converts them to and from the tagged JCE binary encoding.
 * writeToParcel serialises through writeTo into a single byte array. CREATOR feeds that array back
 * through readFrom on a new instance. display, equals and hashCode all visit the fields in tag
 * order 0 to 5, which is not the order in which they are declared.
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

public class StopMCTafCtrTaskReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Expects the exact byte array produced by writeToParcel. Numeric tags missing from it leave
     * the zero defaults of the new instance in place.
     */
    public static final Parcelable.Creator<StopMCTafCtrTaskReq> CREATOR = new Parcelable.Creator<StopMCTafCtrTaskReq>() {
        public StopMCTafCtrTaskReq createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            StopMCTafCtrTaskReq stopMCTafCtrTaskReq = new StopMCTafCtrTaskReq();
            stopMCTafCtrTaskReq.readFrom(jceInputStream);
            return stopMCTafCtrTaskReq;
        }

        public StopMCTafCtrTaskReq[] newArray(int size) {
            return new StopMCTafCtrTaskReq[size];
        }
    };
    /**
     * The declaration order below does not matter for the wire format. Only the tag numbers used
     * in readFrom and writeTo fix the encoding.
     */
    public int iAppId = 0;
    public int iType = 0;
    public long lUid = 0;
    @Nullable
    public String sStreamName = "";
    public long uStmpc = 0;
    public long uVersion = 0;

    public StopMCTafCtrTaskReq() {
    }

    /**
     * Five of the fields are primitives and sStreamName is an immutable String, so the shallow
     * copy cannot be changed through the original. Null is returned if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iAppId, "iAppId");
        jceDisplayer.display(this.sStreamName, "sStreamName");
        jceDisplayer.display(this.uVersion, "uVersion");
        jceDisplayer.display(this.uStmpc, "uStmpc");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iType, "iType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required before the six fields are compared one by one.
        if (obj == null || StopMCTafCtrTaskReq.class != obj.getClass()) {
            return false;
        }
        StopMCTafCtrTaskReq stopMCTafCtrTaskReq = (StopMCTafCtrTaskReq) obj;
        if (JceUtil.equals(this.iAppId, stopMCTafCtrTaskReq.iAppId) && JceUtil.equals(this.sStreamName, stopMCTafCtrTaskReq.sStreamName) && JceUtil.equals(this.uVersion, stopMCTafCtrTaskReq.uVersion) && JceUtil.equals(this.uStmpc, stopMCTafCtrTaskReq.uStmpc) && JceUtil.equals(this.lUid, stopMCTafCtrTaskReq.lUid) && JceUtil.equals(this.iType, stopMCTafCtrTaskReq.iType)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopMCTafCtrTaskReq";
    }

    /**
     * Uses six slots in tag order. With per-field hashes h0 to h5 the result is 31^6 + 31^5*h0 +
     * ... + h5, so reordering the slots changes every hash.
     */
    public int hashCode() {
        int[] hashes = new int[6];
        hashes[0] = JceUtil.hashCode(this.iAppId);
        hashes[1] = JceUtil.hashCode(this.sStreamName);
        hashes[2] = JceUtil.hashCode(this.uVersion);
        hashes[3] = JceUtil.hashCode(this.uStmpc);
        hashes[4] = JceUtil.hashCode(this.lUid);
        hashes[5] = JceUtil.hashCode(this.iType);
        return Arrays.hashCode(hashes);
    }

    /**
     * Each numeric read passes the field's current value as its default. A tag absent from the
     * stream therefore leaves that field unchanged. sStreamName is read without such a default.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iAppId = jceInputStream.read(this.iAppId, 0, false);
        this.sStreamName = jceInputStream.readString(1, false);
        this.uVersion = jceInputStream.read(this.uVersion, 2, false);
        this.uStmpc = jceInputStream.read(this.uStmpc, 3, false);
        this.lUid = jceInputStream.read(this.lUid, 4, false);
        this.iType = jceInputStream.read(this.iType, 5, false);
    }

    /**
     * Only sStreamName can be left out, and only when it is null. The five numeric tags are always
     * written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iAppId, 0);
        String streamName = this.sStreamName;
        if (streamName != null) {
            jceOutputStream.write(streamName, 1);
        }
        jceOutputStream.write(this.uVersion, 2);
        jceOutputStream.write(this.uStmpc, 3);
        jceOutputStream.write(this.lUid, 4);
        jceOutputStream.write(this.iType, 5);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The parameters follow tag order: tag 0 first, tag 5 last.
     */
    public StopMCTafCtrTaskReq(int iAppId, String sStreamName, long uVersion, long uStmpc, long lUid, int iType) {
        this.iAppId = iAppId;
        this.sStreamName = sStreamName;
        this.uVersion = uVersion;
        this.uStmpc = uStmpc;
        this.lUid = lUid;
        this.iType = iType;
    }

    public String className() {
        return "HUYA.StopMCTafCtrTaskReq";
    }

    /**
     * Returning 0 tells Android that no file descriptors are in the parcel.
     */
    public int describeContents() {
        return 0;
    }
}
