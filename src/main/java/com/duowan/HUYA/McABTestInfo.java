/*
 * Carries a string-to-string configuration map and a string in the JCE tagged format, under tags 0
 * and 1. writeTo skips either field when it is null and readFrom reads both tags back. Android
 * parceling sits on top by storing the JCE bytes as one parcel byte array. A static map shared by
 * all instances serves as the type template when decoding tag 0.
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
import java.util.HashMap;
import java.util.Map;

public class McABTestInfo extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public Map<String, String> mConfig = null;

    @Nullable
    public String sOexp = "";

    /**
     * Leaves mConfig null and sOexp empty.
     */
    public McABTestInfo()
    {
    }

    public McABTestInfo(Map<String, String> mConfig, String sOexp)
    {
        this.mConfig = mConfig;
        this.sOexp = sOexp;
    }

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e){}
        return null;
    }

    public String className()
    {
        return "HUYA.McABTestInfo";
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.mConfig, "mConfig");
        _ds.display(this.sOexp, "sOexp");
    }

    /**
     * Requires the exact class; the map and the string are compared through JceUtil.
     */
    public boolean equals(Object _o)
    {
        if (this == _o)
            return true;
        if (_o == null)
            return false;
        if (McABTestInfo.class != _o.getClass())
            return false;
        McABTestInfo _t = (McABTestInfo)_o;
        return ((JceUtil.equals(this.mConfig, _t.mConfig)) && (JceUtil.equals(this.sOexp, _t.sOexp)));
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.McABTestInfo";
    }

    static class _CREATOR implements Parcelable.Creator<McABTestInfo>
    {
        public McABTestInfo createFromParcel(Parcel in)
        {
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            McABTestInfo _t = new McABTestInfo();
            _t.readFrom(jis);
            return _t;
        }

        public McABTestInfo[] newArray(int size)
        {
            return new McABTestInfo[size];
        }
    }

    public int hashCode()
    {
        int[] value = new int[2];
        value[0] = JceUtil.hashCode(this.mConfig);
        value[1] = JceUtil.hashCode(this.sOexp);
        return Arrays.hashCode(value);
    }

    public void readFrom(JceInputStream _is)
    {
        // The template map holds one empty-string pair so the stream knows the key and value types
        // to decode; it is created once and then shared by every decode.
        if (cache_mConfig == null)
        {
            cache_mConfig = new HashMap();
            cache_mConfig.put("", "");
        }
        // The cast to a raw Map is unchecked, and tag 0 must match the one used in writeTo.
        this.mConfig = (Map)_is.read(cache_mConfig, 0, false);

        this.sOexp = _is.readString(1, false);
    }

    /**
     * Null fields produce no tag at all, so an instance with both fields null writes nothing.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (this.mConfig != null) {
            _os.write(this.mConfig, 0);
        }
        if (this.sOexp != null) {
            _os.write(this.sOexp, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] jceBytes = jos.toByteArray();
        parcel.writeByteArray(jceBytes);
    }

    public int describeContents()
    {
        return 0;
    }

    public static Map<String, String> cache_mConfig = null;

    public static final Parcelable.Creator<McABTestInfo> CREATOR = new McABTestInfo._CREATOR();
}
