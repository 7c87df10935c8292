/*
 * Holds a tip string and an int value and converts them to and from JCE tagged bytes, with sTips
 * as tag 0 and iAuthorOp as tag 1. The Parcelable methods send the same JCE bytes as one parcel
 * byte array. As a result, writeTo, readFrom and the parcel round trip must all keep these two
 * tags.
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

public class MomentAuditTip extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sTips = "";
    public int iAuthorOp = 0;

    public MomentAuditTip() {
    }

    public MomentAuditTip(String sTips, int iAuthorOp) {
        this.sTips = sTips;
        this.iAuthorOp = iAuthorOp;
    }

    /**
     * Returns the result of super.clone(), or null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sTips, "sTips");
        displayer.display(this.iAuthorOp, "iAuthorOp");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null || MomentAuditTip.class != o.getClass()) {
            return false;
        } else {
            MomentAuditTip other = (MomentAuditTip)o;
            // Both fields must match. For example, equal sTips with iAuthorOp 0 versus 1 makes the
            // tips unequal.
            return !JceUtil.equals(this.sTips, other.sTips)?false:JceUtil.equals(this.iAuthorOp, other.iAuthorOp);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTips), JceUtil.hashCode(this.iAuthorOp)});
    }

    /**
     * Both tags are read as optional, in the order writeTo writes them.
     */
    public void readFrom(JceInputStream stream) {
        this.sTips = stream.readString(0, false);
        this.iAuthorOp = stream.read(this.iAuthorOp, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null sTips is skipped, so such a tip writes only tag 1, and a decode of those bytes
        // finds no tag 0.
        if(this.sTips != null) {
            stream.write(this.sTips, 0);
        }

        stream.write(this.iAuthorOp, 1);
    }

    public static final Creator<MomentAuditTip> CREATOR = new Creator<MomentAuditTip>() {
        // Decodes the parcel's single byte array through readFrom into a new tip.
        public MomentAuditTip createFromParcel(Parcel parcel) {
            MomentAuditTip tip = new MomentAuditTip();
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            tip.readFrom(stream);
            return tip;
        }

        public MomentAuditTip[] newArray(int size) {
            return new MomentAuditTip[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Uses writeTo for the encoding, so the parcel content matches the JCE stream byte for byte.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String className() {
        return "HUYA.MomentAuditTip";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentAuditTip";
    }
}
