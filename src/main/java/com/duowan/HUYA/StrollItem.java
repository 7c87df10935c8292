/*
 * Carries one stroll entry, made of two long values, three strings and an int room id. The entry
 * is encoded with JCE tags 0 to 5 and sent through Android parcels as a byte array. writeTo writes
 * the fields in tag order and readFrom reads them back by the same tags, so the two methods must
 * change together. writeToParcel and CREATOR wrap this pair, and equals, hashCode and display walk
 * the same six fields. There are no nested struct fields, so readFrom needs no static template.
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

public class StrollItem extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Primitive fields default to 0 and writeTo always encodes them, so a receiver cannot tell an
     * unset 0 from a real 0.
     */
    public long lPid = 0L;
    public long lTimeStamp = 0L;
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sAvatarUrl = "";
    @Nullable
    public String sHyAction = "";
    public int iRoomId = 0;

    public StrollItem()
    {
    }

    /**
     * Returns null instead of throwing if cloning is refused.
     */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return null;
    }

    /**
     * The flags are unused; the parcel gets the exact bytes that writeTo produces.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Stores the references as given; passing a null string makes writeTo omit that string's tag.
     */
    public StrollItem(long lPid, long lTimeStamp, String sNickName, String sAvatarUrl, String sHyAction, int iRoomId)
    {
        this.lPid = lPid;
        this.lTimeStamp = lTimeStamp;
        this.sNickName = sNickName;
        this.sAvatarUrl = sAvatarUrl;
        this.sHyAction = sHyAction;
        this.iRoomId = iRoomId;
    }

    public String className()
    {
        return "HUYA.StrollItem";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.StrollItem";
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer os = new JceDisplayer(builder, level);
        os.display(this.lPid, "lPid");
        os.display(this.lTimeStamp, "lTimeStamp");
        os.display(this.sNickName, "sNickName");
        os.display(this.sAvatarUrl, "sAvatarUrl");
        os.display(this.sHyAction, "sHyAction");
        os.display(this.iRoomId, "iRoomId");
    }

    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (o != null)
        {
            Class c = o.getClass();
            // The exact class is compared, so subclass instances are never equal to a StrollItem.
            if (StrollItem.class == c)
            {
                StrollItem other = (StrollItem)o;
                return (JceUtil.equals(this.lPid, other.lPid)) && (JceUtil.equals(this.lTimeStamp, other.lTimeStamp)) && (JceUtil.equals(this.sNickName, other.sNickName)) && (JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl)) && (JceUtil.equals(this.sHyAction, other.sHyAction)) && (JceUtil.equals(this.iRoomId, other.iRoomId));
            }
        }
        return false;
    }

    public int hashCode()
    {
        // Covers the same six fields as equals, in the same order; changing one method without the
        // other breaks hash-based collections.
        int[] hashes = { JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lTimeStamp), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.sHyAction), JceUtil.hashCode(this.iRoomId) };
        return Arrays.hashCode(hashes);
    }

    public int describeContents()
    {
        return 0;
    }

    public void readFrom(JceInputStream stream)
    {
        // Each primitive read passes its current value as the value used when the tag is missing;
        // for a default-built instance that value is 0.
        this.lPid = stream.read(this.lPid, 0, false);
        this.lTimeStamp = stream.read(this.lTimeStamp, 1, false);
        // The three strings are optional tags as well, read in tag order 2 to 4.
        this.sNickName = stream.readString(2, false);
        this.sAvatarUrl = stream.readString(3, false);
        this.sHyAction = stream.readString(4, false);
        this.iRoomId = stream.read(this.iRoomId, 5, false);
    }

    public void writeTo(JceOutputStream stream)
    {
        // Both longs are always written, while each string below is written only when non-null.
        stream.write(this.lPid, 0);
        stream.write(this.lTimeStamp, 1);
        String aux = this.sNickName;
        if (aux != null) {
            stream.write(aux, 2);
        }
        aux = this.sAvatarUrl;
        if (aux != null) {
            stream.write(aux, 3);
        }
        aux = this.sHyAction;
        if (aux != null) {
            stream.write(aux, 4);
        }
        // The room id is written last under tag 5, matching the final read in readFrom.
        stream.write(this.iRoomId, 5);
    }

    public static final Creator<StrollItem> CREATOR = new Creator<StrollItem>()
    {
        public StrollItem createFromParcel(Parcel parcel)
        {
            // Takes back the array that writeToParcel wrote and decodes it into a fresh default
            // instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            StrollItem item = new StrollItem();
            item.readFrom(is);
            return item;
        }

        public StrollItem[] newArray(int size)
        {
            return new StrollItem[size];
        }
    };
}
