/*
 * Carries a request for a user's skin, holding just an optional UserId that is encoded at Jce tag
 * 0. writeTo writes that tag only when tId is set, and readFrom decodes it using the static
 * cache_tId as the type template. Parcel transport stores the Jce bytes as one byte array and
 * rebuilds the object through readFrom.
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

public class GetACUserSkinReq extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public UserId tId = null;

    public GetACUserSkinReq()
    {
    }

    public GetACUserSkinReq(@Nullable UserId tId)
    {
        this.tId = tId;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ignored)
        {
        }
        return o;
    }

    public String className()
    {
        return "HUYA.GetACUserSkinReq";
    }

    public void display(StringBuilder stringBuilder, int level)
    {
        new JceDisplayer(stringBuilder, level).display(this.tId, "tId");
    }

    /**
     * An exact class match is needed; after that, tId alone decides equality.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(null == obj || GetACUserSkinReq.class != obj.getClass())
        {
            return false;
        }
        return JceUtil.equals(this.tId, ((GetACUserSkinReq)obj).tId);
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetACUserSkinReq";
    }

    /**
     * Wraps the single field hash in an array, so the result follows the same Arrays.hashCode
     * scheme as the multi-field structures.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream)
    {
        // One shared UserId is made for all instances and used only as the decoding template for
        // tag 0.
        if(cache_tId == null)
        {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream)
    {
        // Copies the field to a local before the null check and the write; a null tId writes
        // nothing, which gives an empty encoding.
        UserId userId = this.tId;
        if(null != userId)
        {
            jceOutputStream.write(userId, 0);
        }
    }

    public static final Creator<GetACUserSkinReq> CREATOR = new Creator<GetACUserSkinReq>()
    {
        // Reverses writeToParcel by decoding the stored byte array.
        public GetACUserSkinReq createFromParcel(Parcel in)
        {
            GetACUserSkinReq result = new GetACUserSkinReq();
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            result.readFrom(jceInputStream);
            return result;
        }

        public GetACUserSkinReq[] newArray(int size)
        {
            return new GetACUserSkinReq[size];
        }
    };

    public static UserId cache_tId = null;

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Encodes via writeTo and stores the bytes as one array for createFromParcel.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] data = jceOutputStream.toByteArray();
        parcel.writeByteArray(data);
    }
}
