/*
 * Pairs one VirtualCharacterBase with one VirtualCharacterExtra as a nested JCE struct, with the
 * base record under tag 0 and the extra record under tag 1. Encoding, parceling, equality, hashing
 * and display each work through the two nested parts. Either part may be null.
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

public class VirtualCharacterInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static sample instances shared by every VirtualCharacterInfo. readFrom creates each one on
     * first use and passes it to the stream as the template for the nested struct type.
     */
    public static VirtualCharacterBase cache_tBase;
    public static VirtualCharacterExtra cache_tExtra;
    public VirtualCharacterBase tBase = null;
    public VirtualCharacterExtra tExtra = null;

    public VirtualCharacterInfo() {
        setTBase(this.tBase);
        setTExtra(this.tExtra);
    }

    /**
     * Keeps the given references without copying, so changes to the nested objects are visible
     * through this struct.
     */
    public VirtualCharacterInfo(VirtualCharacterBase tBase, VirtualCharacterExtra tExtra) {
        setTBase(tBase);
        setTExtra(tExtra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes both nested parts through writeTo into one byte array before writing it to the
        // parcel.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<VirtualCharacterInfo> CREATOR = new Parcelable.Creator<VirtualCharacterInfo>() {
        public VirtualCharacterInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            VirtualCharacterInfo virtualCharacterInfo = new VirtualCharacterInfo();
            virtualCharacterInfo.readFrom(jceInputStream);
            return virtualCharacterInfo;
        }

        public VirtualCharacterInfo[] newArray(int size) {
            return new VirtualCharacterInfo[size];
        }
    };

    public VirtualCharacterBase getTBase() {
        return this.tBase;
    }

    public void setTBase(VirtualCharacterBase tBase) {
        this.tBase = tBase;
    }

    public VirtualCharacterExtra getTExtra() {
        return this.tExtra;
    }

    public void setTExtra(VirtualCharacterExtra tExtra) {
        this.tExtra = tExtra;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tBase, "tBase");
        jceDisplayer.display(this.tExtra, "tExtra");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass is never equal.
        if (VirtualCharacterInfo.class != obj.getClass()) {
            return false;
        }
        VirtualCharacterInfo virtualCharacterInfo = (VirtualCharacterInfo) obj;
        // Each part is compared through JceUtil, so the result depends on how the nested structs
        // compare.
        if (!JceUtil.equals(this.tBase, virtualCharacterInfo.tBase) || !JceUtil.equals(this.tExtra, virtualCharacterInfo.tExtra)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tBase), JceUtil.hashCode(this.tExtra)});
    }

    @Override
    public Object clone() {
        try {
            // Returns null when the superclass clone throws CloneNotSupportedException. This
            // method does not clone the nested structs.
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        VirtualCharacterBase tBase = this.tBase;
        // A null part is left out of the output, so its tag is absent when the data is read back.
        if (tBase != null) {
            jceOutputStream.write(tBase, 0);
        }
        VirtualCharacterExtra tExtra = this.tExtra;
        if (tExtra != null) {
            jceOutputStream.write(tExtra, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tBase == null) {
            cache_tBase = new VirtualCharacterBase();
        }
        // Reads tag 0 as not required, using the cached sample to tell the stream which struct
        // type to build.
        setTBase(jceInputStream.read(cache_tBase, 0, false));
        if (cache_tExtra == null) {
            cache_tExtra = new VirtualCharacterExtra();
        }
        setTExtra(jceInputStream.read(cache_tExtra, 1, false));
    }

    public String className() {
        return "HUYA.VirtualCharacterInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VirtualCharacterInfo";
    }
}
