/*
 * Holds a single float, jawOpen, encoded as a Jce struct under tag 0. writeToParcel puts the
 * encoded bytes into the parcel, and CREATOR decodes them through readFrom into a new instance.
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

public class HuyaVirtualActorSoundDetectAnchors extends JceStruct implements Cloneable, Parcelable {
    /**
     * Written on every encode, including the default 0.0f, because writeTo has no condition for
     * it.
     */
    public float jawOpen = 0.0f;

    public HuyaVirtualActorSoundDetectAnchors() {
    }

    public HuyaVirtualActorSoundDetectAnchors(float jawOpen) {
        this.jawOpen = jawOpen;
    }

    /**
     * Object.clone copies the one float, so the copy and the original change independently.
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
        new JceDisplayer(sb, level).display(this.jawOpen, "jawOpen");
    }

    /**
     * Needs an exact class match, then compares jawOpen with JceUtil.equals, the same field that
     * hashCode folds in.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || HuyaVirtualActorSoundDetectAnchors.class != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.jawOpen, ((HuyaVirtualActorSoundDetectAnchors) o).jawOpen);
    }

    public float getJawOpen() {
        return this.jawOpen;
    }

    public int hashCode() {
        // With one field the result is 31 + h, where h is the JceUtil hash of jawOpen.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.jawOpen)});
    }

    /**
     * The current jawOpen is passed as the fallback, so if tag 0 is missing a fresh instance keeps
     * 0.0f.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setJawOpen(jceInputStream.read(this.jawOpen, 0, false));
    }

    public void setJawOpen(float jawOpen) {
        this.jawOpen = jawOpen;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.jawOpen, 0);
    }

    /**
     * Reverses writeToParcel by wrapping the stored byte array in a JceInputStream and calling
     * readFrom on a new object.
     */
    public static final Creator<HuyaVirtualActorSoundDetectAnchors> CREATOR = new Creator<HuyaVirtualActorSoundDetectAnchors>() {
        public HuyaVirtualActorSoundDetectAnchors createFromParcel(Parcel parcel) {
            byte[] jceBuffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(jceBuffer);
            HuyaVirtualActorSoundDetectAnchors jceStruct = new HuyaVirtualActorSoundDetectAnchors();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public HuyaVirtualActorSoundDetectAnchors[] newArray(int size) {
            return new HuyaVirtualActorSoundDetectAnchors[size];
        }
    };

    public String className() {
        return "HuyaVirtualActor.HuyaVirtualActorSoundDetectAnchors";
    }

    /**
     * Zero, because only a byte array is written and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HuyaVirtualActor.HuyaVirtualActorSoundDetectAnchors";
    }

    /**
     * flags is unused. The float is encoded and written as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
