/*
 * Holds an action name and a key value as a JCE struct that can also cross Android process
 * boundaries as a Parcelable. To parcel it, writeTo encodes the fields into a JceOutputStream and
 * the result is stored as one byte array. CREATOR reads that array back, builds a default instance
 * and lets readFrom overwrite both fields. The tag numbers in writeTo and readFrom must stay
 * paired for that round trip to work.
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
 * 交互消息action。
 */
public class InteractiveMessage extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Each field starts as a fixed string literal, and the no-arg constructor leaves these values
     * in place.
     */
    public String action = "interactivemessage";
    public String key_suid = "key_suid";

    public InteractiveMessage ()
    {
        setAction(this.action);
        setKeySuid(this.key_suid);
    }

    /**
     * Either argument may be null, and writeTo then leaves that field's tag out of the encoded
     * bytes.
     */
    public InteractiveMessage (String action, String key_suid)
    {
        setAction(action);
        setKeySuid(key_suid);
    }

    public String getAction()
    {
        return action;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public String getKeySuid()
    {
        return key_suid;
    }

    public void setKeySuid(String key_suid)
    {
        this.key_suid = key_suid;
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals a base
     * instance. Both fields are compared through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        InteractiveMessage that = (InteractiveMessage) o;

        if (!JceUtil.equals(this.action, that.action))
            return false;

        if (!JceUtil.equals(this.key_suid, that.key_suid))
            return false;

        return true;
    }

    /**
     * Hashes the fields in the same order that equals checks them, which keeps the two methods
     * consistent. A new field must be added to both.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]
        {
                JceUtil.hashCode(action),
                JceUtil.hashCode(key_suid),
        });
    }

    /**
     * Makes a shallow copy through Object.clone. Both fields are immutable Strings, so the copy
     * shares nothing mutable. The catch cannot be reached because the class implements Cloneable.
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

    /**
     * A null key_suid, for example, produces bytes that hold only tag 0.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.action)
        {
            _os.write(this.action, 0);
        }

        if (null != this.key_suid)
        {
            _os.write(this.key_suid, 1);
        }

    }

    /**
     * Both tags are read as optional, and each result is assigned without a check. A tag missing
     * from the bytes therefore replaces the field's default literal instead of keeping it.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.setAction(_is.readString(0, false));
        this.setKeySuid(_is.readString(1, false));

    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.key_suid, "key_suid");

    }

    /**
     * Reverses writeToParcel by treating the whole struct as a single byte array in the Parcel.
     */
    public static final Parcelable.Creator<InteractiveMessage> CREATOR = new Parcelable.Creator<InteractiveMessage>()
    {
        @Override
        public InteractiveMessage createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            InteractiveMessage target = new InteractiveMessage();
            target.readFrom(jis);

            return target;
        }

        @Override
        public InteractiveMessage[] newArray(int size)
        {
            return new InteractiveMessage[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());

    }

    public String getShortName()
    {
        return "HYAction.InteractiveMessage";
    }

    public String getQualifiedName()
    {
        return "com.duowan.HYAction.InteractiveMessage";
    }
}
