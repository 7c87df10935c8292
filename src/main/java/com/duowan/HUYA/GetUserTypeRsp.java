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
 * GetUserTypeRsp: response struct. Every field is optional on read, so an absent tag leaves its
 * default.
 */
public class GetUserTypeRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public AuditorRoleControlInfo tRoleStatuInfo = null;
    /** type */
    public int iType = 0;
    /** user id */
    public long lUid = 0L;
    /** presenter uid */
    public long lPresenterUid = 0L;

    // Prototypes that tell the stream which types to decode.
    public static AuditorRoleControlInfo cache_tRoleStatuInfo = null;

    public GetUserTypeRsp() {
    }

    public GetUserTypeRsp(AuditorRoleControlInfo tRoleStatuInfo, int iType, long lUid, long lPresenterUid) {
        this.tRoleStatuInfo = tRoleStatuInfo;
        this.iType = iType;
        this.lUid = lUid;
        this.lPresenterUid = lPresenterUid;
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
        _ds.display(this.tRoleStatuInfo, "tRoleStatuInfo");
        _ds.display(this.iType, "iType");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lPresenterUid, "lPresenterUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetUserTypeRsp.class != o.getClass()) {
            return false;
        }
        GetUserTypeRsp t = (GetUserTypeRsp) o;
        return JceUtil.equals(this.tRoleStatuInfo, t.tRoleStatuInfo)
                && JceUtil.equals(this.iType, t.iType)
                && JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.lPresenterUid, t.lPresenterUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRoleStatuInfo), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPresenterUid)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tRoleStatuInfo == null) {
            cache_tRoleStatuInfo = new AuditorRoleControlInfo();
        }
        this.tRoleStatuInfo = _is.read(cache_tRoleStatuInfo, 0, false);
        this.iType = _is.read(this.iType, 1, false);
        this.lUid = _is.read(this.lUid, 2, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tRoleStatuInfo != null) {
            _os.write(this.tRoleStatuInfo, 0);
        }
        _os.write(this.iType, 1);
        _os.write(this.lUid, 2);
        _os.write(this.lPresenterUid, 3);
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

    public static final Parcelable.Creator<GetUserTypeRsp> CREATOR = new Parcelable.Creator<GetUserTypeRsp>() {
        public GetUserTypeRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetUserTypeRsp result = new GetUserTypeRsp();
            result.readFrom(_is);
            return result;
        }

        public GetUserTypeRsp[] newArray(int size) {
            return new GetUserTypeRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetUserTypeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserTypeRsp";
    }
}
