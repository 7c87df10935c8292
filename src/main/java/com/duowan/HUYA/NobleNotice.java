/*
 * Groups a nested NobleBase, tNobleInfo, with two ints, iHideJump and iHideName, as a JCE struct
 * under tags 0, 1 and 2, and moves the same encoding across Android Parcels. readFrom decodes tag
 * 0 by passing the stream a static cache_tNobleInfo instance that is created on first use and
 * shared by every NobleNotice. writeTo skips tag 0 when tNobleInfo is null but always writes both
 * ints. writeToParcel and CREATOR wrap writeTo's bytes in one byte array and unwrap them through
 * readFrom, so both paths rely on the same tag numbers.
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

public class NobleNotice extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public NobleBase tNobleInfo = null;

    public int iHideJump = 0;

    public int iHideName = 0;

    public NobleNotice() {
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
        displayer.display(this.iHideJump, "iHideJump");
        displayer.display(this.iHideName, "iHideName");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else if (NobleNotice.class != obj.getClass()) {
            return false;
        } else {
            NobleNotice other = (NobleNotice)obj;
            // Checks tNobleInfo, then iHideJump, then iHideName, and returns false at the first
            // difference.
            return !JceUtil.equals(this.tNobleInfo, other.tNobleInfo)?false:(!JceUtil.equals(this.iHideJump, other.iHideJump)?false:(!JceUtil.equals(this.iHideName, other.iHideName)?false:true));
        }
    }

    public int hashCode() {
        // Combines the same three fields that equals compares, in the same order.
        int[] hashes = new int[]{JceUtil.hashCode(this.tNobleInfo), JceUtil.hashCode(this.iHideJump), JceUtil.hashCode(this.iHideName)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // Lazily builds the prototype that tells the stream to decode tag 0 as a NobleBase; it is
        // built once and reused by later reads.
        if (NobleNotice.cache_tNobleInfo == null) {
            NobleNotice.cache_tNobleInfo = new NobleBase();
        }

        this.tNobleInfo = stream.read(NobleNotice.cache_tNobleInfo, 0, false);
        // Each int keeps its current value as the default, and false marks its tag as not
        // required; tags must match writeTo.
        this.iHideJump = stream.read(this.iHideJump, 1, false);
        this.iHideName = stream.read(this.iHideName, 2, false);
    }

    public void writeTo(JceOutputStream stream) {
        // With a null tNobleInfo, tag 0 is left out: NobleNotice(null, 1, 0) encodes only tag 1 =
        // 1 and tag 2 = 0.
        if (this.tNobleInfo != null) {
            stream.write(this.tNobleInfo, 0);
        }

        stream.write(this.iHideJump, 1);
        stream.write(this.iHideName, 2);
    }

    public NobleNotice(NobleBase nobleBase, int iHideJump, int iHideName) {
        this.tNobleInfo = nobleBase;
        this.iHideJump = iHideJump;
        this.iHideName = iHideName;
    }

    public String className() {
        return "HUYA.NobleNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NobleNotice";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // flags is ignored; the Parcel receives the complete JCE encoding as one byte array.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<NobleNotice> CREATOR = new Creator<NobleNotice>() {
        public NobleNotice createFromParcel(Parcel in) {
            // Expects the array written by writeToParcel; readFrom fills the new notice from it.
            byte[] data = in.createByteArray();
            JceInputStream jinp = new JceInputStream();
            jinp.warp(data);
            NobleNotice refInput = new NobleNotice();
            refInput.readFrom(jinp);
            return refInput;
        }

        public NobleNotice[] newArray(int n) {
            return new NobleNotice[n];
        }
    };

    /**
     * Static and shared across all NobleNotice instances; only readFrom assigns it.
     */
    public static NobleBase cache_tNobleInfo;
}
