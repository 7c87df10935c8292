/*
 * Nine scalar and string fields are encoded as a JCE struct under tags 0 to 8. readFrom and
 * writeTo use the same tag for each field and run in the same order. Parcel support wraps that
 * encoding: writeToParcel stores the writeTo bytes and the CREATOR decodes them with readFrom.
 * There are no list or map fields, so no static type templates are needed.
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

public class UniformDecorationItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Builds a default instance, then fills it by decoding the parcel's byte array with readFrom.
     */
    public static final Parcelable.Creator<UniformDecorationItem> CREATOR = new Parcelable.Creator<UniformDecorationItem>() {
        public UniformDecorationItem createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            UniformDecorationItem uniformDecorationItem = new UniformDecorationItem();
            uniformDecorationItem.readFrom(jceInputStream);
            return uniformDecorationItem;
        }

        public UniformDecorationItem[] newArray(int size) {
            return new UniformDecorationItem[size];
        }
    };
    /**
     * The numeric defaults below survive decoding when their tag is absent, because readFrom
     * passes each current value as the fallback.
     */
    public int iType = 0;
    public long lId = 0;
    @Nullable
    public String sName = "";
    public int iStatus = 0;
    @Nullable
    public String sDescription = "";
    @Nullable
    public String sUrl = "";
    @Nullable
    public String sPreviewUrl = "";
    public int iWeight = 0;
    public int iTerminal = 0;

    public UniformDecorationItem() {
    }

    /**
     * Assigns arguments as given. Nulls are accepted, and they later make writeTo skip those
     * string tags.
     */
    public UniformDecorationItem(int iType, long lId, String sName, int iStatus, String sDescription, String sUrl, String sPreviewUrl, int iWeight, int iTerminal) {
        this.iType = iType;
        this.lId = lId;
        this.sName = sName;
        this.iStatus = iStatus;
        this.sDescription = sDescription;
        this.sUrl = sUrl;
        this.sPreviewUrl = sPreviewUrl;
        this.iWeight = iWeight;
        this.iTerminal = iTerminal;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and writes the result as one byte array; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.UniformDecorationItem";
    }

    /**
     * Yields null rather than throwing if the superclass rejects cloning.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.lId, "lId");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.sDescription, "sDescription");
        jceDisplayer.display(this.sUrl, "sUrl");
        jceDisplayer.display(this.sPreviewUrl, "sPreviewUrl");
        jceDisplayer.display(this.iWeight, "iWeight");
        jceDisplayer.display(this.iTerminal, "iTerminal");
    }

    /**
     * All nine fields must match through JceUtil, and the classes must be identical, so subclasses
     * are never equal to this type.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UniformDecorationItem.class != obj.getClass()) {
            return false;
        }
        UniformDecorationItem uniformDecorationItem = (UniformDecorationItem) obj;
        return JceUtil.equals(this.iType, uniformDecorationItem.iType) && JceUtil.equals(this.lId, uniformDecorationItem.lId) && JceUtil.equals(this.sName, uniformDecorationItem.sName) && JceUtil.equals(this.iStatus, uniformDecorationItem.iStatus) && JceUtil.equals(this.sDescription, uniformDecorationItem.sDescription) && JceUtil.equals(this.sUrl, uniformDecorationItem.sUrl) && JceUtil.equals(this.sPreviewUrl, uniformDecorationItem.sPreviewUrl) && JceUtil.equals(this.iWeight, uniformDecorationItem.iWeight) && JceUtil.equals(this.iTerminal, uniformDecorationItem.iTerminal);
    }

    /**
     * Uses the same nine fields as equals, in declaration order, so equal items hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sDescription), JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.sPreviewUrl), JceUtil.hashCode(this.iWeight), JceUtil.hashCode(this.iTerminal)});
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UniformDecorationItem";
    }

    /**
     * No tag is required. For example, reading bytes that carry only tags 0 and 1 into a new
     * instance sets iType and lId. It leaves iStatus, iWeight and iTerminal at 0, because their
     * current values are passed as fallbacks.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iType = jceInputStream.read(this.iType, 0, false);
        this.lId = jceInputStream.read(this.lId, 1, false);
        this.sName = jceInputStream.readString(2, false);
        this.iStatus = jceInputStream.read(this.iStatus, 3, false);
        this.sDescription = jceInputStream.readString(4, false);
        this.sUrl = jceInputStream.readString(5, false);
        this.sPreviewUrl = jceInputStream.readString(6, false);
        this.iWeight = jceInputStream.read(this.iWeight, 7, false);
        this.iTerminal = jceInputStream.read(this.iTerminal, 8, false);
    }

    /**
     * Numeric fields are written on every call. Each string is written only when non-null, so a
     * null sName leaves tag 2 out. Renumbering any tag here without matching readFrom breaks round
     * trips.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iType, 0);
        jceOutputStream.write(this.lId, 1);
        String sName = this.sName;
        if (sName != null) {
            jceOutputStream.write(sName, 2);
        }
        jceOutputStream.write(this.iStatus, 3);
        String sDescription = this.sDescription;
        if (sDescription != null) {
            jceOutputStream.write(sDescription, 4);
        }
        String sUrl = this.sUrl;
        if (sUrl != null) {
            jceOutputStream.write(sUrl, 5);
        }
        String sPreviewUrl = this.sPreviewUrl;
        if (sPreviewUrl != null) {
            jceOutputStream.write(sPreviewUrl, 6);
        }
        jceOutputStream.write(this.iWeight, 7);
        jceOutputStream.write(this.iTerminal, 8);
    }
}
