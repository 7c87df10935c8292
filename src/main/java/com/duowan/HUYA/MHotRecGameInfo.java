/*
 * Describes one recommended game entry, with an id, name, action URL, live count and image URL,
 * serialized as JCE tags 0 through 4 in field order. writeTo and readFrom use the same tag
 * numbers. Ints are always written, while each String is written only when it is non-null.
 * Parceling stores the JCE bytes as one byte array, and equals, hashCode and display each cover
 * all five fields in the same order.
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

public class MHotRecGameInfo extends JceStruct implements Cloneable, android.os.Parcelable
{
    public int iGameId = 0;

    /**
     * Strings default to empty rather than null, so a default-constructed object writes all five
     * tags; only an explicit null drops one.
     */
    @Nullable
    public String sGameName = "";

    @Nullable
    public String sActionUrl = "";

    public int iLiveCount = 0;

    @Nullable
    public String sImageUrl = "";

    public MHotRecGameInfo()
    {
    }

    /**
     * Stores the arguments as given, including nulls, which writeTo then omits from the encoding.
     */
    public MHotRecGameInfo(int iGameId, String sGameName, String sActionUrl, int iLiveCount, String sImageUrl)
    {
        this.iGameId = iGameId;
        this.sGameName = sGameName;
        this.sActionUrl = sActionUrl;
        this.iLiveCount = iLiveCount;
        this.sImageUrl = sImageUrl;
    }

    @Override
    public Object clone()
    {
        // Returns null instead of throwing if super.clone raises CloneNotSupportedException.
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

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(iGameId, "iGameId");
        _os.display(sGameName, "sGameName");
        _os.display(sActionUrl, "sActionUrl");
        _os.display(iLiveCount, "iLiveCount");
        _os.display(sImageUrl, "sImageUrl");
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (null == o || MHotRecGameInfo.class != o.getClass())
        {
            return false;
        }

        MHotRecGameInfo t = (MHotRecGameInfo) o;
        // Compares each of the five fields through JceUtil.equals, and && stops at the first
        // mismatch.
        return (JceUtil.equals(iGameId, t.iGameId)) && (JceUtil.equals(sGameName, t.sGameName))
                && (JceUtil.equals(sActionUrl, t.sActionUrl)) && (JceUtil.equals(iLiveCount, t.iLiveCount))
                && (JceUtil.equals(sImageUrl, t.sImageUrl));
    }

    public int hashCode()
    {
        // One slot per field in declaration order; Arrays.hashCode then mixes them, so objects
        // that are equal under equals get the same hash.
        int[] __h = new int[5];
        __h[0] = JceUtil.hashCode(iGameId);
        __h[1] = JceUtil.hashCode(sGameName);
        __h[2] = JceUtil.hashCode(sActionUrl);
        __h[3] = JceUtil.hashCode(iLiveCount);
        __h[4] = JceUtil.hashCode(sImageUrl);
        return Arrays.hashCode(__h);
    }

    public void readFrom(JceInputStream _is)
    {
        this.iGameId = _is.read(this.iGameId, 0, false);
        // Strings use readString with the same tag numbers that writeTo uses, while the ints pass
        // their current values as defaults.
        this.sGameName = _is.readString(1, false);
        this.sActionUrl = _is.readString(2, false);
        this.iLiveCount = _is.read(this.iLiveCount, 3, false);
        this.sImageUrl = _is.readString(4, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iGameId, 0);
        // Each null String is skipped here, leaving its tag absent for readFrom, which reads every
        // tag as optional.
        if (null != this.sGameName)
        {
            _os.write(this.sGameName, 1);
        }
        if (null != this.sActionUrl)
        {
            _os.write(this.sActionUrl, 2);
        }
        _os.write(this.iLiveCount, 3);
        if (null != this.sImageUrl)
        {
            _os.write(this.sImageUrl, 4);
        }
    }

    public String className()
    {
        return "HUYA.MHotRecGameInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.MHotRecGameInfo";
    }

    public static final Parcelable.Creator<MHotRecGameInfo> CREATOR = new Parcelable.Creator<MHotRecGameInfo>()
    {
        public MHotRecGameInfo createFromParcel(Parcel parcel)
        {
            // Takes the byte array written by writeToParcel and decodes it through readFrom into a
            // fresh object.
            byte[] raw = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(raw);
            MHotRecGameInfo tmpObj = new MHotRecGameInfo();
            tmpObj.readFrom(jis);
            return tmpObj;
        }

        public MHotRecGameInfo[] newArray(int size)
        {
            return new MHotRecGameInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
