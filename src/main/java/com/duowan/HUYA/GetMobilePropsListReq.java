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

/**
 * GetMobilePropsListReq: request struct. Fields go out in tag order, 0 first; null objects are
 * left out.
 */
public class GetMobilePropsListReq extends JceStruct implements Cloneable, Parcelable {
    /** sub channel id */
    public long lSubSid = 0L;
    /** identity of the requesting user */
    @Nullable
    public UserId tUserId = null;
    public int iAppId = 0;
    public int iTemplateType = 0;
    /** md5 of the cached data */
    @Nullable
    public String sMd5 = "";
    /** presenter uid */
    public long lPresenterUid = 0L;
    /** game (category) id */
    public int iGameId = 0;
    @Nullable
    public String sVersion = "";
    /** sub channel id */
    public long lSid = 0L;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tUserId = null;

    public GetMobilePropsListReq() {
    }

    public GetMobilePropsListReq(long lSubSid, UserId tUserId, int iAppId, int iTemplateType, String sMd5, long lPresenterUid, int iGameId, String sVersion, long lSid) {
        this.lSubSid = lSubSid;
        this.tUserId = tUserId;
        this.iAppId = iAppId;
        this.iTemplateType = iTemplateType;
        this.sMd5 = sMd5;
        this.lPresenterUid = lPresenterUid;
        this.iGameId = iGameId;
        this.sVersion = sVersion;
        this.lSid = lSid;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.lSubSid, "lSubSid");
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.iAppId, "iAppId");
        _ds.display(this.iTemplateType, "iTemplateType");
        _ds.display(this.sMd5, "sMd5");
        _ds.display(this.lPresenterUid, "lPresenterUid");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sVersion, "sVersion");
        _ds.display(this.lSid, "lSid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetMobilePropsListReq.class != o.getClass()) {
            return false;
        }
        GetMobilePropsListReq t = (GetMobilePropsListReq) o;
        return JceUtil.equals(this.lSubSid, t.lSubSid)
                && JceUtil.equals(this.tUserId, t.tUserId)
                && JceUtil.equals(this.iAppId, t.iAppId)
                && JceUtil.equals(this.iTemplateType, t.iTemplateType)
                && JceUtil.equals(this.sMd5, t.sMd5)
                && JceUtil.equals(this.lPresenterUid, t.lPresenterUid)
                && JceUtil.equals(this.iGameId, t.iGameId)
                && JceUtil.equals(this.sVersion, t.sVersion)
                && JceUtil.equals(this.lSid, t.lSid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lSubSid), JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.iAppId), JceUtil.hashCode(this.iTemplateType), JceUtil.hashCode(this.sMd5), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.sVersion), JceUtil.hashCode(this.lSid)});
    }

    public void readFrom(JceInputStream _is) {
        this.lSubSid = _is.read(this.lSubSid, 0, false);
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 1, false);
        this.iAppId = _is.read(this.iAppId, 2, false);
        this.iTemplateType = _is.read(this.iTemplateType, 3, false);
        this.sMd5 = _is.readString(4, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 5, false);
        this.iGameId = _is.read(this.iGameId, 6, false);
        this.sVersion = _is.readString(7, false);
        this.lSid = _is.read(this.lSid, 8, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lSubSid, 0);
        if (this.tUserId != null) {
            _os.write(this.tUserId, 1);
        }
        _os.write(this.iAppId, 2);
        _os.write(this.iTemplateType, 3);
        if (this.sMd5 != null) {
            _os.write(this.sMd5, 4);
        }
        _os.write(this.lPresenterUid, 5);
        _os.write(this.iGameId, 6);
        if (this.sVersion != null) {
            _os.write(this.sVersion, 7);
        }
        _os.write(this.lSid, 8);
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetMobilePropsListReq> CREATOR = new Parcelable.Creator<GetMobilePropsListReq>() {
        public GetMobilePropsListReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetMobilePropsListReq result = new GetMobilePropsListReq();
            result.readFrom(_is);
            return result;
        }

        public GetMobilePropsListReq[] newArray(int size) {
            return new GetMobilePropsListReq[size];
        }
    };

    public String className() {
        return "HUYA.GetMobilePropsListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMobilePropsListReq";
    }
}
