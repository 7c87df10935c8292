/*
 * Pairs a nullable UserId at tag 0 with a long lPid at tag 1, serialized in the JCE tagged format
 * through writeTo and readFrom. The Parcel path reuses that encoding: writeToParcel stores the JCE
 * bytes, and CREATOR decodes them into a new instance. equals and hashCode cover both fields.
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

public class QueryFacePKSeasonRankLevelReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;

    public long lPid = 0L;

    public QueryFacePKSeasonRankLevelReq() {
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
        // cache_tId is a static UserId shared by every instance. It is created on the first decode
        // and handed to the stream as the prototype for the struct at tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = stream.read(cache_tId, 0, false);
        // Since the required flag is false and the current lPid is the fallback, a payload without
        // tag 1 leaves lPid at its existing value.
        this.lPid = stream.read(lPid, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lPid, "lPid");
    }

    /**
     * Class identity is checked exactly, so subclasses never compare equal. tId is compared first,
     * and lPid only if the tId values match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (QueryFacePKSeasonRankLevelReq.class != o.getClass()) {
            return false;
        } else {
            QueryFacePKSeasonRankLevelReq other = (QueryFacePKSeasonRankLevelReq) o;
            return !JceUtil.equals(this.tId, other.tId) ? false : JceUtil.equals(this.lPid, other.lPid);
        }
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null tId writes nothing for tag 0, so the output may hold only tag 1. lPid is always
        // written.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        stream.write(this.lPid, 1);
    }

    public static UserId cache_tId;

    public String className() {
        return "HUYA.QueryFacePKSeasonRankLevelReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryFacePKSeasonRankLevelReq";
    }

    public QueryFacePKSeasonRankLevelReq(UserId tId, long lPid) {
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
     * Decoding from a Parcel mirrors writeToParcel: byte array, then JceInputStream.warp, then
     * readFrom into a fresh default instance.
     */
    public static final Parcelable.Creator<QueryFacePKSeasonRankLevelReq> CREATOR = new Parcelable.Creator<QueryFacePKSeasonRankLevelReq>() {
        public QueryFacePKSeasonRankLevelReq createFromParcel(Parcel source) {
            byte[] vBytes = source.createByteArray();
            JceInputStream tJceInputStream = new JceInputStream();
            tJceInputStream.warp(vBytes);
            QueryFacePKSeasonRankLevelReq tTemp = new QueryFacePKSeasonRankLevelReq();
            tTemp.readFrom(tJceInputStream);
            return tTemp;
        }
        public QueryFacePKSeasonRankLevelReq[] newArray(int size) {
            return new QueryFacePKSeasonRankLevelReq[size];
        }
    };
}
