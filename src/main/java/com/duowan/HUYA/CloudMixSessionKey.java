/*
 * Identifies a cloud-mix session with five numeric fields, session id, pid, type, app id and
 * creation time, under JCE tags 0 to 4. Both the request and the reply embed it as a nested
 * struct. Besides JCE and Parcel conversion, it defines a total order through compareTo that walks
 * the fields in tag order. equals and hashCode use the same five fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CloudMixSessionKey extends JceStruct implements Comparable<CloudMixSessionKey>, Cloneable, Parcelable {
    /**
     * Rebuilds a key from the single JCE byte array written by writeToParcel.
     */
    public static final Creator<CloudMixSessionKey> CREATOR = new Creator<CloudMixSessionKey>() {
        @Override
        public CloudMixSessionKey createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            CloudMixSessionKey cloudMixSessionKey = new CloudMixSessionKey();
            cloudMixSessionKey.readFrom(jceInputStream);
            return cloudMixSessionKey;
        }

        @Override
        public CloudMixSessionKey[] newArray(int size) {
            return new CloudMixSessionKey[size];
        }
    };
    /**
     * All five are primitives, so the key is never partly null, and writeTo needs no null checks.
     */
    public int iAppid = 0;
    public int iType = 0;
    public long lCreateTime = 0;
    public long lPid = 0;
    public long lSessionId = 0;

    public CloudMixSessionKey() {
    }

    /**
     * The arguments follow tag order 0–4, not the alphabetical order of the field declarations.
     */
    public CloudMixSessionKey(long lSessionId, long lPid, int iType, int iAppid, long lCreateTime) {
        this.lSessionId = lSessionId;
        this.lPid = lPid;
        this.iType = iType;
        this.iAppid = iAppid;
        this.lCreateTime = lCreateTime;
    }

    @Override
    public Object clone() {
        try {
            // Returns null instead of throwing when cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public int compareTo(CloudMixSessionKey cloudMixSessionKey) {
        int compareTo = JceUtil.compareTo(this.lSessionId, cloudMixSessionKey.lSessionId);
        if (compareTo != 0) {
            return compareTo;
        }
        int compareTo2 = JceUtil.compareTo(this.lPid, cloudMixSessionKey.lPid);
        if (compareTo2 != 0) {
            return compareTo2;
        }
        int compareTo3 = JceUtil.compareTo(this.iType, cloudMixSessionKey.iType);
        if (compareTo3 != 0) {
            return compareTo3;
        }
        int compareTo4 = JceUtil.compareTo(this.iAppid, cloudMixSessionKey.iAppid);
        if (compareTo4 != 0) {
            return compareTo4;
        }
        int compareTo5 = JceUtil.compareTo(this.lCreateTime, cloudMixSessionKey.lCreateTime);
        if (compareTo5 != 0) {
            return compareTo5;
        }
        // Reached only when all five fields match, which is exactly when equals returns true, so
        // ordering and equality agree.
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String className() {
        return "HUYA.CloudMixSessionKey";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lSessionId, "lSessionId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.iAppid, "iAppid");
        jceDisplayer.display(this.lCreateTime, "lCreateTime");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match: a subclass instance is never equal to this key.
        if (obj == null || CloudMixSessionKey.class != obj.getClass()) {
            return false;
        }
        CloudMixSessionKey cloudMixSessionKey = (CloudMixSessionKey) obj;
        return JceUtil.equals(this.lSessionId, cloudMixSessionKey.lSessionId) && JceUtil.equals(this.lPid, cloudMixSessionKey.lPid) && JceUtil.equals(this.iType, cloudMixSessionKey.iType) && JceUtil.equals(this.iAppid, cloudMixSessionKey.iAppid) && JceUtil.equals(this.lCreateTime, cloudMixSessionKey.lCreateTime);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String fullClassName() {
        return "com.duowan.HUYA.CloudMixSessionKey";
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes in the same order that equals checks them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lSessionId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iAppid), JceUtil.hashCode(this.lCreateTime)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each read is optional and defaults to the field's current value, so missing tags leave
        // those fields unchanged.
        this.lSessionId = jceInputStream.read(this.lSessionId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iType = jceInputStream.read(this.iType, 2, false);
        this.iAppid = jceInputStream.read(this.iAppid, 3, false);
        this.lCreateTime = jceInputStream.read(this.lCreateTime, 4, false);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Serialises with writeTo and stores the bytes as one Parcel array, which CREATOR
        // reverses.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // All five tags are always written, even when a value is 0.
        jceOutputStream.write(this.lSessionId, 0);
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iType, 2);
        jceOutputStream.write(this.iAppid, 3);
        jceOutputStream.write(this.lCreateTime, 4);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only a byte array goes into the Parcel.
        return 0;
    }
}
