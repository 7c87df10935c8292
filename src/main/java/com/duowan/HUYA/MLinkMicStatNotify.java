/*
 * Carries one MLinkMicStat, a list of MicSeatStat entries and an int version as a JCE struct, and
 * moves it across Parcels by encoding with writeTo and decoding with readFrom. The nested struct
 * and the list are decoded with the help of static template objects that readFrom creates on first
 * use and then shares among all instances.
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

public class MLinkMicStatNotify extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<MLinkMicStatNotify> CREATOR = new Parcelable.Creator<MLinkMicStatNotify>() {
        public MLinkMicStatNotify createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MLinkMicStatNotify mLinkMicStatNotify = new MLinkMicStatNotify();
            mLinkMicStatNotify.readFrom(jceInputStream);
            return mLinkMicStatNotify;
        }

        public MLinkMicStatNotify[] newArray(int size) {
            return new MLinkMicStatNotify[size];
        }
    };
    /**
     * Shared decoding templates: cache_tStat tells the stream the struct type for tag 0, and
     * cache_vSeats, holding one sample MicSeatStat, tells it the element type for the tag 1 list.
     */
    public static MLinkMicStat cache_tStat;
    public static ArrayList<MicSeatStat> cache_vSeats;
    public int iVersion = 0;
    @Nullable
    public MLinkMicStat tStat = null;
    @Nullable
    public ArrayList<MicSeatStat> vSeats = null;

    public MLinkMicStatNotify() {
    }

    /**
     * Keeps the given references, so this object and the caller share the same stat object and
     * list.
     */
    public MLinkMicStatNotify(MLinkMicStat tStat, ArrayList<MicSeatStat> vSeats, int iVersion) {
        this.tStat = tStat;
        this.vSeats = vSeats;
        this.iVersion = iVersion;
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.MLinkMicStatNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MLinkMicStatNotify";
    }

    /**
     * Field-by-field copy from Object.clone, so tStat and vSeats are shared with the original
     * rather than duplicated.
     */
    public Object clone() {
        try {
            return (MLinkMicStatNotify) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tStat, "tStat");
        jceDisplayer.display(this.vSeats, "vSeats");
        jceDisplayer.display(this.iVersion, "iVersion");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MLinkMicStatNotify.class != obj.getClass()) {
            return false;
        }
        MLinkMicStatNotify mLinkMicStatNotify = (MLinkMicStatNotify) obj;
        // Compares the nested struct, the list and the version in that order; hashCode below uses
        // the same three fields, so equal objects hash alike.
        return JceUtil.equals(this.tStat, mLinkMicStatNotify.tStat) && JceUtil.equals(this.vSeats, mLinkMicStatNotify.vSeats) && JceUtil.equals(this.iVersion, mLinkMicStatNotify.iVersion);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tStat), JceUtil.hashCode(this.vSeats), JceUtil.hashCode(this.iVersion)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tStat == null) {
            cache_tStat = new MLinkMicStat();
        }
        this.tStat = jceInputStream.read(cache_tStat, 0, false);
        if (cache_vSeats == null) {
            cache_vSeats = new ArrayList<>();
            cache_vSeats.add(new MicSeatStat());
        }
        this.vSeats = (ArrayList) jceInputStream.read(cache_vSeats, 1, false);
        this.iVersion = jceInputStream.read(this.iVersion, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tStat != null) {
            jceOutputStream.write(this.tStat, 0);
        }
        if (this.vSeats != null) {
            jceOutputStream.write(this.vSeats, 1);
        }
        jceOutputStream.write(this.iVersion, 2);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
