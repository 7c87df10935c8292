/*
 * Wraps an optional list of MultiPKSetting entries as a JCE struct, with the list under tag 0.
 * writeTo encodes the list and readFrom decodes it through a static sample list. The Parcelable
 * code stores the JCE bytes in the parcel and rebuilds the object from them with readFrom.
 * Equality and hashing depend only on that list.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetMultiPKSettingRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Seeded in readFrom with one empty MultiPKSetting, so the stream has an element of the right
     * type to decode list entries; it is shared by all instances and built only once.
     */
    public static ArrayList<MultiPKSetting> cache_vSetting;

    @Nullable
    public ArrayList<MultiPKSetting> vSetting = null;

    public GetMultiPKSettingRsp()
    {
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(vSetting, "vSetting");
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj)
            return false;

        Class<?> myClass = obj.getClass();
        if (GetMultiPKSettingRsp.class != myClass)
            return false;
        GetMultiPKSettingRsp other = (GetMultiPKSettingRsp) obj;

        return JceUtil.equals(vSetting, other.vSetting);
    }

    public int hashCode()
    {
        // With a single slot the result is 31 + h for h = JceUtil.hashCode(vSetting), so two
        // objects with equal lists hash alike.
        int[] ret = new int[1];
        ret[0] = JceUtil.hashCode(vSetting);

        return Arrays.hashCode(ret);
    }

    public void readFrom(JceInputStream _is)
    {
        if (null == cache_vSetting)
        {
            cache_vSetting = new ArrayList<MultiPKSetting>();
            MultiPKSetting _tmp_0 = new MultiPKSetting();
            cache_vSetting.add(_tmp_0);
        }
        vSetting = _is.read(cache_vSetting, 0, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null list is skipped entirely rather than written as empty, so the reader sees tag 0
        // as absent.
        if (null != vSetting)
            _os.write(vSetting, 0);
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Puts the whole JCE encoding into the parcel as one byte array; flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetMultiPKSettingRsp> CREATOR = new Creator<GetMultiPKSettingRsp>()
    {
        @Override
        public GetMultiPKSettingRsp createFromParcel(Parcel parcel)
        {
            // Must mirror writeToParcel: it reads the byte array back, wraps it in a stream, and
            // lets readFrom decode the fields.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(byteArray);

            GetMultiPKSettingRsp result = new GetMultiPKSettingRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetMultiPKSettingRsp[] newArray(int size)
        {
            return new GetMultiPKSettingRsp[size];
        }
    };


    public GetMultiPKSettingRsp(ArrayList<MultiPKSetting> vSetting)
    {
        this.vSetting = vSetting;
    }

    public String className()
    {
        return "HUYA.GetMultiPKSettingRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetMultiPKSettingRsp";
    }

}
