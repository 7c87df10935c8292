/*
 * Holds a pay-type request with a user id struct at tag 0 and an int app id at tag 1. writeTo and
 * readFrom use those tags, and all field assignments in the constructors and readFrom go through
 * setTId and setAppId. Parceling writes the JCE encoding as one byte array that CREATOR turns back
 * into a new instance.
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

public class GetPayTypeReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetPayTypeReq> CREATOR = new Parcelable.Creator<GetPayTypeReq>() {
        @Override
        public GetPayTypeReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetPayTypeReq streamObj = new GetPayTypeReq();
            streamObj.readFrom(is);
            return streamObj;
        }

        @Override
        public GetPayTypeReq[] newArray(int size) {
            return new GetPayTypeReq[size];
        }
    };
    /**
     * Shared static template used by readFrom to type the tag 0 struct; null until the first
     * decode.
     */
    public static UserId cache_tId;
    public UserId tId = null;
    public int appId = 0;

    /**
     * Field initializers have already run, so this leaves tId null and re-sets appId to 0.
     */
    public GetPayTypeReq() {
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
        // Null comes back if CloneNotSupportedException is thrown and swallowed.
        return o;
    }

    public GetPayTypeReq(UserId tId, int appId) {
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
        if (GetPayTypeReq.class != o.getClass()) return false;
        GetPayTypeReq t = (GetPayTypeReq) o;
        // Only tId and appId are compared, matching the inputs to hashCode.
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
        // Creates the template once; every later readFrom on any instance reuses it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(_is.read(cache_tId, 0, false));
        // The current appId is passed as the value kept when tag 1 is missing.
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
        // Skips tag 0 when tId is null, but appId at tag 1 is always written.
        if (null != tId) {
            _os.write((JceStruct) tId, 0);
        }
        _os.write(appId, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the JCE bytes as a single array, the form createFromParcel expects.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYAWEB.GetPayTypeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.GetPayTypeReq";
    }
}
