/*
 * Carries three numeric identifiers for the request sent when a big award is first obtained, and
 * encodes them under JCE tags 0, 1 and 2. readFrom and writeTo must keep the same tag for each
 * field. writeToParcel and CREATOR wrap that same byte form so Android can pass the object between
 * components. No field can be null, so writeTo writes every tag.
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
 * 首次拿到大奖请求（上墙&下墙状态）
 *
 */
public class OnTvBigAwardExposeReq extends JceStruct implements Cloneable, Parcelable
{
    public long lPid = 0L;
    public long lUid = 0L;
    public long lOnTvId = 0L;

    public OnTvBigAwardExposeReq()
    {
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return o;
    }
    /**
    * 显示成员变量
    * @param sb
    * @param l 打印层级
    */
    public void display(StringBuilder sb, int l)
    {
        JceDisplayer cd = new JceDisplayer(sb, l);
        cd.display(lPid, "lPid");
        cd.display(lUid, "lUid");
        cd.display(lOnTvId, "lOnTvId");
    }
    /**
    * 判断对象所有成员变量是否一致
    * @param o
    */
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        // Only an object of exactly this class can compare equal; subclasses are rejected before
        // any field is looked at.
        if (o.getClass() != OnTvBigAwardExposeReq.class) return false;
        OnTvBigAwardExposeReq t = (OnTvBigAwardExposeReq) o;
        return (JceUtil.equals(this.lPid, t.lPid)) 
            && (JceUtil.equals(this.lUid, t.lUid)) 
            && (JceUtil.equals(this.lOnTvId, t.lOnTvId)) ;
    }
    /**
    * 计算成员变量的hash值
    */
    public int hashCode()
    {
        // With field hashes a, b and c from JceUtil.hashCode, Arrays.hashCode returns ((31 + a) *
        // 31 + b) * 31 + c, so the slot order is part of the result.
        int[] v = new int[3];
        v[0] = JceUtil.hashCode(this.lPid);
        v[1] = JceUtil.hashCode(this.lUid);
        v[2] = JceUtil.hashCode(this.lOnTvId);
        return Arrays.hashCode(v);
    }
    /**
    * 流式读取
    * @param is
    */
    public void readFrom(JceInputStream is)
    {
        // Each read passes the field's current value along with its tag. Tags 0, 1 and 2 must line
        // up with writeTo, or values land in the wrong fields.
        this.lPid = is.read(this.lPid, 0, false);
        this.lUid = is.read(this.lUid, 1, false);
        this.lOnTvId = is.read(this.lOnTvId, 2, false);
    }
    /**
    * 流式写入
    * @param os
    */
    public void writeTo(JceOutputStream os)
    {
        os.write(this.lPid, 0);
        os.write(this.lUid, 1);
        os.write(this.lOnTvId, 2);
    }
    public OnTvBigAwardExposeReq(long lPid, long lUid, long lOnTvId)
    {
        this.lPid = lPid;
        this.lUid = lUid;
        this.lOnTvId = lOnTvId;
    }
    public String className()
    {
        return "HUYA.OnTvBigAwardExposeReq";
    }
    public String fullClassName()
    {
        return "com.duowan.HUYA.OnTvBigAwardExposeReq";
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        // Stores the JCE encoding as a single byte array; the Creator below depends on reading
        // exactly one array back.
        dest.writeByteArray(jos.toByteArray());
    }
    public static final Creator<OnTvBigAwardExposeReq> CREATOR = new Creator<OnTvBigAwardExposeReq>() {
        @Override
        public OnTvBigAwardExposeReq createFromParcel(Parcel source) {
           
    byte[] bs = source.createByteArray();
    JceInputStream jsw =new JceInputStream();
    // Wraps the parcel bytes so that readFrom can decode them into a new default-constructed
    // instance.
    jsw.warp(bs);
    OnTvBigAwardExposeReq result = new OnTvBigAwardExposeReq();
    result.readFrom(jsw);
    return result;
        }

        @Override
        public OnTvBigAwardExposeReq[] newArray(int size) {
            return new OnTvBigAwardExposeReq[size];
        }
    };
}
