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
 * GetMobileUpdateInfoRsp: response struct. Every field is optional on read, so an absent tag
 * leaves its default.
 */
public class GetMobileUpdateInfoRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sNewVersion = "";
    @Nullable
    public String sAppUrl = "";
    public int iRuleId = 0;
    public int iIsUpdateType = 0;
    public int iIsSilenceDown = 0;
    public int iVersionCode = 0;
    @Nullable
    public String sFileMd5 = "";
    /** md5 of the cached data */
    @Nullable
    public String sMd5 = "";
    @Nullable
    public String sInfo = "";
    public int iIsUpdate = 0;
    public int iTipType = 0;

    public GetMobileUpdateInfoRsp() {
    }

    public GetMobileUpdateInfoRsp(String sNewVersion, String sAppUrl, int iRuleId, int iIsUpdateType, int iIsSilenceDown, int iVersionCode, String sFileMd5, String sMd5, String sInfo, int iIsUpdate, int iTipType) {
        this.sNewVersion = sNewVersion;
        this.sAppUrl = sAppUrl;
        this.iRuleId = iRuleId;
        this.iIsUpdateType = iIsUpdateType;
        this.iIsSilenceDown = iIsSilenceDown;
        this.iVersionCode = iVersionCode;
        this.sFileMd5 = sFileMd5;
        this.sMd5 = sMd5;
        this.sInfo = sInfo;
        this.iIsUpdate = iIsUpdate;
        this.iTipType = iTipType;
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
        _ds.display(this.sNewVersion, "sNewVersion");
        _ds.display(this.sAppUrl, "sAppUrl");
        _ds.display(this.iRuleId, "iRuleId");
        _ds.display(this.iIsUpdateType, "iIsUpdateType");
        _ds.display(this.iIsSilenceDown, "iIsSilenceDown");
        _ds.display(this.iVersionCode, "iVersionCode");
        _ds.display(this.sFileMd5, "sFileMd5");
        _ds.display(this.sMd5, "sMd5");
        _ds.display(this.sInfo, "sInfo");
        _ds.display(this.iIsUpdate, "iIsUpdate");
        _ds.display(this.iTipType, "iTipType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetMobileUpdateInfoRsp.class != o.getClass()) {
            return false;
        }
        GetMobileUpdateInfoRsp t = (GetMobileUpdateInfoRsp) o;
        return JceUtil.equals(this.sNewVersion, t.sNewVersion)
                && JceUtil.equals(this.sAppUrl, t.sAppUrl)
                && JceUtil.equals(this.iRuleId, t.iRuleId)
                && JceUtil.equals(this.iIsUpdateType, t.iIsUpdateType)
                && JceUtil.equals(this.iIsSilenceDown, t.iIsSilenceDown)
                && JceUtil.equals(this.iVersionCode, t.iVersionCode)
                && JceUtil.equals(this.sFileMd5, t.sFileMd5)
                && JceUtil.equals(this.sMd5, t.sMd5)
                && JceUtil.equals(this.sInfo, t.sInfo)
                && JceUtil.equals(this.iIsUpdate, t.iIsUpdate)
                && JceUtil.equals(this.iTipType, t.iTipType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sNewVersion), JceUtil.hashCode(this.sAppUrl), JceUtil.hashCode(this.iRuleId), JceUtil.hashCode(this.iIsUpdateType), JceUtil.hashCode(this.iIsSilenceDown), JceUtil.hashCode(this.iVersionCode), JceUtil.hashCode(this.sFileMd5), JceUtil.hashCode(this.sMd5), JceUtil.hashCode(this.sInfo), JceUtil.hashCode(this.iIsUpdate), JceUtil.hashCode(this.iTipType)});
    }

    public void readFrom(JceInputStream _is) {
        this.sNewVersion = _is.readString(0, false);
        this.sAppUrl = _is.readString(1, false);
        this.iRuleId = _is.read(this.iRuleId, 2, false);
        this.iIsUpdateType = _is.read(this.iIsUpdateType, 3, false);
        this.iIsSilenceDown = _is.read(this.iIsSilenceDown, 4, false);
        this.iVersionCode = _is.read(this.iVersionCode, 5, false);
        this.sFileMd5 = _is.readString(6, false);
        this.sMd5 = _is.readString(7, false);
        this.sInfo = _is.readString(8, false);
        this.iIsUpdate = _is.read(this.iIsUpdate, 9, false);
        this.iTipType = _is.read(this.iTipType, 10, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sNewVersion != null) {
            _os.write(this.sNewVersion, 0);
        }
        if (this.sAppUrl != null) {
            _os.write(this.sAppUrl, 1);
        }
        _os.write(this.iRuleId, 2);
        _os.write(this.iIsUpdateType, 3);
        _os.write(this.iIsSilenceDown, 4);
        _os.write(this.iVersionCode, 5);
        if (this.sFileMd5 != null) {
            _os.write(this.sFileMd5, 6);
        }
        if (this.sMd5 != null) {
            _os.write(this.sMd5, 7);
        }
        if (this.sInfo != null) {
            _os.write(this.sInfo, 8);
        }
        _os.write(this.iIsUpdate, 9);
        _os.write(this.iTipType, 10);
    }

    /** 1 when a newer version is offered: the same flag as iIsUpdate. */
    public int getUpdateFlag() {
        return iIsUpdate;
    }

    public String getNewVersionName() {
        return sNewVersion;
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

    public static final Parcelable.Creator<GetMobileUpdateInfoRsp> CREATOR = new Parcelable.Creator<GetMobileUpdateInfoRsp>() {
        public GetMobileUpdateInfoRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetMobileUpdateInfoRsp result = new GetMobileUpdateInfoRsp();
            result.readFrom(_is);
            return result;
        }

        public GetMobileUpdateInfoRsp[] newArray(int size) {
            return new GetMobileUpdateInfoRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetMobileUpdateInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMobileUpdateInfoRsp";
    }
}
