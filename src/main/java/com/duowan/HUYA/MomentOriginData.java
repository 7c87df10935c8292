/*
 * Carries one moment's source data and converts it to and from the tagged binary form. That data
 * includes text, ids, status, cover and tag lists, an editor document, attachments, a lucky draw,
 * a vote and extra key/value pairs. writeTo writes tags 0 to 12 in field order and readFrom reads
 * them back, so both lists must change together. The nested MomentLuckyDrawInfo and MomentVoteInfo
 * structs and the MomentAttachment list are encoded inside this one, and readFrom relies on six
 * static prototypes to know element and value types. The Parcelable support wraps the whole
 * encoding in one byte array.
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

import java.util.HashMap;
import java.util.Map;

public class MomentOriginData extends JceStruct implements Cloneable, Parcelable {
    /**
     * 标题
     */
    @Nullable
    public String sTitle = "";

    /**
     * 内容
     */
    @Nullable
    public String sContent = "";

    /**
     * 类型
     */
    public int iType = 0;

    /**
     * 视频Vid
     */
    public long lVideoId = 0L;

    /**
     * Tag 4 on the wire; always written.
     */
    public long lMomId = 0L;

    /**
     * Starts at 2 rather than 0, and readFrom passes the current value as fallback, so a fresh
     * object decoded from bytes without tag 5 ends with iStatus 2.
     */
    public int iStatus = 2;

    /**
     * 封面集合
     */
    @Nullable
    public java.util.ArrayList<String> vCoverUrl = null;

    /**
     * 标签
     */
    @Nullable
    public java.util.ArrayList<String> vTags = null;

    /**
     * 编辑器文档
     */
    @Nullable
    public String sHtmlDoc = "";

    /**
     * Tag 9; left out of the output when null.
     */
    @Nullable
    public java.util.ArrayList<MomentAttachment> vMomentAttachment = null;

    /**
     * 抽奖
     */
    @Nullable
    public MomentLuckyDrawInfo tDrawInfo = null;

    /**
     * 投票信息
     */
    @Nullable
    public MomentVoteInfo tVote = null;

    /**
     * 扩展字段
     */
    @Nullable
    public Map<String, String> mpExtInfo = null;

    public MomentOriginData() {
    }

    /**
     * Assigns all thirteen arguments as given; the lists, map and nested structs are shared with
     * the caller, not copied.
     */
    public MomentOriginData(String sTitle, String sContent, int iType, long lVideoId, long lMomId, int iStatus, java.util.ArrayList<String> vCoverUrl, java.util.ArrayList<String> vTags, String sHtmlDoc, java.util.ArrayList<MomentAttachment> vMomentAttachment, MomentLuckyDrawInfo tDrawInfo, MomentVoteInfo tVote, Map<String, String> mpExtInfo) {
        this.sTitle = sTitle;
        this.sContent = sContent;
        this.iType = iType;
        this.lVideoId = lVideoId;
        this.lMomId = lMomId;
        this.iStatus = iStatus;
        this.vCoverUrl = vCoverUrl;
        this.vTags = vTags;
        this.sHtmlDoc = sHtmlDoc;
        this.vMomentAttachment = vMomentAttachment;
        this.tDrawInfo = tDrawInfo;
        this.tVote = tVote;
        this.mpExtInfo = mpExtInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo, so nested structs and collections end up in the same byte
        // array.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<MomentOriginData> CREATOR = new Creator<MomentOriginData>() {
        @Override
        public MomentOriginData createFromParcel(Parcel in) {
            // Decodes the array into a new instance via readFrom; primitive fields whose tags are
            // missing keep their initial values, so iStatus stays 2.
            byte[] ba = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(ba);
            MomentOriginData _jce = new MomentOriginData();
            _jce.readFrom(jis);
            return _jce;
        }

        @Override
        public MomentOriginData[] newArray(int size) {
            return new MomentOriginData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Object clone(){
        try{
            // Shallow copy: the clone shares vCoverUrl, vTags, vMomentAttachment, tDrawInfo, tVote
            // and mpExtInfo with the original, so mutating any of them through one object changes
            // the other.
            return (MomentOriginData) super.clone();
        } catch (CloneNotSupportedException e) {
            //will not happen since we should be cloneable
        }
        return null;
    }

    public void display(StringBuilder _out, int _l) {
        JceDisplayer _ds = new JceDisplayer(_out, _l);
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sContent, "sContent");
        _ds.display(this.iType, "iType");
        _ds.display(this.lVideoId, "lVideoId");
        _ds.display(this.lMomId, "lMomId");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.vCoverUrl, "vCoverUrl");
        _ds.display(this.vTags, "vTags");
        _ds.display(this.sHtmlDoc, "sHtmlDoc");
        _ds.display(this.vMomentAttachment, "vMomentAttachment");
        _ds.display(this.tDrawInfo, "tDrawInfo");
        _ds.display(this.tVote, "tVote");
        _ds.display(this.mpExtInfo, "mpExtInfo");
    }

    public boolean equals(Object o) {
        if (this == o) { return true; }

        if (null == o) { return false; }

        // Exact class match; subclasses never compare equal.
        if (MomentOriginData.class != o.getClass()) { return false; }

        MomentOriginData other = (MomentOriginData) o;

        // Compares all thirteen fields in declaration order and stops at the first mismatch.
        return (JceUtil.equals(this.sTitle, other.sTitle))
        && (JceUtil.equals(this.sContent, other.sContent))
        && (JceUtil.equals(this.iType, other.iType))
        && (JceUtil.equals(this.lVideoId, other.lVideoId))
        && (JceUtil.equals(this.lMomId, other.lMomId))
        && (JceUtil.equals(this.iStatus, other.iStatus))
        && (JceUtil.equals(this.vCoverUrl, other.vCoverUrl))
        && (JceUtil.equals(this.vTags, other.vTags))
        && (JceUtil.equals(this.sHtmlDoc, other.sHtmlDoc))
        && (JceUtil.equals(this.vMomentAttachment, other.vMomentAttachment))
        && (JceUtil.equals(this.tDrawInfo, other.tDrawInfo))
        && (JceUtil.equals(this.tVote, other.tVote))
        && (JceUtil.equals(this.mpExtInfo, other.mpExtInfo));
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields as equals, keeping the two consistent.
        return java.util.Arrays.hashCode(
            new Object[] {
                JceUtil.hashCode(this.sTitle)
                ,JceUtil.hashCode(this.sContent)
                ,JceUtil.hashCode(this.iType)
                ,JceUtil.hashCode(this.lVideoId)
                ,JceUtil.hashCode(this.lMomId)
                ,JceUtil.hashCode(this.iStatus)
                ,JceUtil.hashCode(this.vCoverUrl)
                ,JceUtil.hashCode(this.vTags)
                ,JceUtil.hashCode(this.sHtmlDoc)
                ,JceUtil.hashCode(this.vMomentAttachment)
                ,JceUtil.hashCode(this.tDrawInfo)
                ,JceUtil.hashCode(this.tVote)
                ,JceUtil.hashCode(this.mpExtInfo)
            });
    }

    public void readFrom(JceInputStream _is) {
        // Tags are read in ascending order from 0 to 12, matching writeTo.
        this.sTitle = _is.readString(0, false);
        this.sContent = _is.readString(1, false);
        this.iType = _is.read(iType, 2, false);
        this.lVideoId = _is.read(lVideoId, 3, false);
        this.lMomId = _is.read(lMomId, 4, false);
        this.iStatus = _is.read(iStatus, 5, false);
        // A one-element list with an empty string tells the reader that tag 6 holds strings; it is
        // built on the first call and reused afterward.
        if (null == cache_vCoverUrl) {
            cache_vCoverUrl = new java.util.ArrayList<String>();
            String _tmp_cache_vCoverUrl_element = "";
            cache_vCoverUrl.add(_tmp_cache_vCoverUrl_element);
        }
        this.vCoverUrl = _is.read(cache_vCoverUrl, 6, false);
        // Same prototype approach for the tag 7 string list.
        if (null == cache_vTags) {
            cache_vTags = new java.util.ArrayList<String>();
            String _tmp_cache_vTags_element = "";
            cache_vTags.add(_tmp_cache_vTags_element);
        }
        this.vTags = _is.read(cache_vTags, 7, false);
        this.sHtmlDoc = _is.readString(8, false);
        // The sample element is an empty MomentAttachment, giving the reader the struct type for
        // tag 9.
        if (null == cache_vMomentAttachment) {
            cache_vMomentAttachment = new java.util.ArrayList<MomentAttachment>();
            MomentAttachment _tmp_cache_vMomentAttachment_element = new MomentAttachment();
            cache_vMomentAttachment.add(_tmp_cache_vMomentAttachment_element);
        }
        this.vMomentAttachment = _is.read(cache_vMomentAttachment, 9, false);
        // Single cached instances act as type samples for the nested structs at tags 10 and 11.
        if (null == cache_tDrawInfo) {
            cache_tDrawInfo = new MomentLuckyDrawInfo();
        }
        this.tDrawInfo = _is.read(cache_tDrawInfo, 10, false);
        if (null == cache_tVote) {
            cache_tVote = new MomentVoteInfo();
        }
        this.tVote = _is.read(cache_tVote, 11, false);
        // A map with one empty-string key and value tells the reader both the key and value types
        // of tag 12.
        if (null == cache_mpExtInfo) {
            cache_mpExtInfo = new HashMap<String, String>();
            String _tmp_cache_mpExtInfo_k = "";
            String _tmp_cache_mpExtInfo_v = "";
            cache_mpExtInfo.put(_tmp_cache_mpExtInfo_k, _tmp_cache_mpExtInfo_v);
        }
        this.mpExtInfo = _is.read(cache_mpExtInfo, 12, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Every reference field is null-checked, and a null one is left out of the output instead
        // of written empty. The four primitives at tags 2 to 5 are always written.
        if (null != this.sTitle) {
            _os.write(this.sTitle, 0);
        }
        if (null != this.sContent) {
            _os.write(this.sContent, 1);
        }
        _os.write(this.iType, 2);
        _os.write(this.lVideoId, 3);
        _os.write(this.lMomId, 4);
        _os.write(this.iStatus, 5);
        if (null != this.vCoverUrl) {
            _os.write(this.vCoverUrl, 6);
        }
        if (null != this.vTags) {
            _os.write(this.vTags, 7);
        }
        if (null != this.sHtmlDoc) {
            _os.write(this.sHtmlDoc, 8);
        }
        if (null != this.vMomentAttachment) {
            _os.write(this.vMomentAttachment, 9);
        }
        // A non-null tDrawInfo is encoded as a nested struct under tag 10.
        if (null != this.tDrawInfo) {
            _os.write(this.tDrawInfo, 10);
        }
        if (null != this.tVote) {
            _os.write(this.tVote, 11);
        }
        if (null != this.mpExtInfo) {
            _os.write(this.mpExtInfo, 12);
        }
    }

    /**
     * Public static prototypes shared by all instances and filled lazily by the first readFrom.
     */
    @Nullable
    public static java.util.ArrayList<String> cache_vCoverUrl;
    @Nullable
    public static java.util.ArrayList<String> cache_vTags;
    @Nullable
    public static java.util.ArrayList<MomentAttachment> cache_vMomentAttachment;
    @Nullable
    public static MomentLuckyDrawInfo cache_tDrawInfo;
    @Nullable
    public static MomentVoteInfo cache_tVote;
    @Nullable
    public static Map<String, String> cache_mpExtInfo;

    /**
     * Short name without the Java package; fullClassName returns the qualified one.
     */
    public String className() {
        return "HUYA.MomentOriginData";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentOriginData";
    }
}
