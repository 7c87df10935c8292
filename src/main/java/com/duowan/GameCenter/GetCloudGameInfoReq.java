/*
 * Builds a request that names a user and a list of integer game ids, serialized as JCE tags 0 and
 * 1. Both constructors and readFrom set the fields through the plain setters, so any logic added
 * to a setter also runs during deserialization. Two static templates, one UserId and a one-element
 * Integer list, are created on the first readFrom and shared by later reads to tell the stream
 * which types to build. Parceling wraps the JCE bytes in one byte array that CREATOR unwraps
 * through readFrom.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetCloudGameInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * These fields are public and also have getters and setters; both paths change the same field.
     */
    public ArrayList<Integer> gameIds;
    public UserId tId;
    public static UserId cache_tId;
    public static ArrayList<Integer> cache_gameIds;
    public static final Parcelable.Creator<GetCloudGameInfoReq> CREATOR = new Parcelable.Creator<GetCloudGameInfoReq>() {
        @Override
        public GetCloudGameInfoReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetCloudGameInfoReq getCloudGameInfoReq = new GetCloudGameInfoReq();
            getCloudGameInfoReq.readFrom(jceInputStream);
            return getCloudGameInfoReq;
        }

        @Override
        public GetCloudGameInfoReq[] newArray(int size) {
            return new GetCloudGameInfoReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ends with both fields null. setGameIds receives this.gameIds, which is already null at that
     * point.
     */
    public GetCloudGameInfoReq() {
        this.tId = null;
        this.gameIds = null;
        setTId(null);
        setGameIds(this.gameIds);
    }

    /**
     * Stores both arguments by reference through the setters. A null argument is allowed and makes
     * writeTo skip that tag.
     */
    public GetCloudGameInfoReq(UserId userId, ArrayList<Integer> gameIds) {
        this.tId = null;
        this.gameIds = null;
        setTId(userId);
        setGameIds(gameIds);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setGameIds(ArrayList<Integer> gameIds) {
        this.gameIds = gameIds;
    }

    public UserId getTId() {
        return this.tId;
    }

    public ArrayList<Integer> getGameIds() {
        return this.gameIds;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null user or list is omitted rather than written empty, so a default request produces
        // no tags at all.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<Integer> ids = this.gameIds;
        if (ids != null) {
            jceOutputStream.write(ids, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.gameIds, "gameIds");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetCloudGameInfoReq.class != obj.getClass()) {
            return false;
        }
        GetCloudGameInfoReq getCloudGameInfoReq = (GetCloudGameInfoReq) obj;
        // Both the user and the id list must match. hashCode combines the same two fields.
        return JceUtil.equals(this.tId, getCloudGameInfoReq.tId) && JceUtil.equals(this.gameIds, getCloudGameInfoReq.gameIds);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.gameIds)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // tId is always overwritten with whatever the stream returns for tag 0, because nothing
        // here keeps the old value.
        setTId(jceInputStream.read(cache_tId, 0, false));
        // the sample element tells the stream which element type to read
        if (cache_gameIds == null) {
            cache_gameIds = new ArrayList<>();
            Integer sample = 0;
            cache_gameIds.add(sample);
        }
        // The raw ArrayList cast passes the stream's untyped result into the typed setter without
        // an element check.
        setGameIds((ArrayList) jceInputStream.read(cache_gameIds, 1, false));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and stores the bytes as one array for CREATOR to read back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        try {
            // Returns the super.clone copy, or null when cloning is refused.
            return (GetCloudGameInfoReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Returns a fixed name without the com.duowan prefix, while fullClassName includes it.
     */
    public String className() {
        return "GameCenter.GetCloudGameInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GetCloudGameInfoReq";
    }
}
