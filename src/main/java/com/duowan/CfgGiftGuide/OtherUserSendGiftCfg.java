/*
 * Holds four integer gift-guide settings and carries them in JCE binary form, either directly
 * through writeTo and readFrom or inside an Android Parcel. The fields take JCE tags 0 through 3
 * in declaration order: iSendGiftCountTrigger, iSendGiftTriggerTime, iNoIncreaseDisappearTime and
 * iGuideMaxShowTime. writeToParcel serialises them with writeTo into one byte array. CREATOR turns
 * that array back into an object by wrapping it and calling readFrom, so writeTo and readFrom must
 * agree on every tag. equals, hashCode and display each walk the same four fields.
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

public class OtherUserSendGiftCfg
        extends JceStruct
        implements Cloneable, Parcelable
{
    /**
     * Tag 0.
     */
    public int iSendGiftCountTrigger;
    /**
     * Tag 1.
     */
    public int iSendGiftTriggerTime;
    /**
     * Tag 2.
     */
    public int iNoIncreaseDisappearTime;
    /**
     * Tag 3.
     */
    public int iGuideMaxShowTime;
    public static final Parcelable.Creator<OtherUserSendGiftCfg> CREATOR = new Parcelable.Creator<OtherUserSendGiftCfg>()
    {
        // Reads back the single byte array from writeToParcel. For example, an object built as (3,
        // 10, 5, 60) is written as tags 0 to 3 and decoded into fields 3, 10, 5 and 60, which then
        // equals the original.
        public OtherUserSendGiftCfg createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            OtherUserSendGiftCfg cfg = new OtherUserSendGiftCfg();
            cfg.readFrom(stream);
            return cfg;
        }

        public OtherUserSendGiftCfg[] newArray(int size)
        {
            return new OtherUserSendGiftCfg[size];
        }
    };

    public OtherUserSendGiftCfg() {
        this.iSendGiftCountTrigger = 0;
        this.iSendGiftTriggerTime = 0;
        this.iNoIncreaseDisappearTime = 0;
        this.iGuideMaxShowTime = 0;
    }

    /**
     * Every field is zeroed first and then overwritten, so the four arguments become the field
     * values in the same order as the tags.
     */
    public OtherUserSendGiftCfg(int iSendGiftCountTrigger, int iSendGiftTriggerTime, int iNoIncreaseDisappearTime, int iGuideMaxShowTime) {
        this.iSendGiftCountTrigger = 0;
        this.iSendGiftTriggerTime = 0;
        this.iNoIncreaseDisappearTime = 0;
        this.iGuideMaxShowTime = 0;
        this.iSendGiftCountTrigger = iSendGiftCountTrigger;
        this.iSendGiftTriggerTime = iSendGiftTriggerTime;
        this.iNoIncreaseDisappearTime = iNoIncreaseDisappearTime;
        this.iGuideMaxShowTime = iGuideMaxShowTime;
    }

    public String className() {
        return "CfgGiftGuide.OtherUserSendGiftCfg";
    }

    /**
     * The result is a field-by-field copy of four ints, so changing the copy leaves the original
     * alone; it is null if the superclass clone throws CloneNotSupportedException.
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

    /**
     * Appends each field with its name to the builder at the given indent, in tag order.
     */
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.iSendGiftCountTrigger, "iSendGiftCountTrigger");
        displayer.display(this.iSendGiftTriggerTime, "iSendGiftTriggerTime");
        displayer.display(this.iNoIncreaseDisappearTime, "iNoIncreaseDisappearTime");
        displayer.display(this.iGuideMaxShowTime, "iGuideMaxShowTime");
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        // Exact class comparison, so subclass instances never compare equal.
        if (OtherUserSendGiftCfg.class != other.getClass())
            return false;
        OtherUserSendGiftCfg cfg = (OtherUserSendGiftCfg)other;
        // The fields are checked in tag order and the check stops at the first difference.
        return (JceUtil.equals(this.iSendGiftCountTrigger, cfg.iSendGiftCountTrigger)) && (JceUtil.equals(this.iSendGiftTriggerTime, cfg.iSendGiftTriggerTime)) && (JceUtil.equals(this.iNoIncreaseDisappearTime, cfg.iNoIncreaseDisappearTime)) && (JceUtil.equals(this.iGuideMaxShowTime, cfg.iGuideMaxShowTime));
    }

    public String fullClassName() {
        return "com.duowan.CfgGiftGuide.OtherUserSendGiftCfg";
    }

    public int hashCode()
    {
        // Hashes the same four fields that equals compares, so equal objects always produce equal
        // hashes.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iSendGiftCountTrigger), JceUtil.hashCode(this.iSendGiftTriggerTime), JceUtil.hashCode(this.iNoIncreaseDisappearTime), JceUtil.hashCode(this.iGuideMaxShowTime) });
    }

    public void readFrom(JceInputStream stream)
    {
        // Every tag is optional, with the current value as the fallback. A stream missing tag 2
        // leaves iNoIncreaseDisappearTime unchanged, which is 0 on a fresh instance.
        this.iSendGiftCountTrigger = stream.read(this.iSendGiftCountTrigger, 0, false);
        this.iSendGiftTriggerTime = stream.read(this.iSendGiftTriggerTime, 1, false);
        this.iNoIncreaseDisappearTime = stream.read(this.iNoIncreaseDisappearTime, 2, false);
        this.iGuideMaxShowTime = stream.read(this.iGuideMaxShowTime, 3, false);
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.iSendGiftCountTrigger, 0);
        stream.write(this.iSendGiftTriggerTime, 1);
        stream.write(this.iNoIncreaseDisappearTime, 2);
        stream.write(this.iGuideMaxShowTime, 3);
    }

    /**
     * Encodes through writeTo, so the parcel bytes match the plain JCE encoding exactly; flags is
     * ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
