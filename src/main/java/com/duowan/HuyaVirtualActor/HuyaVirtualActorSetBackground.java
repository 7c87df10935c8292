/*
 * Holds one string field, type, encoded as a Jce struct under tag 0. The Parcelable methods carry
 * it as a byte array produced by writeTo and read back by readFrom.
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

public class HuyaVirtualActorSetBackground extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts as an empty string, which writeTo still emits. A null value is left out of the
     * encoding.
     */
    public String type = "";

    public HuyaVirtualActorSetBackground() {
    }

    public HuyaVirtualActorSetBackground(String type) {
        this.type = type;
    }

    /**
     * The copy keeps a reference to the same String, and since strings do not change, the copy
     * stays independent.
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
        new JceDisplayer(sb, level).display(this.type, "type");
    }

    /**
     * Needs an exact class match, then compares type with JceUtil.equals. hashCode uses the same
     * field, so equal instances hash alike.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || HuyaVirtualActorSetBackground.class != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.type, ((HuyaVirtualActorSetBackground) o).type);
    }

    public String getType() {
        return this.type;
    }

    public int hashCode() {
        // The one-element array yields 31 + h, where h is the JceUtil hash of type.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.type)});
    }

    /**
     * Tag 0 is read as optional, which matches writeTo skipping it for a null value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setType(jceInputStream.readString(0, false));
    }

    public void setType(String type) {
        this.type = type;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.type != null) {
            jceOutputStream.write(this.type, 0);
        }
    }

    /**
     * Restores an instance from the byte array written by writeToParcel, so the two must stay
     * paired.
     */
    public static final Creator<HuyaVirtualActorSetBackground> CREATOR = new Creator<HuyaVirtualActorSetBackground>() {
        public HuyaVirtualActorSetBackground createFromParcel(Parcel parcel) {
            byte[] jceBuffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(jceBuffer);
            HuyaVirtualActorSetBackground jceStruct = new HuyaVirtualActorSetBackground();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public HuyaVirtualActorSetBackground[] newArray(int size) {
            return new HuyaVirtualActorSetBackground[size];
        }
    };

    public String className() {
        return "HuyaVirtualActor.HuyaVirtualActorSetBackground";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HuyaVirtualActor.HuyaVirtualActorSetBackground";
    }

    /**
     * flags is not used. The struct is encoded once and written as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
