/*
 * Holds a media record of live ids, user ids, a video address and a list of GameMediaInfoItem
 * entries, and converts it to and from the JCE binary format under tags 0 to 3. writeTo emits each
 * non-null field with its tag, and readFrom decodes the same tags back in the same order. The
 * Parcelable methods wrap those two, so an instance travels in an Android Parcel as one JCE byte
 * array. The three static cache_ lists are shared by every instance and built lazily on the first
 * readFrom; each holds one sample element that tells the reader the element type of its list.
 */
package com.duowan.GameCenter;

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

public class GameMediaInfo extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public ArrayList<Long> liveIds = null;

    @Nullable
    public ArrayList<Long> uids = null;

    @Nullable
    public String videoUrl = "";

    @Nullable
    public ArrayList<GameMediaInfoItem> items = null;

    /**
     * Sample passed to the reader for tag 0; its single Long element only marks the list as
     * holding longs.
     */
    public static ArrayList<Long> cache_liveIds;

    public static ArrayList<Long> cache_uids;

    public static ArrayList<GameMediaInfoItem> cache_items;

    public GameMediaInfo() {
    }

    public GameMediaInfo(
            ArrayList<Long> liveIds,
            ArrayList<Long> uids,
            String videoUrl,
            ArrayList<GameMediaInfoItem> items) {
        this.liveIds = liveIds;
        this.uids = uids;
        this.videoUrl = videoUrl;
        this.items = items;
    }

    /**
     * Object.clone copies the fields shallowly, so the copy shares the same list objects with this
     * instance; the catch leaves null as the result only if cloning were refused.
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
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.liveIds, "liveIds");
        displayer.display(this.uids, "uids");
        displayer.display(this.videoUrl, "videoUrl");
        displayer.display(this.items, "items");
    }

    @Override
    public boolean equals(Object aThat) {
        if ( this == aThat ) return true;
        if ( aThat == null ) return false;
        // Exact class match, so a subclass instance never equals an instance of this class.
        if ( GameMediaInfo.class != aThat.getClass() ) return false;

        GameMediaInfo o = (GameMediaInfo)aThat;
        return (
                JceUtil.equals(this.liveIds, o.liveIds) &&
                        JceUtil.equals(this.uids, o.uids) &&
                        JceUtil.equals(this.videoUrl, o.videoUrl) &&
                        JceUtil.equals(this.items, o.items)
        );
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, in tag order, so equal objects give
        // equal hashes.
        int[] res = new int[4];
        res[0] = JceUtil.hashCode(this.liveIds);
        res[1] = JceUtil.hashCode(this.uids);
        res[2] = JceUtil.hashCode(this.videoUrl);
        res[3] = JceUtil.hashCode(this.items);
        return Arrays.hashCode(res);
    }

    @Override
    public void readFrom(JceInputStream js) {
        // The sample list is built on the first call only; later calls on any instance reuse it.
        if (null == cache_liveIds) {
            cache_liveIds = new ArrayList<Long>();
            cache_liveIds.add(0L);
        }
        this.liveIds = js.read(cache_liveIds, 0, false);
        if (null == cache_uids) {
            cache_uids = new ArrayList<Long>();
            cache_uids.add(0L);
        }
        this.uids = js.read(cache_uids, 1, false);
        this.videoUrl = js.readString(2, false);
        if (null == cache_items) {
            cache_items = new ArrayList<GameMediaInfoItem>();
            GameMediaInfoItem cache_items_type_sub_0 = new GameMediaInfoItem();
            cache_items.add(cache_items_type_sub_0);
        }
        this.items = js.read(cache_items, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // Null fields are left out of the stream rather than written empty; readFrom reads every
        // tag as optional, so an absent tag does not stop decoding.
        if (null != this.liveIds) {
            jos.write(this.liveIds, 0);
        }

        if (null != this.uids) {
            jos.write(this.uids, 1);
        }

        if (null != this.videoUrl) {
            jos.write(this.videoUrl, 2);
        }

        if (null != this.items) {
            jos.write(this.items, 3);
        }
    }

    public String className() {
        return "GameCenter.GameMediaInfo";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameMediaInfo";
    }

    public static final Creator<GameMediaInfo> CREATOR = new Creator<GameMediaInfo>() {
        @Override
        public GameMediaInfo createFromParcel(Parcel source) {
            // Reads back the single byte array written by writeToParcel, so the two methods must
            // stay paired.
            byte[] in = source.createByteArray();

            JceInputStream jis = new JceInputStream();
            jis.warp(in);

            GameMediaInfo refCls_ = new GameMediaInfo();
            refCls_.readFrom(jis);
            return refCls_;
        }

        @Override
        public GameMediaInfo[] newArray(int size) {
            return new GameMediaInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo, so the Parcel carries the same bytes as the JCE form that
        // createFromParcel decodes with readFrom.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
