/*
 * Holds a JCE request made of an optional UserId under tag 0 and three longs, lTopSid, lSubSid and
 * lPid, under tags 1 to 3. It also passes through Android Parcels as those encoded bytes. writeTo
 * writes the three longs every time and tId only when it is non-null. readFrom reads all four tags
 * as optional, decoding tId through the static cache_tId template that it builds on first use.
 * writeToParcel and CREATOR carry the encoding as one byte array, so a Parcel round trip always
 * produces a fresh instance.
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

public class GetGameInfoListReq extends JceStruct implements Cloneable, Parcelable {


    public GetGameInfoListReq() {
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lTopSid, "lTopSid");
        jceDisplayer.display(this.lSubSid, "lSubSid");
        jceDisplayer.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || GetGameInfoListReq.class != o.getClass()) return false;
        GetGameInfoListReq getGameInfoListReq = (GetGameInfoListReq) o;
        // Checks all four fields through JceUtil, the same fields hashCode uses, so equal requests
        // hash alike.
        return JceUtil.equals(this.tId, getGameInfoListReq.tId) && JceUtil.equals(this.lTopSid, getGameInfoListReq.lTopSid) && JceUtil.equals(this.lSubSid, getGameInfoListReq.lSubSid) && JceUtil.equals(this.lPid, getGameInfoListReq.lPid);
    }

    @Override
    public int hashCode() {
        // Each field is reduced to an int by JceUtil.hashCode before Arrays.hashCode combines the
        // four in declaration order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lTopSid), JceUtil.hashCode(this.lSubSid), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The template is created once and shared by every instance, so it only serves to tell the
        // stream which struct type tag 0 holds.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Each long falls back to its current value, 0 on a fresh instance, when its tag is
        // missing.
        this.lTopSid = jceInputStream.read(this.lTopSid, 1, false);
        this.lSubSid = jceInputStream.read(this.lSubSid, 2, false);
        this.lPid = jceInputStream.read(this.lPid, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Skipping a null tId leaves tag 0 absent, which readFrom tolerates because it reads tag 0
        // as optional.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lTopSid, 1);
        jceOutputStream.write(this.lSubSid, 2);
        jceOutputStream.write(this.lPid, 3);
    }

    public GetGameInfoListReq(UserId tId, long lTopSid, long lSubSid, long lPid) {
        this.tId = tId;
        this.lTopSid = lTopSid;
        this.lSubSid = lSubSid;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.GetGameInfoListReq";
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares its UserId with the original
            // while the longs are copied by value.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetGameInfoListReq";
    }

    /**
     * Rebuilds an instance from the single byte array that writeToParcel stores, decoding it
     * through the same readFrom used for network data.
     */
    public static final  Creator<GetGameInfoListReq> CREATOR = new Creator<GetGameInfoListReq>() {
        @Override
        public GetGameInfoListReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetGameInfoListReq temp = new GetGameInfoListReq();
            temp.readFrom(is);
            return temp;
        }

        @Override
        public GetGameInfoListReq[] newArray(int size) {
            return new GetGameInfoListReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] data = os.toByteArray();
        dest.writeByteArray(data);
    }


    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }


    /**
     * Null unless it is set through the four-argument constructor, the field itself or readFrom.
     */
    @Nullable
    public UserId tId = null;
    public long lTopSid = 0;
    public long lSubSid = 0;
    public long lPid = 0;

    public static UserId cache_tId;

}
