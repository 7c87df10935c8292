/*
 * Carries a rename card's price and balance and converts them to and from JCE bytes and Android
 * parcels. The price goes under tag 0 as an int and the balance under tag 1 as a long.
 * writeToParcel wraps the output of writeTo, and CREATOR unwraps it through readFrom, so the two
 * must keep the same tags. Both fields are primitives, so every write includes both tags.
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

/**
 * 改昵称卡片信息
 */
public class NickCardStatus extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Reads back the byte array written by writeToParcel and decodes it into a fresh instance that
     * starts from zero values.
     */
    static public final Creator<NickCardStatus> CREATOR = new Creator<NickCardStatus>()
    {
        @Override
        public NickCardStatus createFromParcel(Parcel parcel)
        {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            final NickCardStatus result = new NickCardStatus();
            result.readFrom(jis);
            return result;
        }

        @Override
        public NickCardStatus[] newArray(int size)
        {
            return new NickCardStatus[size];
        }
    };

    /**
     * 价格
     */
    public int iCardPrice;

    /**
     * 余额
     */
    public long lCardBalance;

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // A shallow field copy; because both fields are primitives, the clone shares no state
            // with the original.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            /**
             *  不会走到这里
             */

            // not running here
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCardPrice, "iCardPrice");
        _ds.display(this.lCardBalance, "lCardBalance");
    }

    @Override
    public boolean equals(Object _o)
    {
        if (this == _o)
        {
            return true;
        }
        // Requires the exact class, so an instance of a subclass is never equal to one of this
        // class.
        if (_o == null || NickCardStatus.class != _o.getClass())
        {
            return false;
        }

        NickCardStatus o = (NickCardStatus) _o;
        return   JceUtil.equals(this.iCardPrice, o.iCardPrice)
              && JceUtil.equals(this.lCardBalance, o.lCardBalance);
    }

    @Override
    public int hashCode()
    {
        // JceUtil reduces the long balance to an int hash, and Arrays.hashCode then folds the two
        // values together in field order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCardPrice), JceUtil.hashCode(this.lCardBalance)});
    }

    @Override
    public void readFrom(JceInputStream _ds)
    {
        // Each read is given the current field value as its fallback, so a missing optional tag
        // leaves the field unchanged instead of zeroing it.
        this.iCardPrice = _ds.read(this.iCardPrice, 0, false);
        this.lCardBalance = _ds.read(this.lCardBalance, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // No null check is needed here; a zero price or balance is still written.
        _os.write(this.iCardPrice, 0);
        _os.write(this.lCardBalance, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] buf = jos.toByteArray();
        parcel.writeByteArray(buf);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public NickCardStatus()
    {
        // These zero defaults are also what readFrom keeps when a tag is absent from the stream.
        this.iCardPrice = 0;
        this.lCardBalance = 0;
    }

    public NickCardStatus(
            int iCardPrice,
            long lCardBalance
            )
    {
        this.iCardPrice = iCardPrice;
        this.lCardBalance = lCardBalance;
    }

    public String className()
    {
        return "HUYA.NickCardStatus";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.NickCardStatus";
    }
}
