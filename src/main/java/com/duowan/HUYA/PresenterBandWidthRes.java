/*
 * Holds a list of BandWidthMsg entries under JCE tag 0 and converts it to JCE bytes and Android
 * Parcels. writeTo writes the list only when it is non-null. readFrom decodes it using
 * cache_msg_list, a static one-element list shared by all instances, to tell the stream the
 * element type. writeToParcel and CREATOR carry the encoded bytes as one byte array.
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

public class PresenterBandWidthRes extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<PresenterBandWidthRes> CREATOR = new Creator<PresenterBandWidthRes>() {
        // Decodes the byte array from writeToParcel into a new object via readFrom.
        public PresenterBandWidthRes createFromParcel(final Parcel parcel) {
            final byte[] createByteArray = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            final PresenterBandWidthRes presenterBandWidthRes = new PresenterBandWidthRes();
            presenterBandWidthRes.readFrom(jceInputStream);
            return presenterBandWidthRes;
        }

        public PresenterBandWidthRes[] newArray(final int n) {
            return new PresenterBandWidthRes[n];
        }
    };
    /**
     * Its single BandWidthMsg entry serves as an element-type template; msg_list is set to the
     * list the stream returns.
     */
    public static ArrayList<BandWidthMsg> cache_msg_list;
    @Nullable
    public ArrayList<BandWidthMsg> msg_list;

    public PresenterBandWidthRes() {
        this.msg_list = null;
    }

    /**
     * Keeps the caller's list itself, so later additions to it show up here.
     */
    public PresenterBandWidthRes(final ArrayList<BandWidthMsg> msg_list) {
        this.msg_list = null;
        this.msg_list = msg_list;
    }

    public Object clone() {
        Object clone = null;
        try {
            // Returns null if the superclass refuses cloning.
            clone = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return clone;
    }

    public String className() {
        return "HUYA.PresenterBandWidthRes";
    }

    public int describeContents() {
        return 0;
    }

    public void display(final StringBuilder sb, final int n) {
        new JceDisplayer(sb, n).display(this.msg_list, "msg_list");
    }

    public boolean equals(final Object o) {
        // Requires an exact class match and list equality through JceUtil.equals.
        return this == o || (o != null && PresenterBandWidthRes.class == o.getClass() && JceUtil.equals(this.msg_list, ((PresenterBandWidthRes) o).msg_list));
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterBandWidthRes";
    }

    public int hashCode() {
        // Hashes the list alone, matching what equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.msg_list)});
    }

    public void readFrom(final JceInputStream jceInputStream) {
        // Created once, on the first read; the placeholder entry is what supplies the element type
        // to the stream.
        if (PresenterBandWidthRes.cache_msg_list == null) {
            PresenterBandWidthRes.cache_msg_list = new ArrayList<BandWidthMsg>();
            PresenterBandWidthRes.cache_msg_list.add(new BandWidthMsg());
        }
        this.msg_list = jceInputStream.read(PresenterBandWidthRes.cache_msg_list, 0, false);
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        // A null list is skipped, while an empty but non-null list is still written under tag 0.
        if (this.msg_list != null) {
            jceOutputStream.write(this.msg_list, 0);
        }
    }

    /**
     * The flags are ignored; the struct travels as a single JCE byte array.
     */
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
