/*
 * Carries two strings, a byte array and a long serial number as a JCE struct with tags 0 to 3. It
 * is read and written through readFrom and writeTo, and through those methods it travels in
 * Android parcels as one encoded byte array. The static cache_vData array is a type template
 * created by the first readFrom and shared by all instances.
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

// 接口调用请求包协议
public class UniPacketReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the parcel's byte array with readFrom. This pairs with writeToParcel, which writes
     * the writeTo output.
     */
    public static final Parcelable.Creator<UniPacketReq> CREATOR = new Parcelable.Creator<UniPacketReq>() {
        public UniPacketReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            UniPacketReq uniPacketReq = new UniPacketReq();
            uniPacketReq.readFrom(jceInputStream);
            return uniPacketReq;
        }

        public UniPacketReq[] newArray(int size) {
            return new UniPacketReq[size];
        }
    };
    /**
     * One-element template that only tells the reader tag 2 holds a byte array. The decoded bytes
     * come from the stream, not from here.
     */
    public static byte[] cache_vData = null;

    @Nullable
    public String sServantName = "";
    @Nullable
    public String sFuncName = "";
    @Nullable
    public byte[] vData = null;
    public long reqSerialNumber = 0;

    public UniPacketReq() {
    }

    public UniPacketReq(String sServantName, String sFuncName, byte[] vData, long reqSerialNumber) {
        this.sServantName = sServantName;
        this.sFuncName = sFuncName;
        this.vData = vData;
        this.reqSerialNumber = reqSerialNumber;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.UniPacketReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sServantName, "sServantName");
        jceDisplayer.display(this.sFuncName, "sFuncName");
        jceDisplayer.display(this.vData, "vData");
        jceDisplayer.display(this.reqSerialNumber, "reqSerialNumber");
    }

    /**
     * Compares field by field through JceUtil, including vData. Classes must match exactly, so
     * subclasses never compare equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UniPacketReq.class != obj.getClass()) {
            return false;
        }
        UniPacketReq uniPacketReq = (UniPacketReq) obj;
        return JceUtil.equals(this.sServantName, uniPacketReq.sServantName) && JceUtil.equals(this.sFuncName, uniPacketReq.sFuncName) && JceUtil.equals(this.vData, uniPacketReq.vData) && JceUtil.equals(this.reqSerialNumber, uniPacketReq.reqSerialNumber);
    }

    /**
     * Combines the four field hashes in a fixed order, matching the fields equals uses.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sServantName), JceUtil.hashCode(this.sFuncName), JceUtil.hashCode(this.vData), JceUtil.hashCode(this.reqSerialNumber)});
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UniPacketReq";
    }

    /**
     * Reads tags 0 to 3 in the order writeTo writes them, and none is required. reqSerialNumber
     * passes its current value as the fallback. Decoding a stream with no tag 3 into a new
     * instance therefore leaves it at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sServantName = jceInputStream.readString(0, false);
        this.sFuncName = jceInputStream.readString(1, false);
        if (cache_vData == null) {
            byte[] dataTemplate = new byte[1];
            cache_vData = dataTemplate;
            dataTemplate[0] = 0;
        }
        this.vData = jceInputStream.read(cache_vData, 2, false);
        this.reqSerialNumber = jceInputStream.read(this.reqSerialNumber, 3, false);
    }

    /**
     * Null strings and a null vData are left out of the stream. reqSerialNumber is always written,
     * so even an all-null request encodes tag 3.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String sServantName = this.sServantName;
        if (sServantName != null) {
            jceOutputStream.write(sServantName, 0);
        }
        String sFuncName = this.sFuncName;
        if (sFuncName != null) {
            jceOutputStream.write(sFuncName, 1);
        }
        byte[] vData = this.vData;
        if (vData != null) {
            jceOutputStream.write(vData, 2);
        }
        jceOutputStream.write(this.reqSerialNumber, 3);
    }
}
