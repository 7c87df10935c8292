/*
 * Describes an input format for associated messages as a scene type plus a list of format ids,
 * encoded under Jce tags 0 and 1. Decoding the list relies on the static cache_vFormatId sample,
 * built on the first readFrom and then shared by every instance. Encoding skips the list when it
 * is null. The Parcelable methods carry the Jce bytes as one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

//自动联想信息输入格式
public class AssociatedMessageFormat extends JceStruct implements Cloneable, Parcelable {
    public int iSenceType = 0;
    /**
     * Null by default, so a fresh instance writes only iSenceType; an empty list, unlike null, is
     * written under tag 1.
     */
    public ArrayList<Long> vFormatId = null;

    public AssociatedMessageFormat() {
    }

    /**
     * Shallow copy: the clone shares the same vFormatId list, so adding an id through one object
     * shows in the other.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer localJceDisplayer = new JceDisplayer(stringBuilder, level);
        localJceDisplayer.display(this.iSenceType, "iSenceType");
        localJceDisplayer.display(this.vFormatId, "vFormatId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (AssociatedMessageFormat.class != o.getClass()) {
            return false;
        } else {
            AssociatedMessageFormat other = (AssociatedMessageFormat) o;
            return !JceUtil.equals(this.iSenceType, other.iSenceType) ? false : JceUtil.equals(this.vFormatId, other.vFormatId);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iSenceType), JceUtil.hashCode(this.vFormatId)});
    }

    public void readFrom(JceInputStream stream) {
        this.iSenceType = stream.read(this.iSenceType, 0, false);
        // A one-element list holding 0L tells the stream that the elements are Long; the value
        // itself serves only as a type sample.
        if (cache_vFormatId == null) {
            cache_vFormatId = new ArrayList();
            Long formatId = (long) 0;
            cache_vFormatId.add(formatId);
        }
        // The decoded list replaces vFormatId outright; the cast to a raw ArrayList leaves element
        // types unchecked at compile time.
        this.vFormatId = (ArrayList) stream.read(cache_vFormatId, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.iSenceType, 0);
        if (this.vFormatId != null) {
            stream.write(this.vFormatId, 1);
        }
    }

    public static final Creator<AssociatedMessageFormat> CREATOR = new Creator<AssociatedMessageFormat>() {
        public AssociatedMessageFormat createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            AssociatedMessageFormat format = new AssociatedMessageFormat();
            format.readFrom(stream);
            return format;
        }

        public AssociatedMessageFormat[] newArray(int size) {
            return new AssociatedMessageFormat[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes to that list show
     * here.
     */
    public AssociatedMessageFormat(int iSenceType, ArrayList<Long> vFormatId) {
        this.iSenceType = iSenceType;
        this.vFormatId = vFormatId;
    }

    public String className() {
        return "HUYA.AssociatedMessageFormat";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AssociatedMessageFormat";
    }

    public static ArrayList<Long> cache_vFormatId;
}
