/*
 * Wraps a return code and an optional PKInfo as a response, encoding iRet under tag 0 and tPKInfo
 * under tag 1 in the Jce tagged binary form. The nested PKInfo is decoded through a static
 * prototype that readFrom creates on first use, and that PKInfo in turn decodes its own two sides.
 * The parcel path, equals and hashCode all work from the same two fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

// 请求 PK信息 的rsp

public class PKInfoRsp extends JceStruct implements Cloneable, android.os.Parcelable{

    public int iRet;

    public PKInfo tPKInfo;

    /**
     * tPKInfo starts null, so a default response writes only tag 0.
     */
    public PKInfoRsp()
    {
        this.iRet = 0;
        this.tPKInfo = null;
    }

    public PKInfoRsp(int iRet, PKInfo tPKInfo)
    {
        this.iRet = iRet;
        this.tPKInfo = tPKInfo;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    @Override
    public void display(StringBuilder display, int indentation)
    {
        JceDisplayer displayer = new JceDisplayer(display, indentation);
        displayer.display(this.iRet, "iRet");
        displayer.display(this.tPKInfo, "tPKInfo");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (null == o)
        {
            return false;
        }

        if (PKInfoRsp.class != o.getClass())
        {
            return false;
        }

        PKInfoRsp other = (PKInfoRsp) o;
        return (JceUtil.equals(this.iRet, other.iRet)) && (JceUtil.equals(this.tPKInfo, other.tPKInfo));
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.tPKInfo)});
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.iRet = _is.read(this.iRet, 0, false);
        // This lazily created static prototype is shared by every PKInfoRsp and tells the stream
        // which type to decode for tag 1.
        if ( PKInfoRsp.cache_tPKInfo == null) {
            PKInfoRsp.cache_tPKInfo = new PKInfo();
        }
        this.tPKInfo = _is.read(PKInfoRsp.cache_tPKInfo, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iRet, 0);
        // A null tPKInfo is left out of the output, so readers must treat tag 1 as optional, as
        // readFrom does.
        if (null != this.tPKInfo) {
            _os.write(this.tPKInfo, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        // When a nested PKInfo is present, its own writeTo encodes it inside the same byte array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<PKInfoRsp> CREATOR = new android.os.Parcelable.Creator<PKInfoRsp>() {

        @Override
        public PKInfoRsp createFromParcel(android.os.Parcel source) {
            // Rebuilds the response from the parcel bytes by running readFrom on a new default
            // instance.
            byte[] data = source.createByteArray();
            JceInputStream _ios = new JceInputStream();
            _ios.warp(data);
            PKInfoRsp result = new PKInfoRsp();
            result.readFrom(_ios);
            return result;
        }
        @Override
        public PKInfoRsp[] newArray(int size) {
            return new PKInfoRsp[size];
        }
    };

    public static PKInfo cache_tPKInfo;

    public String className() {
        return "HUYA.PKInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PKInfoRsp";
    }
}
