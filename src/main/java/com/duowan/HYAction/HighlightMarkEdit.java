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
 * 自定义精彩标记:剪辑页面
 * */
public class HighlightMarkEdit extends JceStruct implements Cloneable, Parcelable
{
    /**
     * The Parcel holds one byte array of Jce data, rebuilt here by tag.
     */
    public static final Parcelable.Creator<HighlightMarkEdit>
        CREATOR
        = new Parcelable.Creator<HighlightMarkEdit>()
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
        public HighlightMarkEdit createFromParcel(Parcel in)
        {
            byte[] cc = in.createByteArray();
            JceInputStream ba = new JceInputStream();
            // Wrap before readFrom; tags 0 to 3 are read from this buffer.
            ba.warp(cc);
            HighlightMarkEdit tmp = new HighlightMarkEdit();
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
        public HighlightMarkEdit[] newArray(int size)
        {
            return new HighlightMarkEdit[size];
        }
    };

    /*
    * 业务动作标志
    */
    @Nullable
    public String action = "highlight_mark_edit";

    /*
    * 动态id
    */
    @Nullable
    public String momid = "momid";

    /*
    * 视频id
    */
    @Nullable
    public String videoid = "videoid";

    /*
    * 用户pid
    */
    @Nullable
    public String pid = "pid";


    public HighlightMarkEdit()
    {
    }

    /**
     * Arguments are stored unchecked; null ones are dropped when encoding.
     */
    public HighlightMarkEdit(String action, String momid, String videoid, String pid)
    {
        this.action = action;
        this.momid = momid;
        this.videoid = videoid;
        this.pid = pid;
    }

    public String className()
    {
        return "HYAction.HighlightMarkEdit";
    }

    public String fullClassName()
    {
        return "com.duowan.HYAction.HighlightMarkEdit";
    }

    /**
     * copy data from current object to another object
     */
    @Override
    public Object clone()
    {
        // Returns null if cloning is refused; the copy shares the four Strings.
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
        _ds.display(this.momid, "momid");
        _ds.display(this.videoid, "videoid");
        _ds.display(this.pid, "pid");
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (null == o) return false;
        // Exact class match, so subclasses are never equal.
        if (HighlightMarkEdit.class != o.getClass()) return false;
        HighlightMarkEdit t = (HighlightMarkEdit) o;
        return JceUtil.equals(this.action, t.action) && JceUtil.equals(this.momid, t.momid) && JceUtil.equals(this.videoid, t.videoid) && JceUtil.equals(this.pid, t.pid);
    }

    public int hashCode()
    {
        // Covers the same four fields as equals.
        int[] _paramList = {JceUtil.hashCode(action), JceUtil.hashCode(momid), JceUtil.hashCode(videoid), JceUtil.hashCode(pid)};
        return Arrays.hashCode(_paramList);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tags 0 to 3 must stay aligned with writeTo; each is optional, so missing tags do not
        // fail the read.
        this.action = _is.readString(0, false);
        this.momid = _is.readString(1, false);
        this.videoid = _is.readString(2, false);
        this.pid = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {

        // Only non-null fields are written; tag order 0 to 3 matches readFrom.
        if (null != this.action)
        {
            _os.write(this.action, 0);
        }

        if (null != this.momid)
        {
            _os.write(this.momid, 1);
        }

        if (null != this.videoid)
        {
            _os.write(this.videoid, 2);
        }

        if (null != this.pid)
        {
            _os.write(this.pid, 3);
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
        // Parcel and Jce share one byte format through writeTo.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _buf = _os.toByteArray();
        dest.writeByteArray(_buf);
    }
}
