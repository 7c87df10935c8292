/*
 * Pairs an int type (tag 0) with a string background (tag 1) as a Jce struct. writeTo and readFrom
 * must use the same tags in the same order, and the Parcelable methods carry the struct as the
 * byte array those two produce.
 */
package com.duowan.HuyaVirtualActor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HuyaVirtualActorSetDriverType extends JceStruct implements Cloneable, Parcelable {
    /**
     * Always written under tag 0, including its default 0.
     */
    public int type = 0;

    /**
     * Written under tag 1 only when non-null, so a null value drops that tag from the encoding.
     */
    public String background = "";

    public HuyaVirtualActorSetDriverType() {
    }

    public HuyaVirtualActorSetDriverType(int type, String background) {
        this.type = type;
        this.background = background;
    }

    /**
     * The shallow copy duplicates the int and shares the String, and strings cannot be changed, so
     * the copy stays independent.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.background, "background");
    }

    /**
     * Requires an exact class match, then compares both fields with JceUtil.equals. hashCode uses
     * the same two fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || HuyaVirtualActorSetDriverType.class != o.getClass()) {
            return false;
        }
        HuyaVirtualActorSetDriverType other = (HuyaVirtualActorSetDriverType) o;
        return JceUtil.equals(this.type, other.type) && JceUtil.equals(this.background, other.background);
    }

    public String getBackground() {
        return this.background;
    }

    public int getType() {
        return this.type;
    }

    public int hashCode() {
        // For two fields, Arrays.hashCode gives 31 * (31 + a) + b, which is 961 + 31a + b, where a
        // and b are the JceUtil hashes of type and background in that order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.type), JceUtil.hashCode(this.background)});
    }

    /**
     * The current type is passed as the fallback for a missing tag 0, so a fresh instance keeps 0
     * when the tag is absent. background comes from optional tag 1.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setType(jceInputStream.read(this.type, 0, false));
        setBackground(jceInputStream.readString(1, false));
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The int is written with no null check. Only the string can be omitted.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.type, 0);
        if (this.background != null) {
            jceOutputStream.write(this.background, 1);
        }
    }

    /**
     * Builds a new instance and fills it from the parcel's byte array through readFrom.
     */
    public static final Creator<HuyaVirtualActorSetDriverType> CREATOR = new Creator<HuyaVirtualActorSetDriverType>() {
        public HuyaVirtualActorSetDriverType createFromParcel(Parcel parcel) {
            byte[] jceBuffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(jceBuffer);
            HuyaVirtualActorSetDriverType jceStruct = new HuyaVirtualActorSetDriverType();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public HuyaVirtualActorSetDriverType[] newArray(int size) {
            return new HuyaVirtualActorSetDriverType[size];
        }
    };

    public String className() {
        return "HuyaVirtualActor.HuyaVirtualActorSetDriverType";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HuyaVirtualActor.HuyaVirtualActorSetDriverType";
    }

    /**
     * flags is ignored. Both fields travel inside one encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
