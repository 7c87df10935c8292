/*
 * Holds a request made of a UserId and an int game id and converts it to and from JCE bytes.
 * writeTo writes tId under tag 0 when non-null and always writes iGameId under tag 1. readFrom
 * reads both tags as optional, using a shared UserId template for tag 0 and the current iGameId as
 * the fallback for tag 1. writeToParcel and CREATOR carry the same JCE bytes through a Parcel byte
 * array, and equals and hashCode use both fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetVirtualIdolResourceReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetVirtualIdolResourceReq> CREATOR = new Creator<GetVirtualIdolResourceReq>() {

        @Override
        public GetVirtualIdolResourceReq createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel; wrapping has to happen before
            // readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetVirtualIdolResourceReq getVirtualIdolResourceReq = new GetVirtualIdolResourceReq();
            getVirtualIdolResourceReq.readFrom(jceInputStream);
            return getVirtualIdolResourceReq;
        }

        @Override
        public GetVirtualIdolResourceReq[] newArray(int size) {
            return new GetVirtualIdolResourceReq[size];
        }
    };
    /**
     * UserId template for readFrom, shared by all instances and made on first use.
     */
    public static UserId cache_tId;
    public int iGameId = 0;
    public UserId tId = null;

    /**
     * Feeding the defaults back through the setters leaves tId null and iGameId 0.
     */
    public GetVirtualIdolResourceReq() {
        setTId(this.tId);
        setIGameId(this.iGameId);
    }

    public GetVirtualIdolResourceReq(UserId userId, int gameId) {
        setTId(userId);
        setIGameId(gameId);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Only the object field can be absent; a null tId is skipped.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // A primitive is written on every call, so a game id of 0 still appears under tag 1.
        jceOutputStream.write(this.iGameId, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(jceInputStream.read(cache_tId, 0, false));
        // The current iGameId is passed as the default, so if tag 1 is absent the field keeps its
        // value, 0 on a new instance.
        setIGameId(jceInputStream.read(this.iGameId, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iGameId, "iGameId");
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public int getIGameId() {
        return this.iGameId;
    }

    public void setIGameId(int gameId) {
        this.iGameId = gameId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Same encoding as the JCE path, stored as one byte array.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        try {
            // Yields null when CloneNotSupportedException is thrown.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of this exact class can compare equal.
        if (obj == null || GetVirtualIdolResourceReq.class != obj.getClass()) {
            return false;
        }
        GetVirtualIdolResourceReq getVirtualIdolResourceReq = (GetVirtualIdolResourceReq) obj;
        if (!JceUtil.equals(this.tId, getVirtualIdolResourceReq.tId) || !JceUtil.equals(this.iGameId, getVirtualIdolResourceReq.iGameId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both field hashes in field order; two zero hashes give 31*(31*1+0)+0 = 961.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iGameId)});
    }

    public String className() {
        return "HUYA.GetVirtualIdolResourceReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVirtualIdolResourceReq";
    }
}
