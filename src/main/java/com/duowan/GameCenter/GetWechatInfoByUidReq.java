/*
 * Wraps one UserId at JCE tag 0 as a request struct that can also be passed in a Parcel. writeTo
 * encodes the id when present, and readFrom decodes it through setTId. The Parcelable methods
 * carry writeTo's bytes in a byte array and feed them back to readFrom on a new instance created
 * by CREATOR. Equality, hashing and display use tId alone.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetWechatInfoByUidReq extends JceStruct implements Cloneable, Parcelable
{

    public GetWechatInfoByUidReq()
    {
        tId = null;
        setTId(tId);
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return o;
    }

    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(tId, "tId");
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(null == obj)
            return false;
        Class cls = obj.getClass();
        // A subclass or any other type is unequal here, because the runtime class must be exactly
        // this one.
        if(com.duowan.GameCenter.GetWechatInfoByUidReq.class != cls)
            return false;
        GetWechatInfoByUidReq getwechatinfobyuidreq = (GetWechatInfoByUidReq)obj;
        return JceUtil.equals(tId, getwechatinfobyuidreq.tId);
    }

    public String className()
    {
        return "GameCenter.GetWechatInfoByUidReq";
    }

    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.GameCenter.GetWechatInfoByUidReq";
    }

    public UserId getTId()
    {
        return tId;
    }

    public int hashCode()
    {
        int hashes[] = new int[1];
        // With one slot Arrays.hashCode returns 31 + h, so two requests whose tId hashes are equal
        // hash alike.
        hashes[0] = JceUtil.hashCode(tId);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // cache_tId is static: the first readFrom by any instance creates it, and later reads
        // reuse it as the struct to decode tag 0 with.
        if(cache_tId == null)
            cache_tId = new UserId();
        setTId(jceinputstream.read(cache_tId, 0, false));
    }

    public void setTId(UserId userid)
    {
        tId = userid;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // When tId is null nothing is written, and readFrom treats tag 0 as optional, so that
        // round trip does not throw.
        if(tId != null)
            jceoutputstream.write(tId, 0);
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static UserId cache_tId;
    public static final android.os.Parcelable.Creator<GetWechatInfoByUidReq> CREATOR = new android.os.Parcelable.Creator<GetWechatInfoByUidReq>() {

        public GetWechatInfoByUidReq createFromParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            GetWechatInfoByUidReq getwechatinfobyuidreq = new GetWechatInfoByUidReq();
            getwechatinfobyuidreq.readFrom(jceinputstream);
            return getwechatinfobyuidreq;
        }

        public GetWechatInfoByUidReq[] newArray(int size)
        {
            return new GetWechatInfoByUidReq[size];
        }

    }
;
    public UserId tId;

    public GetWechatInfoByUidReq(UserId userid)
    {
        // The field is cleared first and then set to the caller's UserId reference, uncopied.
        tId = null;
        setTId(userid);
    }
}
