/*
 * Holds a banner notice made of a numeric banner id, an optional string-to-string map, an optional
 * PresenterChannelInfo and an optional list of Long values, and converts it to and from JCE tagged
 * binary data. writeTo emits the fields under tags 0 to 3 and skips null references. readFrom
 * reads the same tags back as optional, using static sample objects to describe container and
 * struct types. Android Parcel transport reuses this encoding: writeToParcel wraps the JCE bytes
 * as one byte array and CREATOR decodes them again, so both depend on writeTo and readFrom
 * agreeing.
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

public class BannerNotice extends JceStruct implements Cloneable, Parcelable
{
    public long lBannerId = 0L;
    @Nullable
    public java.util.Map<String, String> mParam = null;
    @Nullable
    public PresenterChannelInfo tChInfo = null;
    @Nullable
    public java.util.ArrayList<Long> vExPid = null;

    public BannerNotice()
    {
    }

    public BannerNotice(long lBannerId, java.util.Map<String, String> mParam, PresenterChannelInfo tChInfo, java.util.ArrayList<Long> vExPid)
    {
        this.lBannerId = lBannerId;
        this.mParam = mParam;
        this.tChInfo = tChInfo;
        this.vExPid = vExPid;
    }

    /**
     * The tag numbers are the wire contract with readFrom and any peer, so changing them breaks
     * decoding of existing data; lBannerId is always written, the three references only when
     * non-null.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.lBannerId, 0);
        if (this.mParam != null)
        {
            _os.write(this.mParam, 1);
        }
        if (this.tChInfo != null)
        {
            _os.write(this.tChInfo, 2);
        }
        if (this.vExPid != null)
        {
            _os.write(this.vExPid, 3);
        }
    }

    // Sample values that tell the JCE reader which element types to decode
    public static java.util.Map<String, String> cache_mParam;
    public static PresenterChannelInfo cache_tChInfo;
    public static java.util.ArrayList<Long> cache_vExPid;

    /**
     * Every field is read as optional (the false flag); for the long, the current field value is
     * passed alongside the tag.
     */
    public void readFrom(JceInputStream _is)
    {
        this.lBannerId = _is.read(this.lBannerId, 0, false);
        // Each sample is created on the first readFrom call and then shared by every later call on
        // any instance.
        if (cache_mParam == null)
        {
            cache_mParam = new java.util.HashMap<String, String>();
            // The single entry exists only to show the reader that keys and values are Strings.
            cache_mParam.put("", "");
        }
        this.mParam = _is.read(cache_mParam, 1, false);
        if (cache_tChInfo == null)
        {
            cache_tChInfo = new PresenterChannelInfo();
        }
        this.tChInfo = _is.read(cache_tChInfo, 2, false);
        if (cache_vExPid == null)
        {
            cache_vExPid = new java.util.ArrayList<Long>();
            // The 0L element marks the list's element type as Long.
            cache_vExPid.add(0L);
        }
        this.vExPid = _is.read(cache_vExPid, 3, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lBannerId, "lBannerId");
        _ds.display(this.mParam, "mParam");
        _ds.display(this.tChInfo, "tChInfo");
        _ds.display(this.vExPid, "vExPid");
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Exact class comparison, so a subclass instance never equals a BannerNotice.
        if (o == null || BannerNotice.class != o.getClass())
        {
            return false;
        }

        BannerNotice t = (BannerNotice) o;
        return (JceUtil.equals(this.lBannerId, t.lBannerId) &&
                JceUtil.equals(this.mParam, t.mParam) &&
                JceUtil.equals(this.tChInfo, t.tChInfo) &&
                JceUtil.equals(this.vExPid, t.vExPid));
    }

    public int hashCode()
    {
        // Hashes the same four fields that equals compares, so equal objects give equal hash
        // codes.
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.lBannerId),
                JceUtil.hashCode(this.mParam), JceUtil.hashCode(this.tChInfo), JceUtil.hashCode(this.vExPid)});
    }

    public Object clone()
    {
        // Stays null and is returned as null if super.clone throws, because the exception is
        // swallowed.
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

    public static final Creator<BannerNotice> CREATOR = new Creator<BannerNotice>() {
        @Override
        public BannerNotice createFromParcel(Parcel source) {
            // Reads back the single byte array written by writeToParcel and decodes it through
            // readFrom into a fresh instance.
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            BannerNotice item = new BannerNotice();
            item.readFrom(inputStream);
            return item;
        }

        @Override
        public BannerNotice[] newArray(int size) {
            return new BannerNotice[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the whole struct travels as one JCE byte array.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public String className()
    {
        return "HUYA.BannerNotice";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.BannerNotice";
    }

}
