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
 * ZhuShouGameNameInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class ZhuShouGameNameInfo extends JceStruct implements Cloneable, Parcelable {
    /** game (category) id */
    public int iGameId = 0;
    /** screen type of the live room */
    public int iScreenType = 0;
    @Nullable
    public String sDesc = "";
    public int iActionType = 0;
    /** title */
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sActionUrl = "";
    @Nullable
    public String sCallType = "";
    public int iLoginStatus = 0;
    public int iTips = 0;

    public ZhuShouGameNameInfo() {
    }

    public ZhuShouGameNameInfo(int iGameId, int iScreenType, String sDesc, int iActionType, String sTitle, String sActionUrl, String sCallType, int iLoginStatus, int iTips) {
        this.iGameId = iGameId;
        this.iScreenType = iScreenType;
        this.sDesc = sDesc;
        this.iActionType = iActionType;
        this.sTitle = sTitle;
        this.sActionUrl = sActionUrl;
        this.sCallType = sCallType;
        this.iLoginStatus = iLoginStatus;
        this.iTips = iTips;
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
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.iScreenType, "iScreenType");
        _ds.display(this.sDesc, "sDesc");
        _ds.display(this.iActionType, "iActionType");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sActionUrl, "sActionUrl");
        _ds.display(this.sCallType, "sCallType");
        _ds.display(this.iLoginStatus, "iLoginStatus");
        _ds.display(this.iTips, "iTips");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ZhuShouGameNameInfo.class != o.getClass()) {
            return false;
        }
        ZhuShouGameNameInfo t = (ZhuShouGameNameInfo) o;
        return JceUtil.equals(this.iGameId, t.iGameId)
                && JceUtil.equals(this.iScreenType, t.iScreenType)
                && JceUtil.equals(this.sDesc, t.sDesc)
                && JceUtil.equals(this.iActionType, t.iActionType)
                && JceUtil.equals(this.sTitle, t.sTitle)
                && JceUtil.equals(this.sActionUrl, t.sActionUrl)
                && JceUtil.equals(this.sCallType, t.sCallType)
                && JceUtil.equals(this.iLoginStatus, t.iLoginStatus)
                && JceUtil.equals(this.iTips, t.iTips);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iScreenType), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.iActionType), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sActionUrl), JceUtil.hashCode(this.sCallType), JceUtil.hashCode(this.iLoginStatus), JceUtil.hashCode(this.iTips)});
    }

    public void readFrom(JceInputStream _is) {
        this.iGameId = _is.read(this.iGameId, 0, false);
        this.iScreenType = _is.read(this.iScreenType, 1, false);
        this.sDesc = _is.readString(2, false);
        this.iActionType = _is.read(this.iActionType, 3, false);
        this.sTitle = _is.readString(4, false);
        this.sActionUrl = _is.readString(5, false);
        this.sCallType = _is.readString(6, false);
        this.iLoginStatus = _is.read(this.iLoginStatus, 7, false);
        this.iTips = _is.read(this.iTips, 8, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iGameId, 0);
        _os.write(this.iScreenType, 1);
        if (this.sDesc != null) {
            _os.write(this.sDesc, 2);
        }
        _os.write(this.iActionType, 3);
        if (this.sTitle != null) {
            _os.write(this.sTitle, 4);
        }
        if (this.sActionUrl != null) {
            _os.write(this.sActionUrl, 5);
        }
        if (this.sCallType != null) {
            _os.write(this.sCallType, 6);
        }
        _os.write(this.iLoginStatus, 7);
        _os.write(this.iTips, 8);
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

    public static final Parcelable.Creator<ZhuShouGameNameInfo> CREATOR = new Parcelable.Creator<ZhuShouGameNameInfo>() {
        public ZhuShouGameNameInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            ZhuShouGameNameInfo result = new ZhuShouGameNameInfo();
            result.readFrom(_is);
            return result;
        }

        public ZhuShouGameNameInfo[] newArray(int size) {
            return new ZhuShouGameNameInfo[size];
        }
    };

    public String className() {
        return "HUYA.ZhuShouGameNameInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ZhuShouGameNameInfo";
    }
}
