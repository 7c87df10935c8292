/*
 * Carries the message string of the interest-follow response and converts it between JCE bytes
 * under tag 0 and Android parcels. writeToParcel stores the JCE encoding as one byte array.
 * CREATOR reads that array, wraps it in a JceInputStream and lets readFrom fill a new instance.
 */
package com.duowan.HUYA;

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
 * 兴趣关注
 */
public class SetInterestRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Starts empty but is marked nullable, and readFrom assigns whatever the stream returns for
     * tag 0 directly.
     */
    @Nullable
    public String sMessage = "";
    public SetInterestRsp() {
    }

    public SetInterestRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Always 0, because the parcel contents are a plain byte array with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetInterestRsp";
    }

    public String className()
    {
        return "HUYA.SetInterestRsp";
    }

    public void display(StringBuilder sb, int l)
    {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(sMessage, "sMessage");
    }

    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // Requires the exact class, so subclasses never compare equal.
        if (SetInterestRsp.class != o.getClass()) {
            return false;
        }

        SetInterestRsp t = (SetInterestRsp) o;

        return (
            JceUtil.equals(this.sMessage, t.sMessage)
        );
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(sMessage)
        });
    }

    /**
     * Swallows CloneNotSupportedException and returns null in that case.
     */
    @Override
    public Object clone()
    {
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

    public void readFrom(JceInputStream _is)
    {
        // Assigned directly rather than through a setter, and the false argument lets tag 0 be
        // missing from the input.
        sMessage = _is.readString(0, false);
    }

    public void writeTo(JceOutputStream _os)
    {

        // Only the null case is skipped, so an empty message is still written under tag 0.
        if (null != sMessage)
        {
            _os.write(sMessage, 0);
        }
    }

    static public final Creator<SetInterestRsp> CREATOR = new Creator<SetInterestRsp>()
    {
        public SetInterestRsp createFromParcel(Parcel source)
        {
            byte [] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            SetInterestRsp result = new SetInterestRsp();
            result.readFrom(jis);
            return result;
        }

        public SetInterestRsp[] newArray(int size)
        {
            return new SetInterestRsp[size];
        }
    };
}
