/*
 * Holds a response made of a message string and a nested ExpressionEmoticonNotice, encoded in JCE
 * tagged form with the string at tag 0 and the notice at tag 1. writeTo and readFrom define that
 * encoding, and the Parcelable methods carry the encoded bytes as one byte array, so parceled and
 * streamed forms share one format. Decoding the notice relies on a static template instance that
 * is created on the first readFrom and shared by all instances.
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

public class SendExpressionEmoticonRsp extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public String sMessage = "";

    @Nullable
    public ExpressionEmoticonNotice tResult = null;

    public SendExpressionEmoticonRsp()
    {
    }

    public SendExpressionEmoticonRsp(
        String sMessage,
        ExpressionEmoticonNotice tResult)
    {
        this.sMessage = sMessage;
        this.tResult = tResult;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        // The parcel content is exactly the output of writeTo, so changing a tag there also
        // changes what createFromParcel must decode.
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<SendExpressionEmoticonRsp> CREATOR = new Parcelable.Creator<SendExpressionEmoticonRsp>()
    {
        @Override
        public SendExpressionEmoticonRsp[] newArray(int size)
        {
            return new SendExpressionEmoticonRsp[size];
        }

        @Override
        public SendExpressionEmoticonRsp createFromParcel(Parcel source)
        {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            SendExpressionEmoticonRsp ret = new SendExpressionEmoticonRsp();

            // The new object starts with an empty message and a null notice, and readFrom then
            // replaces both from the bytes.
            ret.readFrom(jis);

            return ret;
        }
    };


    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // A shallow copy: the clone and this object share the same ExpressionEmoticonNotice
            // instance.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return o;
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sMessage, "sMessage");
        _os.display(this.tResult, "tResult");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        else if (null != o && SendExpressionEmoticonRsp.class == o.getClass())
        {
            SendExpressionEmoticonRsp oSendExpressionEmoticonRsp = (SendExpressionEmoticonRsp) o;
            // The message is compared first, and the notice only when the messages match.
            return !JceUtil.equals(this.sMessage, oSendExpressionEmoticonRsp.sMessage)
                ? false
                : JceUtil.equals(this.tResult, oSendExpressionEmoticonRsp.tResult);
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Combines the hashes of the same two fields that equals checks, so equal responses hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tResult)});
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.sMessage = _is.readString(0, false);
        // The notice template is built once and reused by every instance, telling the stream which
        // struct type to decode at tag 1.
        if (null == cache_tResult)
        {
            cache_tResult = new ExpressionEmoticonNotice();
        }

        this.tResult = _is.read(cache_tResult, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null message or notice is skipped, so its tag is absent from the output rather than
        // written empty.
        if (null != this.sMessage)
        {
            _os.write(this.sMessage, 0);
        }

        if (null != this.tResult)
        {
            _os.write(this.tResult, 1);
        }

    }

    public String className()
    {
        return "HUYA.SendExpressionEmoticonRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.SendExpressionEmoticonRsp";
    }

    /**
     * Static template for readFrom, null until the first decode.
     */
    public static ExpressionEmoticonNotice cache_tResult;
}
