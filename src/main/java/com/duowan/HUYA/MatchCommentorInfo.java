/*
 * Holds one commentator's id, name and icon as a tagged record with tags 0 to 2. The id is always
 * encoded; the name and icon are encoded only when non-null. The record moves through a Parcel as
 * the byte array that writeTo produces and readFrom decodes. Instances also appear as list
 * elements in the commentator list response.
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
 * 解说信息
 */
public class MatchCommentorInfo extends JceStruct implements Cloneable,Parcelable {

    public MatchCommentorInfo() {
    }

    /**
     * 解说id
     */
    public long lId = 0L;

    /**
     * 解说名
     */
    @Nullable
    public String sName = "";

    /**
     * 解说图标
     */
    @Nullable
    public String sIcon = "";

    /**
     * Stores the arguments as given. A null name or icon makes writeTo skip that tag.
     */
    public MatchCommentorInfo(long lId, String sName, String sIcon) {
        this.lId = lId;
        this.sName = sName;
        this.sIcon = sIcon;
    }

    /**
     * Object.clone makes a shallow copy, which shares the same String objects. The catch cannot
     * fire because the class implements Cloneable.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.MatchCommentorInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchCommentorInfo";
    }

    /**
     * Tag 0 is written even when lId is zero. Tags 1 and 2 are written only when their string is
     * non-null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lId, 0);
        if (null != this.sName) {
            _os.write(this.sName, 1);
        }
        if (null != this.sIcon) {
            _os.write(this.sIcon, 2);
        }
    }

    /**
     * lId keeps its current value when tag 0 is absent. sName and sIcon take whatever readString
     * returns for tags 1 and 2, independent of their previous values.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.lId = _is.read(this.lId, 0, false);
        this.sName = _is.readString(1, false);
        this.sIcon = _is.readString(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lId, "lId");
        _ds.display(this.sName, "sName");
        _ds.display(this.sIcon, "sIcon");
    }

    /**
     * Requires the exact runtime class and compares the id, name and icon in that order.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null || MatchCommentorInfo.class != _o.getClass()) return false;
        MatchCommentorInfo _t = (MatchCommentorInfo) _o;
        return JceUtil.equals(this.lId, _t.lId)
        && JceUtil.equals(this.sName, _t.sName)
        && JceUtil.equals(this.sIcon, _t.sIcon);
    }

    /**
     * Uses the same three fields as equals, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lId),
        JceUtil.hashCode(this.sName),
        JceUtil.hashCode(this.sIcon)});
    }

    /**
     * Decodes the parcel's byte array with readFrom into a new instance made by the no-argument
     * constructor.
     */
    public static final Creator<MatchCommentorInfo> CREATOR = new Creator<MatchCommentorInfo>() {
        @Override
        public MatchCommentorInfo createFromParcel(Parcel source) {
            JceInputStream _is = new JceInputStream();
            byte[] _cs;
            _cs = source.createByteArray();
            _is.warp(_cs);
            MatchCommentorInfo _j = new MatchCommentorInfo();
            _j.readFrom(_is);
            return _j;
        }

        public MatchCommentorInfo[] newArray(int size) {
            return new MatchCommentorInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the writeTo output as one byte array, the form CREATOR expects; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _cs = _os.toByteArray();
        dest.writeByteArray(_cs);
    }

}
