/*
 * Carries two string fields, action and reportclickurl, as a Jce struct that also implements
 * Parcelable. writeTo and readFrom bind them to tags 0 and 1. writeToParcel packs the Jce encoding
 * into a single Parcel byte array, and CREATOR unpacks it by passing that array through readFrom
 * on a fresh instance. equals, hashCode and display cover both fields in the same order.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 阿里打点
 */
public class Aliadvertising extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public String action = "aliadvertising";

    @Nullable
    public String reportclickurl = "reportclickurl";

    public Aliadvertising()
    {
    }
    public Aliadvertising(String action, String reportclickurl)
    {
        this.action = action;
        this.reportclickurl = reportclickurl;
    }

    public String className()
    {
        return "HYAction.Aliadvertising";
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(action, "action");
        _out.display(reportclickurl, "reportclickurl");
    }

    @Override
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
        
        if (Aliadvertising.class != o.getClass())
        {
            return false;
        }

        Aliadvertising t = (Aliadvertising) o;
        
        return (JceUtil.equals(this.action, t.action)) &&
        (JceUtil.equals(this.reportclickurl, t.reportclickurl));
    }

    public int hashCode()
    {
        int ret = 1;
        // Starting from 1, two fields give 961 + 31*h(action) + h(reportclickurl). For example,
        // field hashes 2 and 5 give 961 + 62 + 5 = 1028.
        ret = 31 * ret + JceUtil.hashCode(this.action);
        ret = 31 * ret + JceUtil.hashCode(this.reportclickurl);
        return ret;
    }

    @Override
    public Object clone()
    {
        // The result stays null when super.clone raises CloneNotSupportedException, because the
        // catch block leaves o untouched, so callers that cast the result get null in that case.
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

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.action = _is.readString(0, false);
        this.reportclickurl = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (this.action != null)
        {
            _os.write(this.action, 0);
        }
        if (this.reportclickurl != null)
        {
            _os.write(this.reportclickurl, 1);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel _os, int flags)
    {
        // Flags are ignored, and the whole struct travels as one byte array. createFromParcel
        // reads it back with createByteArray, so both sides must keep this single-array form.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        _os.writeByteArray(jos.toByteArray());
    }

    public static final Creator<Aliadvertising> CREATOR = new Creator<Aliadvertising>()
    {
        public Aliadvertising createFromParcel(Parcel p)
        {
            byte[] bArr = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bArr);
            Aliadvertising jb = new Aliadvertising();
            jb.readFrom(jis);
            return jb;
        }

        public Aliadvertising[] newArray(int size)
        {
            return new Aliadvertising[size];
        }
    };

	public String fullClassName() {
		return "com.duowan.HYAction.Aliadvertising";
	}
}
