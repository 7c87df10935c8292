/*
 * Carries a single UserId as a JCE struct under tag 0 and moves it across Android process
 * boundaries. writeTo and readFrom are the tagged encode and decode pair. writeToParcel wraps
 * writeTo's bytes in a Parcel byte array, and CREATOR.createFromParcel reverses that by wrapping
 * the bytes in a JceInputStream and calling readFrom on a new instance. equals, hashCode and
 * display look only at tId.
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

public class GetMyGameReserveReq extends JceStruct implements Cloneable, Parcelable
{

    public GetMyGameReserveReq()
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

    /**
     * Requires the exact runtime class, so a subclass instance never equals this one, even with
     * the same tId.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(null == obj)
            return false;
        Class cls = obj.getClass();
        if(com.duowan.GameCenter.GetMyGameReserveReq.class != cls)
            return false;
        GetMyGameReserveReq getmygamereservereq = (GetMyGameReserveReq)obj;
        return JceUtil.equals(tId, getmygamereservereq.tId);
    }

    public String className()
    {
        return "GameCenter.GetMyGameReserveReq";
    }

    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.GameCenter.GetMyGameReserveReq";
    }

    public UserId getTId()
    {
        return tId;
    }

    /**
     * Arrays.hashCode over one element gives 31 + h, where h is JceUtil's hash of tId; this stays
     * in step with equals because both use only tId.
     */
    public int hashCode()
    {
        int hashes[] = new int[1];
        hashes[0] = JceUtil.hashCode(tId);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The static cached UserId is handed to the stream as the struct to read tag 0 with; it is
        // created on the first read and then shared by every instance of this class.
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
        // A null tId writes no tag at all, so the encoded form holds no field and a later readFrom
        // sees tag 0 as absent, which the false (optional) flag tolerates.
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
    public static final android.os.Parcelable.Creator<GetMyGameReserveReq> CREATOR = new android.os.Parcelable.Creator<GetMyGameReserveReq>() {

        public GetMyGameReserveReq createFromParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            GetMyGameReserveReq getmygamereservereq = new GetMyGameReserveReq();
            getmygamereservereq.readFrom(jceinputstream);
            return getmygamereservereq;
        }

        public GetMyGameReserveReq[] newArray(int size)
        {
            return new GetMyGameReserveReq[size];
        }

    }
;
    public UserId tId;

    public GetMyGameReserveReq(UserId userid)
    {
        tId = null;
        setTId(userid);
    }
}
