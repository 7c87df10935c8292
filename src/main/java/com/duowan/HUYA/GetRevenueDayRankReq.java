/*
 * Holds a request made of a user id, a long id and a game id, and converts it between Jce tagged
 * binary form and Android Parcels. writeTo and readFrom use tags 0, 1 and 2 for tId, lPid and
 * iGameId. The Parcel path reuses that encoding: writeToParcel turns the fields into one byte
 * array, and CREATOR decodes such an array into a new instance. equals, hashCode and display all
 * cover the same three fields.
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

import java.util.Arrays;

public class GetRevenueDayRankReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template for decoding tag 0. readFrom creates it on first use, and every instance
     * then shares it.
     */
    public static UserId cache_tId;
    public int iGameId;
    public long lPid;

    @Nullable
    public UserId tId;

    public GetRevenueDayRankReq() {
        this.tId = null;
        this.lPid = 0;
        this.iGameId = 0;
    }

    public GetRevenueDayRankReq(UserId tId, long lPid, int iGameId) {
        this.tId = tId;
        this.lPid = lPid;
        this.iGameId = iGameId;
    }

    public String className() {
        return "HUYA.GetRevenueDayRankReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRevenueDayRankReq";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // tId may be null, and then tag 0 is left out of the output.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iGameId, 2);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iGameId, "iGameId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class must match exactly, so an instance of a subclass never equals this class.
        if (obj == null || GetRevenueDayRankReq.class != obj.getClass()) {
            return false;
        }
        GetRevenueDayRankReq getRevenueDayRankReq = (GetRevenueDayRankReq) obj;
        return JceUtil.equals(this.tId, getRevenueDayRankReq.tId) && JceUtil.equals(this.lPid, getRevenueDayRankReq.lPid) && JceUtil.equals(this.iGameId, getRevenueDayRankReq.iGameId);
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes in the same order that equals compares the fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iGameId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The tags match writeTo, and false marks each field as optional. The current field values
        // are passed as the values to use when a tag is absent.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iGameId = jceInputStream.read(this.iGameId, 2, false);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // The whole Jce encoding goes into the parcel as a single byte array, which
        // createFromParcel reads back.
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<GetRevenueDayRankReq> CREATOR = new Creator<GetRevenueDayRankReq>() {
        @Override
        public GetRevenueDayRankReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            // Wraps the bytes from writeToParcel so that readFrom can decode them into a fresh
            // default instance.
            is.warp(data);
            GetRevenueDayRankReq t = new GetRevenueDayRankReq();
            t.readFrom(is);
            return t;
        }

        @Override
        public GetRevenueDayRankReq[] newArray(int size) {
            return new GetRevenueDayRankReq[size];
        }
    };
}
