/*
 * Wraps a single double score as a Jce struct with one field at tag 0. It becomes parcelable by
 * passing its Jce bytes through an Android Parcel as one byte array, which createFromParcel
 * decodes back with readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MomentGameBaseInfo extends JceStruct implements Cloneable, Parcelable
{
    //用户评分
    public double dUserScore = 0.0d;

    public MomentGameBaseInfo()
    {
    }

    public MomentGameBaseInfo(double dUserScore)
    {
        this.dUserScore = dUserScore;
    }

    /**
     * The parcel holds only the byte array produced by writeTo, so createFromParcel must read
     * exactly one byte array and decode it.
     */
    public void writeToParcel(Parcel out, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] pdata = _os.toByteArray();
        out.writeByteArray(pdata);
    }

    public static final Creator<MomentGameBaseInfo> CREATOR = new Creator<MomentGameBaseInfo>()
    {

        public MomentGameBaseInfo createFromParcel(Parcel in)
        {
            byte[] pdata;
            pdata = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(pdata);
            MomentGameBaseInfo _jce_struct = new MomentGameBaseInfo();
            _jce_struct.readFrom(_is);
            return _jce_struct;
        }

        public MomentGameBaseInfo[] newArray(int size)
        {
            return new MomentGameBaseInfo[size];
        }
    };

    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns whatever super.clone() gives, or null if that throws CloneNotSupportedException.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * The score is always written, including the default 0.0, so tag 0 is present in every
     * encoding this method makes.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.dUserScore, 0);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.dUserScore, "dUserScore");
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (null == o)
        {
            return false;
        }
        if (MomentGameBaseInfo.class != o.getClass())
        {
            return false;
        }
        MomentGameBaseInfo t = (MomentGameBaseInfo) o;
        return (JceUtil.equals(this.dUserScore, t.dUserScore));
    }

    /**
     * With one element, Arrays.hashCode yields 31 + h, where h is JceUtil.hashCode of dUserScore.
     * equals compares the same field, so equal objects hash alike.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.dUserScore)
        });
    }

    /**
     * Tag 0 is read as not required, with the current dUserScore passed in along with it.
     */
    public void readFrom(JceInputStream _is)
    {
        this.dUserScore = _is.read(this.dUserScore, 0, false);
    }

    public String className()
    {
        return "HUYA.MomentGameBaseInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.MomentGameBaseInfo";
    }
}
