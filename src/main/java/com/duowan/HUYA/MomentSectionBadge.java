/*
 * Describes a section badge with two long fields, a level, an optional nested SuperFansInfo and a
 * name, encoded as JCE tags 0 to 4. The three primitive fields are always written, while tSuper
 * and sName are written only when non-null. readFrom decodes tag 3 against a static SuperFansInfo
 * that is created on first use and shared across instances. The parcel methods wrap the whole JCE
 * encoding in a single byte array, so readFrom and writeTo stay the only place the layout is
 * defined.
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

// 圈子徽章信息
public class MomentSectionBadge extends JceStruct implements Cloneable, Parcelable
{
    // 徽章ID
    public long lBadgeId = 0L;
    // 徽章标识
    public long sBadgeName = 0L;
    // 徽章等级
    public int iBadgeLevel = 0;

    // 超粉信息
    public static SuperFansInfo cache_tSuper;
    /**
     * Nullable nested struct; when it is null, tag 3 is left out of the writeTo output.
     */
    @Nullable
    public SuperFansInfo tSuper = null;

    // 徽章名
    @Nullable
    public String sName = "";

    public MomentSectionBadge()
    {
    }

    /**
     * Takes the fields in tag order 0 to 4 and stores the tSuper reference as given.
     */
    public MomentSectionBadge(long lBadgeId, long sBadgeName, int iBadgeLevel, SuperFansInfo tSuper, String sName)
    {
        this.lBadgeId = lBadgeId;
        this.sBadgeName = sBadgeName;
        this.iBadgeLevel = iBadgeLevel;
        this.tSuper = tSuper;
        this.sName = sName;
    }

    public String className()
    {
        return "HUYA.MomentSectionBadge";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.MomentSectionBadge";
    }

    // Parcelable related
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        // The blob written here is exactly what writeTo produces, so any change to the tags also
        // changes the parcel format.
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<MomentSectionBadge> CREATOR = new Creator<MomentSectionBadge>()
    {
        @Override
        public MomentSectionBadge createFromParcel(Parcel source)
        {
            // Decodes into a new default instance, so fields whose tags are missing keep their
            // constructor defaults where readFrom passes the current value as the fallback.
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            MomentSectionBadge badge = new MomentSectionBadge();
            badge.readFrom(jis);
            return badge;
        }

        @Override
        public MomentSectionBadge[] newArray(int size)
        {
            return new MomentSectionBadge[size];
        }
    };
    // Parcelable end

    public Object clone()
    {
        // Returns null if super.clone throws CloneNotSupportedException.
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.lBadgeId, "lBadgeId");
        _jd.display(this.sBadgeName, "sBadgeName");
        _jd.display(this.iBadgeLevel, "iBadgeLevel");
        _jd.display(this.tSuper, "tSuper");
        _jd.display(this.sName, "sName");
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || MomentSectionBadge.class != o.getClass())
        {
            return false;
        }
        MomentSectionBadge t = (MomentSectionBadge) o;
        // Every one of the five fields must match, and the nested tSuper is compared through
        // JceUtil.equals.
        return (JceUtil.equals(this.lBadgeId, t.lBadgeId) && JceUtil.equals(this.sBadgeName, t.sBadgeName)
                && JceUtil.equals(this.iBadgeLevel, t.iBadgeLevel) && JceUtil.equals(this.tSuper, t.tSuper)
                && JceUtil.equals(this.sName, t.sName));
    }

    public int hashCode()
    {
        // Uses the same five fields as equals, so equal badges always produce equal hashes.
        int[] _h = {JceUtil.hashCode(lBadgeId), JceUtil.hashCode(sBadgeName), JceUtil.hashCode(iBadgeLevel), JceUtil.hashCode(tSuper), JceUtil.hashCode(sName)};
        return Arrays.hashCode(_h);
    }

    public void readFrom(JceInputStream _is)
    {
        this.lBadgeId = _is.read(this.lBadgeId, 0, false);
        this.sBadgeName = _is.read(this.sBadgeName, 1, false);
        this.iBadgeLevel = _is.read(this.iBadgeLevel, 2, false);
        // Creates the shared SuperFansInfo pattern once; every instance reuses it for later reads.
        if (cache_tSuper == null)
        {
            cache_tSuper = new SuperFansInfo();
        }
        // The static instance acts only as the type pattern for tag 3; the decoded struct is the
        // value returned and assigned to tSuper.
        this.tSuper = _is.read(cache_tSuper, 3, false);
        this.sName = _is.readString(4, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.lBadgeId, 0);
        _os.write(this.sBadgeName, 1);
        _os.write(this.iBadgeLevel, 2);
        // Skipping null keeps writeTo from encoding a missing nested struct; the reader then
        // treats tag 3 as absent.
        if (this.tSuper != null)
        {
            _os.write(this.tSuper, 3);
        }
        if (this.sName != null)
        {
            _os.write(this.sName, 4);
        }
    }
}
