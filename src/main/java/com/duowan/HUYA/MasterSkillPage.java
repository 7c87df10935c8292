/*
 * Wraps a single action string, defaulting to a fixed literal, and converts it to and from JCE
 * binary form under tag 0. writeToParcel stores the JCE bytes as one byte array. CREATOR rebuilds
 * an instance by wrapping those bytes and calling readFrom on a default instance, so the parcel
 * read and write must stay in step.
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

public class MasterSkillPage extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Default literal set at construction. readFrom replaces it with whatever readString returns
     * for tag 0.
     */
    public String action = "masterskillpage";

    public MasterSkillPage()
    {
        setAction(this.action);
    }

    public MasterSkillPage(String action)
    {
        setAction(action);
    }

    public String getAction()
    {
        return this.action;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj || obj.getClass() != this.getClass())
            return false;
        MasterSkillPage other = (MasterSkillPage) obj;
        // Equal only to an instance of exactly the same class whose action matches through
        // JceUtil.
        return ( (JceUtil.equals(this.action, other.action)) );
    }

    @Override
    public int hashCode()
    {
        // Hashes a one-element array over the single field that equals checks, keeping the two
        // consistent.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.action) });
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
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null action writes nothing, so the encoding carries no tags at all.
        if (null != this.action)
        {
            _os.write(this.action, 0);
        }
       
    }

    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        // Only tag 0 is read, and the result overwrites the default literal through the setter.
        setAction(jceInputStream.readString(0, false));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(action, "action");
    }

    public static final Creator<MasterSkillPage> CREATOR = new Creator<MasterSkillPage>() {

        public MasterSkillPage createFromParcel(Parcel _p)
        {
            // Reads back the byte array written by writeToParcel and decodes it into a freshly
            // constructed default instance.
            byte[] _b = _p.createByteArray();
            JceInputStream _os = new JceInputStream();
            _os.warp(_b);
            MasterSkillPage _s = new MasterSkillPage();
            _s.readFrom(_os);
            return _s;
        }

        public MasterSkillPage[] newArray(int size)
        {
            return new MasterSkillPage[size];
        }
    };

    public void writeToParcel(Parcel _p, int _f)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }

    public String className()
    {
        return "PitayaAction.MasterSkillPage";
    }

    public String fullClassName()
    {
        return "com.duowan.PitayaAction.MasterSkillPage";
    }

    @Override
    public int describeContents()
    {
        // Only a byte array is written to the parcel, with no file descriptors, so the contents
        // flag is 0.
        return 0;
    }
}
