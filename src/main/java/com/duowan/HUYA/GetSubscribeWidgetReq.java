/*
 * Request struct holding a single UserId. writeTo encodes it at JCE tag 0 and readFrom decodes it,
 * and Android Parcel support carries the same encoded bytes.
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

public class GetSubscribeWidgetReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId;
    /**
     * Class-wide prototype UserId that is passed to the stream so it can decode tag 0. It is
     * created on the first readFrom.
     */
    public static UserId cache_tId;

    public GetSubscribeWidgetReq() {
        this.tId = null;
    }

    /**
     * Keeps the given reference. A null value is allowed and makes writeTo skip tag 0.
     */
    public GetSubscribeWidgetReq(UserId tId) {
        this.tId = null;
        this.tId = tId;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    /**
     * Encodes through writeTo into a byte array, which CREATOR reads back with readFrom.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] data = os.toByteArray();
        dest.writeByteArray(data);
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetSubscribeWidgetReq> CREATOR = new Creator<GetSubscribeWidgetReq>() {
        public GetSubscribeWidgetReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetSubscribeWidgetReq r = new GetSubscribeWidgetReq();
            r.readFrom(is);
            return r;
        }

        public GetSubscribeWidgetReq[] newArray(int size) {
            return new GetSubscribeWidgetReq[size];
        }
    };

    /**
     * tId is the only field, so a null tId yields an empty encoding.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer ds = new JceDisplayer(_os, _level);
        ds.display(this.tId, "tId");
    }

    /**
     * Exact class match first, then equality of tId alone.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (GetSubscribeWidgetReq.class != o.getClass()) {
            return false;
        } else {
            GetSubscribeWidgetReq t = (GetSubscribeWidgetReq) o;
            return !JceUtil.equals(this.tId, t.tId) ? false : true;
        }
    }

    public int hashCode() {
        int[] i = new int[]{JceUtil.hashCode(this.tId)};
        return Arrays.hashCode(i);

    }

    /**
     * Passes false for the required flag, so input without tag 0 is not rejected by a required
     * check.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSubscribeWidgetReq";
    }

    public String className() {
        return "HUYA.GetSubscribeWidgetReq";
    }
}
