/*
 * Holds one seat's values (a user id, a nickname, a position, total and current health, a status,
 * damage, a death count, a death URL and a hit count) and converts them to and from JCE bytes and
 * Android Parcels. writeTo and readFrom pair each field with a fixed tag from 0 to 9.
 * writeToParcel puts the encoded bytes into the parcel, and CREATOR decodes them back through
 * readFrom. With no list fields, it keeps no static prototype. MFVirtualPKTeamInfo stores
 * instances of it in its vSeat list.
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

public class MFVirtualPKSeatInfo extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0;

    /**
     * Starts as an empty string, not null. writeTo skips tag 1 only when this has been set to
     * null.
     */
    @Nullable
    public String sNick = "";

    public int iPos = 0;

    public long lTotalHealth = 0;

    public long lCurHealth = 0;

    public int iStatus = 0;

    public long lCurDemage = 0;

    public int iDeathCount = 0;

    /**
     * Follows the same null rule as sNick, under tag 8.
     */
    @Nullable
    public String sDeathUrl = "";

    public int iCurHitCount = 0;

    /**
     * Restores every default, with the strings set to empty. Both CREATOR and the seat prototype
     * in MFVirtualPKTeamInfo.readFrom create instances through this constructor.
     */
    public MFVirtualPKSeatInfo() {
        this.lUid = 0;
        this.sNick = "";
        this.iPos = 0;
        this.lTotalHealth = 0;
        this.lCurHealth = 0;
        this.iStatus = 0;
        this.lCurDemage = 0;
        this.iDeathCount = 0;
        this.sDeathUrl = "";
        this.iCurHitCount = 0;
    }

    /**
     * Accepts null strings. A null string is later left out of the encoded form rather than
     * written.
     */
    public MFVirtualPKSeatInfo(long lUid, String sNick, int iPos, long lTotalHealth, long lCurHealth, int iStatus,
                               long lCurDemage, int iDeathCount, String sDeathUrl, int iCurHitCount) {
        this.lUid = lUid;
        this.sNick = sNick;
        this.iPos = iPos;
        this.lTotalHealth = lTotalHealth;
        this.lCurHealth = lCurHealth;
        this.iStatus = iStatus;
        this.lCurDemage = lCurDemage;
        this.iDeathCount = iDeathCount;
        this.sDeathUrl = sDeathUrl;
        this.iCurHitCount = iCurHitCount;
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and the method
     * returns null.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Lists each field with its name through a JceDisplayer at the given level, for readable dumps
     * only.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lUid, "lUid");
        _os.display(this.sNick, "sNick");
        _os.display(this.iPos, "iPos");
        _os.display(this.lTotalHealth, "lTotalHealth");
        _os.display(this.lCurHealth, "lCurHealth");
        _os.display(this.iStatus, "iStatus");
        _os.display(this.lCurDemage, "lCurDemage");
        _os.display(this.iDeathCount, "iDeathCount");
        _os.display(this.sDeathUrl, "sDeathUrl");
        _os.display(this.iCurHitCount, "iCurHitCount");
    }

    public String className() {
        return "HUYA.MFVirtualPKSeatInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MFVirtualPKSeatInfo";
    }

    /**
     * Number fields are always written, even when zero. Only a null sNick or sDeathUrl drops its
     * tag, so the reader must treat tags 1 and 8 as optional.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (this.sNick != null) {
            _os.write(this.sNick, 1);
        }
        _os.write(this.iPos, 2);
        _os.write(this.lTotalHealth, 3);
        _os.write(this.lCurHealth, 4);
        _os.write(this.iStatus, 5);
        _os.write(this.lCurDemage, 6);
        _os.write(this.iDeathCount, 7);
        if (this.sDeathUrl != null) {
            _os.write(this.sDeathUrl, 8);
        }
        _os.write(this.iCurHitCount, 9);
    }

    /**
     * Number fields fall back to their current value when their tag is absent. The two strings use
     * readString with no prior value, so they take whatever the stream returns for tags 1 and 8.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.sNick = _is.readString(1, false);
        this.iPos = _is.read(this.iPos, 2, false);
        this.lTotalHealth = _is.read(this.lTotalHealth, 3, false);
        this.lCurHealth = _is.read(this.lCurHealth, 4, false);
        this.iStatus = _is.read(this.iStatus, 5, false);
        this.lCurDemage = _is.read(this.lCurDemage, 6, false);
        this.iDeathCount = _is.read(this.iDeathCount, 7, false);
        this.sDeathUrl = _is.readString(8, false);
        this.iCurHitCount = _is.read(this.iCurHitCount, 9, false);
    }

    /**
     * Requires the exact same class, then compares all ten fields, including both strings, with
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MFVirtualPKSeatInfo.class != o.getClass()) {
            return false;
        }
        MFVirtualPKSeatInfo t = (MFVirtualPKSeatInfo) o;
        return JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.sNick, t.sNick)
                && JceUtil.equals(this.iPos, t.iPos) && JceUtil.equals(this.lTotalHealth, t.lTotalHealth)
                && JceUtil.equals(this.lCurHealth, t.lCurHealth) && JceUtil.equals(this.iStatus, t.iStatus)
                && JceUtil.equals(this.lCurDemage, t.lCurDemage) && JceUtil.equals(this.iDeathCount, t.iDeathCount)
                && JceUtil.equals(this.sDeathUrl, t.sDeathUrl) && JceUtil.equals(this.iCurHitCount, t.iCurHitCount);
    }

    /**
     * Folds the per-field JceUtil hashes left to right as 31*h + x, starting from 1, over the same
     * fields as equals. This keeps instances that compare equal in the same hash bucket.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNick),
                JceUtil.hashCode(this.iPos), JceUtil.hashCode(this.lTotalHealth), JceUtil.hashCode(this.lCurHealth),
                JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.lCurDemage),
                JceUtil.hashCode(this.iDeathCount), JceUtil.hashCode(this.sDeathUrl),
                JceUtil.hashCode(this.iCurHitCount)});
    }

    /**
     * Reverses writeToParcel: it reads one byte array, wraps it in a JceInputStream, and decodes
     * it into a fresh default instance with readFrom.
     */
    public static final Parcelable.Creator<MFVirtualPKSeatInfo> CREATOR =
            new Parcelable.Creator<MFVirtualPKSeatInfo>() {
                @Override
                public MFVirtualPKSeatInfo createFromParcel(Parcel parcel) {
                    byte[] lJceByte = parcel.createByteArray();
                    JceInputStream inputStream = new JceInputStream();
                    inputStream.warp(lJceByte);
                    MFVirtualPKSeatInfo model = new MFVirtualPKSeatInfo();
                    model.readFrom(inputStream);
                    return model;
                }

                @Override
                public MFVirtualPKSeatInfo[] newArray(int size) {
                    return new MFVirtualPKSeatInfo[size];
                }
            };

    /**
     * Returns zero, because only plain bytes are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo first, so the parcel holds exactly the JCE encoding. The flags
     * are ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

}
