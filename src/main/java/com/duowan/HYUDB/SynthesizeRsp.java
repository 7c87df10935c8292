/*
 * Carries a response made of a CommResponseHeader, an audio byte array and a long duration, and
 * converts it to and from JCE tagged bytes under tags 0 to 2. Parcels carry the same encoding as
 * one byte array, which CREATOR decodes through readFrom. Two static templates, one for the header
 * and one for the byte array, are created on the first decode and reused by later ones.
 */
package com.duowan.HYUDB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SynthesizeRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public CommResponseHeader header = null;

    /**
     * Raw bytes at tag 1. A null value is left out when writing.
     */
    @Nullable
    public byte[] audio = null;

    public long duration = 0;

    public SynthesizeRsp() {
    }

    /**
     * Shallow copy, so the clone shares the same audio array. Writing into one array changes both
     * objects.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    /**
     * Encodes through writeTo, then stores the result as one byte array. createFromParcel must
     * read it back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<SynthesizeRsp> CREATOR = new Creator<SynthesizeRsp>() {
        public SynthesizeRsp createFromParcel(Parcel parcel) {
            byte[] bas = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bas);
            SynthesizeRsp cls = new SynthesizeRsp();
            cls.readFrom(jis);
            return cls;
        }

        public SynthesizeRsp[] newArray(int size) {
            return new SynthesizeRsp[size];
        }
    };

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.header, "header");
        jd.display(this.audio, "audio");
        jd.display(this.duration, "duration");
    }

    /**
     * Requires the exact same class and compares header, audio and duration through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SynthesizeRsp.class != o.getClass()) {
            return false;
        }
        SynthesizeRsp other = (SynthesizeRsp) o;
        return JceUtil.equals(this.header, other.header) && JceUtil.equals(this.audio, other.audio) && JceUtil.equals(this.duration, other.duration);
    }

    public int hashCode() {
        int[] arr = new int[3];
        arr[0] = JceUtil.hashCode(this.header);
        arr[1] = JceUtil.hashCode(this.audio);
        arr[2] = JceUtil.hashCode(this.duration);
        return Arrays.hashCode(arr);
    }

    /**
     * The single-zero-byte cache_audio tells the stream to decode tag 1 as a byte array. The
     * header template plays the same role for tag 0. duration passes its current value to pick the
     * long overload.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_header == null) {
            cache_header = new CommResponseHeader();
        }
        this.header = jceInputStream.read(cache_header, 0, false);
        if (cache_audio == null) {
            cache_audio = new byte[]{0};
        }
        this.audio = jceInputStream.read(cache_audio, 1, false);
        this.duration = jceInputStream.read(this.duration, 2, false);
    }

    /**
     * Null header or audio is left out, but duration is always written, even when it is zero.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.header != null) {
            jceOutputStream.write(this.header, 0);
        }
        if (this.audio != null) {
            jceOutputStream.write(this.audio, 1);
        }
        jceOutputStream.write(this.duration, 2);
    }

    public SynthesizeRsp(CommResponseHeader header, byte[] audio, long duration) {
        this.header = header;
        this.audio = audio;
        this.duration = duration;
    }

    public String className() {
        return "HYUDB.SynthesizeRsp";
    }

    /**
     * Static decode templates shared by all instances and created lazily in readFrom. They only
     * guide decoding; the decoded values are assigned to the instance fields.
     */
    public static CommResponseHeader cache_header;
    public static byte[] cache_audio;

    public String fullClassName() {
        return "com.duowan.HYUDB.SynthesizeRsp";
    }
}
