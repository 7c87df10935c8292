/*
 * Carries a request made of a user id, two long identifiers, an order string and three ints,
 * encoded as tagged Jce fields 0 to 5. writeTo and readFrom form the encoding pair. writeToParcel
 * and CREATOR wrap that same encoding in one byte array so the object can pass through an Android
 * Parcel. readFrom depends on the static cache_tId, which it creates on first use and then shares
 * across every instance.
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

public class OpenEmojiAuthReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0; null on a fresh instance, and writeTo omits the tag entirely while it stays null.
     */
    public UserId tId = null;

    public long lPid = 0L;

    /**
     * Tag 2; starts as an empty string rather than null, so a fresh instance still writes this
     * tag.
     */
    public String sOrderId = "";

    public int iPayTotal = 0;

    public int iFromType = 0;

    public long lPackageId = 0L;

    public OpenEmojiAuthReq() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sOrderId, "sOrderId");
        _ds.display(this.iPayTotal, "iPayTotal");
        _ds.display(this.iFromType, "iFromType");
        _ds.display(this.lPackageId, "lPackageId");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (OpenEmojiAuthReq.class != _o.getClass()) {
            return false;
        }
        OpenEmojiAuthReq t = (OpenEmojiAuthReq) _o;
        return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.sOrderId, t.sOrderId) && JceUtil.equals(this.iPayTotal, t.iPayTotal)
                && JceUtil.equals(this.iFromType, t.iFromType)
                && JceUtil.equals(this.lPackageId, t.lPackageId));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sOrderId),
                JceUtil.hashCode(this.iPayTotal), JceUtil.hashCode(this.iFromType), JceUtil.hashCode(this.lPackageId)
        });
    }

    public OpenEmojiAuthReq(UserId tId, long lPid, String sOrderId, int iPayTotal, int iFromType, long lPackageId) {
        this.tId = tId;
        this.lPid = lPid;
        this.sOrderId = sOrderId;
        this.iPayTotal = iPayTotal;
        this.iFromType = iFromType;
        this.lPackageId = lPackageId;
    }

    public String className() {
        return "HUYA.OpenEmojiAuthReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OpenEmojiAuthReq";
    }

    /**
     * Type template for decoding tag 0, built lazily by readFrom and shared by every instance of
     * the class.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.sOrderId = jceInputStream.readString(2, false);
        this.iPayTotal = jceInputStream.read(this.iPayTotal, 3, false);
        this.iFromType = jceInputStream.read(this.iFromType, 4, false);
        this.lPackageId = jceInputStream.read(this.lPackageId, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        if (null != this.sOrderId) {
            jceOutputStream.write(this.sOrderId, 2);
        }
        jceOutputStream.write(this.iPayTotal, 3);
        jceOutputStream.write(this.iFromType, 4);
        jceOutputStream.write(this.lPackageId, 5);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Reverses writeToParcel: it reads the byte array, hands it to a new stream through warp, and
     * decodes into a fresh instance with readFrom.
     */
    public static final Creator<OpenEmojiAuthReq> CREATOR = new Creator<OpenEmojiAuthReq>() {
        @Override
        public OpenEmojiAuthReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            OpenEmojiAuthReq jceStruct = new OpenEmojiAuthReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public OpenEmojiAuthReq[] newArray(int size) {
            return new OpenEmojiAuthReq[size];
        }
    };
}
