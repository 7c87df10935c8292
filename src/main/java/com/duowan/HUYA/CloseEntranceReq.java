/*
 * Carries a close-entrance request made of a user id, a common request header, app and uuid
 * strings, a pid and a list of component type tags, and converts it between JCE tags 0 to 5 and
 * Android parcels. readFrom relies on static cache objects as type templates for the nested
 * structs and the list. These templates are created on the first read and shared by every instance
 * afterwards. writeTo skips any null reference field, so only pid is always present, and the
 * parcel path wraps the JCE bytes in one byte array.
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
import java.util.Arrays;

public class CloseEntranceReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<CloseEntranceReq> CREATOR = new Parcelable.Creator<CloseEntranceReq>() {
        public CloseEntranceReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            CloseEntranceReq closeEntranceReq = new CloseEntranceReq();
            closeEntranceReq.readFrom(jceInputStream);
            return closeEntranceReq;
        }

        public CloseEntranceReq[] newArray(int size) {
            return new CloseEntranceReq[size];
        }
    };
    /**
     * Static templates shared across all instances; readFrom fills them lazily and passes them to
     * the stream so it knows which type to decode for tags 0, 1 and 5.
     */
    public static ArrayList<String> cache_extComponentTypeTag;
    public static ExtCommonRequest cache_request;
    public static UserId cache_tId;
    /**
     * Fields start as empty strings or null, and the no-argument constructor leaves them that way,
     * so a fresh instance writes only appId, extUuid and pid.
     */
    @Nullable
    public String appId = "";
    @Nullable
    public ArrayList<String> extComponentTypeTag = null;
    @Nullable
    public String extUuid = "";
    @Nullable
    public ExtCommonRequest request = null;
    public long pid = 0;
    @Nullable
    public UserId tId = null;

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Lists fields in tag order 0 to 5, which differs from the declaration order.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.request, "request");
        jceDisplayer.display(this.appId, "appId");
        jceDisplayer.display(this.extUuid, "extUuid");
        jceDisplayer.display(this.pid, "pid");
        jceDisplayer.display(this.extComponentTypeTag, "extComponentTypeTag");
    }

    /**
     * Matches only exact-class instances whose six fields all agree under JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CloseEntranceReq.class != obj.getClass()) {
            return false;
        }
        CloseEntranceReq closeEntranceReq = (CloseEntranceReq) obj;
        return JceUtil.equals(this.tId, closeEntranceReq.tId) && JceUtil.equals(this.request, closeEntranceReq.request) && JceUtil.equals(this.appId, closeEntranceReq.appId) && JceUtil.equals(this.extUuid, closeEntranceReq.extUuid) && JceUtil.equals(this.pid, closeEntranceReq.pid) && JceUtil.equals(this.extComponentTypeTag, closeEntranceReq.extComponentTypeTag);
    }

    public int describeContents() {
        return 0;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.request), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.pid), JceUtil.hashCode(this.extComponentTypeTag)});
    }

    public CloseEntranceReq() {
    }

    /**
     * Stores the arguments as given, including nulls and the caller's own list reference, without
     * copying.
     */
    public CloseEntranceReq(UserId userId, ExtCommonRequest extCommonRequest, String appId, String extUuid, long pid, ArrayList<String> extComponentTypeTag) {
        this.tId = userId;
        this.request = extCommonRequest;
        this.appId = appId;
        this.extUuid = extUuid;
        this.pid = pid;
        this.extComponentTypeTag = extComponentTypeTag;
    }

    /**
     * Decodes tags 0 to 5 in ascending order. Each cache object is created only while it is still
     * null, then reused on later reads.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        this.request = jceInputStream.read(cache_request, 1, false);
        this.appId = jceInputStream.readString(2, false);
        this.extUuid = jceInputStream.readString(3, false);
        this.pid = jceInputStream.read(this.pid, 4, false);
        // The template list holds one empty string so the stream can see that tag 5 is a list of
        // strings; the result is cast to the raw ArrayList type.
        if (cache_extComponentTypeTag == null) {
            cache_extComponentTypeTag = new ArrayList<>();
            cache_extComponentTypeTag.add("");
        }
        this.extComponentTypeTag = (ArrayList) jceInputStream.read(cache_extComponentTypeTag, 5, false);
    }

    /**
     * Writes each field under the tag readFrom expects; null references are skipped, and pid at
     * tag 4 is always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        if (this.request != null) {
            jceOutputStream.write(this.request, 1);
        }
        if (this.appId != null) {
            jceOutputStream.write(this.appId, 2);
        }
        if (this.extUuid != null) {
            jceOutputStream.write(this.extUuid, 3);
        }
        jceOutputStream.write(this.pid, 4);
        if (this.extComponentTypeTag != null) {
            jceOutputStream.write(this.extComponentTypeTag, 5);
        }
    }

    /**
     * Serialises through writeTo and stores the bytes as one parcel byte array, which CREATOR
     * decodes back with readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.CloseEntranceReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CloseEntranceReq";
    }
}
