/*
 * Models a request holding one optional user id at tag 0 of a JCE struct. writeTo encodes it and
 * readFrom decodes it. The parcel methods reuse that pair by carrying the encoded bytes as a
 * single byte array. A static template is built lazily on the first read and shared across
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

public class MGetActiveBarrageInfoReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Template for decoding tag 0. It is created once by readFrom and then reused by every
     * instance.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    public MGetActiveBarrageInfoReq() {
    }

    @Override
    @Nullable
    public Object clone() {
        Object o = null;
        try {
            // A refused clone yields null rather than an exception.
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
        // Only the exact class qualifies; a subclass instance is never equal.
        if (null != o && MGetActiveBarrageInfoReq.class == o.getClass()) {
            MGetActiveBarrageInfoReq t = (MGetActiveBarrageInfoReq) o;
            return JceUtil.equals(this.tId, t.tId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the one field that equals compares, so the hash stays consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    @Override
    public void readFrom(JceInputStream ji) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Tag 0 is read as optional because of the false flag.
        this.tId = ji.read(cache_tId, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // A null tId writes nothing, leaving tag 0 out of the encoded bytes.
        if (null != this.tId) {
            jos.write(this.tId, 0);
        }
    }

    public MGetActiveBarrageInfoReq(UserId tId) {
        this.tId = tId;
    }

    public static final Creator<MGetActiveBarrageInfoReq> CREATOR = new Creator<MGetActiveBarrageInfoReq>() {
        @Override
        public MGetActiveBarrageInfoReq createFromParcel(Parcel source) {
            // Undoes writeToParcel by decoding the single JCE byte array into a new instance.
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            MGetActiveBarrageInfoReq _msg = new MGetActiveBarrageInfoReq();
            _msg.readFrom(jceInputStream);
            return _msg;
        }

        @Override
        public MGetActiveBarrageInfoReq[] newArray(int size) {
            return new MGetActiveBarrageInfoReq[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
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
        // The package-qualified name; className returns the shorter HUYA-prefixed form.
        return "com.duowan.HUYA.MGetActiveBarrageInfoReq";
    }

    public String className() {
        return "HUYA.MGetActiveBarrageInfoReq";
    }
}
