/*
 * Holds a flat record of eighteen public fields and moves it through the JCE binary format, where
 * each field is bound to a fixed numeric tag from 0 to 17. writeTo and readFrom are a mirrored
 * pair that must keep the same tag for each field. The Parcelable code reuses that pair by packing
 * the whole encoded struct into one byte array. equals, hashCode and display walk the same fields
 * in the same order. All fields are public and mutable, so any caller can change them between
 * encoding and decoding.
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

public class GuardianPresenterInfoNotice extends JceStruct implements Cloneable, Parcelable {
    public static int cache_eNoticeType;
    public long lUid = 0L;
    /**
     * The string fields start as empty strings but nothing stops them being null: the full
     * constructor or a direct assignment can set null, and writeTo then leaves that field's tag
     * out of the encoding.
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
    //到期时间
    public long lEndTime = 0L;
    public int iAccompanyDay = 0;
    @Nullable
    public String sGuardName = "";
    public int iOpType = 0;

    public GuardianPresenterInfoNotice() {
    }

    /**
     * Shallow copy through the superclass clone; the fields are primitives or immutable strings,
     * so the copy shares no mutable state with the original. Returns null instead of throwing if
     * cloning is refused.
     */
    public Object clone() {
        GuardianPresenterInfoNotice o = null;
        try {
            o = (GuardianPresenterInfoNotice) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Appends each field, labelled with its field name, through a JceDisplayer at the given indent
     * level, in tag order.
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
        _ds.display(this.sGuardName, "sGuardName");
        _ds.display(this.iOpType, "iOpType");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // Requires the exact class, so a subclass instance, or a GuardianPresenterUpdateNotice
        // holding identical values, never compares equal.
        if (GuardianPresenterInfoNotice.class != _o.getClass()) {
            return false;
        }
        GuardianPresenterInfoNotice t = (GuardianPresenterInfoNotice) _o;
        // All eighteen fields must match, so a field added to the struct has to be added here and
        // in hashCode together.
        if (JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.sNick, t.sNick) && JceUtil.equals(this.iLevel, t.iLevel) && JceUtil.equals(this.lGuardianUid, t.lGuardianUid) && JceUtil.equals(this.sGuardianNick, t.sGuardianNick) && JceUtil.equals(this.eNoticeType, t.eNoticeType) && JceUtil.equals(this.iOpenDays, t.iOpenDays) && JceUtil.equals(this.iLastLevel, t.iLastLevel) && JceUtil.equals(this.iNobleLevel, t.iNobleLevel) && JceUtil.equals(this.sGuardianLogo, t.sGuardianLogo) && JceUtil.equals(this.iGameId, t.iGameId) && JceUtil.equals(this.iGuardType, t.iGuardType) && JceUtil.equals(this.sAnchorLogo, t.sAnchorLogo) && JceUtil.equals(this.lCommemorateDay, t.lCommemorateDay) && JceUtil.equals(this.lEndTime, t.lEndTime) && JceUtil.equals(this.iAccompanyDay, t.iAccompanyDay) && JceUtil.equals(this.sGuardName, t.sGuardName) && JceUtil.equals(this.iOpType, t.iOpType)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same eighteen fields in the same order that equals compares them, so equal
        // objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.lGuardianUid), JceUtil.hashCode(this.sGuardianNick), JceUtil.hashCode(this.eNoticeType), JceUtil.hashCode(this.iOpenDays), JceUtil.hashCode(this.iLastLevel), JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.sGuardianLogo), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iGuardType), JceUtil.hashCode(this.sAnchorLogo), JceUtil.hashCode(this.lCommemorateDay), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.iAccompanyDay), JceUtil.hashCode(this.sGuardName), JceUtil.hashCode(this.iOpType)});
    }

    /**
     * Decodes by tag, not by position, and passes false for every field, so no tag is required to
     * be present in the stream.
     */
    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the field's current value, which is 0 on a fresh instance, as
        // the value to keep when that tag is absent.
        this.lUid = _is.read(this.lUid, 0, false);
        // The string reads take no current value, so what a missing string tag yields is decided
        // by JceInputStream and may replace the empty default.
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
        // Tag 16 carries a string here, while GuardianPresenterUpdateNotice puts its int iOpType
        // at tag 16 and has no tag 17, so the two structs' encodings are not interchangeable.
        this.sGuardName = _is.readString(16, false);
        this.iOpType = _is.read(this.iOpType, 17, false);
    }

    /**
     * Writes every field under the same tag that readFrom expects; numeric fields are written even
     * when zero.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        String nick = this.sNick;
        // A null string is skipped rather than written: with sNick null the output goes from tag 0
        // straight to tag 2, and readFrom accepts that because tag 1 is optional.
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
        String guardName = this.sGuardName;
        if (guardName != null) {
            _os.write(guardName, 16);
        }
        _os.write(this.iOpType, 17);
    }

    public String className() {
        return "HUYA.GuardianPresenterInfoNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GuardianPresenterInfoNotice";
    }

    /**
     * Assigns all eighteen fields directly with no checks, so null strings pass through unchanged;
     * the parameter order follows tag order 0 to 17.
     */
    public GuardianPresenterInfoNotice(long lUid, String sNick, int iLevel, long lGuardianUid, String sGuardianNick, int eNoticeType, int iOpenDays, int iLastLevel, int iNobleLevel, String sGuardianLogo, int iGameId, int iGuardType, String sAnchorLogo, long lCommemorateDay, long lEndTime, int iAccompanyDay, String sGuardName, int iOpType) {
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
        this.sGuardName = sGuardName;
        this.iOpType = iOpType;
    }

    /**
     * Encodes the struct with writeTo into a fresh buffer and writes the result as a single byte
     * array; flags are ignored.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GuardianPresenterInfoNotice> CREATOR = new Creator<GuardianPresenterInfoNotice>() {

        // Mirrors writeToParcel: it reads back the one byte array, hands it to a JceInputStream
        // through warp and decodes it into a new instance with readFrom.
        public GuardianPresenterInfoNotice createFromParcel(Parcel source) {
            byte[] vec = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(vec);
            GuardianPresenterInfoNotice result = new GuardianPresenterInfoNotice();
            result.readFrom(_is);
            return result;
        }

        public GuardianPresenterInfoNotice[] newArray(int size) {
            return new GuardianPresenterInfoNotice[size];
        }
    };

    /**
     * Only a byte array is written and no file descriptors, so the content flags are 0.
     */
    public int describeContents() {
        return 0;
    }
}
