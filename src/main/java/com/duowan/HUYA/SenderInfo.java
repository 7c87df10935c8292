package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * SenderInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class SenderInfo extends JceStruct implements Cloneable, Parcelable {
    /** user id */
    public long lUid = 0L;
    /** avatar url */
    @Nullable
    public String sAvatarUrl = "";
    /** nickname */
    @Nullable
    public String sNickName = "";
    /** noble level */
    public int iNobleLevel = 0;
    @Nullable
    public NobleLevelInfo tNobleLevelInfo = null;
    /** decorations shown before the name */
    @Nullable
    public ArrayList<DecorationInfo> vDecorationPrefix = null;
    /** decorations shown after the name */
    @Nullable
    public ArrayList<DecorationInfo> vDecorationSuffix = null;
    /** device guid */
    @Nullable
    public String sGuid = "";
    /** gender */
    public int iGender = 0;

    // Prototypes that tell the stream which types to decode.
    public static NobleLevelInfo cache_tNobleLevelInfo = null;
    public static ArrayList<DecorationInfo> cache_vDecorationPrefix = null;
    public static ArrayList<DecorationInfo> cache_vDecorationSuffix = null;

    public SenderInfo() {
    }

    public SenderInfo(long lUid, String sAvatarUrl, String sNickName, int iNobleLevel, NobleLevelInfo tNobleLevelInfo, ArrayList<DecorationInfo> vDecorationPrefix, ArrayList<DecorationInfo> vDecorationSuffix, String sGuid, int iGender) {
        this.lUid = lUid;
        this.sAvatarUrl = sAvatarUrl;
        this.sNickName = sNickName;
        this.iNobleLevel = iNobleLevel;
        this.tNobleLevelInfo = tNobleLevelInfo;
        this.vDecorationPrefix = vDecorationPrefix;
        this.vDecorationSuffix = vDecorationSuffix;
        this.sGuid = sGuid;
        this.iGender = iGender;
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
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.iNobleLevel, "iNobleLevel");
        _ds.display(this.tNobleLevelInfo, "tNobleLevelInfo");
        _ds.display(this.vDecorationPrefix, "vDecorationPrefix");
        _ds.display(this.vDecorationSuffix, "vDecorationSuffix");
        _ds.display(this.sGuid, "sGuid");
        _ds.display(this.iGender, "iGender");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SenderInfo.class != o.getClass()) {
            return false;
        }
        SenderInfo t = (SenderInfo) o;
        return JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl)
                && JceUtil.equals(this.sNickName, t.sNickName)
                && JceUtil.equals(this.iNobleLevel, t.iNobleLevel)
                && JceUtil.equals(this.tNobleLevelInfo, t.tNobleLevelInfo)
                && JceUtil.equals(this.vDecorationPrefix, t.vDecorationPrefix)
                && JceUtil.equals(this.vDecorationSuffix, t.vDecorationSuffix)
                && JceUtil.equals(this.sGuid, t.sGuid)
                && JceUtil.equals(this.iGender, t.iGender);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.tNobleLevelInfo), JceUtil.hashCode(this.vDecorationPrefix), JceUtil.hashCode(this.vDecorationSuffix), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.iGender)});
    }

    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.sAvatarUrl = _is.readString(1, false);
        this.sNickName = _is.readString(2, false);
        this.iNobleLevel = _is.read(this.iNobleLevel, 3, false);
        if (cache_tNobleLevelInfo == null) {
            cache_tNobleLevelInfo = new NobleLevelInfo();
        }
        this.tNobleLevelInfo = _is.read(cache_tNobleLevelInfo, 4, false);
        if (cache_vDecorationPrefix == null) {
            cache_vDecorationPrefix = new ArrayList<>(Collections.singletonList(new DecorationInfo()));
        }
        this.vDecorationPrefix = _is.read(cache_vDecorationPrefix, 5, false);
        if (cache_vDecorationSuffix == null) {
            cache_vDecorationSuffix = new ArrayList<>(Collections.singletonList(new DecorationInfo()));
        }
        this.vDecorationSuffix = _is.read(cache_vDecorationSuffix, 6, false);
        this.sGuid = _is.readString(7, false);
        this.iGender = _is.read(this.iGender, 8, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 1);
        }
        if (this.sNickName != null) {
            _os.write(this.sNickName, 2);
        }
        _os.write(this.iNobleLevel, 3);
        if (this.tNobleLevelInfo != null) {
            _os.write(this.tNobleLevelInfo, 4);
        }
        if (this.vDecorationPrefix != null) {
            _os.write(this.vDecorationPrefix, 5);
        }
        if (this.vDecorationSuffix != null) {
            _os.write(this.vDecorationSuffix, 6);
        }
        if (this.sGuid != null) {
            _os.write(this.sGuid, 7);
        }
        _os.write(this.iGender, 8);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public String getSNickName() {
        return sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public int getINobleLevel() {
        return iNobleLevel;
    }

    public void setINobleLevel(int iNobleLevel) {
        this.iNobleLevel = iNobleLevel;
    }

    public NobleLevelInfo getTNobleLevelInfo() {
        return tNobleLevelInfo;
    }

    public void setTNobleLevelInfo(NobleLevelInfo tNobleLevelInfo) {
        this.tNobleLevelInfo = tNobleLevelInfo;
    }

    public ArrayList<DecorationInfo> getVDecorationPrefix() {
        return vDecorationPrefix;
    }

    public void setVDecorationPrefix(ArrayList<DecorationInfo> vDecorationPrefix) {
        this.vDecorationPrefix = vDecorationPrefix;
    }

    public ArrayList<DecorationInfo> getVDecorationSuffix() {
        return vDecorationSuffix;
    }

    public void setVDecorationSuffix(ArrayList<DecorationInfo> vDecorationSuffix) {
        this.vDecorationSuffix = vDecorationSuffix;
    }

    public String getSGuid() {
        return sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public int getIGender() {
        return iGender;
    }

    public void setIGender(int iGender) {
        this.iGender = iGender;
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

    public static final Parcelable.Creator<SenderInfo> CREATOR = new Parcelable.Creator<SenderInfo>() {
        public SenderInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            SenderInfo result = new SenderInfo();
            result.readFrom(_is);
            return result;
        }

        public SenderInfo[] newArray(int size) {
            return new SenderInfo[size];
        }
    };

    public String className() {
        return "HUYA.SenderInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SenderInfo";
    }
}
