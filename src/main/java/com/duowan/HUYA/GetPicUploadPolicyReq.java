/*
 * Request with six fields encoded in the JCE tag format under tags 0 through 5: a UserId struct,
 * two strings, a long, an int and a nested ExtCommonRequest struct. writeTo skips null object
 * fields and always writes the two numbers, and readFrom reads the same tags in the same order.
 * The two nested structs are decoded through static templates, cache_tId and cache_request, each
 * created on the first readFrom and then shared by all instances. Parcels carry the JCE bytes as
 * one array, so writeToParcel and CREATOR depend on writeTo and readFrom staying in step.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonRequest;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPicUploadPolicyReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public String appId = "";
    @Nullable
    public String extUuid = "";
    /**
     * Tag 3, a long written on every writeTo; roomId follows at tag 4 as an int.
     */
    public long pid = 0L;
    public int roomId = 0;
    @Nullable
    public ExtCommonRequest request = null;

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return null;
    }

    @Override
    public void display(@NonNull StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(tId, "tId");
        jceDisplayer.display(appId, "appId");
        jceDisplayer.display(extUuid, "extUuid");
        jceDisplayer.display(pid, "pid");
        jceDisplayer.display(roomId, "roomId");
        jceDisplayer.display(request, "request");

    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (GetPicUploadPolicyReq.class == obj.getClass()) {
                GetPicUploadPolicyReq req = (GetPicUploadPolicyReq) obj;
                // Checks for exactly this class, then compares all six fields through
                // JceUtil.equals in tag order. hashCode hashes the same six, so equal objects hash
                // alike.
                if (JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.appId, req.appId) && JceUtil.equals(this.extUuid, req.extUuid) && JceUtil.equals(this.pid, req.pid) && JceUtil.equals(this.roomId, req.roomId) && JceUtil.equals(this.request, req.request)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public int hashCode() {
        // Folds six per-field hashes from left to right with multiplier 31. For two fields alone
        // the result would be 31*(31+h0)+h1, and each further field multiplies the running value
        // by 31 before adding its own hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.pid), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.request)});
    }

    public void readFrom(@NonNull JceInputStream jceInputStream) {
        // Template for tag 0, created only once across all instances.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = jceInputStream.read(cache_tId, 0, false);
        appId = jceInputStream.readString(1, false);
        extUuid = jceInputStream.readString(2, false);
        // The numeric reads pass the current field value as the default for the optional tag.
        pid = jceInputStream.read(pid, 3, false);
        roomId = jceInputStream.read(roomId, 4, false);
        // A second template, for the nested request at tag 5, created on first use just like
        // cache_tId.
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        request = jceInputStream.read(cache_request, 5, false);

    }

    public void writeTo(@NonNull JceOutputStream jceOutputStream) {
        // Each object field is guarded, so a null value leaves its tag out, while pid and roomId
        // are written unconditionally.
        if (this.tId != null) {
            jceOutputStream.write(tId, 0);
        }
        if (this.appId != null) {
            jceOutputStream.write(appId, 1);
        }
        if (this.extUuid != null) {
            jceOutputStream.write(extUuid, 2);
        }
        jceOutputStream.write(pid, 3);
        jceOutputStream.write(roomId, 4);
        if (this.request != null) {
            jceOutputStream.write(request, 5);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Flags are unused; the parcel receives the full JCE encoding as one byte array.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetPicUploadPolicyReq> CREATOR = new Parcelable.Creator<GetPicUploadPolicyReq>() {
        @NonNull
        public GetPicUploadPolicyReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the array from writeToParcel and decodes tags 0 to 5 into a new instance.
            jceInputStream.warp(createByteArray);
            GetPicUploadPolicyReq getPicUploadPolicyReq = new GetPicUploadPolicyReq();
            getPicUploadPolicyReq.readFrom(jceInputStream);
            return getPicUploadPolicyReq;
        }

        @NonNull
        public GetPicUploadPolicyReq[] newArray(int size) {
            return new GetPicUploadPolicyReq[size];
        }
    };
    /**
     * Static templates shared by every instance, which readFrom creates lazily.
     */
    public static UserId cache_tId;
    public static ExtCommonRequest cache_request;

    public GetPicUploadPolicyReq() {
    }

    public GetPicUploadPolicyReq(UserId tId, String appId, String extUuid, long pid, int roomId, ExtCommonRequest request) {
        this.tId = tId;
        this.appId = appId;
        this.extUuid = extUuid;
        this.pid = pid;
        this.roomId = roomId;
        this.request = request;
    }

    @NonNull
    public String className() {
        return "HUYA.GetPicUploadPolicyReq";
    }

    @NonNull
    public String fullClassName() {
        return "com.duowan.HUYA.GetPicUploadPolicyReq";
    }
}
