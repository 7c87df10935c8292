/*
 * Holds a small request made of a UserId, the long lVid and the int iFreeFlag, encoded under tags
 * 0, 1 and 2 with the com.duowan.taf.jce library. readFrom and writeTo must keep these tags in
 * step. Parceling wraps the same encoding in a single byte array.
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
 * 查询视频播放限制信息
 */
public class GetVideoViewLimitInfoReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * This template is created on the first readFrom call and shared by every instance. It tells
     * the stream which type to decode for tag 0.
     */
    public static UserId cache_tId;

    /**
     * When tId is null, writeTo leaves tag 0 out of the output.
     */
    @Nullable
    public UserId tId = null;

    public long lVid = 0;

    public int iFreeFlag = 0;

    public GetVideoViewLimitInfoReq()
    {
    }

    public Object clone()
    {
        Object varoReturn = null;
        try
        {
            varoReturn = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return varoReturn;
    }

    public void display(StringBuilder stringbuilder, int traverseDepth)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, traverseDepth);

        jcedisplayer.display(this.tId, "tId");

        jcedisplayer.display(this.lVid, "lVid");

        jcedisplayer.display(this.iFreeFlag, "iFreeFlag");
    }

    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        // Requires exactly this class, so subclasses are never equal to it.
        if (GetVideoViewLimitInfoReq.class != o.getClass()) {
            return false;
        }

        GetVideoViewLimitInfoReq other = (GetVideoViewLimitInfoReq)o;

        return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.lVid, other.lVid)) && (JceUtil.equals(this.iFreeFlag, other.iFreeFlag));
    }

    public int hashCode()
    {
        // Folds the three field hashes as ((31 + h0) * 31 + h1) * 31 + h2. Hashes of 1, 2 and 3
        // therefore give 30817.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lVid), JceUtil.hashCode(this.iFreeFlag) });
    }

    /**
     * Each tag is read as optional, so a missing tag does not cause an error. lVid and iFreeFlag
     * pass their current value in as the fallback.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = jceinputstream.read(cache_tId, 0, false);

        this.lVid = jceinputstream.read(this.lVid, 1, false);

        this.iFreeFlag = jceinputstream.read(this.iFreeFlag, 2, false);
    }

    /**
     * lVid and iFreeFlag are always written, zero included; tId is written only when it is
     * non-null.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (null != this.tId) {
            jceoutputstream.write(this.tId, 0);
        }
        jceoutputstream.write(this.lVid, 1);

        jceoutputstream.write(this.iFreeFlag, 2);
    }

    /**
     * This method is used for Parcelable.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * This method is used for Parcelable.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Encodes through writeTo and stores the result as one byte array, which createFromParcel
        // expects to read back.
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);

        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    /**
     * Assigns tId as given, so the UserId is shared with the caller rather than copied.
     */
    public GetVideoViewLimitInfoReq(UserId tId, long lVid, int iFreeFlag)
    {
        this.tId = tId;
        this.lVid = lVid;
        this.iFreeFlag = iFreeFlag;
    }

    public String className()
    {
        return "HUYA.GetVideoViewLimitInfoReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetVideoViewLimitInfoReq";
    }

    /**
     * This creator is used for Parcelable.
     */
    public static final Parcelable.Creator<GetVideoViewLimitInfoReq> CREATOR = new Parcelable.Creator<GetVideoViewLimitInfoReq>()
    {
        // Rebuilds an instance by wrapping the parcel's byte array in a stream and running
        // readFrom on a default-constructed object.
        @Override  public GetVideoViewLimitInfoReq createFromParcel(Parcel in){
            byte[] arr = in.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(arr);

            GetVideoViewLimitInfoReq result = new GetVideoViewLimitInfoReq();
            result.readFrom(jceinputstream);
            return result;
        }

        @Override public GetVideoViewLimitInfoReq[] newArray(int size){
            return new GetVideoViewLimitInfoReq[size];
        }
    };
};
