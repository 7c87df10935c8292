/*
 * Holds a list of long user ids as a JCE struct with a single field under tag 0. writeTo and
 * readFrom move that field through JCE streams, and writeToParcel and CREATOR reuse them to pass
 * the struct between Android components as one byte array. The static prototype cache_vUids is
 * shared by every instance and is built on the first readFrom.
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

public class MaiXuSearchRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Used only as the type prototype when decoding tag 0: its single 0L element tells the stream
     * the list holds longs. It stays null until the first readFrom.
     */
    public static ArrayList<Long> cache_vUids = null;
    @Nullable
    public ArrayList<Long> vUids = null;

    public MaiXuSearchRsp() {
    }

    public MaiXuSearchRsp(ArrayList<Long> vUids) {
        this.vUids = vUids;
    }

    public String className() {
        return "HUYA.MaiXuSearchRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MaiXuSearchRsp";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Returns null instead of throwing if cloning is refused, so callers must check the
            // result.
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vUids, "vUids");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MaiXuSearchRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vUids, ((MaiXuSearchRsp) obj).vUids);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over a one-element array starts at 1 and computes 31 * 1 + h, so the
        // result is 31 + JceUtil.hashCode(vUids), for example 31 when that hash is 0.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vUids)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vUids == null) {
            cache_vUids = new ArrayList<>();
            cache_vUids.add(0L);
        }
        // The list is read as optional (required flag false) under tag 0, the same tag writeTo
        // uses; the two must stay in step.
        this.vUids = (ArrayList) jceInputStream.read(cache_vUids, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<Long> vUids = this.vUids;
        // A null list is left out of the stream entirely rather than written as an empty list.
        if (vUids != null) {
            jceOutputStream.write(vUids, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct travels as one byte array, so CREATOR must read it back with
        // createByteArray before decoding.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<MaiXuSearchRsp> CREATOR = new Parcelable.Creator<MaiXuSearchRsp>() {
        @Override
        public MaiXuSearchRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the bytes in a fresh stream and runs readFrom on a default-constructed
            // instance, reversing writeToParcel.
            jceInputStream.warp(createByteArray);
            MaiXuSearchRsp maiXuSearchRsp = new MaiXuSearchRsp();
            maiXuSearchRsp.readFrom(jceInputStream);
            return maiXuSearchRsp;
        }

        @Override
        public MaiXuSearchRsp[] newArray(int size) {
            return new MaiXuSearchRsp[size];
        }
    };
}
