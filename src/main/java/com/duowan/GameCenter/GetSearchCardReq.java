/*
 * Pairs a UserId (tag 0) with a list of Integer category ids (tag 1) as a JCE struct that can also
 * travel in a Parcel. Encoding goes through writeTo and decoding through readFrom. writeToParcel
 * and CREATOR.createFromParcel carry writeTo's byte output and feed it back to readFrom on a fresh
 * instance, so any tag change must be made in both methods. equals, hashCode and display each
 * cover both fields.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetSearchCardReq extends JceStruct implements Cloneable, Parcelable
{

    public GetSearchCardReq()
    {
        tId = null;
        listCategoryId = null;
        setTId(tId);
        setListCategoryId(listCategoryId);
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
        jcedisplayer.display(listCategoryId, "listCategoryId");
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(null == obj)
            return false;
        Class cls = obj.getClass();
        if(com.duowan.GameCenter.GetSearchCardReq.class != cls)
            return false;
        GetSearchCardReq getsearchcardreq = (GetSearchCardReq)obj;
        // Fields are compared in tag order and the && short-circuits, so listCategoryId is
        // compared only when the tIds match.
        return JceUtil.equals(tId, getsearchcardreq.tId) && JceUtil.equals(listCategoryId, getsearchcardreq.listCategoryId);
    }

    public String className()
    {
        return "GameCenter.GetSearchCardReq";
    }

    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.GameCenter.GetSearchCardReq";
    }

    public ArrayList<Integer> getListCategoryId()
    {
        return listCategoryId;
    }

    public UserId getTId()
    {
        return tId;
    }

    public int hashCode()
    {
        int hashes[] = new int[2];
        hashes[0] = JceUtil.hashCode(tId);
        // For field hashes a and b the result is 31*(31 + a) + b; for example a = 0, b = 0 gives
        // 961.
        hashes[1] = JceUtil.hashCode(listCategoryId);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_tId == null)
            cache_tId = new UserId();
        setTId(jceinputstream.read(cache_tId, 0, false));
        // The template list gets one Integer 0 only as a sample element, so the stream has an
        // element type to decode with; it is built on the first read and then shared by all
        // instances.
        if(cache_listCategoryId == null)
        {
            cache_listCategoryId = new ArrayList<>();
            Integer integer = Integer.valueOf(0);
            cache_listCategoryId.add(integer);
        }
        setListCategoryId((ArrayList)jceinputstream.read(cache_listCategoryId, 1, false));
    }

    public void setListCategoryId(ArrayList<Integer> arraylist)
    {
        listCategoryId = arraylist;
    }

    public void setTId(UserId userid)
    {
        tId = userid;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Each field is written only when non-null, so a request with just a UserId carries no tag
        // 1 at all.
        if(tId != null)
            jceoutputstream.write(tId, 0);
        if(listCategoryId != null)
            jceoutputstream.write(listCategoryId, 1);
    }

    /**
     * flags is ignored; the whole struct goes in as a single byte array that createFromParcel
     * reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static ArrayList<Integer> cache_listCategoryId;
    public static UserId cache_tId;
    public static final android.os.Parcelable.Creator<GetSearchCardReq> CREATOR = new android.os.Parcelable.Creator<GetSearchCardReq>() {

        public GetSearchCardReq createFromParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            GetSearchCardReq getsearchcardreq = new GetSearchCardReq();
            getsearchcardreq.readFrom(jceinputstream);
            return getsearchcardreq;
        }

        // Only allocates the array; its elements stay null until the Parcel machinery fills them.
        public GetSearchCardReq[] newArray(int size)
        {
            return new GetSearchCardReq[size];
        }

    }
;
    public ArrayList<Integer> listCategoryId;
    public UserId tId;

    /**
     * Both arguments are stored by reference, not copied.
     */
    public GetSearchCardReq(UserId userid, ArrayList<Integer> arraylist)
    {
        tId = null;
        listCategoryId = null;
        setTId(userid);
        setListCategoryId(arraylist);
    }
}
