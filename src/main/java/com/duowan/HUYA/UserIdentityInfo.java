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
 * UserIdentityInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class UserIdentityInfo extends JceStruct implements Cloneable, Parcelable {
    /** decorations shown before the name */
    @Nullable
    public ArrayList<DecorationInfo> vDecorationPrefix = null;
    /** decorations shown after the name */
    @Nullable
    public ArrayList<DecorationInfo> vDecorationSuffix = null;
    /** user id */
    public long lUid = 0L;
    /** avatar url */
    @Nullable
    public String sAvatarUrl = "";
    @Nullable
    public String sLocation = "";
    /** gender */
    public int iGender = 0;
    public int iBirthday = 0;
    /** nickname */
    @Nullable
    public String sNickName = "";

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<DecorationInfo> cache_vDecorationPrefix = null;
    public static ArrayList<DecorationInfo> cache_vDecorationSuffix = null;

    public UserIdentityInfo() {
    }

    public UserIdentityInfo(ArrayList<DecorationInfo> vDecorationPrefix, ArrayList<DecorationInfo> vDecorationSuffix, long lUid, String sAvatarUrl, String sLocation, int iGender, int iBirthday, String sNickName) {
        this.vDecorationPrefix = vDecorationPrefix;
        this.vDecorationSuffix = vDecorationSuffix;
        this.lUid = lUid;
        this.sAvatarUrl = sAvatarUrl;
        this.sLocation = sLocation;
        this.iGender = iGender;
        this.iBirthday = iBirthday;
        this.sNickName = sNickName;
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
        _ds.display(this.vDecorationPrefix, "vDecorationPrefix");
        _ds.display(this.vDecorationSuffix, "vDecorationSuffix");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.sLocation, "sLocation");
        _ds.display(this.iGender, "iGender");
        _ds.display(this.iBirthday, "iBirthday");
        _ds.display(this.sNickName, "sNickName");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UserIdentityInfo.class != o.getClass()) {
            return false;
        }
        UserIdentityInfo t = (UserIdentityInfo) o;
        return JceUtil.equals(this.vDecorationPrefix, t.vDecorationPrefix)
                && JceUtil.equals(this.vDecorationSuffix, t.vDecorationSuffix)
                && JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl)
                && JceUtil.equals(this.sLocation, t.sLocation)
                && JceUtil.equals(this.iGender, t.iGender)
                && JceUtil.equals(this.iBirthday, t.iBirthday)
                && JceUtil.equals(this.sNickName, t.sNickName);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vDecorationPrefix), JceUtil.hashCode(this.vDecorationSuffix), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.sLocation), JceUtil.hashCode(this.iGender), JceUtil.hashCode(this.iBirthday), JceUtil.hashCode(this.sNickName)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vDecorationPrefix == null) {
            cache_vDecorationPrefix = new ArrayList<>(Collections.singletonList(new DecorationInfo()));
        }
        this.vDecorationPrefix = _is.read(cache_vDecorationPrefix, 0, false);
        if (cache_vDecorationSuffix == null) {
            cache_vDecorationSuffix = new ArrayList<>(Collections.singletonList(new DecorationInfo()));
        }
        this.vDecorationSuffix = _is.read(cache_vDecorationSuffix, 1, false);
        this.lUid = _is.read(this.lUid, 2, false);
        this.sAvatarUrl = _is.readString(3, false);
        this.sLocation = _is.readString(4, false);
        this.iGender = _is.read(this.iGender, 5, false);
        this.iBirthday = _is.read(this.iBirthday, 6, false);
        this.sNickName = _is.readString(7, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vDecorationPrefix != null) {
            _os.write(this.vDecorationPrefix, 0);
        }
        if (this.vDecorationSuffix != null) {
            _os.write(this.vDecorationSuffix, 1);
        }
        _os.write(this.lUid, 2);
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 3);
        }
        if (this.sLocation != null) {
            _os.write(this.sLocation, 4);
        }
        _os.write(this.iGender, 5);
        _os.write(this.iBirthday, 6);
        if (this.sNickName != null) {
            _os.write(this.sNickName, 7);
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

    public static final Parcelable.Creator<UserIdentityInfo> CREATOR = new Parcelable.Creator<UserIdentityInfo>() {
        public UserIdentityInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            UserIdentityInfo result = new UserIdentityInfo();
            result.readFrom(_is);
            return result;
        }

        public UserIdentityInfo[] newArray(int size) {
            return new UserIdentityInfo[size];
        }
    };

    public String className() {
        return "HUYA.UserIdentityInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserIdentityInfo";
    }
}
