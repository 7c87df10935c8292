/*
 * Carries the twenty fields of a moment post request and converts them to and from JCE binary, an
 * Android Parcel and a readable dump. The fields include a user id, text, cover and tag lists,
 * attachments, draw and vote structs, a scene, an extra string map and repost values. Fields map
 * to JCE tags 0 through 19 in declaration order, and readFrom, writeTo, display, equals and
 * hashCode all walk them in that same order. Nested structs, lists and the map decode against
 * static cache_ prototypes, which readFrom creates on first use and shares across every instance.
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

public class PostMomentReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sContent = "";
    public int iType = 0;
    public long lVideoId = 0;
    public long lMomId = 0;
    /**
     * The default of 2 matters beyond construction. readFrom passes the current value as the
     * fallback, so a decoded instance keeps 2 when tag 6 is absent.
     */
    public int iStatus = 2;
    @Nullable
    public ArrayList<String> vCoverUrl = null;
    @Nullable
    public ArrayList<String> vBelongPlate = null;
    @Nullable
    public ArrayList<String> vTags = null;
    @Nullable
    public String sHtmlDoc = "";
    @Nullable
    public String sUniqueFlag = "";
    @Nullable
    public ArrayList<MomentAttachment> vMomentAttachment = null;
    @Nullable
    public MomentLuckyDrawInfo tDrawInfo = null;
    @Nullable
    public MomentVoteInfo tVote = null;
    /**
     * Defaults to 1 and, like iStatus, keeps that value through a decode in which tag 15 is
     * absent.
     */
    public int iInPersonalList = 1;
    @Nullable
    public MomentIntertactionScene tScene = null;
    @Nullable
    public Map<String, String> mpExtInfo = null;
    public int iRePost = 0;
    public long lOriginMomId = 0;

    public PostMomentReq() {
    }

    /**
     * Assigns each argument directly, including nulls. The lists and the map are stored as the
     * caller's own references.
     */
    public PostMomentReq( UserId tId,  String sTitle,  String sContent,  int iType,  long lVideoId,  long lMomId,  int iStatus,  ArrayList<String> vCoverUrl,  ArrayList<String> vBelongPlate,  ArrayList<String> vTags,  String sHtmlDoc,  String sUniqueFlag,  ArrayList<MomentAttachment> vMomentAttachment,  MomentLuckyDrawInfo tDrawInfo,  MomentVoteInfo tVote,  int iInPersonalList,  MomentIntertactionScene tScene,  Map<String, String> mpExtInfo,  int iRePost,  long lOriginMomId) {
        this.tId = tId;
        this.sTitle = sTitle;
        this.sContent = sContent;
        this.iType = iType;
        this.lVideoId = lVideoId;
        this.lMomId = lMomId;
        this.iStatus = iStatus;
        this.vCoverUrl = vCoverUrl;
        this.vBelongPlate = vBelongPlate;
        this.vTags = vTags;
        this.sHtmlDoc = sHtmlDoc;
        this.sUniqueFlag = sUniqueFlag;
        this.vMomentAttachment = vMomentAttachment;
        this.tDrawInfo = tDrawInfo;
        this.tVote = tVote;
        this.iInPersonalList = iInPersonalList;
        this.tScene = tScene;
        this.mpExtInfo = mpExtInfo;
        this.iRePost = iRePost;
        this.lOriginMomId = lOriginMomId;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns null instead of throwing if the superclass refuses to clone.
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int unLevel) {
        JceDisplayer _ds = new JceDisplayer(sb, unLevel);
        _ds.display(this.tId, "tId");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sContent, "sContent");
        _ds.display(this.iType, "iType");
        _ds.display(this.lVideoId, "lVideoId");
        _ds.display(this.lMomId, "lMomId");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.vCoverUrl, "vCoverUrl");
        _ds.display(this.vBelongPlate, "vBelongPlate");
        _ds.display(this.vTags, "vTags");
        _ds.display(this.sHtmlDoc, "sHtmlDoc");
        _ds.display(this.sUniqueFlag, "sUniqueFlag");
        _ds.display(this.vMomentAttachment, "vMomentAttachment");
        _ds.display(this.tDrawInfo, "tDrawInfo");
        _ds.display(this.tVote, "tVote");
        _ds.display(this.iInPersonalList, "iInPersonalList");
        _ds.display(this.tScene, "tScene");
        _ds.display(this.mpExtInfo, "mpExtInfo");
        _ds.display(this.iRePost, "iRePost");
        _ds.display(this.lOriginMomId, "lOriginMomId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Compares the exact class, so a subclass instance is never equal even when its fields
        // match.
        if (PostMomentReq.class != o.getClass()) {
            return false;
        }
        final PostMomentReq _o = (PostMomentReq) o;
        // Compares field by field in tag order and stops at the first pair that differs.
        return (JceUtil.equals(this.tId, _o.tId))
            && (JceUtil.equals(this.sTitle, _o.sTitle))
            && (JceUtil.equals(this.sContent, _o.sContent))
            && (JceUtil.equals(this.iType, _o.iType))
            && (JceUtil.equals(this.lVideoId, _o.lVideoId))
            && (JceUtil.equals(this.lMomId, _o.lMomId))
            && (JceUtil.equals(this.iStatus, _o.iStatus))
            && (JceUtil.equals(this.vCoverUrl, _o.vCoverUrl))
            && (JceUtil.equals(this.vBelongPlate, _o.vBelongPlate))
            && (JceUtil.equals(this.vTags, _o.vTags))
            && (JceUtil.equals(this.sHtmlDoc, _o.sHtmlDoc))
            && (JceUtil.equals(this.sUniqueFlag, _o.sUniqueFlag))
            && (JceUtil.equals(this.vMomentAttachment, _o.vMomentAttachment))
            && (JceUtil.equals(this.tDrawInfo, _o.tDrawInfo))
            && (JceUtil.equals(this.tVote, _o.tVote))
            && (JceUtil.equals(this.iInPersonalList, _o.iInPersonalList))
            && (JceUtil.equals(this.tScene, _o.tScene))
            && (JceUtil.equals(this.mpExtInfo, _o.mpExtInfo))
            && (JceUtil.equals(this.iRePost, _o.iRePost))
            && (JceUtil.equals(this.lOriginMomId, _o.lOriginMomId));
    }

    @Override
    public int hashCode() {
        // There are twenty slots, one per field in tag order. Arrays.hashCode folds them, so
        // objects that pass equals get equal hashes.
        int[] iResult = new int[20];
        iResult[0] = JceUtil.hashCode(tId);
        iResult[1] = JceUtil.hashCode(sTitle);
        iResult[2] = JceUtil.hashCode(sContent);
        iResult[3] = JceUtil.hashCode(iType);
        iResult[4] = JceUtil.hashCode(lVideoId);
        iResult[5] = JceUtil.hashCode(lMomId);
        iResult[6] = JceUtil.hashCode(iStatus);
        iResult[7] = JceUtil.hashCode(vCoverUrl);
        iResult[8] = JceUtil.hashCode(vBelongPlate);
        iResult[9] = JceUtil.hashCode(vTags);
        iResult[10] = JceUtil.hashCode(sHtmlDoc);
        iResult[11] = JceUtil.hashCode(sUniqueFlag);
        iResult[12] = JceUtil.hashCode(vMomentAttachment);
        iResult[13] = JceUtil.hashCode(tDrawInfo);
        iResult[14] = JceUtil.hashCode(tVote);
        iResult[15] = JceUtil.hashCode(iInPersonalList);
        iResult[16] = JceUtil.hashCode(tScene);
        iResult[17] = JceUtil.hashCode(mpExtInfo);
        iResult[18] = JceUtil.hashCode(iRePost);
        iResult[19] = JceUtil.hashCode(lOriginMomId);
        return Arrays.hashCode(iResult);
    }

    /**
     * These static prototypes are shared by every PostMomentReq. readFrom fills each one on first
     * need and hands it to the reader as the template for the type at its tag.
     */
    public static UserId cache_tId;
    public static ArrayList<String> cache_vCoverUrl;
    public static ArrayList<String> cache_vBelongPlate;
    public static ArrayList<String> cache_vTags;
    public static ArrayList<MomentAttachment> cache_vMomentAttachment;
    public static MomentLuckyDrawInfo cache_tDrawInfo;
    public static MomentVoteInfo cache_tVote;
    public static MomentIntertactionScene cache_tScene;
    public static Map<String, String> cache_mpExtInfo;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            // Created lazily, so only the first decode builds the prototype and later decodes
            // reuse it.
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.sTitle = _is.readString(1, false);
        this.sContent = _is.readString(2, false);
        // Each numeric tag passes the current value as the fallback, so absent tags leave the
        // declared defaults in place.
        this.iType = _is.read(iType, 3, false);
        this.lVideoId = _is.read(lVideoId, 4, false);
        this.lMomId = _is.read(lMomId, 5, false);
        this.iStatus = _is.read(iStatus, 6, false);
        if (cache_vCoverUrl == null) {
            // The list prototype holds one empty-string element so the reader knows what type of
            // element to decode. That element is a template, not data.
            cache_vCoverUrl = new ArrayList<String>();
            cache_vCoverUrl.add("");
        }
        this.vCoverUrl = _is.read(cache_vCoverUrl, 7, false);
        if (cache_vBelongPlate == null) {
            cache_vBelongPlate = new ArrayList<String>();
            cache_vBelongPlate.add("");
        }
        this.vBelongPlate = _is.read(cache_vBelongPlate, 8, false);
        if (cache_vTags == null) {
            cache_vTags = new ArrayList<String>();
            cache_vTags.add("");
        }
        this.vTags = _is.read(cache_vTags, 9, false);
        this.sHtmlDoc = _is.readString(10, false);
        this.sUniqueFlag = _is.readString(11, false);
        if (cache_vMomentAttachment == null) {
            cache_vMomentAttachment = new ArrayList<MomentAttachment>();
            // Follows the same pattern for a list of structs: one blank MomentAttachment is the
            // element template.
            MomentAttachment tmp = new MomentAttachment();
            cache_vMomentAttachment.add(tmp);
        }
        this.vMomentAttachment = _is.read(cache_vMomentAttachment, 12, false);
        if (cache_tDrawInfo == null) {
            cache_tDrawInfo = new MomentLuckyDrawInfo();
        }
        this.tDrawInfo = _is.read(cache_tDrawInfo, 13, false);
        if (cache_tVote == null) {
            cache_tVote = new MomentVoteInfo();
        }
        this.tVote = _is.read(cache_tVote, 14, false);
        this.iInPersonalList = _is.read(iInPersonalList, 15, false);
        if (cache_tScene == null) {
            cache_tScene = new MomentIntertactionScene();
        }
        this.tScene = _is.read(cache_tScene, 16, false);
        if (cache_mpExtInfo == null) {
            cache_mpExtInfo = new HashMap<String, String>();
            // A single empty key-value entry tells the reader the key and value types of the map.
            cache_mpExtInfo.put("", "");
        }
        this.mpExtInfo = _is.read(cache_mpExtInfo, 17, false);
        this.iRePost = _is.read(iRePost, 18, false);
        this.lOriginMomId = _is.read(lOriginMomId, 19, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each reference field is null-checked and omitted when null. The primitive tags 3, 4, 5,
        // 6, 15, 18 and 19 are always written.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sTitle) {
            _os.write(this.sTitle, 1);
        }
        if (null != this.sContent) {
            _os.write(this.sContent, 2);
        }
        _os.write(this.iType, 3);
        _os.write(this.lVideoId, 4);
        _os.write(this.lMomId, 5);
        _os.write(this.iStatus, 6);
        if (null != this.vCoverUrl) {
            _os.write(this.vCoverUrl, 7);
        }
        if (null != this.vBelongPlate) {
            _os.write(this.vBelongPlate, 8);
        }
        if (null != this.vTags) {
            _os.write(this.vTags, 9);
        }
        if (null != this.sHtmlDoc) {
            _os.write(this.sHtmlDoc, 10);
        }
        if (null != this.sUniqueFlag) {
            _os.write(this.sUniqueFlag, 11);
        }
        if (null != this.vMomentAttachment) {
            _os.write(this.vMomentAttachment, 12);
        }
        if (null != this.tDrawInfo) {
            _os.write(this.tDrawInfo, 13);
        }
        if (null != this.tVote) {
            _os.write(this.tVote, 14);
        }
        // Always written, so a default instance sends 1 here and 2 at tag 6 rather than leaving
        // them out.
        _os.write(this.iInPersonalList, 15);
        if (null != this.tScene) {
            _os.write(this.tScene, 16);
        }
        if (null != this.mpExtInfo) {
            _os.write(this.mpExtInfo, 17);
        }
        _os.write(this.iRePost, 18);
        _os.write(this.lOriginMomId, 19);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes with writeTo and stores a single byte array, so the parcel holds exactly the JCE
        // format. The flags argument is ignored.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<PostMomentReq> CREATOR = new Creator<PostMomentReq>() {
        @Override
        public PostMomentReq createFromParcel(Parcel in) {
            // Reverses writeToParcel: the bytes are loaded into a JceInputStream and decoded by
            // readFrom on a new instance, which also touches the static caches.
            byte[] ba = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(ba);
            PostMomentReq data = new PostMomentReq();
            data.readFrom(is);
            return data;
        }

        @Override
        public PostMomentReq[] newArray(int size) {
            return new PostMomentReq[size];
        }
    };

    public String className() {
        // Gives the struct's name on the JCE side. fullClassName gives the Java package path.
        return "HUYA.PostMomentReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PostMomentReq";
    }
}
