/*
 * Holds a flat record of seventeen public fields and encodes them in the JCE binary format, with
 * each field bound to a fixed tag from 0 to 16. readFrom and writeTo must agree on every tag, and
 * writeToParcel and CREATOR carry the struct across Android parcels as one JCE-encoded byte array.
 * equals, hashCode and display all cover the same seventeen fields in the same order. Fields are
 * public and can be changed by any caller at any time.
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

public class GuardianPresenterUpdateNotice extends JceStruct implements Cloneable, Parcelable {
    public static int cache_eNoticeType;
    public long lUid = 0L;
    /**
     * Strings default to empty but may still be set to null, through the full constructor or by
     * assignment, in which case writeTo omits their tag.
     */
    @Nullable
    public String sNick = "";
    public int iLevel = 0;
    public long lGuardianUid = 0L;
    @Nullable
    public String sGuardianNick = "";
    public int eNoticeType = 0;
    public int iOpenDays = 0;
    public int iLastLevel = 0;
    public int iNobleLevel = 0;
    @Nullable
    public String sGuardianLogo = "";
    public int iGameId = 0;
    public int iGuardType = 0;
    @Nullable
    public String sAnchorLogo = "";
    public long lCommemorateDay = 0L;
    public long lEndTime = 0L;
    public int iAccompanyDay = 0;
    public int iOpType = 0;

    public GuardianPresenterUpdateNotice() {
    }

    /**
     * Copies all fields shallowly through the superclass clone, which is enough because strings
     * are immutable; yields null if the clone call throws CloneNotSupportedException.
     */
    public Object clone() {
        GuardianPresenterUpdateNotice o = null;
        try {
            o = (GuardianPresenterUpdateNotice) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Writes each field with its name as label into the builder, indented by level, following tag
     * order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.iLevel, "iLevel");
        _ds.display(this.lGuardianUid, "lGuardianUid");
        _ds.display(this.sGuardianNick, "sGuardianNick");
        _ds.display(this.eNoticeType, "eNoticeType");
        _ds.display(this.iOpenDays, "iOpenDays");
        _ds.display(this.iLastLevel, "iLastLevel");
        _ds.display(this.iNobleLevel, "iNobleLevel");
        _ds.display(this.sGuardianLogo, "sGuardianLogo");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.iGuardType, "iGuardType");
        _ds.display(this.sAnchorLogo, "sAnchorLogo");
        _ds.display(this.lCommemorateDay, "lCommemorateDay");
        _ds.display(this.lEndTime, "lEndTime");
        _ds.display(this.iAccompanyDay, "iAccompanyDay");
        _ds.display(this.iOpType, "iOpType");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // Demands the same runtime class, so GuardianPresenterInfoNotice or any subclass is never
        // equal even with matching values.
        if (GuardianPresenterUpdateNotice.class != _o.getClass()) {
            return false;
        }
        GuardianPresenterUpdateNotice t = (GuardianPresenterUpdateNotice) _o;
        // Every one of the seventeen fields must match; a new field has to join both this check
        // and hashCode.
        if (JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.sNick, t.sNick) && JceUtil.equals(this.iLevel, t.iLevel) && JceUtil.equals(this.lGuardianUid, t.lGuardianUid) && JceUtil.equals(this.sGuardianNick, t.sGuardianNick) && JceUtil.equals(this.eNoticeType, t.eNoticeType) && JceUtil.equals(this.iOpenDays, t.iOpenDays) && JceUtil.equals(this.iLastLevel, t.iLastLevel) && JceUtil.equals(this.iNobleLevel, t.iNobleLevel) && JceUtil.equals(this.sGuardianLogo, t.sGuardianLogo) && JceUtil.equals(this.iGameId, t.iGameId) && JceUtil.equals(this.iGuardType, t.iGuardType) && JceUtil.equals(this.sAnchorLogo, t.sAnchorLogo) && JceUtil.equals(this.lCommemorateDay, t.lCommemorateDay) && JceUtil.equals(this.lEndTime, t.lEndTime) && JceUtil.equals(this.iAccompanyDay, t.iAccompanyDay) && JceUtil.equals(this.iOpType, t.iOpType)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Uses the same field list and order as equals, keeping hashes consistent with equality.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.lGuardianUid), JceUtil.hashCode(this.sGuardianNick), JceUtil.hashCode(this.eNoticeType), JceUtil.hashCode(this.iOpenDays), JceUtil.hashCode(this.iLastLevel), JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.sGuardianLogo), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iGuardType), JceUtil.hashCode(this.sAnchorLogo), JceUtil.hashCode(this.lCommemorateDay), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.iAccompanyDay), JceUtil.hashCode(this.iOpType)});
    }

    /**
     * Every read passes false, so any tag may be missing; fields are matched by tag number, not by
     * position.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        // Unlike the numeric reads, which pass the current value to keep when the tag is missing,
        // readString gets no such value, so JceInputStream decides the result for an absent tag.
        this.sNick = _is.readString(1, false);
        this.iLevel = _is.read(this.iLevel, 2, false);
        this.lGuardianUid = _is.read(this.lGuardianUid, 3, false);
        this.sGuardianNick = _is.readString(4, false);
        this.eNoticeType = _is.read(this.eNoticeType, 5, false);
        this.iOpenDays = _is.read(this.iOpenDays, 6, false);
        this.iLastLevel = _is.read(this.iLastLevel, 7, false);
        this.iNobleLevel = _is.read(this.iNobleLevel, 8, false);
        this.sGuardianLogo = _is.readString(9, false);
        this.iGameId = _is.read(this.iGameId, 10, false);
        this.iGuardType = _is.read(this.iGuardType, 11, false);
        this.sAnchorLogo = _is.readString(12, false);
        this.lCommemorateDay = _is.read(this.lCommemorateDay, 13, false);
        this.lEndTime = _is.read(this.lEndTime, 14, false);
        this.iAccompanyDay = _is.read(this.iAccompanyDay, 15, false);
        // iOpType sits at tag 16 here, while GuardianPresenterInfoNotice puts the string
        // sGuardName at tag 16 and iOpType at 17, so bytes written by one class do not line up
        // with the other's tags.
        this.iOpType = _is.read(this.iOpType, 16, false);
    }

    /**
     * Emits fields in tag order with the tags readFrom expects; numeric fields always appear, zero
     * included.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        String nick = this.sNick;
        if (nick != null) {
            _os.write(nick, 1);
        }
        _os.write(this.iLevel, 2);
        _os.write(this.lGuardianUid, 3);
        String guardianNick = this.sGuardianNick;
        if (guardianNick != null) {
            _os.write(guardianNick, 4);
        }
        _os.write(this.eNoticeType, 5);
        _os.write(this.iOpenDays, 6);
        _os.write(this.iLastLevel, 7);
        _os.write(this.iNobleLevel, 8);
        String guardianLogo = this.sGuardianLogo;
        // A null logo is left out: the output then runs from tag 8 to tag 10, which decodes
        // because tag 9 is optional.
        if (guardianLogo != null) {
            _os.write(guardianLogo, 9);
        }
        _os.write(this.iGameId, 10);
        _os.write(this.iGuardType, 11);
        String anchorLogo = this.sAnchorLogo;
        if (anchorLogo != null) {
            _os.write(anchorLogo, 12);
        }
        _os.write(this.lCommemorateDay, 13);
        _os.write(this.lEndTime, 14);
        _os.write(this.iAccompanyDay, 15);
        _os.write(this.iOpType, 16);
    }

    public String className() {
        return "HUYA.GuardianPresenterUpdateNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GuardianPresenterUpdateNotice";
    }

    /**
     * Stores all seventeen arguments as given, nulls included; the parameters follow tag order 0
     * to 16.
     */
    public GuardianPresenterUpdateNotice(long lUid, String sNick, int iLevel, long lGuardianUid, String sGuardianNick, int eNoticeType, int iOpenDays, int iLastLevel, int iNobleLevel, String sGuardianLogo, int iGameId, int iGuardType, String sAnchorLogo, long lCommemorateDay, long lEndTime, int iAccompanyDay, int iOpType) {
        this.lUid = lUid;
        this.sNick = sNick;
        this.iLevel = iLevel;
        this.lGuardianUid = lGuardianUid;
        this.sGuardianNick = sGuardianNick;
        this.eNoticeType = eNoticeType;
        this.iOpenDays = iOpenDays;
        this.iLastLevel = iLastLevel;
        this.iNobleLevel = iNobleLevel;
        this.sGuardianLogo = sGuardianLogo;
        this.iGameId = iGameId;
        this.iGuardType = iGuardType;
        this.sAnchorLogo = sAnchorLogo;
        this.lCommemorateDay = lCommemorateDay;
        this.lEndTime = lEndTime;
        this.iAccompanyDay = iAccompanyDay;
        this.iOpType = iOpType;
    }

    /**
     * Serialises through writeTo and stores the bytes as one array in the parcel; flags play no
     * part.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GuardianPresenterUpdateNotice> CREATOR = new Creator<GuardianPresenterUpdateNotice>() {

        // Must read exactly what writeToParcel wrote: one byte array, wrapped by warp into a
        // JceInputStream and decoded by readFrom into a new instance.
        public GuardianPresenterUpdateNotice createFromParcel(Parcel source) {
            byte[] vec = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(vec);
            GuardianPresenterUpdateNotice result = new GuardianPresenterUpdateNotice();
            result.readFrom(_is);
            return result;
        }

        // Returns an array whose slots all start as null.
        public GuardianPresenterUpdateNotice[] newArray(int size) {
            return new GuardianPresenterUpdateNotice[size];
        }
    };

    /**
     * The parcel holds only a byte array and no file descriptors, hence 0.
     */
    public int describeContents() {
        return 0;
    }
}
