/*
 * Holds one video topic as a JCE struct and moves it between the JCE tagged wire format, Android
 * parcels and a readable text dump. writeTo emits each field under a fixed numeric tag from 0 to
 * 25, and readFrom reads the same tags back, so the two tag lists must stay in step or peers
 * decode the wrong fields. writeToParcel and CREATOR carry that same byte encoding inside a
 * Parcel, so parcel transport needs no separate field code. readFrom lazily fills five static
 * cache lists, shared by every instance, that tell the reader the element type of each list field.
 * equals and hashCode both cover all 26 fields in declaration order.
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
 * 视频专题
 */
public class VideoTopic extends JceStruct implements Cloneable, Parcelable {

    /**专题Id*/
    public int iTopicId = 0;

    /**专题标题*/
    @Nullable
    public String sTopicTitle = "";

    /**专题下的视频数*/
    public int iTopicVideoNum = 0;

    /**专题封面*/
    @Nullable
    public String sTopicCover = "";

    /**专题下视频的标题*/
    @Nullable
    public String sTopicVideoTitle = "";

    /**跳转的URL*/
    @Nullable
    public String sTopicUrl = "";

    /**视频列表*/
    @Nullable
    public ArrayList<MomentInfo> vVideoMoments = null;

    /**专题关联的id列表*/
    @Nullable
    public ArrayList<Long> vRelatedPid = null;

    /**专题摘要*/
    @Nullable
    public String sTopicBrief = "";

    /**专题的播放量*/
    public int iTopicViews = 0;

    /**专题的评论数*/
    public int iTopicComments = 0;

    /**专题权重*/
    public int iWeight = 0;

    /**专题简称*/
    @Nullable
    public String sShortTitle = "";

    /**是否启用热度排行*/
    public int iEnableHotSort = 0;

    /**详情URL*/
    @Nullable
    public String sDetailUrl = "";

    /**排序列表*/
    @Nullable
    public ArrayList<Integer> vSort = null;

    /**默认排序*/
    public int iDefaultSort = 0;

    /**分类*/
    @Nullable
    public String sCatagray = "";

    /**榜单类型*/
    public int iRankType = 0;

    /**专题标签*/
    @Nullable
    public String sTag = "";

    /**讲解人*/
    @Nullable
    public ArrayList<UserBase> vTalker = null;

    /**展示增强*/
    public int iDisplayEnchance = 0;

    /**关联关键词*/
    @Nullable
    public ArrayList<String> vRelatedKeyword = null;

    /**模版类型*/
    public int iTemplateType = 0;

    /**模版 id */
    public long lPostTemplateId = 0L;

    /**专题统计信息*/
    @Nullable
    public String sTopicStatistics = "";

    /**
     * CREATOR builds an empty instance with this constructor and only then fills it through
     * readFrom, so every field starts at its initializer.
     */
    public VideoTopic() {
    }

    /**
     * Stores each argument as given: lists are kept by reference rather than copied, so later
     * changes to the caller's list show up here. Null strings and lists are accepted; writeTo
     * skips them.
     */
    public VideoTopic(int iTopicId, String sTopicTitle, int iTopicVideoNum, String sTopicCover, String sTopicVideoTitle, String sTopicUrl, ArrayList<MomentInfo> vVideoMoments, ArrayList<Long> vRelatedPid, String sTopicBrief, int iTopicViews, int iTopicComments, int iWeight, String sShortTitle, int iEnableHotSort, String sDetailUrl, ArrayList<Integer> vSort, int iDefaultSort, String sCatagray, int iRankType, String sTag, ArrayList<UserBase> vTalker, int iDisplayEnchance, ArrayList<String> vRelatedKeyword, int iTemplateType, long lPostTemplateId, String sTopicStatistics) {
        this.iTopicId = iTopicId;
        this.sTopicTitle = sTopicTitle;
        this.iTopicVideoNum = iTopicVideoNum;
        this.sTopicCover = sTopicCover;
        this.sTopicVideoTitle = sTopicVideoTitle;
        this.sTopicUrl = sTopicUrl;
        this.vVideoMoments = vVideoMoments;
        this.vRelatedPid = vRelatedPid;
        this.sTopicBrief = sTopicBrief;
        this.iTopicViews = iTopicViews;
        this.iTopicComments = iTopicComments;
        this.iWeight = iWeight;
        this.sShortTitle = sShortTitle;
        this.iEnableHotSort = iEnableHotSort;
        this.sDetailUrl = sDetailUrl;
        this.vSort = vSort;
        this.iDefaultSort = iDefaultSort;
        this.sCatagray = sCatagray;
        this.iRankType = iRankType;
        this.sTag = sTag;
        this.vTalker = vTalker;
        this.iDisplayEnchance = iDisplayEnchance;
        this.vRelatedKeyword = vRelatedKeyword;
        this.iTemplateType = iTemplateType;
        this.lPostTemplateId = lPostTemplateId;
        this.sTopicStatistics = sTopicStatistics;
    }

