/*
 * Wraps a single nullable ACUserOrderNum struct at JCE tag 0 and converts it to and from JCE bytes
 * through writeTo and readFrom. writeToParcel and CREATOR carry those same bytes through an
 * Android Parcel, so both transport paths share one encoding. equals and hashCode look only at
 * that one field.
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

public class ACGetUserOrderNumRsp extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public ACUserOrderNum tNum = null;

    public ACGetUserOrderNumRsp()
    {
    }

    public ACGetUserOrderNumRsp(ACUserOrderNum tNum)
    {
        this.tNum = tNum;
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed, and null becomes the result.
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
        new JceDisplayer(sb, level).display(this.tNum, "tNum");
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
            if (ACGetUserOrderNumRsp.class != other.getClass())
            {
                return false;
            }
            // Once the exact class matches, tNum alone decides equality.
            if (!JceUtil.equals(this.tNum, ((ACGetUserOrderNumRsp) other).tNum))
            {
                return false;
            }
            return true;
        }
        return false;
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.ACGetUserOrderNumRsp";
    }

    public int hashCode()
    {
        // With a single field, Arrays.hashCode gives 31 + h. For example, a field hash of 5 yields
        // 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tNum)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        // The static template is created on the first decode and reused afterwards by every
        // instance.
        if (cache_tNum == null)
        {
            cache_tNum = new ACUserOrderNum();
        }
        this.tNum = jceInputStream.read(cache_tNum, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream)
    {
        // When tNum is null, writeTo writes nothing. readFrom reads tag 0 as optional, so it does
        // not require the field.
        if (this.tNum != null)
        {
            jceOutputStream.write(this.tNum, 0);
        }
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
        // The parcel holds just the writeTo output as a byte array, which CREATOR reads back with
        // createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACGetUserOrderNumRsp> CREATOR = new Creator<ACGetUserOrderNumRsp>()
    {
        @Override
        public ACGetUserOrderNumRsp createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // A fresh instance starts with tNum null, and readFrom then assigns it from tag 0.
            ACGetUserOrderNumRsp result = new ACGetUserOrderNumRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public ACGetUserOrderNumRsp[] newArray(int size)
        {
            return new ACGetUserOrderNumRsp[size];
        }
    };

    public String className()
    {
        return "HUYA.ACGetUserOrderNumRsp";
    }

    /**
     * Decode template for tag 0, shared by every instance and created lazily in readFrom.
     */
    public static ACUserOrderNum cache_tNum;
}
