/*
 * Holds a single action string as a Jce struct, written and read at tag 0, that can also be passed
 * through an Android Parcel. writeToParcel encodes it with writeTo into a byte array, and CREATOR
 * rebuilds a new instance from that array via readFrom, so the Jce encoding is the only format on
 * the wire. equals, hashCode and display each look only at the action field.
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

public class Anchor extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Defaults to "anchor". The one-argument constructor may replace it, including with null, in
     * which case writeTo emits nothing for it.
     */
    @Nullable
    public String action = "anchor";

    public Anchor()
    {
    }
    public Anchor(String action)
    {
        this.action = action;
    }

    public String className()
    {
        return "HYAction.Anchor";
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(action, "action");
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
        
        if (Anchor.class != o.getClass())
        {
            return false;
        }

        Anchor t = (Anchor) o;
        
        return (JceUtil.equals(this.action, t.action));
    }

    public int hashCode()
    {
        // With one field the hash is 31 + JceUtil.hashCode(action), so two instances with equal
        // action strings hash the same, as equals requires.
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.action);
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
        this.action = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (this.action != null)
        {
            _os.write(this.action, 0);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel _os, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        _os.writeByteArray(jos.toByteArray());
    }

    public static final Creator<Anchor> CREATOR = new Creator<Anchor>()
    {
        public Anchor createFromParcel(Parcel p)
        {
            // createByteArray reads back the array that writeToParcel wrote, so this read must
            // stay in step with that single writeByteArray call.
            byte[] bArr = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bArr);
            Anchor jb = new Anchor();
            jb.readFrom(jis);
            return jb;
        }

        public Anchor[] newArray(int size)
        {
            return new Anchor[size];
        }
    };

	public String fullClassName() {
		return "com.duowan.HYAction.Anchor";
	}
}
