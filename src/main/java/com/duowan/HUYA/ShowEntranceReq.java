/*
 * Request struct with eight optional fields bound to JCE tags 0 to 7: a user identity, a nested
 * common request, three strings, a long, a string list and an int. readFrom decodes the nested
 * structs and the list against static templates that it builds lazily and that all instances
 * share. writeTo always writes the two primitives and skips every null reference field. Parcel
 * transport reuses the same JCE encoding, stored as one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonRequest;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class ShowEntranceReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ShowEntranceReq> CREATOR = new Parcelable.Creator<ShowEntranceReq>() {
        @Override // android.os.Parcelable.Creator
        public ShowEntranceReq createFromParcel(Parcel p) {
            byte[] vData;
            JceInputStream is = new JceInputStream();
            vData = p.createByteArray();
            is.warp(vData);
            ShowEntranceReq _sc = new ShowEntranceReq();
            _sc.readFrom(is);
            return _sc;
        }

        @Override // android.os.Parcelable.Creator
        public ShowEntranceReq[] newArray(int size) {
            return new ShowEntranceReq[size];
        }
    };
    /**
     * These static templates tell the stream which type to decode at tags 5, 1 and 0; readFrom
     * creates each one on first use.
     */
    public static ArrayList<String> cache_extComponentTypeTag;
    public static ExtCommonRequest cache_request;
    public static UserId cache_tId;
    /**
     * The nullable fields can hold null after construction with null arguments; writeTo then omits
     * their tags.
     */
    @Nullable
    public String appId;
    public int countDown;
    @Nullable
    public String cornerMarkId;
    @Nullable
    public ArrayList<String> extComponentTypeTag;
    @Nullable
    public String extUuid;
    public long pid;
    @Nullable
    public ExtCommonRequest request;
    @Nullable
    public UserId tId;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The strings start empty and the struct and list fields start null, so a fresh instance
     * writes only tags 2, 3, 4, 6 and 7.
     */
    public ShowEntranceReq() {
        this.tId = null;
        this.request = null;
        this.appId = "";
        this.extUuid = "";
        this.pid = 0L;
        this.extComponentTypeTag = null;
        this.countDown = 0;
        this.cornerMarkId = "";
    }

    /**
     * Each argument replaces the default assigned just above it, and a null argument stores null.
     */
    public ShowEntranceReq(@Nullable UserId tId, @Nullable ExtCommonRequest request, @Nullable String appId, @Nullable String extUuid, long pid, @Nullable ArrayList<String> extComponentTypeTag, int countDown, @Nullable String cornerMarkId) {
        this.tId = null;
        this.request = null;
        this.appId = "";
        this.extUuid = "";
        this.pid = 0L;
        this.extComponentTypeTag = null;
        this.countDown = 0;
        this.cornerMarkId = "";
        this.tId = tId;
        this.request = request;
        this.appId = appId;
        this.extUuid = extUuid;
        this.pid = pid;
        this.extComponentTypeTag = extComponentTypeTag;
        this.countDown = countDown;
        this.cornerMarkId = cornerMarkId;
    }

    public String className() {
        return "HUYA.ShowEntranceReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ShowEntranceReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.request, "request");
        _ds.display(this.appId, "appId");
        _ds.display(this.extUuid, "extUuid");
        _ds.display(this.pid, "pid");
        _ds.display(this.extComponentTypeTag, "extComponentTypeTag");
        _ds.display(this.countDown, "countDown");
        _ds.display(this.cornerMarkId, "cornerMarkId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ShowEntranceReq.class != obj.getClass()) {
            return false;
        }
        ShowEntranceReq t = (ShowEntranceReq) obj;
        // Compares all eight fields in tag order, delegating the nested struct and list
        // comparisons to JceUtil.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.request, t.request) && JceUtil.equals(this.appId, t.appId) && JceUtil.equals(this.extUuid, t.extUuid) && JceUtil.equals(this.pid, t.pid) && JceUtil.equals(this.extComponentTypeTag, t.extComponentTypeTag) && JceUtil.equals(this.countDown, t.countDown) && JceUtil.equals(this.cornerMarkId, t.cornerMarkId);
    }

    @Override
    public int hashCode() {
        int iRet = (1 * 31) + JceUtil.hashCode(this.tId);
        return (((((((((((((iRet * 31) + JceUtil.hashCode(this.request)) * 31) + JceUtil.hashCode(this.appId)) * 31) + JceUtil.hashCode(this.extUuid)) * 31) + JceUtil.hashCode(this.pid)) * 31) + JceUtil.hashCode(this.extComponentTypeTag)) * 31) + JceUtil.hashCode(this.countDown)) * 31) + JceUtil.hashCode(this.cornerMarkId);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Unlike the setters used in similar structs, this readFrom assigns the fields directly,
        // so no setter runs during decoding.
        this.tId = _is.read(cache_tId, 0, false);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        this.request = _is.read(cache_request, 1, false);
        this.appId = _is.readString(2, false);
        this.extUuid = _is.readString(3, false);
        // pid and countDown pass their current values as defaults, so an absent tag leaves them
        // unchanged.
        this.pid = _is.read(this.pid, 4, false);
        // The list template holds one empty string so that the stream knows the elements are
        // Strings; it is built once and then reused.
        if (cache_extComponentTypeTag == null) {
            cache_extComponentTypeTag = new ArrayList<>();
            cache_extComponentTypeTag.add("");
        }
        // The decoded list is cast to a raw ArrayList; its String element type rests only on the
        // template above.
        this.extComponentTypeTag = (ArrayList) _is.read(cache_extComponentTypeTag, 5, false);
        this.countDown = _is.read(this.countDown, 6, false);
        this.cornerMarkId = _is.readString(7, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.request != null) {
            _os.write(this.request, 1);
        }
        if (this.appId != null) {
            _os.write(this.appId, 2);
        }
        if (this.extUuid != null) {
            _os.write(this.extUuid, 3);
        }
        // The primitives are written unconditionally; an empty but non-null list is still written
        // at tag 5.
        _os.write(this.pid, 4);
        if (this.extComponentTypeTag != null) {
            _os.write(this.extComponentTypeTag, 5);
        }
        _os.write(this.countDown, 6);
        if (this.cornerMarkId != null) {
            _os.write(this.cornerMarkId, 7);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel p, int flags) {
        // Packs the JCE encoding into one byte array, the only thing CREATOR reads back.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }
}
