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
 * 开启小程序
 * */
public class GlobalMiniProgram extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Rebuilds the object from one byte array holding the Jce encoding, so the Parcel format is
     * exactly what writeTo produces and nothing else.
     */
    public static final Parcelable.Creator<GlobalMiniProgram>
        CREATOR
        = new Parcelable.Creator<GlobalMiniProgram>()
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
        public GlobalMiniProgram createFromParcel(Parcel in)
        {
            byte[] cc = in.createByteArray();
            JceInputStream ba = new JceInputStream();
            // The array must be wrapped before readFrom; the stream reads fields by tag from this
            // buffer.
            ba.warp(cc);
            GlobalMiniProgram tmp = new GlobalMiniProgram();
            // Fields whose tag is missing from the bytes are read as optional, so a sparse payload
            // still yields an object.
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
        public GlobalMiniProgram[] newArray(int size)
        {
            return new GlobalMiniProgram[size];
        }
    };

    /*
    * 业务动作标志
    */
    @Nullable
    public String action = "globalminiprogram";

    /*
    * 跳转小程序id
    */
    @Nullable
    public String ext_uuid = "ext_uuid";

    /*
    * 高度比例
    */
    @Nullable
    public String height_ratio = "height_ratio";


    public GlobalMiniProgram()
    {
    }

    /**
     * Arguments are stored as given, including null; a null field is later skipped by writeTo.
     */
    public GlobalMiniProgram(String action, String ext_uuid, String height_ratio)
    {
        this.action = action;
        this.ext_uuid = ext_uuid;
        this.height_ratio = height_ratio;
    }

    public String className()
    {
        return "HYAction.GlobalMiniProgram";
    }

    public String fullClassName()
    {
        return "com.duowan.HYAction.GlobalMiniProgram";
    }

    /**
     * copy data from current object to another object
     */
    @Override
    public Object clone()
    {
        // Returns null instead of throwing if cloning is refused; the copy is shallow, sharing the
        // same String references.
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
        _ds.display(this.ext_uuid, "ext_uuid");
        _ds.display(this.height_ratio, "height_ratio");
    }

    /**
     * Compares the exact runtime class, so a subclass instance never equals a GlobalMiniProgram
     * with the same fields.
     */
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (null == o) return false;
        if (GlobalMiniProgram.class != o.getClass()) return false;
        GlobalMiniProgram t = (GlobalMiniProgram) o;
        return JceUtil.equals(this.action, t.action) && JceUtil.equals(this.ext_uuid, t.ext_uuid) && JceUtil.equals(this.height_ratio, t.height_ratio);
    }

    public int hashCode()
    {
        // Hashes the same three fields equals compares, keeping the two consistent.
        int[] _paramList = {JceUtil.hashCode(action), JceUtil.hashCode(ext_uuid), JceUtil.hashCode(height_ratio)};
        return Arrays.hashCode(_paramList);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tags 0, 1 and 2 must match those used in writeTo; changing one side alone breaks round
        // trips.
        this.action = _is.readString(0, false);
        this.ext_uuid = _is.readString(1, false);
        this.height_ratio = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {

        // Null fields are omitted rather than written, so after a round trip they come back as
        // whatever readFrom yields for an absent tag.
        if (null != this.action)
        {
            _os.write(this.action, 0);
        }

        if (null != this.ext_uuid)
        {
            _os.write(this.ext_uuid, 1);
        }

        if (null != this.height_ratio)
        {
            _os.write(this.height_ratio, 2);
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
        // Encodes through writeTo so Parcel and Jce transport share one byte layout.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _buf = _os.toByteArray();
        dest.writeByteArray(_buf);
    }
}
