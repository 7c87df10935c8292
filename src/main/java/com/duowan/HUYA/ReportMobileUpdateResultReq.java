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
 * ReportMobileUpdateResultReq: request struct. Fields go out in tag order, 0 first; null objects
 * are left out.
 */
public class ReportMobileUpdateResultReq extends JceStruct implements Cloneable, Parcelable {
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    public int iRuleId = 0;
    /** type */
    public int iType = 0;
    @Nullable
    public String sSystemMobileInfo = "";

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;

    public ReportMobileUpdateResultReq() {
    }

    public ReportMobileUpdateResultReq(UserId tId, int iRuleId, int iType, String sSystemMobileInfo) {
        this.tId = tId;
        this.iRuleId = iRuleId;
        this.iType = iType;
        this.sSystemMobileInfo = sSystemMobileInfo;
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
        _ds.display(this.tId, "tId");
        _ds.display(this.iRuleId, "iRuleId");
        _ds.display(this.iType, "iType");
        _ds.display(this.sSystemMobileInfo, "sSystemMobileInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ReportMobileUpdateResultReq.class != o.getClass()) {
            return false;
        }
        ReportMobileUpdateResultReq t = (ReportMobileUpdateResultReq) o;
        return JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.iRuleId, t.iRuleId)
                && JceUtil.equals(this.iType, t.iType)
                && JceUtil.equals(this.sSystemMobileInfo, t.sSystemMobileInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iRuleId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sSystemMobileInfo)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.iRuleId = _is.read(this.iRuleId, 1, false);
        this.iType = _is.read(this.iType, 2, false);
        this.sSystemMobileInfo = _is.readString(3, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iRuleId, 1);
        _os.write(this.iType, 2);
        if (this.sSystemMobileInfo != null) {
            _os.write(this.sSystemMobileInfo, 3);
        }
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

    public static final Parcelable.Creator<ReportMobileUpdateResultReq> CREATOR = new Parcelable.Creator<ReportMobileUpdateResultReq>() {
        public ReportMobileUpdateResultReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            ReportMobileUpdateResultReq result = new ReportMobileUpdateResultReq();
            result.readFrom(_is);
            return result;
        }

        public ReportMobileUpdateResultReq[] newArray(int size) {
            return new ReportMobileUpdateResultReq[size];
        }
    };

    public String className() {
        return "HUYA.ReportMobileUpdateResultReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportMobileUpdateResultReq";
    }
}
