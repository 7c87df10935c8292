/*
 * Describes a response holding a list of MMyTabItem at JCE tag 0, which writeTo encodes and
 * readFrom decodes. readFrom depends on the static cache_vMyTabData, a one-element list shared by
 * all instances, to tell the stream the element type. The Parcel support stores the JCE bytes as a
 * byte array, and the CREATOR decodes them back through readFrom.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetMMyTabDataRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public ArrayList<MMyTabItem> vMyTabData = null;

    public GetMMyTabDataRsp() {
    }

    /**
     * Object.clone copies only the reference, so the clone and the original share the same list.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vMyTabData, "vMyTabData");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so any subclass instance is unequal. Otherwise the lists
        // are compared with JceUtil.equals.
        if (obj == null || GetMMyTabDataRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vMyTabData, ((GetMMyTabDataRsp) obj).vMyTabData);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.vMyTabData))});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The MMyTabItem added to the cache list only serves as a sample of the element type. The list
     * returned by the stream replaces vMyTabData, and the raw cast drops the generic type.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vMyTabData == null) {
            cache_vMyTabData = new ArrayList<>();
            cache_vMyTabData.add(new MMyTabItem());
        }
        this.vMyTabData = (ArrayList) jceInputStream.read(cache_vMyTabData, 0, false);
    }

    /**
     * A null list writes no tag 0, while an empty list is still written under tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<MMyTabItem> vMyTabData = this.vMyTabData;
        if (vMyTabData != null) {
            jceOutputStream.write(vMyTabData, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Decodes a response from the byte array that writeToParcel stored, through a fresh
     * JceInputStream and readFrom.
     */
    public static final Parcelable.Creator<com.duowan.HUYA.GetMMyTabDataRsp> CREATOR = new Parcelable.Creator<com.duowan.HUYA.GetMMyTabDataRsp>() {
        public com.duowan.HUYA.GetMMyTabDataRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMMyTabDataRsp getMMyTabDataRsp = new GetMMyTabDataRsp();
            getMMyTabDataRsp.readFrom(jceInputStream);
            return getMMyTabDataRsp;
        }

        public com.duowan.HUYA.GetMMyTabDataRsp[] newArray(int size) {
            return new com.duowan.HUYA.GetMMyTabDataRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetMMyTabDataRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMMyTabDataRsp";
    }

    public GetMMyTabDataRsp(ArrayList<MMyTabItem> vMyTabData) {
        this.vMyTabData = vMyTabData;
    }

    /**
     * Created lazily on the first readFrom call and shared process-wide. It only describes the
     * element type and never holds response data.
     */
    public static ArrayList<MMyTabItem> cache_vMyTabData;
}
