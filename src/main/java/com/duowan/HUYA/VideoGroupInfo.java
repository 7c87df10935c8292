/*
 * Describes a video group as ten JCE fields with tags 0 through 9: an id and type, display texts
 * and images, a default sort type and list id, and a channel id. writeTo emits them in ascending
 * tag order, and readFrom reads the same tags back. writeToParcel wraps that encoding in a single
 * Parcel byte array, which CREATOR decodes. Integer fields are always written, while each string
 * field is written only when it is non-null.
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

public class VideoGroupInfo extends JceStruct implements Cloneable, Parcelable {
    public int iGroupId = 0;
    public int iType = 0;
    /**
     * String fields start as empty strings rather than null, so a no-arg instance writes all ten
     * tags.
     */
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sBreifDsc = "";
    @Nullable
    public String sBackgroundUrl = "";
    @Nullable
    public String sCover = "";
    @Nullable
    public String sMemberDsc = "";
    public int iDefaultSortType = 0;
    @Nullable
    public String sChannelId = "";
    public int iDefaultListId = 0;

    public VideoGroupInfo() {
    }

    @Override
    public Object clone() {
        // The copy comes from super.clone; if that throws CloneNotSupportedException, the error is
        // dropped and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field under its own name, in tag order, at the indent level given by
        // _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iGroupId, "iGroupId");
        _ds.display(this.iType, "iType");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sBreifDsc, "sBreifDsc");
        _ds.display(this.sBackgroundUrl, "sBackgroundUrl");
        _ds.display(this.sCover, "sCover");
        _ds.display(this.sMemberDsc, "sMemberDsc");
        _ds.display(this.iDefaultSortType, "iDefaultSortType");
        _ds.display(this.sChannelId, "sChannelId");
        _ds.display(this.iDefaultListId, "iDefaultListId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && VideoGroupInfo.class == o.getClass()) {
            VideoGroupInfo t = (VideoGroupInfo) o;
            // Checks all ten fields in tag order and stops at the first mismatch; the exact-class
            // test above means a subclass never matches.
            return JceUtil.equals(this.iGroupId, t.iGroupId) && JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.sTitle, t.sTitle) && JceUtil.equals(this.sBreifDsc, t.sBreifDsc) && JceUtil.equals(this.sBackgroundUrl, t.sBackgroundUrl) && JceUtil.equals(this.sCover, t.sCover) && JceUtil.equals(this.sMemberDsc, t.sMemberDsc) && JceUtil.equals(this.iDefaultSortType, t.iDefaultSortType) && JceUtil.equals(this.sChannelId, t.sChannelId) && JceUtil.equals(this.iDefaultListId, t.iDefaultListId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal instances hash alike; adding a
        // field means extending both lists.
        int[] iRet = new int[]{JceUtil.hashCode(this.iGroupId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sBreifDsc), JceUtil.hashCode(this.sBackgroundUrl), JceUtil.hashCode(this.sCover), JceUtil.hashCode(this.sMemberDsc), JceUtil.hashCode(this.iDefaultSortType), JceUtil.hashCode(this.sChannelId), JceUtil.hashCode(this.iDefaultListId)};
        return Arrays.hashCode(iRet);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read uses the tag of the matching write in writeTo; reordering or renumbering tags
        // breaks decoding of bytes already produced, such as those inside a Parcel.
        this.iGroupId = _is.read(this.iGroupId, 0, false);
        this.iType = _is.read(this.iType, 1, false);
        this.sTitle = _is.readString(2, false);
        this.sBreifDsc = _is.readString(3, false);
        this.sBackgroundUrl = _is.readString(4, false);
        this.sCover = _is.readString(5, false);
        this.sMemberDsc = _is.readString(6, false);
        this.iDefaultSortType = _is.read(this.iDefaultSortType, 7, false);
        this.sChannelId = _is.readString(8, false);
        this.iDefaultListId = _is.read(this.iDefaultListId, 9, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iGroupId, 0);
        _os.write(this.iType, 1);
        // A null string emits no tag 2 at all instead of an encoded null.
        if (this.sTitle != null) {
            _os.write(this.sTitle, 2);
        }

        if (this.sBreifDsc != null) {
            _os.write(this.sBreifDsc, 3);
        }

        if (this.sBackgroundUrl != null) {
            _os.write(this.sBackgroundUrl, 4);
        }

        if (this.sCover != null) {
            _os.write(this.sCover, 5);
        }

        if (this.sMemberDsc != null) {
            _os.write(this.sMemberDsc, 6);
        }

        // Tag 7 follows the string tags 2 to 6, keeping the output in ascending tag order to match
        // readFrom.
        _os.write(this.iDefaultSortType, 7);
        if (this.sChannelId != null) {
            _os.write(this.sChannelId, 8);
        }

        _os.write(this.iDefaultListId, 9);
    }

    /**
     * Stores every argument as given, nulls included; any null strings then drop their tags in
     * writeTo.
     */
    public VideoGroupInfo(int iGroupId, int iType, String sTitle, String sBreifDsc, String sBackgroundUrl, String sCover, String sMemberDsc, int iDefaultSortType, String sChannelId, int iDefaultListId) {
        this.iGroupId = iGroupId;
        this.iType = iType;
        this.sTitle = sTitle;
        this.sBreifDsc = sBreifDsc;
        this.sBackgroundUrl = sBackgroundUrl;
        this.sCover = sCover;
        this.sMemberDsc = sMemberDsc;
        this.iDefaultSortType = iDefaultSortType;
        this.sChannelId = sChannelId;
        this.iDefaultListId = iDefaultListId;
    }

    public String className() {
        return "HUYA.VideoGroupInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoGroupInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<VideoGroupInfo> CREATOR = new Creator<VideoGroupInfo>() {
        @Override
        public VideoGroupInfo createFromParcel(Parcel source) {
            // Expects the single byte array written by writeToParcel and rebuilds a fresh instance
            // from it with readFrom.
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            VideoGroupInfo _result = new VideoGroupInfo();
            _result.readFrom(_is);
            return _result;
        }

        @Override
        public VideoGroupInfo[] newArray(int size) {
            return new VideoGroupInfo[size];
        }
    };
}
