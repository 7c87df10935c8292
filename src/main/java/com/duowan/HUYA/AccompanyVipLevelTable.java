/*
 * Holds one row of a level table and converts it to and from JCE bytes and an Android Parcel. The
 * row holds a level, two type codes, a badge string and a long amount. Every assignment in both
 * constructors and in readFrom goes through the public setters, so any logic placed in a setter
 * would also run on deserialization. readFrom and writeTo use tags 0, 2, 3, 4 and 5, and neither
 * uses tag 1. writeToParcel and CREATOR carry writeTo's bytes as one byte array.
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

public class AccompanyVipLevelTable extends JceStruct implements Cloneable, Parcelable {
    public int iLevel = 0;
    public int iServiceType = 0;
    public int iStreamType = 0;
    public String sBadgeUrl = "";
    public long lPay = 0;

    /**
     * Passes each field's own initializer value to its setter, so the defaults stay 0, "" and 0L
     * but are assigned through the setters.
     */
    public AccompanyVipLevelTable() {
        setILevel(iLevel);
        setIServiceType(iServiceType);
        setIStreamType(iStreamType);
        setSBadgeUrl(sBadgeUrl);
        setLPay(lPay);
    }

    /**
     * The parameters shadow the fields; the setters are what reach the fields here.
     */
    public AccompanyVipLevelTable(int iLevel, int iServiceType, int iStreamType, String sBadgeUrl, long lPay) {
        setILevel(iLevel);
        setIServiceType(iServiceType);
        setIStreamType(iStreamType);
        setSBadgeUrl(sBadgeUrl);
        setLPay(lPay);
    }

    public String className() {
        return "HUYA.AccompanyVipLevelTable";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iLevel, "iLevel");
        jceDisplayer.display(this.iServiceType, "iServiceType");
        jceDisplayer.display(this.iStreamType, "iStreamType");
        jceDisplayer.display(this.sBadgeUrl, "sBadgeUrl");
        jceDisplayer.display(this.lPay, "lPay");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || o.getClass() != AccompanyVipLevelTable.class) {
            return false;
        }

        AccompanyVipLevelTable t = (AccompanyVipLevelTable) o;

        // Needs an exact class match plus all five fields; hashCode below hashes the same five.
        return JceUtil.equals(this.iLevel, t.iLevel)
                && JceUtil.equals(this.iServiceType, t.iServiceType)
                && JceUtil.equals(this.iStreamType, t.iStreamType)
                && JceUtil.equals(this.sBadgeUrl, t.sBadgeUrl)
                && JceUtil.equals(this.lPay, t.lPay);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iLevel),
                JceUtil.hashCode(this.iServiceType),
                JceUtil.hashCode(this.iStreamType),
                JceUtil.hashCode(this.sBadgeUrl),
                JceUtil.hashCode(this.lPay)
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getILevel() {
        return iLevel;
    }

    public int getIServiceType() {
        return iServiceType;
    }

    public int getIStreamType() {
        return iStreamType;
    }

    public long getLPay() {
        return lPay;
    }

    public String getSBadgeUrl() {
        return sBadgeUrl;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setILevel(_is.read(this.iLevel, 0, false));
        // Tag 1 is skipped: iServiceType is read from tag 2, matching writeTo.
        setIServiceType(_is.read(this.iServiceType, 2, false));
        setIStreamType(_is.read(this.iStreamType, 3, false));
        // No fallback is given for the string, so the setter receives whatever readString returns
        // for tag 4.
        setSBadgeUrl(_is.readString(4, false));
        // The long is read with its current value as the fallback, so the long overload of read is
        // the one called.
        setLPay(_is.read(this.lPay, 5, false));
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public void setIServiceType(int iServiceType) {
        this.iServiceType = iServiceType;
    }

    public void setIStreamType(int iStreamType) {
        this.iStreamType = iStreamType;
    }

    public void setLPay(long lPay) {
        this.lPay = lPay;
    }

    public void setSBadgeUrl(String sBadgeUrl) {
        this.sBadgeUrl = sBadgeUrl;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iLevel, 0);
        _os.write(this.iServiceType, 2);
        _os.write(this.iStreamType, 3);
        String badgeUrl = this.sBadgeUrl;
        // A null badge leaves tag 4 out of the stream, so a later readFrom finds no value at tag
        // 4.
        if (badgeUrl != null)
            _os.write(badgeUrl, 4);
        _os.write(this.lPay, 5);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream out1 = new JceOutputStream();
        writeTo(out1);
        out.writeByteArray(out1.toByteArray());
    }

    public static final Parcelable.Creator<AccompanyVipLevelTable> CREATOR = new Parcelable.Creator<AccompanyVipLevelTable>() {
        public AccompanyVipLevelTable createFromParcel(Parcel p) {
            JceInputStream is = new JceInputStream();
            byte[] buf = p.createByteArray();
            is.warp(buf);
            // Built with the no-argument constructor, so the setters run once for the defaults and
            // again in readFrom.
            AccompanyVipLevelTable o = new AccompanyVipLevelTable();
            o.readFrom(is);
            return o;
        }

        public AccompanyVipLevelTable[] newArray(int size) {
            return new AccompanyVipLevelTable[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanyVipLevelTable";
    }
}
