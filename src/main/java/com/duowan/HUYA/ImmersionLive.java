/*
 * Defines a serializable record for one live-stream entry in the JCE tagged binary format, with 21
 * fields under tags 0 through 20. readFrom and writeTo map each field to a fixed tag.
 * writeToParcel and CREATOR reuse those two methods, so an Android Parcel carries the record as
 * one JCE-encoded byte array. equals and hashCode compare every field, and display prints them all
 * through JceDisplayer. The static cache_ fields are lazily built one-element prototypes that tell
 * the stream reader the element type of each collection field; every instance shares them.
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

/**
 * All fields are public and mutable, and no method in this class guards them. The tag numbers in
 * readFrom and writeTo must stay paired field-for-field: renumbering a tag or swapping two makes
 * old encoded bytes decode into the wrong fields.
 */
public class ImmersionLive extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sets the same defaults as the field initializers. CREATOR builds through this constructor
     * before calling readFrom, so these values are the starting state before decoding.
     */
    public ImmersionLive() {
        this.sTitle = "";
        this.sAction = "";
        this.sCoverUrl = "";
        this.sSubTitle = "";
        this.iViewType = 0;
        this.sAvatar = "";
        this.sTraceId = "";
        this.sId = "";
        this.sNickName = "";
        this.vStreamInfo = null;
        this.lUid = 0L;
        this.iRoomId = 0;
        this.sPassWord = "";
        this.lAttendNumber = 0L;
        this.iGameId = 0;
        this.sGameName = "";
        this.iSourceType = 0;
        this.vVerifiedIdentity = null;
        this.mMiscData = null;
        this.sServerContext = "";
        this.iScreenType = 0;
    }

    /**
     * Stores every argument as given, with no copying, so the lists and the map stay shared with
     * the caller. Null references are accepted; writeTo then leaves those tags out.
     */
    public ImmersionLive(String sTitle, String sAction, String sCoverUrl, String sSubTitle, int iViewType, String sAvatar, String sTraceId, String sId, String sNickName, ArrayList<SimpleStreamInfo> vStreamInfo, long lUid, int iRoomId, String sPassWord, long lAttendNumber, int iGameId, String sGameName, int iSourceType, ArrayList<VerifiedIdentity> vVerifiedIdentity, Map<String, String> mMiscData, String sServerContext, int iScreenType) {
        this.sTitle = sTitle;
        this.sAction = sAction;
        this.sCoverUrl = sCoverUrl;
        this.sSubTitle = sSubTitle;
        this.iViewType = iViewType;
        this.sAvatar = sAvatar;
        this.sTraceId = sTraceId;
        this.sId = sId;
        this.sNickName = sNickName;
        this.vStreamInfo = vStreamInfo;
        this.lUid = lUid;
        this.iRoomId = iRoomId;
        this.sPassWord = sPassWord;
        this.lAttendNumber = lAttendNumber;
        this.iGameId = iGameId;
        this.sGameName = sGameName;
        this.iSourceType = iSourceType;
        this.vVerifiedIdentity = vVerifiedIdentity;
        this.mMiscData = mMiscData;
        this.sServerContext = sServerContext;
        this.iScreenType = iScreenType;
    }

    @Nullable
    public String sTitle = "";

    @Nullable
    public String sAction = "";

    @Nullable
    public String sCoverUrl = "";

    @Nullable
    public String sSubTitle = "";

    public int iViewType = 0;

    @Nullable
    public String sAvatar = "";

    @Nullable
    public String sTraceId = "";

    @Nullable
    public String sId = "";

    @Nullable
    public String sNickName = "";

    /**
     * Null by default, so writeTo omits tag 9 until a list is assigned.
     */
    @Nullable
    public ArrayList<SimpleStreamInfo> vStreamInfo = null;

    public long lUid = 0L;

    public int iRoomId = 0;

    @Nullable
    public String sPassWord = "";

    public long lAttendNumber = 0L;

    public int iGameId = 0;

    @Nullable
    public String sGameName = "";

    public int iSourceType = 0;

    @Nullable
    public ArrayList<VerifiedIdentity> vVerifiedIdentity = null;

    @Nullable
    public Map<String, String> mMiscData = null;

    @Nullable
    public String sServerContext = "";

    public int iScreenType = 0;

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares the same lists and map. The
            // exception cannot occur because the class implements Cloneable, which is why the
            // empty catch never leaves null in practice.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact same class, so an instance of a subclass is never equal to an
        // ImmersionLive.
        if (ImmersionLive.class != o.getClass()) return false;
        ImmersionLive t = (ImmersionLive) o;
        return (JceUtil.equals(this.sTitle, t.sTitle)) && (JceUtil.equals(this.sAction, t.sAction)) && (JceUtil.equals(this.sCoverUrl, t.sCoverUrl)) && (JceUtil.equals(this.sSubTitle, t.sSubTitle)) && (JceUtil.equals(this.iViewType, t.iViewType)) && (JceUtil.equals(this.sAvatar, t.sAvatar)) && (JceUtil.equals(this.sTraceId, t.sTraceId)) && (JceUtil.equals(this.sId, t.sId)) && (JceUtil.equals(this.sNickName, t.sNickName)) && (JceUtil.equals(this.vStreamInfo, t.vStreamInfo)) && (JceUtil.equals(this.lUid, t.lUid)) && (JceUtil.equals(this.iRoomId, t.iRoomId)) && (JceUtil.equals(this.sPassWord, t.sPassWord)) && (JceUtil.equals(this.lAttendNumber, t.lAttendNumber)) && (JceUtil.equals(this.iGameId, t.iGameId)) && (JceUtil.equals(this.sGameName, t.sGameName)) && (JceUtil.equals(this.iSourceType, t.iSourceType)) && (JceUtil.equals(this.vVerifiedIdentity, t.vVerifiedIdentity)) && (JceUtil.equals(this.mMiscData, t.mMiscData)) && (JceUtil.equals(this.sServerContext, t.sServerContext)) && (JceUtil.equals(this.iScreenType, t.iScreenType));
    }

    @Override
    public int hashCode() {
        // Hashes the same 21 fields as equals, in the same order, so equal objects always produce
        // equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.sCoverUrl), JceUtil.hashCode(this.sSubTitle), JceUtil.hashCode(this.iViewType), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.sTraceId), JceUtil.hashCode(this.sId), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.vStreamInfo), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iRoomId), JceUtil.hashCode(this.sPassWord), JceUtil.hashCode(this.lAttendNumber), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.sGameName), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.vVerifiedIdentity), JceUtil.hashCode(this.mMiscData), JceUtil.hashCode(this.sServerContext), JceUtil.hashCode(this.iScreenType)});
    }

    /**
     * Static and shared by all instances. readFrom fills it once with a single SimpleStreamInfo so
     * the reader knows what element type to decode; its contents are never returned as data.
     */
    public static ArrayList<SimpleStreamInfo> cache_vStreamInfo;

    public static ArrayList<VerifiedIdentity> cache_vVerifiedIdentity;

    public static Map<String, String> cache_mMiscData;

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads every tag with required set to false, so a stream that lacks a tag does not throw.
        // The order follows tags 0 to 20.
        this.sTitle = _is.readString(0, false);
        this.sAction = _is.readString(1, false);
        this.sCoverUrl = _is.readString(2, false);
        this.sSubTitle = _is.readString(3, false);
        // The field's current value is passed as the fallback for a missing tag. After the no-arg
        // constructor, an absent tag 4 therefore leaves iViewType at 0.
        this.iViewType = _is.read(this.iViewType, 4, false);
        this.sAvatar = _is.readString(5, false);
        this.sTraceId = _is.readString(6, false);
        this.sId = _is.readString(7, false);
        this.sNickName = _is.readString(8, false);
        // Built lazily on the first readFrom call and then reused by all later reads, in every
        // instance.
        if (null == cache_vStreamInfo) {
            cache_vStreamInfo = new ArrayList();
            SimpleStreamInfo tmp0 = new SimpleStreamInfo();
            cache_vStreamInfo.add(tmp0);
        }
        // The result is cast from a raw ArrayList, so the element type relies on the prototype
        // placed in cache_vStreamInfo.
        this.vStreamInfo = ((ArrayList) _is.read(cache_vStreamInfo, 9, false));
        this.lUid = _is.read(this.lUid, 10, false);
        this.iRoomId = _is.read(this.iRoomId, 11, false);
        this.sPassWord = _is.readString(12, false);
        this.lAttendNumber = _is.read(this.lAttendNumber, 13, false);
        this.iGameId = _is.read(this.iGameId, 14, false);
        this.sGameName = _is.readString(15, false);
        this.iSourceType = _is.read(this.iSourceType, 16, false);
        if (null == cache_vVerifiedIdentity) {
            cache_vVerifiedIdentity = new ArrayList();
            VerifiedIdentity tmp0 = new VerifiedIdentity();
            cache_vVerifiedIdentity.add(tmp0);
        }
        this.vVerifiedIdentity = ((ArrayList) _is.read(cache_vVerifiedIdentity, 17, false));
        // A map holding one empty-string key and value, which marks both key and value types as
        // String for tag 18.
        if (null == cache_mMiscData) {
            cache_mMiscData = new HashMap();
            String tmp0 = "";
            String tmp1 = "";
            cache_mMiscData.put(tmp0, tmp1);
        }
        this.mMiscData = ((Map) _is.read(cache_mMiscData, 18, false));
        this.sServerContext = _is.readString(19, false);
        this.iScreenType = _is.read(this.iScreenType, 20, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Reference fields are written only when non-null, so a null sTitle simply leaves tag 0
        // out of the output.
        if (null != this.sTitle) {
            _os.write(this.sTitle, 0);
        }
        if (null != this.sAction) {
            _os.write(this.sAction, 1);
        }
        if (null != this.sCoverUrl) {
            _os.write(this.sCoverUrl, 2);
        }
        if (null != this.sSubTitle) {
            _os.write(this.sSubTitle, 3);
        }
        // Primitive fields are written on every call, even at their default. For example, iRoomId
        // 0 still produces an entry for tag 11, while a null sPassWord produces none for tag 12.
        _os.write(this.iViewType, 4);
        if (null != this.sAvatar) {
            _os.write(this.sAvatar, 5);
        }
        if (null != this.sTraceId) {
            _os.write(this.sTraceId, 6);
        }
        if (null != this.sId) {
            _os.write(this.sId, 7);
        }
        if (null != this.sNickName) {
            _os.write(this.sNickName, 8);
        }
        if (null != this.vStreamInfo) {
            _os.write(this.vStreamInfo, 9);
        }
        _os.write(this.lUid, 10);
        _os.write(this.iRoomId, 11);
        if (null != this.sPassWord) {
            _os.write(this.sPassWord, 12);
        }
        _os.write(this.lAttendNumber, 13);
        _os.write(this.iGameId, 14);
        if (null != this.sGameName) {
            _os.write(this.sGameName, 15);
        }
        _os.write(this.iSourceType, 16);
        if (null != this.vVerifiedIdentity) {
            _os.write(this.vVerifiedIdentity, 17);
        }
        if (null != this.mMiscData) {
            _os.write(this.mMiscData, 18);
        }
        if (null != this.sServerContext) {
            _os.write(this.sServerContext, 19);
        }
        _os.write(this.iScreenType, 20);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Emits all fields in tag order, labelled with their field names, at the indentation level
        // given by _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.sCoverUrl, "sCoverUrl");
        _ds.display(this.sSubTitle, "sSubTitle");
        _ds.display(this.iViewType, "iViewType");
        _ds.display(this.sAvatar, "sAvatar");
        _ds.display(this.sTraceId, "sTraceId");
        _ds.display(this.sId, "sId");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.vStreamInfo, "vStreamInfo");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iRoomId, "iRoomId");
        _ds.display(this.sPassWord, "sPassWord");
        _ds.display(this.lAttendNumber, "lAttendNumber");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.iSourceType, "iSourceType");
        _ds.display(this.vVerifiedIdentity, "vVerifiedIdentity");
        _ds.display(this.mMiscData, "mMiscData");
        _ds.display(this.sServerContext, "sServerContext");
        _ds.display(this.iScreenType, "iScreenType");
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        // Encodes the whole record with writeTo and stores the bytes as a single array.
        // createFromParcel must read exactly one array back in the same way.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<ImmersionLive> CREATOR = new Parcelable.Creator<ImmersionLive>() {
        @Override
        public ImmersionLive createFromParcel(Parcel in) {
            // Reads the byte array written by writeToParcel, then wraps it for the JCE reader.
            // Worked example: a record with lUid 42 is written, then decoded into a fresh default
            // instance, and tag 10 restores lUid to 42.
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            ImmersionLive result = new ImmersionLive();
            result.readFrom(jis);
            return result;
        }

        @Override
        public ImmersionLive[] newArray(int size) {
            return new ImmersionLive[size];
        }
    };

    /**
     * Returns a fixed name that pairs the HUYA prefix with the class name. fullClassName returns
     * the Java package-qualified form.
     */
    public String className() {
        return "HUYA.ImmersionLive";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ImmersionLive";
    }
}
