/*
 * Wraps a single message string as a JCE struct stored at tag 0, with encode, decode, compare,
 * debug-text and Parcel conversions built on that one field.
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

public class DelBeginLivePushBatchRsp extends JceStruct implements Cloneable, Parcelable
{
    public String sMessage = "";

    public String className()
    {
        return "HUYA.DelBeginLivePushBatchRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.DelBeginLivePushBatchRsp";
    }

    @Override
    public Object clone()
    {
        Object o= null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The setter just stores the empty-string default again, so a new instance holds "" rather
     * than null.
     */
    public DelBeginLivePushBatchRsp()
    {
        this.setSMessage(sMessage);

    }

    public DelBeginLivePushBatchRsp(String sMessage)
    {
        this.setSMessage(sMessage);

    }

    /**
     * Tag 0 is skipped only when sMessage is null, and then the encoded struct is empty.
     */
    public void writeTo(JceOutputStream _os)
    {

        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }

    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");

    }

    /**
     * An exact runtime class match is required before the message is compared.
     */
    @Override
    public boolean equals(Object _o)
    {
        if (this == _o) return true;
        if (null == _o) return false;
        if (DelBeginLivePushBatchRsp.class != _o.getClass()) return false;
        DelBeginLivePushBatchRsp _t = (DelBeginLivePushBatchRsp) _o;
        return JceUtil.equals(this.sMessage, _t.sMessage);
    }

    /**
     * Hashes a one-element array holding the message hash, matching equals on that single field.
     */
    @Override
    public int hashCode()
    {
        int[] _h = new int[1];
        _h[0] = JceUtil.hashCode(this.sMessage);
        return Arrays.hashCode(_h);
    }

    /**
     * The read is optional, and its result replaces the current message through the setter.
     */
    public void readFrom(JceInputStream _is)
    {
        this.setSMessage( _is.readString(0, false) );
    }

    public String getSMessage()
    {
        return sMessage;
    }

    public void setSMessage(String sMessage)
    {
        this.sMessage = sMessage;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Parcel.writeByteArray stores the JCE bytes with a length prefix, which createFromParcel
     * reads back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream os = new JceOutputStream();

        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Rebuilds the response from the Parcel's byte array by running readFrom on a new default
     * instance.
     */
    public static final Parcelable.Creator<DelBeginLivePushBatchRsp> CREATOR = new Parcelable.Creator<DelBeginLivePushBatchRsp>()
    {
        public DelBeginLivePushBatchRsp createFromParcel(Parcel paramParcel)
        {
            byte[] b = paramParcel.createByteArray();
            JceInputStream js = new JceInputStream();
            js.warp(b);
            DelBeginLivePushBatchRsp s = new DelBeginLivePushBatchRsp();
            s.readFrom(js);
            return s;
        }

        public DelBeginLivePushBatchRsp[] newArray(int paramInt)
        {
            return new DelBeginLivePushBatchRsp[paramInt];
        }
    };

}
