/*
 * Carries a response code iRspCode and an optional PlayPannel, encoded as Jce tag 0 and tag 2; no
 * field of this class uses tag 1. readFrom stores values through the setters and reads the panel
 * with a static prototype created on first use. writeTo writes the panel only when it is non-null.
 * writeToParcel and CREATOR pass the writeTo bytes as one byte array for Android parcels, and
 * equals and hashCode compare both fields.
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

public class StartPlayRsp extends JceStruct implements Cloneable, Parcelable {
    // Prototype instance handed to the stream when reading tPannel.
    public static PlayPannel cache_tPannel;
    public static final Parcelable.Creator<StartPlayRsp> CREATOR = new Parcelable.Creator<StartPlayRsp>() {
        @Override
        public StartPlayRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            StartPlayRsp startPlayRsp = new StartPlayRsp();
            startPlayRsp.readFrom(jceInputStream);
            return startPlayRsp;
        }

        @Override
        public StartPlayRsp[] newArray(int size) {
            return new StartPlayRsp[size];
        }
    };
    public int iRspCode;
    /**
     * Null by default; tag 2 is then absent from the encoding.
     */
    public PlayPannel tPannel;

    public StartPlayRsp() {
        this.iRspCode = 0;
        this.tPannel = null;
    }

    public StartPlayRsp(int iRspCode, PlayPannel tPannel) {
        this.iRspCode = iRspCode;
        this.tPannel = tPannel;
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if the superclass refuses the clone.
        try {
            return (StartPlayRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.StartPlayRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRspCode, "iRspCode");
        jceDisplayer.display(this.tPannel, "tPannel");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match is required, then the code and the panel are compared through JceUtil.
        if (obj != null && StartPlayRsp.class == obj.getClass()) {
            StartPlayRsp startPlayRsp = (StartPlayRsp) obj;
            return JceUtil.equals(this.iRspCode, startPlayRsp.iRspCode) && JceUtil.equals(this.tPannel, startPlayRsp.tPannel);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartPlayRsp";
    }

    public int getIRspCode() {
        return this.iRspCode;
    }

    public PlayPannel getTPannel() {
        return this.tPannel;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRspCode), JceUtil.hashCode(this.tPannel)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Decoding goes through the setters, so a change to a setter also affects decoded values.
        setIRspCode(jceInputStream.read(this.iRspCode, 0, false));
        if (cache_tPannel == null) {
            cache_tPannel = new PlayPannel();
        }
        // Reads tag 2, the same tag writeTo uses for the panel; keeping both at 2 is what lets a
        // parcel round trip restore it.
        setTPannel(jceInputStream.read(cache_tPannel, 2, false));
    }

    public void setIRspCode(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    public void setTPannel(PlayPannel tPannel) {
        this.tPannel = tPannel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo, so a null panel is missing from the parcel bytes and is not
        // restored by CREATOR.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRspCode, 0);
        PlayPannel playPannel = this.tPannel;
        if (playPannel != null) {
            jceOutputStream.write(playPannel, 2);
        }
    }
}
