/*
 * Request struct carrying a UserId, an ExtCommonRequest, a long anchorUid and a list of string ids
 * under JCE tags 0 to 3. It passes through Android parcels as that encoded byte array. readFrom
 * marks tags 0 and 1 as required and tags 2 and 3 as optional. writeTo writes the first three
 * fields without null checks and guards only the list. Static template objects are created the
 * first time any instance is decoded and are shared by all instances from then on.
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

public class GetPositionExtListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Templates for the structs read at tags 0 and 1. They are static, created lazily in readFrom,
     * and reused by every instance and every later decode.
     */
    public static ExtCommonRequest cache_request;
    /**
     * Template list holding a single empty string, so the stream reads tag 3 as a list of strings.
     */
    public static ArrayList<String> cache_sExtUuids;
    public static UserId cache_tId;
    public static final Parcelable.Creator<GetPositionExtListReq> CREATOR;

    public long anchorUid = 0L;
    @Nullable
    public ArrayList<String> sExtUuids = null;
    @Nullable
    public ExtCommonRequest request = null;
    @Nullable
    public UserId tId = null;

    static {
        // Rebuilds a request from the byte array produced by writeToParcel by running readFrom on
        // a new instance. This ties the parcel format to the JCE tag numbers.
        CREATOR = new Parcelable.Creator<GetPositionExtListReq>() {
            @Override
            public GetPositionExtListReq[] newArray(int size) {
                return new GetPositionExtListReq[size];
            }

            @Override
            public GetPositionExtListReq createFromParcel(Parcel parcel) {
                byte[] arrby = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(arrby);
                GetPositionExtListReq getPositionExtListReq = new GetPositionExtListReq();
                getPositionExtListReq.readFrom(jceInputStream);
                return getPositionExtListReq;
            }
        };
    }

    public GetPositionExtListReq() {
        this.tId = null;
        this.request = null;
        this.anchorUid = 0L;
        this.sExtUuids = null;
    }

    /**
     * The argument order tId, request, anchorUid, sExtUuids matches tags 0 to 3. References are
     * stored without copying.
     */
    public GetPositionExtListReq(UserId tId, ExtCommonRequest request, long anchorUid, ArrayList<String> sExtUuids) {
        this.tId = null;
        this.request = null;
        this.anchorUid = 0L;
        this.sExtUuids = null;
        this.tId = tId;
        this.request = request;
        this.anchorUid = anchorUid;
        this.sExtUuids = sExtUuids;
    }

    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
            return object;
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            return object;
        }
    }

    public String className() {
        return "HUYA.GetPositionExtListReq";
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.request, "request");
        jceDisplayer.display(this.anchorUid, "anchorUid");
        jceDisplayer.display(this.sExtUuids, "sExtUuids");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // The exact class check means a subclass never compares equal to this type.
        if (GetPositionExtListReq.class != object.getClass()) {
            return false;
        }
        GetPositionExtListReq getPositionExtListReq = (GetPositionExtListReq)object;
        if (!JceUtil.equals(this.tId, getPositionExtListReq.tId)) return false;
        if (!JceUtil.equals(this.request, getPositionExtListReq.request)) return false;
        if (!JceUtil.equals(this.anchorUid, getPositionExtListReq.anchorUid)) return false;
        if (!JceUtil.equals(this.sExtUuids, getPositionExtListReq.sExtUuids)) return false;
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPositionExtListReq";
    }

    public int hashCode() {
        // Folds the four JceUtil hashes, with anchorUid reduced to an int, through Arrays.hashCode
        // over the same fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.request), JceUtil.hashCode(this.anchorUid), JceUtil.hashCode(this.sExtUuids)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags 0 and 1 are read with the required flag true. Tags 2 and 3 in this method are read
        // with false.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, true);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        this.request = jceInputStream.read(cache_request, 1, true);
        // The current anchorUid, 0L after the no-arg constructor, is passed in with tag 2.
        this.anchorUid = jceInputStream.read(this.anchorUid, 2, false);
        if (cache_sExtUuids == null) {
            cache_sExtUuids = new ArrayList<String>();
            // The single String element gives the template its element type for tag 3.
            String emptyUuid = "";
            cache_sExtUuids.add(emptyUuid);
        }
        // This is an unchecked cast to ArrayList; the String element type is known only through
        // the template.
        this.sExtUuids = (ArrayList)jceInputStream.read(cache_sExtUuids, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // tId and request are passed to write even when null, and the no-arg constructor leaves
        // both of them null. Only the list below is guarded.
        jceOutputStream.write(this.tId, 0);
        jceOutputStream.write(this.request, 1);
        jceOutputStream.write(this.anchorUid, 2);
        // When the list is null, tag 3 is left out, which matches readFrom treating it as
        // optional.
        if (this.sExtUuids != null) {
            jceOutputStream.write(this.sExtUuids, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo into a fresh stream and writes the bytes as one array that
        // CREATOR reads back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] arrby = jceOutputStream.toByteArray();
        parcel.writeByteArray(arrby);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
