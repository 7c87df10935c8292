/*
 * Carries a response holding an optional VideoInfo list, an int, an optional SlotAd, an optional
 * map from Long to VideoTopic lists and an optional byte array, encoded with JCE under tags 0 to
 * 4. writeTo and readFrom must keep the same tag numbers and field types, because the Parcel path
 * in writeToParcel and CREATOR is built entirely on them. readFrom creates static caches on first
 * use, shares them across all instances, and passes them to read for each structured field.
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
import java.util.HashMap;
import java.util.Map;

public class GetDetailVideoListRsp extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public ArrayList<VideoInfo> vVideos = null;
    public int iHasMore = 0;
    @Nullable
    public SlotAd tSlotAd = null;
    @Nullable
    public Map<Long, ArrayList<VideoTopic>> mpVide2Topic = null;
    @Nullable
    public byte[] vPageContext = null;

    public GetDetailVideoListRsp()
    {
    }

    public GetDetailVideoListRsp(ArrayList<VideoInfo> vVideos, int iHasMore, SlotAd tSlotAd, Map<Long, ArrayList<VideoTopic>> mpVide2Topic, byte[] vPageContext) {
        this.vVideos = vVideos;
        this.iHasMore = iHasMore;
        this.tSlotAd = tSlotAd;
        this.mpVide2Topic = mpVide2Topic;
        this.vPageContext = vPageContext;
    }

    @Override
    public Object clone() {
        // Returns super.clone(), or null if CloneNotSupportedException is raised and ignored.
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {}
        return o;
    }

    // for jce struct
    public String className() {
        return "HUYA.GetDetailVideoListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDetailVideoListRsp";
    }

    //写到输出流
    @Override
    public void writeTo(JceOutputStream os) {
        // iHasMore at tag 1 is written every time. The other four fields are written only when
        // non-null, so a default instance produces just tag 1.
        if (null != this.vVideos) {
            os.write(this.vVideos, 0);
        }
        os.write(this.iHasMore, 1);
        if (null != this.tSlotAd) {
            os.write(this.tSlotAd, 2);
        }
        if (null != this.mpVide2Topic) {
            os.write(this.mpVide2Topic, 3);
        }
        if (null != this.vPageContext) {
            os.write(this.vPageContext, 4);
        }
    }

    // for display
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.vVideos, "vVideos");
        _os.display(this.iHasMore, "iHasMore");
        _os.display(this.tSlotAd, "tSlotAd");
        _os.display(this.mpVide2Topic, "mpVide2Topic");
        _os.display(this.vPageContext, "vPageContext");
    }

    // for equals
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }
        // The classes must match exactly, so instances of subclasses never compare equal.
        if(GetDetailVideoListRsp.class != o.getClass()) {
            return false;
        }
        GetDetailVideoListRsp t = (GetDetailVideoListRsp)o;
        return (JceUtil.equals(this.vVideos, t.vVideos) && JceUtil.equals(this.iHasMore, t.iHasMore) && JceUtil.equals(this.tSlotAd, t.tSlotAd) && JceUtil.equals(this.mpVide2Topic, t.mpVide2Topic) && JceUtil.equals(this.vPageContext, t.vPageContext));
    }

    // for hashCode
    @Override
    public int hashCode() {
        // Hashes the same five fields that equals checks, which keeps the two consistent.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.vVideos),
            JceUtil.hashCode(this.iHasMore),
            JceUtil.hashCode(this.tSlotAd),
            JceUtil.hashCode(this.mpVide2Topic),
            JceUtil.hashCode(this.vPageContext)
        });
    }
    /**
     * These four static caches belong to the class, not to any instance. Each is filled on the
     * first readFrom call and reused on every later one.
     */
    static public ArrayList<VideoInfo> cache_vVideos;
    static public SlotAd cache_tSlotAd;
    static public Map<Long, ArrayList<VideoTopic>> cache_mpVide2Topic;
    static public byte[] cache_vPageContext;

    // 从输入流读对象
    @Override
    public void readFrom(JceInputStream is) {
        // The list cache is created holding one default VideoInfo and is then passed to read for
        // tag 0.
        if (null == cache_vVideos) {
            cache_vVideos = new ArrayList<VideoInfo>();
            VideoInfo info = new VideoInfo();
            cache_vVideos.add(info);
        }
        this.vVideos = is.read(cache_vVideos, 0, false);
        this.iHasMore = is.read(this.iHasMore, 1, false);
        if (null == cache_tSlotAd) {
            cache_tSlotAd = new SlotAd();
        }
        this.tSlotAd = is.read(cache_tSlotAd, 2, false);
        // The map cache nests types two levels deep: its single entry maps key 0L to a list with
        // one default VideoTopic, matching the declared Map<Long, ArrayList<VideoTopic>>.
        if (null == cache_mpVide2Topic) {
            cache_mpVide2Topic = new HashMap<Long, ArrayList<VideoTopic>>();
            Long key = 0L;
            ArrayList<VideoTopic> topics = new ArrayList<VideoTopic>();
            VideoTopic topic = new VideoTopic();
            topics.add(topic);
            cache_mpVide2Topic.put(key, topics);
        }
        this.mpVide2Topic = is.read(cache_mpVide2Topic, 3, false);
        // A one-byte array serves as the cache handed to read for tag 4.
        if (null == cache_vPageContext) {
            cache_vPageContext = new byte[1];
            cache_vPageContext[0] = 0;
        }
        this.vPageContext = is.read(cache_vPageContext, 4, false);
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0;
    }

    //使用JceOutputStream序列化对象到byte[],并将此byte[]写入parcel
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes via writeTo and writes the bytes as a single Parcel byte array; flags has no
        // effect.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    //反序列化 a） 将parcel中读出byte[],并使用此byte[]初始化JceInputStream b） 使用该JceInputStream将数据读取至对象中
    public static final Parcelable.Creator<GetDetailVideoListRsp> CREATOR = new Parcelable.Creator<GetDetailVideoListRsp>() {
        @Override
        public GetDetailVideoListRsp[] newArray(int size) {
            return new GetDetailVideoListRsp[size];
        }

        @Override
        public GetDetailVideoListRsp createFromParcel(final Parcel source) {
            // Decodes the byte array produced by writeToParcel into a new instance through
            // readFrom.
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            GetDetailVideoListRsp target = new GetDetailVideoListRsp();
            target.readFrom(jis);
            return target;
        }
    };
}
