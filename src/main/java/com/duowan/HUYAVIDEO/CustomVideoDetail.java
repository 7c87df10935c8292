/*
 * Holds one video record as four numeric fields (vid, duration, width, height) and six string
 * fields, and converts it to and from the JCE tagged binary form. writeTo and readFrom use tags 0
 * to 9 in declaration order. The Parcelable CREATOR and writeToParcel carry those same JCE bytes
 * inside a single byte array, so the parcel form always matches the wire form. No field is a
 * nested struct, so readFrom needs no static prototypes.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CustomVideoDetail extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<CustomVideoDetail> CREATOR = new Parcelable.Creator<CustomVideoDetail>() {
        @Override
        public CustomVideoDetail createFromParcel(Parcel _os) {
            byte[] byteArray = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(byteArray);
            CustomVideoDetail _result = new CustomVideoDetail();
            _result.readFrom(_is);
            return _result;
        }

        @Override
        public CustomVideoDetail[] newArray(int size) {
            return new CustomVideoDetail[size];
        }
    };
    public long vid = 0;
    @Nullable
    public String videoTitle = "";
    @Nullable
    public String md5 = "";
    @Nullable
    public String cover = "";
    @Nullable
    public String url = "";
    public long duration = 0;
    public int width = 0;
    public int height = 0;
    @Nullable
    public String attachmentUrl = "";
    @Nullable
    public String extendInfo = "";

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vid, "vid");
        _ds.display(this.videoTitle, "videoTitle");
        _ds.display(this.md5, "md5");
        _ds.display(this.cover, "cover");
        _ds.display(this.url, "url");
        _ds.display(this.duration, "duration");
        _ds.display(this.width, "width");
        _ds.display(this.height, "height");
        _ds.display(this.attachmentUrl, "attachmentUrl");
        _ds.display(this.extendInfo, "extendInfo");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || CustomVideoDetail.class != _o.getClass()) {
            return false;
        }
        CustomVideoDetail other = (CustomVideoDetail) _o;
        // The exact class must match before the ten fields are compared in tag order. hashCode
        // below hashes the same ten fields and must change whenever this list changes.
        return JceUtil.equals(this.vid, other.vid) && JceUtil.equals(this.videoTitle, other.videoTitle) && JceUtil.equals(this.md5, other.md5) && JceUtil.equals(this.cover, other.cover) && JceUtil.equals(this.url, other.url) && JceUtil.equals(this.duration, other.duration) && JceUtil.equals(this.width, other.width) && JceUtil.equals(this.height, other.height) && JceUtil.equals(this.attachmentUrl, other.attachmentUrl) && JceUtil.equals(this.extendInfo, other.extendInfo);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vid), JceUtil.hashCode(this.videoTitle), JceUtil.hashCode(this.md5), JceUtil.hashCode(this.cover), JceUtil.hashCode(this.url), JceUtil.hashCode(this.duration), JceUtil.hashCode(this.width), JceUtil.hashCode(this.height), JceUtil.hashCode(this.attachmentUrl), JceUtil.hashCode(this.extendInfo)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read uses the same tag number as the matching write in writeTo. For numeric fields,
        // the current value is passed in and comes back when the tag is absent, so a freshly
        // constructed instance keeps 0.
        this.vid = _is.read(this.vid, 0, false);
        this.videoTitle = _is.readString(1, false);
        this.md5 = _is.readString(2, false);
        this.cover = _is.readString(3, false);
        this.url = _is.readString(4, false);
        this.duration = _is.read(this.duration, 5, false);
        this.width = _is.read(this.width, 6, false);
        this.height = _is.read(this.height, 7, false);
        this.attachmentUrl = _is.readString(8, false);
        this.extendInfo = _is.readString(9, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numeric fields are always written, even when 0. Strings are written only when non-null,
        // so a null string reaches the reader as an absent tag.
        _os.write(this.vid, 0);
        String videoTitle = this.videoTitle;
        if (videoTitle != null) {
            _os.write(videoTitle, 1);
        }
        String md5 = this.md5;
        if (md5 != null) {
            _os.write(md5, 2);
        }
        String cover = this.cover;
        if (cover != null) {
            _os.write(cover, 3);
        }
        String url = this.url;
        if (url != null) {
            _os.write(url, 4);
        }
        _os.write(this.duration, 5);
        _os.write(this.width, 6);
        _os.write(this.height, 7);
        String attachmentUrl = this.attachmentUrl;
        if (attachmentUrl != null) {
            _os.write(attachmentUrl, 8);
        }
        String extendInfo = this.extendInfo;
        if (extendInfo != null) {
            _os.write(extendInfo, 9);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public CustomVideoDetail() {
    }

    /**
     * Stores the arguments as given, with no null or range checks. The parameter order follows the
     * tag order from 0 to 9.
     */
    public CustomVideoDetail(long vid, String videoTitle, String md5, String cover, String url, long duration, int width, int height, String attachmentUrl, String extendInfo) {
        this.vid = vid;
        this.videoTitle = videoTitle;
        this.md5 = md5;
        this.cover = cover;
        this.url = url;
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.attachmentUrl = attachmentUrl;
        this.extendInfo = extendInfo;
    }

    /**
     * Both names are fixed strings, not values taken from getClass(). Renaming or moving the class
     * leaves them unchanged.
     */
    public String className() {
        return "HUYAVIDEO.CustomVideoDetail";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.CustomVideoDetail";
    }
}
