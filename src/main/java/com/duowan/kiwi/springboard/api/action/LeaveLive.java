/*
 * Represents an action that leaves the live room, carrying only an action name and encoded as a
 * JCE struct with that name under tag 0. To parcel it, the JCE bytes are written as one array, and
 * CREATOR decodes that array into a fresh instance through readFrom.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 当前页面退下直播间。
 */
public class LeaveLive extends JceStruct implements Parcelable, Cloneable
{
    /**
     * The single field defaults to its literal, and readFrom replaces it whenever an instance is
     * decoded.
     */
    public String action = "leavelive";

    public LeaveLive ()
    {
        setAction(this.action);
    }

    /**
     * Null is accepted, and writeTo then emits an empty encoding.
     */
    public LeaveLive (String action)
    {
        setAction(action);
    }

    public String getAction()
    {
        return action;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    /**
     * Equality requires the same runtime class and an equal action according to JceUtil.equals.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        LeaveLive that = (LeaveLive) o;

        if (!JceUtil.equals(this.action, that.action))
            return false;

        return true;
    }

    /**
     * Wraps the one field hash in an array for Arrays.hashCode, so the result differs from the raw
     * field hash.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]
        {
                JceUtil.hashCode(action),
        });
    }

    /**
     * A shallow copy is enough here because action is an immutable String.
     */
    @Override
    public Object clone()
    {
        Object o = null;

        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException e)
        {
            assert false;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.action)
        {
            _os.write(this.action, 0);
        }

    }

    /**
     * Tag 0 is optional, and its result is assigned unconditionally.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.setAction(_is.readString(0, false));

    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");

    }

    /**
     * Creates a default LeaveLive and overwrites action from the decoded bytes.
     */
    public static final Parcelable.Creator<LeaveLive> CREATOR = new Parcelable.Creator<LeaveLive>()
    {
        @Override
        public LeaveLive createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            LeaveLive target = new LeaveLive();
            target.readFrom(jis);

            return target;
        }

        @Override
        public LeaveLive[] newArray(int size)
        {
            return new LeaveLive[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Wraps the JCE encoding in a single Parcel byte array.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());

    }

    /**
     * Both names are fixed strings and are independent of the Java class name.
     */
    public String getShortName()
    {
        return "HYAction.LeaveLive";
    }

    public String getQualifiedName()
    {
        return "com.duowan.HYAction.LeaveLive";
    }
}
