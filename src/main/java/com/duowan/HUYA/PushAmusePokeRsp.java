/*
 * Holds a poke reply made of a return code and an error message, and converts it to and from JCE
 * tagged bytes, with iRetCode under tag 0 and sErrMsg under tag 1. readFrom must use the same tags
 * that writeTo writes. Parceling reuses this encoding: writeToParcel stores the JCE bytes as a
 * single byte array, and CREATOR wraps them in a JceInputStream and calls readFrom on a new
 * object.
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
 * 戳一戳回包
 */
public class PushAmusePokeRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * 返回错误码
     */
    public int iRetCode = 0;

    /**
     * 错误提示
     */
    @Nullable
    public String sErrMsg = "";


    public PushAmusePokeRsp()
    {
    }

    /**
     * A null sErrMsg is accepted here and later left out of the encoded bytes.
     */
    public PushAmusePokeRsp( int iRetCode, String sErrMsg )
    {
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
    }

    @Override
    public Object clone()
    {
        // Stays null if super.clone throws CloneNotSupportedException, and that null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className()
    {
        return "HUYA.PushAmusePokeRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.PushAmusePokeRsp";
    }

    @Override
    public void writeTo( JceOutputStream _os )
    {
        // The code is always written, but the message only when non-null, so a null message and an
        // empty one encode differently.
        _os.write(iRetCode, 0);
        if (null != sErrMsg) {
            _os.write(sErrMsg, 1);
        }
    }

    @Override
    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRetCode, "iRetCode");
        _ds.display(sErrMsg, "sErrMsg");
    }

    @Override
    public void readFrom( JceInputStream _is )
    {
        // Keeps the current iRetCode when tag 0 is absent, since the read is not required.
        this.iRetCode = _is.read(this.iRetCode, 0, false);

        // Unlike the int read, no current value is passed in, so the message comes only from what
        // readString returns for tag 1.
        this.sErrMsg = _is.readString(1, false);
    }

    @Override
    public boolean equals( Object o )
    {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (PushAmusePokeRsp.class != o.getClass()) {
            return false;
        }

        PushAmusePokeRsp obj = (PushAmusePokeRsp) o;
        // Uses JceUtil.equals for both fields, which hashCode mirrors field for field.
        return JceUtil.equals(iRetCode, obj.iRetCode) && JceUtil.equals(sErrMsg, obj.sErrMsg);
    }

    @Override
    public int hashCode()
    {
        // With field hashes h0 and h1, Arrays.hashCode gives 31*(31*1+h0)+h1, that is
        // 961+31*h0+h1; for example, h0=2 and h1=3 give 961+62+3=1026.
        int[] iRet = new int[]{
                JceUtil.hashCode(iRetCode),
                JceUtil.hashCode(sErrMsg)
        };
        return Arrays.hashCode(iRet);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel parcel, int flags )
    {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public static final Creator<PushAmusePokeRsp> CREATOR = new Creator<PushAmusePokeRsp>() {
        @Override
        public PushAmusePokeRsp createFromParcel( Parcel parcel )
        {
            // createByteArray reads the single array that writeToParcel wrote, so the two sides
            // must stay paired.
            byte[] buff = parcel.createByteArray();
            final JceInputStream input = new JceInputStream();
            input.warp(buff);
            final PushAmusePokeRsp req = new PushAmusePokeRsp();
            req.readFrom(input);
            return req;
        }

        @Override
        public PushAmusePokeRsp[] newArray( int size )
        {
            return new PushAmusePokeRsp[size];
        }
    };
}
