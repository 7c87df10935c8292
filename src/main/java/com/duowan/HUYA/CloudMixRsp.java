/*
 * Holds a cloud-mix reply: a result code, stream name, sequence number and an optional nested
 * session key under JCE tags 0 to 3. Parcel transport stores the JCE encoding as one byte array,
 * and CREATOR decodes it through readFrom. The request class also carries a session key, at tag 0,
 * while here it is the last field, at tag 3.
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

public class CloudMixRsp extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Must read exactly what writeToParcel wrote: a single byte array holding the JCE bytes.
     */
    public static final Creator<CloudMixRsp> CREATOR = new Creator<CloudMixRsp>() {
        @Override // android.os.Parcelable.Creator
        public CloudMixRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            CloudMixRsp cloudMixRsp = new CloudMixRsp();
            cloudMixRsp.readFrom(jceInputStream);
            return cloudMixRsp;
        }

        @Override // android.os.Parcelable.Creator
        public CloudMixRsp[] newArray(int size) {
            return new CloudMixRsp[size];
        }
    };
    /**
     * A static template for tag 3, shared by all instances and built lazily on the first readFrom.
     */
    public static CloudMixSessionKey cache_tSessionKey;

    /**
     * iRspCode and lSeqNum are primitives and always encoded. sStreamName and tSessionKey can be
     * null and are then omitted.
     */
    public int iRspCode = 0;
    @Nullable
    public String sStreamName = "";
    public long lSeqNum = 0;
    @Nullable
    public CloudMixSessionKey tSessionKey = null;

    public CloudMixRsp() {
    }

    public CloudMixRsp(int iRspCode, String sStreamName, long lSeqNum, CloudMixSessionKey tSessionKey) {
        this.iRspCode = iRspCode;
        this.sStreamName = sStreamName;
        this.lSeqNum = lSeqNum;
        this.tSessionKey = tSessionKey;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Falls back to null if cloning is refused, so callers must check the result.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String className() {
        return "HUYA.CloudMixRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRspCode, "iRspCode");
        jceDisplayer.display(this.sStreamName, "sStreamName");
        jceDisplayer.display(this.lSeqNum, "lSeqNum");
        jceDisplayer.display(this.tSessionKey, "tSessionKey");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CloudMixRsp.class != obj.getClass()) {
            return false;
        }
        CloudMixRsp cloudMixRsp = (CloudMixRsp) obj;
        // Compares all four fields in tag order. hashCode below uses the same fields, so equal
        // replies hash alike.
        return JceUtil.equals(this.iRspCode, cloudMixRsp.iRspCode) && JceUtil.equals(this.sStreamName, cloudMixRsp.sStreamName) && JceUtil.equals(this.lSeqNum, cloudMixRsp.lSeqNum) && JceUtil.equals(this.tSessionKey, cloudMixRsp.tSessionKey);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String fullClassName() {
        return "com.duowan.HUYA.CloudMixRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRspCode), JceUtil.hashCode(this.sStreamName), JceUtil.hashCode(this.lSeqNum), JceUtil.hashCode(this.tSessionKey)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // All reads are optional. Numeric fields keep their current value when a tag is absent.
        this.iRspCode = jceInputStream.read(this.iRspCode, 0, false);
        this.sStreamName = jceInputStream.readString(1, false);
        this.lSeqNum = jceInputStream.read(this.lSeqNum, 2, false);
        // Builds the template only on the first read, then reuses it for every later decode.
        if (cache_tSessionKey == null) {
            cache_tSessionKey = new CloudMixSessionKey();
        }
        this.tSessionKey = jceInputStream.read(cache_tSessionKey, 3, false);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Encodes through writeTo before copying the bytes into the Parcel.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRspCode, 0);
        // A null stream name produces no tag 1 instead of an empty string.
        String streamName = this.sStreamName;
        if (streamName != null) {
            jceOutputStream.write(streamName, 1);
        }
        jceOutputStream.write(this.lSeqNum, 2);
        // The session key is written last, at tag 3, and only when present.
        CloudMixSessionKey cloudMixSessionKey = this.tSessionKey;
        if (cloudMixSessionKey != null) {
            jceOutputStream.write(cloudMixSessionKey, 3);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
