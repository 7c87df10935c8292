/*
 * Carries a request for recent users in a channel: a user identity struct plus the two long values
 * lTid and lSid, under JCE tags 0, 1 and 2. writeTo and readFrom use the same tags, and parcelling
 * stores the JCE bytes as one byte array that CREATOR turns back into an instance through
 * readFrom.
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

public class GetRecentUserListByChannelReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the one byte array written by writeToParcel into a new instance, so both methods
     * rely on the same JCE encoding.
     */
    public static final Creator<GetRecentUserListByChannelReq> CREATOR = new Creator<GetRecentUserListByChannelReq>() {
        @Override
        public GetRecentUserListByChannelReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            GetRecentUserListByChannelReq result = new GetRecentUserListByChannelReq();
            result.readFrom(inputStream);
            return result;
        }

        @Override
        public GetRecentUserListByChannelReq[] newArray(int size) {
            return new GetRecentUserListByChannelReq[size];
        }
    };
    /**
     * UserId template shared by every instance and created on the first readFrom; it tells the
     * reader which struct type sits under tag 0.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lTid = 0l;
    public long lSid = 0l;

    public GetRecentUserListByChannelReq() {
    }

    public GetRecentUserListByChannelReq(UserId tId, long lTid, long lSid) {
        this.tId = tId;
        this.lTid = lTid;
        this.lSid = lSid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);

        jceDisplayer.display(tId, "tId");
        jceDisplayer.display(lTid, "lTid");
        jceDisplayer.display(lSid, "lSid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && GetRecentUserListByChannelReq.class == o.getClass()) {
            GetRecentUserListByChannelReq t = (GetRecentUserListByChannelReq) o;
            return JceUtil.equals(tId, t.tId) && JceUtil.equals(lTid, t.lTid) && JceUtil.equals(lSid, t.lSid);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {

        return Arrays.hashCode(new int[] {JceUtil.hashCode(tId), JceUtil.hashCode(lTid), JceUtil.hashCode(lSid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);

        // lTid and lSid pass their current values as the defaults for tags 1 and 2, which are 0 on
        // a new object.
        this.lTid = jceInputStream.read(this.lTid, 1, false);

        this.lSid = jceInputStream.read(this.lSid, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        // tId is written only when it is not null, but both longs are always written, so tags 1
        // and 2 are always present in the output.
        if (tId != null) {
            jceOutputStream.write(tId, 0);
        }

        jceOutputStream.write(lTid, 1);

        jceOutputStream.write(lSid, 2);
    }

    public String className() {
        return "HUYA.GetRecentUserListByChannelReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRecentUserListByChannelReq";
    }
}
