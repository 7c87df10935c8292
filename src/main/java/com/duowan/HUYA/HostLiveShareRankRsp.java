/*
 * Wraps a single int, iHostRank, which is written and read as JCE tag 0 and passed through Android
 * Parcels as the JCE bytes inside one byte array. Every method here deals with that one field.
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

public class HostLiveShareRankRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array that writeToParcel wrote, using readFrom.
     */
    public static final Creator<HostLiveShareRankRsp> CREATOR = new Creator<HostLiveShareRankRsp>() {
        @Override
        public HostLiveShareRankRsp createFromParcel(Parcel parcel) {
            final HostLiveShareRankRsp item = new HostLiveShareRankRsp();
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            item.readFrom(jceInputStream);
            return item;
        }

        @Override
        public HostLiveShareRankRsp[] newArray(int size) {
            return new HostLiveShareRankRsp[size];
        }
    };
    /**
     * Defaults to 0, which is also the value readFrom keeps when tag 0 is missing from a fresh
     * instance.
     */
    public int iHostRank = 0;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        // Returns null only if super.clone() throws, because the exception is swallowed.
        HostLiveShareRankRsp weakRef = null;
        try {
            weakRef = (HostLiveShareRankRsp) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return weakRef;
    }

    public HostLiveShareRankRsp() {
    }

    public HostLiveShareRankRsp(int iHostRank) {
        this.iHostRank = iHostRank;
    }

    public String className() {
        return "HUYA.HostLiveShareRankRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HostLiveShareRankRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends iHostRank with its field name at the given indent level.
        new JceDisplayer(sb, level).display(this.iHostRank, "iHostRank");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same runtime class, so a subclass is never equal.
        if (HostLiveShareRankRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iHostRank, ((HostLiveShareRankRsp) obj).iHostRank);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one element gives 31 plus the field's JceUtil hash, because it
        // starts at 1 and multiplies by 31 before adding the element.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iHostRank)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The read is not required, so a missing tag 0 keeps the current value.
        this.iHostRank = jceInputStream.read(this.iHostRank, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Always written, even when 0, so a writeTo and readFrom round trip keeps the value.
        jceOutputStream.write(this.iHostRank, 0);
    }
}
