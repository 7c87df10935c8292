/*
 * Request body with a user identity at JCE tag 0 and an int source type at tag 1. writeTo and
 * readFrom must use the same tag numbers. The Parcelable methods wrap that same JCE encoding in
 * one byte array, so Android IPC and the JCE stream share one format.
 */
package com.duowan.HUYAWEB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 游戏app 查询首冲请求查询数据
 */
public class GetFirstRechargeInfoReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Shared by every instance and created on the first readFrom; the stream reader uses it as a
     * template for decoding tag 0.
     */
    public static UserId cache_tId;
    /**
     * Rebuilds an object from the byte array that writeToParcel wrote, so the two methods must
     * stay paired.
     */
    public static final Creator<GetFirstRechargeInfoReq> CREATOR = new Creator<GetFirstRechargeInfoReq>() {
        @Override
        public GetFirstRechargeInfoReq createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetFirstRechargeInfoReq result = new GetFirstRechargeInfoReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetFirstRechargeInfoReq[] newArray(int size) {
            return new GetFirstRechargeInfoReq[size];
        }
    };
    @Nullable
    public UserId tId = null;

    //来源，1游戏中心，2闪电侠，100和运营约定的F面
    public int iFromType = 0;
    public GetFirstRechargeInfoReq() {

    }

    /**
     * If super.clone throws, the exception is dropped and null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iFromType, "iFromType");
    }



    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }

        // Compares the exact class, so an instance of a subclass is never equal to this class.
        if(o.getClass() != GetFirstRechargeInfoReq.class) {
            return false;
        }

        GetFirstRechargeInfoReq other = (GetFirstRechargeInfoReq) o;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.iFromType, other.iFromType);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal requests hash equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iFromType)});
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }


    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Optional tag 0: passing false for required means a stream without this tag still
        // decodes.
        this.tId = _is.read(cache_tId, 0, false);
        this.iFromType = _is.read(this.iFromType, 1, false);
    }



    public GetFirstRechargeInfoReq(UserId tId, int iFromType) {
        this.tId = tId;
        this.iFromType = iFromType;
    }

    public String className() {
        return "HUYAWEB.GetFirstRechargeInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.GetFirstRechargeInfoReq";
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the stream entirely, so a request with iFromType 2 and no user
        // encodes only tag 1.
        if(null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iFromType, 1);
    }
}
