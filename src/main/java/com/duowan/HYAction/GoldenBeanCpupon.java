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
 *金豆优惠券
* */
public class GoldenBeanCpupon extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Reads the single byte array written by writeToParcel and decodes it as Jce data.
     */
    public static final Parcelable.Creator<GoldenBeanCpupon>
        CREATOR
        = new Parcelable.Creator<GoldenBeanCpupon>()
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
        public GoldenBeanCpupon createFromParcel(Parcel in)
        {
            byte[] cc = in.createByteArray();
            JceInputStream ba = new JceInputStream();
            // Wrap the bytes first; readFrom pulls tag 0 from this buffer.
            ba.warp(cc);
            GoldenBeanCpupon tmp = new GoldenBeanCpupon();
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
        public GoldenBeanCpupon[] newArray(int size)
        {
            return new GoldenBeanCpupon[size];
        }
    };

    @Nullable
    public String action = "goldenbeancoupon";


    public GoldenBeanCpupon()
    {
    }

    /**
     * A null action is accepted and is then left out of the encoded output.
     */
    public GoldenBeanCpupon(String action)
    {
        this.action = action;
    }

    public String className()
    {
        return "HYAction.GoldenBeanCpupon";
    }

    public String fullClassName()
    {
        return "com.duowan.HYAction.GoldenBeanCpupon";
    }

    /**
     * copy data from current object to another object
     */
    @Override
    public Object clone()
    {
        // Yields null if super.clone refuses; otherwise a shallow copy that shares the action
        // String.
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
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (null == o) return false;
        // Exact class match, so subclasses never compare equal.
        if (GoldenBeanCpupon.class != o.getClass()) return false;
        GoldenBeanCpupon t = (GoldenBeanCpupon) o;
        return JceUtil.equals(this.action, t.action);
    }

    public int hashCode()
    {
        // Only action contributes, matching equals.
        int[] _paramList = {JceUtil.hashCode(action)};
        return Arrays.hashCode(_paramList);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tag 0 is optional; it must stay aligned with the tag used in writeTo.
        this.action = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {

        // Skipping null keeps the encoder from receiving a null String.
        if (null != this.action)
        {
            _os.write(this.action, 0);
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
        // The Parcel payload is just the Jce bytes from writeTo.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _buf = _os.toByteArray();
        dest.writeByteArray(_buf);
    }
}
