/*
 * Wraps a single long decoration id, lDecoId, as a JCE struct under tag 0. Android Parcels carry
 * it by storing the JCE bytes from writeTo and rebuilding the object through readFrom in CREATOR.
 * No static template state is needed because the only field is a primitive.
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

public class WeekRankUserAvatarDeco extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<WeekRankUserAvatarDeco> CREATOR;
    /**
     * Defaults to 0, which is also the value kept when tag 0 is missing during readFrom.
     */
    public long lDecoId = 0;

    public WeekRankUserAvatarDeco() {
    }

    /**
     * Returns null instead of throwing if cloning is not supported.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WeekRankUserAvatarDeco";
    }

    public String className() {
        return "HUYA.WeekRankUserAvatarDeco";
    }

    public WeekRankUserAvatarDeco(long lDecoId) {
        this.lDecoId = lDecoId;
    }

    /**
     * Requires the exact class and an equal lDecoId; the hash is computed from the same single
     * field.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (WeekRankUserAvatarDeco.class != o.getClass()) {
            return false;
        } else {
            WeekRankUserAvatarDeco deco = (WeekRankUserAvatarDeco)o;
            return JceUtil.equals(this.lDecoId, deco.lDecoId);
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.lDecoId)};
        return Arrays.hashCode(hashes);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lDecoId, "lDecoId");
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream stream) {
        // Optional tag 0; the current lDecoId is the fallback, so a struct with no field decodes
        // to 0 on a new instance.
        this.lDecoId = stream.read(this.lDecoId, 0, false);
    }

    public void writeTo(JceOutputStream stream) {
        // Always written, so even a 0 id is encoded explicitly.
        stream.write(this.lDecoId, 0);
    }

    /**
     * The Parcel holds only the JCE-encoded bytes, so anything that reads it must decode them with
     * readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    static {
        CREATOR = new Creator<WeekRankUserAvatarDeco>() {
            // Rebuilds a fresh instance from the byte array that writeToParcel stored.
            public WeekRankUserAvatarDeco createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                WeekRankUserAvatarDeco deco = new WeekRankUserAvatarDeco();
                deco.readFrom(stream);
                return deco;
            }

            public WeekRankUserAvatarDeco[] newArray(int size) {
                return new WeekRankUserAvatarDeco[size];
            }
        };
    }
}
