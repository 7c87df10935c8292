/*
 * A request carrying a numeric uid and a stream name, encoded as JCE tags 0 and 1. writeTo and
 * readFrom use matching tags, so the two round-trip. The Parcelable methods carry the object
 * across an Android Parcel by storing that encoding as one byte array. equals, hashCode and
 * display cover both fields.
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

public class GetMaskConfigReq extends JceStruct implements Cloneable, Parcelable {
    public long uid = 0;
    @Nullable
    public String streamName = "";

    public GetMaskConfigReq() {
    }

    public GetMaskConfigReq(long uid, String streamName) {
        this.uid = uid;
        this.streamName = streamName;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Returns the superclass copy; a CloneNotSupportedException yields null instead of
            // propagating.
            return (GetMaskConfigReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.streamName, "streamName");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass is never equal to this type.
        if (obj == null || GetMaskConfigReq.class != obj.getClass()) {
            return false;
        }
        GetMaskConfigReq getMaskConfigReq = (GetMaskConfigReq) obj;
        if (!JceUtil.equals(this.uid, getMaskConfigReq.uid) || !JceUtil.equals(this.streamName, getMaskConfigReq.streamName)) {
            return false;
        }
        return true;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Combines the hashes of the same two fields that equals checks, keeping hashCode
        // consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.streamName)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are optional. The current uid is passed as the value to fall back on if tag 0
        // is missing.
        this.uid = jceInputStream.read(this.uid, 0, false);
        this.streamName = jceInputStream.readString(1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // uid is a primitive and is always written. streamName is written only when it is
        // non-null, so a null name sends no tag 1.
        jceOutputStream.write(this.uid, 0);
        String streamName = this.streamName;
        if (streamName != null) {
            jceOutputStream.write(streamName, 1);
        }
    }

    public String className() {
        return "HUYA.GetMaskConfigReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMaskConfigReq";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Serializes through writeTo and stores the bytes; CREATOR reverses exactly this step.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetMaskConfigReq> CREATOR = new Parcelable.Creator<GetMaskConfigReq>() {

        @Override // android.os.Parcelable.Creator
        public GetMaskConfigReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Decodes the byte array written by writeToParcel into a new instance using readFrom.
            jceInputStream.warp(bytes);
            GetMaskConfigReq getMaskConfigReq = new GetMaskConfigReq();
            getMaskConfigReq.readFrom(jceInputStream);
            return getMaskConfigReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetMaskConfigReq[] newArray(int size) {
            return new GetMaskConfigReq[size];
        }
    };
}
