/*
 * Carries a titled list of related moments plus a long lPid, encoded as JCE tags 0, 1 and 2.
 * Android parcels carry the same encoding as one byte blob. readFrom decodes tag 1 against a
 * static one-element list that is built lazily and shared by every instance; real data is never
 * stored in it. writeTo leaves out a null title or a null list, so a reader sees those tags as
 * absent rather than as empty values.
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
 * 相关信息列表
 */
public class MomentRelatedList extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Shared read template for vMoments. It is created on the first readFrom and holds one default
     * MomentInfo.
     */
    public static ArrayList<MomentInfo> cache_vMoments;
    @Nullable
    public String sTitle = "";

    @Nullable
    public ArrayList<MomentInfo> vMoments = null;

    public long lPid = 0L;

    public MomentRelatedList()
    {
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this object and
     * in its encoding.
     */
    public MomentRelatedList(String sTitle, ArrayList<MomentInfo> vMoments, long lPid)
    {
        this.sTitle = sTitle;
        this.vMoments = vMoments;
        this.lPid = lPid;
    }

    public String className()
    {
        return "HUYA.MomentRelatedList";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.MomentRelatedList";
    }

    public Object clone()
    {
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
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.sTitle, "sTitle");
        _jd.display(this.vMoments, "vMoments");
        _jd.display(this.lPid, "lPid");
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || MomentRelatedList.class != o.getClass())
        {
            return false;
        }
        MomentRelatedList t = (MomentRelatedList) o;
        return (JceUtil.equals(this.sTitle, t.sTitle) && JceUtil.equals(this.vMoments, t.vMoments) && JceUtil.equals(this.lPid, t.lPid));
    }

    public int hashCode()
    {
        int[] _h = {JceUtil.hashCode(sTitle), JceUtil.hashCode(vMoments), JceUtil.hashCode(lPid)};
        return Arrays.hashCode(_h);
    }

    public void readFrom(JceInputStream _is)
    {
        this.sTitle = _is.readString(0, false);
        // Builds the template only once. The stream reads list items against the MomentInfo
        // element added here.
        if (cache_vMoments == null)
        {
            cache_vMoments = new ArrayList<MomentInfo>();
            MomentInfo _tmp_cache_vMoments = new MomentInfo();
            cache_vMoments.add(_tmp_cache_vMoments);
        }
        // The static template is passed only as a pattern; the decoded list comes back as the
        // return value and is assigned to vMoments.
        this.vMoments = _is.read(cache_vMoments, 1, false);
        this.lPid = _is.read(this.lPid, 2, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        // Null fields are skipped rather than written; for example, an object whose sTitle is null
        // encodes only tags 1 and 2.
        if (this.sTitle != null)
        {
            _os.write(this.sTitle, 0);
        }
        if (this.vMoments != null)
        {
            _os.write(this.vMoments, 1);
        }
        // lPid is a primitive and is always written, even when it is 0.
        _os.write(this.lPid, 2);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Routes through writeTo so the parcel bytes match the JCE encoding that CREATOR decodes
        // with readFrom.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<MomentRelatedList> CREATOR = new Creator<MomentRelatedList>()
    {
        @Override
        public MomentRelatedList createFromParcel(Parcel source)
        {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            MomentRelatedList list = new MomentRelatedList();
            list.readFrom(jis);
            return list;
        }

        @Override
        public MomentRelatedList[] newArray(int size)
        {
            return new MomentRelatedList[size];
        }
    };
}
