/*
 * Models a request holding one optional user id at tag 0 of a JCE struct. writeTo and readFrom
 * define the encoding, and the Parcelable methods reuse it by storing the encoded bytes as one
 * array. The decoding template is a static field, built on the first read and shared by all
 * instances.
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

public class MGetActivityInfoReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Template object for decoding tag 0. It is built lazily and reused on every later read.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    public MGetActivityInfoReq() {
    }

    @Override
    @Nullable
    public Object clone() {
        Object o = null;
        try {
            // A refused clone produces null rather than an exception.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so subclasses never compare equal.
        if (null != o && MGetActivityInfoReq.class == o.getClass()) {
            MGetActivityInfoReq t = (MGetActivityInfoReq) o;
            return JceUtil.equals(this.tId, t.tId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals checks, which keeps the two consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    @Override
    public void readFrom(JceInputStream ji) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The false flag marks tag 0 as optional when decoding.
        this.tId = ji.read(cache_tId, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // A null tId is skipped, so the output then lacks tag 0.
        if (null != this.tId) {
            jos.write(this.tId, 0);
        }
    }

    public MGetActivityInfoReq(UserId tId) {
        this.tId = tId;
    }

    public static final Creator<MGetActivityInfoReq> CREATOR = new Creator<MGetActivityInfoReq>() {
        @Override
        public MGetActivityInfoReq createFromParcel(Parcel source) {
            // Reverses writeToParcel by decoding the single byte array into a fresh instance.
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            MGetActivityInfoReq _msg = new MGetActivityInfoReq();
            _msg.readFrom(jceInputStream);
            return _msg;
        }

        @Override
        public MGetActivityInfoReq[] newArray(int size) {
            return new MGetActivityInfoReq[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares no file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    public String fullClassName() {
        // The package-qualified name; className omits the com.duowan prefix.
        return "com.duowan.HUYA.MGetActivityInfoReq";
    }

    public String className() {
        return "HUYA.MGetActivityInfoReq";
    }
}
