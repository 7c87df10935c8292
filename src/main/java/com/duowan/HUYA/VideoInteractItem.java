/*
 * Holds a video id, a parent video id and a title, and converts them to and from the JCE tagged
 * binary format using tags 0, 1 and 2. Android parceling writes the JCE bytes as one byte array,
 * and CREATOR decodes them into a fresh instance through readFrom, so readFrom and writeTo must
 * keep the same tags.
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

public class VideoInteractItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * ID
     */
    public long lVid = 0L;
    /**
     * 父视频ID
     */
    public long lParentVId = 0L;
    /**
     * 标题
     */
    @Nullable
    public String sTitle = "";

    public String className() {
        return "HUYA.VideoInteractItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoInteractItem";
    }

    /**
     * Leaves both ids at zero and the title empty; CREATOR depends on this before readFrom.
     */
    public VideoInteractItem() {

    }

    public VideoInteractItem(long lVid, long lParentVId, String sTitle) {
        this.lVid = lVid;
        this.lParentVId = lParentVId;
        this.sTitle = sTitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only an object of exactly this class can be equal; all three fields are then compared.
        if (null == o || VideoInteractItem.class != o.getClass()) {
            return false;
        }

        VideoInteractItem that = (VideoInteractItem) o;

        return JceUtil.equals(this.lVid, that.lVid) && JceUtil.equals(this.lParentVId, that.lParentVId) && JceUtil.equals(this.sTitle, that.sTitle);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{JceUtil.hashCode(lVid),
                        JceUtil.hashCode(lParentVId),
                        JceUtil.hashCode(sTitle)});
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lVid, "lVid");
        _ds.display(this.lParentVId, "lParentVId");
        _ds.display(this.sTitle, "sTitle");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each tag is optional. A missing id keeps its current value, which is passed in as the
     * fallback.
     */
    public void readFrom(JceInputStream _is) {
        this.lVid = _is.read(this.lVid, 0, false);
        this.lParentVId = _is.read(this.lParentVId, 1, false);
        this.sTitle = _is.readString(2, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lVid, 0);
        _os.write(this.lParentVId, 1);
        // A null title is left out of the stream instead of being written.
        if (null != this.sTitle) {
            _os.write(this.sTitle, 2);
        }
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

    public static final Creator<VideoInteractItem> CREATOR = new Creator<VideoInteractItem>() {
        // Decodes the byte array written by writeToParcel into a new instance.
        public VideoInteractItem createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            VideoInteractItem result = new VideoInteractItem();
            result.readFrom(is);
            return result;
        }

        public VideoInteractItem[] newArray(int size) {
            return new VideoInteractItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

}
