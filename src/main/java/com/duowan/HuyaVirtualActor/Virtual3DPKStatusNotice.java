/*
 * Wraps a single int, iStatus, as a JCE struct under tag 0. writeTo and readFrom act as its
 * encoder and decoder, and a Parcel bridge carries those JCE bytes as one byte array. equals,
 * hashCode and display depend only on iStatus.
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

public class Virtual3DPKStatusNotice extends JceStruct implements Cloneable, Parcelable {
    public Virtual3DPKStatusNotice() {
    }

    /**
     * Sets the only field, iStatus.
     */
    public Virtual3DPKStatusNotice(int iStatus) {
        this.iStatus = iStatus;
    }

    //PK状态
    public int iStatus = 0;

    /**
     * Makes a shallow copy through Object.clone. The class is Cloneable, so the null fallback is
     * not reached.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {;
        }
        return o;
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    /**
     * Writes only tag 0. An int cannot be null, so the tag is always present in the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(iStatus, 0);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(iStatus, "iStatus");
    }

    /**
     * Returns true only when both objects are of exactly this class and hold the same iStatus.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || Virtual3DPKStatusNotice.class != _o.getClass()) {
            return false;
        }
        Virtual3DPKStatusNotice t = (Virtual3DPKStatusNotice) _o;
        return JceUtil.equals(iStatus, t.iStatus);
    }

    /**
     * Applies Arrays.hashCode to a one-element array, which keeps the hash consistent with equals.
     */
    public int hashCode() {
        int _hash = 0;
        int[] hashes = {JceUtil.hashCode(iStatus)};
        _hash = Arrays.hashCode(hashes);
        return _hash;
    }

    /**
     * Passes false so tag 0 is optional. If the tag is missing, iStatus keeps its current value,
     * which is 0 on a new instance.
     */
    public void readFrom(JceInputStream _is) {
        this.setIStatus(_is.read(iStatus, 0, false));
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
     * Reads the byte array from the parcel, wraps it in a JceInputStream, and fills a fresh
     * instance through readFrom.
     */
    public static final Creator<Virtual3DPKStatusNotice> CREATOR = new Creator<Virtual3DPKStatusNotice>() {
        @Override
        public Virtual3DPKStatusNotice createFromParcel(Parcel source) {
            byte[] raw_data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(raw_data);
            Virtual3DPKStatusNotice m = new Virtual3DPKStatusNotice();
            m.readFrom(is);
            return m;
        }

        @Override
        public Virtual3DPKStatusNotice[] newArray(int size) {
            return new Virtual3DPKStatusNotice[size];
        }
    };

    public String className() {
        return "HuyaVirtualActor.Virtual3DPKStatusNotice";
    }

    public String fullClassName() {
        return "com.duowan.HuyaVirtualActor.Virtual3DPKStatusNotice";
    }
}
