/*
 * Carries a request made of a user, a live id, a start id and a count, and converts it to and from
 * JCE bytes and Android parcels. readFrom and writeTo share tags 0 to 3, and writeToParcel stores
 * the writeTo bytes in the parcel. CREATOR reverses that through readFrom, so the two paths must
 * stay in step. The shared static cache_tUserId is the template used to decode tag 0.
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

public class GetLiveItemRecordInfoReq extends JceStruct implements Cloneable, Parcelable {

    public GetLiveItemRecordInfoReq() {
    }

    /**
     * Makes a shallow copy, so the clone points to the same UserId object as the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Reads tag 0 with cache_tUserId as the template and casts the result to UserId. The long and
     * the ints pass their current values as fallbacks, so on a fresh instance they stay 0 when
     * their tag is missing.
     */
    public void readFrom(JceInputStream ois) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }

        this.tUserId = (UserId) ois.read(cache_tUserId, 0, false);

        this.lLiveId = ois.read(lLiveId, 1, false);

        this.iStart = ois.read(iStart, 2, false);

        this.iCount = ois.read(iCount, 3, false);
    }

    /**
     * tUserId is marked Nullable and is written only when set. The other three fields are always
     * written, even when they are 0.
     */
    public void writeTo(JceOutputStream oos) {
        if (null != tUserId) {
            oos.write(tUserId, 0);
        }

        oos.write(lLiveId, 1);

        oos.write(iStart, 2);

        oos.write(iCount, 3);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);

        _os.display(tUserId, "tUserId");

        _os.display(lLiveId, "lLiveId");

        _os.display(iStart, "iStart");

        _os.display(iCount, "iCount");
    }

    /**
     * Requires the exact class, then all four fields must match through JceUtil.equals; hashCode
     * hashes the same four.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (null == o)
            return false;

        if (o.getClass() != GetLiveItemRecordInfoReq.class) {
            return false;
        }

        GetLiveItemRecordInfoReq t = (GetLiveItemRecordInfoReq) o;

        return (JceUtil.equals(tUserId, t.tUserId))
                && (JceUtil.equals(lLiveId, t.lLiveId))
                && (JceUtil.equals(iStart, t.iStart))
                && (JceUtil.equals(iCount, t.iCount));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tUserId), JceUtil.hashCode(lLiveId),
                JceUtil.hashCode(iStart), JceUtil.hashCode(iCount)});
    }

    /**
     * Encodes the struct through writeTo and stores the bytes as one array; the flags argument is
     * not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetLiveItemRecordInfoReq> CREATOR =
            new Parcelable.Creator<GetLiveItemRecordInfoReq>() {
                public GetLiveItemRecordInfoReq createFromParcel(Parcel source) {
                    byte[] data = source.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(data);
                    GetLiveItemRecordInfoReq result = new GetLiveItemRecordInfoReq();
                    result.readFrom(_is);
                    return result;
                }

                public GetLiveItemRecordInfoReq[] newArray(int size) {
                    return new GetLiveItemRecordInfoReq[size];
                }
            };

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.GetLiveItemRecordInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveItemRecordInfoReq";
    }

    /**
     * Assigns the fields directly, keeping the given UserId by reference.
     */
    public GetLiveItemRecordInfoReq(UserId tUserId, long lLiveId, int iStart, int iCount) {
        this.tUserId = tUserId;
        this.lLiveId = lLiveId;
        this.iStart = iStart;
        this.iCount = iCount;
    }

    /**
     * 用户信息
     */
    @Nullable
    public UserId tUserId = null;

    /**
     * 开播id
     */
    public long lLiveId = 0;

    /**
     * 开始ID
     */
    public int iStart = 0;

    /**
     * 条目
     */
    public int iCount = 0;

    /**
     * Built on the first readFrom and shared by all instances as the decode template for tag 0.
     */
    public static UserId cache_tUserId;

}
