/*
 * Carries a request made of an optional UserId, two strings, a long, an int and an optional
 * ExtCommonRequest, and converts it to and from JCE bytes and Android parcels. Tags 0 to 5 follow
 * the field order in both writeTo and readFrom. readFrom creates two shared templates on first
 * use, a UserId and an ExtCommonRequest, before it reads their tags. Parcel writing goes through
 * writeTo into a byte array that the CREATOR decodes through readFrom.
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

import java.util.Arrays;

public class GetJWTReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds a request from the byte array written by writeToParcel.
     */
    public static final Parcelable.Creator<GetJWTReq> CREATOR = new Parcelable.Creator<GetJWTReq>() {
        @Override // android.os.Parcelable.Creator
        public GetJWTReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetJWTReq getJWTReq = new GetJWTReq();
            getJWTReq.readFrom(jceInputStream);
            return getJWTReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetJWTReq[] newArray(int size) {
            return new GetJWTReq[size];
        }
    };
    /**
     * Template for tag 5, shared by all instances and created on the first readFrom.
     */
    public static ExtCommonRequest cache_request;
    /**
     * Template for tag 0, shared and created the same way.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;

    /**
     * Starts as an empty string rather than null, so a request built with the no-argument
     * constructor still writes tags 1 and 2.
     */
    @Nullable
    public String appId = "";

    @Nullable
    public String extUuid = "";
    public long pid = 0;
    public int roomId = 0;

    @Nullable
    public ExtCommonRequest request = null;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public GetJWTReq() {
    }

    public GetJWTReq(UserId userId, String appId, String extUuid, long pid, int roomId, ExtCommonRequest extCommonRequest) {
        this.tId = userId;
        this.appId = appId;
        this.extUuid = extUuid;
        this.pid = pid;
        this.roomId = roomId;
        this.request = extCommonRequest;
    }

    public String className() {
        return "HUYA.GetJWTReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetJWTReq";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetJWTReq.class != obj.getClass()) {
            return false;
        }
        GetJWTReq getJWTReq = (GetJWTReq) obj;
        // Requires the exact class, then compares all six fields through JceUtil.
        return JceUtil.equals(this.tId, getJWTReq.tId) && JceUtil.equals(this.appId, getJWTReq.appId) && JceUtil.equals(this.extUuid, getJWTReq.extUuid) && JceUtil.equals(this.pid, getJWTReq.pid) && JceUtil.equals(this.roomId, getJWTReq.roomId) && JceUtil.equals(this.request, getJWTReq.request);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tId)), Integer.valueOf(JceUtil.hashCode(this.appId)), Integer.valueOf(JceUtil.hashCode(this.extUuid)), Integer.valueOf(JceUtil.hashCode(this.pid)), Integer.valueOf(JceUtil.hashCode(this.roomId)), Integer.valueOf(JceUtil.hashCode(this.request))});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: tId and request are shared with the original.
            return (GetJWTReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Each reference field is written only when non-null, while pid and roomId are always
        // written. For example, a request with tId and request null, appId "a" and extUuid ""
        // writes tags 1 to 4.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String appIdValue = this.appId;
        if (appIdValue != null) {
            jceOutputStream.write(appIdValue, 1);
        }
        String extUuidValue = this.extUuid;
        if (extUuidValue != null) {
            jceOutputStream.write(extUuidValue, 2);
        }
        jceOutputStream.write(this.pid, 3);
        jceOutputStream.write(this.roomId, 4);
        ExtCommonRequest extCommonRequest = this.request;
        if (extCommonRequest != null) {
            jceOutputStream.write(extCommonRequest, 5);
        }
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.appId, "appId");
        jceDisplayer.display(this.extUuid, "extUuid");
        jceDisplayer.display(this.pid, "pid");
        jceDisplayer.display(this.roomId, "roomId");
        jceDisplayer.display(this.request, "request");
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Unlike the numeric reads, no current value is passed in, so whatever readString returns
        // replaces the empty-string default.
        this.appId = jceInputStream.readString(1, false);
        this.extUuid = jceInputStream.readString(2, false);
        // The current pid and roomId are the values kept if tag 3 or tag 4 is missing.
        this.pid = jceInputStream.read(this.pid, 3, false);
        this.roomId = jceInputStream.read(this.roomId, 4, false);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        // The shared template is passed in rather than the existing request, so the decoded result
        // replaces the field instead of filling the old object.
        this.request = jceInputStream.read(cache_request, 5, false);
    }
}
