/*
 * A request for share information about a video. It carries the caller's user id, the presenter's
 * uid, the list of target platforms and the video id, encoded as a JCE struct with tags 0 to 3.
 * readFrom uses static prototypes for the nested user id and the integer list. writeTo leaves out
 * null references, and the Parcelable methods move the JCE bytes through a Parcel.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 请求分享信息
 */
public class VideoShareInfoReq extends JceStruct implements Cloneable, Parcelable
{
    //用户ID信息
    @Nullable
    public UserId tId = null;

    //主播ID
    public long lPresenterUid = 0L;

    //分享平台
    @Nullable
    public ArrayList<Integer> vPlatform = null;

    //视频ID
    public long lVideoId = 0L;

    public VideoShareInfoReq()
    {
    }

    /**
     * The list passed in is stored as given, so later changes the caller makes to it are visible
     * through vPlatform.
     */
    public VideoShareInfoReq(UserId tId, long lPresenterUid, ArrayList<Integer> vPlatform, long lVideoId)
    {
        this.tId = tId;
        this.lPresenterUid = lPresenterUid;
        this.vPlatform = vPlatform;
        this.lVideoId = lVideoId;
    }

    public String className()
    {
        return "HUYA.VideoShareInfoReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.VideoShareInfoReq";
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // If the superclass throws CloneNotSupportedException, the exception is swallowed and
            // the method returns null.
            o = (VideoShareInfoReq)super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.lPresenterUid, "lPresenterUid");
        jd.display(this.vPlatform, "vPlatform");
        jd.display(this.lVideoId, "lVideoId");
    }

    @Override
    public boolean equals(Object o)
    {
        if( this == o )
        {
            return true;
        }
        if( null == o )
        {
            return false;
        }
        // Exact class matching means subclass instances are never equal to this class.
        if( VideoShareInfoReq.class != o.getClass() )
        {
            return false;
        }
        VideoShareInfoReq other = (VideoShareInfoReq)o;
        return (
                       JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lPresenterUid, other.lPresenterUid) && JceUtil.equals(this.vPlatform, other.vPlatform) && JceUtil.equals(this.lVideoId, other.lVideoId)
               );
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]
                {
                        JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.vPlatform), JceUtil.hashCode(this.lVideoId)
                });
    }

    /**
     * These static prototypes are shared by every instance. readFrom hands them to the stream to
     * describe the struct type at tag 0 and the list element type at tag 2.
     */
    public static UserId cache_tId;
    public static ArrayList<Integer> cache_vPlatform;

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The UserId prototype is created only once, the first time any instance decodes.
        if( null == cache_tId )
        {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 1, false);
        if( null == cache_vPlatform )
        {
            cache_vPlatform = new ArrayList<Integer>();
            // A single Integer 0 is placed in the list so the stream knows it should decode
            // integers. The value itself is only a type sample.
            Integer platform = 0;
            cache_vPlatform.add(platform);
        }
        this.vPlatform = _is.read(cache_vPlatform, 2, false);
        this.lVideoId = _is.read(this.lVideoId, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // The null references tId and vPlatform are skipped, while the two longs are always
        // written. For example, a request with tId null writes only tags 1, 2 and 3.
        if(null != this.tId)
        {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPresenterUid, 1);
        if(null != this.vPlatform)
        {
            _os.write(this.vPlatform, 2);
        }
        _os.write(this.lVideoId, 3);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The flags argument is unused. The parcel holds the same bytes that writeTo produces.
        JceOutputStream b = new JceOutputStream();
        this.writeTo(b);
        parcel.writeByteArray(b.toByteArray());
    }

    public static final Creator<VideoShareInfoReq> CREATOR = new Creator<VideoShareInfoReq>()
    {
        @Override
        public VideoShareInfoReq createFromParcel(Parcel parcel)
        {
            // This reads the byte array from the parcel and rebuilds the request through readFrom.
            // It therefore uses the same static caches.
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            VideoShareInfoReq v = new VideoShareInfoReq();
            v.readFrom(is);
            return v;
        }

        @Override
        public VideoShareInfoReq[] newArray(int size)
        {
            return new VideoShareInfoReq[size];
        }
    };

}
