/*
 * Request holding an optional UserId under JCE tag 0 and a long under tag 1, with getters and
 * setters for both. The constructors and readFrom all assign through the setters, which store
 * values unchanged. writeTo emits the tags that readFrom expects. The Parcel methods wrap that JCE
 * byte form, so the tag numbers in writeTo and readFrom must stay matched.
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
 * 获取搜索列表配置
 */

public class GetMomentHotSearchConfigReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Tag 0; it is skipped on write when null.
     */
    public UserId tId = null;
    /**
     * Tag 1; it is always written, including the default 0.
     */
    public long lPid = 0;

    /**
     * Passes each field's own initial value back through its setter, so a new instance starts with
     * tId null and lPid 0.
     */
    public GetMomentHotSearchConfigReq()
    {
        this.setTId(this.tId);
        this.setLPid(this.lPid);
    }

    public GetMomentHotSearchConfigReq(UserId tId, long lPid)
    {
        this.setTId(tId);
        this.setLPid(lPid);
    }

    @Override
    public Object clone()
    {
        // Errors in cloning are swallowed, so the result can be null.
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {

        }

        return null;
    }

    /**
     * 展示字段
     */
    @Override
    public void display(StringBuilder sb, int indentLevel)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indentLevel);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    /**
     * 比较对象
     */
    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (null != other)
        {
            // Exact class match is required, so subclasses never compare equal.
            if (GetMomentHotSearchConfigReq.class == other.getClass())
            {
                GetMomentHotSearchConfigReq o = (GetMomentHotSearchConfigReq) other;

                return JceUtil.equals(this.tId, o.tId) && JceUtil.equals(this.lPid, o.lPid);
            }
        }

        return false;
    }

    /**
     * Combines the two field hashes in tag order as 31*(31+h0)+h1, the same fields that equals
     * compares.
     */
    @Override
    public int hashCode()
    {
        //按照成员依次进行hash，生成一个hashCode
        int hashCode = Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId)
                , JceUtil.hashCode(this.lPid)
        });
        return hashCode;
    }

    public long getLPid() {
        return lPid;
    }

    public UserId getTId() {
        return tId;
    }

    /**
     * 流反序列化
     */
    @Override
    public void readFrom(JceInputStream inputStream)
    {
        // The UserId template is made on the first read and reused by every later read across all
        // instances.
        if (null == cache_tId)
        {
            cache_tId = new UserId();
        }
        // Tag 0 is optional, and the decoded value is stored through the setter.
        this.setTId(inputStream.read(cache_tId, 0, false));
        // The current lPid is passed as the fallback, so it is kept when tag 1 is missing.
        this.setLPid(inputStream.read(this.lPid, 1, false));
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * 写流
     */
    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        if (null != this.tId)
        {
            outputStream.write(this.tId, 0);
        }
        // The long has no null check and is written on every call.
        outputStream.write(this.lPid, 1);
    }

    public String className()
    {
        return "HUYA.GetMomentHotSearchConfigReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetMomentHotSearchConfigReq";
    }


    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The Parcel carries only the JCE encoding from writeTo; flags goes unused.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Static template for decoding tag 0, left null until the first read.
     */
    public static UserId cache_tId;
    public static final Creator<GetMomentHotSearchConfigReq> CREATOR = new Creator<GetMomentHotSearchConfigReq>()
    {
        @Override
        public GetMomentHotSearchConfigReq createFromParcel(Parcel source)
        {
            // Reads back the byte array from writeToParcel and decodes it into a fresh request.
            byte[] in = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(in);
            GetMomentHotSearchConfigReq out = new GetMomentHotSearchConfigReq();
            out.readFrom(is);
            return out;
        }

        @Override
        public GetMomentHotSearchConfigReq[] newArray(int size)
        {
            return new GetMomentHotSearchConfigReq[size];
        }
    };
}
