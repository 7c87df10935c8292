/*
 * Wraps an int return code and an optional BoxTaskTemplate for JCE encoding, using tag 0 for the
 * code and tag 1 for the template. writeTo always writes the code and writes the template only
 * when it is non-null. readFrom reads both tags in that same order. The Parcelable side stores the
 * JCE bytes as a single byte array and rebuilds a fresh instance from them.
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

public class BoxTaskTemplateRsp extends JceStruct implements Cloneable, Parcelable
{
    public int iReturnCode = 0;
    public BoxTaskTemplate tBoxTaskTemplate = null;

    public BoxTaskTemplateRsp()
    {
    }

    /**
     * Returns super.clone(), or null if CloneNotSupportedException is thrown, since the catch
     * block is empty.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {}
        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(sb, level);
        localJceDisplayer.display(iReturnCode, "iReturnCode");
        localJceDisplayer.display(tBoxTaskTemplate, "tBoxTaskTemplate");
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (null == obj)
        {
            return false;
        }
        // Only an object of exactly this class can be equal; subclasses fail this check.
        if (BoxTaskTemplateRsp.class != obj.getClass())
        {
            return false;
        }
        BoxTaskTemplateRsp localBoxTaskTemplateRsp = (BoxTaskTemplateRsp) obj;
        return (JceUtil.equals(iReturnCode, localBoxTaskTemplateRsp.iReturnCode)) && (JceUtil.equals(tBoxTaskTemplate, localBoxTaskTemplateRsp.tBoxTaskTemplate));
    }

    public int hashCode()
    {
        // Hashes both fields that equals compares, keeping the two methods consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iReturnCode), JceUtil.hashCode(tBoxTaskTemplate)});
    }

    /**
     * Static, shared by all instances, and created on the first readFrom. It is passed to the
     * stream as the BoxTaskTemplate argument for tag 1.
     */
    public static BoxTaskTemplate cache_tBoxTaskTemplate;

    public void readFrom(JceInputStream paramJceInputStream)
    {
        // The code is read before the template, the same order in which writeTo emits them.
        iReturnCode = paramJceInputStream.read(iReturnCode, 0, false);
        if (cache_tBoxTaskTemplate == null)
        {
            cache_tBoxTaskTemplate = new BoxTaskTemplate();
        }
        tBoxTaskTemplate = paramJceInputStream.read(cache_tBoxTaskTemplate, 1, false);
    }

    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        paramJceOutputStream.write(iReturnCode, 0);
        // A null template is not written, so an encoding made from such an instance contains only
        // tag 0.
        if (tBoxTaskTemplate != null)
        {
            paramJceOutputStream.write(tBoxTaskTemplate, 1);
        }
    }

    /**
     * Keeps the given template reference as is. Passing null makes writeTo omit tag 1.
     */
    public BoxTaskTemplateRsp(int iReturnCode, BoxTaskTemplate tBoxTaskTemplate)
    {
        this.iReturnCode = iReturnCode;
        this.tBoxTaskTemplate = tBoxTaskTemplate;
    }

    public String className()
    {
        return "HUYA.BoxTaskTemplateRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.BoxTaskTemplateRsp";
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // flags is ignored. The JCE encoding is stored as one byte array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
    public static final Creator<BoxTaskTemplateRsp> CREATOR = new Creator<BoxTaskTemplateRsp>()
    {
        public BoxTaskTemplateRsp[] newArray(int size)
        {
            return new BoxTaskTemplateRsp[size];
        }

        public BoxTaskTemplateRsp createFromParcel(Parcel source)
        {
            // Undoes writeToParcel: it pulls the byte array, gives it to warp, and fills a new
            // instance via readFrom.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            BoxTaskTemplateRsp __var = new BoxTaskTemplateRsp();
            __var.readFrom(is);
            return __var;
        }
    }
            ;
}
