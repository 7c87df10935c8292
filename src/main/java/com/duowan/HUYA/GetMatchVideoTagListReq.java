/*
 * Request carrying a user identity and a long lPid for the match topic tag list, encoded as JCE
 * tag 0 and tag 1. Both the JCE stream methods and the Parcelable path go through readFrom and
 * writeTo. A lazily created static UserId serves only as a type template when decoding.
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
 * 赛事话题标签请求
 */
public class GetMatchVideoTagListReq extends JceStruct implements Cloneable, Parcelable{

    @Nullable
    public UserId tId;
    public long lPid;

    public GetMatchVideoTagListReq() {
        this.tId = null;
        // lPid is assigned to itself, so it keeps the default 0 while tId starts null.
        this.lPid = lPid;
    }

    public GetMatchVideoTagListReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only an object of exactly this class can be equal; after that, both tId and lPid must
        // match.
        if (o == null || GetMatchVideoTagListReq.class != o.getClass()) return false;

        GetMatchVideoTagListReq that = (GetMatchVideoTagListReq)o;

        if (!JceUtil.equals(this.tId, that.tId))
            return false;
        return JceUtil.equals(this.lPid, that.lPid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(lPid)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies fields shallowly, so the copy shares the same UserId object;
            // null is returned if the exception is raised.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className()
    {
        return "HUYA.GetMatchVideoTagListReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetMatchVideoTagListReq";
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }
        // Optional tag 0 is decoded as a UserId using the static template to supply the type.
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);

        // Passing the current lPid as the default means an absent tag 1 leaves the value
        // unchanged, for example 0 on a fresh instance.
        this.lPid = _is.read(this.lPid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // tId is written only when set, while lPid is always written, so a default request encodes
        // just tag 1 with value 0.
        if (tId != null)
        {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.lPid, 1);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.lPid, "lPid");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Shared template telling the input stream to decode tag 0 as a UserId. It is created on the
     * first readFrom.
     */
    public static UserId cache_tId;

    public static final android.os.Parcelable.Creator<GetMatchVideoTagListReq> CREATOR = new android.os.Parcelable.Creator<GetMatchVideoTagListReq>()
    {
        @Override
        public GetMatchVideoTagListReq createFromParcel(Parcel _p)
        {
            // Unpacks the byte array written by writeToParcel and decodes it into a new request
            // through readFrom.
            byte[] _c = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_c);
            GetMatchVideoTagListReq _o = new GetMatchVideoTagListReq();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public GetMatchVideoTagListReq[] newArray(int _s)
        {
            return new GetMatchVideoTagListReq[_s];
        }
    };

    @Override
    public void writeToParcel(Parcel _p, int _f)
    {
        // Serializes with writeTo and stores the bytes as one array, which createFromParcel
        // expects.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }

}
