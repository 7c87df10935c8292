/*
 * Carries a boolean result bRet and an error message sErrMsg as a two-field JCE struct. writeTo
 * encodes them under tags 0 and 1, and readFrom decodes them in the same order. writeToParcel and
 * CREATOR pass that JCE encoding through an Android Parcel as a single byte array. equals,
 * hashCode and display all cover both fields.
 */
package com.duowan.HuyaVirtualActor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StartNewVirtual3DPKRsp extends JceStruct implements Cloneable, Parcelable {
    public StartNewVirtual3DPKRsp() {
    }

    /**
     * Stores sErrMsg as given. A null message is later dropped from the encoding by writeTo.
     */
    public StartNewVirtual3DPKRsp(boolean bRet, String sErrMsg) {
        this.bRet = bRet;
        this.sErrMsg = sErrMsg;
    }

    public boolean bRet = false;

    public String sErrMsg = "";

    /**
     * Makes a shallow copy through Object.clone. Because the class is Cloneable, the catch does
     * not run in practice.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {;
        }
        return o;
    }

    public boolean getBRet() {
        return bRet;
    }

    public String getSErrMsg() {
        return sErrMsg;
    }

    public void setBRet(boolean bRet) {
        this.bRet = bRet;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    /**
     * Always writes bRet under tag 0. sErrMsg goes under tag 1 only when it is non-null, so a null
     * message leaves tag 1 out of the bytes entirely.
     */
    public void writeTo(JceOutputStream os) {
        os.write(bRet, 0);
        if (null != sErrMsg) {
            os.write(sErrMsg, 1);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(bRet, "bRet");
        displayer.display(sErrMsg, "sErrMsg");
    }

    /**
     * Requires an exact class match, then compares both fields.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StartNewVirtual3DPKRsp.class != obj.getClass()) {
            return false;
        }
        StartNewVirtual3DPKRsp t = (StartNewVirtual3DPKRsp) obj;
        return JceUtil.equals(bRet, t.bRet) && JceUtil.equals(sErrMsg, t.sErrMsg);
    }

    /**
     * Combines the hashes of the same two fields that equals compares, so equal responses hash
     * alike.
     */
    public int hashCode() {
        int _hash = 0;
        int[] hashes = {JceUtil.hashCode(bRet),
                JceUtil.hashCode(sErrMsg)};
        _hash = Arrays.hashCode(hashes);
        return _hash;
    }

    /**
     * Passes false so neither tag is required. When tag 0 is absent, bRet falls back to its
     * current value, which is false on a new instance.
     */
    public void readFrom(JceInputStream is) {
        this.setBRet(is.read(bRet, 0, false));
        this.setSErrMsg(is.readString(1, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * write to Parcel
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Reads back the byte array written by writeToParcel, wraps it in a JceInputStream, and
     * decodes it into a fresh instance with readFrom.
     */
    public static final Creator<StartNewVirtual3DPKRsp> CREATOR = new Creator<StartNewVirtual3DPKRsp>() {
        @Override
        public StartNewVirtual3DPKRsp createFromParcel(Parcel source) {
            byte[] raw_data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(raw_data);
            StartNewVirtual3DPKRsp m = new StartNewVirtual3DPKRsp();
            m.readFrom(is);
            return m;
        }

        @Override
        public StartNewVirtual3DPKRsp[] newArray(int size) {
            return new StartNewVirtual3DPKRsp[size];
        }
    };

    public String className() {
        return "HuyaVirtualActor.StartNewVirtual3DPKRsp";
    }

    public String fullClassName() {
        return "com.duowan.HuyaVirtualActor.StartNewVirtual3DPKRsp";
    }

}
