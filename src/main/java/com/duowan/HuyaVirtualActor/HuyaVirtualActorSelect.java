/*
 * Wraps a single string, actorId, as a Jce struct under tag 0. Instances move through an Android
 * Parcel by encoding to bytes with writeTo and decoding with readFrom inside CREATOR.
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

public class HuyaVirtualActorSelect extends JceStruct implements Cloneable, Parcelable {
    /**
     * Defaults to an empty string, so a new instance still writes tag 0. If it is set to null,
     * writeTo leaves the tag out.
     */
    public String actorId = "";

    public HuyaVirtualActorSelect() {
    }

    public HuyaVirtualActorSelect(String actorId) {
        this.actorId = actorId;
    }

    /**
     * The shallow copy shares the same String object, and a String cannot be changed, so the copy
     * and the original do not affect each other.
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
        new JceDisplayer(sb, level).display(this.actorId, "actorId");
    }

    /**
     * Only an instance of exactly this class can be equal, and then only when JceUtil.equals
     * reports the two actorId values equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || HuyaVirtualActorSelect.class != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.actorId, ((HuyaVirtualActorSelect) o).actorId);
    }

    public String getActorId() {
        return this.actorId;
    }

    public int hashCode() {
        // With a single field, Arrays.hashCode gives 31 * 1 + h, so the result is 31 plus the
        // JceUtil hash of actorId.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.actorId)});
    }

    /**
     * Reads tag 0 as an optional string, the same tag that writeTo uses.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setActorId(jceInputStream.readString(0, false));
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    /**
     * A null actorId is skipped, so the encoded bytes then carry no tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.actorId != null) {
            jceOutputStream.write(this.actorId, 0);
        }
    }

    /**
     * Decodes the byte array that writeToParcel stored back into a new instance through readFrom.
     */
    public static final Creator<HuyaVirtualActorSelect> CREATOR = new Creator<HuyaVirtualActorSelect>() {
        public HuyaVirtualActorSelect createFromParcel(Parcel parcel) {
            byte[] jceBuffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(jceBuffer);
            HuyaVirtualActorSelect jceStruct = new HuyaVirtualActorSelect();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public HuyaVirtualActorSelect[] newArray(int size) {
            return new HuyaVirtualActorSelect[size];
        }
    };

    public String className() {
        return "HuyaVirtualActor.HuyaVirtualActorSelect";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HuyaVirtualActor.HuyaVirtualActorSelect";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
