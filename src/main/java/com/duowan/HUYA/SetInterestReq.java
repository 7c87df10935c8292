/*
 * Describes an interest-follow request made of a single filter tag, an integer option, the
 * requesting user's identity and a list of filter tags, encoded as JCE tags 0 to 3. writeTo writes
 * each non-null reference field under its tag and always writes iOption. readFrom reads the same
 * tags back, relying on static prototype caches for the struct and list types. Android parcelling
 * stores the complete JCE encoding as one byte array, and CREATOR decodes it into a fresh
 * instance.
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

/**
 * 兴趣关注
 */
public class SetInterestReq extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public FilterTag tTag = null;
    /**
     * A primitive, so writeTo always encodes it, including the default 0.
     */
    public int iOption = 0;
    @Nullable
    public UserId tId = null;
    /**
     * Separate from tTag, so one request can set both, and a null list is left out of the encoding
     * entirely.
     */
    @Nullable
    public ArrayList<FilterTag> vTags = null;
    public SetInterestReq() {
    }

    public SetInterestReq(FilterTag tTag, int iOption, UserId tId, ArrayList<FilterTag> vTags) {
        this.tTag = tTag;
        this.iOption = iOption;
        this.tId = tId;
        this.vTags = vTags;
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
        return "com.duowan.HUYA.SetInterestReq";
    }

    public String className()
    {
        return "HUYA.SetInterestReq";
    }

    public void display(StringBuilder sb, int l)
    {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(tTag, "tTag");
        _ds.display(iOption, "iOption");
        _ds.display(tId, "tId");
        _ds.display(vTags, "vTags");
    }

    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        if (SetInterestReq.class != o.getClass()) {
            return false;
        }

        SetInterestReq t = (SetInterestReq) o;

        // iOption is compared through JceUtil.equals like the reference fields, and hashCode mixes
        // the same four fields in the same order.
        return (
            JceUtil.equals(this.tTag, t.tTag) && 
            JceUtil.equals(this.iOption, t.iOption) && 
            JceUtil.equals(this.tId, t.tId) && 
            JceUtil.equals(this.vTags, t.vTags)
        );
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(tTag), 
            JceUtil.hashCode(iOption), 
            JceUtil.hashCode(tId), 
            JceUtil.hashCode(vTags)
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
        if (cache_tTag == null) {
            cache_tTag = new FilterTag();
        }
        tTag = _is.read(cache_tTag, 0, false);

        // Read with the primitive overload, so tag 1 needs no cache object.
        iOption = _is.read(iOption, 1, false);

        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = _is.read(cache_tId, 2, false);

        // The list cache holds one empty FilterTag as a sample of the element type for the reader.
        // It is built only on the first call and is then shared by every instance.
        if (cache_vTags == null) {
            cache_vTags = new ArrayList<FilterTag>();

            FilterTag _tmp_cache_vTags;

            _tmp_cache_vTags = new FilterTag();
            cache_vTags.add(_tmp_cache_vTags);

        }
        vTags = _is.read(cache_vTags, 3, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != tTag)
        {
            _os.write(tTag, 0);
        }

        _os.write(iOption, 1);

        if (null != tId)
        {
            _os.write(tId, 2);
        }

        if (null != vTags)
        {
            _os.write(vTags, 3);
        }
    }

    /**
     * Shared prototypes created lazily by readFrom for tags 0, 2 and 3.
     */
    static public FilterTag cache_tTag;
    static public UserId cache_tId;
    static public ArrayList<FilterTag> cache_vTags;
    static public final Creator<SetInterestReq> CREATOR = new Creator<SetInterestReq>()
    {
        public SetInterestReq createFromParcel(Parcel source)
        {
            // Expects the byte array that writeToParcel stored at this position in the parcel.
            byte [] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            SetInterestReq result = new SetInterestReq();
            result.readFrom(jis);
            return result;
        }

        public SetInterestReq[] newArray(int size)
        {
            return new SetInterestReq[size];
        }
    };
}
