/*
 * Holds one page of a list result: a list of VideoInfo, a page number, a has-more flag and a list
 * of MomentInfo, under JCE tags 0 to 3. readFrom decodes both lists through static sample lists,
 * cache_vItems and cache_vMoments, each built on first use with one empty element and then shared
 * by every instance. writeTo writes the same tags, skipping null lists, and writeToParcel and
 * CREATOR carry that encoding as one Parcel byte array.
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

public class ImmerseVideoListRsp extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public ArrayList<VideoInfo> vItems;
    //视频列表
    public int iPage;
    //分页
    public int iHasMore;
    //是否还有下一页数据
    @Nullable
    public ArrayList<MomentInfo> vMoments;
    //动态列表

    public ImmerseVideoListRsp()
    {
        // Both lists start null, so a default response writes only tags 1 and 2, both as 0.
        this.vItems = null;
        this.iPage = 0;
        this.iHasMore = 0;
        this.vMoments = null;
    }

    public ImmerseVideoListRsp(ArrayList<VideoInfo> vItems, int iPage, int iHasMore, ArrayList<MomentInfo> vMoments)
    {
        this.vItems = vItems;
        this.iPage = iPage;
        this.iHasMore = iHasMore;
        this.vMoments = vMoments;
    }

    public String className() {
        return "HUYA.ImmerseVideoListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ImmerseVideoListRsp";
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(vItems, "vItems");
        jd.display(iPage, "iPage");
        jd.display(iHasMore, "iHasMore");
        jd.display(vMoments, "vMoments");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null != o && ImmerseVideoListRsp.class == o.getClass())
        {
            ImmerseVideoListRsp that = (ImmerseVideoListRsp) o;
            // Lists are compared through JceUtil.equals together with the two ints; the class must
            // match exactly.
            return JceUtil.equals(this.vItems, that.vItems) && JceUtil.equals(this.iPage, that.iPage) && JceUtil.equals(this.iHasMore, that.iHasMore) && JceUtil.equals(this.vMoments, that.vMoments);
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(vItems),
                JceUtil.hashCode(iPage),
                JceUtil.hashCode(iHasMore),
                JceUtil.hashCode(vMoments)
        });
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Seeds the shared list with one VideoInfo so the stream is given a sample element for tag
        // 0; this happens only while the cache is null.
        if (null == cache_vItems) {
            cache_vItems = new ArrayList<VideoInfo>();
            VideoInfo videoInfo = new VideoInfo();
            cache_vItems.add(videoInfo);
        }
        this.vItems = _is.read(cache_vItems, 0, false);
        this.iPage = _is.read(this.iPage, 1, false);
        this.iHasMore = _is.read(this.iHasMore, 2, false);
        // Same pattern for the MomentInfo list at tag 3, with its own cache.
        if (null == cache_vMoments) {
            cache_vMoments = new ArrayList<MomentInfo>();
            MomentInfo momentInfo = new MomentInfo();
            cache_vMoments.add(momentInfo);
        }
        this.vMoments = _is.read(cache_vMoments, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null list leaves its tag out; iPage and iHasMore are written every time.
        if (null != this.vItems)
            _os.write(this.vItems, 0);
        _os.write(this.iPage, 1);
        _os.write(this.iHasMore, 2);
        if (null != this.vMoments)
            _os.write(this.vMoments, 3);
    }

    public static final Parcelable.Creator<ImmerseVideoListRsp> CREATOR = new Parcelable.Creator<ImmerseVideoListRsp>()
    {
        @Override
        public ImmerseVideoListRsp createFromParcel(Parcel in)
        {
            // Expects the single byte array from writeToParcel.
            byte buff[] = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);

            ImmerseVideoListRsp result = new ImmerseVideoListRsp();
            result.readFrom(is);
            return result;
        }

        @Override
        public ImmerseVideoListRsp[] newArray(int size)
        {
            return new ImmerseVideoListRsp[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel in, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        in.writeByteArray(_os.toByteArray());
    }

    /**
     * Sample lists shared by all instances; once set, readFrom reuses them for every later decode.
     */
    public static ArrayList<VideoInfo> cache_vItems = null;
    public static ArrayList<MomentInfo> cache_vMoments = null;
}
