package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 自定义精彩标记:用户
 * */
public class HighlightMarkUser extends JceStruct implements Cloneable, Parcelable
{
    /**
     * The Parcel carries one Jce byte array, decoded back into the three fields by tag.
     */
    public static final Parcelable.Creator<HighlightMarkUser>
        CREATOR
        = new Parcelable.Creator<HighlightMarkUser>()
    {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param in The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public HighlightMarkUser createFromParcel(Parcel in)
        {
            byte[] cc = in.createByteArray();
            JceInputStream ba = new JceInputStream();
            // The buffer must be wrapped before readFrom reads tags 0 to 2.
            ba.warp(cc);
            HighlightMarkUser tmp = new HighlightMarkUser();
            tmp.readFrom(ba);
            return tmp;
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public HighlightMarkUser[] newArray(int size)
        {
            return new HighlightMarkUser[size];
        }
    };

    /*
    * 业务动作标志
    */
    @Nullable
    public String action = "highlightmarkuser";

    /*
    * vid
    */
    @Nullable
    public String vid = "vid";

    /*
    * uid
    */
    @Nullable
    public String uid = "uid";


    public HighlightMarkUser()
    {
    }

    /**
     * Values are stored unchecked; null ones are omitted by writeTo.
     */
    public HighlightMarkUser(String action, String vid, String uid)
    {
        this.action = action;
        this.vid = vid;
        this.uid = uid;
    }

    public String className()
    {
        return "HYAction.HighlightMarkUser";
    }

    public String fullClassName()
    {
        return "com.duowan.HYAction.HighlightMarkUser";
    }

    /**
     * copy data from current object to another object
     */
    @Override
    public Object clone()
    {
        // Yields null if cloning is refused; otherwise a shallow copy sharing the Strings.
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.vid, "vid");
        _ds.display(this.uid, "uid");
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (null == o) return false;
        // Requires the exact class, so subclass instances never compare equal.
        if (HighlightMarkUser.class != o.getClass()) return false;
        HighlightMarkUser t = (HighlightMarkUser) o;
        return JceUtil.equals(this.action, t.action) && JceUtil.equals(this.vid, t.vid) && JceUtil.equals(this.uid, t.uid);
    }

    public int hashCode()
    {
        // Hashes the same three fields as equals.
        int[] _paramList = {JceUtil.hashCode(action), JceUtil.hashCode(vid), JceUtil.hashCode(uid)};
        return Arrays.hashCode(_paramList);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tags 0 to 2 must match those in writeTo; all are optional on read.
        this.action = _is.readString(0, false);
        this.vid = _is.readString(1, false);
        this.uid = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {

        // Null fields are skipped, so the encoder only sees non-null Strings.
        if (null != this.action)
        {
            _os.write(this.action, 0);
        }

        if (null != this.vid)
        {
            _os.write(this.vid, 1);
        }

        if (null != this.uid)
        {
            _os.write(this.uid, 2);
        }
    }


    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The Parcel payload is exactly the Jce encoding from writeTo.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _buf = _os.toByteArray();
        dest.writeByteArray(_buf);
    }
}
