/*
 * Holds a nullable UserId under JCE tag 0 and a long lPid under tag 1, encoded by writeTo and
 * decoded by readFrom. writeToParcel and CREATOR carry that same JCE encoding through an Android
 * Parcel as one byte array. equals and hashCode both span exactly these two fields.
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

public class QueryFansMementoCardInfoReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;

    public long lPid = 0L;

    public QueryFansMementoCardInfoReq() {
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid) });
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The static cache_tId is shared by all instances and created lazily on the first read. It
        // serves as the UserId prototype the stream decodes tag 0 against.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        // With the required flag false, an absent tag 1 leaves lPid at its prior value. For an
        // instance built by CREATOR, that value is 0.
        this.tId = stream.read(cache_tId, 0, false);
        this.lPid = stream.read(lPid, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lPid, "lPid");
    }

    /**
     * Only an object of exactly this class can match. tId is compared via JceUtil first, and lPid
     * decides the result only when the tId values are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (QueryFansMementoCardInfoReq.class != o.getClass()) {
            return false;
        } else {
            QueryFansMementoCardInfoReq other = (QueryFansMementoCardInfoReq) o;
            return !JceUtil.equals(this.tId, other.tId) ? false : JceUtil.equals(this.lPid, other.lPid);
        }
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null tId is skipped rather than written, so the encoded form then holds just tag 1.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        stream.write(this.lPid, 1);
    }

    public static UserId cache_tId;

    public String className() {
        return "HUYA.QueryFansMementoCardInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryFansMementoCardInfoReq";
    }

    public QueryFansMementoCardInfoReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream tJceOutputStream = new JceOutputStream();
        this.writeTo(tJceOutputStream);
        parcel.writeByteArray(tJceOutputStream.toByteArray());
    }

    /**
     * Rebuilding from a Parcel takes the byte array written by writeToParcel, wraps it with warp,
     * and runs readFrom on a new default instance.
     */
    public static final Parcelable.Creator<QueryFansMementoCardInfoReq> CREATOR = new Parcelable.Creator<QueryFansMementoCardInfoReq>() {
        public QueryFansMementoCardInfoReq createFromParcel(Parcel source) {
            byte[] vBytes = source.createByteArray();
            JceInputStream tJceInputStream = new JceInputStream();
            tJceInputStream.warp(vBytes);
            QueryFansMementoCardInfoReq tTemp = new QueryFansMementoCardInfoReq();
            tTemp.readFrom(tJceInputStream);
            return tTemp;
        }
        public QueryFansMementoCardInfoReq[] newArray(int size) {
            return new QueryFansMementoCardInfoReq[size];
        }
    };
}
