/*
 * Holds one comment record and converts it to and from the tagged JCE binary form, both for the
 * wire and for Android Parcel transfer. writeTo emits fields by fixed tag number and readFrom
 * reads them back by the same numbers, so these two methods and any peer decoding this struct must
 * agree on tags 0–16 and 20–25. Replies nest as a list of the same type, so a comment can carry a
 * tree of child comments that are encoded and decoded along with it. The static cache_ collections
 * are shared by every instance and serve as typed templates that readFrom hands to the stream
 * before decoding a collection. Parcel transfer wraps the same JCE bytes that writeTo produces.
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

public class CommentInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decoding templates that readFrom builds on its first call and reuses afterwards. Each list
     * holds one sample element and the map one String key/value pair, which tells the stream what
     * type to build for that tag.
     */
    public static Map<String, String> cache_mpExtInfo;
    public static ArrayList<CommentCornerMark> cache_vCornerMark;
    public static ArrayList<String> cache_vTags;
    public static ArrayList<CommentAttach> cache_vCommentAttach;
    public static ArrayList<CommentInfo> cache_vComment;
    public static ArrayList<CommentDecoration> cache_vCommentDeco;
    public long lComId = 0;
    public long lParentId = 0;
    public long lMomId = 0;
    public long lUid = 0;
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sIconUrl = "";
    @Nullable
    public String sContent = "";
    public int iCTime = 0;
    public int iFavorCount = 0;
    public int iReplyCount = 0;
    /**
     * Nested replies of the same type. When null, writeTo leaves tag 10 out entirely.
     */
    @Nullable
    public ArrayList<CommentInfo> vComment = null;
    public long lReplyToComId = 0;
    public long lReplyToUid = 0;
    @Nullable
    public String sReplyToNickName = "";
    public int iStatus = 0;
    public int iOpt = 0;
    public int iFavoredByOnwer = 0;
    public int iTopStatus = 0;
    @Nullable
    public ArrayList<CommentAttach> vCommentAttach = null;
    @Nullable
    public ArrayList<String> vTags = null;
    @Nullable
    public ArrayList<CommentCornerMark> vCornerMark = null;
    @Nullable
    public Map<String, String> mpExtInfo = null;
    @Nullable
    public ArrayList<CommentDecoration> vCommentDeco = null;

    public CommentInfo() {
    }

    /**
     * Stores each argument as given without copying, so the caller's lists and map remain shared
     * with this object.
     */
    public CommentInfo(long lComId, long lParentId, long lMomId, long lUid, String sNickName, String sIconUrl, String sContent, int iCTime, int iFavorCount, int iReplyCount, ArrayList<CommentInfo> vComment, long lReplyToComId, long lReplyToUid, String sReplyToNickName, int iStatus, int iOpt, int iFavoredByOnwer, int iTopStatus, ArrayList<CommentAttach> vCommentAttach, ArrayList<String> vTags, ArrayList<CommentCornerMark> vCornerMark, Map<String, String> mpExtInfo, ArrayList<CommentDecoration> vCommentDeco) {
        this.lComId = lComId;
        this.lParentId = lParentId;
        this.lMomId = lMomId;
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.sIconUrl = sIconUrl;
        this.sContent = sContent;
        this.iCTime = iCTime;
        this.iFavorCount = iFavorCount;
        this.iReplyCount = iReplyCount;
        this.vComment = vComment;
        this.lReplyToComId = lReplyToComId;
        this.lReplyToUid = lReplyToUid;
        this.sReplyToNickName = sReplyToNickName;
        this.iStatus = iStatus;
        this.iOpt = iOpt;
        this.iFavoredByOnwer = iFavoredByOnwer;
        this.iTopStatus = iTopStatus;
        this.vCommentAttach = vCommentAttach;
        this.vTags = vTags;
        this.vCornerMark = vCornerMark;
        this.mpExtInfo = mpExtInfo;
        this.vCommentDeco = vCommentDeco;
    }

    public String className() {
        return "HUYA.CommentInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CommentInfo";
    }

    /**
     * Appends a readable dump of the fields to _os at indentation _level, in the same order
     * writeTo uses for tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lComId, "lComId");
        _ds.display(this.lParentId, "lParentId");
        _ds.display(this.lMomId, "lMomId");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.sIconUrl, "sIconUrl");
        _ds.display(this.sContent, "sContent");
        _ds.display(this.iCTime, "iCTime");
        _ds.display(this.iFavorCount, "iFavorCount");
        _ds.display(this.iReplyCount, "iReplyCount");
        _ds.display(this.vComment, "vComment");
        _ds.display(this.lReplyToComId, "lReplyToComId");
        _ds.display(this.lReplyToUid, "lReplyToUid");
        _ds.display(this.sReplyToNickName, "sReplyToNickName");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iOpt, "iOpt");
        _ds.display(this.iFavoredByOnwer, "iFavoredByOnwer");
        _ds.display(this.iTopStatus, "iTopStatus");
        _ds.display(this.vCommentAttach, "vCommentAttach");
        _ds.display(this.vTags, "vTags");
        _ds.display(this.vCornerMark, "vCornerMark");
        _ds.display(this.mpExtInfo, "mpExtInfo");
        _ds.display(this.vCommentDeco, "vCommentDeco");
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a CommentInfo. After
     * that, it compares all 23 instance fields through JceUtil, including the nested comment
     * lists.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (CommentInfo.class != o.getClass()) {
            return false;
        }
        CommentInfo t = (CommentInfo) o;
        if (!JceUtil.equals(this.lComId, t.lComId) || !JceUtil.equals(this.lParentId, t.lParentId) || !JceUtil.equals(this.lMomId, t.lMomId) || !JceUtil.equals(this.lUid, t.lUid) || !JceUtil.equals(this.sNickName, t.sNickName) || !JceUtil.equals(this.sIconUrl, t.sIconUrl) || !JceUtil.equals(this.sContent, t.sContent) || !JceUtil.equals(this.iCTime, t.iCTime) || !JceUtil.equals(this.iFavorCount, t.iFavorCount) || !JceUtil.equals(this.iReplyCount, t.iReplyCount) || !JceUtil.equals(this.vComment, t.vComment) || !JceUtil.equals(this.lReplyToComId, t.lReplyToComId) || !JceUtil.equals(this.lReplyToUid, t.lReplyToUid) || !JceUtil.equals(this.sReplyToNickName, t.sReplyToNickName) || !JceUtil.equals(this.iStatus, t.iStatus) || !JceUtil.equals(this.iOpt, t.iOpt) || !JceUtil.equals(this.iFavoredByOnwer, t.iFavoredByOnwer) || !JceUtil.equals(this.iTopStatus, t.iTopStatus) || !JceUtil.equals(this.vCommentAttach, t.vCommentAttach) || !JceUtil.equals(this.vTags, t.vTags) || !JceUtil.equals(this.vCornerMark, t.vCornerMark) || !JceUtil.equals(this.mpExtInfo, t.mpExtInfo) || !JceUtil.equals(this.vCommentDeco, t.vCommentDeco)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same fields as equals, in the same order, so equal objects hash alike. A new
     * field has to be added here and to equals, writeTo, readFrom and display, or they fall out of
     * step.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lComId), JceUtil.hashCode(this.lParentId), JceUtil.hashCode(this.lMomId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sIconUrl), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.iCTime), JceUtil.hashCode(this.iFavorCount), JceUtil.hashCode(this.iReplyCount), JceUtil.hashCode(this.vComment), JceUtil.hashCode(this.lReplyToComId), JceUtil.hashCode(this.lReplyToUid), JceUtil.hashCode(this.sReplyToNickName), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iOpt), JceUtil.hashCode(this.iFavoredByOnwer), JceUtil.hashCode(this.iTopStatus), JceUtil.hashCode(this.vCommentAttach), JceUtil.hashCode(this.vTags), JceUtil.hashCode(this.vCornerMark), JceUtil.hashCode(this.mpExtInfo), JceUtil.hashCode(this.vCommentDeco)});
    }

    /**
     * Object.clone gives a shallow copy: the lists, the map and the nested comments stay shared
     * with the original, so editing the copy's vComment contents also changes the original's. If
     * cloning were refused, this would return null.
     */
    public Object clone() {
        Object copy = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return copy;
        }
    }

    /**
     * Primitive fields are always written; reference fields are written only when non-null. For
     * example, a null sNickName leaves tag 4 out of the output instead of writing an empty string.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lComId, 0);
        _os.write(this.lParentId, 1);
        _os.write(this.lMomId, 2);
        _os.write(this.lUid, 3);
        String nickName = this.sNickName;
        if (nickName != null) {
            _os.write(nickName, 4);
        }
        String iconUrl = this.sIconUrl;
        if (iconUrl != null) {
            _os.write(iconUrl, 5);
        }
        String content = this.sContent;
        if (content != null) {
            _os.write(content, 6);
        }
        _os.write(this.iCTime, 7);
        _os.write(this.iFavorCount, 8);
        _os.write(this.iReplyCount, 9);
        ArrayList<CommentInfo> comments = this.vComment;
        if (comments != null) {
            _os.write(comments, 10);
        }
        _os.write(this.lReplyToComId, 11);
        _os.write(this.lReplyToUid, 12);
        String replyToNickName = this.sReplyToNickName;
        if (replyToNickName != null) {
            _os.write(replyToNickName, 13);
        }
        _os.write(this.iStatus, 14);
        _os.write(this.iOpt, 15);
        _os.write(this.iFavoredByOnwer, 16);
        // Tags jump from 16 to 20 here. readFrom reads the same 20, and the number must stay
        // matched with whatever peer decodes this struct.
        _os.write(this.iTopStatus, 20);
        ArrayList<CommentAttach> attaches = this.vCommentAttach;
        if (attaches != null) {
            _os.write(attaches, 21);
        }
        ArrayList<String> tags = this.vTags;
        if (tags != null) {
            _os.write(tags, 22);
        }
        ArrayList<CommentCornerMark> cornerMarks = this.vCornerMark;
        if (cornerMarks != null) {
            _os.write(cornerMarks, 23);
        }
        Map<String, String> extInfo = this.mpExtInfo;
        if (extInfo != null) {
            _os.write(extInfo, 24);
        }
        ArrayList<CommentDecoration> decorations = this.vCommentDeco;
        if (decorations != null) {
            _os.write(decorations, 25);
        }
    }

    /**
     * Every read passes false as the required flag, so a tag missing from the stream leaves a
     * primitive at the value passed in. For a fresh object built by CREATOR, a missing tag 8
     * leaves iFavorCount at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.lComId = _is.read(this.lComId, 0, false);
        this.lParentId = _is.read(this.lParentId, 1, false);
        this.lMomId = _is.read(this.lMomId, 2, false);
        this.lUid = _is.read(this.lUid, 3, false);
        this.sNickName = _is.readString(4, false);
        this.sIconUrl = _is.readString(5, false);
        this.sContent = _is.readString(6, false);
        this.iCTime = _is.read(this.iCTime, 7, false);
        this.iFavorCount = _is.read(this.iFavorCount, 8, false);
        this.iReplyCount = _is.read(this.iReplyCount, 9, false);
        // The template is filled once with an empty CommentInfo, so tag 10 decodes into
        // CommentInfo objects and nested replies come back as the same type.
        if (cache_vComment == null) {
            cache_vComment = new ArrayList<>();
            cache_vComment.add(new CommentInfo());
        }
        this.vComment = (ArrayList) _is.read(cache_vComment, 10, false);
        this.lReplyToComId = _is.read(this.lReplyToComId, 11, false);
        this.lReplyToUid = _is.read(this.lReplyToUid, 12, false);
        this.sReplyToNickName = _is.readString(13, false);
        this.iStatus = _is.read(this.iStatus, 14, false);
        this.iOpt = _is.read(this.iOpt, 15, false);
        this.iFavoredByOnwer = _is.read(this.iFavoredByOnwer, 16, false);
        this.iTopStatus = _is.read(this.iTopStatus, 20, false);
        if (cache_vCommentAttach == null) {
            cache_vCommentAttach = new ArrayList<>();
            cache_vCommentAttach.add(new CommentAttach());
        }
        this.vCommentAttach = (ArrayList) _is.read(cache_vCommentAttach, 21, false);
        if (cache_vTags == null) {
            cache_vTags = new ArrayList<>();
            cache_vTags.add("");
        }
        this.vTags = (ArrayList) _is.read(cache_vTags, 22, false);
        if (cache_vCornerMark == null) {
            cache_vCornerMark = new ArrayList<>();
            cache_vCornerMark.add(new CommentCornerMark());
        }
        this.vCornerMark = (ArrayList) _is.read(cache_vCornerMark, 23, false);
        // The single String-to-String entry makes both keys and values of tag 24 decode as
        // strings.
        if (cache_mpExtInfo == null) {
            cache_mpExtInfo = new HashMap<>();
            cache_mpExtInfo.put("", "");
        }
        this.mpExtInfo = (Map) _is.read(cache_mpExtInfo, 24, false);
        if (cache_vCommentDeco == null) {
            cache_vCommentDeco = new ArrayList<>();
            cache_vCommentDeco.add(new CommentDecoration());
        }
        this.vCommentDeco = (ArrayList) _is.read(cache_vCommentDeco, 25, false);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as one length-prefixed byte array; flags is
     * ignored.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        out.writeByteArray(output.toByteArray());
    }

    /**
     * Rebuilds an instance by reading back the byte array that writeToParcel stored, wrapping it
     * in a JCE input stream and running readFrom. Parcel contents therefore follow the same tag
     * rules as the wire form.
     */
    public static final Parcelable.Creator<CommentInfo> CREATOR = new Parcelable.Creator<CommentInfo>() {
        public CommentInfo createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(data);
            CommentInfo info = new CommentInfo();
            info.readFrom(input);
            return info;
        }

        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };
}
