/*
 * Carries a cloud-mix request: a nested session key and mix detail plus operation, type, user,
 * stream name, sequence number and room id, all encoded with JCE tags. Parcel transport wraps the
 * JCE bytes in one byte array and rebuilds them through readFrom. readFrom and writeTo use the
 * same tag numbers (0–3 and 5–8). Nullable object fields are left out of the output when null.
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

public class CloudMixReq extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Decodes the byte array that writeToParcel stored, so the Parcel must have been written by
     * this class.
     */
    public static final Creator<CloudMixReq> CREATOR = new Creator<CloudMixReq>() {
        @Override // android.os.Parcelable.Creator
        public CloudMixReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            CloudMixReq cloudMixReq = new CloudMixReq();
            cloudMixReq.readFrom(jceInputStream);
            return cloudMixReq;
        }

        @Override // android.os.Parcelable.Creator
        public CloudMixReq[] newArray(int size) {
            return new CloudMixReq[size];
        }
    };
    /**
     * These static templates are shared by every instance and created lazily on the first
     * readFrom. They are handed to the stream for the nested structs at tags 0 and 3.
     */
    public static CloudMixDetail cache_tMixDetail;
    public static CloudMixSessionKey cache_tSessionKey;

    /**
     * May be null. writeTo then emits no tag 3, and the receiver sees the field as absent.
     */
    @Nullable
    public CloudMixDetail tMixDetail = null;
    @Nullable
    public CloudMixSessionKey tSessionKey = null;
    public int iOp = 0;
    public int iType = 0;
    public long lUid = 0;
    /**
     * Starts as an empty string but may be set to null. writeTo skips tag 6 in that case.
     */
    @Nullable
    public String sStreamName = "";
    public long lSeqNum = 0;
    public long lRoomId = 0;

    public CloudMixReq() {
    }

    /**
     * The argument order matches the tag order, with tMixDetail fourth at tag 3 and lUid fifth at
     * tag 5.
     */
    public CloudMixReq(CloudMixSessionKey tSessionKey, int iOp, int iType, CloudMixDetail tMixDetail, long lUid, String sStreamName, long lSeqNum, long lRoomId) {
        this.tSessionKey = tSessionKey;
        this.iOp = iOp;
        this.iType = iType;
        this.tMixDetail = tMixDetail;
        this.lUid = lUid;
        this.sStreamName = sStreamName;
        this.lSeqNum = lSeqNum;
        this.lRoomId = lRoomId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Returns null rather than propagating CloneNotSupportedException.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String className() {
        return "HUYA.CloudMixReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tSessionKey, "tSessionKey");
        jceDisplayer.display(this.iOp, "iOp");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.tMixDetail, "tMixDetail");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sStreamName, "sStreamName");
        jceDisplayer.display(this.lSeqNum, "lSeqNum");
        jceDisplayer.display(this.lRoomId, "lRoomId");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal; subclasses compare unequal.
        if (obj == null || CloudMixReq.class != obj.getClass()) {
            return false;
        }
        CloudMixReq cloudMixReq = (CloudMixReq) obj;
        return JceUtil.equals(this.tSessionKey, cloudMixReq.tSessionKey) && JceUtil.equals(this.iOp, cloudMixReq.iOp) && JceUtil.equals(this.iType, cloudMixReq.iType) && JceUtil.equals(this.tMixDetail, cloudMixReq.tMixDetail) && JceUtil.equals(this.lUid, cloudMixReq.lUid) && JceUtil.equals(this.sStreamName, cloudMixReq.sStreamName) && JceUtil.equals(this.lSeqNum, cloudMixReq.lSeqNum) && JceUtil.equals(this.lRoomId, cloudMixReq.lRoomId);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String fullClassName() {
        return "com.duowan.HUYA.CloudMixReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tSessionKey), JceUtil.hashCode(this.iOp), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.tMixDetail), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sStreamName), JceUtil.hashCode(this.lSeqNum), JceUtil.hashCode(this.lRoomId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Creates the session-key template only once per process and reuses it for every later
        // read.
        if (cache_tSessionKey == null) {
            cache_tSessionKey = new CloudMixSessionKey();
        }
        this.tSessionKey = jceInputStream.read(cache_tSessionKey, 0, false);
        this.iOp = jceInputStream.read(this.iOp, 1, false);
        this.iType = jceInputStream.read(this.iType, 2, false);
        if (cache_tMixDetail == null) {
            cache_tMixDetail = new CloudMixDetail();
        }
        this.tMixDetail = jceInputStream.read(cache_tMixDetail, 3, false);
        // Neither readFrom nor writeTo uses tag 4, so lUid sits at 5. Keep both methods in step if
        // tags change.
        this.lUid = jceInputStream.read(this.lUid, 5, false);
        // Unlike the numeric reads, readString takes no default, so the previous field value is
        // not passed to the stream.
        this.sStreamName = jceInputStream.readString(6, false);
        this.lSeqNum = jceInputStream.read(this.lSeqNum, 7, false);
        this.lRoomId = jceInputStream.read(this.lRoomId, 8, false);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Encodes the whole struct through writeTo first, then stores the result as one byte
        // array.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Reads the field into a local and writes it only when non-null, so a null struct produces
        // no tag at all.
        CloudMixSessionKey cloudMixSessionKey = this.tSessionKey;
        if (cloudMixSessionKey != null) {
            jceOutputStream.write(cloudMixSessionKey, 0);
        }
        // Primitive fields are written unconditionally, even when they are 0.
        jceOutputStream.write(this.iOp, 1);
        jceOutputStream.write(this.iType, 2);
        CloudMixDetail cloudMixDetail = this.tMixDetail;
        if (cloudMixDetail != null) {
            jceOutputStream.write(cloudMixDetail, 3);
        }
        jceOutputStream.write(this.lUid, 5);
        String streamName = this.sStreamName;
        if (streamName != null) {
            jceOutputStream.write(streamName, 6);
        }
        jceOutputStream.write(this.lSeqNum, 7);
        jceOutputStream.write(this.lRoomId, 8);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 because the Parcel content is a plain byte array.
        return 0;
    }
}
