/*
 * Holds a fifteen-field video save request and converts it to and from the JCE tagged binary form,
 * using tags 0 to 14 in declaration order. writeTo emits each field under its tag and skips null
 * references. readFrom reads the same tags back, each one optional. The Parcelable methods reuse
 * these two, so a Parcel carries the whole request as one encoded byte array. Static cache_ fields
 * hold sample values that readFrom hands to the stream to describe nested and collection types.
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
import java.util.HashMap;
import java.util.Map;

public class SaveVideoReqV2 extends JceStruct implements Cloneable, Parcelable {

    /**
     * Sample values passed to JceInputStream.read so it knows what type to decode. readFrom fills
     * each one once, on first use, and reuses it after that, so they are shared by all instances
     * and do not carry request data.
     */
    public static AggregationInfo cache_aggregationInfo;
    public static AwardInfo cache_awardInfo;
    public static byte[] cache_coverFile;
    public static Map<String, String> cache_extendMap;
    public static VideoGoodInfo cache_goodInfo;
    public static VideoReqHeader cache_reqHeader;
    public static ArrayList<String> cache_tags;
    public static VoteInfo cache_voteInfo;

    /**
     * Reads back the single byte array that writeToParcel wrote and decodes it with readFrom, so
     * the two must stay paired.
     */
    public static final Parcelable.Creator<com.duowan.HUYAVIDEO.SaveVideoReqV2> CREATOR = new Creator<com.duowan.HUYAVIDEO.SaveVideoReqV2>() {
        @Override
        public com.duowan.HUYAVIDEO.SaveVideoReqV2 createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            com.duowan.HUYAVIDEO.SaveVideoReqV2 bean = new com.duowan.HUYAVIDEO.SaveVideoReqV2();
            bean.readFrom(is);
            return bean;
        }

        @Override
        public com.duowan.HUYAVIDEO.SaveVideoReqV2[] newArray(int size) {
            return new com.duowan.HUYAVIDEO.SaveVideoReqV2[size];
        }
    };
    /**
     * Tag 0. writeTo leaves the tag out entirely while this is null.
     */
    @Nullable
    public VideoReqHeader reqHeader = null;
    /**
     * Tag 1. As a primitive it is always written, so a peer sees 0 rather than a missing tag when
     * no id was set.
     */
    public long vid = 0L;
    //主标题
    @Nullable
    public String title = "";
    //副标题
    @Nullable
    public String videoIntro = "";
    //视频封面
    @Nullable
    public byte[] coverFile = null;
    //封面副标题
    @Nullable
    public String subTitle = "";
    //视频分类
    @Nullable
    public String channel = "";
    //视频tag
    @Nullable
    public ArrayList<String> tags = null;
    //关联主题topicID
    public int topicId = 0;
    @Nullable
    public AwardInfo awardInfo = null;
    //视频投票信息
    @Nullable
    public VoteInfo voteInfo = null;
    //视频封面
    @Nullable
    public String cover = "";
    //视频聚合信息
    @Nullable
    public AggregationInfo aggregationInfo = null;
    //视频商品信息
    @Nullable
    public VideoGoodInfo goodInfo = null;
    //额外的用于扩展的信息(k,v)
    @Nullable
    public Map<String, String> extendMap = null;

    /**
     * Leaves every field at its declared default: empty strings, zero numbers, and null for
     * structs, the byte array and collections.
     */
    public SaveVideoReqV2() {
    }

    /**
     * Stores each argument by reference without copying, so later changes to a passed array, list
     * or map show up in this request's encoding. Null arguments are accepted and just drop that
     * tag on write.
     */
    public SaveVideoReqV2(VideoReqHeader reqHeader, long vid, String title, String videoIntro, byte[] coverFile, String subTitle, String channel, ArrayList<String> tags, int topicId, AwardInfo awardInfo, VoteInfo voteInfo, String cover, AggregationInfo aggregationInfo, VideoGoodInfo goodInfo, Map<String, String> extendMap) {
        this.reqHeader = reqHeader;
        this.vid = vid;
        this.title = title;
        this.videoIntro = videoIntro;
        this.coverFile = coverFile;
        this.subTitle = subTitle;
        this.channel = channel;
        this.tags = tags;
        this.topicId = topicId;
        this.awardInfo = awardInfo;
        this.voteInfo = voteInfo;
        this.cover = cover;
        this.aggregationInfo = aggregationInfo;
        this.goodInfo = goodInfo;
        this.extendMap = extendMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole request with writeTo into a fresh stream and writes the bytes as one
     * array, the form CREATOR.createFromParcel expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream baos = new JceOutputStream();
        this.writeTo(baos);
        byte bs[] = baos.toByteArray();
        dest.writeByteArray(bs);
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the header, byte array, list, map and
     * nested structs with this one. Since the class implements Cloneable, the catch branch is not
     * reached and null is not returned.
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

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.reqHeader, "reqHeader");
        _os.display(this.vid, "vid");
        _os.display(this.title, "title");
        _os.display(this.videoIntro, "videoIntro");
        _os.display(this.coverFile, "coverFile");
        _os.display(this.subTitle, "subTitle");
        _os.display(this.channel, "channel");
        _os.display(this.tags, "tags");
        _os.display(this.topicId, "topicId");
        _os.display(this.awardInfo, "awardInfo");
        _os.display(this.voteInfo, "voteInfo");
        _os.display(this.cover, "cover");
        _os.display(this.aggregationInfo, "aggregationInfo");
        _os.display(this.goodInfo, "goodInfo");
        _os.display(this.extendMap, "extendMap");
    }

    /**
     * Equal only to an object of exactly this class whose fifteen fields all match under
     * JceUtil.equals. The fields are checked in tag order, stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (com.duowan.HUYAVIDEO.SaveVideoReqV2.class != o.getClass()) {
            return false;
        } else {
            com.duowan.HUYAVIDEO.SaveVideoReqV2 other = (com.duowan.HUYAVIDEO.SaveVideoReqV2) o;
            return !JceUtil.equals(this.reqHeader, other.reqHeader) ? false : (!JceUtil.equals(this.vid, other.vid) ? false : (!JceUtil.equals(this.title, other.title) ? false : (!JceUtil.equals(this.videoIntro, other.videoIntro) ? false : (!JceUtil.equals(this.coverFile, other.coverFile) ? false : (!JceUtil.equals(this.subTitle, other.subTitle) ? false : (!JceUtil.equals(this.channel, other.channel) ? false : (!JceUtil.equals(this.tags, other.tags) ? false : (!JceUtil.equals(this.topicId, other.topicId) ? false : (!JceUtil.equals(this.awardInfo, other.awardInfo) ? false : (!JceUtil.equals(this.voteInfo, other.voteInfo) ? false : (!JceUtil.equals(this.cover, other.cover) ? false : (!JceUtil.equals(this.aggregationInfo, other.aggregationInfo) ? false : (!JceUtil.equals(this.goodInfo, other.goodInfo) ? false : JceUtil.equals(this.extendMap, other.extendMap))))))))))))));
        }
    }

    /**
     * Hashes the same fields equals compares, so equal requests hash alike. Arrays.hashCode folds
     * values as 31 * h + x from 1; for two hashes 2 and 3 that gives (31 + 2) * 31 + 3 = 1026.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.reqHeader), JceUtil.hashCode(this.vid), JceUtil.hashCode(this.title), JceUtil.hashCode(this.videoIntro), JceUtil.hashCode(this.coverFile), JceUtil.hashCode(this.subTitle), JceUtil.hashCode(this.channel), JceUtil.hashCode(this.tags), JceUtil.hashCode(this.topicId), JceUtil.hashCode(this.awardInfo), JceUtil.hashCode(this.voteInfo), JceUtil.hashCode(this.cover), JceUtil.hashCode(this.aggregationInfo), JceUtil.hashCode(this.goodInfo), JceUtil.hashCode(this.extendMap)});
    }

    /**
     * Decodes tags 0 to 14 in order, each marked not required. Primitive fields pass their current
     * value as the fallback for a missing tag, so a fresh object reading a stream without tag 8
     * keeps topicId 0.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_reqHeader) {
            cache_reqHeader = new VideoReqHeader();
        }

        this.reqHeader = _is.read(cache_reqHeader, 0, false);
        this.vid = _is.read(this.vid, 1, false);
        this.title = _is.readString(2, false);
        this.videoIntro = _is.readString(3, false);
        // A one-byte sample tells the reader that tag 4 holds a byte array.
        if (null == cache_coverFile) {
            cache_coverFile = new byte[1];
            cache_coverFile[0] = 0;
        }

        this.coverFile = _is.read(cache_coverFile, 4, false);
        this.subTitle = _is.readString(5, false);
        this.channel = _is.readString(6, false);
        // With generics erased, the reader learns the element type only from a sample element, so
        // this one empty string marks tag 7 as a list of strings.
        if (null == cache_tags) {
            cache_tags = new ArrayList<>();
            cache_tags.add("");
        }

        this.tags = (ArrayList) _is.read(cache_tags, 7, false);
        this.topicId = _is.read(this.topicId, 8, false);
        if (null == cache_awardInfo) {
            cache_awardInfo = new AwardInfo();
        }

        this.awardInfo = _is.read(cache_awardInfo, 9, false);
        if (null == cache_voteInfo) {
            cache_voteInfo = new VoteInfo();
        }

        this.voteInfo = _is.read(cache_voteInfo, 10, false);
        this.cover = _is.readString(11, false);
        if (null == cache_aggregationInfo) {
            cache_aggregationInfo = new AggregationInfo();
        }

        this.aggregationInfo = _is.read(cache_aggregationInfo, 12, false);
        if (null == cache_goodInfo) {
            cache_goodInfo = new VideoGoodInfo();
        }

        this.goodInfo = _is.read(cache_goodInfo, 13, false);
        // Likewise, one empty-string key and value mark tag 14 as a string-to-string map.
        if (null == cache_extendMap) {
            cache_extendMap = new HashMap<>();
            cache_extendMap.put("", "");
        }

        this.extendMap = (Map) _is.read(cache_extendMap, 14, false);
    }

    /**
     * Writes tags in ascending order, omitting null references while always writing vid and
     * topicId. The tag numbers must match readFrom and the peer's schema, or values land in the
     * wrong fields.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.reqHeader) {
            _os.write(this.reqHeader, 0);
        }

        _os.write(this.vid, 1);
        if (null != this.title) {
            _os.write(this.title, 2);
        }

        if (null != this.videoIntro) {
            _os.write(this.videoIntro, 3);
        }

        if (null != this.coverFile) {
            _os.write(this.coverFile, 4);
        }

        if (null != this.subTitle) {
            _os.write(this.subTitle, 5);
        }

        if (null != this.channel) {
            _os.write(this.channel, 6);
        }

        if (null != this.tags) {
            _os.write(this.tags, 7);
        }

        _os.write(this.topicId, 8);
        if (null != this.awardInfo) {
            _os.write(this.awardInfo, 9);
        }

        if (null != this.voteInfo) {
            _os.write(this.voteInfo, 10);
        }

        if (null != this.cover) {
            _os.write(this.cover, 11);
        }

        if (null != this.aggregationInfo) {
            _os.write(this.aggregationInfo, 12);
        }

        if (null != this.goodInfo) {
            _os.write(this.goodInfo, 13);
        }

        if (null != this.extendMap) {
            _os.write(this.extendMap, 14);
        }

    }

    /**
     * Returns the name without the com.duowan prefix; fullClassName returns the full Java path.
     */
    public String className() {
        return "HUYAVIDEO.SaveVideoReqV2";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.SaveVideoReqV2";
    }
}
