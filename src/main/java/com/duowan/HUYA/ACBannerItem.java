/*
 * Holds one banner entry, an int id plus image, action and trace strings, as a JCE struct at tags
 * 0 to 3. writeTo always writes the id and writes each string only when it is non-null, and
 * readFrom reads the four tags back in the same order. writeToParcel stores those JCE bytes as a
 * byte array and CREATOR.createFromParcel decodes them into a fresh instance through readFrom, so
 * the parcel form and the JCE form carry the same bytes. equals and hashCode use all four fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 横幅项
 */
public class ACBannerItem extends JceStruct implements Cloneable, Parcelable
{
    /**
     * id
     */
    public int iId = 0;

    /**
     * 图片
     */
    @Nullable
    public String sImage = "";

    /**
     * 跳转链接
     */
    @Nullable
    public String sAction = "";

    /**
     * 上报链接
     */
    @Nullable
    public String sTrace = "";

    public ACBannerItem()
    {
    }

    /**
     * Delegates to super.clone(); a CloneNotSupportedException results in null rather than an
     * exception.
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
        displayer.display(this.iId, "iId");
        displayer.display(this.sImage, "sImage");
        displayer.display(this.sAction, "sAction");
        displayer.display(this.sTrace, "sTrace");
    }

    /**
     * A match needs exactly this runtime class and all four fields equal by JceUtil.equals;
     * subclass instances never compare equal.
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
                Class thisClass = ACBannerItem.class;

                if (thisClass == otherClass)
                {
                    ACBannerItem other = (ACBannerItem)o;

                    if (!JceUtil.equals(this.iId, other.iId) || !JceUtil.equals(this.sImage, other.sImage) || !JceUtil.equals(this.sAction, other.sAction) || !JceUtil.equals(this.sTrace, other.sTrace))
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
        return "com.duowan.HUYA.ACBannerItem";
    }

    /**
     * Arrays.hashCode over the four field hashes in order; for hashes {1, 2, 3, 4} the result is
     * 955331.
     */
    public int hashCode()
    {
        int[] hashes = new int[4];
        hashes[0] = JceUtil.hashCode(this.iId);
        hashes[1] = JceUtil.hashCode(this.sImage);
        hashes[2] = JceUtil.hashCode(this.sAction);
        hashes[3] = JceUtil.hashCode(this.sTrace);
        return Arrays.hashCode(hashes);
    }

    /**
     * The three strings come from readString at tags 1 to 3, matching the tags writeTo uses; iId
     * keeps its current value as the default passed for tag 0.
     */
    public void readFrom(JceInputStream stream)
    {
        this.iId = stream.read(this.iId, 0, false);
        this.sImage = stream.readString(1, false);
        this.sAction = stream.readString(2, false);
        this.sTrace = stream.readString(3, false);
    }

    /**
     * Each null string is skipped on its own: with only sAction null, the stream receives tags 0,
     * 1 and 3.
     */
    public void writeTo(JceOutputStream stream)
    {
        stream.write(this.iId, 0);
        String image = this.sImage;

        if (image != null)
        {
            stream.write(image, 1);
        }

        String action = this.sAction;

        if (action != null)
        {
            stream.write(action, 2);
        }

        String trace = this.sTrace;

        if (trace != null)
        {
            stream.write(trace, 3);
        }
    }

    public static final Creator<ACBannerItem> CREATOR = new Creator<ACBannerItem>()
    {
        // Wraps the parcel's byte array in a JceInputStream and fills a new instance through
        // readFrom.
        public ACBannerItem createFromParcel(Parcel p) {
            byte[] old_buffer = p.createByteArray();
            JceInputStream jis=new JceInputStream();
            jis.warp(old_buffer);
            ACBannerItem old_result=new ACBannerItem();
            old_result.readFrom(jis);
            return old_result;
        }

        public ACBannerItem[] newArray(int size) {
            return new ACBannerItem[size];
        }

    };
    /**
     * Returns the name without the com.duowan prefix that fullClassName includes.
     */
    public String className()
    {
        return "HUYA.ACBannerItem";
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The flag argument is ignored; the struct travels as one JCE-encoded byte array.
     */
    public void writeToParcel(Parcel p, int flag)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        p.writeByteArray(jos.toByteArray());
    }

    /**
     * Any of the three strings may be passed as null, and writeTo then omits that tag.
     */
    public ACBannerItem(int iId, String sImage, String sAction, String sTrace)
    {
        this();
        this.iId = iId;
        this.sImage = sImage;
        this.sAction = sAction;
        this.sTrace = sTrace;
    }
}
