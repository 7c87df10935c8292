/*
 * Carries two integer states, a user relation and a favorite state, as JCE tags 0 and 1. They can
 * be written to a JCE stream and, through that same encoding, to an Android Parcel. Both ints are
 * written unconditionally, so every encoding contains both tags.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VideoExtInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * The 0 defaults are what a no-arg instance encodes for both tags.
     */
    public int iUserRelation = 0;
    public int iFavorState = 0;

    public VideoExtInfo() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends both values by name at the indent level given by _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iUserRelation, "iUserRelation");
        _ds.display(this.iFavorState, "iFavorState");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && VideoExtInfo.class == o.getClass()) {
            VideoExtInfo t = (VideoExtInfo) o;
            // Requires the exact same class, so a subclass instance never compares equal.
            return JceUtil.equals(this.iUserRelation, t.iUserRelation) && JceUtil.equals(this.iFavorState, t.iFavorState);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int[] iRet = new int[]{JceUtil.hashCode(this.iUserRelation), JceUtil.hashCode(this.iFavorState)};
        return Arrays.hashCode(iRet);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Read order and tags must match writeTo; the false argument marks each tag as not
        // required.
        this.iUserRelation = _is.read(this.iUserRelation, 0, false);
        this.iFavorState = _is.read(this.iFavorState, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iUserRelation, 0);
        _os.write(this.iFavorState, 1);
    }

    public VideoExtInfo(int iUserRelation, int iFavorState) {
        this.iUserRelation = iUserRelation;
        this.iFavorState = iFavorState;
    }

    public String className() {
        return "HUYA.VideoExtInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoExtInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The parcel holds one encoded byte array rather than separate fields, so the parcel
        // layout changes whenever the JCE tags change.
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<VideoExtInfo> CREATOR = new Creator<VideoExtInfo>() {
        @Override
        public VideoExtInfo createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            VideoExtInfo _result = new VideoExtInfo();
            _result.readFrom(_is);
            return _result;
        }

        @Override
        public VideoExtInfo[] newArray(int size) {
            return new VideoExtInfo[size];
        }
    };
}
