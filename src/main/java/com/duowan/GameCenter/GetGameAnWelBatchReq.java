/*
 * Asks for welfare data for several games at once, carrying a user identity at JCE tag 0 and a
 * list of game ids at tag 1. readFrom and writeTo set the wire layout, and the Parcelable methods
 * wrap the same bytes in one byte array. Unlike the other structs here, it has no getters or
 * setters, and readFrom and the constructor assign the fields directly.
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

public class GetGameAnWelBatchReq extends JceStruct implements Cloneable, Parcelable {
    public int describeContents() {
        return 0;
    }

    /**
     * Template for decoding tag 0, shared by all instances and created on the first readFrom call.
     */
    public static UserId cache_tId;
    /**
     * Template list holding one Integer 0, which tells the stream to decode tag 1 as a list of
     * integers. It is shared and built on the first readFrom call.
     */
    public static ArrayList<Integer> cache_gameIds;
    public static final Parcelable.Creator<GetGameAnWelBatchReq> CREATOR = new Parcelable.Creator<GetGameAnWelBatchReq>() {
        public GetGameAnWelBatchReq createFromParcel(Parcel parcel)
        {
            // Reads back the single byte array that writeToParcel wrote, then decodes it as JCE
            // fields.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetGameAnWelBatchReq req = new GetGameAnWelBatchReq();
            req.readFrom(stream);
            return req;
        }

        public GetGameAnWelBatchReq[] newArray(int size)
        {
            return new GetGameAnWelBatchReq[size];
        }
    };
    public UserId tId = null;
    public ArrayList<Integer> gameIds = null;

    public Object clone() {
        Object cloned = null;
        try {
            // Returns null rather than throwing if the superclass refuses to clone.
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.gameIds, "gameIds");
    }
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        if (GetGameAnWelBatchReq.class != other.getClass())
            return false;
        GetGameAnWelBatchReq req = (GetGameAnWelBatchReq)other;
        // Requires an exact class match, then compares both fields through JceUtil; hashCode uses
        // the same pair.
        return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.gameIds, req.gameIds));
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.gameIds) });
    }

    public void readFrom(JceInputStream stream)
    {
        if (cache_tId == null)
            cache_tId = new UserId();
        this.tId = stream.read(cache_tId, 0, false);
        if (cache_gameIds == null)
        {
            cache_gameIds = new ArrayList();
            cache_gameIds.add(Integer.valueOf(0));
        }
        // The raw cast bypasses the generic check on the list the stream returns.
        this.gameIds = ((ArrayList)stream.read(cache_gameIds, 1, false));
    }

    public void writeTo(JceOutputStream stream)
    {
        if (this.tId != null)
            stream.write(this.tId, 0);
        // Both fields are optional on the wire, so a default-constructed request encodes to no
        // fields at all.
        if (this.gameIds != null)
            stream.write(this.gameIds, 1);
    }
    /**
     * Leaves both fields null.
     */
    public GetGameAnWelBatchReq() {
    }
    /**
     * Keeps both arguments by reference, without copying the list.
     */
    public GetGameAnWelBatchReq(UserId tId, ArrayList<Integer> gameIds) {
        this.tId = tId;
        this.gameIds = gameIds;
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GetGameAnWelBatchReq";
    }

    public String className() {
        return "GameCenter.GetGameAnWelBatchReq";
    }
}
