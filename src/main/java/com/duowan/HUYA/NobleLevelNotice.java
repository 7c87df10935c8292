/*
 * Pairs a nested NobleBase, tNobleInfo, with an int iAttrType as a JCE struct under tags 0 and 1,
 * and carries the same JCE bytes across Android Parcels. readFrom decodes the nested struct by
 * handing the stream a static cache_tNobleInfo instance created on first use, which every
 * NobleLevelNotice shares. writeTo leaves out tag 0 when tNobleInfo is null, so on the wire a null
 * field is just a missing tag. writeToParcel and CREATOR wrap and unwrap those bytes through
 * writeTo and readFrom.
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

public class NobleLevelNotice extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public NobleBase tNobleInfo = null;

    public int iAttrType = 0;

    public NobleLevelNotice() {
    }

    @Override
    public Object clone() {
        Object obj = null;

        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return obj;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tNobleInfo, "tNobleInfo");
        displayer.display(this.iAttrType, "iAttrType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else if (NobleLevelNotice.class != obj.getClass()) {
            return false;
        } else {
            NobleLevelNotice other = (NobleLevelNotice)obj;
            // Compares tNobleInfo first, then iAttrType; the first mismatch returns false.
            return !JceUtil.equals(this.tNobleInfo, other.tNobleInfo) ? false : (!JceUtil.equals(this.iAttrType, other.iAttrType) ? false : true);
        }
    }

    public int hashCode() {
        // Uses the same two fields as equals, keeping hashes consistent with equality.
        int[] hashes = new int[]{JceUtil.hashCode(this.tNobleInfo), JceUtil.hashCode(this.iAttrType)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // The stream needs a NobleBase instance to read tag 0 as that type; the cache is built on
        // the first read by any instance and reused after that.
        if (NobleLevelNotice.cache_tNobleInfo == null) {
            NobleLevelNotice.cache_tNobleInfo = new NobleBase();
        }

        this.tNobleInfo = stream.read(NobleLevelNotice.cache_tNobleInfo, 0, false);
        this.iAttrType = stream.read(this.iAttrType, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null tNobleInfo writes nothing for tag 0, so a notice built as (null, 2) encodes only
        // tag 1.
        if (this.tNobleInfo != null) {
            stream.write(this.tNobleInfo, 0);
        }

        // Written even when zero, unlike the nested struct.
        stream.write(this.iAttrType, 1);
    }

    public NobleLevelNotice(NobleBase nobleBase, int iAttrType) {
        this.tNobleInfo = nobleBase;
        this.iAttrType = iAttrType;
    }

    public String className() {
        return "HUYA.NobleLevelNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NobleLevelNotice";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<NobleLevelNotice> CREATOR = new Creator<NobleLevelNotice>() {
        // Reads back the array from writeToParcel and decodes it into a new notice through
        // readFrom.
        public NobleLevelNotice createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jinp = new JceInputStream();
            jinp.warp(data);
            NobleLevelNotice refInput = new NobleLevelNotice();
            refInput.readFrom(jinp);
            return refInput;
        }

        public NobleLevelNotice[] newArray(int n) {
            return new NobleLevelNotice[n];
        }
    };

    /**
     * Static and shared by all instances; assigned only by readFrom.
     */
    public static NobleBase cache_tNobleInfo;
}
