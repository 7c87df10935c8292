/*
 * Holds a list of Long user identifiers together with an int total count, and moves them through
 * the JCE tagged format with the list under tag 0 and the count under tag 1. readFrom needs a
 * static sample list to know the element type. The Parcelable members send the record as a single
 * JCE byte array built by writeTo and rebuilt by readFrom.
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

public class LiveFavorNotify extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample list for reading tag 0. It holds one 0L element so the stream can see that the
     * elements are Long values.
     */
    public static ArrayList<Long> cache_vUids;
    @Nullable
    public ArrayList<Long> vUids = null;
    public int iTotalCount = 0;

    public LiveFavorNotify() {
    }

    public LiveFavorNotify(ArrayList<Long> vUids, int iTotalCount) {
        this.vUids = vUids;
        this.iTotalCount = iTotalCount;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveFavorNotify";
    }

    public String className() {
        return "HUYA.LiveFavorNotify";
    }

    /**
     * A null list is left out entirely, while iTotalCount is written even when it is 0. Nothing
     * here checks that the count matches the list size.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<Long> vUids = this.vUids;
        if (vUids != null) {
            jceOutputStream.write(vUids, 0);
        }
        jceOutputStream.write(this.iTotalCount, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vUids == null) {
            ArrayList<Long> arrayList = new ArrayList<>();
            cache_vUids = arrayList;
            arrayList.add(0L);
        }
        // Reads an optional tag through an unchecked cast, so the element type rests on the sample
        // list built above.
        this.vUids = (ArrayList) jceInputStream.read((Object) cache_vUids, 0, false);
        this.iTotalCount = jceInputStream.read(this.iTotalCount, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vUids, "vUids");
        jceDisplayer.display(this.iTotalCount, "iTotalCount");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LiveFavorNotify.class != obj.getClass()) {
            return false;
        }
        LiveFavorNotify liveFavorNotify = (LiveFavorNotify) obj;
        if (!JceUtil.equals(this.vUids, liveFavorNotify.vUids) || !JceUtil.equals(this.iTotalCount, liveFavorNotify.iTotalCount)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the list hash and the count hash in the order equals uses, keeping hashCode
        // consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vUids), JceUtil.hashCode(this.iTotalCount)});
    }

    /**
     * Makes a shallow copy: the clone refers to the same vUids list, so changing that list through
     * one object changes it for both.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<LiveFavorNotify> CREATOR = new Creator<LiveFavorNotify>() {

        public LiveFavorNotify[] newArray(int size) {
            return new LiveFavorNotify[size];
        }

        // Reverses writeToParcel: one byte array comes in, and a fresh instance filled by readFrom
        // comes out.
        public LiveFavorNotify createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            LiveFavorNotify liveFavorNotify = new LiveFavorNotify();
            liveFavorNotify.readFrom(jceInputStream);
            return liveFavorNotify;
        }
    };
}
