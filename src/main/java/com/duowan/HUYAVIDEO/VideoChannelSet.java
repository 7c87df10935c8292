/*
 * Groups video channels into a set: an int id, name, intro, int sort value and a list of channel
 * ID strings, encoded to and from Jce tags 0 to 4. readFrom uses the static cache_channelIds as
 * the element template for the list and creates it on first use. writeTo skips the list when it is
 * null. Parcel transport wraps the same Jce bytes, and equals, hashCode and display cover all five
 * fields.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Video 频道集合 数据结构
 */
public class VideoChannelSet extends JceStruct implements Cloneable, Parcelable {
    /**
     * 读取 channelIds 时用作元素类型模板
     */
    public static ArrayList<String> cache_channelIds;

    /**
     * Unpacks the byte array written by writeToParcel into a new default instance through
     * readFrom; id and sort stay 0 if their tags are absent.
     */
    public static final Parcelable.Creator<VideoChannelSet> CREATOR = new Parcelable.Creator<VideoChannelSet>() {
        @Override
        public VideoChannelSet createFromParcel(Parcel parcel) {
            byte[] buff = parcel.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.warp(buff);
            VideoChannelSet data = new VideoChannelSet();
            data.readFrom(jceIs);
            return data;
        }

        @Override
        public VideoChannelSet[] newArray(int size) {
            return new VideoChannelSet[size];
        }
    };

    public VideoChannelSet() {
    }

    public int id = 0;

    @Nullable
    public String name = "";

    @Nullable
    public String intro = "";

    /**
     * 排序值
     */
    public int sort = 0;

    /**
     * 频道 ID 列表
     */
    @Nullable
    public ArrayList<String> channelIds = null;

    /**
     * A CloneNotSupportedException is swallowed and null returned; this method does nothing of its
     * own to copy the channelIds list.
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

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(name, "name");
        _ds.display(intro, "intro");
        _ds.display(sort, "sort");
        // channelIds may be null at this point, since it is null by default and writeTo treats it
        // as optional.
        _ds.display(channelIds, "channelIds");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        // Exact class comparison, so a subclass instance is never equal to a VideoChannelSet.
        if (VideoChannelSet.class != o.getClass()) {
            return false;
        }

        VideoChannelSet other = (VideoChannelSet)o;
        // All five fields must match, including the channel ID list; the first mismatch ends the
        // chain with false.
        return JceUtil.equals(id, other.id)
                && JceUtil.equals(name, other.name)
                && JceUtil.equals(intro, other.intro)
                && JceUtil.equals(sort, other.sort)
                && JceUtil.equals(channelIds, other.channelIds);
    }

    public int hashCode() {
        // Hashes the same five fields in the same order as equals, keeping the two consistent.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(id),
                JceUtil.hashCode(name),
                JceUtil.hashCode(intro),
                JceUtil.hashCode(sort),
                JceUtil.hashCode(channelIds)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // id and sort keep their current values when tags 0 or 3 are absent; name, intro and the
        // list read tags 1, 2 and 4, none of them required.
        this.id = _is.read(this.id, 0, false);
        this.name = _is.readString(1, false);
        this.intro = _is.readString(2, false);
        this.sort = _is.read(this.sort, 3, false);
        // The template list is built once and shared by every instance; its single empty String
        // gives the stream an element of the list's type.
        if (null == cache_channelIds) {
            cache_channelIds = new ArrayList<>();
            String templateId = "";
            cache_channelIds.add(templateId);
        }
        this.channelIds = _is.read(cache_channelIds, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // id and sort are always written; name, intro and channelIds only when non-null, so a set
        // built with a null list sends no tag 4.
        _os.write(this.id, 0);
        if (null != this.name) {
            _os.write(this.name, 1);
        }
        if (null != this.intro) {
            _os.write(this.intro, 2);
        }
        _os.write(this.sort, 3);
        if (null != this.channelIds) {
            _os.write(this.channelIds, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the set with writeTo and stores it as one byte array, matching what CREATOR
        // reads.
        JceOutputStream jceOs = new JceOutputStream();
        writeTo(jceOs);
        byte[] buff = jceOs.toByteArray();
        parcel.writeByteArray(buff);
    }

    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * up in this set.
     */
    public VideoChannelSet(int id, String name, String intro, int sort, ArrayList<String> channelIds) {
        this.id = id;
        this.name = name;
        this.intro = intro;
        this.sort = sort;
        this.channelIds = channelIds;
    }

    /**
     * Fixed struct name without the package; fullClassName adds the package prefix.
     */
    public String className() {
        return "HUYAVIDEO.VideoChannelSet";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.VideoChannelSet";
    }
}
