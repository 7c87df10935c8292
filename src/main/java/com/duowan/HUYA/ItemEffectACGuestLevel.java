/*
 * Holds one optional string field and moves it through the JCE encoding under tag 0 and through
 * Android parcels. writeToParcel encodes the object with writeTo into a byte array, and CREATOR
 * rebuilds an instance by wrapping those bytes in a JceInputStream and calling readFrom, so both
 * paths share one encoding.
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

public class ItemEffectACGuestLevel extends JceStruct implements Cloneable, Parcelable {
    /**
     * Parcel reader that expects exactly the byte array written by writeToParcel, so any change to
     * the tag layout must be made in writeTo and readFrom together.
     */
    public static final Creator<ItemEffectACGuestLevel> CREATOR = new Creator<ItemEffectACGuestLevel>() {
        public ItemEffectACGuestLevel createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ItemEffectACGuestLevel itemEffectACGuestLevel = new ItemEffectACGuestLevel();
            itemEffectACGuestLevel.readFrom(jceInputStream);
            return itemEffectACGuestLevel;
        }

        public ItemEffectACGuestLevel[] newArray(int size) {
            return new ItemEffectACGuestLevel[size];
        }
    };
    @Nullable
    public String sExpMsg = "";

    /**
     * Shallow copy through Object.clone; the class implements Cloneable, so the null-returning
     * catch is not expected to run.
     */
    public Object clone() {
        try {
            return (ItemEffectACGuestLevel) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ItemEffectACGuestLevel";
    }

    public void display(StringBuilder builder, int level) {
        new JceDisplayer(builder, level).display(this.sExpMsg, "sExpMsg");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ItemEffectACGuestLevel.class != obj.getClass()) {
            return false;
        }
        // Equality depends only on sExpMsg, matching hashCode below, so two instances with the
        // same message compare equal.
        return JceUtil.equals(this.sExpMsg, ((ItemEffectACGuestLevel) obj).sExpMsg);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ItemEffectACGuestLevel";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sExpMsg)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sExpMsg = jceInputStream.readString(0, false);
    }

    /**
     * A null message writes nothing, leaving tag 0 out of the encoding.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String sExpMsg = this.sExpMsg;
        if (sExpMsg != null) {
            jceOutputStream.write(sExpMsg, 0);
        }
    }

    public ItemEffectACGuestLevel() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public ItemEffectACGuestLevel(String sExpMsg) {
        this.sExpMsg = sExpMsg;
    }
}
