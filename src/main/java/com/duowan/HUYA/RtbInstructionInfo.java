/*
 * Holds an instruction payload and an integer delay, and converts them to and from the JCE tagged
 * binary encoding with tIns at tag 0 and iDelay at tag 1. writeTo and readFrom are the two ends of
 * that encoding. writeToParcel and CREATOR reuse them, so a Parcel carries the same JCE bytes as
 * one byte array. equals and hashCode cover both fields.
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

/**
 * RTB指令信息
 */
public class RtbInstructionInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * 指令主体内容
     */
    @Nullable
    public PushRtbInstruction tIns = null;

    /**
     * 延时间隔
     */
    public int iDelay = 0;

    public String className() {
        return "HUYA.RtbInstructionInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RtbInstructionInfo";
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned, so callers must check the result.
        Object o = null;
        try {
            o = super.clone();

        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public RtbInstructionInfo() {
    }

    public RtbInstructionInfo(PushRtbInstruction tIns, int iDelay) {
        this.tIns = tIns;
        this.iDelay = iDelay;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(tIns, "tIns");
        jd.display(iDelay, "iDelay");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || RtbInstructionInfo.class != o.getClass()) {
            return false;
        }

        RtbInstructionInfo t = (RtbInstructionInfo) o;
        return (JceUtil.equals(tIns, t.tIns))
                && (JceUtil.equals(iDelay, t.iDelay));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tIns), JceUtil.hashCode(iDelay)});
    }

    /**
     * This template for the tag 0 read is shared by every instance. It is created lazily on the
     * first readFrom and then reused.
     */
    public static PushRtbInstruction cache_tIns;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tIns) {
            cache_tIns = new PushRtbInstruction();
        }
        // The false flag makes both tags optional. For iDelay the current value is passed in as
        // the fallback when tag 1 is missing.
        tIns = _is.read(cache_tIns, 0, false);
        iDelay = _is.read(iDelay, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null tIns is left out of the output, so tag 0 is absent. readFrom reads that tag as
        // optional and tolerates its absence.
        if (null != tIns) {
            _os.write(tIns, 0);
        }
        _os.write(iDelay, 1);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RtbInstructionInfo> CREATOR = new Creator<RtbInstructionInfo>() {
        public RtbInstructionInfo createFromParcel(Parcel _is) {
            // This reads back the single byte array that writeToParcel writes, so the two methods
            // must stay paired.
            byte[] b = _is.createByteArray();
            com.duowan.taf.jce.JceInputStream jis = new com.duowan.taf.jce.JceInputStream();
            jis.warp(b);
            RtbInstructionInfo _jce = new RtbInstructionInfo();
            _jce.readFrom(jis);
            return _jce;
        }

        public RtbInstructionInfo[] newArray(int _len) {
            return new RtbInstructionInfo[_len];
        }
    };


    public void writeToParcel(Parcel _os, int _flags) {
        com.duowan.taf.jce.JceOutputStream jos = new com.duowan.taf.jce.JceOutputStream();
        writeTo(jos);
        _os.writeByteArray(jos.toByteArray());
    }
}
