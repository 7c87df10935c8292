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
 * GuardInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class GuardInfo extends JceStruct implements Cloneable, Parcelable {
    /** icon url */
    @Nullable
    public String sIcon = "";
    public int iGuardLevel = 0;
    /** presenter uid */
    public long lPid = 0L;
    /** user id */
    public long lUid = 0L;
    @Nullable
    public String sNewAttr = "";
    @Nullable
    public String sEnterText = "";
    public int iAccompanyDay = 0;

    public GuardInfo() {
    }

    public GuardInfo(String sIcon, int iGuardLevel, long lPid, long lUid, String sNewAttr, String sEnterText, int iAccompanyDay) {
        this.sIcon = sIcon;
        this.iGuardLevel = iGuardLevel;
        this.lPid = lPid;
        this.lUid = lUid;
        this.sNewAttr = sNewAttr;
        this.sEnterText = sEnterText;
        this.iAccompanyDay = iAccompanyDay;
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
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.iGuardLevel, "iGuardLevel");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNewAttr, "sNewAttr");
        _ds.display(this.sEnterText, "sEnterText");
        _ds.display(this.iAccompanyDay, "iAccompanyDay");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GuardInfo.class != o.getClass()) {
            return false;
        }
        GuardInfo t = (GuardInfo) o;
        return JceUtil.equals(this.sIcon, t.sIcon)
                && JceUtil.equals(this.iGuardLevel, t.iGuardLevel)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.sNewAttr, t.sNewAttr)
                && JceUtil.equals(this.sEnterText, t.sEnterText)
                && JceUtil.equals(this.iAccompanyDay, t.iAccompanyDay);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.iGuardLevel), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNewAttr), JceUtil.hashCode(this.sEnterText), JceUtil.hashCode(this.iAccompanyDay)});
    }

    public void readFrom(JceInputStream _is) {
        this.sIcon = _is.readString(0, false);
        this.iGuardLevel = _is.read(this.iGuardLevel, 1, false);
        this.lPid = _is.read(this.lPid, 2, false);
        this.lUid = _is.read(this.lUid, 3, false);
        this.sNewAttr = _is.readString(4, false);
        this.sEnterText = _is.readString(5, false);
        this.iAccompanyDay = _is.read(this.iAccompanyDay, 6, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sIcon != null) {
            _os.write(this.sIcon, 0);
        }
        _os.write(this.iGuardLevel, 1);
        _os.write(this.lPid, 2);
        _os.write(this.lUid, 3);
        if (this.sNewAttr != null) {
            _os.write(this.sNewAttr, 4);
        }
        if (this.sEnterText != null) {
            _os.write(this.sEnterText, 5);
        }
        _os.write(this.iAccompanyDay, 6);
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

    public static final Parcelable.Creator<GuardInfo> CREATOR = new Parcelable.Creator<GuardInfo>() {
        public GuardInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GuardInfo result = new GuardInfo();
            result.readFrom(_is);
            return result;
        }

        public GuardInfo[] newArray(int size) {
            return new GuardInfo[size];
        }
    };

    public String className() {
        return "HUYA.GuardInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GuardInfo";
    }
}
