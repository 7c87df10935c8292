/*
 * Describes one share action: who is presenting, which platform was targeted, how the share was
 * triggered, and the title, content, image, page link and related user that go with it. All of
 * this is held as a JCE struct with tags 0 to 10. writeTo and readFrom map each field to a fixed
 * tag. writeToParcel and CREATOR carry the same encoding through an Android Parcel as one byte
 * array, so both routes share a single field layout.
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
 * The tags follow declaration order: lPresenterYYId 0, lPresenterUid 1, iPlatform 2, sAction 3,
 * sTitle 4, sContent 5, sImageUrl 6, lFromUid 7, sFromNick 8, iShareType 9 and sPageLink 10.
 * Reader and writer must keep these numbers aligned.
 */
public class VideoShareInfo extends JceStruct implements Cloneable, Parcelable
{
    //主播YY号
    public long lPresenterYYId = 0L;

    //主播ID
    public long lPresenterUid = 0L;

    //分享到的平台
    public int iPlatform = 0;

    //用户通过哪种方式触发的分享
    @Nullable
    public String sAction = "";

    //分享的标题
    @Nullable
    public String sTitle = "";

    //分享的内容
    @Nullable
    public String sContent = "";

    //分享的图片链接
    @Nullable
    public String sImageUrl = "";

    //关联的用户UID
    public long lFromUid = 0L;

    //关联的用户Nick
    @Nullable
    public String sFromNick = "";

    //分享类型
    public int iShareType = 0;

    //分享的页面链接
    @Nullable
    public String sPageLink = "";

    public VideoShareInfo()
    {
    }

    public VideoShareInfo(long lPresenterYYId, long lPresenterUid, int iPlatform, String sAction, String sTitle, String sContent, String sImageUrl, long lFromUid, String sFromNick, int iShareType, String sPageLink)
    {
        this.lPresenterYYId = lPresenterYYId;
        this.lPresenterUid = lPresenterUid;
        this.iPlatform = iPlatform;
        this.sAction = sAction;
        this.sTitle = sTitle;
        this.sContent = sContent;
        this.sImageUrl = sImageUrl;
        this.lFromUid = lFromUid;
        this.sFromNick = sFromNick;
        this.iShareType = iShareType;
        this.sPageLink = sPageLink;
    }

    public String className()
    {
        return "HUYA.VideoShareInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.VideoShareInfo";
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // A CloneNotSupportedException from the superclass is swallowed, so this returns null
            // in that case.
            o = (VideoShareInfo)super.clone();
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
        jd.display(this.lPresenterYYId, "lPresenterYYId");
        jd.display(this.lPresenterUid, "lPresenterUid");
        jd.display(this.iPlatform, "iPlatform");
        jd.display(this.sAction, "sAction");
        jd.display(this.sTitle, "sTitle");
        jd.display(this.sContent, "sContent");
        jd.display(this.sImageUrl, "sImageUrl");
        jd.display(this.lFromUid, "lFromUid");
        jd.display(this.sFromNick, "sFromNick");
        jd.display(this.iShareType, "iShareType");
        jd.display(this.sPageLink, "sPageLink");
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
        // The check uses exact class identity, so a subclass instance never compares equal even if
        // all eleven fields match.
        if( VideoShareInfo.class != o.getClass() )
        {
            return false;
        }
        VideoShareInfo other = (VideoShareInfo)o;
        // The comparison short-circuits in tag order and stops at the first field that differs.
        return (
                       JceUtil.equals(this.lPresenterYYId, other.lPresenterYYId) && JceUtil.equals(this.lPresenterUid, other.lPresenterUid) && JceUtil.equals(this.iPlatform, other.iPlatform) && JceUtil.equals(this.sAction, other.sAction) && JceUtil.equals(this.sTitle, other.sTitle) && JceUtil.equals(this.sContent, other.sContent) && JceUtil.equals(this.sImageUrl, other.sImageUrl) && JceUtil.equals(this.lFromUid, other.lFromUid) && JceUtil.equals(this.sFromNick, other.sFromNick) && JceUtil.equals(this.iShareType, other.iShareType) && JceUtil.equals(this.sPageLink, other.sPageLink)
               );
    }

    @Override
    public int hashCode()
    {
        // All eleven fields feed the hash, in the same order equals checks them, so objects that
        // equal each other get matching hashes from the same per-field JceUtil hashes.
        return Arrays.hashCode(new int[]
                {
                        JceUtil.hashCode(this.lPresenterYYId), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.iPlatform), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.sImageUrl), JceUtil.hashCode(this.lFromUid), JceUtil.hashCode(this.sFromNick), JceUtil.hashCode(this.iShareType), JceUtil.hashCode(this.sPageLink)
                });
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Every tag is read as optional. For the numeric fields, the current value is passed as
        // the default argument.
        this.lPresenterYYId = _is.read(this.lPresenterYYId, 0, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 1, false);
        this.iPlatform = _is.read(this.iPlatform, 2, false);
        this.sAction = _is.readString(3, false);
        this.sTitle = _is.readString(4, false);
        this.sContent = _is.readString(5, false);
        this.sImageUrl = _is.readString(6, false);
        this.lFromUid = _is.read(this.lFromUid, 7, false);
        this.sFromNick = _is.readString(8, false);
        this.iShareType = _is.read(this.iShareType, 9, false);
        this.sPageLink = _is.readString(10, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // The five primitive fields (tags 0, 1, 2, 7 and 9) are always written. The six strings
        // are written only when they are not null. For example, with only sTitle and sPageLink
        // null, the encoding holds tags 0 to 3 and 5 to 9.
        _os.write(this.lPresenterYYId, 0);
        _os.write(this.lPresenterUid, 1);
        _os.write(this.iPlatform, 2);
        if(null != this.sAction)
        {
            _os.write(this.sAction, 3);
        }
        if(null != this.sTitle)
        {
            _os.write(this.sTitle, 4);
        }
        if(null != this.sContent)
        {
            _os.write(this.sContent, 5);
        }
        if(null != this.sImageUrl)
        {
            _os.write(this.sImageUrl, 6);
        }
        _os.write(this.lFromUid, 7);
        if(null != this.sFromNick)
        {
            _os.write(this.sFromNick, 8);
        }
        _os.write(this.iShareType, 9);
        if(null != this.sPageLink)
        {
            _os.write(this.sPageLink, 10);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The flags value is ignored. The parcel receives the exact JCE byte array from writeTo.
        JceOutputStream b = new JceOutputStream();
        this.writeTo(b);
        parcel.writeByteArray(b.toByteArray());
    }

    public static final Creator<VideoShareInfo> CREATOR = new Creator<VideoShareInfo>()
    {
        @Override
        public VideoShareInfo createFromParcel(Parcel parcel)
        {
            // This reads back the byte array written by writeToParcel and decodes it into a new
            // instance through readFrom.
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            VideoShareInfo v = new VideoShareInfo();
            v.readFrom(is);
            return v;
        }

        @Override
        public VideoShareInfo[] newArray(int size)
        {
            // The framework uses this to allocate a typed array, with every element initially
            // null.
            return new VideoShareInfo[size];
        }
    };

}
