/*
 * Encodes a request holding a user id and a common request at tags 0 and 1, plus anchorUid, a list
 * of extension uuid strings, an activity version string and an encryption type string at tags 2 to
 * 5. Unlike the other structs alongside it, readFrom marks its first two tags as required and
 * writeTo writes them without a null check. Parcel transport goes through writeTo and readFrom via
 * one byte array. readFrom builds the static prototypes cache_tId, cache_request and
 * cache_sExtUuids on first use, and every instance shares them.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetPositionExtListReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;
    public static ExtCommonRequest cache_request;

    @Nullable
    public ExtCommonRequest request = null;

    /**
     * The long at tag 2 is always written, so 0 goes out when it is unset.
     */
    public long anchorUid = 0;
    /**
     * Single-element String list used only as the element-type prototype for tag 3.
     */
    public static ArrayList<String> cache_sExtUuids;

    @Nullable
    public ArrayList<String> sExtUuids = null;

    @Nullable
    public String extActivityVersion = "";

    @Nullable
    public String encryptType = "";

    public GetPositionExtListReq() {

    }

    /**
     * Stores arguments as given; writeTo writes tId and request without checking for null, unlike
     * the later fields.
     */
    public GetPositionExtListReq(UserId tId, ExtCommonRequest request, long anchorUid, ArrayList<String> sExtUuids, String extActivityVersion, String encryptType) {
        this.tId = tId;
        this.request = request;
        this.anchorUid = anchorUid;
        this.sExtUuids = sExtUuids;
        this.extActivityVersion = extActivityVersion;
        this.encryptType = encryptType;
    }

    public String className() {
        return "MidExtQuery.GetPositionExtListReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.GetPositionExtListReq";
    }

    @Override
    public Object clone() {
        // ret stays null if super.clone throws CloneNotSupportedException.
        Object ret = null;

        try {
            ret = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return ret;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.request, "request");
        displayer.display(this.anchorUid, "anchorUid");
        displayer.display(this.sExtUuids, "sExtUuids");
        displayer.display(this.extActivityVersion, "extActivityVersion");
        displayer.display(this.encryptType, "encryptType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (GetPositionExtListReq.class != o.getClass()) {
            return false;
        } else {
            GetPositionExtListReq other = (GetPositionExtListReq) o;
            // Compares the six fields in tag order, stopping at the first mismatch; the list is
            // compared through JceUtil.equals.
            return !JceUtil.equals(this.tId, other.tId) ? false : (!JceUtil.equals(this.request, other.request) ? false : (!JceUtil.equals(this.anchorUid, other.anchorUid) ? false : (!JceUtil.equals(this.sExtUuids, other.sExtUuids) ? false : (!JceUtil.equals(this.extActivityVersion, other.extActivityVersion) ? false : JceUtil.equals(this.encryptType, other.encryptType)))));
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals, so equal requests hash equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.request), JceUtil.hashCode(this.anchorUid), JceUtil.hashCode(this.sExtUuids), JceUtil.hashCode(this.extActivityVersion), JceUtil.hashCode(this.encryptType)});
    }

    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        // true makes tag 0 required, so the reader rejects a stream without it; tag 1 below is
        // required the same way.
        this.tId = is.read(cache_tId, 0, true);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }

        this.request = is.read(cache_request, 1, true);
        // anchorUid's current value is passed as the fallback when tag 2 is absent, so a fresh
        // instance keeps 0.
        this.anchorUid = is.read(this.anchorUid, 2, false);
        if (cache_sExtUuids == null) {
            cache_sExtUuids = new ArrayList();
            cache_sExtUuids.add("");
        }

        // Cast to a raw ArrayList; the element type comes from the String prototype in
        // cache_sExtUuids.
        this.sExtUuids = (ArrayList) is.read(cache_sExtUuids, 3, false);
        this.extActivityVersion = is.readString(4, false);
        this.encryptType = is.readString(5, false);
    }

    /**
     * Tags 0 to 2 are written on every call, and tags 3 to 5 only when non-null. Example: with
     * sExtUuids null and both strings left as "", tags 0, 1, 2, 4 and 5 are written and tag 3 is
     * left out.
     */
    public void writeTo(JceOutputStream os) {
        os.write(this.tId, 0);
        os.write(this.request, 1);
        os.write(this.anchorUid, 2);
        if (this.sExtUuids != null) {
            os.write(this.sExtUuids, 3);
        }

        if (this.extActivityVersion != null) {
            os.write(this.extActivityVersion, 4);
        }

        if (this.encryptType != null) {
            os.write(this.encryptType, 5);
        }

    }

    public static final Creator<GetPositionExtListReq> CREATOR = new Creator<GetPositionExtListReq>() {
        @Override
        public GetPositionExtListReq createFromParcel(Parcel in) {
            // Takes the byte array stored by writeToParcel and decodes it through readFrom, so
            // tags 0 and 1 must be present in it.
            byte[] arr = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(arr);
            GetPositionExtListReq res = new GetPositionExtListReq();
            res.readFrom(is);
            return res;
        }

        @Override
        public GetPositionExtListReq[] newArray(int size) {
            return new GetPositionExtListReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is unused; the whole request goes into the parcel as one JCE-encoded byte array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
