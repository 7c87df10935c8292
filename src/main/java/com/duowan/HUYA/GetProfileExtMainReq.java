/*
 * Packs a request made of a UserId, two strings, a uid and an ExtCommonRequest into a JCE struct
 * under tags 0 to 4, and lets it travel as a Parcelable by storing that encoding as one byte
 * array. readFrom decodes the tags in ascending order and relies on two lazily created static
 * prototypes, shared by every instance, to give the stream concrete types for the nested structs
 * at tags 0 and 4. writeTo follows the same order and leaves out any null object or string.
 * equals, hashCode and display cover the same five fields.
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

public class GetProfileExtMainReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array that writeToParcel wrote; the parcel stores no other data.
     */
    public static final Parcelable.Creator<GetProfileExtMainReq> CREATOR = new Parcelable.Creator<GetProfileExtMainReq>() {
        @Override // android.os.Parcelable.Creator
        public GetProfileExtMainReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetProfileExtMainReq getProfileExtMainReq = new GetProfileExtMainReq();
            getProfileExtMainReq.readFrom(jceInputStream);
            return getProfileExtMainReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetProfileExtMainReq[] newArray(int size) {
            return new GetProfileExtMainReq[size];
        }
    };
    public static ExtCommonRequest cache_request;
    public static UserId cache_tId;
    /**
     * appId is held here as a string at tag 1, unlike the int appId in GetProcessJobReq.
     */
    @Nullable
    public String appId = "";
    @Nullable
    public String extUuid = "";
    @Nullable
    public ExtCommonRequest request = null;
    @Nullable
    public UserId tId = null;
    public long uid = 0;

    public GetProfileExtMainReq() {
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.appId, "appId");
        jceDisplayer.display(this.extUuid, "extUuid");
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.request, "request");
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can compare equal.
        if (obj == null || GetProfileExtMainReq.class != obj.getClass()) {
            return false;
        }
        GetProfileExtMainReq getProfileExtMainReq = (GetProfileExtMainReq) obj;
        return JceUtil.equals(this.tId, getProfileExtMainReq.tId) && JceUtil.equals(this.appId, getProfileExtMainReq.appId) && JceUtil.equals(this.extUuid, getProfileExtMainReq.extUuid) && JceUtil.equals(this.uid, getProfileExtMainReq.uid) && JceUtil.equals(this.request, getProfileExtMainReq.request);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetProfileExtMainReq";
    }

    @Override
    public int hashCode() {
        // Built from the same five fields as equals, in tag order, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.request)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The prototype is created once and reused by all later decodes; it tells the stream which
        // struct type to build for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.appId = jceInputStream.readString(1, false);
        this.extUuid = jceInputStream.readString(2, false);
        // uid falls back to its current value if tag 3 is missing, for example 0 on a fresh
        // instance.
        this.uid = jceInputStream.read(this.uid, 3, false);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        // request is assigned the read's result; the shared prototype is passed to supply the
        // type.
        this.request = jceInputStream.read(cache_request, 4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each null reference is skipped, so the output can have gaps in its tag numbers, which
        // the optional reads in readFrom accept.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String appId = this.appId;
        if (appId != null) {
            jceOutputStream.write(appId, 1);
        }
        String extUuid = this.extUuid;
        if (extUuid != null) {
            jceOutputStream.write(extUuid, 2);
        }
        // uid is always written, even when it is 0.
        jceOutputStream.write(this.uid, 3);
        ExtCommonRequest extCommonRequest = this.request;
        if (extCommonRequest != null) {
            jceOutputStream.write(extCommonRequest, 4);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Fields take the arguments as given; passing null for a string or struct means that tag is
     * omitted on write.
     */
    public GetProfileExtMainReq(UserId tId, String appId, String extUuid, long uid, ExtCommonRequest request) {
        this.tId = tId;
        this.appId = appId;
        this.extUuid = extUuid;
        this.uid = uid;
        this.request = request;
    }

    public String className() {
        return "HUYA.GetProfileExtMainReq";
    }
}
