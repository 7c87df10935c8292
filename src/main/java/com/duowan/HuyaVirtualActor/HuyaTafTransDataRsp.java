/*
 * Wraps an opaque byte array as the response side of a pass-through exchange, stored under JCE tag
 * 0. It is parceled for Android as the bytes writeTo produces and rebuilt by CREATOR through
 * readFrom. The payload is not interpreted here; equals, hashCode and display act only on the
 * single byte array. readFrom relies on a static one-byte type sample that every instance shares.
 */
package com.duowan.HuyaVirtualActor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * tars透传数据响应
 */
public class HuyaTafTransDataRsp extends JceStruct implements Cloneable, Parcelable
{

    /**
     * 透传的tars数据
     */
    public byte[] vData = null;



    public HuyaTafTransDataRsp()
    {
    }



    /**
     * Stores the given array reference directly, so the response and the caller share the same
     * bytes.
     */
    public HuyaTafTransDataRsp(byte[] vData)
    {
        this.vData = vData;
    }



    /**
     * Returns the superclass clone result, or null if the call throws CloneNotSupportedException.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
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



    public String className()
    {
        return "HuyaVirtualActor.HuyaTafTransDataRsp";
    }



    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.vData, "vData");
    }



    @Override
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        // Only the exact class counts, so a subclass never equals this response.
        if (HuyaTafTransDataRsp.class != o.getClass()) {
            return false;
        }

        HuyaTafTransDataRsp t = (HuyaTafTransDataRsp) o;
        return (JceUtil.equals(this.vData, t.vData));
    }



    public String fullClassName()
    {
        return "com.duowan.HuyaVirtualActor.HuyaTafTransDataRsp";
    }



    public byte[] getVData()
    {
        return this.vData;
    }



    @Override
    public int hashCode()
    {
        int[] hash = new int[]{
        JceUtil.hashCode(this.vData),};
        return Arrays.hashCode(hash);
    }



    @Override
    public void readFrom(JceInputStream _is)
    {
        // A one-byte zero array tells the stream which type to decode for tag 0. It is created on
        // the first call and stays in a static field, and the value that read returns is what
        // setVData stores.
        if (cache_vData == null) {
            cache_vData = new byte[1];
            cache_vData[0] = 0;

        }
        this.setVData(_is.read(cache_vData, 0, false));
    }



    public void setVData(byte[] vData)
    {
        this.vData = vData;
    }



    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Writes tag 0 only when there is a payload, so a null vData gives an encoding with no
        // fields.
        if (this.vData != null) {
            _os.write(this.vData, 0);
        }
    }

    /**
     * Static type sample for the tag 0 read; shared by all instances and filled lazily by
     * readFrom.
     */
    public static byte[] cache_vData;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Serializes with writeTo into a fresh buffer and puts the bytes in the parcel as one
        // array for createFromParcel to read.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<HuyaTafTransDataRsp> CREATOR = new Creator<HuyaTafTransDataRsp>() {
        @Override
        public HuyaTafTransDataRsp createFromParcel(Parcel source) {
            JceInputStream jceInputStream = new JceInputStream();
            // Decodes the parceled array through readFrom into a newly created response.
            jceInputStream.warp(source.createByteArray());
            HuyaTafTransDataRsp data = new HuyaTafTransDataRsp();
            data.readFrom(jceInputStream);

            return data;
        }

        @Override
        public HuyaTafTransDataRsp[] newArray(int size) {
            return new HuyaTafTransDataRsp[size];
        }
    };
}
