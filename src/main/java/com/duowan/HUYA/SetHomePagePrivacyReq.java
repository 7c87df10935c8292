/*
 * Holds a privacy-settings request made of a user identity and a privacy value, both optional, and
 * converts it to and from JCE bytes and Android parcels. writeTo emits tId under tag 0 and
 * tPrivacy under tag 1, skipping whichever is null. readFrom decodes the same tags using shared
 * static prototype objects. Parcelling wraps the whole JCE encoding in one byte array, and CREATOR
 * rebuilds an instance by decoding that array with readFrom.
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
 * 内容隐私设置请求
 */
public class SetHomePagePrivacyReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Null until set, and a null value is left out of the encoding rather than written as empty.
     */
    @Nullable
    public UserId tId = null;
    @Nullable
    public PersonPrivacy tPrivacy = null;
    public SetHomePagePrivacyReq() {
    }

    public SetHomePagePrivacyReq(UserId tId, PersonPrivacy tPrivacy) {
        this.tId = tId;
        this.tPrivacy = tPrivacy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetHomePagePrivacyReq";
    }

    public String className()
    {
        return "HUYA.SetHomePagePrivacyReq";
    }

    public void display(StringBuilder sb, int l)
    {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(tId, "tId");
        _ds.display(tPrivacy, "tPrivacy");
    }

    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        if (SetHomePagePrivacyReq.class != o.getClass()) {
            return false;
        }

        SetHomePagePrivacyReq t = (SetHomePagePrivacyReq) o;

        // hashCode combines the same two fields, which keeps it consistent with this comparison.
        return (
            JceUtil.equals(this.tId, t.tId) && 
            JceUtil.equals(this.tPrivacy, t.tPrivacy)
        );
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(tId), 
            JceUtil.hashCode(tPrivacy)
        });
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }

        return o;
    }

    public void readFrom(JceInputStream _is)
    {
        // The cache objects are static and created once, on the first decode. After that they are
        // passed to every later read as the type prototype for their tag, and all instances of
        // this class share them.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = _is.read(cache_tId, 0, false);

        if (cache_tPrivacy == null) {
            cache_tPrivacy = new PersonPrivacy();
        }
        tPrivacy = _is.read(cache_tPrivacy, 1, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != tId)
        {
            _os.write(tId, 0);
        }

        if (null != tPrivacy)
        {
            _os.write(tPrivacy, 1);
        }
    }

    /**
     * Built lazily by readFrom and kept for the life of the class, and nothing else in this class
     * assigns them.
     */
    static public UserId cache_tId;
    static public PersonPrivacy cache_tPrivacy;
    static public final Creator<SetHomePagePrivacyReq> CREATOR = new Creator<SetHomePagePrivacyReq>()
    {
        // Reads the byte array written by writeToParcel, so the two must stay at the same position
        // within the parcel.
        public SetHomePagePrivacyReq createFromParcel(Parcel source)
        {
            byte [] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            SetHomePagePrivacyReq result = new SetHomePagePrivacyReq();
            result.readFrom(jis);
            return result;
        }

        public SetHomePagePrivacyReq[] newArray(int size)
        {
            return new SetHomePagePrivacyReq[size];
        }
    };
}
