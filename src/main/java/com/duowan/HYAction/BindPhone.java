/*
 * Represents a single action string, defaulting to "bindphone", as a Jce struct with tag 0 that is
 * also Parcelable. Parcel transport is layered on the Jce encoding: writeToParcel runs writeTo and
 * writes the resulting bytes as one array. CREATOR reads that array, wraps it in a JceInputStream
 * and decodes it into a fresh object through readFrom. equals and hashCode agree because both
 * depend only on action.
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

public class BindPhone extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public String action = "bindphone";

    public BindPhone()
    {
    }
    public BindPhone(String action)
    {
        this.action = action;
    }

    public String className()
    {
        return "HYAction.BindPhone";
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
        
        // Requires the exact runtime class, so a subclass instance never compares equal to a
        // BindPhone even with the same action.
        if (BindPhone.class != o.getClass())
        {
            return false;
        }

        BindPhone t = (BindPhone) o;
        
        return (JceUtil.equals(this.action, t.action));
    }

    public int hashCode()
    {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.action);
        return ret;
    }

    @Override
    public Object clone()
    {
        // The result is null when super.clone throws CloneNotSupportedException, since the catch
        // block leaves o unchanged.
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
        // Tag 0 must match the tag writeTo uses; changing one without the other breaks the Parcel
        // round trip.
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

    public static final Creator<BindPhone> CREATOR = new Creator<BindPhone>()
    {
        public BindPhone createFromParcel(Parcel p)
        {
            byte[] bArr = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bArr);
            BindPhone jb = new BindPhone();
            jb.readFrom(jis);
            return jb;
        }

        public BindPhone[] newArray(int size)
        {
            return new BindPhone[size];
        }
    };

	/**
	 * Unlike className, this includes the full Java package prefix.
	 */
	public String fullClassName() {
		return "com.duowan.HYAction.BindPhone";
	}
}
