/*
 * Holds the single result code returned for the big-award exposure request and moves it through
 * the JCE tagged format under tag 0. This happens either directly through readFrom and writeTo, or
 * inside an Android Parcel as one byte array produced by writeTo and decoded by CREATOR.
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
 * 首次拿到大奖响应（上墙&下墙状态）
 *
 */
public class OnTvBigAwardExposeRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * The result code is carried as a plain int; this class never interprets its values.
     */
    public int iRet = 0;

    public OnTvBigAwardExposeRsp()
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
        cd.display(iRet, "iRet");
    }
    /**
    * 判断对象所有成员变量是否一致
    * @param o
    */
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        // The exact class check rejects subclasses before iRet is compared.
        if (o.getClass() != OnTvBigAwardExposeRsp.class) return false;
        OnTvBigAwardExposeRsp t = (OnTvBigAwardExposeRsp) o;
        return (JceUtil.equals(this.iRet, t.iRet)) ;
    }
    /**
    * 计算成员变量的hash值
    */
    public int hashCode()
    {
        // With one field, the hash is 31 + h, where h is JceUtil.hashCode(iRet); for example, an h
        // of 5 gives 36.
        int[] v = new int[1];
        v[0] = JceUtil.hashCode(this.iRet);
        return Arrays.hashCode(v);
    }
    /**
    * 流式读取
    * @param is
    */
    public void readFrom(JceInputStream is)
    {
        // Tag 0 must stay in step with writeTo; the current iRet is passed along with the tag.
        this.iRet = is.read(this.iRet, 0, false);
    }
    /**
    * 流式写入
    * @param os
    */
    public void writeTo(JceOutputStream os)
    {
        os.write(this.iRet, 0);
    }
    public OnTvBigAwardExposeRsp(int iRet)
    {
        this.iRet = iRet;
    }
    public String className()
    {
        return "HUYA.OnTvBigAwardExposeRsp";
    }
    public String fullClassName()
    {
        return "com.duowan.HUYA.OnTvBigAwardExposeRsp";
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        // The parcel holds only this byte array, which createFromParcel reads back with
        // createByteArray.
        dest.writeByteArray(jos.toByteArray());
    }
    public static final Creator<OnTvBigAwardExposeRsp> CREATOR = new Creator<OnTvBigAwardExposeRsp>() {
        @Override
        public OnTvBigAwardExposeRsp createFromParcel(Parcel source) {
           
    // Decodes by wrapping the bytes and calling readFrom on a fresh instance, so the result
    // depends only on what writeTo emitted.
    byte[] bs = source.createByteArray();
    JceInputStream jsw =new JceInputStream();
    jsw.warp(bs);
    OnTvBigAwardExposeRsp result = new OnTvBigAwardExposeRsp();
    result.readFrom(jsw);
    return result;
        }

        @Override
        public OnTvBigAwardExposeRsp[] newArray(int size) {
            return new OnTvBigAwardExposeRsp[size];
        }
    };
}
