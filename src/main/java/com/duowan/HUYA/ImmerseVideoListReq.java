/*
 * Carries a request for a list of immersive videos: a UserId, a video id, a page number, a source,
 * a tag filter string, a presenter uid and a free flag, under JCE tags 0 to 6. writeTo and
 * readFrom use the same tag order, and writeToParcel and CREATOR wrap that encoding in a single
 * Parcel byte array. The UserId at tag 0 is decoded through the static cache_tId, built on the
 * first readFrom and shared by all instances. equals demands the exact class and compares every
 * field, and hashCode mixes the same seven fields.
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

//沉浸态视频列表接口请求
public class ImmerseVideoListReq extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public UserId tId;
    //用户ID
    public long lVideoId;
    //视频ID
    public int iPage;
    //分页
    public int iSource;
    //来源
    @Nullable
    public String sFilterTagId;
    //过滤掉指定的tag id视频
    public long lPresenterUid;
    //视频作者uid
    public int iFreeFlag;
    //视频类型

    public ImmerseVideoListReq()
    {
        this.tId = null;
        this.lVideoId = 0L;
        // iPage starts at -1 while every other numeric default is 0, so a default request writes
        // -1 at tag 2.
        this.iPage = -1;
        this.iSource = 0;
        this.sFilterTagId = "";
        this.lPresenterUid = 0L;
        this.iFreeFlag = 0;
    }

    public ImmerseVideoListReq(UserId tId, long lVideoId, int iPage, int iSource, String sFilterTagId, long lPresenterUid, int iFreeFlag)
    {
        // Stores every argument unchanged; no range check is made on iPage or the ids.
        this.tId = tId;
        this.lVideoId = lVideoId;
        this.iPage = iPage;
        this.iSource = iSource;
        this.sFilterTagId = sFilterTagId;
        this.lPresenterUid = lPresenterUid;
        this.iFreeFlag = iFreeFlag;
    }

    public String className() {
        return "HUYA.ImmerseVideoListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ImmerseVideoListReq";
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
        jd.display(tId, "tId");
        jd.display(lVideoId, "lVideoId");
        jd.display(iPage, "iPage");
        jd.display(iSource, "iSource");
        jd.display(sFilterTagId, "sFilterTagId");
        jd.display(lPresenterUid, "lPresenterUid");
        jd.display(iFreeFlag, "iFreeFlag");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null != o && ImmerseVideoListReq.class == o.getClass())
        {
            ImmerseVideoListReq that = (ImmerseVideoListReq) o;
            // Short-circuits on the first differing field, starting with tId.
            return JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.lVideoId, that.lVideoId) && JceUtil.equals(this.iPage, that.iPage) && JceUtil.equals(this.iSource, that.iSource) && JceUtil.equals(this.sFilterTagId, that.sFilterTagId) && JceUtil.equals(this.lPresenterUid, that.lPresenterUid) && JceUtil.equals(this.iFreeFlag, that.iFreeFlag);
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
                JceUtil.hashCode(tId),
                JceUtil.hashCode(lVideoId),
                JceUtil.hashCode(iPage),
                JceUtil.hashCode(iSource),
                JceUtil.hashCode(sFilterTagId),
                JceUtil.hashCode(lPresenterUid),
                JceUtil.hashCode(iFreeFlag)
        });
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Lazily creates the shared UserId handed to the stream for tag 0.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lVideoId = _is.read(this.lVideoId, 1, false);
        this.iPage = _is.read(this.iPage, 2, false);
        this.iSource = _is.read(this.iSource, 3, false);
        this.sFilterTagId = _is.readString(4, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 5, false);
        this.iFreeFlag = _is.read(this.iFreeFlag, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // tId and sFilterTagId are skipped when null; the five primitive fields are always
        // written, so tags 1, 2, 3, 5 and 6 appear in every message this method produces.
        if (null != this.tId)
            _os.write(this.tId, 0);
        _os.write(this.lVideoId, 1);
        _os.write(this.iPage, 2);
        _os.write(this.iSource, 3);
        if (null != this.sFilterTagId)
            _os.write(this.sFilterTagId, 4);
        _os.write(this.lPresenterUid, 5);
        _os.write(this.iFreeFlag, 6);
    }

    public static final Parcelable.Creator<ImmerseVideoListReq> CREATOR = new Parcelable.Creator<ImmerseVideoListReq>()
    {
        @Override
        public ImmerseVideoListReq createFromParcel(Parcel in)
        {
            // Reads back the array written by writeToParcel; the Parcel must be positioned at that
            // array.
            byte buff[] = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);

            ImmerseVideoListReq result = new ImmerseVideoListReq();
            result.readFrom(is);
            return result;
        }

        @Override
        public ImmerseVideoListReq[] newArray(int size)
        {
            return new ImmerseVideoListReq[size];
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
        // Encodes through writeTo, so the Parcel form carries exactly the tags writeTo emits, with
        // null fields appearing as missing tags.
        writeTo(_os);
        in.writeByteArray(_os.toByteArray());
    }

    /**
     * Shared by all instances and set on the first readFrom.
     */
    public static UserId cache_tId = null;
}
