/*
 * Holds one topic record of 29 fields and converts it to and from JCE tagged binary, with tags 0
 * to 28 in declaration order. Two fields nest other structs: topicActivity holds a TopicActivity
 * and relatedTopicList holds TopicInfo objects, so encoding and decoding also run those structs'
 * own writeTo and readFrom. The static cache_ fields are shared by every instance and serve as
 * type templates for the list and struct tags; readFrom creates each one the first time it needs
 * it. Parcel support wraps writeTo and readFrom in a single byte array, and display, equals and
 * hashCode cover the same 29 fields.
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
 * 话题信息
 */
public class TopicInfo extends JceStruct implements Cloneable,Parcelable {
    /**
     * Tag 0. Like every int and long field here, its current value is passed to readFrom's read
     * call as the fallback for its optional tag.
     */
    public int id = 0;
    /**
     * 话题标题
     */
    @Nullable
    public String title = "";
    /**
     * 封面
     */
    @Nullable
    public String cover = "";
    /**
     * 介绍
     */
    @Nullable
    public String intro = "";
    /**
     * 话题状态
     */
    public int status = 0;
    /**
     * 本话题下所有视频的数量
     */
    public int videoNum = 0;
    /**
     * 末尾视频的vid
     */
    public long lastVid = 0;
    /**
     * 末尾视频的标题
     */
    @Nullable
    public String lastVideoTitle = "";
    /**
     * 话题关联的UID
     */
    @Nullable
    public ArrayList<Long> uids = null;
    /**
     * 短标题
     */
    @Nullable
    public String shortTitle = "";
    /**
     * 权重
     */
    public int weight = 0;
    /**
     * 详情页地址
     */
    @Nullable
    public String detailUrl = "";
    /**
     * 素材集ID列表
     */
    @Nullable
    public ArrayList<Long> materialPackageIds = null;
    /**
     * 是否启用热度排序能力
     */
    public int enableHotSort = 0;
    /**
     * 排序列表
     */
    @Nullable
    public ArrayList<Integer> sort = null;
    /**
     * 默认排序
     */
    public int defaultSort = 0;
    /**
     * 内容类型
     */
    public int contentType = 0;
    /**
     * 关联直播间
     */
    @Nullable
    public ArrayList<Long> relateLiveRoom = null;
    /**
     * 内容品类
     */
    @Nullable
    public String contentCategory = "";
    /**
     * 话题类型
     */
    public int topicType = 0;
    /**
     * 话题内容有无敏感词
     */
    public int explicitMark = 0;
    /**
     * 活动结构
     */
    @Nullable
    public TopicActivity topicActivity = null;
    /**
     * 相关话题
     */
    @Nullable
    public ArrayList<TopicInfo> relatedTopicList = null;
    /**
     * 相关话题的位置
     */
    public int relatedTopicPos = 0;
    /**
     * 是否加入内容池
     */
    public int isAddContentPool = 0;
    /**
     * 话题频道
     */
    @Nullable
    public String channel = "";
    /**
     * 关键词
     */
    @Nullable
    public ArrayList<String> keywords = null;
    /**
     * 发帖框提示语类型
     */
    public int templateType = 0;
    /**
     * 发帖模板ID
     */
    public long postTemplateId = 0;

    /**
     * Type template for tag 8, shared by all instances; it is filled lazily in readFrom with a
     * single Long element, whose type tells the stream what to decode each element as.
     */
    static public ArrayList<Long> cache_uids;

    /**
     * Template for tag 12, holding a single Long once readFrom has created it.
     */
    static public ArrayList<Long> cache_materialPackageIds;

    /**
     * Template for tag 14, holding a single Integer so that list elements decode as ints.
     */
    static public ArrayList<Integer> cache_sort;

    /**
     * Template for tag 17, holding a single Long once created.
     */
    static public ArrayList<Long> cache_relateLiveRoom;

