/*
 * Carries a badge result of four fields, lPid, sBadgeName, iBadgeType and lBadgeId, bound to tags
 * 0 to 3. readFrom and writeTo define that layout. The parcel methods pass its encoded bytes
 * through as one byte array, so a tag changed in one method needs the same change in the other. No
 * nested struct is held, so no static template is kept.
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

public class BadgeNameRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<BadgeNameRsp> CREATOR = new Parcelable.Creator<BadgeNameRsp>() {
        @Override
        public BadgeNameRsp[] newArray(int size) {
            return new BadgeNameRsp[size];
        }

        // Depends on the single byte array written by writeToParcel being next in the parcel, and
        // decodes it with readFrom.
        @Override
        public BadgeNameRsp createFromParcel(Parcel parcel) {
            JceInputStream stream = new JceInputStream();
            byte[] bytes = parcel.createByteArray();
            stream.warp(bytes);
            BadgeNameRsp rsp = new BadgeNameRsp();
            rsp.readFrom(stream);
            return rsp;
        }
    };

    public long lPid = 0L;

    @Nullable
    public String sBadgeName = "";

    public int iBadgeType = 0;

    public long lBadgeId = 0L;

    public BadgeNameRsp() {
    }

    /**
     * Stores the values as given; a null sBadgeName is accepted here, and writeTo then omits tag
     * 1.
     */
    public BadgeNameRsp(long lPid, String sBadgeName, int iBadgeType, long lBadgeId) {
        this.lPid = lPid;
        this.sBadgeName = sBadgeName;
        this.iBadgeType = iBadgeType;
        this.lBadgeId = lBadgeId;
    }

    public String className() {
        return "HUYA.BadgeNameRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BadgeNameRsp";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lPid, "lPid");
        displayer.display(this.sBadgeName, "sBadgeName");
        displayer.display(this.iBadgeType, "iBadgeType");
        displayer.display(this.lBadgeId, "lBadgeId");
    }

    /**
     * Requires the exact same class, then compares the four fields in tag order and returns false
     * at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (BadgeNameRsp.class != o.getClass()) {
            return false;
        }
        BadgeNameRsp other = (BadgeNameRsp) o;
        if (!JceUtil.equals(this.lPid, other.lPid)) {
            return false;
        }
        if (!JceUtil.equals(this.sBadgeName, other.sBadgeName)) {
            return false;
        }
        if (!JceUtil.equals(this.iBadgeType, other.iBadgeType)) {
            return false;
        }
        if (!JceUtil.equals(this.lBadgeId, other.lBadgeId)) {
            return false;
        }
        return true;
    }

    /**
     * Arrays.hashCode over the four field hashes, the same fields equals compares, so equal
     * instances hash alike.
     */
    public int hashCode() {
        int[] hashes = new int[]{
                JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.sBadgeName),
                JceUtil.hashCode(this.iBadgeType),
                JceUtil.hashCode(this.lBadgeId)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Returns null instead of throwing if super.clone reports CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    /**
     * Reads tags 0 to 3 in the order writeTo emits them; the name goes through readString rather
     * than the generic read used for the numbers.
     */
    public void readFrom(JceInputStream stream) {
        this.lPid = stream.read(this.lPid, 0, false);
        this.sBadgeName = stream.readString(1, false);
        this.iBadgeType = stream.read(this.iBadgeType, 2, false);
        this.lBadgeId = stream.read(this.lBadgeId, 3, false);
    }

    /**
     * Always writes the three numbers; the name is written only when non-null, so a null name
     * leaves tag 1 absent from the output.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lPid, 0);
        if (this.sBadgeName != null) {
            stream.write(this.sBadgeName, 1);
        }
        stream.write(this.iBadgeType, 2);
        stream.write(this.lBadgeId, 3);
    }
}
