/*
 * Holds one integer setting and moves it between the JCE binary encoding and Android Parcels.
 * writeTo encodes iIntervalTime under tag 0 and readFrom decodes that same tag, so the two must
 * keep the same tag number. writeToParcel stores the writeTo output as a single byte array.
 * CREATOR reverses this by wrapping the array in a JceInputStream and calling readFrom on a
 * default-built instance. equals and hashCode both depend only on iIntervalTime, so they stay
 * consistent.
 */
package com.duowan.CfgGiftGuide;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GuideTimeCfg
        extends JceStruct
        implements Cloneable, Parcelable
{
    /**
     * Encoded as JCE tag 0; it starts at 0, so decoding a stream that lacks tag 0 leaves it at 0.
     */
    public int iIntervalTime;
    public static final Parcelable.Creator<GuideTimeCfg> CREATOR = new Parcelable.Creator<GuideTimeCfg>()
    {
        // Expects exactly the byte array written by writeToParcel; the fresh instance's zero field
        // acts as the fallback when the tag is missing.
        public GuideTimeCfg createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GuideTimeCfg cfg = new GuideTimeCfg();
            cfg.readFrom(stream);
            return cfg;
        }

        public GuideTimeCfg[] newArray(int size)
        {
            return new GuideTimeCfg[size];
        }
    };

    public GuideTimeCfg() {
        this.iIntervalTime = 0;
    }

    public GuideTimeCfg(int iIntervalTime) {
        this.iIntervalTime = 0;
        this.iIntervalTime = iIntervalTime;
    }

    public String className() {
        return "CfgGiftGuide.GuideTimeCfg";
    }

    /**
     * Returns null, rather than throwing, if the superclass clone reports
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object result = null;
        try {
            Object copy = super.clone();
            result = copy;
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    public int describeContents()
    {
        return 0;
    }

    public void display(StringBuilder builder, int indent) {
        new JceDisplayer(builder, indent).display(this.iIntervalTime, "iIntervalTime");
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (GuideTimeCfg.class != other.getClass())
            return false;
        GuideTimeCfg cfg = (GuideTimeCfg)other;
        return JceUtil.equals(this.iIntervalTime, cfg.iIntervalTime);
    }

    public String fullClassName() {
        return "com.duowan.CfgGiftGuide.GuideTimeCfg";
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iIntervalTime) });
    }

    public void readFrom(JceInputStream stream)
    {
        // The current value is passed as the fallback and false marks the tag optional, so a
        // missing tag keeps the existing value instead of failing the read.
        this.iIntervalTime = stream.read(this.iIntervalTime, 0, false);
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.iIntervalTime, 0);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
