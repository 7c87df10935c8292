/*
 * Holds a TV-side request for on-wall users and converts it to and from the JCE tagged binary
 * format: one UserId struct plus four numeric fields under tags 0 to 4. readFrom and writeTo must
 * use the same tag for each field. writeToParcel and CREATOR carry the exact bytes that writeTo
 * produces, so an Android Parcel goes through the same encoding. readFrom lazily creates the
 * static cache_tUserId, which every instance then shares as the template for decoding tag 0.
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
 * TV端获取上墙用户请求
 *
 */
public class OnTVUserReq extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public UserId tUserId = null;
    public long lPid = 0L;
    public long lTid = 0L;
    public long lSid = 0L;
    public int iSupportFlag = 0;
    /**
     * Created on the first readFrom call and shared by all instances; it is passed to the stream
     * as the template for tag 0, and tUserId receives whatever the stream returns.
     */
    public static UserId cache_tUserId;

    public OnTVUserReq()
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
        cd.display(tUserId, "tUserId");
        cd.display(lPid, "lPid");
        cd.display(lTid, "lTid");
        cd.display(lSid, "lSid");
        cd.display(iSupportFlag, "iSupportFlag");
    }
    /**
    * 判断对象所有成员变量是否一致
    * @param o
    */
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        // The exact class comparison means a subclass instance never equals an OnTVUserReq, even
        // when every field matches.
        if (o.getClass() != OnTVUserReq.class) return false;
        OnTVUserReq t = (OnTVUserReq) o;
        return (JceUtil.equals(this.tUserId, t.tUserId)) 
            && (JceUtil.equals(this.lPid, t.lPid)) 
            && (JceUtil.equals(this.lTid, t.lTid)) 
            && (JceUtil.equals(this.lSid, t.lSid)) 
            && (JceUtil.equals(this.iSupportFlag, t.iSupportFlag)) ;
    }
    /**
    * 计算成员变量的hash值
    */
    public int hashCode()
    {
        // Each field's hash fills a fixed slot so Arrays.hashCode combines them in field order;
        // swapping two fields' values changes the result.
        int[] v = new int[5];
        v[0] = JceUtil.hashCode(this.tUserId);
        v[1] = JceUtil.hashCode(this.lPid);
        v[2] = JceUtil.hashCode(this.lTid);
        v[3] = JceUtil.hashCode(this.lSid);
        v[4] = JceUtil.hashCode(this.iSupportFlag);
        return Arrays.hashCode(v);
    }
    /**
    * 流式读取
    * @param is
    */
    public void readFrom(JceInputStream is)
    {
        if ( cache_tUserId == null ) {
            cache_tUserId = new UserId();
        }
        // The tags here must match writeTo. The false flag marks each field as optional, and each
        // numeric read is passed the field's current value.
        this.tUserId = is.read(cache_tUserId, 0, false);
        this.lPid = is.read(this.lPid, 1, false);
        this.lTid = is.read(this.lTid, 2, false);
        this.lSid = is.read(this.lSid, 3, false);
        this.iSupportFlag = is.read(this.iSupportFlag, 4, false);
    }
    /**
    * 流式写入
    * @param os
    */
    public void writeTo(JceOutputStream os)
    {
        // A null tUserId is skipped, so tag 0 is absent from the output, while tags 1 to 4 are
        // written in every case.
        if (null != this.tUserId) {
            os.write(this.tUserId, 0);
        }
        os.write(this.lPid, 1);
        os.write(this.lTid, 2);
        os.write(this.lSid, 3);
        os.write(this.iSupportFlag, 4);
    }
    public OnTVUserReq(UserId tUserId, long lPid, long lTid, long lSid, int iSupportFlag)
    {
        this.tUserId = tUserId;
        this.lPid = lPid;
        this.lTid = lTid;
        this.lSid = lSid;
        this.iSupportFlag = iSupportFlag;
    }
    public String className()
    {
        return "HUYA.OnTVUserReq";
    }
    public String fullClassName()
    {
        return "com.duowan.HUYA.OnTVUserReq";
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        // The whole struct travels as one byte array, which createFromParcel must read back with
        // createByteArray at the same position.
        dest.writeByteArray(jos.toByteArray());
    }
    public static final Creator<OnTVUserReq> CREATOR = new Creator<OnTVUserReq>() {
        @Override
        public OnTVUserReq createFromParcel(Parcel source) {
           
    // Rebuilds the object by wrapping the parcel bytes in a new stream and running readFrom on a
    // default-constructed instance.
    byte[] bs = source.createByteArray();
    JceInputStream jsw =new JceInputStream();
    jsw.warp(bs);
    OnTVUserReq result = new OnTVUserReq();
    result.readFrom(jsw);
    return result;
        }

        @Override
        public OnTVUserReq[] newArray(int size) {
            return new OnTVUserReq[size];
        }
    };
}
