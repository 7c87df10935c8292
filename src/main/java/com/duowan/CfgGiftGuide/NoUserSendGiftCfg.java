/*
 * Stores two integer gift-guide settings and converts them to and from the JCE encoding. It wraps
 * that encoding in an Android Parcel as a single byte array. writeTo writes
 * iNoUserSendGiftTimeTrigger as tag 0 and iGuideMaxShowTime as tag 1; readFrom must read those
 * same tags for a round trip to restore the values. writeToParcel and CREATOR.createFromParcel run
 * these two methods on either side of the parcel, so any field added later needs a matching tag in
 * both.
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

public class NoUserSendGiftCfg
        extends JceStruct
        implements Cloneable, Parcelable
{
    /**
     * JCE tag 0; 0 until set by the constructor or by readFrom.
     */
    public int iNoUserSendGiftTimeTrigger;
    /**
     * JCE tag 1; 0 until set by the constructor or by readFrom.
     */
    public int iGuideMaxShowTime;
    public static final Parcelable.Creator<NoUserSendGiftCfg> CREATOR = new Parcelable.Creator<NoUserSendGiftCfg>()
    {
        // Rebuilds the object from the byte array that writeToParcel wrote. For example, values 20
        // and 8 written as tags 0 and 1 come back as 20 and 8, and the result equals the sender's
        // object.
        public NoUserSendGiftCfg createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            NoUserSendGiftCfg cfg = new NoUserSendGiftCfg();
            cfg.readFrom(stream);
            return cfg;
        }

        public NoUserSendGiftCfg[] newArray(int size)
        {
            return new NoUserSendGiftCfg[size];
        }
    };

    public NoUserSendGiftCfg() {
        this.iNoUserSendGiftTimeTrigger = 0;
        this.iGuideMaxShowTime = 0;
    }

    /**
     * The zeroing lines are overwritten at once, so the arguments end up as the field values.
     */
    public NoUserSendGiftCfg(int iNoUserSendGiftTimeTrigger, int iGuideMaxShowTime) {
        this.iNoUserSendGiftTimeTrigger = 0;
        this.iGuideMaxShowTime = 0;
        this.iNoUserSendGiftTimeTrigger = iNoUserSendGiftTimeTrigger;
        this.iGuideMaxShowTime = iGuideMaxShowTime;
    }

    public String className() {
        return "CfgGiftGuide.NoUserSendGiftCfg";
    }

    /**
     * A shallow copy is enough here because both fields are primitives; the method yields null if
     * the superclass clone throws CloneNotSupportedException.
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

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.iNoUserSendGiftTimeTrigger, "iNoUserSendGiftTimeTrigger");
        displayer.display(this.iGuideMaxShowTime, "iGuideMaxShowTime");
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        // An exact class match is required, so subclasses are never equal to this type.
        if (NoUserSendGiftCfg.class != other.getClass())
            return false;
        NoUserSendGiftCfg cfg = (NoUserSendGiftCfg)other;
        return (JceUtil.equals(this.iNoUserSendGiftTimeTrigger, cfg.iNoUserSendGiftTimeTrigger)) && (JceUtil.equals(this.iGuideMaxShowTime, cfg.iGuideMaxShowTime));
    }

    public String fullClassName() {
        return "com.duowan.CfgGiftGuide.NoUserSendGiftCfg";
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iNoUserSendGiftTimeTrigger), JceUtil.hashCode(this.iGuideMaxShowTime) });
    }

    public void readFrom(JceInputStream stream)
    {
        // A missing optional tag keeps the field's current value, so a stream holding only tag 0
        // leaves iGuideMaxShowTime at 0 on a fresh instance.
        this.iNoUserSendGiftTimeTrigger = stream.read(this.iNoUserSendGiftTimeTrigger, 0, false);
        this.iGuideMaxShowTime = stream.read(this.iGuideMaxShowTime, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.iNoUserSendGiftTimeTrigger, 0);
        stream.write(this.iGuideMaxShowTime, 1);
    }

    /**
     * The flags argument is not used; the parcel receives only the JCE bytes from writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
