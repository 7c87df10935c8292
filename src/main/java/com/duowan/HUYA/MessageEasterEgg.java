/*
 * Carries one easter egg record made of two ints and four nullable strings, encoded under JCE tags
 * 0 to 5 in declaration order. writeTo and readFrom form the binary round trip. writeToParcel
 * reuses writeTo to produce a byte array, and CREATOR rebuilds an instance by decoding that array
 * with readFrom. equals and hashCode both cover all six fields.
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

/**
 * 彩蛋信息
 */
public class MessageEasterEgg extends JceStruct implements Cloneable, Parcelable {

    public int iId = 0;

    public int iType = 0;

    /**
     * This string and the three that follow share one rule: a null value makes writeTo emit
     * nothing for its tag.
     */
    @Nullable
    public String sName = "";

    @Nullable
    public String sEffect = "";

    @Nullable
    public String sAction = "";

    @Nullable
    public String sEffectMD5 = "";

    public MessageEasterEgg() {
    }

    /**
     * Shallow copy. Every field is an int or a String, so the copy shares no mutable object with
     * the original.
     */
    public Object clone() {
        Object o = null;
        {
            try {
                o = super.clone();
            } catch (CloneNotSupportedException e) {
        		;
            }

            return o;
        }
    }

    /**
     * Writes the six fields with name labels at the given indent level, in tag order.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iId, "iId");
        displayer.display(this.iType, "iType");
        displayer.display(this.sName, "sName");
        displayer.display(this.sEffect, "sEffect");
        displayer.display(this.sAction, "sAction");
        displayer.display(this.sEffectMD5, "sEffectMD5");
    }

    /**
     * Exact class match is required. The labeled block falls through to true only when iId, iType
     * and all four strings match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (MessageEasterEgg.class != o.getClass()) {
            return false;
        } else {
            fieldsMatch:
            {
                MessageEasterEgg other = (MessageEasterEgg) o;
                if (JceUtil.equals(this.iId, other.iId) && JceUtil.equals(this.iType, other.iType) && JceUtil.equals(this.sName, other.sName) && JceUtil.equals(this.sEffect, other.sEffect) && JceUtil.equals(this.sAction, other.sAction) && JceUtil.equals(this.sEffectMD5, other.sEffectMD5)) {
                    break fieldsMatch;
                }

                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        // Arrays.hashCode folds the six per-field hashes as h = 31*h + value, starting from h = 1.
        // The order of the entries therefore changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId),
        								 JceUtil.hashCode(this.iType),
        								 JceUtil.hashCode(this.sName),
        								 JceUtil.hashCode(this.sEffect),
        								 JceUtil.hashCode(this.sAction),
        								 JceUtil.hashCode(this.sEffectMD5)
        								 });
    }

    /**
     * Tag numbers here mirror writeTo. The two int reads fall back to the field's current value
     * when their tag is missing.
     */
    public void readFrom(JceInputStream stream) {
        this.iId = stream.read(this.iId, 0, false);
        this.iType = stream.read(this.iType, 1, false);
        this.sName = stream.readString(2, false);
        this.sEffect = stream.readString(3, false);
        this.sAction = stream.readString(4, false);
        this.sEffectMD5 = stream.readString(5, false);
    }

    /**
     * Each string is written only when it is non-null. For example, an instance whose only null
     * field is sName encodes tags 0, 1, 3, 4 and 5.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iId, 0);
        stream.write(this.iType, 1);
        if (this.sName != null) {
            stream.write(this.sName, 2);
        }

        if (this.sEffect != null) {
            stream.write(this.sEffect, 3);
        }

        if (this.sAction != null) {
            stream.write(this.sAction, 4);
        }

        if (this.sEffectMD5 != null) {
            stream.write(this.sEffectMD5, 5);
        }

    }

    /**
     * Arguments are stored without checks, so passing null for a string is accepted and simply
     * drops that tag on write.
     */
    public MessageEasterEgg(int iId, int iType, String sName, String sEffect, String sAction, String sEffectMD5) {
        this.iId = iId;
        this.iType = iType;
        this.sName = sName;
        this.sEffect = sEffect;
        this.sAction = sAction;
        this.sEffectMD5 = sEffectMD5;
    }

    public String className() {
        return "HUYA.MessageEasterEgg";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MessageEasterEgg";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The JCE bytes from writeTo are the whole parcel payload. flags plays no part.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Parcelable.Creator<MessageEasterEgg> CREATOR = new Parcelable.Creator<MessageEasterEgg>() {
        // Reads the byte array written by writeToParcel, wraps it, and fills a default-constructed
        // instance through readFrom.
        public MessageEasterEgg createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MessageEasterEgg egg = new MessageEasterEgg();
            egg.readFrom(jceInputStream);
            return egg;
        }

        public MessageEasterEgg[] newArray(int size) {
            return new MessageEasterEgg[size];
        }
    };
}
