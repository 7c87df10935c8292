/*
 * Wraps a list of VideoTopic structs for JCE and Parcel transport, with the whole list carried
 * under tag 0. Decoding builds each element through VideoTopic.readFrom, so it also fills and
 * relies on VideoTopic's static caches. The parcel path encodes with writeTo and decodes with
 * readFrom, just as in the element type.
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

/**
 * 视频专题列表
 */
public class VideoTopicList extends JceStruct implements Cloneable, Parcelable {

    /**视频专题列表*/
    @Nullable
    public ArrayList<VideoTopic> vVideoTopic = null;

    public VideoTopicList() {
    }

    /**
     * Keeps the caller's list by reference, not a copy.
     */
    public VideoTopicList(ArrayList<VideoTopic> vVideoTopic) {
        this.vVideoTopic = vVideoTopic;
    }

    @Override
    public Object clone() {
        // The copy comes from super.clone, so the clone shares the same list object and elements;
        // a CloneNotSupportedException is swallowed and null is returned.
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(vVideoTopic, "vVideoTopic");
    }

    @Override
    public boolean equals(Object other) {
        // An exact class match is required before the lists are compared with JceUtil.equals.
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (VideoTopicList.class != other.getClass()) {
            return false;
        }
        VideoTopicList o = (VideoTopicList) other;
        return (JceUtil.equals(this.vVideoTopic, o.vVideoTopic));
    }

    @Override
    public int hashCode() {
        // With one field and a start of 1, the result is 31 + h(vVideoTopic).
        int _result = 1;
        _result = 31 * _result + JceUtil.hashCode(vVideoTopic);
        return _result;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The static prototype holds one empty VideoTopic, so each list entry is decoded as a
        // VideoTopic. It is built on the first call and then shared across all instances.
        if (null == cache_vVideoTopic) {
            cache_vVideoTopic = new ArrayList<VideoTopic>();
            VideoTopic var_tmp = new VideoTopic();
            cache_vVideoTopic.add(var_tmp);
        }
        this.vVideoTopic = _is.read(cache_vVideoTopic, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list writes nothing, so the encoded struct is empty and a reader sees tag 0 as
        // missing.
        if (null != vVideoTopic) {
            _os.write(vVideoTopic, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries the writeTo bytes as one byte array; flags are ignored.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "HUYA.VideoTopicList";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoTopicList";
    }

    /**
     * Rebuilds the list from the stored bytes by running readFrom on a new instance.
     */
    public static final Parcelable.Creator<VideoTopicList> CREATOR = new Parcelable.Creator<VideoTopicList>() {
        @Override
        public VideoTopicList createFromParcel(Parcel source) {
            byte[] b = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            VideoTopicList o = new VideoTopicList();
            o.readFrom(_is);
            return o;
        }

        @Override
        public VideoTopicList[] newArray(int size) {
            return new VideoTopicList[size];
        }
    };

    public static ArrayList<VideoTopic> cache_vVideoTopic;
}
