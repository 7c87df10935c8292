/*
 * Carries one packet of six fields (two longs, an optional byte buffer, an int error code, a
 * message string and a long client id) and encodes them as JCE tags 0 to 5 in writeTo. readFrom
 * decodes the same tags in the same order, and the Parcelable path wraps that encoding in one byte
 * array, so parcel and stream forms share a single layout. WorldSessionHandleReq and
 * WorldSessionHandleRsp embed this type as a nested struct, so any change to its tags also changes
 * their encodings.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WorldPacket extends JceStruct implements Cloneable, Parcelable {
    public long lOpcode = 0L;
    public long lSnowFlake = 0L;
    /**
     * Null by default. While it is null, writeTo leaves tag 2 out.
     */
    public byte[] vBuffer = null;
    public int iErrCode = 0;
    /**
     * Starts as an empty string, so it is written under tag 4 unless a caller sets it to null.
     */
    public String sMsg = "";
    public long lClientId = 0L;

    /**
     * The setters only reassign the initializers, leaving zero numbers, a null buffer and an empty
     * message.
     */
    public WorldPacket() {
        setLOpcode(this.lOpcode);
        setLSnowFlake(this.lSnowFlake);
        setVBuffer(this.vBuffer);
        setIErrCode(this.iErrCode);
        setSMsg(this.sMsg);
        setLClientId(this.lClientId);
    }

    /**
     * Gives the super.clone result, or null when CloneNotSupportedException is caught.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. Only the bytes from writeTo go into the parcel, as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<WorldPacket> CREATOR = new Parcelable.Creator<WorldPacket>() {
        // Rebuilds the packet by wrapping the parcel's byte array and running readFrom on a new
        // default instance, the exact reverse of writeToParcel.
        public WorldPacket createFromParcel(Parcel parcel) {
            byte[] bat = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bat);
            WorldPacket obj = new WorldPacket();
            obj.readFrom(is);
            return obj;
        }

        public WorldPacket[] newArray(int size) {
            return new WorldPacket[size];
        }
    };

    public String className() {
        return "HUYA.WorldPacket";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WorldPacket";
    }

    /**
     * The tag order is fixed, and only vBuffer and sMsg can be skipped, when null. A packet with a
     * null buffer and a non-null message therefore encodes tags 0, 1, 3, 4 and 5.
     */
    public void writeTo(JceOutputStream os) {
        os.write(this.lOpcode, 0);
        os.write(this.lSnowFlake, 1);
        if (this.vBuffer != null) {
            os.write(this.vBuffer, 2);
        }
        os.write(this.iErrCode, 3);
        if (this.sMsg != null) {
            os.write(this.sMsg, 4);
        }
        os.write(this.lClientId, 5);
    }

    public void readFrom(JceInputStream is) {
        setLOpcode(is.read(this.lOpcode, 0, false));
        setLSnowFlake(is.read(this.lSnowFlake, 1, false));
        // A one-byte sample array, created once per class, is passed to read so that tag 2 is
        // decoded as a byte array.
        if (cache_vBuffer == null) {
            cache_vBuffer = new byte[] {0};
        }
        setVBuffer(is.read(cache_vBuffer, 2, false));
        setIErrCode(is.read(this.iErrCode, 3, false));
        // Unlike the other fields, the message is read with readString, which takes only the tag
        // and the required flag and no current value.
        setSMsg(is.readString(4, false));
        setLClientId(is.read(this.lClientId, 5, false));
    }

    public void display(StringBuilder sb, int position) {
        JceDisplayer jd = new JceDisplayer(sb, position);
        jd.display(this.lOpcode, "lOpcode");
        jd.display(this.lSnowFlake, "lSnowFlake");
        jd.display(this.vBuffer, "vBuffer");
        jd.display(this.iErrCode, "iErrCode");
        jd.display(this.sMsg, "sMsg");
        jd.display(this.lClientId, "lClientId");
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The exact class check means subclasses never compare equal to a WorldPacket.
        if (WorldPacket.class != obj.getClass())
            return false;
        WorldPacket wp = (WorldPacket) obj;
        return (JceUtil.equals(lOpcode, wp.lOpcode) && JceUtil.equals(lSnowFlake, wp.lSnowFlake) && JceUtil.equals(vBuffer, wp.vBuffer) && JceUtil.equals(iErrCode, wp.iErrCode) && JceUtil.equals(sMsg, wp.sMsg) && JceUtil.equals(lClientId, wp.lClientId));
    }

    public long getLOpcode() {
        return lOpcode;
    }

    public void setLOpcode(long lOpcode) {
        this.lOpcode = lOpcode;
    }

    public long getLSnowFlake() {
        return lSnowFlake;
    }

    public void setLSnowFlake(long lSnowFlake) {
        this.lSnowFlake = lSnowFlake;
    }

    public byte[] getVBuffer() {
        return vBuffer;
    }

    public void setVBuffer(byte[] vBuffer) {
        this.vBuffer = vBuffer;
    }

    public int getIErrCode() {
        return iErrCode;
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    public String getSMsg() {
        return sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public long getLClientId() {
        return lClientId;
    }

    public void setLClientId(long lClientId) {
        this.lClientId = lClientId;
    }

    public WorldPacket(long lOpcode, long lSnowFlake, byte[] vBuffer, int iErrCode, String sMsg, long lClientId) {
        setLOpcode(lOpcode);
        setLSnowFlake(lSnowFlake);
        setVBuffer(vBuffer);
        setIErrCode(iErrCode);
        setSMsg(sMsg);
        setLClientId(lClientId);
    }

    /**
     * Covers all six fields that equals uses. If every component hash were 0, Arrays.hashCode
     * would return 31 to the sixth power, 887503681.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(lOpcode), JceUtil.hashCode(lSnowFlake), JceUtil.hashCode(vBuffer), JceUtil.hashCode(iErrCode), JceUtil.hashCode(sMsg), JceUtil.hashCode(lClientId)});
    }

    /**
     * This shared static sample stays null until the first readFrom call on any instance.
     */
    public static byte[] cache_vBuffer;
}
