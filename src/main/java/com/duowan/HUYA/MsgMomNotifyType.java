/*
 * Holds one flat record of nineteen public fields and converts it between objects and the Jce
 * tagged binary form. Each field has a fixed tag from 0 to 18, in declaration order. writeTo and
 * readFrom share that tag table, so a new field needs the same tag in both. writeToParcel and
 * CREATOR reuse them to carry the record through an Android Parcel as one byte array. equals,
 * hashCode and display each walk the same nineteen fields, and the class keeps no other state.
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

import java.util.Arrays;

public class MsgMomNotifyType extends JceStruct implements Cloneable, Parcelable {
    /**
     * The string fields start as empty strings but are marked nullable. readFrom replaces them
     * with whatever readString returns, even for an absent tag, and writeTo leaves out any that
     * are null.
     */
    @Nullable
    public String sIconUrl = "";
    public long lUid = 0L;
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sAction = "";
    public long lTargetId = 0L;
    @Nullable
    public String sTargetName = "";
    @Nullable
    public String sContent = "";
    public long lMomentId = 0L;
    @Nullable
    public String sMomentTitle = "";
    public int iCTime = 0;
    public int iMomType = 0;
    @Nullable
    public String sMomCover = "";
    public long lParentId = 0L;
    public long lComId = 0L;
    public long lMomPostUid = 0L;
    public long lVid = 0L;
    @Nullable
    public String sParentContent = "";
    @Nullable
    public String sActionUrl = "";
    /**
     * This is the only numeric field that starts at 1. Because readFrom passes the current value
     * as the default, a stream without tag 18 leaves a fresh instance with iFlag 1, not 0.
     */
    public long iFlag = 1L;

    /**
     * Object.clone gives a shallow copy, so the clone shares the String references of the
     * original. If cloning is refused, the method returns null instead of throwing.
     */
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return result;
    }

    /**
     * Appends each field with its name to sb at the given indent level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sIconUrl, "sIconUrl");
        _os.display(this.lUid, "lUid");
        _os.display(this.sNickName, "sNickName");
        _os.display(this.sAction, "sAction");
        _os.display(this.lTargetId, "lTargetId");
        _os.display(this.sTargetName, "sTargetName");
        _os.display(this.sContent, "sContent");
        _os.display(this.lMomentId, "lMomentId");
        _os.display(this.sMomentTitle, "sMomentTitle");
        _os.display(this.iCTime, "iCTime");
        _os.display(this.iMomType, "iMomType");
        _os.display(this.sMomCover, "sMomCover");
        _os.display(this.lParentId, "lParentId");
        _os.display(this.lComId, "lComId");
        _os.display(this.lMomPostUid, "lMomPostUid");
        _os.display(this.lVid, "lVid");
        _os.display(this.sParentContent, "sParentContent");
        _os.display(this.sActionUrl, "sActionUrl");
        _os.display(this.iFlag, "iFlag");
    }

    /**
     * Requires the exact class, so a subclass instance never compares equal even when its fields
     * match. Otherwise it compares all nineteen fields with JceUtil.equals and stops at the first
     * difference.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (MsgMomNotifyType.class != o.getClass()) {
            return false;
        } else {
            MsgMomNotifyType t = (MsgMomNotifyType)o;
            return JceUtil.equals(this.sIconUrl, t.sIconUrl) && JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.sNickName, t.sNickName) && JceUtil.equals(this.sAction, t.sAction) && JceUtil.equals(this.lTargetId, t.lTargetId) && JceUtil.equals(this.sTargetName, t.sTargetName) && JceUtil.equals(this.sContent, t.sContent) && JceUtil.equals(this.lMomentId, t.lMomentId) && JceUtil.equals(this.sMomentTitle, t.sMomentTitle) && JceUtil.equals(this.iCTime, t.iCTime) && JceUtil.equals(this.iMomType, t.iMomType) && JceUtil.equals(this.sMomCover, t.sMomCover) && JceUtil.equals(this.lParentId, t.lParentId) && JceUtil.equals(this.lComId, t.lComId) && JceUtil.equals(this.lMomPostUid, t.lMomPostUid) && JceUtil.equals(this.lVid, t.lVid) && JceUtil.equals(this.sParentContent, t.sParentContent) && JceUtil.equals(this.sActionUrl, t.sActionUrl) && JceUtil.equals(this.iFlag, t.iFlag);
        }
    }

    /**
     * Hashes the same nineteen fields that equals compares, in the same order, so equal records
     * give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sIconUrl), JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.lTargetId),
                JceUtil.hashCode(this.sTargetName), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.lMomentId),
                JceUtil.hashCode(this.sMomentTitle), JceUtil.hashCode(this.iCTime), JceUtil.hashCode(this.iMomType),
                JceUtil.hashCode(this.sMomCover), JceUtil.hashCode(this.lParentId), JceUtil.hashCode(this.lComId),
                JceUtil.hashCode(this.lMomPostUid), JceUtil.hashCode(this.lVid), JceUtil.hashCode(this.sParentContent),
                JceUtil.hashCode(this.sActionUrl), JceUtil.hashCode(this.iFlag)});
    }

    /**
     * Reads tags 0 to 18, none of them required. Numeric reads pass the field's current value as
     * the default, so an absent tag keeps it, while string reads take no default. For example, a
     * stream holding only tags 0 and 9 sets sIconUrl and iCTime. On a new instance it leaves lUid
     * at 0 and iFlag at 1, and each other string gets readString's result for its missing tag.
     */
    public void readFrom(JceInputStream _is) {
        this.sIconUrl = _is.readString(0, false);
        this.lUid = _is.read(this.lUid, 1, false);
        this.sNickName = _is.readString(2, false);
        this.sAction = _is.readString(3, false);
        this.lTargetId = _is.read(this.lTargetId, 4, false);
        this.sTargetName = _is.readString(5, false);
        this.sContent = _is.readString(6, false);
        this.lMomentId = _is.read(this.lMomentId, 7, false);
        this.sMomentTitle = _is.readString(8, false);
        this.iCTime = _is.read(this.iCTime, 9, false);
        this.iMomType = _is.read(this.iMomType, 10, false);
        this.sMomCover = _is.readString(11, false);
        this.lParentId = _is.read(this.lParentId, 12, false);
        this.lComId = _is.read(this.lComId, 13, false);
        this.lMomPostUid = _is.read(this.lMomPostUid, 14, false);
        this.lVid = _is.read(this.lVid, 15, false);
        this.sParentContent = _is.readString(16, false);
        this.sActionUrl = _is.readString(17, false);
        this.iFlag = _is.read(this.iFlag, 18, false);
    }

    /**
     * Writes every numeric field unconditionally and skips null strings, so tags appear in
     * ascending order with gaps only for nulls. A record whose sNickName is null emits tags 0, 1,
     * 3, 4 and so on, without 2.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sIconUrl) {
            _os.write(this.sIconUrl, 0);
        }

        _os.write(this.lUid, 1);
        if (null != this.sNickName) {
            _os.write(this.sNickName, 2);
        }

        if (null != this.sAction) {
            _os.write(this.sAction, 3);
        }

        _os.write(this.lTargetId, 4);
        if (null != this.sTargetName) {
            _os.write(this.sTargetName, 5);
        }

        if (null != this.sContent) {
            _os.write(this.sContent, 6);
        }

        _os.write(this.lMomentId, 7);
        if (null != this.sMomentTitle) {
            _os.write(this.sMomentTitle, 8);
        }

        _os.write(this.iCTime, 9);
        _os.write(this.iMomType, 10);
        if (null != this.sMomCover) {
            _os.write(this.sMomCover, 11);
        }

        _os.write(this.lParentId, 12);
        _os.write(this.lComId, 13);
        _os.write(this.lMomPostUid, 14);
        _os.write(this.lVid, 15);
        if (null != this.sParentContent) {
            _os.write(this.sParentContent, 16);
        }

        if (null != this.sActionUrl) {
            _os.write(this.sActionUrl, 17);
        }

        _os.write(this.iFlag, 18);
    }

    /**
     * Leaves every field at its declared default: empty strings, zero numbers and iFlag 1.
     */
    public MsgMomNotifyType() {
    }

    /**
     * Assigns all nineteen fields as given, in tag order. Null strings are accepted, and writeTo
     * later omits them.
     */
    public MsgMomNotifyType(String sIconUrl, long lUid, String sNickName, String sAction, long lTargetId, String sTargetName, String sContent, long lMomentId, String sMomentTitle, int iCTime, int iMomType, String sMomCover, long lParentId, long lComId, long lMomPostUid, long lVid, String sParentContent, String sActionUrl, long iFlag) {
        this.sIconUrl = sIconUrl;
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.sAction = sAction;
        this.lTargetId = lTargetId;
        this.sTargetName = sTargetName;
        this.sContent = sContent;
        this.lMomentId = lMomentId;
        this.sMomentTitle = sMomentTitle;
        this.iCTime = iCTime;
        this.iMomType = iMomType;
        this.sMomCover = sMomCover;
        this.lParentId = lParentId;
        this.lComId = lComId;
        this.lMomPostUid = lMomPostUid;
        this.lVid = lVid;
        this.sParentContent = sParentContent;
        this.sActionUrl = sActionUrl;
        this.iFlag = iFlag;
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a byte array and writes it as a single parcel entry; flags
     * is not used. createFromParcel reads it back with createByteArray, so the two sides line up.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a default-constructed object. Numeric tags missing from the bytes therefore keep
     * the constructor defaults.
     */
    public static final Creator<MsgMomNotifyType> CREATOR = new Creator<MsgMomNotifyType>() {
        public MsgMomNotifyType createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            MsgMomNotifyType result = new MsgMomNotifyType();
            result.readFrom(_is);
            return result;
        }

        public MsgMomNotifyType[] newArray(int size) {
            return new MsgMomNotifyType[size];
        }
    };

    /**
     * Returns the struct name without the Java package prefix. fullClassName below returns the
     * full Java name.
     */
    public String className() {
        return "HUYA.MsgMomNotifyType";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgMomNotifyType";
    }
}
