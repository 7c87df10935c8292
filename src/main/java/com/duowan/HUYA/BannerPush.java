/*
 * Carries a banner push record of eight fields (an int, the three strings sPresenterName,
 * sShowName and sAvatarUrl, three longs and itempletType) and converts it to and from JCE tagged
 * binary data under tags 0 to 7 in declaration order. writeTo and readFrom must keep the same tag
 * for each field, and the Parcelable methods rely on them by passing the encoded bytes as one byte
 * array. equals and hashCode both cover all eight fields, and display prints them in the same
 * order.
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

public class BannerPush extends JceStruct implements Cloneable, Parcelable
{
    public int iHasBanner = 0;
    @Nullable
    public String sPresenterName = "";
    @Nullable
    public String sShowName = "";
    @Nullable
    public String sAvatarUrl = "";
    public long lTid = 0L;
    public long lSid = 0L;
    public long lPid = 0L;
    public int itempletType = 0;

    public BannerPush()
    {
    }

    public BannerPush(int iHasBanner, String sPresenterName, String sShowName, String sAvatarUrl, long lTid, long lSid, long lPid, int itempletType)
    {
        this.iHasBanner = iHasBanner;
        this.sPresenterName = sPresenterName;
        this.sShowName = sShowName;
        this.sAvatarUrl = sAvatarUrl;
        this.lTid = lTid;
        this.lSid = lSid;
        this.lPid = lPid;
        this.itempletType = itempletType;
    }

    /**
     * Numeric fields are written unconditionally, while each string is written only when non-null,
     * so a null string travels as a missing tag.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iHasBanner, 0);
        if (this.sPresenterName != null)
        {
            _os.write(this.sPresenterName, 1);
        }
        if (this.sShowName != null)
        {
            _os.write(this.sShowName, 2);
        }
        if (this.sAvatarUrl != null)
        {
            _os.write(this.sAvatarUrl, 3);
        }
        _os.write(this.lTid, 4);
        _os.write(this.lSid, 5);
        _os.write(this.lPid, 6);
        _os.write(this.itempletType, 7);
    }

    public void readFrom(JceInputStream _is)
    {
        // The false flag marks every tag as optional; for numeric fields the current value is
        // passed along with the tag.
        this.iHasBanner = _is.read(this.iHasBanner, 0, false);
        // Strings are read by tag alone, with no sample object, unlike the struct and container
        // fields of BannerNotice and BannerResource.
        this.sPresenterName = _is.readString(1, false);
        this.sShowName = _is.readString(2, false);
        this.sAvatarUrl = _is.readString(3, false);
        this.lTid = _is.read(this.lTid, 4, false);
        this.lSid = _is.read(this.lSid, 5, false);
        this.lPid = _is.read(this.lPid, 6, false);
        this.itempletType = _is.read(this.itempletType, 7, false);
    }

    /**
     * Appends each field with its name to the builder at nesting level _level, in tag order.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iHasBanner, "iHasBanner");
        _ds.display(this.sPresenterName, "sPresenterName");
        _ds.display(this.sShowName, "sShowName");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.itempletType, "itempletType");
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Exact class comparison, so a subclass instance never equals a BannerPush.
        if (o == null || BannerPush.class != o.getClass())
        {
            return false;
        }

        BannerPush t = (BannerPush) o;
        return (JceUtil.equals(this.iHasBanner, t.iHasBanner) &&
                JceUtil.equals(this.sPresenterName, t.sPresenterName) &&
                JceUtil.equals(this.sShowName, t.sShowName) &&
                JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl) &&
                JceUtil.equals(this.lTid, t.lTid) &&
                JceUtil.equals(this.lSid, t.lSid) &&
                JceUtil.equals(this.lPid, t.lPid) &&
                JceUtil.equals(this.itempletType, t.itempletType));
    }

    public int hashCode()
    {
        // Combines the hashes of all eight fields in the same order as equals, keeping equal
        // objects on equal hash codes.
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.iHasBanner),
                JceUtil.hashCode(this.sPresenterName), JceUtil.hashCode(this.sShowName),
                JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid),
                JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.itempletType)});
    }

    public Object clone()
    {
        // Returns null if super.clone throws CloneNotSupportedException, since the catch block is
        // empty.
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
        // Encodes through writeTo and stores the result as one byte array, which CREATOR below
        // reads back with createByteArray.
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Creator<BannerPush> CREATOR = new Creator<BannerPush>() {
        @Override
        public BannerPush createFromParcel(Parcel source) {
            // Decoding goes through readFrom on a new instance, so any field whose tag is absent
            // is filled in by readFrom's handling of optional tags.
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            BannerPush item = new BannerPush();
            item.readFrom(inputStream);
            return item;
        }

        @Override
        public BannerPush[] newArray(int size) {
            return new BannerPush[size];
        }
    };

    public String className()
    {
        // className gives the short JCE-style name, while fullClassName gives the Java package
        // path.
        return "HUYA.BannerPush";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.BannerPush";
    }

}
