/*
 * Wraps a single GameCeterResponse header as the reply to the read-event report, encoded as JCE
 * tag 0 and carried across Android components as a Parcel. writeToParcel turns the JCE bytes into
 * one Parcel byte array and CREATOR reverses this, so both sides rely on writeTo and readFrom
 * agreeing on tag 0. Equality and hash code depend only on the header.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReportSysMsgReadEventRsp extends JceStruct implements Cloneable, Parcelable {
    public GameCeterResponse header = null;

    /**
     * Static template, created lazily by readFrom and shared by all instances, that tells the
     * reader which struct type to decode at tag 0.
     */
    public static GameCeterResponse cache_header;

    public ReportSysMsgReadEventRsp() {
    }

    public ReportSysMsgReadEventRsp(GameCeterResponse header) {
        this.header = header;
    }

    public String className() {
        return "GameCenter.ReportSysMsgReadEventRsp";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone is shallow, so a clone shares the same header object with the original.
            o = super.clone();
        } catch(CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With a null header nothing is written, so the Parcel receives an empty encoding.
        if(null != this.header) {
            _os.write(this.header, 0);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.header, "header");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(null == o) {
            return false;
        } else {
            Class<?> otherClass = o.getClass();
            if(ReportSysMsgReadEventRsp.class != otherClass) {
                return false;
            } else {
                ReportSysMsgReadEventRsp other = (ReportSysMsgReadEventRsp)o;
                return JceUtil.equals(this.header, other.header);
            }
        }
    }

    public int hashCode() {
        int[] hashes = new int[1];
        hashes[0] = JceUtil.hashCode(this.header);
        // Arrays.hashCode over a one-element array gives 31 plus the header hash, so equal headers
        // yield equal hashes, as equals requires.
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if(null == cache_header) {
            cache_header = new GameCeterResponse();
        }

        this.header = _is.read(cache_header, 0, false);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ReportSysMsgReadEventRsp> CREATOR = new Parcelable.Creator<ReportSysMsgReadEventRsp>() {
        public ReportSysMsgReadEventRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            ReportSysMsgReadEventRsp result = new ReportSysMsgReadEventRsp();
            result.readFrom(_is);
            return result;
        }

        public ReportSysMsgReadEventRsp[] newArray(int size) {
            return new ReportSysMsgReadEventRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.ReportSysMsgReadEventRsp";
    }
}
