/*
 * Request for a user's media account authorization info, carrying only a nullable UserId as JCE
 * tag 0. writeTo emits the tag when tId is set, and readFrom decodes it with a lazily built static
 * UserId template. The Parcelable methods wrap that same byte encoding.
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
 * 获取媒体号授权信息
 */
public class GetMediaAuthInfoReq extends JceStruct implements Cloneable, Parcelable{

    /**
     * 用户ID
     */
    @Nullable
    public UserId tId;

    /**
     * Starts with no user, which makes writeTo emit nothing.
     */
    public GetMediaAuthInfoReq() {
        this.tId = null;
    }

    public GetMediaAuthInfoReq(UserId tId) {
        this.tId = tId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || GetMediaAuthInfoReq.class != o.getClass()) return false;

        GetMediaAuthInfoReq that = (GetMediaAuthInfoReq)o;
        // Equality depends only on tId, compared with JceUtil.equals after the exact class check.
        return JceUtil.equals(this.tId, that.tId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies shallowly, so the copy shares the same UserId; null is returned
            // if the exception is raised.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className()
    {
        return "HUYA.GetMediaAuthInfoReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetMediaAuthInfoReq";
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }
        // Tag 0 is optional, so a payload without it does not throw; the static template supplies
        // the UserId type.
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (tId != null)
        {
            _os.write((JceStruct) this.tId, 0);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Shared type template for decoding tag 0, created on the first readFrom.
     */
    public static UserId cache_tId;

    public static final android.os.Parcelable.Creator<GetMediaAuthInfoReq> CREATOR = new android.os.Parcelable.Creator<GetMediaAuthInfoReq>()
    {
        @Override
        public GetMediaAuthInfoReq createFromParcel(Parcel _p)
        {
            // Reads back the single byte array from writeToParcel and decodes it through readFrom
            // into a new request.
            byte[] _c = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_c);
            GetMediaAuthInfoReq _o = new GetMediaAuthInfoReq();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public GetMediaAuthInfoReq[] newArray(int _s)
        {
            return new GetMediaAuthInfoReq[_s];
        }
    };

    @Override
    public void writeToParcel(Parcel _p, int _f)
    {
        // Encodes with writeTo and stores the result as one byte array; the flags _f are ignored.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }

}
