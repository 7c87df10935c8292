/*
 * Holds three numeric fields and converts them between objects, a tagged JCE stream under tags 0,
 * 1 and 2, and an Android Parcel that carries the encoded bytes as one byte array. No field is
 * nullable and no cached list is used, so writeTo always emits all three tags and readFrom reads
 * them back in the same order.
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

public class ACGuestLevelBase extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0;

    public int iLevel = 0;

    public int iLightUp = 0;

    public ACGuestLevelBase() {
    }

    /**
     * Returns null instead of a copy if super.clone throws CloneNotSupportedException.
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

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.iLevel, "iLevel");
        displayer.display(this.iLightUp, "iLightUp");
    }

    /**
     * Only an object of exactly this class can be equal; lUid, iLevel and iLightUp are compared in
     * turn.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (ACGuestLevelBase.class != o.getClass()) {
            return false;
        } else {
            ACGuestLevelBase other = (ACGuestLevelBase) o;
            return !JceUtil.equals(this.lUid, other.lUid) ? false : (!JceUtil.equals(this.iLevel, other.iLevel) ? false : JceUtil.equals(this.iLightUp, other.iLightUp));
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.iLightUp)});
    }

    /**
     * Tag numbers and order here must match writeTo; each read passes the field's current value
     * and a false flag.
     */
    public void readFrom(JceInputStream stream) {
        this.lUid = stream.read(this.lUid, 0, false);
        this.iLevel = stream.read(this.iLevel, 1, false);
        this.iLightUp = stream.read(this.iLightUp, 2, false);
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.lUid, 0);
        stream.write(this.iLevel, 1);
        stream.write(this.iLightUp, 2);
    }

    public ACGuestLevelBase(long lUid, int iLevel, int iLightUp) {
        this.lUid = lUid;
        this.iLevel = iLevel;
        this.iLightUp = iLightUp;
    }

    public static final Creator<ACGuestLevelBase> CREATOR = new Creator<ACGuestLevelBase>() {
        @Override
        public ACGuestLevelBase createFromParcel(android.os.Parcel parcel) {
            // Decodes the byte array produced by writeToParcel into a new instance via readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ACGuestLevelBase base = new ACGuestLevelBase();
            base.readFrom(stream);
            return base;
        }

        @Override
        public ACGuestLevelBase[] newArray(int size) {
            return new ACGuestLevelBase[size];
        }
    };

    /**
     * A fixed short name; fullClassName below returns the package-qualified form.
     */
    public String className() {
        return "HUYA.ACGuestLevelBase";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGuestLevelBase";
    }
}
