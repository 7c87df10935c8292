/*
 * Carries a request for one moment's source data, made of a user id and a moment id, and converts
 * it to and from the JCE tagged format. The user id uses tag 0 and the moment id uses tag 1.
 * writeToParcel and CREATOR pass the object across Android parcels as that encoded byte array.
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

public class GetMomentOriginDataReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * A template shared by all instances and created on the first readFrom, so that the stream can
     * decode tag 0 as a UserId.
     */
    public static UserId cache_tId;

    /**
     * Decodes the parcel's byte array with readFrom. It mirrors writeToParcel, which stores the
     * output of writeTo.
     */
    public static final Creator<GetMomentOriginDataReq> CREATOR = new Creator<GetMomentOriginDataReq>() {

        @Override
        public GetMomentOriginDataReq createFromParcel(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(arr);
            GetMomentOriginDataReq jceRsp = new GetMomentOriginDataReq();
            jceRsp.readFrom(jis);
            return jceRsp;
        }

        @Override
        public GetMomentOriginDataReq[] newArray(int size) {
            return new GetMomentOriginDataReq[size];
        }
    };

    public GetMomentOriginDataReq() {
    }

    @Nullable
    public UserId tId = null;

    public long lMomId = 0L;


    /**
     * Makes a shallow copy, so tId is shared with the original. super.clone succeeds because the
     * class implements Cloneable.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tId, "tId");
        _os.display(lMomId, "lMomId");
    }


    /**
     * Equal only when the other object has exactly this class and both fields match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || GetMomentOriginDataReq.class != o.getClass()) {
            return false;
        }
        GetMomentOriginDataReq t = (GetMomentOriginDataReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(lMomId, t.lMomId))
                ;
    }


    public int hashCode() {
        int[] i = new int[]{
                JceUtil.hashCode(tId),
                JceUtil.hashCode(lMomId)
        };
        return Arrays.hashCode(i);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Both tags are optional. When tag 1 is absent, the current lMomId is passed as the fallback,
     * which is 0 for a new instance.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lMomId = _is.read(this.lMomId, 1, false);
    }


    /**
     * A null tId is left out, and lMomId is always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lMomId, 1);
    }


    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] arr = jos.toByteArray();
        parcel.writeByteArray(arr);
    }

    /**
     * Keeps the tId reference as given without copying it.
     */
    public GetMomentOriginDataReq(
            UserId tId,
            long lMomId) {
        this.tId = tId;
        this.lMomId = lMomId;
    }


    public String className() {
        return "HUYA.GetMomentOriginDataReq";
    }


    public String fullClassName() {
        return "com.duowan.HUYA.GetMomentOriginDataReq";
    }
}
