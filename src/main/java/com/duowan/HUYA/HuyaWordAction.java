/*
 * Carries five optional strings and one integer type code under JCE tags 0 to 5, and moves them
 * between JCE bytes and parcels. readFrom, writeTo, display, equals and hashCode all visit the
 * fields in the same order, so adding a field means touching each of them with a new tag number.
 * Parcel transport goes through writeTo and readFrom by way of a single byte array.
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

/**
 * com.duowan.HUYA.HuyaWordAction
 */
public class HuyaWordAction extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<HuyaWordAction> CREATOR = new Parcelable.Creator<HuyaWordAction>() {
        // Unpacks the byte array written by writeToParcel and decodes all six tags into a fresh
        // object.
        public HuyaWordAction createFromParcel(Parcel parcel) {
            byte[] record = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(record);

            HuyaWordAction resp = new HuyaWordAction();
            resp.readFrom(jceInputStream);

            return resp;
        }

        public HuyaWordAction[] newArray(int size) {
            return new HuyaWordAction[size];
        }
    };

    public HuyaWordAction() {
    }

    @Nullable
    public String sAction = "";
    @Nullable
    public String sTimeoutMsg = "";
    /**
     * iType sits at tag 2 and, unlike the strings, is always written, even when 0.
     */
    public int iType = 0;
    @Nullable
    public String sImageUrl = "";
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sDesc = "";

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
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(sAction, "sAction");
        jd.display(sTimeoutMsg, "sTimeoutMsg");
        jd.display(iType, "iType");
        jd.display(sImageUrl, "sImageUrl");
        jd.display(sTitle, "sTitle");
        jd.display(sDesc, "sDesc");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || HuyaWordAction.class != o.getClass()) return false;
        HuyaWordAction t = (HuyaWordAction) o;
        // Compares all six fields in tag order and stops at the first mismatch.
        return (
                JceUtil.equals(sAction, t.sAction) &&
                JceUtil.equals(sTimeoutMsg, t.sTimeoutMsg) &&
                JceUtil.equals(iType, t.iType) &&
                JceUtil.equals(sImageUrl, t.sImageUrl) &&
                JceUtil.equals(sTitle, t.sTitle) &&
                JceUtil.equals(sDesc, t.sDesc)
                );
    }

    @Override
    public int hashCode() {
        // Folds the six field hashes left to right as ((31+h0)*31+h1)*31 and so on, so the same
        // values placed in different fields usually hash differently.
        return Arrays.hashCode(new int[]{
                        JceUtil.hashCode(sAction),
                        JceUtil.hashCode(sTimeoutMsg),
                        JceUtil.hashCode(iType),
                        JceUtil.hashCode(sImageUrl),
                        JceUtil.hashCode(sTitle),
                        JceUtil.hashCode(sDesc)
                }
        );
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Every string is read as optional; the tags must stay 0, 1, 3, 4 and 5 to match writeTo.
        sAction = inputStream.readString(0, false);
        sTimeoutMsg = inputStream.readString(1, false);
        // The current iType is passed in as the value kept when tag 2 is absent.
        iType = inputStream.read(iType, 2, false);
        sImageUrl = inputStream.readString(3, false);
        sTitle = inputStream.readString(4, false);
        sDesc = inputStream.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Each null string is skipped, so its tag does not appear in the bytes at all.
        if (null != sAction) {
            outputStream.write(sAction, 0);
        }
        if (null != sTimeoutMsg) {
            outputStream.write(sTimeoutMsg, 1);
        }
        outputStream.write(iType, 2);
        if (null != sImageUrl) {
            outputStream.write(sImageUrl, 3);
        }
        if (null != sTitle) {
            outputStream.write(sTitle, 4);
        }
        if (null != sDesc) {
            outputStream.write(sDesc, 5);
        }
    }

    /**
     * Stores the arguments exactly as given, nulls included; writeTo later omits any null string.
     */
    public HuyaWordAction(String sAction, String sTimeoutMsg, int iType, String sImageUrl, String sTitle, String sDesc) {
        this.sAction = sAction;
        this.sTimeoutMsg = sTimeoutMsg;
        this.iType = iType;
        this.sImageUrl = sImageUrl;
        this.sTitle = sTitle;
        this.sDesc = sDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Flags are ignored; the parcel holds the JCE encoding as one byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.HuyaWordAction";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HuyaWordAction";
    }
}
