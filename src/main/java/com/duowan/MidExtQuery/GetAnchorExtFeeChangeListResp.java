/*
 * Response struct pairing an ExtCommonResponse under tag 0 with a String-to-Integer map in
 * feeStatus under tag 1. readFrom and writeTo use those same two tags in the same order. The
 * Parcelable methods move the encoded bytes as one byte array. Both static caches are shared
 * samples created on the first decode.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetAnchorExtFeeChangeListResp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Sample map with one empty-string-to-0 entry, built on the first readFrom and reused for
     * every later read of tag 1.
     */
    public static Map<String, Integer> cache_feeStatus;
    public static ExtCommonResponse cache_response;
    @Nullable
    public ExtCommonResponse response = null;
    @Nullable
    public Map<String, Integer> feeStatus = null;

    public GetAnchorExtFeeChangeListResp()
    {
    }

    /**
     * Delegates to super.clone and returns null if CloneNotSupportedException is caught.
     */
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

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.response, "response");
        _ds.display(this.feeStatus, "feeStatus");
    }

    /**
     * Equal only for the exact class with both fields equal under JceUtil.equals; hashCode uses
     * the same two fields.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj || GetAnchorExtFeeChangeListResp.class != obj.getClass())
            return false;
        GetAnchorExtFeeChangeListResp other = (GetAnchorExtFeeChangeListResp) obj;
        return (JceUtil.equals(this.response, other.response) && JceUtil.equals(this.feeStatus, other.feeStatus));
    }

    public int hashCode()
    {
        int[] _hc = new int[2];
        _hc[0] = JceUtil.hashCode(this.response);
        _hc[1] = JceUtil.hashCode(this.feeStatus);
        return Arrays.hashCode(_hc);
    }

    /**
     * Reads tag 0 then tag 1, neither required, creating each sample only while its cache is still
     * null.
     */
    public void readFrom(JceInputStream _is)
    {
        if (cache_response == null)
        {
            cache_response = new ExtCommonResponse();
        }
        this.response = _is.read(cache_response, 0, false);
        if (cache_feeStatus == null)
        {
            cache_feeStatus = new HashMap<>();
            cache_feeStatus.put("", 0);
        }
        this.feeStatus = _is.read(cache_feeStatus, 1, false);
    }

    /**
     * Both fields are references, so a response from the no-argument constructor with nothing set
     * writes no tags at all.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (this.response != null)
            _os.write(this.response, 0);
        if (this.feeStatus != null)
            _os.write(this.feeStatus, 1);
    }

    /**
     * Encodes through writeTo into a fresh stream and stores the bytes as one array that CREATOR
     * reads back.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetAnchorExtFeeChangeListResp> CREATOR = new Creator<GetAnchorExtFeeChangeListResp>()
    {
        public GetAnchorExtFeeChangeListResp createFromParcel(Parcel parcel)
        {
            byte[] _buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            GetAnchorExtFeeChangeListResp _bean = new GetAnchorExtFeeChangeListResp();
            _bean.readFrom(_is);
            return _bean;
        }

        public GetAnchorExtFeeChangeListResp[] newArray(int size)
        {
            return new GetAnchorExtFeeChangeListResp[size];
        }
    };

    public int describeContents()
    {
        return 0;
    }

    /**
     * Stores both references as given, without copying the map.
     */
    public GetAnchorExtFeeChangeListResp(ExtCommonResponse response, Map<String, Integer> feeStatus)
    {
        this.response = response;
        this.feeStatus = feeStatus;
    }

    /**
     * Short name without the package; fullClassName adds it.
     */
    public String className()
    {
        return "MidExtQuery.GetAnchorExtFeeChangeListResp";
    }

    public String fullClassName()
    {
        return "com.duowan.MidExtQuery.GetAnchorExtFeeChangeListResp";
    }
}
