/*
 * Wraps an action string and a matchid string in a Jce struct, tagged 0 and 1, that doubles as an
 * Android Parcelable. Serialization has a single path: writeToParcel calls writeTo and stores the
 * bytes, and CREATOR feeds those bytes back through readFrom into a newly constructed object.
 * equals and hashCode use the same two fields, which keeps them consistent for hashed collections.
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
 * 比赛详情
 */
public class AllMatch extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Both fields are public and mutable. An instance used as a map key must not change after
     * insertion, or its hashCode will no longer match.
     */
    @Nullable
    public String action = "allmatch";

    @Nullable
    public String matchid = "matchid";

    public AllMatch()
    {
    }
    public AllMatch(String action, String matchid)
    {
        this.action = action;
        this.matchid = matchid;
    }

    public String className()
    {
        return "HYAction.AllMatch";
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(action, "action");
        _out.display(matchid, "matchid");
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
        
        if (AllMatch.class != o.getClass())
        {
            return false;
        }

        AllMatch t = (AllMatch) o;
        
        return (JceUtil.equals(this.action, t.action)) &&
        (JceUtil.equals(this.matchid, t.matchid));
    }

    public int hashCode()
    {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.action);
        ret = 31 * ret + JceUtil.hashCode(this.matchid);
        return ret;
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

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tag numbers mirror writeTo. Each field takes whatever readString returns for its tag,
        // replacing the default set at construction.
        this.action = _is.readString(0, false);
        this.matchid = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (this.action != null)
        {
            _os.write(this.action, 0);
        }
        if (this.matchid != null)
        {
            _os.write(this.matchid, 1);
        }
    }

    @Override
    public int describeContents()
    {
        // Zero means the parcel carries no file descriptors, which fits because only a byte array
        // is written.
        return 0;
    }

    public void writeToParcel(Parcel _os, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        _os.writeByteArray(jos.toByteArray());
    }

    public static final Creator<AllMatch> CREATOR = new Creator<AllMatch>()
    {
        public AllMatch createFromParcel(Parcel p)
        {
            byte[] bArr = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bArr);
            AllMatch jb = new AllMatch();
            jb.readFrom(jis);
            return jb;
        }

        // Required by the Parcelable contract; the array's slots start out null.
        public AllMatch[] newArray(int size)
        {
            return new AllMatch[size];
        }
    };

	public String fullClassName() {
		return "com.duowan.HYAction.AllMatch";
	}
}
