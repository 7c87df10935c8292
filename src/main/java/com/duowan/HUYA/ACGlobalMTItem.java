/*
 * Pairs a nullable ACRankItem struct at tag 0 with an int at tag 1, and converts them to and from
 * JCE bytes via writeTo and readFrom. writeToParcel and CREATOR pass those same bytes through an
 * Android Parcel. readFrom decodes tag 0 using a static ACRankItem template that is created on
 * first use and shared by all instances. equals and hashCode cover both fields.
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

public class ACGlobalMTItem extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public ACRankItem tItemBase = null;
    public int iIsLive = 0;

    public ACGlobalMTItem()
    {
    }

    public ACGlobalMTItem(ACRankItem tItemBase, int iIsLive)
    {
        this.tItemBase = tItemBase;
        this.iIsLive = iIsLive;
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed, leaving null as the result.
     */
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tItemBase, "tItemBase");
        jceDisplayer.display(this.iIsLive, "iIsLive");
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (other != null)
        {
            if (ACGlobalMTItem.class != other.getClass())
            {
                return false;
            }
            ACGlobalMTItem that = (ACGlobalMTItem) other;
            // Both fields are compared through JceUtil.equals, and the first mismatch ends the
            // check.
            if (!JceUtil.equals(this.tItemBase, that.tItemBase) || !JceUtil.equals(this.iIsLive, that.iIsLive))
            {
                return false;
            }
            return true;
        }
        return false;
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.ACGlobalMTItem";
    }

    public int hashCode()
    {
        // Arrays.hashCode gives 961 + 31*h0 + h1. For example, field hashes 0 and 1 produce 962.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tItemBase), JceUtil.hashCode(this.iIsLive)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        // The template is built lazily on the first decode and is then shared by every instance.
        if (cache_tItemBase == null)
        {
            cache_tItemBase = new ACRankItem();
        }
        this.tItemBase = jceInputStream.read(cache_tItemBase, 0, false);
        // The int is read as optional with its current value as fallback, so it stays 0 on a fresh
        // object when tag 1 is absent.
        this.iIsLive = jceInputStream.read(this.iIsLive, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream)
    {
        // A null tItemBase is omitted from the stream, while iIsLive is written even when 0.
        if (this.tItemBase != null)
        {
            jceOutputStream.write(this.tItemBase, 0);
        }
        jceOutputStream.write(this.iIsLive, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Only the JCE bytes go into the parcel, so CREATOR must decode them with the same tag
        // layout.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACGlobalMTItem> CREATOR = new Creator<ACGlobalMTItem>()
    {
        @Override
        public ACGlobalMTItem createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // The instance starts with tItemBase null and iIsLive 0 before readFrom assigns the
            // decoded values.
            ACGlobalMTItem result = new ACGlobalMTItem();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public ACGlobalMTItem[] newArray(int size)
        {
            return new ACGlobalMTItem[size];
        }
    };

    public String className()
    {
        return "HUYA.ACGlobalMTItem";
    }

    /**
     * Decode template for tag 0, shared across instances; see readFrom.
     */
    public static ACRankItem cache_tItemBase;
}
