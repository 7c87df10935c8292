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
 * UserBase: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class UserBase extends JceStruct implements Cloneable, Parcelable {
    /** user id */
    public long lUid = 0L;
    /** nickname */
    @Nullable
    public String sNickName = "";
    /** avatar url */
    @Nullable
    public String sAvatarUrl = "";
    /** gender */
    public int iGender = 0;
    @Nullable
    public String sLocation = "";
    @Nullable
    public String sSign = "";
    public int iSubscribedCount = 0;
    public int iBirthday = 0;
    @Nullable
    public String sArea = "";
    @Nullable
    public String sHuyaId = "";
    public int iUserLevel = 0;
    public long lUserExp = 0L;
    public long lYYId = 0L;
    public int iSubscribeToCount = 0;
    public int iBindPhone = 0;
    public int iCertified = 0;

    public UserBase() {
    }

    public UserBase(long lUid, String sNickName, String sAvatarUrl, int iGender, String sLocation, String sSign, int iSubscribedCount, int iBirthday, String sArea, String sHuyaId, int iUserLevel, long lUserExp, long lYYId, int iSubscribeToCount, int iBindPhone, int iCertified) {
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.sAvatarUrl = sAvatarUrl;
        this.iGender = iGender;
        this.sLocation = sLocation;
        this.sSign = sSign;
        this.iSubscribedCount = iSubscribedCount;
        this.iBirthday = iBirthday;
        this.sArea = sArea;
        this.sHuyaId = sHuyaId;
        this.iUserLevel = iUserLevel;
        this.lUserExp = lUserExp;
        this.lYYId = lYYId;
        this.iSubscribeToCount = iSubscribeToCount;
        this.iBindPhone = iBindPhone;
        this.iCertified = iCertified;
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
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.iGender, "iGender");
        _ds.display(this.sLocation, "sLocation");
        _ds.display(this.sSign, "sSign");
        _ds.display(this.iSubscribedCount, "iSubscribedCount");
        _ds.display(this.iBirthday, "iBirthday");
        _ds.display(this.sArea, "sArea");
        _ds.display(this.sHuyaId, "sHuyaId");
        _ds.display(this.iUserLevel, "iUserLevel");
        _ds.display(this.lUserExp, "lUserExp");
        _ds.display(this.lYYId, "lYYId");
        _ds.display(this.iSubscribeToCount, "iSubscribeToCount");
        _ds.display(this.iBindPhone, "iBindPhone");
        _ds.display(this.iCertified, "iCertified");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UserBase.class != o.getClass()) {
            return false;
        }
        UserBase t = (UserBase) o;
        return JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.sNickName, t.sNickName)
                && JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl)
                && JceUtil.equals(this.iGender, t.iGender)
                && JceUtil.equals(this.sLocation, t.sLocation)
                && JceUtil.equals(this.sSign, t.sSign)
                && JceUtil.equals(this.iSubscribedCount, t.iSubscribedCount)
                && JceUtil.equals(this.iBirthday, t.iBirthday)
                && JceUtil.equals(this.sArea, t.sArea)
                && JceUtil.equals(this.sHuyaId, t.sHuyaId)
                && JceUtil.equals(this.iUserLevel, t.iUserLevel)
                && JceUtil.equals(this.lUserExp, t.lUserExp)
                && JceUtil.equals(this.lYYId, t.lYYId)
                && JceUtil.equals(this.iSubscribeToCount, t.iSubscribeToCount)
                && JceUtil.equals(this.iBindPhone, t.iBindPhone)
                && JceUtil.equals(this.iCertified, t.iCertified);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iGender), JceUtil.hashCode(this.sLocation), JceUtil.hashCode(this.sSign), JceUtil.hashCode(this.iSubscribedCount), JceUtil.hashCode(this.iBirthday), JceUtil.hashCode(this.sArea), JceUtil.hashCode(this.sHuyaId), JceUtil.hashCode(this.iUserLevel), JceUtil.hashCode(this.lUserExp), JceUtil.hashCode(this.lYYId), JceUtil.hashCode(this.iSubscribeToCount), JceUtil.hashCode(this.iBindPhone), JceUtil.hashCode(this.iCertified)});
    }

    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.sNickName = _is.readString(1, false);
        this.sAvatarUrl = _is.readString(2, false);
        this.iGender = _is.read(this.iGender, 3, false);
        this.sLocation = _is.readString(4, false);
        this.sSign = _is.readString(5, false);
        this.iSubscribedCount = _is.read(this.iSubscribedCount, 6, false);
        this.iBirthday = _is.read(this.iBirthday, 7, false);
        this.sArea = _is.readString(8, false);
        this.sHuyaId = _is.readString(9, false);
        this.iUserLevel = _is.read(this.iUserLevel, 10, false);
        this.lUserExp = _is.read(this.lUserExp, 11, false);
        this.lYYId = _is.read(this.lYYId, 12, false);
        this.iSubscribeToCount = _is.read(this.iSubscribeToCount, 13, false);
        this.iBindPhone = _is.read(this.iBindPhone, 14, false);
        this.iCertified = _is.read(this.iCertified, 15, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (this.sNickName != null) {
            _os.write(this.sNickName, 1);
        }
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 2);
        }
        _os.write(this.iGender, 3);
        if (this.sLocation != null) {
            _os.write(this.sLocation, 4);
        }
        if (this.sSign != null) {
            _os.write(this.sSign, 5);
        }
        _os.write(this.iSubscribedCount, 6);
        _os.write(this.iBirthday, 7);
        if (this.sArea != null) {
            _os.write(this.sArea, 8);
        }
        if (this.sHuyaId != null) {
            _os.write(this.sHuyaId, 9);
        }
        _os.write(this.iUserLevel, 10);
        _os.write(this.lUserExp, 11);
        _os.write(this.lYYId, 12);
        _os.write(this.iSubscribeToCount, 13);
        _os.write(this.iBindPhone, 14);
        _os.write(this.iCertified, 15);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSNickName() {
        return sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public int getIGender() {
        return iGender;
    }

    public void setIGender(int iGender) {
        this.iGender = iGender;
    }

    public String getSLocation() {
        return sLocation;
    }

    public void setSLocation(String sLocation) {
        this.sLocation = sLocation;
    }

    public String getSSign() {
        return sSign;
    }

    public void setSSign(String sSign) {
        this.sSign = sSign;
    }

    public int getISubscribedCount() {
        return iSubscribedCount;
    }

    public void setISubscribedCount(int iSubscribedCount) {
        this.iSubscribedCount = iSubscribedCount;
    }

    public int getIBirthday() {
        return iBirthday;
    }

    public void setIBirthday(int iBirthday) {
        this.iBirthday = iBirthday;
    }

    public String getSArea() {
        return sArea;
    }

    public void setSArea(String sArea) {
        this.sArea = sArea;
    }

    public String getSHuyaId() {
        return sHuyaId;
    }

    public void setSHuyaId(String sHuyaId) {
        this.sHuyaId = sHuyaId;
    }

    public int getIUserLevel() {
        return iUserLevel;
    }

    public void setIUserLevel(int iUserLevel) {
        this.iUserLevel = iUserLevel;
    }

    public long getLUserExp() {
        return lUserExp;
    }

    public void setLUserExp(long lUserExp) {
        this.lUserExp = lUserExp;
    }

    public long getLYYId() {
        return lYYId;
    }

    public void setLYYId(long lYYId) {
        this.lYYId = lYYId;
    }

    public int getISubscribeToCount() {
        return iSubscribeToCount;
    }

    public void setISubscribeToCount(int iSubscribeToCount) {
        this.iSubscribeToCount = iSubscribeToCount;
    }

    public int getIBindPhone() {
        return iBindPhone;
    }

    public void setIBindPhone(int iBindPhone) {
        this.iBindPhone = iBindPhone;
    }

    public int getICertified() {
        return iCertified;
    }

    public void setICertified(int iCertified) {
        this.iCertified = iCertified;
    }

    public String getNickName() {
        return sNickName;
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

    public static final Parcelable.Creator<UserBase> CREATOR = new Parcelable.Creator<UserBase>() {
        public UserBase createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            UserBase result = new UserBase();
            result.readFrom(_is);
            return result;
        }

        public UserBase[] newArray(int size) {
            return new UserBase[size];
        }
    };

    public String className() {
        return "HUYA.UserBase";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserBase";
    }
}