    /**
     * Copies through super.clone, so the clone shares the same list objects as the original rather
     * than getting its own. If super.clone throws CloneNotSupportedException, the exception is
     * swallowed and null is returned.
     */
    @Override
    public Object clone() {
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
        // Appends each field with its name to sb at the given indent level, in declaration order,
        // so the dump lists fields in the same order as the tags.
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(iTopicId, "iTopicId");
        _os_.display(sTopicTitle, "sTopicTitle");
        _os_.display(iTopicVideoNum, "iTopicVideoNum");
        _os_.display(sTopicCover, "sTopicCover");
        _os_.display(sTopicVideoTitle, "sTopicVideoTitle");
        _os_.display(sTopicUrl, "sTopicUrl");
        _os_.display(vVideoMoments, "vVideoMoments");
        _os_.display(vRelatedPid, "vRelatedPid");
        _os_.display(sTopicBrief, "sTopicBrief");
        _os_.display(iTopicViews, "iTopicViews");
        _os_.display(iTopicComments, "iTopicComments");
        _os_.display(iWeight, "iWeight");
        _os_.display(sShortTitle, "sShortTitle");
        _os_.display(iEnableHotSort, "iEnableHotSort");
        _os_.display(sDetailUrl, "sDetailUrl");
        _os_.display(vSort, "vSort");
        _os_.display(iDefaultSort, "iDefaultSort");
        _os_.display(sCatagray, "sCatagray");
        _os_.display(iRankType, "iRankType");
        _os_.display(sTag, "sTag");
        _os_.display(vTalker, "vTalker");
        _os_.display(iDisplayEnchance, "iDisplayEnchance");
        _os_.display(vRelatedKeyword, "vRelatedKeyword");
        _os_.display(iTemplateType, "iTemplateType");
        _os_.display(lPostTemplateId, "lPostTemplateId");
        _os_.display(sTopicStatistics, "sTopicStatistics");
    }

    @Override
    public boolean equals(Object other) {
        // An exact class match is required, so an instance of a subclass never equals a
        // VideoTopic. The field comparison then stops at the first mismatch.
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (VideoTopic.class != other.getClass()) {
            return false;
        }
        VideoTopic o = (VideoTopic) other;
        return (JceUtil.equals(this.iTopicId, o.iTopicId)) && (JceUtil.equals(this.sTopicTitle, o.sTopicTitle)) && (JceUtil.equals(this.iTopicVideoNum, o.iTopicVideoNum)) && (JceUtil.equals(this.sTopicCover, o.sTopicCover)) && (JceUtil.equals(this.sTopicVideoTitle, o.sTopicVideoTitle)) && (JceUtil.equals(this.sTopicUrl, o.sTopicUrl)) && (JceUtil.equals(this.vVideoMoments, o.vVideoMoments)) && (JceUtil.equals(this.vRelatedPid, o.vRelatedPid)) && (JceUtil.equals(this.sTopicBrief, o.sTopicBrief)) && (JceUtil.equals(this.iTopicViews, o.iTopicViews)) && (JceUtil.equals(this.iTopicComments, o.iTopicComments)) && (JceUtil.equals(this.iWeight, o.iWeight)) && (JceUtil.equals(this.sShortTitle, o.sShortTitle)) && (JceUtil.equals(this.iEnableHotSort, o.iEnableHotSort)) && (JceUtil.equals(this.sDetailUrl, o.sDetailUrl)) && (JceUtil.equals(this.vSort, o.vSort)) && (JceUtil.equals(this.iDefaultSort, o.iDefaultSort)) && (JceUtil.equals(this.sCatagray, o.sCatagray)) && (JceUtil.equals(this.iRankType, o.iRankType)) && (JceUtil.equals(this.sTag, o.sTag)) && (JceUtil.equals(this.vTalker, o.vTalker)) && (JceUtil.equals(this.iDisplayEnchance, o.iDisplayEnchance)) && (JceUtil.equals(this.vRelatedKeyword, o.vRelatedKeyword)) && (JceUtil.equals(this.iTemplateType, o.iTemplateType)) && (JceUtil.equals(this.lPostTemplateId, o.lPostTemplateId)) && (JceUtil.equals(this.sTopicStatistics, o.sTopicStatistics));
    }

