/*
 * Holds a request made of a user id and a page number and moves it through the JCE tagged binary
 * format. writeTo and readFrom map the fields to tags 0 and 3, and the Parcelable methods reuse
 * them by packing the whole encoding into one byte array. equals, hashCode and display cover the
 * same two fields, and className and fullClassName return fixed type names. A reader must use the
 * same tags as the writer, so a tag number must never change on one side only.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

/**
 * 动态视频列表
 * @see com.duowan.taf.jce.JceStruct
 */
public class GetBrowseOnlyModeVideoListReq extends JceStruct implements Cloneable, Parcelable{

    /**
     * Optional; when it is null, writeTo leaves tag 0 out of the encoding entirely.
     */
    public UserId tId = null;

    public int iPage = 0;

    /**
     * A prototype shared by every instance and created on the first readFrom; it is handed to the
     * stream as the template for reading tag 0.
     */
    public static UserId cache_tId;

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // The page is written under tag 3, not 1; tags 1 and 2 are unused here, and readFrom must
        // read the same tag 3.
        _os.write(this.iPage, 3);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.setTId(_is.read(cache_tId, 0, false));
        // Passing the current iPage as the default means a missing tag 3 leaves the field as it
        // was, which is 0 on a new instance.
        this.setIPage(_is.read(this.iPage, 3, false));
    }

    @Override
    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iPage, "iPage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        Class<?> classD = o.getClass();
        // Requires an exact class match, so a subclass instance never equals this one even with
        // the same fields.
        if (GetBrowseOnlyModeVideoListReq.class != classD) return false;
        GetBrowseOnlyModeVideoListReq mine = (GetBrowseOnlyModeVideoListReq) o;
        if (!com.duowan.taf.jce.JceUtil.equals(this.tId, mine.tId)) return false;
        if (!com.duowan.taf.jce.JceUtil.equals(this.iPage, mine.iPage)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                com.duowan.taf.jce.JceUtil.hashCode(this.tId),
                com.duowan.taf.jce.JceUtil.hashCode(this.iPage)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone and the original share the same
            // UserId object.
            o = (GetBrowseOnlyModeVideoListReq) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Re-applies the field defaults, leaving tId null and iPage 0.
     */
    public GetBrowseOnlyModeVideoListReq() {
        setTId(this.tId);
        setIPage(this.iPage);
    }

    public GetBrowseOnlyModeVideoListReq(UserId tId, int iPage) {
        setTId(tId);
        setIPage(iPage);
    }

    /**
     * @return GetBrowseOnlyModeVideoListReq tId
     */
    public UserId getTId() {
        return tId;
    }

    /**
     * @param tId GetBrowseOnlyModeVideoListReq tId
     */
    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * @return GetBrowseOnlyModeVideoListReq iPage
     */
    public int getIPage() {
        return iPage;
    }

    /**
     * @param iPage GetBrowseOnlyModeVideoListReq iPage
     */
    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // The whole struct travels as a single byte array, which CREATOR reads back with
        // createByteArray.
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<GetBrowseOnlyModeVideoListReq> CREATOR = new Creator<GetBrowseOnlyModeVideoListReq>() {
        public GetBrowseOnlyModeVideoListReq createFromParcel(Parcel in) {
            final byte[] data = in.createByteArray();
            JceInputStream is = new JceInputStream();
            // The stream must wrap the bytes before readFrom decodes them into the fresh instance
            // built by the no-arg constructor.
            is.warp(data);
            GetBrowseOnlyModeVideoListReq jceStruct= new GetBrowseOnlyModeVideoListReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }
        public GetBrowseOnlyModeVideoListReq[] newArray(int size) {
            return new GetBrowseOnlyModeVideoListReq[size];
        }
    };

    public String className() {
        return "HUYA.GetBrowseOnlyModeVideoListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetBrowseOnlyModeVideoListReq";
    }
}
