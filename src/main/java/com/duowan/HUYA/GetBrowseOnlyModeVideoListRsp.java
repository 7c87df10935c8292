/*
 * Carries a paged list result, an int flag and a list of MomentInfo, encoded in the JCE tagged
 * binary format under tags 0 and 1. readFrom relies on a static sample list to learn the element
 * type. writeTo skips the list when it is null. The Parcelable methods wrap the same encoding in
 * one byte array so the object can be put into a Parcel. equals, hashCode and display all cover
 * the same two fields in the same order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 动态视频列表
 * @see com.duowan.taf.jce.JceStruct
 */
public class GetBrowseOnlyModeVideoListRsp extends JceStruct implements Cloneable, Parcelable{

    /**
     * Written by every call to writeTo under tag 0, even when it is 0.
     */
    public int iHasMore = 0;

    /**
     * Null means no list; writeTo then omits tag 1, so a null list produces no list data in the
     * encoding.
     */
    public java.util.ArrayList<MomentInfo> vMoments = null;

    /**
     * Shared by all instances and built once, on the first readFrom; it is a template passed to
     * the stream, not a place where results are kept.
     */
    public static ArrayList<MomentInfo> cache_vMoments;

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        _os.write(this.iHasMore, 0);
        if (null != this.vMoments) {
            _os.write(this.vMoments, 1);
        }
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Tag 0 is read first, and the current iHasMore is the default kept when the tag is
        // missing.
        this.setIHasMore(_is.read(this.iHasMore, 0, false));
        if (null == cache_vMoments) {
            // sample element tells the stream which type the list holds
            cache_vMoments = new ArrayList<MomentInfo>();
            com.duowan.HUYA.MomentInfo info = new com.duowan.HUYA.MomentInfo();
            cache_vMoments.add(info);
        }
        // The cast is unchecked: the element type comes only from the sample in cache_vMoments, so
        // that sample must stay a MomentInfo for the list contents to match the declared type.
        this.setVMoments((ArrayList<MomentInfo>) _is.read(cache_vMoments, 1, false));
    }

    @Override
    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.iHasMore, "iHasMore");
        _ds.display(this.vMoments, "vMoments");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        Class<?> classD = o.getClass();
        if (GetBrowseOnlyModeVideoListRsp.class != classD) return false;
        GetBrowseOnlyModeVideoListRsp mine = (GetBrowseOnlyModeVideoListRsp) o;
        if (!com.duowan.taf.jce.JceUtil.equals(this.iHasMore, mine.iHasMore)) return false;
        // The list comparison goes through JceUtil, so whether two lists match depends on
        // MomentInfo.equals for each element.
        if (!com.duowan.taf.jce.JceUtil.equals(this.vMoments, mine.vMoments)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                com.duowan.taf.jce.JceUtil.hashCode(this.iHasMore),
                com.duowan.taf.jce.JceUtil.hashCode(this.vMoments)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone shares the same vMoments list, so adding to one list changes
            // both.
            o = (GetBrowseOnlyModeVideoListRsp) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public GetBrowseOnlyModeVideoListRsp() {
        // Keeps the defaults, iHasMore 0 and vMoments null.
        setIHasMore(this.iHasMore);
        setVMoments(this.vMoments);
    }

    public GetBrowseOnlyModeVideoListRsp(int iHasMore, java.util.ArrayList<MomentInfo> vMoments) {
        setIHasMore(iHasMore);
        setVMoments(vMoments);
    }

    /**
     * @return GetBrowseOnlyModeVideoListRsp iHasMore
     */
    public int getIHasMore() {
        return iHasMore;
    }

    /**
     * @param iHasMore GetBrowseOnlyModeVideoListRsp iHasMore
     */
    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }

    /**
     * @return GetBrowseOnlyModeVideoListRsp vMoments
     */
    public java.util.ArrayList<MomentInfo> getVMoments() {
        return vMoments;
    }

    /**
     * @param vMoments GetBrowseOnlyModeVideoListRsp vMoments
     */
    public void setVMoments(java.util.ArrayList<MomentInfo> vMoments) {
        this.vMoments = vMoments;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // The encoding is packed into one byte array, and createFromParcel must read it back with
        // createByteArray.
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<GetBrowseOnlyModeVideoListRsp> CREATOR = new Creator<GetBrowseOnlyModeVideoListRsp>() {
        public GetBrowseOnlyModeVideoListRsp createFromParcel(Parcel in) {
            final byte[] data = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            // Decoding goes into a new instance, so its fields start at 0 and null before readFrom
            // fills them.
            GetBrowseOnlyModeVideoListRsp jceStruct= new GetBrowseOnlyModeVideoListRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }
        public GetBrowseOnlyModeVideoListRsp[] newArray(int size) {
            return new GetBrowseOnlyModeVideoListRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetBrowseOnlyModeVideoListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetBrowseOnlyModeVideoListRsp";
    }
}
