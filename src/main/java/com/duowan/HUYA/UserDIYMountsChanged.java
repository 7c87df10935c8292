/*
 * Describes a change to a user's DIY mount as seventeen JCE-tagged fields. They run from the user
 * id at tag 0 to the previous mount name at tag 16, with a nested NobleLevelInfo at tag 13.
 * readFrom and writeTo walk the fields in tag order, and display prints them in that same order.
 * writeToParcel and CREATOR carry the encoded bytes through a Parcel, so the tag assignments in
 * both methods keep encoded data readable.
 */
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

public class UserDIYMountsChanged extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared across instances. readFrom creates it on first use and passes it to the
     * stream as the struct type for tag 13. It has no initializer, so it stays null until the
     * first decode.
     */
    public static NobleLevelInfo cache_tNobleLevel;
    public long lUid = 0;
    public int iChangedType = 0;
    public long lMountsId = 0;
    @Nullable
    public String sMountsName = "";
    @Nullable
    public String sUserNickName = "";
    @Nullable
    public String sModuleName = "";
    public int iCount = 0;
    public long lScore = 0;
    @Nullable
    public String sLevel = "";
    @Nullable
    public String sEffectName = "";
    @Nullable
    public String sUserLogo = "";
    public long lPid = 0;
    public long lScoreChanged = 0;
    @Nullable
    public NobleLevelInfo tNobleLevel = null;
    public int iOldBaseLevel = 0;
    public int iDIYMountsType = 0;
    @Nullable
    public String sOldMountsName = "";

    public UserDIYMountsChanged() {
    }

    /**
     * Takes all seventeen values in tag order and stores them exactly as given. Null strings and a
     * null tNobleLevel are accepted here, and writeTo later omits them.
     */
    public UserDIYMountsChanged(long lUid, int iChangedType, long lMountsId, String sMountsName, String sUserNickName, String sModuleName, int iCount, long lScore, String sLevel, String sEffectName, String sUserLogo, long lPid, long lScoreChanged, NobleLevelInfo tNobleLevel, int iOldBaseLevel, int iDIYMountsType, String sOldMountsName) {
        this.lUid = lUid;
        this.iChangedType = iChangedType;
        this.lMountsId = lMountsId;
        this.sMountsName = sMountsName;
        this.sUserNickName = sUserNickName;
        this.sModuleName = sModuleName;
        this.iCount = iCount;
        this.lScore = lScore;
        this.sLevel = sLevel;
        this.sEffectName = sEffectName;
        this.sUserLogo = sUserLogo;
        this.lPid = lPid;
        this.lScoreChanged = lScoreChanged;
        this.tNobleLevel = tNobleLevel;
        this.iOldBaseLevel = iOldBaseLevel;
        this.iDIYMountsType = iDIYMountsType;
        this.sOldMountsName = sOldMountsName;
    }

    public String className() {
        return "HUYA.UserDIYMountsChanged";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserDIYMountsChanged";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Makes a shallow copy through Object.clone: tNobleLevel and the strings refer to the same
     * objects in the original and the copy. Null is returned only if CloneNotSupportedException is
     * thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.lUid, "lUid");
        jd.display(this.iChangedType, "iChangedType");
        jd.display(this.lMountsId, "lMountsId");
        jd.display(this.sMountsName, "sMountsName");
        jd.display(this.sUserNickName, "sUserNickName");
        jd.display(this.sModuleName, "sModuleName");
        jd.display(this.iCount, "iCount");
        jd.display(this.lScore, "lScore");
        jd.display(this.sLevel, "sLevel");
        jd.display(this.sEffectName, "sEffectName");
        jd.display(this.sUserLogo, "sUserLogo");
        jd.display(this.lPid, "lPid");
        jd.display(this.lScoreChanged, "lScoreChanged");
        jd.display(this.tNobleLevel, "tNobleLevel");
        jd.display(this.iOldBaseLevel, "iOldBaseLevel");
        jd.display(this.iDIYMountsType, "iDIYMountsType");
        jd.display(this.sOldMountsName, "sOldMountsName");
    }

    /**
     * Requires the exact same class, so an instance of a subclass never equals a
     * UserDIYMountsChanged. It then compares all seventeen fields through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UserDIYMountsChanged.class != o.getClass()) {
            return false;
        }
        UserDIYMountsChanged t = (UserDIYMountsChanged) o;
        if (!JceUtil.equals(this.lUid, t.lUid) || !JceUtil.equals(this.iChangedType, t.iChangedType) || !JceUtil.equals(this.lMountsId, t.lMountsId) || !JceUtil.equals(this.sMountsName, t.sMountsName) || !JceUtil.equals(this.sUserNickName, t.sUserNickName) || !JceUtil.equals(this.sModuleName, t.sModuleName) || !JceUtil.equals(this.iCount, t.iCount) || !JceUtil.equals(this.lScore, t.lScore) || !JceUtil.equals(this.sLevel, t.sLevel) || !JceUtil.equals(this.sEffectName, t.sEffectName) || !JceUtil.equals(this.sUserLogo, t.sUserLogo) || !JceUtil.equals(this.lPid, t.lPid) || !JceUtil.equals(this.lScoreChanged, t.lScoreChanged) || !JceUtil.equals(this.tNobleLevel, t.tNobleLevel) || !JceUtil.equals(this.iOldBaseLevel, t.iOldBaseLevel) || !JceUtil.equals(this.iDIYMountsType, t.iDIYMountsType) || !JceUtil.equals(this.sOldMountsName, t.sOldMountsName)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same seventeen fields that equals uses, folded by Arrays.hashCode as result =
        // 31*result + h starting from 1. The field order here therefore affects the value, and it
        // should stay aligned with equals when a field is added.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iChangedType), JceUtil.hashCode(this.lMountsId), JceUtil.hashCode(this.sMountsName), JceUtil.hashCode(this.sUserNickName), JceUtil.hashCode(this.sModuleName), JceUtil.hashCode(this.iCount), JceUtil.hashCode(this.lScore), JceUtil.hashCode(this.sLevel), JceUtil.hashCode(this.sEffectName), JceUtil.hashCode(this.sUserLogo), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lScoreChanged), JceUtil.hashCode(this.tNobleLevel), JceUtil.hashCode(this.iOldBaseLevel), JceUtil.hashCode(this.iDIYMountsType), JceUtil.hashCode(this.sOldMountsName)});
    }

    /**
     * Numeric reads pass the current field value as the fallback and mark the tag optional. String
     * reads use readString with only the tag and the flag. Reads proceed in tag order, 0 to 16.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.iChangedType = _is.read(this.iChangedType, 1, false);
        this.lMountsId = _is.read(this.lMountsId, 2, false);
        this.sMountsName = _is.readString(3, false);
        this.sUserNickName = _is.readString(4, false);
        this.sModuleName = _is.readString(5, false);
        this.iCount = _is.read(this.iCount, 6, false);
        this.lScore = _is.read(this.lScore, 7, false);
        this.sLevel = _is.readString(8, false);
        this.sEffectName = _is.readString(9, false);
        this.sUserLogo = _is.readString(10, false);
        this.lPid = _is.read(this.lPid, 11, false);
        this.lScoreChanged = _is.read(this.lScoreChanged, 12, false);
        // Created lazily, so the first decode sets up the shared template instance that every
        // later decode passes for tag 13.
        if (cache_tNobleLevel == null) {
            cache_tNobleLevel = new NobleLevelInfo();
        }
        this.tNobleLevel = _is.read(cache_tNobleLevel, 13, false);
        this.iOldBaseLevel = _is.read(this.iOldBaseLevel, 14, false);
        this.iDIYMountsType = _is.read(this.iDIYMountsType, 15, false);
        this.sOldMountsName = _is.readString(16, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.iChangedType, 1);
        _os.write(this.lMountsId, 2);
        // Each nullable field is guarded, so a null is left out of the stream rather than written.
        // Numeric tags are always written.
        if (this.sMountsName != null) {
            _os.write(this.sMountsName, 3);
        }
        if (this.sUserNickName != null) {
            _os.write(this.sUserNickName, 4);
        }
        if (this.sModuleName != null) {
            _os.write(this.sModuleName, 5);
        }
        _os.write(this.iCount, 6);
        _os.write(this.lScore, 7);
        if (this.sLevel != null) {
            _os.write(this.sLevel, 8);
        }
        if (this.sEffectName != null) {
            _os.write(this.sEffectName, 9);
        }
        if (this.sUserLogo != null) {
            _os.write(this.sUserLogo, 10);
        }
        _os.write(this.lPid, 11);
        _os.write(this.lScoreChanged, 12);
        // A null tNobleLevel means tag 13 is absent from the encoded bytes.
        if (this.tNobleLevel != null) {
            _os.write(this.tNobleLevel, 13);
        }
        _os.write(this.iOldBaseLevel, 14);
        _os.write(this.iDIYMountsType, 15);
        if (this.sOldMountsName != null) {
            _os.write(this.sOldMountsName, 16);
        }
    }

    public static final Parcelable.Creator<UserDIYMountsChanged> CREATOR = new Parcelable.Creator<UserDIYMountsChanged>() {
        // Reads back the byte array that writeToParcel stored and decodes it into a
        // default-constructed instance through readFrom.
        public UserDIYMountsChanged createFromParcel(Parcel parcel) {
            byte[] v = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(v);
            UserDIYMountsChanged result = new UserDIYMountsChanged();
            result.readFrom(jis);
            return result;
        }

        public UserDIYMountsChanged[] newArray(int size) {
            return new UserDIYMountsChanged[size];
        }
    };

    /**
     * Encodes through writeTo into a fresh JceOutputStream and stores the result as one Parcel
     * byte array. CREATOR reverses this, and flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
