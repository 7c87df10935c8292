/*
 * Holds a response of an integer return code and a long user id, encoded in the JCE tagged format
 * under tags 0 and 1. writeTo and readFrom must agree on those tags. Android parceling reuses them
 * by storing the JCE bytes as one parcel byte array, which the nested creator decodes back through
 * readFrom. Neither field is a reference, so both are always written.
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

public class MaterialsRenderingRsp extends JceStruct implements Cloneable, Parcelable
{
    public int iRetCode = 0;
    public long lUid = 0L;

    public MaterialsRenderingRsp()
    {
        setIRetCode(this.iRetCode);
        setLUid(this.lUid);
    }

    public MaterialsRenderingRsp(int iRetCode, long lUid)
    {
        setIRetCode(iRetCode);
        setLUid(lUid);
    }

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e){}
        return null;
    }

    public String className()
    {
        return "HUYA.MaterialsRenderingRsp";
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.lUid, "lUid");
    }

    /**
     * Only an object of exactly this class can be equal, and both primitive fields must match.
     */
    public boolean equals(Object _o)
    {
        if (this == _o)
            return true;
        if (_o == null)
            return false;
        if (MaterialsRenderingRsp.class != _o.getClass())
            return false;

        MaterialsRenderingRsp _t = (MaterialsRenderingRsp)_o;
        return ((JceUtil.equals(this.iRetCode, _t.iRetCode)) && (JceUtil.equals(this.lUid, _t.lUid)));
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.MaterialsRenderingRsp";
    }

    public int getIRetCode()
    {
        return this.iRetCode;
    }

    public long getLUid()
    {
        return this.lUid;
    }

    /**
     * Mixes the two field hashes in tag order with Arrays.hashCode, consistent with equals.
     */
    public int hashCode()
    {
        int[] value = new int[2];
        value[0] = JceUtil.hashCode(this.iRetCode);
        value[1] = JceUtil.hashCode(this.lUid);
        return Arrays.hashCode(value);
    }

    /**
     * The current field values are passed along with each tag, and false marks the tag optional;
     * tags 0 and 1 must match writeTo.
     */
    public void readFrom(JceInputStream _is)
    {
        setIRetCode(_is.read(this.iRetCode, 0, false));
        setLUid(_is.read(this.lUid, 1, false));
    }

    public void setIRetCode(int iRetCode)
    {
        this.iRetCode = iRetCode;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iRetCode, 0);
        _os.write(this.lUid, 1);
    }

    /**
     * Produces the single byte array that createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] jceBytes = jos.toByteArray();
        parcel.writeByteArray(jceBytes);
    }

    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<MaterialsRenderingRsp> CREATOR = new MaterialsRenderingRsp._CREATOR();

    static class _CREATOR implements Parcelable.Creator<MaterialsRenderingRsp>
    {
        /**
         * Builds a default instance and then overlays whatever the JCE bytes contain.
         */
        public MaterialsRenderingRsp createFromParcel(Parcel in)
        {
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            MaterialsRenderingRsp _t = new MaterialsRenderingRsp();
            _t.readFrom(jis);
            return _t;
        }

        public MaterialsRenderingRsp[] newArray(int size)
        {
            return new MaterialsRenderingRsp[size];
        }
    }
}
