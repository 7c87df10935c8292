/*
 * Carries the identity data for undoing a third-party binding. It holds a numeric uid, the strings
 * unionId and openId, and an int openType, at JCE tags 0 to 3. writeTo always writes the two
 * numbers but writes each string only when it is non-null. readFrom reads all four tags as
 * optional. The Parcelable methods wrap the JCE encoding in one byte array, and equals, hashCode
 * and display cover all four fields.
 */
package com.duowan.HUYAOpenUDB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UnBindInfo extends JceStruct implements Cloneable, Parcelable
{
    public static int cache_openType = 0;

    /**
     * Numbers start at 0 and strings at the empty string, so a new instance encodes all four tags.
     */
    public long uid = 0;
    @Nullable
    public String unionId = "";
    public int openType = 0;
    @Nullable
    public String openId = "";

    public UnBindInfo()
    {
    }

    public UnBindInfo(long uid, String unionId, int openType, String openId)
    {
        this.uid = uid;
        this.unionId = unionId;
        this.openType = openType;
        this.openId = openId;
    }

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return null;
    }

    public String className()
    {
        return "HUYAOpenUDB.UnBindInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYAOpenUDB.UnBindInfo";
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer display = new JceDisplayer(sb, level);
        display.display(this.uid, "uid");
        display.display(this.unionId, "unionId");
        display.display(this.openType, "openType");
        display.display(this.openId, "openId");
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Only an object of exactly the UnBindInfo class can compare equal.
        if (null != o && UnBindInfo.class == o.getClass())
        {
            UnBindInfo other = (UnBindInfo) o;
            return JceUtil.equals(this.uid, other.uid)
                    && JceUtil.equals(this.unionId, other.unionId)
                    && JceUtil.equals(this.openType, other.openType)
                    && JceUtil.equals(this.openId, other.openId);
        }
        return false;
    }

    public int hashCode()
    {
        // With field hashes a, b, c and d the result is (((31 + a) * 31 + b) * 31 + c) * 31 + d,
        // computed in int arithmetic with wraparound.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(uid), JceUtil.hashCode(unionId), JceUtil.hashCode(openType),
                JceUtil.hashCode(openId)});
    }

    public void readFrom(JceInputStream jis)
    {
        // The field's current value is passed as the default for the numeric tags 0 and 2, and all
        // four tags are read as optional.
        this.uid = jis.read(this.uid, 0, false);
        this.unionId = jis.readString(1, false);
        this.openType = jis.read(this.openType, 2, false);
        this.openId = jis.readString(3, false);
    }

    public void writeTo(JceOutputStream jos)
    {
        jos.write(this.uid, 0);
        // A null string is skipped, so the reader sees tag 1 or tag 3 as absent, while an empty
        // string is still written.
        if (this.unionId != null)
        {
            jos.write(this.unionId, 1);
        }
        jos.write(this.openType, 2);
        if (this.openId != null)
        {
            jos.write(this.openId, 3);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The flags argument is ignored, and CREATOR.createFromParcel reads these bytes back.
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<UnBindInfo> CREATOR = new Creator<UnBindInfo>()
    {
        public UnBindInfo createFromParcel(Parcel in)
        {
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            // readFrom fills a new instance, so the array it reads must be exactly the one that
            // writeToParcel produced.
            UnBindInfo data = new UnBindInfo();
            data.readFrom(jis);
            return data;
        }

        public UnBindInfo[] newArray(int size)
        {
            return new UnBindInfo[size];
        }
    };
}
