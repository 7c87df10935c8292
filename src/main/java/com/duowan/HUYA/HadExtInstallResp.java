/*
 * Carries a response block and a map from string keys to integer flags, and converts both to and
 * from the tagged binary form of the Jce streams under tags 0 and 1. writeToParcel and CREATOR
 * pass that same binary form through an Android Parcel as one byte array. A Parcel round trip is
 * therefore writeTo on the sender and readFrom on a fresh instance. The static cache fields are
 * shared by every instance and serve readFrom only as decoding templates.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class HadExtInstallResp extends JceStruct implements Cloneable, Parcelable
{
    
    /**
     * Created on the first readFrom and then reused by every instance as the template for decoding
     * tag 0; it is never returned as a field value itself.
     */
    public static ExtCommonResponse cache_response;
    @Nullable
    public ExtCommonResponse response = null;
    /**
     * Built on first use with one String-to-Integer entry; the entry's types, not its contents,
     * tell the reader what key and value types to decode for tag 1.
     */
    public static Map<String, Integer> cache_installMap;
    /**
     * 安装逻辑map，<安装item,是否已安装>
     */
    @Nullable
    public Map<String, Integer> installMap = null;

    public HadExtInstallResp()
    {
        this.response = null;
        this.installMap = null;
    }

    public HadExtInstallResp(ExtCommonResponse response, Map<String, Integer> installMap)
    {
        this.response = response;
        this.installMap = installMap;
    }

    public String className()
    {
        return "HUYA.HadExtInstallResp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.HadExtInstallResp";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The parcel holds exactly the bytes writeTo emits, so createFromParcel must unwrap it
        // with the same tags.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _ba = _os.toByteArray();
        parcel.writeByteArray(_ba);
    };
    public static final Parcelable.Creator<HadExtInstallResp> CREATOR = new Parcelable.Creator<HadExtInstallResp>()
    {
        @Override
        public HadExtInstallResp createFromParcel(Parcel _ar)
        {
            byte[] _ba = _ar.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            HadExtInstallResp result = new HadExtInstallResp();
            result.readFrom(_is);
            return result;
        }

        @Override
        public HadExtInstallResp[] newArray(int size)
        {
            return new HadExtInstallResp[size];
        }
    };

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(response, "response");
        _ds.display(installMap, "installMap");
    }

    @Override
    public boolean equals(Object _o)
    {
        if (this == _o)
        {
            return true;
        }
        // Compares exact classes, so an instance of a subclass never equals this one.
        if (null != _o && HadExtInstallResp.class == _o.getClass())
        {
            HadExtInstallResp t = (HadExtInstallResp)_o;
            return (JceUtil.equals(this.response, t.response))
                && (JceUtil.equals(this.installMap, t.installMap));
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Arrays.hashCode over the two field hashes yields 31*(31+h0)+h1, where h0 and h1 are the
        // hashes of response and installMap; equal objects hash alike because equals checks these
        // same two fields.
        return (Arrays.hashCode(new int[]
        { JceUtil.hashCode(response),
         JceUtil.hashCode(installMap) }));
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_response)
        {
            cache_response = new ExtCommonResponse();
        }
        // Tag 0 is optional; the decoded value replaces response.
        this.response = _is.read(cache_response, 0, false);
        if (null == cache_installMap)
        {
            cache_installMap = new HashMap<String, Integer>();
            Integer defaultValue = 0;
            cache_installMap.put("", defaultValue);
        }
        this.installMap = _is.read(cache_installMap, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null field is left out of the stream rather than encoded, which is why readFrom reads
        // both tags as optional.
        if (null != this.response)
        {
            _os.write(this.response, 0);
        }
        if (null != this.installMap)
        {
            _os.write(this.installMap, 1);
        }
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try{
            // Returns whatever super.clone() yields; if it throws CloneNotSupportedException the
            // exception is swallowed and null is returned.
            o = super.clone();
        }catch(CloneNotSupportedException ex){
        }
        return o;
    }
}
