/*
 * Carries a request made of a UserId, a long, two ints and a String, encoded by JCE under tags 0
 * to 4 in declaration order. writeTo always writes the three numeric fields and skips tId or sMd5
 * when either is null. readFrom reads the tags back in the same order. For tag 0 it uses a lazily
 * built static UserId that all instances share. Parceling goes through the same encoding as one
 * byte array, so readFrom and writeTo must keep identical tag numbers.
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

public class BoxTaskTemplateReq extends JceStruct implements Cloneable, Parcelable
{
    public UserId tId = null;
    public long lPid = 0;
    public int iTemplateId = 0;
    public String sMd5 = "";
    public int iGameId = 0;

    public BoxTaskTemplateReq()
    {
    }

    /**
     * Returns the result of super.clone(), or null if that throws CloneNotSupportedException,
     * because the exception is swallowed.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {}
        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(sb, level);
        localJceDisplayer.display(tId, "tId");
        localJceDisplayer.display(lPid, "lPid");
        localJceDisplayer.display(iTemplateId, "iTemplateId");
        localJceDisplayer.display(sMd5, "sMd5");
        localJceDisplayer.display(iGameId, "iGameId");
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (null == obj)
        {
            return false;
        }
        // Exact-class check, so subclasses never compare equal even with identical fields.
        if (BoxTaskTemplateReq.class != obj.getClass())
        {
            return false;
        }
        BoxTaskTemplateReq localBoxTaskTemplateReq = (BoxTaskTemplateReq) obj;
        return (JceUtil.equals(tId, localBoxTaskTemplateReq.tId)) && (JceUtil.equals(lPid, localBoxTaskTemplateReq.lPid)) && (JceUtil.equals(iTemplateId, localBoxTaskTemplateReq.iTemplateId)) && (JceUtil.equals(sMd5, localBoxTaskTemplateReq.sMd5)) && (JceUtil.equals(iGameId, localBoxTaskTemplateReq.iGameId));
    }

    public int hashCode()
    {
        // Combines five per-field hashes with Arrays.hashCode, covering the same fields as equals.
        // A null tId or sMd5 is passed to JceUtil.hashCode unchanged.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(lPid), JceUtil.hashCode(iTemplateId), JceUtil.hashCode(sMd5), JceUtil.hashCode(iGameId)});
    }

    /**
     * Static and shared by every instance. It is created on the first readFrom and then passed to
     * the stream as the UserId argument for tag 0.
     */
    public static UserId cache_tId;

    public void readFrom(JceInputStream paramJceInputStream)
    {
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }
        tId = paramJceInputStream.read(cache_tId, 0, false);
        // For tags 1, 2 and 4, the field's current value is passed in. On an instance built by the
        // no-arg constructor, as createFromParcel uses, that value is 0.
        lPid = paramJceInputStream.read(lPid, 1, false);
        iTemplateId = paramJceInputStream.read(iTemplateId, 2, false);
        sMd5 = paramJceInputStream.readString(3, false);
        iGameId = paramJceInputStream.read(iGameId, 4, false);
    }

    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        if (tId != null)
        {
            paramJceOutputStream.write(tId, 0);
        }
        // Primitives have no null state, so lPid, iTemplateId and iGameId are written on every
        // call, even when they are 0.
        paramJceOutputStream.write(lPid, 1);
        paramJceOutputStream.write(iTemplateId, 2);
        if (sMd5 != null)
        {
            paramJceOutputStream.write(sMd5, 3);
        }
        paramJceOutputStream.write(iGameId, 4);
    }

    /**
     * Stores the given references directly. tId and sMd5 may be null, in which case writeTo leaves
     * out tags 0 and 3.
     */
    public BoxTaskTemplateReq(UserId tId, long lPid, int iTemplateId, String sMd5, int iGameId)
    {
        this.tId = tId;
        this.lPid = lPid;
        this.iTemplateId = iTemplateId;
        this.sMd5 = sMd5;
        this.iGameId = iGameId;
    }

    public String className()
    {
        return "HUYA.BoxTaskTemplateReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.BoxTaskTemplateReq";
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // flags is unused. The object is JCE-encoded first, and the resulting bytes are written as
        // a single byte array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
    public static final Creator<BoxTaskTemplateReq> CREATOR = new Creator<BoxTaskTemplateReq>()
    {
        public BoxTaskTemplateReq[] newArray(int size)
        {
            return new BoxTaskTemplateReq[size];
        }

        public BoxTaskTemplateReq createFromParcel(Parcel source)
        {
            // Reads back the byte array that writeToParcel stored, hands it to warp, and decodes
            // into a new instance with readFrom.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            BoxTaskTemplateReq __var = new BoxTaskTemplateReq();
            __var.readFrom(is);
            return __var;
        }
    }
            ;
}
