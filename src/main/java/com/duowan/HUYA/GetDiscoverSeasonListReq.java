/*
 * Holds a season list request made of a user id plus six scalar settings, and encodes it in the
 * JCE tagged binary format. tId goes at tag 0, and lTime, iType, mid, bGetHotMatch, iFreeFlowFlag
 * and iIpStack go at tags 1 to 6. writeTo and readFrom walk the tags in the same order, and
 * writeToParcel plus CREATOR carry the encoded bytes through a Parcel as one byte array. The
 * scalars default to zero or false, and the static cache_tId is shared by all instances and
 * created on the first read.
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

public class GetDiscoverSeasonListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template passed to the stream for the tag 0 read so it knows to build a UserId; it stays
     * null until the first readFrom.
     */
    public static UserId cache_tId;
    public static final Creator<GetDiscoverSeasonListReq> CREATOR = new Creator<GetDiscoverSeasonListReq>() {
        @Override
        public GetDiscoverSeasonListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            GetDiscoverSeasonListReq getDiscoverSeasonListReq = new GetDiscoverSeasonListReq();
            getDiscoverSeasonListReq.readFrom(inputStream);
            return getDiscoverSeasonListReq;
        }

        public GetDiscoverSeasonListReq[] newArray(int size) {
            return new GetDiscoverSeasonListReq[size];
        }
    };

    @Nullable
    public UserId tId = null;
    /**
     * The scalars start at 0 or false, which is also what readFrom leaves in place on a fresh
     * instance when their tags are missing.
     */
    public long lTime = 0;
    public int iType = 0;
    public int mid = 0;
    public boolean bGetHotMatch = false;
    public int iFreeFlowFlag = 0;
    public int iIpStack = 0;

    public GetDiscoverSeasonListReq() {
    }

    /**
     * Every argument is stored as given, with no range checks.
     */
    public GetDiscoverSeasonListReq(UserId tId, long lTime, int iType, int mid, boolean bGetHotMatch,
                                    int iFreeFlowFlag, int iIpStack) {
        this.tId = tId;
        this.lTime = lTime;
        this.iType = iType;
        this.mid = mid;
        this.bGetHotMatch = bGetHotMatch;
        this.iFreeFlowFlag = iFreeFlowFlag;
        this.iIpStack = iIpStack;
    }

    public String className() {
        return "HUYA.GetDiscoverSeasonListReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDiscoverSeasonListReq";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        // Stores the full encoding as one byte array so CREATOR can decode it with readFrom.
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lTime, "lTime");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.mid, "mid");
        jceDisplayer.display(this.bGetHotMatch, "bGetHotMatch");
        jceDisplayer.display(this.iFreeFlowFlag, "iFreeFlowFlag");
        jceDisplayer.display(this.iIpStack, "iIpStack");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && GetDiscoverSeasonListReq.class == o.getClass()) {
            GetDiscoverSeasonListReq getDiscoverSeasonListReq = (GetDiscoverSeasonListReq) o;
            // Primitive fields also go through JceUtil.equals, and all seven must match, checked
            // in tag order, for the two requests to be equal.
            return JceUtil.equals(this.tId, getDiscoverSeasonListReq.tId)
                    && JceUtil.equals(this.lTime, getDiscoverSeasonListReq.lTime)
                    && JceUtil.equals(this.iType, getDiscoverSeasonListReq.iType)
                    && JceUtil.equals(this.mid, getDiscoverSeasonListReq.mid)
                    && JceUtil.equals(this.bGetHotMatch, getDiscoverSeasonListReq.bGetHotMatch)
                    && JceUtil.equals(this.iFreeFlowFlag, getDiscoverSeasonListReq.iFreeFlowFlag)
                    && JceUtil.equals(this.iIpStack, getDiscoverSeasonListReq.iIpStack);
        }
        return false;
    }

    public int hashCode() {
        // The long lTime contributes one int through JceUtil.hashCode, alongside the hashes of the
        // six other fields.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lTime), JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.mid), JceUtil.hashCode(this.bGetHotMatch), JceUtil.hashCode(this.iFreeFlowFlag),
                JceUtil.hashCode(this.iIpStack)
        });
    }

    public void readFrom(JceInputStream inputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = inputStream.read(cache_tId, 0, false);
        // Each scalar read passes in the current field value, which the stream returns when that
        // optional tag is absent; for example, decoding a payload that sets only tag 2 to 5 into a
        // fresh instance leaves lTime at 0 and sets iType to 5.
        this.lTime = inputStream.read(this.lTime, 1, false);
        this.iType = inputStream.read(this.iType, 2, false);
        this.mid = inputStream.read(this.mid, 3, false);
        this.bGetHotMatch = inputStream.read(this.bGetHotMatch, 4, false);
        this.iFreeFlowFlag = inputStream.read(this.iFreeFlowFlag, 5, false);
        this.iIpStack = inputStream.read(this.iIpStack, 6, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Only tId is null-checked; the six scalars are always written, so every encoded request
        // carries tags 1 through 6.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lTime, 1);
        jceOutputStream.write(this.iType, 2);
        jceOutputStream.write(this.mid, 3);
        jceOutputStream.write(this.bGetHotMatch, 4);
        jceOutputStream.write(this.iFreeFlowFlag, 5);
        jceOutputStream.write(this.iIpStack, 6);
    }
}
