/*
 * A request carrying an optional UserId and a long under JCE tags 0 and 1, with Parcel support
 * built on the same encoded bytes. Fields are assigned directly rather than through setters.
 * readFrom uses a static UserId sample to decode tag 0, and writeTo skips a null tId but always
 * writes lPid. equals and hashCode compare and hash the same two fields.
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

public class GetHighlightMarkInfoReq extends JceStruct implements Cloneable, Parcelable
{
    public static final Creator<GetHighlightMarkInfoReq> CREATOR = new Creator<GetHighlightMarkInfoReq>()
    {
        public GetHighlightMarkInfoReq createFromParcel(Parcel p)
        {
            byte[] r = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(r);
            GetHighlightMarkInfoReq _ret = new GetHighlightMarkInfoReq();
            _ret.readFrom(_is);
            return _ret;
        }

        public GetHighlightMarkInfoReq[] newArray(int size)
        {
            return new GetHighlightMarkInfoReq[size];
        }
    };
    /**
     * Built on the first readFrom and shared by all instances as the type sample for tag 0.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;
    public long lPid = 0L;

    /**
     * Leaves tId null and lPid 0, so writeTo would emit only tag 1.
     */
    public GetHighlightMarkInfoReq()
    {
    }

    public GetHighlightMarkInfoReq(UserId tId, long lPid)
    {
        this.tId = tId;
        this.lPid = lPid;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the UserId object is shared with the clone, while lPid is copied by
            // value.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className()
    {
        return "HUYA.GetHighlightMarkInfoReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetHighlightMarkInfoReq";
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o) {
            return true;
        }
        if(o == null) {
            return false;
        }
        if(GetHighlightMarkInfoReq.class != o.getClass()) {
            return false;
        }
        GetHighlightMarkInfoReq t = (GetHighlightMarkInfoReq)o;
        return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lPid, t.lPid));
    }

    @Override
    public int hashCode()
    {
        // For field hashes a and b the result is 961 + 31a + b; two zero hashes give 961.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The sample must be in place before the tag 0 read that uses it.
        if(cache_tId == null)
        {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Passing the current lPid means that if tag 1 is absent, the field keeps the value it
        // already had.
        this.lPid = _is.read(this.lPid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if(this.tId != null)
        {
            _os.write(this.tId, 0);
        }

        // lPid is a primitive and is always written, so tag 1 appears even when the value is 0.
        _os.write(this.lPid, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // Encodes to JCE bytes and stores them as one byte array for createFromParcel to decode.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }
}