    /**
     * Empty TopicActivity that tells the stream which struct type to decode tag 21 into.
     */
    static public TopicActivity cache_topicActivity;

    /**
     * Holds one blank TopicInfo as the element template for tag 22, which makes the decoding
     * recursive.
     */
    static public ArrayList<TopicInfo> cache_relatedTopicList;

    /**
     * Holds one empty string so that tag 26 decodes as a list of strings.
     */
    static public ArrayList<String> cache_keywords;


    /**
     * Object.clone copies shallowly: the copy shares the list fields, topicActivity and
     * relatedTopicList with the original, so changing a list through one object is visible through
     * the other.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
            // not thrown: this class implements Cloneable
        }
        return o;
    }

    public TopicInfo() {
    }

    /**
     * Assigns each argument directly, so the lists and topicActivity passed in are referenced
     * rather than copied, and null arguments stay null.
     */
    public TopicInfo(int id, String title, String cover, String intro, int status, int videoNum, long lastVid, String lastVideoTitle, ArrayList<Long> uids, String shortTitle, int weight, String detailUrl, ArrayList<Long> materialPackageIds, int enableHotSort, ArrayList<Integer> sort, int defaultSort, int contentType, ArrayList<Long> relateLiveRoom, String contentCategory, int topicType, int explicitMark, TopicActivity topicActivity, ArrayList<TopicInfo> relatedTopicList, int relatedTopicPos, int isAddContentPool, String channel, ArrayList<String> keywords, int templateType, long postTemplateId) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.intro = intro;
        this.status = status;
        this.videoNum = videoNum;
        this.lastVid = lastVid;
        this.lastVideoTitle = lastVideoTitle;
        this.uids = uids;
        this.shortTitle = shortTitle;
        this.weight = weight;
        this.detailUrl = detailUrl;
        this.materialPackageIds = materialPackageIds;
        this.enableHotSort = enableHotSort;
        this.sort = sort;
        this.defaultSort = defaultSort;
        this.contentType = contentType;
        this.relateLiveRoom = relateLiveRoom;
        this.contentCategory = contentCategory;
        this.topicType = topicType;
        this.explicitMark = explicitMark;
        this.topicActivity = topicActivity;
        this.relatedTopicList = relatedTopicList;
        this.relatedTopicPos = relatedTopicPos;
        this.isAddContentPool = isAddContentPool;
        this.channel = channel;
        this.keywords = keywords;
        this.templateType = templateType;
        this.postTemplateId = postTemplateId;
    }

    public String className() {
        return "HUYAVIDEO.TopicInfo";
    }
    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.TopicInfo";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Lists and nested structs are appended through the same displayer, so topicActivity and
        // every related topic appear inside this topic's output.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.title, "title");
        _ds.display(this.cover, "cover");
        _ds.display(this.intro, "intro");
        _ds.display(this.status, "status");
        _ds.display(this.videoNum, "videoNum");
        _ds.display(this.lastVid, "lastVid");
        _ds.display(this.lastVideoTitle, "lastVideoTitle");
        _ds.display(this.uids, "uids");
        _ds.display(this.shortTitle, "shortTitle");
        _ds.display(this.weight, "weight");
        _ds.display(this.detailUrl, "detailUrl");
        _ds.display(this.materialPackageIds, "materialPackageIds");
        _ds.display(this.enableHotSort, "enableHotSort");
        _ds.display(this.sort, "sort");
        _ds.display(this.defaultSort, "defaultSort");
        _ds.display(this.contentType, "contentType");
        _ds.display(this.relateLiveRoom, "relateLiveRoom");
        _ds.display(this.contentCategory, "contentCategory");
        _ds.display(this.topicType, "topicType");
        _ds.display(this.explicitMark, "explicitMark");
        _ds.display(this.topicActivity, "topicActivity");
        _ds.display(this.relatedTopicList, "relatedTopicList");
        _ds.display(this.relatedTopicPos, "relatedTopicPos");
        _ds.display(this.isAddContentPool, "isAddContentPool");
        _ds.display(this.channel, "channel");
        _ds.display(this.keywords, "keywords");
        _ds.display(this.templateType, "templateType");
        _ds.display(this.postTemplateId, "postTemplateId");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;

        // An exact class match is required, so a subclass instance never compares equal.
        if (!(_o.getClass() == TopicInfo.class)) return false;

        TopicInfo _t = (TopicInfo) _o;
        // All 29 fields must match, including the nested activity and the related-topic list; each
        // field used here must also feed hashCode.
        return JceUtil.equals(this.id, _t.id)
                && JceUtil.equals(this.title, _t.title)
                && JceUtil.equals(this.cover, _t.cover)
                && JceUtil.equals(this.intro, _t.intro)
                && JceUtil.equals(this.status, _t.status)
                && JceUtil.equals(this.videoNum, _t.videoNum)
                && JceUtil.equals(this.lastVid, _t.lastVid)
                && JceUtil.equals(this.lastVideoTitle, _t.lastVideoTitle)
                && JceUtil.equals(this.uids, _t.uids)
                && JceUtil.equals(this.shortTitle, _t.shortTitle)
                && JceUtil.equals(this.weight, _t.weight)
                && JceUtil.equals(this.detailUrl, _t.detailUrl)
                && JceUtil.equals(this.materialPackageIds, _t.materialPackageIds)
                && JceUtil.equals(this.enableHotSort, _t.enableHotSort)
                && JceUtil.equals(this.sort, _t.sort)
                && JceUtil.equals(this.defaultSort, _t.defaultSort)
                && JceUtil.equals(this.contentType, _t.contentType)
                && JceUtil.equals(this.relateLiveRoom, _t.relateLiveRoom)
                && JceUtil.equals(this.contentCategory, _t.contentCategory)
                && JceUtil.equals(this.topicType, _t.topicType)
                && JceUtil.equals(this.explicitMark, _t.explicitMark)
                && JceUtil.equals(this.topicActivity, _t.topicActivity)
                && JceUtil.equals(this.relatedTopicList, _t.relatedTopicList)
                && JceUtil.equals(this.relatedTopicPos, _t.relatedTopicPos)
                && JceUtil.equals(this.isAddContentPool, _t.isAddContentPool)
                && JceUtil.equals(this.channel, _t.channel)
                && JceUtil.equals(this.keywords, _t.keywords)
                && JceUtil.equals(this.templateType, _t.templateType)
                && JceUtil.equals(this.postTemplateId, _t.postTemplateId);
    }

    public int hashCode() {
        // 29 slots, one per field in equals order. Arrays.hashCode computes 31 * result + slot
        // from result = 1; for two slots 1 and 2 that gives 31 * (31 + 1) + 2 = 994.
        int [] _h = new int [29];
        _h[0] = JceUtil.hashCode(this.id);
        _h[1] = JceUtil.hashCode(this.title);
        _h[2] = JceUtil.hashCode(this.cover);
        _h[3] = JceUtil.hashCode(this.intro);
        _h[4] = JceUtil.hashCode(this.status);
        _h[5] = JceUtil.hashCode(this.videoNum);
        _h[6] = JceUtil.hashCode(this.lastVid);
        _h[7] = JceUtil.hashCode(this.lastVideoTitle);
        _h[8] = JceUtil.hashCode(this.uids);
        _h[9] = JceUtil.hashCode(this.shortTitle);
        _h[10] = JceUtil.hashCode(this.weight);
        _h[11] = JceUtil.hashCode(this.detailUrl);
        _h[12] = JceUtil.hashCode(this.materialPackageIds);
        _h[13] = JceUtil.hashCode(this.enableHotSort);
        _h[14] = JceUtil.hashCode(this.sort);
        _h[15] = JceUtil.hashCode(this.defaultSort);
        _h[16] = JceUtil.hashCode(this.contentType);
        _h[17] = JceUtil.hashCode(this.relateLiveRoom);
        _h[18] = JceUtil.hashCode(this.contentCategory);
        _h[19] = JceUtil.hashCode(this.topicType);
        _h[20] = JceUtil.hashCode(this.explicitMark);
        _h[21] = JceUtil.hashCode(this.topicActivity);
        _h[22] = JceUtil.hashCode(this.relatedTopicList);
        _h[23] = JceUtil.hashCode(this.relatedTopicPos);
        _h[24] = JceUtil.hashCode(this.isAddContentPool);
        _h[25] = JceUtil.hashCode(this.channel);
        _h[26] = JceUtil.hashCode(this.keywords);
        _h[27] = JceUtil.hashCode(this.templateType);
        _h[28] = JceUtil.hashCode(this.postTemplateId);
        return Arrays.hashCode(_h);
    }

    public void readFrom(JceInputStream _is) {
        // Tags are read in ascending order from 0 to 28, the same order in which writeTo emits
        // them.
        this.id = _is.read(this.id, 0, false);
        this.title = _is.readString(1, false);
        this.cover = _is.readString(2, false);
        this.intro = _is.readString(3, false);
        this.status = _is.read(this.status, 4, false);
        this.videoNum = _is.read(this.videoNum, 5, false);
        this.lastVid = _is.read(this.lastVid, 6, false);
        this.lastVideoTitle = _is.readString(7, false);
        // The template is created on the first decode and reused afterwards; only the type of its
        // single element matters, not the value 0.
        if (null == cache_uids) {
            cache_uids = new ArrayList<>();
            cache_uids.add((long) 0);
        }
        // The unchecked cast relies on the Long template having produced a list of Longs.
        this.uids = (ArrayList<Long>) _is.read(cache_uids, 8, false);
        this.shortTitle = _is.readString(9, false);
        this.weight = _is.read(this.weight, 10, false);
        this.detailUrl = _is.readString(11, false);
        if (null == cache_materialPackageIds) {
            cache_materialPackageIds = new ArrayList<>();
            cache_materialPackageIds.add((long) 0);
        }
        this.materialPackageIds = (ArrayList<Long>) _is.read(cache_materialPackageIds, 12, false);
        this.enableHotSort = _is.read(this.enableHotSort, 13, false);
        if (null == cache_sort) {
            cache_sort = new ArrayList<>();
            cache_sort.add(0);
        }
        this.sort = (ArrayList<Integer>) _is.read(cache_sort, 14, false);
        this.defaultSort = _is.read(this.defaultSort, 15, false);
        this.contentType = _is.read(this.contentType, 16, false);
        if (null == cache_relateLiveRoom) {
            cache_relateLiveRoom = new ArrayList<>();
            cache_relateLiveRoom.add((long) 0);
        }
        this.relateLiveRoom = (ArrayList<Long>) _is.read(cache_relateLiveRoom, 17, false);
        this.contentCategory = _is.readString(18, false);
        this.topicType = _is.read(this.topicType, 19, false);
        this.explicitMark = _is.read(this.explicitMark, 20, false);
        // A blank instance is enough, because it only names the struct type for tag 21.
        if (null == cache_topicActivity) {
            cache_topicActivity = new TopicActivity();
        }
        this.topicActivity = (TopicActivity) _is.read(cache_topicActivity, 21, false);
        // Creating the blank TopicInfo does not call readFrom. Decoding each related topic later
        // re-enters this method, and those nested calls share the same static templates.
        if (null == cache_relatedTopicList) {
            cache_relatedTopicList = new ArrayList<>();
            cache_relatedTopicList.add(new TopicInfo());
        }
        this.relatedTopicList = (ArrayList<TopicInfo>) _is.read(cache_relatedTopicList, 22, false);
        this.relatedTopicPos = _is.read(this.relatedTopicPos, 23, false);
        this.isAddContentPool = _is.read(this.isAddContentPool, 24, false);
        this.channel = _is.readString(25, false);
        if (null == cache_keywords) {
            cache_keywords = new ArrayList<>();
            cache_keywords.add("");
        }
        this.keywords = (ArrayList<String>) _is.read(cache_keywords, 26, false);
        this.templateType = _is.read(this.templateType, 27, false);
        this.postTemplateId = _is.read(this.postTemplateId, 28, false);
    }

    /**
     * The 14 primitive fields are always written. The 15 string, list and struct fields are
     * written only when non-null, so a null one arrives at the reader as an absent tag.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        if (null != this.title) {
            _os.write(this.title, 1);
        }
        if (null != this.cover) {
            _os.write(this.cover, 2);
        }
        if (null != this.intro) {
            _os.write(this.intro, 3);
        }
        _os.write(this.status, 4);
        _os.write(this.videoNum, 5);
        _os.write(this.lastVid, 6);
        if (null != this.lastVideoTitle) {
            _os.write(this.lastVideoTitle, 7);
        }
        if (null != this.uids) {
            _os.write(this.uids, 8);
        }
        if (null != this.shortTitle) {
            _os.write(this.shortTitle, 9);
        }
        _os.write(this.weight, 10);
        if (null != this.detailUrl) {
            _os.write(this.detailUrl, 11);
        }
        if (null != this.materialPackageIds) {
            _os.write(this.materialPackageIds, 12);
        }
        _os.write(this.enableHotSort, 13);
        if (null != this.sort) {
            _os.write(this.sort, 14);
        }
        _os.write(this.defaultSort, 15);
        _os.write(this.contentType, 16);
        if (null != this.relateLiveRoom) {
            _os.write(this.relateLiveRoom, 17);
        }
        if (null != this.contentCategory) {
            _os.write(this.contentCategory, 18);
        }
        _os.write(this.topicType, 19);
        _os.write(this.explicitMark, 20);
        // Written as a nested struct through TopicActivity.writeTo, so its own tags 0 to 9 sit
        // inside tag 21.
        if (null != this.topicActivity) {
            _os.write(this.topicActivity, 21);
        }
        // Each related topic is encoded in full through this same method, so the related topics
        // must form no cycle back to an enclosing topic.
        if (null != this.relatedTopicList) {
            _os.write(this.relatedTopicList, 22);
        }
        _os.write(this.relatedTopicPos, 23);
        _os.write(this.isAddContentPool, 24);
        if (null != this.channel) {
            _os.write(this.channel, 25);
        }
        if (null != this.keywords) {
            _os.write(this.keywords, 26);
        }
        _os.write(this.templateType, 27);
        // Tag 28 is the last tag written here, matching the last read in readFrom.
        _os.write(this.postTemplateId, 28);
    }

    /**
     * 0 declares that the parcel holds no file descriptors or other special objects.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the full encoding, nested topics included, is stored as one byte array.
     */
    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _parcel.writeByteArray(_os.toByteArray());
    }
    public final static Creator<TopicInfo> CREATOR = new Creator<TopicInfo>() {
        public TopicInfo createFromParcel(Parcel _input) {
            // Must be the first read on _input, because writeToParcel wrote exactly one byte
            // array.
            byte [] _tmp = _input.createByteArray();
            JceInputStream _is = new JceInputStream();
            // The bytes are passed to the stream through warp before readFrom, so decoding reads
            // exactly what writeToParcel wrote.
            _is.warp(_tmp);
            TopicInfo _t = new TopicInfo();
            _t.readFrom(_is);

            return _t;
        }

        // Returns an array of _n null slots, as the Parcelable.Creator contract requires.
        public TopicInfo[] newArray(int _n) {
            return new TopicInfo[_n];
        }
    };
}
