/*
 * Describes a game advertisement entry with eighteen fields: URLs, names, status and id numbers,
 * jump settings and a nested JumpChans struct. It converts the entry to and from the tagged JCE
 * binary form. Each field has a fixed tag from 0 to 17 in declaration order, and readFrom,
 * writeTo, display, equals and hashCode all walk the fields in that order. The Parcelable members
 * wrap writeTo's output as one byte array and rebuild an instance through readFrom, so parcels and
 * the JCE stream share one format. The nested struct is decoded through the static cache_tJump
 * template, which the first read creates.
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

public class GameAdvertisement extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sGameUrl = "";
    @Nullable
    public String sPCLogoUrl = "";
    public int iPCLogoHeight = 0;
    @Nullable
    public String sGameAdName = "";
    public int iStatus = 0;
    @Nullable
    public String sWebLogoUrl = "";
    public long lID = 0L;
    @Nullable
    public String sActivityName = "";
    @Nullable
    public String sAppLogoUrl = "";
    @Nullable
    public String sColorLogoUrl = "";
    @Nullable
    public String sAlonePCLogoUrl = "";
    public int iJumpType = 0;
    public int iClickVanish = 0;
    /**
     * Nested struct at tag 13; it may be null, and then writeTo leaves the tag out.
     */
    @Nullable
    public JumpChans tJump = null;
    public long lPid = 0L;
    @Nullable
    public String sAssistantLogoUrl = "";
    @Nullable
    public String sMobileGameLogoUrl = "";
    @Nullable
    public String sPcWebGameUrl = "";

    public GameAdvertisement() {
    }

    /**
     * Takes every field in declaration order, which is also tag order. Arguments are stored as
     * given, so null strings or a null tJump are accepted and later skipped by writeTo.
     */
    public GameAdvertisement(String sGameUrl, String sPCLogoUrl, int iPCLogoHeight, String sGameAdName, int iStatus, String sWebLogoUrl, long lID, String sActivityName, String sAppLogoUrl, String sColorLogoUrl, String sAlonePCLogoUrl, int iJumpType, int iClickVanish, JumpChans tJump, long lPid, String sAssistantLogoUrl, String sMobileGameLogoUrl, String sPcWebGameUrl) {
        this.sGameUrl = sGameUrl;
        this.sPCLogoUrl = sPCLogoUrl;
        this.iPCLogoHeight = iPCLogoHeight;
        this.sGameAdName = sGameAdName;
        this.iStatus = iStatus;
        this.sWebLogoUrl = sWebLogoUrl;
        this.lID = lID;
        this.sActivityName = sActivityName;
        this.sAppLogoUrl = sAppLogoUrl;
        this.sColorLogoUrl = sColorLogoUrl;
        this.sAlonePCLogoUrl = sAlonePCLogoUrl;
        this.iJumpType = iJumpType;
        this.iClickVanish = iClickVanish;
        this.tJump = tJump;
        this.lPid = lPid;
        this.sAssistantLogoUrl = sAssistantLogoUrl;
        this.sMobileGameLogoUrl = sMobileGameLogoUrl;
        this.sPcWebGameUrl = sPcWebGameUrl;
    }

    public String className() {
        // Short struct name, kept separate from the Java class name that fullClassName returns.
        return "HUYA.GameAdvertisement";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GameAdvertisement";
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing when the superclass clone raises
        // CloneNotSupportedException, so callers must check the result.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name into _os at indent _level, in tag order, as readable
        // text.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sGameUrl, "sGameUrl");
        _ds.display(this.sPCLogoUrl, "sPCLogoUrl");
        _ds.display(this.iPCLogoHeight, "iPCLogoHeight");
        _ds.display(this.sGameAdName, "sGameAdName");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.sWebLogoUrl, "sWebLogoUrl");
        _ds.display(this.lID, "lID");
        _ds.display(this.sActivityName, "sActivityName");
        _ds.display(this.sAppLogoUrl, "sAppLogoUrl");
        _ds.display(this.sColorLogoUrl, "sColorLogoUrl");
        _ds.display(this.sAlonePCLogoUrl, "sAlonePCLogoUrl");
        _ds.display(this.iJumpType, "iJumpType");
        _ds.display(this.iClickVanish, "iClickVanish");
        _ds.display(this.tJump, "tJump");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sAssistantLogoUrl, "sAssistantLogoUrl");
        _ds.display(this.sMobileGameLogoUrl, "sMobileGameLogoUrl");
        _ds.display(this.sPcWebGameUrl, "sPcWebGameUrl");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly the same class, so a subclass instance never equals this one even when
        // all fields match.
        if (o == null || GameAdvertisement.class != o.getClass()) return false;

        GameAdvertisement other = (GameAdvertisement) o;
        // Compares all eighteen fields in tag order and stops at the first mismatch.
        return JceUtil.equals(this.sGameUrl, other.sGameUrl) && JceUtil.equals(this.sPCLogoUrl, other.sPCLogoUrl) && JceUtil.equals(this.iPCLogoHeight, other.iPCLogoHeight) && JceUtil.equals(this.sGameAdName, other.sGameAdName) && JceUtil.equals(this.iStatus, other.iStatus) && JceUtil.equals(this.sWebLogoUrl, other.sWebLogoUrl) && JceUtil.equals(this.lID, other.lID) && JceUtil.equals(this.sActivityName, other.sActivityName) && JceUtil.equals(this.sAppLogoUrl, other.sAppLogoUrl) && JceUtil.equals(this.sColorLogoUrl, other.sColorLogoUrl) && JceUtil.equals(this.sAlonePCLogoUrl, other.sAlonePCLogoUrl) && JceUtil.equals(this.iJumpType, other.iJumpType) && JceUtil.equals(this.iClickVanish, other.iClickVanish) && JceUtil.equals(this.tJump, other.tJump) && JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.sAssistantLogoUrl, other.sAssistantLogoUrl) && JceUtil.equals(this.sMobileGameLogoUrl, other.sMobileGameLogoUrl) && JceUtil.equals(this.sPcWebGameUrl, other.sPcWebGameUrl);
    }

    public int hashCode() {
        // Hashes the same eighteen fields that equals compares, so equal objects share a hash
        // code.
        return Arrays.hashCode(new Object[]
        {
                JceUtil.hashCode(this.sGameUrl), JceUtil.hashCode(this.sPCLogoUrl), JceUtil.hashCode(this.iPCLogoHeight), JceUtil.hashCode(this.sGameAdName), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sWebLogoUrl), JceUtil.hashCode(this.lID), JceUtil.hashCode(this.sActivityName), JceUtil.hashCode(this.sAppLogoUrl), JceUtil.hashCode(this.sColorLogoUrl), JceUtil.hashCode(this.sAlonePCLogoUrl), JceUtil.hashCode(this.iJumpType), JceUtil.hashCode(this.iClickVanish), JceUtil.hashCode(this.tJump), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sAssistantLogoUrl), JceUtil.hashCode(this.sMobileGameLogoUrl), JceUtil.hashCode(this.sPcWebGameUrl)
        });
    }

    public void readFrom(JceInputStream _is) {
        // String fields use readString, which takes no default. Ints and longs pass their current
        // value, which selects the matching overload and acts as the default for the optional tag.
        this.sGameUrl = _is.readString(0, false);
        this.sPCLogoUrl = _is.readString(1, false);
        this.iPCLogoHeight = _is.read(this.iPCLogoHeight, 2, false);
        this.sGameAdName = _is.readString(3, false);
        this.iStatus = _is.read(this.iStatus, 4, false);
        this.sWebLogoUrl = _is.readString(5, false);
        // lID is a long, so the long overload of read handles tag 6, matching the long write in
        // writeTo.
        this.lID = _is.read(this.lID, 6, false);
        this.sActivityName = _is.readString(7, false);
        this.sAppLogoUrl = _is.readString(8, false);
        this.sColorLogoUrl = _is.readString(9, false);
        this.sAlonePCLogoUrl = _is.readString(10, false);
        this.iJumpType = _is.read(this.iJumpType, 11, false);
        this.iClickVanish = _is.read(this.iClickVanish, 12, false);
        // The JumpChans template is created once and shared by every later readFrom on any
        // instance; the result of reading tag 13 against it is assigned to tJump.
        if (cache_tJump == null) {
            cache_tJump = new JumpChans();
        }
        this.tJump = _is.read(cache_tJump, 13, false);
        // Reading resumes at tag 14 after the nested struct, so tags stay strictly ascending, just
        // as writeTo emits them.
        this.lPid = _is.read(this.lPid, 14, false);
        this.sAssistantLogoUrl = _is.readString(15, false);
        this.sMobileGameLogoUrl = _is.readString(16, false);
        this.sPcWebGameUrl = _is.readString(17, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Null strings are skipped, so their tags are absent from the output. The six numeric
        // fields at tags 2, 4, 6, 11, 12 and 14 are always written.
        if (this.sGameUrl != null) {
            _os.write(this.sGameUrl, 0);
        }
        if (this.sPCLogoUrl != null) {
            _os.write(this.sPCLogoUrl, 1);
        }
        _os.write(this.iPCLogoHeight, 2);
        if (this.sGameAdName != null) {
            _os.write(this.sGameAdName, 3);
        }
        _os.write(this.iStatus, 4);
        if (this.sWebLogoUrl != null) {
            _os.write(this.sWebLogoUrl, 5);
        }
        _os.write(this.lID, 6);
        if (this.sActivityName != null) {
            _os.write(this.sActivityName, 7);
        }
        if (this.sAppLogoUrl != null) {
            _os.write(this.sAppLogoUrl, 8);
        }
        if (this.sColorLogoUrl != null) {
            _os.write(this.sColorLogoUrl, 9);
        }
        if (this.sAlonePCLogoUrl != null) {
            _os.write(this.sAlonePCLogoUrl, 10);
        }
        _os.write(this.iJumpType, 11);
        _os.write(this.iClickVanish, 12);
        // A null tJump leaves out tag 13 entirely.
        if (this.tJump != null) {
            _os.write(this.tJump, 13);
        }
        _os.write(this.lPid, 14);
        if (this.sAssistantLogoUrl != null) {
            _os.write(this.sAssistantLogoUrl, 15);
        }
        if (this.sMobileGameLogoUrl != null) {
            _os.write(this.sMobileGameLogoUrl, 16);
        }
        if (this.sPcWebGameUrl != null) {
            _os.write(this.sPcWebGameUrl, 17);
        }
    }

    /**
     * Shared decoding template for tJump, set lazily in readFrom and never reset.
     */
    static public JumpChans cache_tJump;

    /**
     * Creates a new instance of Parcelable.Creator with correct type
     */
    public static final Parcelable.Creator<GameAdvertisement> CREATOR = new Parcelable.Creator<GameAdvertisement>() {
        public GameAdvertisement createFromParcel(Parcel _is) {
            // createByteArray pairs with writeByteArray in writeToParcel, and the bytes are the
            // full JCE encoding that readFrom decodes.
            byte[] mByte = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(mByte);
            GameAdvertisement result = new GameAdvertisement();
            result.readFrom(_jis);

            return result;
        }

        public GameAdvertisement[] newArray(int size) {
            return new GameAdvertisement[size];
        }
    };

    /**
     * Convert an object to a parcel
     */
    public void writeToParcel(Parcel _os, int _flags) {
        // Encodes through writeTo into a fresh stream and stores the result as one byte array,
        // which CREATOR reads back.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        _os.writeByteArray(_jos.toByteArray());
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
