package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 虎牙小程序
 * */
public class HYMiniProgram extends JceStruct implements Cloneable, Parcelable
{
    /**
     * The Parcel carries one byte array of Jce data, decoded by tags 0 to 4.
     */
    public static final Parcelable.Creator<HYMiniProgram>
        CREATOR
        = new Parcelable.Creator<HYMiniProgram>()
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
        public HYMiniProgram createFromParcel(Parcel in)
        {
            byte[] cc = in.createByteArray();
            JceInputStream ba = new JceInputStream();
            // The buffer must be wrapped before readFrom, which goes through the setters.
            ba.warp(cc);
            HYMiniProgram tmp = new HYMiniProgram();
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
        public HYMiniProgram[] newArray(int size)
        {
            return new HYMiniProgram[size];
        }
    };

    /*
    * 业务动作标志
    */
    public String action= "hyminiprogram";
    /*
    小程序id
    */
    public String extuuid= "extuuid";
    /*
    小程序标题
    */
    public String title = "title";
    /*
    是否隐藏标题栏
    */
    public String hideBar = "hideBar";
    /*
    标题栏是否透明
    */
    public String barTranslucent = "barTranslucent";

    /**
     * Passes each field's initial value back through its setter, so every field keeps its default
     * string.
     */
    public HYMiniProgram()
    {
        setAction(action);
        setExtuuid(extuuid);
        setTitle(title);
        setHideBar(hideBar);
        setBarTranslucent(barTranslucent);

    }

    /**
     * Fields go through the setters; null is stored as given and later omitted by writeTo.
     */
    public HYMiniProgram
        (
            String action,
            String extuuid,
            String title,
            String hideBar,
            String barTranslucent
        )
    {
        setAction(action);
        setExtuuid(extuuid);
        setTitle(title);
        setHideBar(hideBar);
        setBarTranslucent(barTranslucent);
    }

    public String className()
    {
        return "HYAction.HYMiniProgram";
    }

    public String fullClassName()
    {
        return "com.duowan.HYAction.HYMiniProgram";
    }

    /**
     * copy data from current object to another object
     */
    @Override
    public Object clone()
    {
        // Yields null if cloning is refused; otherwise a shallow copy sharing the String
        // references.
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
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.extuuid, "extuuid");
        _ds.display(this.title, "title");
        _ds.display(this.hideBar, "hideBar");
        _ds.display(this.barTranslucent, "barTranslucent");
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (null == o) return false;
        // Exact class check, so a subclass never equals this type.
        if (HYMiniProgram.class != o.getClass()) return false;
        HYMiniProgram t = (HYMiniProgram) o;
        return JceUtil.equals(this.action, t.action) && JceUtil.equals(this.extuuid, t.extuuid) && JceUtil.equals(this.title, t.title) && JceUtil.equals(this.hideBar, t.hideBar) && JceUtil.equals(this.barTranslucent, t.barTranslucent);
    }

    public String getAction()
    {
        return action;
    }

    public String getExtuuid()
    {
        return extuuid;
    }

    public String getTitle()
    {
        return title;
    }

    public String getHideBar()
    {
        return hideBar;
    }

    public String getBarTranslucent()
    {
        return barTranslucent;
    }


    public int hashCode()
    {
        // Hashes the same five fields as equals so the two stay consistent.
        int[] _paramList = {JceUtil.hashCode(action), JceUtil.hashCode(extuuid), JceUtil.hashCode(title), JceUtil.hashCode(hideBar),JceUtil.hashCode(barTranslucent)};
        return Arrays.hashCode(_paramList);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Routes decoded values through the setters; tags 0 to 4 must match writeTo, and each is
        // optional.
        setAction(_is.readString(0, false));
        setExtuuid(_is.readString(1, false));
        setTitle(_is.readString(2, false));
        setHideBar(_is.readString(3, false));
        setBarTranslucent(_is.readString(4, false));

    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public void setBarTranslucent(String barTranslucent)
    {
        this.barTranslucent = barTranslucent;
    }

    public void setExtuuid(String extuuid)
    {
        this.extuuid = extuuid;
    }

    public void setHideBar(String hideBar)
    {
        this.hideBar = hideBar;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {

        // Null fields are left out, so tag numbers alone identify each value on read.
        if (null != this.action)
        {
            _os.write(this.action, 0);
        }

        if (null != this.extuuid)
        {
            _os.write(this.extuuid, 1);
        }

        if (null != this.title)
        {
            _os.write(this.title, 2);
        }

        if (null != this.hideBar)
        {
            _os.write(this.hideBar, 3);
        }

        if (null != this.barTranslucent)
        {
            _os.write(this.barTranslucent, 4);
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
        // The Parcel payload is the Jce encoding produced by writeTo.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _buf = _os.toByteArray();
        dest.writeByteArray(_buf);
    }
}
