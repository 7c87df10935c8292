/*
 * Wraps one action string with a fixed default and converts it to and from JCE binary form under
 * tag 0. For Android parcels, writeToParcel writes the JCE bytes as a single array, and CREATOR
 * decodes that array through readFrom into a default instance. Both sides depend on the same
 * single tag.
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

public class MyFans extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Default literal that survives only until readFrom or setAction replaces it.
     */
    public String action = "myfans";

    public MyFans()
    {
        // Passes the initializer through the setter so default construction follows the same path
        // as the other constructor.
        setAction(this.action);
    }

    public MyFans(String action)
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
        MyFans other = (MyFans) obj;
        // Equality needs the exact same runtime class and matching action through JceUtil.
        return ( (JceUtil.equals(this.action, other.action)) );
    }

    @Override
    public int hashCode()
    {
        // Uses the same single field as equals, wrapped in a one-element array.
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
        // When action is null, the output is empty and a later read finds no tag 0.
        if (null != this.action)
        {
            _os.write(this.action, 0);
        }
       
    }

    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        // Whatever readString yields for tag 0 replaces the default, including when the tag is
        // absent.
        setAction(jceInputStream.readString(0, false));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(action, "action");
    }

    public static final Creator<MyFans> CREATOR = new Creator<MyFans>() {

        public MyFans createFromParcel(Parcel _p)
        {
            // Pairs with writeToParcel, which writes exactly one byte array for this struct.
            byte[] _b = _p.createByteArray();
            JceInputStream _os = new JceInputStream();
            _os.warp(_b);
            MyFans _s = new MyFans();
            _s.readFrom(_os);
            return _s;
        }

        public MyFans[] newArray(int size)
        {
            return new MyFans[size];
        }
    };

    public void writeToParcel(Parcel _p, int _f)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // All state is carried in the JCE bytes, and the flags argument is not used.
        _p.writeByteArray(_os.toByteArray());
    }

    public String className()
    {
        return "PitayaAction.MyFans";
    }

    public String fullClassName()
    {
        return "com.duowan.PitayaAction.MyFans";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
