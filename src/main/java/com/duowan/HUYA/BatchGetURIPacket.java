/*
 * Holds one entry of a batched URI reply: two ints and an optional binary payload, encoded as JCE
 * tags 0, 1 and 2. readFrom reads the ints with their current values as defaults. It reads the
 * payload using a static one-byte sample that tells the stream tag 2 is a byte array. writeTo
 * always emits the ints and emits the payload only when it is non-null. Parcelable support encodes
 * through writeTo and decodes through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BatchGetURIPacket extends JceStruct implements Cloneable, Parcelable {

    public int iURI = 0;
    public int iCode = 0;
    @Nullable
    public byte[] vData = null; // 二进制包

    /**
     * One-byte sample array, created on the first readFrom and shared by all instances. Only its
     * type matters to the stream, not the zero it holds.
     */
    public static byte[] cache_vData;

    public BatchGetURIPacket() {
    }

    public BatchGetURIPacket(int iURI, int iCode, byte[] vData) {
        this.iURI = iURI;
        this.iCode = iCode;
        this.vData = vData;
    }

    /**
     * Object.clone is shallow, so the clone and the original share one vData array, and a change
     * to its bytes shows in both.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public String className() {
        return "HUYA.BatchGetURIPacket";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BatchGetURIPacket";
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads run in tag order 0, 1, 2 to match writeTo. A missing iURI or iCode leaves the
        // value already in the field.
        this.iURI = jceInputStream.read(this.iURI, 0, false);
        this.iCode = jceInputStream.read(this.iCode, 1, false);
        if (cache_vData == null) {
            cache_vData = new byte[1];
            cache_vData[0] = 0;
        }
        this.vData = jceInputStream.read(cache_vData, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iURI, 0);
        jceOutputStream.write(this.iCode, 1);
        // The payload is written last and only when present. A null array is omitted rather than
        // written with zero length.
        if (this.vData != null) {
            jceOutputStream.write(this.vData, 2);
        }
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iURI, "iURI");
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.vData, "vData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BatchGetURIPacket.class != o.getClass()) {
            return false;
        }
        BatchGetURIPacket tmp = (BatchGetURIPacket) o;
        return JceUtil.equals(this.iURI, tmp.iURI) &&
                JceUtil.equals(this.iCode, tmp.iCode) &&
                JceUtil.equals(this.vData, tmp.vData);
    }

    @Override
    public int hashCode() {
        int[] a = new int[]{
                JceUtil.hashCode(this.iURI),
                JceUtil.hashCode(this.iCode),
                JceUtil.hashCode(this.vData)
        };
        return Arrays.hashCode(a);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        JceOutputStream jce = new JceOutputStream();
        this.writeTo(jce);
        parcel.writeByteArray(jce.toByteArray());
    }

    public static final Parcelable.Creator<BatchGetURIPacket> CREATOR = new Parcelable.Creator<BatchGetURIPacket>() {
        public BatchGetURIPacket createFromParcel(android.os.Parcel _parcelable) {
            byte[] b = _parcelable.createByteArray();
            JceInputStream jce = new JceInputStream();
            jce.warp(b);
            BatchGetURIPacket result = new BatchGetURIPacket();
            result.readFrom(jce);
            return result;
        }

        public BatchGetURIPacket[] newArray(int size) {
            return new BatchGetURIPacket[size];
        }
    };
}
