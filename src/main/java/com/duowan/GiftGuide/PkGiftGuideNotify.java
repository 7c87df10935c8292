/*
 * Holds three long values (lPid, lGiftId, lShowSecond) as a JCE struct that can be sent in two
 * forms: writeTo and readFrom encode them at JCE tags 0, 1 and 2, and the Parcelable path wraps
 * that same encoding in a byte array. writeToParcel serializes through writeTo, and
 * CREATOR.createFromParcel reverses it by feeding the bytes to readFrom on a fresh instance, so
 * both forms depend on the two methods using the same tags. equals and hashCode look at the same
 * three fields and so stay consistent with each other.
 */
package com.duowan.GiftGuide;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * pk礼物引导通知
 */
public class PkGiftGuideNotify extends JceStruct implements Cloneable, Parcelable
{
    public long lPid = 0L;

    /**
     * 礼物ID
     */
    public long lGiftId = 0L;

    /**
     * 展示时长(单位:秒)
     */
    public long lShowSecond = 0L;

    public PkGiftGuideNotify()
    {
    }

    /**
     * Delegates to super.clone(); if that throws CloneNotSupportedException the method returns
     * null instead of propagating it, so callers must be ready for a null result.
     */
    public Object clone()
    {
        Object fallback = null;

        try
        {
            Object copy = super.clone();
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            return fallback;
        }
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lPid, "lPid");
        displayer.display(this.lGiftId, "lGiftId");
        displayer.display(this.lShowSecond, "lShowSecond");
    }

    /**
     * Requires the exact same runtime class rather than an instanceof match, so a subclass
     * instance never equals a PkGiftGuideNotify even with matching fields; all three fields must
     * then match through JceUtil.equals.
     */
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        else
        {
            if (o != null)
            {
                Class otherClass = o.getClass();
                Class thisClass = PkGiftGuideNotify.class;

                if (thisClass == otherClass)
                {
                    PkGiftGuideNotify other = (PkGiftGuideNotify)o;

                    if (!JceUtil.equals(this.lPid, other.lPid) || !JceUtil.equals(this.lGiftId, other.lGiftId) || !JceUtil.equals(this.lShowSecond, other.lShowSecond))
                    {
                        return false;
                    }
                    else
                    {
                        return true;
                    }
                }
                else
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
        }
    }

    public String fullClassName()
    {
        return "com.duowan.GiftGuide.PkGiftGuideNotify";
    }

    /**
     * Folds the per-field hashes with Arrays.hashCode, which starts at 1 and applies 31*result+h;
     * for hashes {1, 2, 3} that is ((31+1)*31+2)*31+3 = 30817.
     */
    public int hashCode()
    {
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.lPid);
        hashes[1] = JceUtil.hashCode(this.lGiftId);
        hashes[2] = JceUtil.hashCode(this.lShowSecond);
        return Arrays.hashCode(hashes);
    }

    /**
     * Reads tags 0 to 2, the same tags writeTo uses, passing each field's current value alongside
     * its tag; false marks every tag as not required.
     */
    public void readFrom(JceInputStream stream)
    {
        this.lPid = stream.read(this.lPid, 0, false);
        this.lGiftId = stream.read(this.lGiftId, 1, false);
        this.lShowSecond = stream.read(this.lShowSecond, 2, false);
    }

    /**
     * All three longs are passed to the stream unconditionally, even when zero, because primitives
     * have no null case to skip.
     */
    public void writeTo(JceOutputStream stream)
    {
        stream.write(this.lPid, 0);
        stream.write(this.lGiftId, 1);
        stream.write(this.lShowSecond, 2);
    }

    public static final Creator<PkGiftGuideNotify> CREATOR = new Creator<PkGiftGuideNotify>()
    {
        // Expects the parcel to hold one byte array written by writeToParcel; those bytes are
        // wrapped in a new JceInputStream and decoded into a new instance through readFrom.
        public PkGiftGuideNotify createFromParcel(Parcel p) {
            byte[] old_buffer = p.createByteArray();
            JceInputStream jis=new JceInputStream();
            jis.warp(old_buffer);
            PkGiftGuideNotify old_result=new PkGiftGuideNotify();
            old_result.readFrom(jis);
            return old_result;
        }

        public PkGiftGuideNotify[] newArray(int size) {
            return new PkGiftGuideNotify[size];
        }

    };
    /**
     * Returns the struct name without the com.duowan package prefix that fullClassName includes.
     */
    public String className()
    {
        return "GiftGuide.PkGiftGuideNotify";
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The flag argument is not used; the JCE bytes from writeTo go into the parcel as a single
     * byte array, which createFromParcel reads back.
     */
    public void writeToParcel(Parcel p, int flag)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        p.writeByteArray(jos.toByteArray());
    }

    /**
     * Runs the no-arg constructor first, so the field initializers apply and are then overwritten
     * by the arguments.
     */
    public PkGiftGuideNotify(long lPid, long lGiftId, long lShowSecond)
    {
        this();
        this.lPid = lPid;
        this.lGiftId = lGiftId;
        this.lShowSecond = lShowSecond;
    }
}
