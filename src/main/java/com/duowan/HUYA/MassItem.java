/*
 * Carries nine values, seven ints and two strings, between JCE tagged binary form and Android
 * Parcels. readFrom and writeTo use matching tags 0 through 8 in field order, and writeToParcel
 * and CREATOR wrap that encoding as one byte array. The class keeps no static state, so each call
 * works only on its own instance. equals, hashCode and display cover the same nine fields in the
 * same order.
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

public class MassItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Every int field starts at 0 and each string at an empty string. readFrom keeps these values
     * for missing int tags.
     */
    public int iGoldHostLevel = 0;
    public int iSuperPupleLevel = 0;
    public int iVipLevel = 0;
    public int iUserLevel = 0;
    public int iIsVipRed = 0;
    public int iAtSomebody = 0;
    @Nullable
    public String sAtSomebodyNick = "";
    public int ibarrageColor = 0;
    @Nullable
    public String sDevSourceType = "";

    /**
     * Returns whatever super.clone returns, or null if that call throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {

        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iGoldHostLevel, "iGoldHostLevel");
        _os.display(this.iSuperPupleLevel, "iSuperPupleLevel");
        _os.display(this.iVipLevel, "iVipLevel");
        _os.display(this.iUserLevel, "iUserLevel");
        _os.display(this.iIsVipRed, "iIsVipRed");
        _os.display(this.iAtSomebody, "iAtSomebody");
        _os.display(this.sAtSomebodyNick, "sAtSomebodyNick");
        _os.display(this.ibarrageColor, "ibarrageColor");
        _os.display(this.sDevSourceType, "sDevSourceType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so a subclass instance is never equal even when all nine
        // fields match.
        if (null == o || o.getClass() != MassItem.class) {
            return false;
        }
        MassItem mc = (MassItem) o;
        return JceUtil.equals(this.iGoldHostLevel, mc.iGoldHostLevel)
                && JceUtil.equals(this.iSuperPupleLevel, mc.iSuperPupleLevel)
                && JceUtil.equals(this.iVipLevel, mc.iVipLevel)
                && JceUtil.equals(this.iUserLevel, mc.iUserLevel)
                && JceUtil.equals(this.iIsVipRed, mc.iIsVipRed)
                && JceUtil.equals(this.iAtSomebody, mc.iAtSomebody)
                && JceUtil.equals(this.sAtSomebodyNick, mc.sAtSomebodyNick)
                && JceUtil.equals(this.ibarrageColor, mc.ibarrageColor)
                && JceUtil.equals(this.sDevSourceType, mc.sDevSourceType);
    }

    public int hashCode() {
        // Hashes the same nine fields that equals compares, keeping equal objects on equal codes.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.iGoldHostLevel),
                JceUtil.hashCode(this.iSuperPupleLevel),
                JceUtil.hashCode(this.iVipLevel),
                JceUtil.hashCode(this.iUserLevel),
                JceUtil.hashCode(this.iIsVipRed),
                JceUtil.hashCode(this.iAtSomebody),
                JceUtil.hashCode(this.sAtSomebodyNick),
                JceUtil.hashCode(this.ibarrageColor),
                JceUtil.hashCode(this.sDevSourceType)
        });
    }

    public void readFrom(JceInputStream _is) {
        // Each int read passes the field's current value as the fallback and false as the required
        // flag, so a missing tag leaves the field unchanged.
        this.iGoldHostLevel = _is.read(this.iGoldHostLevel, 0, false);
        this.iSuperPupleLevel = _is.read(this.iSuperPupleLevel, 1, false);
        this.iVipLevel = _is.read(this.iVipLevel, 2, false);
        this.iUserLevel = _is.read(this.iUserLevel, 3, false);
        this.iIsVipRed = _is.read(this.iIsVipRed, 4, false);
        this.iAtSomebody = _is.read(this.iAtSomebody, 5, false);
        // The strings use tags 6 and 8, between the ints. Reordering these reads without changing
        // writeTo to match would put values into the wrong fields.
        this.sAtSomebodyNick = _is.readString(6, false);
        this.ibarrageColor = _is.read(this.ibarrageColor, 7, false);
        this.sDevSourceType = _is.readString(8, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iGoldHostLevel, 0);
        _os.write(this.iSuperPupleLevel, 1);
        _os.write(this.iVipLevel, 2);
        _os.write(this.iUserLevel, 3);
        _os.write(this.iIsVipRed, 4);
        _os.write(this.iAtSomebody, 5);
        // A null string is skipped rather than written, so the reader sees tag 6 or 8 as absent.
        // The int fields are always written.
        if (this.sAtSomebodyNick != null) {
            _os.write(this.sAtSomebodyNick, 6);
        }
        _os.write(this.ibarrageColor, 7);
        if (this.sDevSourceType != null) {
            _os.write(this.sDevSourceType, 8);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance from the byte array stored by writeToParcel, decoding it through
     * readFrom into a freshly constructed object.
     */
    public static final Parcelable.Creator<MassItem> CREATOR =  new Parcelable.Creator<MassItem>() {
        @Override
        public MassItem createFromParcel(Parcel source) {
            byte barr[] = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(barr);
            MassItem st = new MassItem();
            st.readFrom(is);
            return st;
        }

        @Override
        public MassItem[] newArray(int size) {
            return new MassItem[size];
        }
    };


    /**
     * Encodes through writeTo and stores the result as a single Parcel byte array. The flags
     * argument is unused.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public MassItem() {
    }

    /**
     * Assigns each argument directly, and string arguments may be null, which writeTo then omits.
     */
    public MassItem(int iGoldHostLevel, int iSuperPupleLevel, int iVipLevel, int iUserLevel, int iIsVipRed, int iAtSomebody, String sAtSomebodyNick, int ibarrageColor, String sDevSourceType) {
        this.iGoldHostLevel = iGoldHostLevel;
        this.iSuperPupleLevel = iSuperPupleLevel;
        this.iVipLevel = iVipLevel;
        this.iUserLevel = iUserLevel;
        this.iIsVipRed = iIsVipRed;
        this.iAtSomebody = iAtSomebody;
        this.sAtSomebodyNick = sAtSomebodyNick;
        this.ibarrageColor = ibarrageColor;
        this.sDevSourceType = sDevSourceType;
    }

    /**
     * Returns the name without the Java package prefix. fullClassName gives the full Java name.
     */
    public String className() {
        return "HUYA.MassItem";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.MassItem";
    }

}
