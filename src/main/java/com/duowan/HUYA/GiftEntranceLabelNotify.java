/*
 * Wraps one optional GiftEntranceLabelInformation as tag 0 of a JCE struct. readFrom decodes the
 * nested struct using a static template instance that is created on first use. writeTo emits the
 * nested struct only when it is present, so a notify with no label encodes to an empty struct.
 * Parcel transport and CREATOR use the same byte-array round trip as the nested type, and equals
 * and hashCode look only at the nested struct.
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

public class GiftEntranceLabelNotify extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances. readFrom creates it lazily and hands it to the stream read as the
     * template for tag 0.
     */
    public static GiftEntranceLabelInformation cache_labelInformation;
    @Nullable
    public GiftEntranceLabelInformation labelInformation = null;

    public GiftEntranceLabelNotify() {
    }

    /**
     * Makes a shallow copy: the clone and the original point to the same labelInformation object,
     * so a change to one's label is seen through the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        // The cast selects the JceStruct overload of display for the nested struct.
        new JceDisplayer(sb, level).display((JceStruct) this.labelInformation, "labelInformation");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GiftEntranceLabelNotify.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.labelInformation, ((GiftEntranceLabelNotify) obj).labelInformation);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.labelInformation)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The template must exist before the read below, because it is passed as the read's
        // argument.
        if (cache_labelInformation == null) {
            cache_labelInformation = new GiftEntranceLabelInformation();
        }
        // Casting the template to JceStruct picks the struct overload of read. The result is cast
        // back to the label type before it is stored.
        this.labelInformation = (GiftEntranceLabelInformation) jceInputStream.read((JceStruct) cache_labelInformation, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        GiftEntranceLabelInformation giftEntranceLabelInformation = this.labelInformation;
        // A null label writes nothing, so decoding that output sets labelInformation to whatever
        // the stream read returns for a missing tag 0.
        if (giftEntranceLabelInformation != null) {
            jceOutputStream.write((JceStruct) giftEntranceLabelInformation, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GiftEntranceLabelNotify(GiftEntranceLabelInformation giftEntranceLabelInformation) {
        this.labelInformation = giftEntranceLabelInformation;
    }

    public String className() {
        return "HUYA.GiftEntranceLabelNotify";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GiftEntranceLabelNotify";
    }

    public static final Parcelable.Creator<GiftEntranceLabelNotify> CREATOR = new Parcelable.Creator<GiftEntranceLabelNotify>() {

        @Override // android.os.Parcelable.Creator
        public GiftEntranceLabelNotify createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GiftEntranceLabelNotify giftEntranceLabelNotify = new GiftEntranceLabelNotify();
            giftEntranceLabelNotify.readFrom(jceInputStream);
            return giftEntranceLabelNotify;
        }

        @Override // android.os.Parcelable.Creator
        public GiftEntranceLabelNotify[] newArray(int size) {
            return new GiftEntranceLabelNotify[size];
        }
    };
}
