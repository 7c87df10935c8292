/*
 * Pairs a numeric banner id with an optional BannerResourceBase and converts the pair to and from
 * JCE tagged binary data under tags 0 and 1. writeTo always writes the id and writes the nested
 * struct only when it is non-null. readFrom decodes the nested struct through a lazily created
 * static sample instance. Parcel transport wraps the same JCE bytes in one byte array, so
 * writeToParcel and CREATOR depend on writeTo and readFrom.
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

public class BannerResource extends JceStruct implements Cloneable, Parcelable
{
    public long lBannerId = 0L;
    @Nullable
    public BannerResourceBase tBase = null;

    public BannerResource()
    {
    }

    public BannerResource(long lBannerId, BannerResourceBase tBase)
    {
        this.lBannerId = lBannerId;
        this.tBase = tBase;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.lBannerId, 0);
        if (this.tBase != null)
        {
            _os.write(this.tBase, 1);
        }
    }

    // Sample value that tells the JCE reader which struct type to decode
    public static BannerResourceBase cache_tBase;

    /**
     * Both tags are read as optional, and the long read passes the current field value along with
     * tag 0.
     */
    public void readFrom(JceInputStream _is)
    {
        this.lBannerId = _is.read(this.lBannerId, 0, false);
        // The sample is created on the first readFrom call and reused by every later call on any
        // instance.
        if (cache_tBase == null)
        {
            cache_tBase = new BannerResourceBase();
        }
        this.tBase = _is.read(cache_tBase, 1, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lBannerId, "lBannerId");
        _ds.display(this.tBase, "tBase");
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Exact class comparison, so a subclass instance never equals a BannerResource.
        if (o == null || BannerResource.class != o.getClass())
        {
            return false;
        }

        BannerResource t = (BannerResource) o;
        return (JceUtil.equals(this.lBannerId, t.lBannerId) &&
                JceUtil.equals(this.tBase, t.tBase));
    }

    public int hashCode()
    {
        // Hashes the same two fields that equals compares.
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.lBannerId),
                JceUtil.hashCode(this.tBase)});
    }

    public Object clone()
    {
        // Returns null if super.clone throws, since the exception is swallowed.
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

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is ignored; the struct is encoded through writeTo and passed as one
        // byte array.
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Creator<BannerResource> CREATOR = new Creator<BannerResource>() {
        @Override
        public BannerResource createFromParcel(Parcel source) {
            // Reads the byte array written by writeToParcel and decodes it through readFrom into a
            // fresh instance.
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            BannerResource item = new BannerResource();
            item.readFrom(inputStream);
            return item;
        }

        @Override
        public BannerResource[] newArray(int size) {
            return new BannerResource[size];
        }
    };

    public String className()
    {
        return "HUYA.BannerResource";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.BannerResource";
    }

}
