/*
 * Builds a paged video-list request from seven optional JCE fields under tags 0 to 6: a UserId,
 * three ints, a long, an SDK string and an opaque byte array. writeTo encodes them in tag order,
 * and readFrom decodes the same tags using two static templates created on first use. The
 * Parcelable methods carry the encoded bytes as a single array. Because equals and hashCode run
 * over all seven fields, a field change must be made in display, equals, hashCode, readFrom,
 * writeTo and the full constructor together.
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

public class GetTopVideoListReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Type pattern for tag 0, created on the first readFrom and shared by every instance.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public int iPageNumber = 0;
    public int iFreeFlag = 0;
    public int iFromType = 0;
    public long lPid = 0L;
    @Nullable
    public String sSdkInfo = "";
    @Nullable
    public byte[] vContext = null;
    /**
     * One-byte zero array used only as the type pattern for tag 6; built lazily in readFrom and
     * shared across instances.
     */
    public static byte[] cache_vContext;

    public GetTopVideoListReq()
    {
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }
    public String className()
    {
        return "HUYA.GetTopVideoListReq";
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iPageNumber, "iPageNumber");
        jceDisplayer.display(this.iFreeFlag, "iFreeFlag");
        jceDisplayer.display(this.iFromType, "iFromType");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.sSdkInfo, "sSdkInfo");
        jceDisplayer.display(this.vContext, "vContext");
    }

    /**
     * Requires the exact same class; all seven fields, the byte array included, are compared
     * through JceUtil.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj != null)
        {
            if (GetTopVideoListReq.class != obj.getClass())
            {
                return false;
            }
            GetTopVideoListReq getTopVideoListReq = (GetTopVideoListReq) obj;
            return JceUtil.equals(this.tId, getTopVideoListReq.tId) && JceUtil.equals(this.iPageNumber, getTopVideoListReq.iPageNumber) && JceUtil.equals(this.iFreeFlag, getTopVideoListReq.iFreeFlag) && JceUtil.equals(this.iFromType, getTopVideoListReq.iFromType) && JceUtil.equals(this.lPid, getTopVideoListReq.lPid) && JceUtil.equals(this.sSdkInfo, getTopVideoListReq.sSdkInfo) && JceUtil.equals(this.vContext, getTopVideoListReq.vContext);
        }
        return false;
    }

    public int hashCode()
    {
        // Packs the seven field hashes into an int array so that Arrays.hashCode mixes them in
        // order; lPid is reduced to an int through JceUtil.hashCode first.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPageNumber), JceUtil.hashCode(this.iFreeFlag), JceUtil.hashCode(this.iFromType), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sSdkInfo), JceUtil.hashCode(this.vContext)});
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetTopVideoListReq";
    }

    /**
     * Tags must match writeTo one for one, and every field is read as optional; the primitive
     * fields pass in their current values as the fallback.
     */
    public void readFrom(JceInputStream jceInputStream)
    {
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.iPageNumber = jceInputStream.read(this.iPageNumber, 1, false);
        this.iFreeFlag = jceInputStream.read(this.iFreeFlag, 2, false);
        this.iFromType = jceInputStream.read(this.iFromType, 3, false);
        this.lPid = jceInputStream.read(this.lPid, 4, false);
        this.sSdkInfo = jceInputStream.readString(5, false);
        // The guard builds the byte template once; later reads reuse it.
        if (cache_vContext == null)
        {
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }
        this.vContext = jceInputStream.read(cache_vContext, 6, false);
    }

    /**
     * Primitives are always written and null references are skipped. For example, with tId set,
     * iPageNumber 2, sSdkInfo null and vContext null, the output holds only tags 0 to 4, and a
     * reader sees tags 5 and 6 as absent.
     */
    public void writeTo(JceOutputStream jceOutputStream)
    {
        if (this.tId != null)
        {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.iPageNumber, 1);
        jceOutputStream.write(this.iFreeFlag, 2);
        jceOutputStream.write(this.iFromType, 3);
        jceOutputStream.write(this.lPid, 4);
        if (this.sSdkInfo != null)
        {
            jceOutputStream.write(this.sSdkInfo, 5);
        }
        if (this.vContext != null)
        {
            jceOutputStream.write(this.vContext, 6);
        }
    }

    /**
     * Stores every argument as given, so the UserId and byte array are shared with the caller, not
     * copied.
     */
    public GetTopVideoListReq(UserId tId, int iPageNumber, int iFreeFlag, int iFromType, long lPid, String sSdkInfo, byte[] vContext)
    {
        this.tId = tId;
        this.iPageNumber = iPageNumber;
        this.iFreeFlag = iFreeFlag;
        this.iFromType = iFromType;
        this.lPid = lPid;
        this.sSdkInfo = sSdkInfo;
        this.vContext = vContext;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Encodes through writeTo and puts the result into the Parcel as one byte array, the form
        // createFromParcel expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetTopVideoListReq> CREATOR = new Parcelable.Creator<GetTopVideoListReq>()
    {
        public GetTopVideoListReq createFromParcel(Parcel parcel)
        {
            byte[] array = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the received bytes, then readFrom decodes tags 0 to 6 into a fresh default
            // instance.
            jceInputStream.warp(array);
            GetTopVideoListReq getTopVideoListReq = new GetTopVideoListReq();
            getTopVideoListReq.readFrom(jceInputStream);
            return getTopVideoListReq;
        }
        public GetTopVideoListReq[] newArray(int size)
        {
            return new GetTopVideoListReq[size];
        }
    };
}
