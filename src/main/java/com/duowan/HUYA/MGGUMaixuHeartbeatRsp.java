/*
 * Heartbeat response wrapping one optional MGGURetInfo struct at JCE tag 0. writeTo emits the
 * struct only when it is set. readFrom restores it with the help of a shared prototype built on
 * first use. The Parcelable methods ship the resulting JCE bytes as a single byte array. equals
 * and hashCode depend on that one field alone.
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

public class MGGUMaixuHeartbeatRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static decode template for tag 0, shared by every instance and created lazily by readFrom.
     */
    public static MGGURetInfo cache_tRet;
    public static final Creator<MGGUMaixuHeartbeatRsp> CREATOR = new Creator<MGGUMaixuHeartbeatRsp>() {
        @Override // android.os.Parcelable.Creator
        public MGGUMaixuHeartbeatRsp createFromParcel(Parcel parcel) {
            // Reverse of writeToParcel: the byte array is the full JCE encoding of one response.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            MGGUMaixuHeartbeatRsp mGGUMaixuHeartbeatRsp = new MGGUMaixuHeartbeatRsp();
            mGGUMaixuHeartbeatRsp.readFrom(jceInputStream);
            return mGGUMaixuHeartbeatRsp;
        }

        @Override // android.os.Parcelable.Creator
        public MGGUMaixuHeartbeatRsp[] newArray(int size) {
            return new MGGUMaixuHeartbeatRsp[size];
        }
    };
    @Nullable
    public MGGURetInfo tRet = null;

    public MGGUMaixuHeartbeatRsp() {
    }

    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return (MGGUMaixuHeartbeatRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int indent) {
        // Prints only tRet under its field name, at the indent given by the caller.
        new JceDisplayer(sb, indent).display((JceStruct) this.tRet, "tRet");
    }

    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MGGUMaixuHeartbeatRsp.class != obj.getClass()) {
            return false;
        }
        // The exact runtime class must match before the single field is compared.
        return JceUtil.equals(this.tRet, ((MGGUMaixuHeartbeatRsp) obj).tRet);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGGUMaixuHeartbeatRsp";
    }

    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Arrays.hashCode over a one-element array gives 31 + h, where h is the hash of tRet.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRet)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tRet == null) {
            cache_tRet = new MGGURetInfo();
        }
        // Optional read, so a missing tag 0 does not raise an error.
        this.tRet = (MGGURetInfo) jceInputStream.read((JceStruct) cache_tRet, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        MGGURetInfo mGGURetInfo = this.tRet;
        // With tRet null, nothing at all is written, so the encoding carries no tags.
        if (mGGURetInfo != null) {
            jceOutputStream.write((JceStruct) mGGURetInfo, 0);
        }
    }

    public String className() {
        return "HUYA.MGGUMaixuHeartbeatRsp";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Keeps the caller's MGGURetInfo reference without copying it.
     */
    public MGGUMaixuHeartbeatRsp(MGGURetInfo mGGURetInfo) {
        this.tRet = mGGURetInfo;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
