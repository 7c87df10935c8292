/*
 * Carries a response made of a message string and an MFVirtualPKInfo as a JCE struct, and ships it
 * across Android Parcels as JCE bytes. readFrom reads tag 0 as a string and reads tag 1 through a
 * lazily built static MFVirtualPKInfo template. writeTo writes the same two tags, skipping either
 * one when it is null. writeToParcel with CREATOR.createFromParcel round-trips the object through
 * a single byte array.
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

public class StartMFVirtualPKRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sMessage;
    @Nullable
    public MFVirtualPKInfo tInfo;
    
    /**
     * Template for tag 1, shared by all instances and created only on the first readFrom call.
     */
    public static MFVirtualPKInfo cache_tInfo;

    public StartMFVirtualPKRsp() {
        this.sMessage = "";
        this.tInfo = null;
    }

    public StartMFVirtualPKRsp(String sMessage, MFVirtualPKInfo tInfo) {
        this.sMessage = "";
        this.tInfo = null;
        this.sMessage = sMessage;
        this.tInfo = tInfo;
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
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.tInfo, "tInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StartMFVirtualPKRsp.class != obj.getClass()) {
            return false;
        }
        StartMFVirtualPKRsp startMFVirtualPKRsp = (StartMFVirtualPKRsp) obj;
        // Both fields go through JceUtil.equals, and the exact class must match for two responses
        // to be equal.
        return JceUtil.equals(this.sMessage, startMFVirtualPKRsp.sMessage) && JceUtil.equals(this.tInfo, startMFVirtualPKRsp.tInfo);
    }

    @Override
    public int hashCode() {
        // With a the hash of sMessage and b the hash of tInfo, Arrays.hashCode gives 961 + 31a +
        // b.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tInfo)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as optional, so a stream without a message does not fail at this step.
        this.sMessage = jceInputStream.readString(0, false);
        if (cache_tInfo == null) {
            cache_tInfo = new MFVirtualPKInfo();
        }
        this.tInfo = jceInputStream.read(cache_tInfo, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        // Null fields are omitted, so an object with both fields null writes no tags at all.
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        MFVirtualPKInfo mFVirtualPKInfo = this.tInfo;
        if (mFVirtualPKInfo != null) {
            jceOutputStream.write(mFVirtualPKInfo, 1);
        }
    }

    public String className() {
        return "HUYA.StartMFVirtualPKRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartMFVirtualPKRsp";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<StartMFVirtualPKRsp> CREATOR = new Creator<StartMFVirtualPKRsp>() {
        // Mirrors writeToParcel: it reads back the byte array and decodes it into a fresh instance
        // via readFrom.
        public StartMFVirtualPKRsp createFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArr);
            StartMFVirtualPKRsp startMFVirtualPKRsp = new StartMFVirtualPKRsp();
            startMFVirtualPKRsp.readFrom(jceInputStream);
            return startMFVirtualPKRsp;
        }

        public StartMFVirtualPKRsp[] newArray(int size) {
            return new StartMFVirtualPKRsp[size];
        }
    };
}
