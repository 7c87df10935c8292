/*
 * Carries two integer settings, iTriggerTime and iShowSecond, in the JCE binary form and across
 * Android Parcels. writeTo emits them under tags 0 and 1 in that order, and readFrom reads the
 * same tags back. writeToParcel packs the writeTo output into one byte array, which CREATOR
 * unpacks through readFrom on a default-constructed instance. equals, hashCode and display all
 * cover the same two fields.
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

public class LinkMicGiftGuideCfg
        extends JceStruct
        implements Cloneable, Parcelable
{
    /**
     * JCE tag 0.
     */
    public int iTriggerTime;
    /**
     * JCE tag 1; renumbering either tag breaks decoding of bytes that were written with the old
     * number.
     */
    public int iShowSecond;
    public static final Parcelable.Creator<LinkMicGiftGuideCfg> CREATOR = new Parcelable.Creator<LinkMicGiftGuideCfg>()
    {
        // The parcel must hold a byte array produced by writeToParcel; createByteArray returns it
        // whole, and readFrom fills both fields from it.
        public LinkMicGiftGuideCfg createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            LinkMicGiftGuideCfg cfg = new LinkMicGiftGuideCfg();
            cfg.readFrom(stream);
            return cfg;
        }

        public LinkMicGiftGuideCfg[] newArray(int size)
        {
            return new LinkMicGiftGuideCfg[size];
        }
    };

    public LinkMicGiftGuideCfg() {
        this.iTriggerTime = 0;
        this.iShowSecond = 0;
    }

    /**
     * Fields are zeroed and then overwritten, so new LinkMicGiftGuideCfg(30, 5) ends with
     * iTriggerTime 30 and iShowSecond 5.
     */
    public LinkMicGiftGuideCfg(int iTriggerTime, int iShowSecond) {
        this.iTriggerTime = 0;
        this.iShowSecond = 0;
        this.iTriggerTime = iTriggerTime;
        this.iShowSecond = iShowSecond;
    }

    public String className() {
        return "CfgGiftGuide.LinkMicGiftGuideCfg";
    }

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
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.iTriggerTime, "iTriggerTime");
        displayer.display(this.iShowSecond, "iShowSecond");
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        // Compares exact classes, so a subclass instance never equals a plain instance, even when
        // both fields match.
        if (LinkMicGiftGuideCfg.class != other.getClass())
            return false;
        LinkMicGiftGuideCfg cfg = (LinkMicGiftGuideCfg)other;
        return (JceUtil.equals(this.iTriggerTime, cfg.iTriggerTime)) && (JceUtil.equals(this.iShowSecond, cfg.iShowSecond));
    }

    public String fullClassName() {
        return "com.duowan.CfgGiftGuide.LinkMicGiftGuideCfg";
    }

    public int hashCode()
    {
        // Arrays.hashCode weighs position, so swapping the two field values usually changes the
        // hash; equal objects still hash alike because equals checks the same two fields.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iTriggerTime), JceUtil.hashCode(this.iShowSecond) });
    }

    public void readFrom(JceInputStream stream)
    {
        // Both tags are optional. If tag 1 is absent, iShowSecond keeps its current value, which
        // is 0 on an instance built by CREATOR.
        this.iTriggerTime = stream.read(this.iTriggerTime, 0, false);
        this.iShowSecond = stream.read(this.iShowSecond, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.iTriggerTime, 0);
        stream.write(this.iShowSecond, 1);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
