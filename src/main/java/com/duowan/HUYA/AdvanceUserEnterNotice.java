/*
 * Holds a flat record of seventeen tagged fields (ids, ranks, levels, a distance, three strings
 * and five nested structs) and moves it between the JCE binary form, an Android Parcel and a
 * readable text dump. writeTo and readFrom mirror each other and agree on one tag number per
 * field. The Parcel path wraps those two: writeToParcel stores the JCE bytes as a single byte
 * array, and CREATOR rebuilds an object by reading that array back through readFrom. The static
 * cache_ fields are shared by every instance and serve only readFrom, as templates for nested
 * structs.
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

public class AdvanceUserEnterNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds instances written by writeToParcel; the two must stay paired because the Parcel
     * carries nothing but one JCE-encoded byte array.
     */
    public static final Creator<AdvanceUserEnterNotice> CREATOR = new Creator<AdvanceUserEnterNotice>() {

        @Override
        public AdvanceUserEnterNotice createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            AdvanceUserEnterNotice jceStruct = new AdvanceUserEnterNotice();
            // Decoding fills a freshly built object, so primitive fields whose tags are missing
            // keep their declared defaults, because readFrom passes each current value as the
            // fallback.
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public AdvanceUserEnterNotice[] newArray(int size) {
            return new AdvanceUserEnterNotice[size];
        }
    };
    /**
     * Static templates shared by all instances; readFrom creates each one lazily on first use and
     * passes it to the reader to name the nested struct type to decode, then stores whatever the
     * reader returns in the matching instance field.
     */
    public static DecorationInfoRsp cache_tDecorationInfo;
    public static GuardInfo cache_tGuardInfo;
    public static NobleLevelInfo cache_tNobleLevelInfo;
    public static NoblePetAttr cache_tPetAttr;
    public static UserRidePetInfo cache_tRidePetInfo;
    /**
     * Primitive fields always go on the wire, so these defaults are written as they are; for
     * example a false bFromNearby is still encoded at tag 5.
     */
    public boolean bFromNearby = false;
    public double dDistance = 0.0d;
    public int iGuardLevel = 0;
    public int iNobleLevel = 0;
    public int iWeekHeartBlockRank = 0;
    public int iWeekHeartStirRank = 0;
    public int iWeekRank = 0;
    public long lPid = 0;
    public long lUid = 0;
    /**
     * Reference fields may be null; writeTo leaves a null one out entirely, so its tag is simply
     * absent from the encoded bytes.
     */
    @Nullable
    public String sAvatar = "";
    @Nullable
    public String sLocation = "";
    @Nullable
    public String sNickName = "";
    @Nullable
    public DecorationInfoRsp tDecorationInfo = null;
    @Nullable
    public GuardInfo tGuardInfo = null;
    @Nullable
    public NobleLevelInfo tNobleLevelInfo = null;
    @Nullable
    public NoblePetAttr tPetAttr = null;
    @Nullable
    public UserRidePetInfo tRidePetInfo = null;

    /**
     * Leaves every field at its declared default; CREATOR relies on this constructor before
     * calling readFrom.
     */
    public AdvanceUserEnterNotice() {
    }

    /**
     * Parameters follow tag order (lUid is tag 0, tGuardInfo is tag 16), not declaration order;
     * references are stored as passed, so null arguments are accepted and later skipped by
     * writeTo.
     */
    public AdvanceUserEnterNotice(long lUid, String sNickName, int iWeekRank, int iGuardLevel, int iNobleLevel, boolean bFromNearby, double dDistance, String sLocation, long lPid, DecorationInfoRsp tDecorationInfo, int iWeekHeartStirRank, int iWeekHeartBlockRank, NobleLevelInfo tNobleLevelInfo, NoblePetAttr tPetAttr, UserRidePetInfo tRidePetInfo, String sAvatar, GuardInfo tGuardInfo) {
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.iWeekRank = iWeekRank;
        this.iGuardLevel = iGuardLevel;
        this.iNobleLevel = iNobleLevel;
        this.bFromNearby = bFromNearby;
        this.dDistance = dDistance;
        this.sLocation = sLocation;
        this.lPid = lPid;
        this.tDecorationInfo = tDecorationInfo;
        this.iWeekHeartStirRank = iWeekHeartStirRank;
        this.iWeekHeartBlockRank = iWeekHeartBlockRank;
        this.tNobleLevelInfo = tNobleLevelInfo;
        this.tPetAttr = tPetAttr;
        this.tRidePetInfo = tRidePetInfo;
        this.sAvatar = sAvatar;
        this.tGuardInfo = tGuardInfo;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the nested structs and strings with
     * the original; changing a field inside tGuardInfo on one shows on the other. The class
     * implements Cloneable, so Object.clone does not throw for it.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Short name without the Java package prefix; fullClassName gives the prefixed form.
     */
    public String className() {
        return "HUYA.AdvanceUserEnterNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AdvanceUserEnterNotice";
    }

    /**
     * Tags written here must match those in readFrom; renumbering one breaks decoding of bytes
     * produced by the other side. Worked case: an object with every reference null writes only the
     * nine primitive fields, at tags 0, 2, 3, 4, 5, 6, 8, 10 and 11.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        // The null check is what keeps a null field out of the stream; an empty string is non-null
        // and is still written at tag 1.
        if (this.sNickName != null) {
            _os.write(this.sNickName, 1);
        }
        _os.write(this.iWeekRank, 2);
        _os.write(this.iGuardLevel, 3);
        _os.write(this.iNobleLevel, 4);
        _os.write(this.bFromNearby, 5);
        _os.write(this.dDistance, 6);
        if (this.sLocation != null) {
            _os.write(this.sLocation, 7);
        }
        _os.write(this.lPid, 8);
        if (this.tDecorationInfo != null) {
            _os.write(this.tDecorationInfo, 9);
        }
        _os.write(this.iWeekHeartStirRank, 10);
        _os.write(this.iWeekHeartBlockRank, 11);
        if (this.tNobleLevelInfo != null) {
            _os.write(this.tNobleLevelInfo, 12);
        }
        if (this.tPetAttr != null) {
            _os.write(this.tPetAttr, 13);
        }
        if (this.tRidePetInfo != null) {
            _os.write(this.tRidePetInfo, 14);
        }
        if (this.sAvatar != null) {
            _os.write(this.sAvatar, 15);
        }
        if (this.tGuardInfo != null) {
            _os.write(this.tGuardInfo, 16);
        }
    }

    /**
     * Appends each field name and value to the builder at the given indent level, in the same tag
     * order used by writeTo.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.iWeekRank, "iWeekRank");
        _ds.display(this.iGuardLevel, "iGuardLevel");
        _ds.display(this.iNobleLevel, "iNobleLevel");
        _ds.display(this.bFromNearby, "bFromNearby");
        _ds.display(this.dDistance, "dDistance");
        _ds.display(this.sLocation, "sLocation");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.tDecorationInfo, "tDecorationInfo");
        _ds.display(this.iWeekHeartStirRank, "iWeekHeartStirRank");
        _ds.display(this.iWeekHeartBlockRank, "iWeekHeartBlockRank");
        _ds.display(this.tNobleLevelInfo, "tNobleLevelInfo");
        _ds.display(this.tPetAttr, "tPetAttr");
        _ds.display(this.tRidePetInfo, "tRidePetInfo");
        _ds.display(this.sAvatar, "sAvatar");
        _ds.display(this.tGuardInfo, "tGuardInfo");
    }

    /**
     * Compares the same seventeen fields that hashCode uses, so equal objects always hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class rather than instanceof, so a subclass instance is never equal
        // to a plain one.
        if (o == null || AdvanceUserEnterNotice.class != o.getClass()) {
            return false;
        }
        AdvanceUserEnterNotice t = (AdvanceUserEnterNotice) o;
        return JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.sNickName, t.sNickName) && JceUtil.equals(this.iWeekRank, t.iWeekRank) && JceUtil.equals(this.iGuardLevel, t.iGuardLevel) && JceUtil.equals(this.iNobleLevel, t.iNobleLevel) && JceUtil.equals(this.bFromNearby, t.bFromNearby) && JceUtil.equals(this.dDistance, t.dDistance) && JceUtil.equals(this.sLocation, t.sLocation) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.tDecorationInfo, t.tDecorationInfo) && JceUtil.equals(this.iWeekHeartStirRank, t.iWeekHeartStirRank) && JceUtil.equals(this.iWeekHeartBlockRank, t.iWeekHeartBlockRank) && JceUtil.equals(this.tNobleLevelInfo, t.tNobleLevelInfo) && JceUtil.equals(this.tPetAttr, t.tPetAttr) && JceUtil.equals(this.tRidePetInfo, t.tRidePetInfo) && JceUtil.equals(this.sAvatar, t.sAvatar) && JceUtil.equals(this.tGuardInfo, t.tGuardInfo);
    }

    /**
     * Combines per-field hashes in tag order; Arrays.hashCode depends on position, so reordering
     * the array changes every hash even for identical data.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.iWeekRank), JceUtil.hashCode(this.iGuardLevel), JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.bFromNearby), JceUtil.hashCode(this.dDistance), JceUtil.hashCode(this.sLocation), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.tDecorationInfo), JceUtil.hashCode(this.iWeekHeartStirRank), JceUtil.hashCode(this.iWeekHeartBlockRank), JceUtil.hashCode(this.tNobleLevelInfo), JceUtil.hashCode(this.tPetAttr), JceUtil.hashCode(this.tRidePetInfo), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.tGuardInfo)});
    }

    /**
     * Every read is non-required (the false argument), so bytes missing any tag still decode;
     * primitive reads pass the current field value as the fallback for an absent tag.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.sNickName = _is.readString(1, false);
        this.iWeekRank = _is.read(this.iWeekRank, 2, false);
        this.iGuardLevel = _is.read(this.iGuardLevel, 3, false);
        this.iNobleLevel = _is.read(this.iNobleLevel, 4, false);
        this.bFromNearby = _is.read(this.bFromNearby, 5, false);
        this.dDistance = _is.read(this.dDistance, 6, false);
        this.sLocation = _is.readString(7, false);
        this.lPid = _is.read(this.lPid, 8, false);
        // The shared template is created once per class, not once per read; later calls reuse the
        // same object.
        if (cache_tDecorationInfo == null) {
            cache_tDecorationInfo = new DecorationInfoRsp();
        }
        this.tDecorationInfo = _is.read(cache_tDecorationInfo, 9, false);
        this.iWeekHeartStirRank = _is.read(this.iWeekHeartStirRank, 10, false);
        this.iWeekHeartBlockRank = _is.read(this.iWeekHeartBlockRank, 11, false);
        if (cache_tNobleLevelInfo == null) {
            cache_tNobleLevelInfo = new NobleLevelInfo();
        }
        this.tNobleLevelInfo = _is.read(cache_tNobleLevelInfo, 12, false);
        if (cache_tPetAttr == null) {
            cache_tPetAttr = new NoblePetAttr();
        }
        this.tPetAttr = _is.read(cache_tPetAttr, 13, false);
        if (cache_tRidePetInfo == null) {
            cache_tRidePetInfo = new UserRidePetInfo();
        }
        this.tRidePetInfo = _is.read(cache_tRidePetInfo, 14, false);
        this.sAvatar = _is.readString(15, false);
        if (cache_tGuardInfo == null) {
            cache_tGuardInfo = new GuardInfo();
        }
        this.tGuardInfo = _is.read(cache_tGuardInfo, 16, false);
    }

    /**
     * Encodes with writeTo into a fresh stream and writes the result as one byte array, the exact
     * form CREATOR expects to read back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Zero tells Android the Parcel holds no file descriptors, which matches the single byte array
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
