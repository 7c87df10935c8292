/*
 * Describes one bubble entry: a numeric lOnTvId, five display strings (avatar URL, sTittle, award
 * icon, award name and action) and lPid, serialized under JCE tags 0 to 6. The strings start as
 * empty strings but may be set to null, in which case writeTo leaves their tag out. equals and
 * hashCode cover all seven fields through JceUtil. The Parcel methods move the same encoded bytes
 * that writeTo produces.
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

public class OnTvBubble extends JceStruct implements Cloneable, Parcelable
{
    public long lOnTvId = 0L;
    @Nullable
    public String sAvatarUrl = "";
    @Nullable
    public String sTittle = "";
    @Nullable
    public String sAwardIcon = "";
    @Nullable
    public String sAwardName = "";
    @Nullable
    public String sAction = "";
    public long lPid = 0L;

    public OnTvBubble()
    {
    }

    @Override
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
    @Override
    public void display(StringBuilder sb, int l)
    {
        JceDisplayer cd = new JceDisplayer(sb, l);
        cd.display(lOnTvId, "lOnTvId");
        cd.display(sAvatarUrl, "sAvatarUrl");
        cd.display(sTittle, "sTittle");
        cd.display(sAwardIcon, "sAwardIcon");
        cd.display(sAwardName, "sAwardName");
        cd.display(sAction, "sAction");
        cd.display(lPid, "lPid");
    }
    /**
    * 判断对象所有成员变量是否一致
    * @param o
    */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        // The exact class check means a subclass with the same field values is still not equal.
        if (o.getClass() != OnTvBubble.class) return false;
        OnTvBubble t = (OnTvBubble) o;
        return (JceUtil.equals(this.lOnTvId, t.lOnTvId))
            && (JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl))
            && (JceUtil.equals(this.sTittle, t.sTittle))
            && (JceUtil.equals(this.sAwardIcon, t.sAwardIcon))
            && (JceUtil.equals(this.sAwardName, t.sAwardName))
            && (JceUtil.equals(this.sAction, t.sAction))
            && (JceUtil.equals(this.lPid, t.lPid)) ;
    }
    /**
    * 计算成员变量的hash值
    */
    @Override
    public int hashCode()
    {
        // Seven slots in tag order feed Arrays.hashCode; with hashes h0 to h6, the result is built
        // as 31 times the running value plus the next hash, starting from 1.
        int[] v = new int[7];
        v[0] = JceUtil.hashCode(this.lOnTvId);
        v[1] = JceUtil.hashCode(this.sAvatarUrl);
        v[2] = JceUtil.hashCode(this.sTittle);
        v[3] = JceUtil.hashCode(this.sAwardIcon);
        v[4] = JceUtil.hashCode(this.sAwardName);
        v[5] = JceUtil.hashCode(this.sAction);
        v[6] = JceUtil.hashCode(this.lPid);
        return Arrays.hashCode(v);
    }
    /**
    * 流式读取
    * @param is
    */
    @Override
    public void readFrom(JceInputStream is)
    {
        this.lOnTvId = is.read(this.lOnTvId, 0, false);
        // Strings are read by tag alone, with no default value passed. Tags 1 to 5 must follow the
        // same order as writeTo.
        this.sAvatarUrl = is.readString(1, false);
        this.sTittle = is.readString(2, false);
        this.sAwardIcon = is.readString(3, false);
        this.sAwardName = is.readString(4, false);
        this.sAction = is.readString(5, false);
        this.lPid = is.read(this.lPid, 6, false);
    }
    /**
    * 流式写入
    * @param os
    */
    @Override
    public void writeTo(JceOutputStream os)
    {
        os.write(this.lOnTvId, 0);
        // Each string is written only when it is non-null, so a null field leaves its tag empty,
        // while the two long fields are always written.
        if (null != this.sAvatarUrl) {
            os.write(this.sAvatarUrl, 1);
        }
        if (null != this.sTittle) {
            os.write(this.sTittle, 2);
        }
        if (null != this.sAwardIcon) {
            os.write(this.sAwardIcon, 3);
        }
        if (null != this.sAwardName) {
            os.write(this.sAwardName, 4);
        }
        if (null != this.sAction) {
            os.write(this.sAction, 5);
        }
        os.write(this.lPid, 6);
    }
    /**
     * Stores the arguments as given, with no checks; null strings are accepted and later omitted
     * by writeTo.
     */
    public OnTvBubble(long lOnTvId, String sAvatarUrl, String sTittle, String sAwardIcon, String sAwardName, String sAction, long lPid)
    {
        this.lOnTvId = lOnTvId;
        this.sAvatarUrl = sAvatarUrl;
        this.sTittle = sTittle;
        this.sAwardIcon = sAwardIcon;
        this.sAwardName = sAwardName;
        this.sAction = sAction;
        this.lPid = lPid;
    }
    public String className()
    {
        return "HUYA.OnTvBubble";
    }
    public String fullClassName()
    {
        return "com.duowan.HUYA.OnTvBubble";
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
    public static final Creator<OnTvBubble> CREATOR = new Creator<OnTvBubble>() {
        @Override
        public OnTvBubble createFromParcel(Parcel source) {

    // Rebuilds the bubble by wrapping the parcel bytes and running readFrom on a new default
    // instance.
    byte[] bs = source.createByteArray();
    JceInputStream jsw =new JceInputStream();
    jsw.warp(bs);
    OnTvBubble result = new OnTvBubble();
    result.readFrom(jsw);
    return result;
        }

        @Override
        public OnTvBubble[] newArray(int size) {
            return new OnTvBubble[size];
        }
    };
}
