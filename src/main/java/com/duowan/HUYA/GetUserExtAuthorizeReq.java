/*
 * Request struct combining a UserId, a list of string ids (extUuids) and an ExtCommonRequest, all
 * optional JCE fields under tags 0, 1 and 2. writeTo skips each field that is null, and readFrom
 * reads each tag as not required, so any subset of the three can travel. readFrom uses three
 * static caches, created on first use, as type templates for the decoder. The Parcelable form
 * stores the same JCE bytes, so a parceled copy decodes through the identical readFrom path.
 * equals and hashCode cover all three fields.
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

public class GetUserExtAuthorizeReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetUserExtAuthorizeReq> CREATOR = new Creator<GetUserExtAuthorizeReq>() {
        public GetUserExtAuthorizeReq createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            GetUserExtAuthorizeReq getUserExtAuthorizeReq = new GetUserExtAuthorizeReq();
            getUserExtAuthorizeReq.readFrom(jceInputStream);
            return getUserExtAuthorizeReq;
        }

        public GetUserExtAuthorizeReq[] newArray(int size) {
            return new GetUserExtAuthorizeReq[size];
        }
    };
    /**
     * One-element template telling the decoder that tag 1 holds a list of strings; like the other
     * caches it is static and shared.
     */
    public static ArrayList<String> cache_extUuids;
    /**
     * Template instance of ExtCommonRequest that the decoder uses to build tag 2's value.
     */
    public static ExtCommonRequest cache_request;
    public static UserId cache_tId;
    @Nullable
    public ArrayList<String> extUuids;
    @Nullable
    public ExtCommonRequest request;
    @Nullable
    public UserId tId;

    public int describeContents() {
        return 0;
    }

    public GetUserExtAuthorizeReq() {
        this.tId = null;
        this.extUuids = null;
        this.request = null;
    }

    /**
     * All three references are stored as given, with nothing copied, so the caller's list and
     * objects are shared with this request.
     */
    public GetUserExtAuthorizeReq(UserId userId, ArrayList<String> extUuids, ExtCommonRequest extCommonRequest) {
        this.tId = null;
        this.extUuids = null;
        this.request = null;
        this.tId = userId;
        this.extUuids = extUuids;
        this.request = extCommonRequest;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.GetUserExtAuthorizeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserExtAuthorizeReq";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetUserExtAuthorizeReq.class != obj.getClass()) {
            return false;
        }
        GetUserExtAuthorizeReq getUserExtAuthorizeReq = (GetUserExtAuthorizeReq) obj;
        // All three fields must match; JceUtil.equals is used for each, including the list, which
        // is compared as a whole.
        if (JceUtil.equals(this.tId, getUserExtAuthorizeReq.tId) && JceUtil.equals(this.extUuids, getUserExtAuthorizeReq.extUuids) && JceUtil.equals(this.request, getUserExtAuthorizeReq.request)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.extUuids), JceUtil.hashCode(this.request)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Fields are written in ascending tag order, and each null one is skipped, so an all-null
     * request encodes to nothing.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<String> extUuids = this.extUuids;
        if (extUuids != null) {
            jceOutputStream.write(extUuids, 1);
        }
        ExtCommonRequest extCommonRequest = this.request;
        if (extCommonRequest != null) {
            jceOutputStream.write(extCommonRequest, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_extUuids == null) {
            cache_extUuids = new ArrayList<>();
            // The empty string serves only to mark the element type as String; its value is never
            // read into the result.
            cache_extUuids.add("");
        }
        // Replaces extUuids with whatever the stream decodes for tag 1; the previous list is not
        // merged with it.
        this.extUuids = (ArrayList) jceInputStream.read(cache_extUuids, 1, false);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        // The ExtCommonRequest is decoded last, matching its position as tag 2 in writeTo.
        this.request = jceInputStream.read(cache_request, 2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.extUuids, "extUuids");
        jceDisplayer.display(this.request, "request");
    }
}
