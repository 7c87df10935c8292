/*
 * Groups a presenter's basic record, a type number, lists of moments and video albums, background,
 * video and HLS strings, stream info and a nested MPresenterDiscussInfo, and moves them through
 * the JCE tagged binary form and Android Parcels. writeTo emits each field under a tag from 0 to
 * 8, and readFrom reads the same tags back. For struct and list fields, readFrom first builds
 * static cache_ templates on demand and passes them to the stream as type samples; every instance
 * shares these templates. writeToParcel and CREATOR carry the whole struct as one JCE byte array.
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

public class MPresenterInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * 主播基本信息
     */
    @Nullable
    public SSPresenterInfo tPresenterInfo = null;

    public int iMPresenterType = 0;

    /**
     * 动态信息
     */
    @Nullable
    public ArrayList<MomentInfo> vPresenterMoments = null;

    /**
     * 短视频列表
     */
    @Nullable
    public ArrayList<SSVideoAlbumInfo> vPresenterAlbums = null;

    /**
     * 背景图
     */
    @Nullable
    public String sBackgroundCover = "";

    /**
     * 视频地址
     */
    @Nullable
    public String sVideoJumpUrl = "";

    @Nullable
    public SimpleStreamInfo tStreamInfo = null;

    /**
     * HLS格式视频地址
     */
    @Nullable
    public String sHlsUrl = "";

    @Nullable
    public MPresenterDiscussInfo tDiscussInfo = null;

    public MPresenterInfo() {
    }

    /**
     * Lists and nested structs are stored by reference, so later changes the caller makes to them
     * show through this object.
     */
    public MPresenterInfo(SSPresenterInfo tPresenterInfo, int iMPresenterType, ArrayList<MomentInfo> vPresenterMoments, ArrayList<SSVideoAlbumInfo> vPresenterAlbums, String sBackgroundCover, String sVideoJumpUrl, SimpleStreamInfo tStreamInfo, String sHlsUrl, MPresenterDiscussInfo tDiscussInfo) {
        this.tPresenterInfo = tPresenterInfo;
        this.iMPresenterType = iMPresenterType;
        this.vPresenterMoments = vPresenterMoments;
        this.vPresenterAlbums = vPresenterAlbums;
        this.sBackgroundCover = sBackgroundCover;
        this.sVideoJumpUrl = sVideoJumpUrl;
        this.tStreamInfo = tStreamInfo;
        this.sHlsUrl = sHlsUrl;
        this.tDiscussInfo = tDiscussInfo;
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.MPresenterInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MPresenterInfo";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(tPresenterInfo, "tPresenterInfo");
        _ds.display(iMPresenterType, "iMPresenterType");
        _ds.display(vPresenterMoments, "vPresenterMoments");
        _ds.display(vPresenterAlbums, "vPresenterAlbums");
        _ds.display(sBackgroundCover, "sBackgroundCover");
        _ds.display(sVideoJumpUrl, "sVideoJumpUrl");
        _ds.display(tStreamInfo, "tStreamInfo");
        _ds.display(sHlsUrl, "sHlsUrl");
        _ds.display(tDiscussInfo, "tDiscussInfo");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;

        // The exact class is compared, so subclass instances never match; lists and nested structs
        // are then compared field by field through JceUtil.equals.
        if (o == null || MPresenterInfo.class != o.getClass())
            return false;

        MPresenterInfo t = (MPresenterInfo) o;
        return (JceUtil.equals(tPresenterInfo, t.tPresenterInfo)
                && JceUtil.equals(iMPresenterType, t.iMPresenterType)
                && JceUtil.equals(vPresenterMoments, t.vPresenterMoments)
                && JceUtil.equals(vPresenterAlbums, t.vPresenterAlbums)
                && JceUtil.equals(sBackgroundCover, t.sBackgroundCover)
                && JceUtil.equals(sVideoJumpUrl, t.sVideoJumpUrl)
                && JceUtil.equals(tStreamInfo, t.tStreamInfo)
                && JceUtil.equals(sHlsUrl, t.sHlsUrl)
                && JceUtil.equals(tDiscussInfo, t.tDiscussInfo));
    }

    /**
     * Hashes the same nine fields that equals compares, keeping the two methods consistent.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tPresenterInfo),
                JceUtil.hashCode(iMPresenterType),
                JceUtil.hashCode(vPresenterMoments),
                JceUtil.hashCode(vPresenterAlbums),
                JceUtil.hashCode(sBackgroundCover),
                JceUtil.hashCode(sVideoJumpUrl),
                JceUtil.hashCode(tStreamInfo),
                JceUtil.hashCode(sHlsUrl),
                JceUtil.hashCode(tDiscussInfo)});
    }

    public void readFrom(JceInputStream _is) {
        // The template is created only on the first readFrom by any instance and is then only
        // handed to read as a sample; the field receives whatever read returns.
        if (cache_tPresenterInfo == null) {
            cache_tPresenterInfo = new SSPresenterInfo();
        }
        tPresenterInfo = _is.read(cache_tPresenterInfo, 0, false);
        iMPresenterType = _is.read(iMPresenterType, 1, false);
        // The list template holds one MomentInfo so the stream has an element to go by. Because it
        // is static, the same list serves every instance and nothing shown clears it.
        if (cache_vPresenterMoments == null) {
            cache_vPresenterMoments = new ArrayList<>();
            MomentInfo vPresenterMoments = new MomentInfo();
            cache_vPresenterMoments.add(vPresenterMoments);
        }
        vPresenterMoments = _is.read(cache_vPresenterMoments, 2, false);
        // Same one-element template pattern as the moments list, here with SSVideoAlbumInfo for
        // tag 3.
        if (cache_vPresenterAlbums == null) {
            cache_vPresenterAlbums = new ArrayList<>();
            SSVideoAlbumInfo vPresenterAlbums = new SSVideoAlbumInfo();
            cache_vPresenterAlbums.add(vPresenterAlbums);
        }
        vPresenterAlbums = _is.read(cache_vPresenterAlbums, 3, false);
        sBackgroundCover = _is.readString(4, false);
        sVideoJumpUrl = _is.readString(5, false);
        // Template for the stream info struct at tag 6, built once and shared like the others.
        if (cache_tStreamInfo == null) {
            cache_tStreamInfo = new SimpleStreamInfo();
        }
        tStreamInfo = _is.read(cache_tStreamInfo, 6, false);
        sHlsUrl = _is.readString(7, false);
        // Template for the nested MPresenterDiscussInfo at tag 8, which has its own tags 0 to 3.
        if (cache_tDiscussInfo == null) {
            cache_tDiscussInfo = new MPresenterDiscussInfo();
        }
        tDiscussInfo = _is.read(cache_tDiscussInfo, 8, false);
    }

    /**
     * Reference fields that are null are skipped, so no tag is written for them; iMPresenterType
     * has no null case and is written every time.
     */
    public void writeTo(JceOutputStream _os) {
        if(null != tPresenterInfo) {
            _os.write(tPresenterInfo, 0);
        }
        _os.write(iMPresenterType, 1);
        if(null != vPresenterMoments) {
            _os.write(vPresenterMoments, 2);
        }
        if(null != vPresenterAlbums) {
            _os.write(vPresenterAlbums, 3);
        }
        if(null != sBackgroundCover) {
            _os.write(sBackgroundCover, 4);
        }
        if(null != sVideoJumpUrl) {
            _os.write(sVideoJumpUrl, 5);
        }
        if(null != tStreamInfo) {
            _os.write(tStreamInfo, 6);
        }
        if(null != sHlsUrl) {
            _os.write(sHlsUrl, 7);
        }
        if(null != tDiscussInfo) {
            _os.write(tDiscussInfo, 8);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the struct is serialized to JCE bytes and written as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Reads back the byte array from writeToParcel. Because readFrom uses the static templates,
     * the first unparcel in a process also creates them.
     */
    public static final Creator<MPresenterInfo> CREATOR = new Creator<MPresenterInfo>() {
        public MPresenterInfo createFromParcel(Parcel parcel) {
            byte[] _dt = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_dt);
            MPresenterInfo _o = new MPresenterInfo();
            _o.readFrom(_is);
            return _o;
        }

        public MPresenterInfo[] newArray(int size) {
            return new MPresenterInfo[size];
        }
    };

    /**
     * These fields are static, so they outlive any instance and are shared by all of them.
     * readFrom fills them on demand and only reads them afterwards.
     */
    @Nullable
    public static SSPresenterInfo cache_tPresenterInfo;
    @Nullable
    public static ArrayList<MomentInfo> cache_vPresenterMoments;
    @Nullable
    public static ArrayList<SSVideoAlbumInfo> cache_vPresenterAlbums;
    @Nullable
    public static SimpleStreamInfo cache_tStreamInfo;
    @Nullable
    public static MPresenterDiscussInfo cache_tDiscussInfo;

}
