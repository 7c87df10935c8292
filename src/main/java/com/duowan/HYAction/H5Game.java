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
 * 跳转H5游戏
* */
public class H5Game extends JceStruct implements Cloneable, Parcelable
{
    /**
     * The Parcel holds one byte array of Jce data, decoded back by tag.
     */
    public static final Parcelable.Creator<H5Game>
        CREATOR
        = new Parcelable.Creator<H5Game>()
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
        public H5Game createFromParcel(Parcel in)
        {
            byte[] cc = in.createByteArray();
            JceInputStream ba = new JceInputStream();
            // The buffer must be wrapped before readFrom reads tags 0 to 3.
            ba.warp(cc);
            H5Game tmp = new H5Game();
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
        public H5Game[] newArray(int size)
        {
            return new H5Game[size];
        }
    };

    /*
    * 业务动作标志
    */
    @Nullable
    public String action = "h5game";

    /*
    * H5跳转地址
    */
    @Nullable
    public String url = "url";

    @Nullable
    public String title_base = "title_base";

    /*
    * 是否外跳
    */
    @Nullable
    public String external = "external";


    public H5Game()
    {
    }

    /**
     * Values are taken as given; nulls are allowed and are dropped when encoding.
     */
    public H5Game(String action, String url, String title_base, String external)
    {
        this.action = action;
        this.url = url;
        this.title_base = title_base;
        this.external = external;
    }

    public String className()
    {
        return "HYAction.H5Game";
    }

    public String fullClassName()
    {
        return "com.duowan.HYAction.H5Game";
    }

    /**
     * copy data from current object to another object
     */
    @Override
    public Object clone()
    {
        // Returns null if cloning is refused; the copy shares the four String references.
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
        _ds.display(this.url, "url");
        _ds.display(this.title_base, "title_base");
        _ds.display(this.external, "external");
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (null == o) return false;
        // Requires the exact class, so subclass instances are never equal.
        if (H5Game.class != o.getClass()) return false;
        H5Game t = (H5Game) o;
        return JceUtil.equals(this.action, t.action) && JceUtil.equals(this.url, t.url) && JceUtil.equals(this.title_base, t.title_base) && JceUtil.equals(this.external, t.external);
    }

    public int hashCode()
    {
        // Same four fields as equals, in the same order.
        int[] _paramList = {JceUtil.hashCode(action), JceUtil.hashCode(url), JceUtil.hashCode(title_base), JceUtil.hashCode(external)};
        return Arrays.hashCode(_paramList);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tags 0 to 3 here must stay in step with writeTo; all are optional on read.
        this.action = _is.readString(0, false);
        this.url = _is.readString(1, false);
        this.title_base = _is.readString(2, false);
        this.external = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {

        // Each field is written only when non-null, so an absent tag on read means the field was
        // null when sent.
        if (null != this.action)
        {
            _os.write(this.action, 0);
        }

        if (null != this.url)
        {
            _os.write(this.url, 1);
        }

        if (null != this.title_base)
        {
            _os.write(this.title_base, 2);
        }

        if (null != this.external)
        {
            _os.write(this.external, 3);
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
        // Parcel content is the Jce encoding, keeping one wire layout for both paths.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _buf = _os.toByteArray();
        dest.writeByteArray(_buf);
    }
}
