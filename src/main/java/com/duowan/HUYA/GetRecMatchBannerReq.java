/*
 * Carries a request made of a user identity struct and a presenter uid, encoded as JCE tags 0 and
 * 1. writeTo and readFrom use the same tags, and the Parcelable side stores the JCE bytes as one
 * byte array, which CREATOR decodes through readFrom.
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

public class GetRecMatchBannerReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Expects exactly the one byte array written by writeToParcel and decodes it into a new
     * instance.
     */
    public static final Creator<GetRecMatchBannerReq> CREATOR = new Creator<GetRecMatchBannerReq>() {
        @Override
        public GetRecMatchBannerReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            GetRecMatchBannerReq result = new GetRecMatchBannerReq();
            result.readFrom(inputStream);
            return result;
        }

        @Override
        public GetRecMatchBannerReq[] newArray(int size) {
            return new GetRecMatchBannerReq[size];
        }
    };
    /**
     * UserId template shared by all instances and created on the first readFrom; it tells the
     * reader what struct type tag 0 holds.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lPresenterUid = 0l;

    public GetRecMatchBannerReq() {
    }

    public GetRecMatchBannerReq(UserId tId, long lPresenterUid) {
        this.tId = tId;
        this.lPresenterUid = lPresenterUid;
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

    /**
     * Shallow copy from Object.clone, so the copy and the original share the same UserId object.
     */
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
        jceDisplayer.display(lPresenterUid, "lPresenterUid");
    }

    /**
     * Only an exact GetRecMatchBannerReq can be equal; it compares tId and lPresenterUid, the same
     * two fields that hashCode uses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && GetRecMatchBannerReq.class == o.getClass()) {
            GetRecMatchBannerReq t = (GetRecMatchBannerReq) o;
            return JceUtil.equals(tId, t.tId) && JceUtil.equals(lPresenterUid, t.lPresenterUid);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {

        return Arrays.hashCode(new int[] {JceUtil.hashCode(tId), JceUtil.hashCode(lPresenterUid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);

        // The current lPresenterUid is the default for tag 1, which is 0 on a new object.
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        // A null tId is left out, so tag 0 is absent from the output, while lPresenterUid is
        // always written under tag 1.
        if (tId != null) {
            jceOutputStream.write(tId, 0);
        }

        jceOutputStream.write(lPresenterUid, 1);
    }

    public String className() {
        return "HUYA.GetRecMatchBannerReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRecMatchBannerReq";
    }
}
