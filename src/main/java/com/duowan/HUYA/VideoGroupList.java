/*
 * Describes one list within a video group as seven JCE fields with tags 0 through 6: id, title,
 * category, cover, weight, style and a post-support value. writeTo and readFrom share that tag
 * layout. The Parcelable methods carry the same encoding as one byte array, so a Parcel round trip
 * is writeTo followed by readFrom. Integers are always written, and each string only when it is
 * non-null.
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

public class VideoGroupList extends JceStruct implements Cloneable, Parcelable {
    public int iListId = 0;
    /**
     * Empty-string defaults mean a fresh instance encodes all seven tags.
     */
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sCategory = "";
    @Nullable
    public String sCover = "";
    public int iWeight = 0;
    public int iStyle = 0;
    public int iPostSupport = 0;

    public VideoGroupList() {
    }

    @Override
    public Object clone() {
        // Any CloneNotSupportedException is swallowed, which leaves this null as the return value.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iListId, "iListId");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sCategory, "sCategory");
        _ds.display(this.sCover, "sCover");
        _ds.display(this.iWeight, "iWeight");
        _ds.display(this.iStyle, "iStyle");
        _ds.display(this.iPostSupport, "iPostSupport");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && VideoGroupList.class == o.getClass()) {
            VideoGroupList t = (VideoGroupList) o;
            // After the exact-class check, all seven fields must match through JceUtil, compared
            // in tag order.
            return JceUtil.equals(this.iListId, t.iListId) && JceUtil.equals(this.sTitle, t.sTitle) && JceUtil.equals(this.sCategory, t.sCategory) && JceUtil.equals(this.sCover, t.sCover) && JceUtil.equals(this.iWeight, t.iWeight) && JceUtil.equals(this.iStyle, t.iStyle) && JceUtil.equals(this.iPostSupport, t.iPostSupport);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds in each element as 31*result+h; for element hashes
        // [1,2] alone that gives 31*(31+1)+2 = 994, and here seven elements are folded the same
        // way.
        int[] iRet = new int[]{JceUtil.hashCode(this.iListId), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sCategory), JceUtil.hashCode(this.sCover), JceUtil.hashCode(this.iWeight), JceUtil.hashCode(this.iStyle), JceUtil.hashCode(this.iPostSupport)};
        return Arrays.hashCode(iRet);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags here must mirror writeTo; the false flag marks each tag as not required.
        this.iListId = _is.read(this.iListId, 0, false);
        this.sTitle = _is.readString(1, false);
        this.sCategory = _is.readString(2, false);
        this.sCover = _is.readString(3, false);
        this.iWeight = _is.read(this.iWeight, 4, false);
        this.iStyle = _is.read(this.iStyle, 5, false);
        this.iPostSupport = _is.read(this.iPostSupport, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iListId, 0);
        // Null strings are skipped, so their tag is missing from the output rather than encoded as
        // empty.
        if (this.sTitle != null) {
            _os.write(this.sTitle, 1);
        }

        if (this.sCategory != null) {
            _os.write(this.sCategory, 2);
        }

        if (this.sCover != null) {
            _os.write(this.sCover, 3);
        }

        _os.write(this.iWeight, 4);
        _os.write(this.iStyle, 5);
        _os.write(this.iPostSupport, 6);
    }

    /**
     * Keeps references as passed, without null checks; writeTo handles null strings by omitting
     * their tags.
     */
    public VideoGroupList(int iListId, String sTitle, String sCategory, String sCover, int iWeight, int iStyle, int iPostSupport) {
        this.iListId = iListId;
        this.sTitle = sTitle;
        this.sCategory = sCategory;
        this.sCover = sCover;
        this.iWeight = iWeight;
        this.iStyle = iStyle;
        this.iPostSupport = iPostSupport;
    }

    public String className() {
        return "HUYA.VideoGroupList";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoGroupList";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo and stores the result as one byte array, which is the form CREATOR
        // expects.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<VideoGroupList> CREATOR = new Creator<VideoGroupList>() {
        @Override
        public VideoGroupList createFromParcel(Parcel source) {
            // Reads that one byte array back and decodes it with readFrom into a new instance.
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            VideoGroupList _result = new VideoGroupList();
            _result.readFrom(_is);
            return _result;
        }

        @Override
        public VideoGroupList[] newArray(int size) {
            return new VideoGroupList[size];
        }
    };
}
