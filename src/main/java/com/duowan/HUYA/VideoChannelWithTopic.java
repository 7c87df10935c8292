/*
 * Pairs one video channel with a list of video topics, and converts the pair to and from JCE
 * binary form and Android parcels. writeTo puts the channel under tag 0 and the list under tag 1,
 * and skips whichever is null. readFrom reads the same two tags back, using two static templates
 * that are built on the first read and shared by every instance. writeToParcel wraps the JCE bytes
 * in one parcel byte array, and CREATOR reverses that by running readFrom on a fresh instance, so
 * both paths depend on the same tag numbers.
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

public class VideoChannelWithTopic extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public VideoChannel tVideoChannel;

    @Nullable
    public ArrayList<VideoTopic> vVideoTopics;

    @Override
    public Object clone() {
        // Stays null and is returned as null if the superclass throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public VideoChannelWithTopic() {
        tVideoChannel = null;
        vVideoTopics = null;
    }

    public VideoChannelWithTopic(VideoChannel tVideoChannel, ArrayList<VideoTopic> vVideoTopics) {
        this.tVideoChannel = tVideoChannel;
        this.vVideoTopics = vVideoTopics;
    }

    public String className() {
        return "HUYA.VideoChannelWithTopic";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoChannelWithTopic";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tVideoChannel, "tVideoChannel");
        _ds.display(this.vVideoTopics, "vVideoTopics");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires the exact class, so an instance of a subclass never equals an instance of this
        // class.
        if (VideoChannelWithTopic.class != o.getClass()) {
            return false;
        }
        VideoChannelWithTopic _oth = (VideoChannelWithTopic) o;
        if (!JceUtil.equals(this.tVideoChannel, _oth.tVideoChannel)) {
            return false;
        }
        if (!JceUtil.equals(this.vVideoTopics, _oth.vVideoTopics)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tVideoChannel), JceUtil.hashCode(vVideoTopics)});
    }

    public void writeTo(JceOutputStream _os) {
        // A null field is left out of the stream entirely, and readFrom reads both tags as
        // optional, so such output still decodes.
        if (null != this.tVideoChannel) {
            _os.write(this.tVideoChannel, 0);
        }
        if (null != this.vVideoTopics) {
            _os.write(this.vVideoTopics, 1);
        }
    }

    public static VideoChannel cache_tVideoChannel;
    public static ArrayList<VideoTopic> cache_vVideoTopics;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tVideoChannel) {
            cache_tVideoChannel = new VideoChannel();
        }
        this.tVideoChannel = _is.read(cache_tVideoChannel, 0, false);
        if (null == cache_vVideoTopics) {
            // The single element only tells the reader which element type to decode; it is never
            // handed out as data.
            cache_vVideoTopics = new ArrayList<VideoTopic>();
            VideoTopic _elem = new VideoTopic();
            cache_vVideoTopics.add(_elem);
        }
        this.vVideoTopics = _is.read(cache_vVideoTopics, 1, false);
    }

    public static final Parcelable.Creator<VideoChannelWithTopic> CREATOR = new Parcelable.Creator<VideoChannelWithTopic>() {

        public VideoChannelWithTopic createFromParcel(Parcel _p) {
            byte[] _buf = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            VideoChannelWithTopic _jc = new VideoChannelWithTopic();
            _jc.readFrom(_is);
            return _jc;
        }

        public VideoChannelWithTopic[] newArray(int _size) {
            return new VideoChannelWithTopic[_size];
        }

    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }

}