    @Override
    public int hashCode() {
        // Folds each field's JceUtil hash in as 31 * _result + h, starting from 1, so after the
        // first step _result is 31 + h(iTopicId). Field order changes the result, and the fields
        // hashed must stay the same as those compared in equals.
        int _result = 1;
        _result = 31 * _result + JceUtil.hashCode(iTopicId);
        _result = 31 * _result + JceUtil.hashCode(sTopicTitle);
        _result = 31 * _result + JceUtil.hashCode(iTopicVideoNum);
        _result = 31 * _result + JceUtil.hashCode(sTopicCover);
        _result = 31 * _result + JceUtil.hashCode(sTopicVideoTitle);
        _result = 31 * _result + JceUtil.hashCode(sTopicUrl);
        _result = 31 * _result + JceUtil.hashCode(vVideoMoments);
        _result = 31 * _result + JceUtil.hashCode(vRelatedPid);
        _result = 31 * _result + JceUtil.hashCode(sTopicBrief);
        _result = 31 * _result + JceUtil.hashCode(iTopicViews);
        _result = 31 * _result + JceUtil.hashCode(iTopicComments);
        _result = 31 * _result + JceUtil.hashCode(iWeight);
        _result = 31 * _result + JceUtil.hashCode(sShortTitle);
        _result = 31 * _result + JceUtil.hashCode(iEnableHotSort);
        _result = 31 * _result + JceUtil.hashCode(sDetailUrl);
        _result = 31 * _result + JceUtil.hashCode(vSort);
        _result = 31 * _result + JceUtil.hashCode(iDefaultSort);
        _result = 31 * _result + JceUtil.hashCode(sCatagray);
        _result = 31 * _result + JceUtil.hashCode(iRankType);
        _result = 31 * _result + JceUtil.hashCode(sTag);
        _result = 31 * _result + JceUtil.hashCode(vTalker);
        _result = 31 * _result + JceUtil.hashCode(iDisplayEnchance);
        _result = 31 * _result + JceUtil.hashCode(vRelatedKeyword);
        _result = 31 * _result + JceUtil.hashCode(iTemplateType);
        _result = 31 * _result + JceUtil.hashCode(lPostTemplateId);
        _result = 31 * _result + JceUtil.hashCode(sTopicStatistics);
        return _result;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is optional and read in ascending order. For the int and long fields the
        // current value is passed in as the default, so a missing tag leaves the field as it was;
        // for example, if iTopicViews is 7 and tag 9 is absent, it stays 7. Strings and lists take
        // whatever the stream returns for an absent tag.
        this.iTopicId = _is.read(this.iTopicId, 0, false);
        this.sTopicTitle = _is.readString(1, false);
        this.iTopicVideoNum = _is.read(this.iTopicVideoNum, 2, false);
        this.sTopicCover = _is.readString(3, false);
        this.sTopicVideoTitle = _is.readString(4, false);
        this.sTopicUrl = _is.readString(5, false);
        // The first decode builds a one-element prototype list whose single MomentInfo only tells
        // the reader to decode each tag-6 entry as that struct. Because the list is static, it is
        // built once and then reused by every later readFrom on any instance.
        if (null == cache_vVideoMoments) {
            cache_vVideoMoments = new ArrayList<MomentInfo>();
            MomentInfo var_tmp = new MomentInfo();
            cache_vVideoMoments.add(var_tmp);
        }
        this.vVideoMoments = _is.read(cache_vVideoMoments, 6, false);
        // Same prototype pattern with a Long element, so tag 7 is decoded as a list of longs.
        if (null == cache_vRelatedPid) {
            cache_vRelatedPid = new ArrayList<Long>();
            Long var_tmp = Long.valueOf(0L);
            cache_vRelatedPid.add(var_tmp);
        }
        this.vRelatedPid = _is.read(cache_vRelatedPid, 7, false);
        this.sTopicBrief = _is.readString(8, false);
        this.iTopicViews = _is.read(this.iTopicViews, 9, false);
        this.iTopicComments = _is.read(this.iTopicComments, 10, false);
        this.iWeight = _is.read(this.iWeight, 11, false);
        this.sShortTitle = _is.readString(12, false);
        this.iEnableHotSort = _is.read(this.iEnableHotSort, 13, false);
        this.sDetailUrl = _is.readString(14, false);
        // An Integer prototype marks tag 15 as a list of ints.
        if (null == cache_vSort) {
            cache_vSort = new ArrayList<Integer>();
            Integer var_tmp = Integer.valueOf(0);
            cache_vSort.add(var_tmp);
        }
        this.vSort = _is.read(cache_vSort, 15, false);
        this.iDefaultSort = _is.read(this.iDefaultSort, 16, false);
        this.sCatagray = _is.readString(17, false);
        this.iRankType = _is.read(this.iRankType, 18, false);
        this.sTag = _is.readString(19, false);
        // A UserBase prototype makes each tag-20 entry decode as a UserBase struct.
        if (null == cache_vTalker) {
            cache_vTalker = new ArrayList<UserBase>();
            UserBase var_tmp = new UserBase();
            cache_vTalker.add(var_tmp);
        }
        this.vTalker = _is.read(cache_vTalker, 20, false);
        this.iDisplayEnchance = _is.read(this.iDisplayEnchance, 21, false);
        // An empty-string prototype marks tag 22 as a list of strings.
        if (null == cache_vRelatedKeyword) {
            cache_vRelatedKeyword = new ArrayList<String>();
            String var_tmp = "";
            cache_vRelatedKeyword.add(var_tmp);
        }
        this.vRelatedKeyword = _is.read(cache_vRelatedKeyword, 22, false);
        this.iTemplateType = _is.read(this.iTemplateType, 23, false);
        this.lPostTemplateId = _is.read(this.lPostTemplateId, 24, false);
        this.sTopicStatistics = _is.readString(25, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numeric fields are always written, even when 0, while each string and list is written
        // only when non-null. A null field therefore leaves its tag out of the output entirely,
        // and readFrom then sees it as missing.
        _os.write(this.iTopicId, 0);
        if (null != sTopicTitle) {
            _os.write(sTopicTitle, 1);
        }
        _os.write(this.iTopicVideoNum, 2);
        if (null != sTopicCover) {
            _os.write(sTopicCover, 3);
        }
        if (null != sTopicVideoTitle) {
            _os.write(sTopicVideoTitle, 4);
        }
        if (null != sTopicUrl) {
            _os.write(sTopicUrl, 5);
        }
        if (null != vVideoMoments) {
            _os.write(vVideoMoments, 6);
        }
        if (null != vRelatedPid) {
            _os.write(vRelatedPid, 7);
        }
        if (null != sTopicBrief) {
            _os.write(sTopicBrief, 8);
        }
        _os.write(this.iTopicViews, 9);
        _os.write(this.iTopicComments, 10);
        _os.write(this.iWeight, 11);
        if (null != sShortTitle) {
            _os.write(sShortTitle, 12);
        }
        _os.write(this.iEnableHotSort, 13);
        if (null != sDetailUrl) {
            _os.write(sDetailUrl, 14);
        }
        if (null != vSort) {
            _os.write(vSort, 15);
        }
        _os.write(this.iDefaultSort, 16);
        if (null != sCatagray) {
            _os.write(sCatagray, 17);
        }
        _os.write(this.iRankType, 18);
        if (null != sTag) {
            _os.write(sTag, 19);
        }
        if (null != vTalker) {
            _os.write(vTalker, 20);
        }
        _os.write(this.iDisplayEnchance, 21);
        if (null != vRelatedKeyword) {
            _os.write(vRelatedKeyword, 22);
        }
        _os.write(this.iTemplateType, 23);
        _os.write(this.lPostTemplateId, 24);
        if (null != sTopicStatistics) {
            _os.write(sTopicStatistics, 25);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the whole struct with writeTo into a fresh stream and stores the bytes as one
        // byte array. The flags argument is not used, and CREATOR.createFromParcel reverses
        // exactly this step.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public String className() {
        // Struct name qualified by the HUYA module; fullClassName returns the Java
        // package-qualified name instead.
        return "HUYA.VideoTopic";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoTopic";
    }

    /**
     * Rebuilds a VideoTopic by reading back the byte array that writeToParcel stored, wrapping it
     * in a JceInputStream and running readFrom on a new instance.
     */
    public static final Parcelable.Creator<VideoTopic> CREATOR = new Parcelable.Creator<VideoTopic>() {
        @Override
        public VideoTopic createFromParcel(Parcel source) {
            // Reads the array in the same form writeByteArray wrote it, so the bytes here are
            // exactly those writeTo produced.
            byte[] b = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            VideoTopic o = new VideoTopic();
            o.readFrom(_is);
            return o;
        }

        @Override
        public VideoTopic[] newArray(int size) {
            // Returns an array with every slot null, as Parcelable.Creator requires for typed
            // parcel arrays.
            return new VideoTopic[size];
        }
    };

    /**
     * Null until the first readFrom on any VideoTopic, then held for the life of the class and
     * shared by every instance, including those decoded as elements of VideoTopicList.
     */
    public static ArrayList<MomentInfo> cache_vVideoMoments;

    public static ArrayList<Long> cache_vRelatedPid;

    public static ArrayList<Integer> cache_vSort;

    public static ArrayList<UserBase> cache_vTalker;

    public static ArrayList<String> cache_vRelatedKeyword;
}
