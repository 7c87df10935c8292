/*
 * Holds two int codes, a byte array and a long serial number as a JCE struct tagged 0 to 3. It is
 * converted through readFrom and writeTo, and through them to and from Android parcels as one byte
 * array. The static cache_vData template is built by the first readFrom and then shared by every
 * instance. It only signals the element type of tag 2.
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

// 接口调用响应包
public class UniPacketRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Inverse of writeToParcel: wraps the parcel's bytes and decodes them with readFrom into a new
     * instance.
     */
    public static final Parcelable.Creator<UniPacketRsp> CREATOR = new Parcelable.Creator<UniPacketRsp>() {
        public UniPacketRsp createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            UniPacketRsp uniPacketRsp = new UniPacketRsp();
            uniPacketRsp.readFrom(jceInputStream);
            return uniPacketRsp;
        }

        public UniPacketRsp[] newArray(int size) {
            return new UniPacketRsp[size];
        }
    };
    public static int cache_eCode;
    public static byte[] cache_vData;

    public int eCode = 0;
    public int iSvrCode = 0;
    @Nullable
    public byte[] vData = null;
    public long reqSerialNumber = 0;

    public UniPacketRsp() {
    }

    public UniPacketRsp(int eCode, int iSvrCode, byte[] vData, long reqSerialNumber) {
        this.eCode = eCode;
        this.iSvrCode = iSvrCode;
        this.vData = vData;
        this.reqSerialNumber = reqSerialNumber;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds only the writeTo encoding; flags play no part.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.UniPacketRsp";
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
        jceDisplayer.display(this.eCode, "eCode");
        jceDisplayer.display(this.iSvrCode, "iSvrCode");
        jceDisplayer.display(this.vData, "vData");
        jceDisplayer.display(this.reqSerialNumber, "reqSerialNumber");
    }

    /**
     * Checks for an exact class match first, then compares all four fields via JceUtil. A subclass
     * instance therefore never equals this one.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UniPacketRsp.class != obj.getClass()) {
            return false;
        }
        UniPacketRsp uniPacketRsp = (UniPacketRsp) obj;
        return JceUtil.equals(this.eCode, uniPacketRsp.eCode) && JceUtil.equals(this.iSvrCode, uniPacketRsp.iSvrCode) && JceUtil.equals(this.vData, uniPacketRsp.vData) && JceUtil.equals(this.reqSerialNumber, uniPacketRsp.reqSerialNumber);
    }

    /**
     * Hashes the same four fields equals compares, so equal responses hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.eCode), JceUtil.hashCode(this.iSvrCode), JceUtil.hashCode(this.vData), JceUtil.hashCode(this.reqSerialNumber)});
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UniPacketRsp";
    }

    /**
     * Tag numbers and order mirror writeTo. Each int and long passes its current value as the
     * fallback. A fresh instance reading bytes that carry only tag 0 therefore keeps iSvrCode and
     * reqSerialNumber at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.eCode = jceInputStream.read(this.eCode, 0, false);
        this.iSvrCode = jceInputStream.read(this.iSvrCode, 1, false);
        // Created once and kept for every later read by any instance.
        if (cache_vData == null) {
            byte[] dataTemplate = new byte[1];
            cache_vData = dataTemplate;
            dataTemplate[0] = 0;
        }
        this.vData = jceInputStream.read(cache_vData, 2, false);
        this.reqSerialNumber = jceInputStream.read(this.reqSerialNumber, 3, false);
    }

    /**
     * Only vData can be omitted, when it is null. Tags 0, 1 and 3 are always present in the
     * output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.eCode, 0);
        jceOutputStream.write(this.iSvrCode, 1);
        byte[] vData = this.vData;
        if (vData != null) {
            jceOutputStream.write(vData, 2);
        }
        jceOutputStream.write(this.reqSerialNumber, 3);
    }
}
