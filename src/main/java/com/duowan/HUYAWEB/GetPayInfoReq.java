/*
 * Holds a pay-info request made of a user id struct at tag 0 and an int app id at tag 1, encoded
 * by writeTo and decoded by readFrom under those tags. Both constructors and readFrom assign
 * through setTId and setAppId. Parceling wraps the JCE bytes in one parcel byte array and CREATOR
 * decodes them into a new instance.
 */
package com.duowan.HUYAWEB;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPayInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetPayInfoReq> CREATOR = new Parcelable.Creator<GetPayInfoReq>() {
        @Override
        public GetPayInfoReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetPayInfoReq streamObj = new GetPayInfoReq();
            streamObj.readFrom(is);
            return streamObj;
        }

        @Override
        public GetPayInfoReq[] newArray(int size) {
            return new GetPayInfoReq[size];
        }
    };
    /**
     * Static template shared by all instances, created on first readFrom and handed to the stream
     * to type the struct at tag 0.
     */
    public static UserId cache_tId;
    public UserId tId = null;
    public int appId = 0;

    /**
     * Field initializers run before this body, so setAppId(appId) writes back 0 and tId stays
     * null.
     */
    public GetPayInfoReq() {
        setTId(null);
        setAppId(appId);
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

    public GetPayInfoReq(UserId tId, int appId) {
        setTId(tId);
        setAppId(appId);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.appId, "appId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (GetPayInfoReq.class != o.getClass()) return false;
        GetPayInfoReq t = (GetPayInfoReq) o;
        // Compares only tId and appId, the same two fields hashCode uses.
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(appId, t.appId));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(appId)});
    }

    public int getAppId() {
        return appId;
    }

    public UserId getTId() {
        return tId;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Routes the decoded struct through the setter so every assignment of tId goes through one
        // place.
        setTId(_is.read(cache_tId, 0, false));
        // The current appId is passed as the fallback used when tag 1 is missing.
        setAppId(_is.read(appId, 1, false));
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId leaves tag 0 out of the bytes, while appId is always written.
        if (null != tId) {
            _os.write((JceStruct) tId, 0);
        }
        _os.write(appId, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes to JCE bytes first, then stores them as the parcel's only payload.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYAWEB.GetPayInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.GetPayInfoReq";
    }
}
