/*
 * Holds a card package query and converts it to and from the JCE tagged format at tags 0 through
 * 6. The query is made of an optional user id struct, three optional lists (Long uids and two
 * Integer type lists) and three numeric fields. writeTo and readFrom must agree on these tags, and
 * the Parcelable methods pass the same encoding through a parcel as one byte array. The four
 * static cache fields are shared by all instances and are created lazily on the first decode to
 * tell the decoder each field's type.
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

public class QueryCardPackageReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tUserId = null;

    @Nullable
    public ArrayList<Long> vUids = null;

    @Nullable
    public ArrayList<Integer> vItemTypes = null;

    @Nullable
    public ArrayList<Integer> vCardTypes = null;
    /**
     * The three numeric fields start at 0 and, unlike the object fields, are always encoded.
     */
    public long lExpiredTime = 0;
    public int iIsStorage = 0;
    public int iType = 0;

    public static UserId cache_tUserId;
    public static ArrayList<Long> cache_vUids;
    public static ArrayList<Integer> cache_vItemTypes;
    public static ArrayList<Integer> cache_vCardTypes;

    public QueryCardPackageReq() {
    }

    /**
     * Stores the given references as they are, so the lists stay shared with the caller and later
     * changes made to them show up in this object.
     */
    public QueryCardPackageReq(UserId tUserId, ArrayList<Long> vUids, ArrayList<Integer> vItemTypes, ArrayList<Integer> vCardTypes, long lExpiredTime, int iIsStorage, int iType) {
        this.tUserId = tUserId;
        this.vUids = vUids;
        this.vItemTypes = vItemTypes;
        this.vCardTypes = vCardTypes;
        this.lExpiredTime = lExpiredTime;
        this.iIsStorage = iIsStorage;
        this.iType = iType;
    }

    public String className() {
        return "HUYA.QueryCardPackageReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryCardPackageReq";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Object fields are written only when non-null. For example, with tUserId, vItemTypes and
        // vCardTypes null and vUids holding 1 and 2, the output carries tags 1, 4, 5 and 6 only.
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<Long> vUids = this.vUids;
        if (vUids != null) {
            jceOutputStream.write(vUids, 1);
        }
        ArrayList<Integer> vItemTypes = this.vItemTypes;
        if (vItemTypes != null) {
            jceOutputStream.write(vItemTypes, 2);
        }
        ArrayList<Integer> vCardTypes = this.vCardTypes;
        if (vCardTypes != null) {
            jceOutputStream.write(vCardTypes, 3);
        }
        jceOutputStream.write(this.lExpiredTime, 4);
        jceOutputStream.write(this.iIsStorage, 5);
        jceOutputStream.write(this.iType, 6);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.vUids, "vUids");
        jceDisplayer.display(this.vItemTypes, "vItemTypes");
        jceDisplayer.display(this.vCardTypes, "vCardTypes");
        jceDisplayer.display(this.lExpiredTime, "lExpiredTime");
        jceDisplayer.display(this.iIsStorage, "iIsStorage");
        jceDisplayer.display(this.iType, "iType");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and any other class, including subclasses, before the cast.
        if (obj == null || QueryCardPackageReq.class != obj.getClass()) {
            return false;
        }
        QueryCardPackageReq queryCardPackageReq = (QueryCardPackageReq) obj;
        return JceUtil.equals(this.tUserId, queryCardPackageReq.tUserId) && JceUtil.equals(this.vUids, queryCardPackageReq.vUids) && JceUtil.equals(this.vItemTypes, queryCardPackageReq.vItemTypes) && JceUtil.equals(this.vCardTypes, queryCardPackageReq.vCardTypes) && JceUtil.equals(this.lExpiredTime, queryCardPackageReq.lExpiredTime) && JceUtil.equals(this.iIsStorage, queryCardPackageReq.iIsStorage) && JceUtil.equals(this.iType, queryCardPackageReq.iType);
    }

    @Override
    public int hashCode() {
        // Hashes all seven fields in tag order, covering the same fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.vUids), JceUtil.hashCode(this.vItemTypes), JceUtil.hashCode(this.vCardTypes), JceUtil.hashCode(this.lExpiredTime), JceUtil.hashCode(this.iIsStorage), JceUtil.hashCode(this.iType)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        // The cached list is seeded with one 0L element so the decoder can tell that the element
        // type is Long; an empty list would carry no element type at runtime.
        if (cache_vUids == null) {
            cache_vUids = new ArrayList<>();
            cache_vUids.add(0L);
        }
        // Tag 1 is read as optional, matching writeTo, which omits it when vUids is null; the same
        // holds for tags 2 and 3 below.
        this.vUids = (ArrayList) jceInputStream.read(cache_vUids, 1, false);
        if (cache_vItemTypes == null) {
            cache_vItemTypes = new ArrayList<>();
            cache_vItemTypes.add(0);
        }
        this.vItemTypes = (ArrayList) jceInputStream.read(cache_vItemTypes, 2, false);
        if (cache_vCardTypes == null) {
            cache_vCardTypes = new ArrayList<>();
            cache_vCardTypes.add(0);
        }
        this.vCardTypes = (ArrayList) jceInputStream.read(cache_vCardTypes, 3, false);
        // Each numeric read passes the current field value as the fallback for a missing tag, so a
        // default-built instance keeps 0.
        this.lExpiredTime = jceInputStream.read(this.lExpiredTime, 4, false);
        this.iIsStorage = jceInputStream.read(this.iIsStorage, 5, false);
        this.iType = jceInputStream.read(this.iType, 6, false);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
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
        // Encodes through writeTo and hands the bytes to the parcel, so the parcel contents follow
        // the JCE tag layout exactly.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<QueryCardPackageReq> CREATOR = new Parcelable.Creator<QueryCardPackageReq>() {
        @Override // android.os.Parcelable.Creator
        public QueryCardPackageReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            QueryCardPackageReq queryCardPackageReq = new QueryCardPackageReq();
            queryCardPackageReq.readFrom(jceInputStream);
            return queryCardPackageReq;
        }

        @Override // android.os.Parcelable.Creator
        public QueryCardPackageReq[] newArray(int size) {
            return new QueryCardPackageReq[size];
        }
    };
}
