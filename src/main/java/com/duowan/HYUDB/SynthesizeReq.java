/*
 * Carries a request made of a CommRequestHeader, a sentence string, the ints tone and type, and a
 * long uid, and converts it to and from JCE tagged bytes. writeTo assigns tags 0 to 4, and
 * readFrom reads them back under the same tags. The Parcelable path reuses that encoding as a byte
 * array. The header is decoded against a static template instance that all SynthesizeReq objects
 * share.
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

public class SynthesizeReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Nested struct at tag 0. It stays null until a constructor or readFrom sets it.
     */
    @Nullable
    public CommRequestHeader header = null;

    @Nullable
    public String sentence = "";

    public int tone = 0;

    public int type = 0;

    public long uid = 0;

    public SynthesizeReq() {
    }

    /**
     * Shallow copy: the clone points to the same header object as the original.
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
     * Parcels only the JCE-encoded bytes. CREATOR decodes them back with readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<SynthesizeReq> CREATOR = new Creator<SynthesizeReq>() {
        public SynthesizeReq createFromParcel(Parcel parcel) {
            byte[] bas = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bas);
            SynthesizeReq cls = new SynthesizeReq();
            cls.readFrom(jis);
            return cls;
        }

        public SynthesizeReq[] newArray(int size) {
            return new SynthesizeReq[size];
        }
    };

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.header, "header");
        jd.display(this.sentence, "sentence");
        jd.display(this.tone, "tone");
        jd.display(this.type, "type");
        jd.display(this.uid, "uid");
    }

    /**
     * Requires the exact same class, then compares all five fields through JceUtil, including the
     * nested header.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SynthesizeReq.class != o.getClass()) {
            return false;
        }
        SynthesizeReq other = (SynthesizeReq) o;
        return JceUtil.equals(this.header, other.header) && JceUtil.equals(this.sentence, other.sentence) && JceUtil.equals(this.tone, other.tone) && JceUtil.equals(this.type, other.type) && JceUtil.equals(this.uid, other.uid);
    }

    /**
     * Hashes the same five fields that equals compares, in the same order, keeping the two
     * consistent.
     */
    public int hashCode() {
        int[] arr = new int[5];
        arr[0] = JceUtil.hashCode(this.header);
        arr[1] = JceUtil.hashCode(this.sentence);
        arr[2] = JceUtil.hashCode(this.tone);
        arr[3] = JceUtil.hashCode(this.type);
        arr[4] = JceUtil.hashCode(this.uid);
        return Arrays.hashCode(arr);
    }

    /**
     * cache_header is created once, on the first decode, and passed as the type template for tag
     * 0. The primitive reads pass the current field value, which picks the int or long overload.
     * The tags must stay aligned with writeTo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_header == null) {
            cache_header = new CommRequestHeader();
        }
        this.header = jceInputStream.read(cache_header, 0, false);
        this.sentence = jceInputStream.readString(1, false);
        this.tone = jceInputStream.read(this.tone, 2, false);
        this.type = jceInputStream.read(this.type, 3, false);
        this.uid = jceInputStream.read(this.uid, 4, false);
    }

    /**
     * header and sentence are skipped when null. tone, type and uid are always written, even when
     * they are zero.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.header != null) {
            jceOutputStream.write(this.header, 0);
        }
        if (this.sentence != null) {
            jceOutputStream.write(this.sentence, 1);
        }
        jceOutputStream.write(this.tone, 2);
        jceOutputStream.write(this.type, 3);
        jceOutputStream.write(this.uid, 4);
    }

    /**
     * Assigns every field directly. A null header or sentence will later be left out by writeTo.
     */
    public SynthesizeReq(CommRequestHeader header, String sentence, int tone, int type, long uid) {
        this.header = header;
        this.sentence = sentence;
        this.tone = tone;
        this.type = type;
        this.uid = uid;
    }

    public String className() {
        return "HYUDB.SynthesizeReq";
    }

    /**
     * Static template shared by every SynthesizeReq decode. readFrom creates it lazily before
     * reading tag 0.
     */
    public static CommRequestHeader cache_header;

    public String fullClassName() {
        return "com.duowan.HYUDB.SynthesizeReq";
    }
}
