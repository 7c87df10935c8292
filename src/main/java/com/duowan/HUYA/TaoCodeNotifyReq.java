/*
 * Carries a notify request made of a device code, a message string, a user id and a time. It is
 * encoded as Jce tags 0 to 3, or as a Parcel that wraps those Jce bytes. writeTo and readFrom must
 * keep the same tag for each field. The fields are declared in a different order from their tags,
 * so the tag numbers are what decide the wire layout.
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

/**
 * TaoCode 通知请求 TaoCodeNotifyReq
 */
public class TaoCodeNotifyReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds a request from the byte array that writeToParcel stored, by running readFrom on a
     * new instance.
     */
    public static final Parcelable.Creator<TaoCodeNotifyReq> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public TaoCodeNotifyReq parseFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            TaoCodeNotifyReq taoCodeNotifyReq = new TaoCodeNotifyReq();
            taoCodeNotifyReq.readFrom(jceInputStream);
            return taoCodeNotifyReq;
        }

        public TaoCodeNotifyReq[] createArray(int size) {
            return new TaoCodeNotifyReq[size];
        }
    };
    /**
     * Field declaration order has no effect on encoding. lTime goes out under tag 3 and lUid under
     * tag 2.
     */
    public long lTime;
    public long lUid;
    public String sDeviceCode;
    public String sDocorMsg;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public TaoCodeNotifyReq() {
        // The fields have no initializers, so the strings are set to empty here. The setters that
        // follow then store those same values again.
        this.sDeviceCode = "";
        this.sDocorMsg = "";
        this.lUid = 0;
        this.lTime = 0;
        setSDeviceCode(this.sDeviceCode);
        setSDocorMsg(this.sDocorMsg);
        setLUid(this.lUid);
        setLTime(this.lTime);
    }

    public TaoCodeNotifyReq(String sDeviceCode, String sDocorMsg, long lUid, long lTime) {
        // Defaults are assigned first and then overwritten by the arguments. A null string
        // argument stays null.
        this.sDeviceCode = "";
        this.sDocorMsg = "";
        this.lUid = 0;
        this.lTime = 0;
        setSDeviceCode(sDeviceCode);
        setSDocorMsg(sDocorMsg);
        setLUid(lUid);
        setLTime(lTime);
    }

    public String getSDeviceCode() {
        return this.sDeviceCode;
    }

    public void setSDeviceCode(String sDeviceCode) {
        this.sDeviceCode = sDeviceCode;
    }

    public String getSDocorMsg() {
        return this.sDocorMsg;
    }

    public void setSDocorMsg(String sDocorMsg) {
        this.sDocorMsg = sDocorMsg;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLTime() {
        return this.lTime;
    }

    public void setLTime(long lTime) {
        this.lTime = lTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The record matches only an object of exactly this class whose four fields all compare
        // equal.
        if (obj != null && getClass() == obj.getClass()) {
            TaoCodeNotifyReq taoCodeNotifyReq = (TaoCodeNotifyReq) obj;
            return JceUtil.equals(this.sDeviceCode, taoCodeNotifyReq.sDeviceCode) && JceUtil.equals(this.sDocorMsg, taoCodeNotifyReq.sDocorMsg) && JceUtil.equals(this.lUid, taoCodeNotifyReq.lUid) && JceUtil.equals(this.lTime, taoCodeNotifyReq.lTime);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same four fields, in the same order, as equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sDeviceCode), JceUtil.hashCode(this.sDocorMsg), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lTime)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The two strings are left out when null. The two long values are always written, so a
        // zero still appears on the wire.
        String sDeviceCode = this.sDeviceCode;
        if (sDeviceCode != null) {
            jceOutputStream.write(sDeviceCode, 0);
        }
        String sDocorMsg = this.sDocorMsg;
        if (sDocorMsg != null) {
            jceOutputStream.write(sDocorMsg, 1);
        }
        jceOutputStream.write(this.lUid, 2);
        jceOutputStream.write(this.lTime, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // A missing string tag gives null. A missing long tag returns the current value, which is
        // zero on a fresh instance.
        setSDeviceCode(jceInputStream.readString(0, false));
        setSDocorMsg(jceInputStream.readString(1, false));
        setLUid(jceInputStream.read(this.lUid, 2, false));
        setLTime(jceInputStream.read(this.lTime, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sDeviceCode, "sDeviceCode");
        jceDisplayer.display(this.sDocorMsg, "sDocorMsg");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lTime, "lTime");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags argument is not used. The parcel receives one byte array containing the full
        // Jce encoding.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String getShortStructName() {
        return "ActTaoCodeNotify.TaoCodeNotifyReq";
    }

    public String getFullStructName() {
        return "com.duowan.ActTaoCodeNotify.TaoCodeNotifyReq";
    }
}
