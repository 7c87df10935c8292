/*
 * Carries a flat record of ints, longs and nullable strings to and from the JCE tagged binary
 * format and Android Parcels. writeTo and readFrom must agree on every field's tag number.
 * writeToParcel serializes through writeTo into one byte array, and CREATOR reverses that by
 * wrapping the array and calling readFrom on a fresh instance. equals and hashCode cover the same
 * eleven fields, so equal records hash alike.
 */
package com.duowan.LiveMatch;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MatchLiveRoomRecMsg extends JceStruct implements Cloneable, Parcelable {
    public int iPushId = 0;

    public int iPushType = 0;

    /**
     * The string fields start empty, but the all-fields constructor can set them to null, and
     * writeTo then leaves their tags out.
     */
    @Nullable
    public String sTitle = "";

    @Nullable
    public String sBanner = "";

    public int iGameId = 0;

    @Nullable
    public String sAppLinkUrl = "";

    @Nullable
    public String sWebLinkUrl = "";

    public int iScreenType = 0;

    public int ishowTime = 0;

    public long lAnchorUid = 0L;

    public long lShowAnchorUid = 0L;

    public MatchLiveRoomRecMsg() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Appends each field under its own name at the given nesting level, in declaration order.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(iPushId, "iPushId");
        _ds.display(iPushType, "iPushType");
        _ds.display(sTitle, "sTitle");
        _ds.display(sBanner, "sBanner");
        _ds.display(iGameId, "iGameId");
        _ds.display(sAppLinkUrl, "sAppLinkUrl");
        _ds.display(sWebLinkUrl, "sWebLinkUrl");
        _ds.display(iScreenType, "iScreenType");
        _ds.display(ishowTime, "ishowTime");
        _ds.display(lAnchorUid, "lAnchorUid");
        _ds.display(lShowAnchorUid, "lShowAnchorUid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The exact class is compared, not instanceof, so an instance of a subclass is never equal
        // to this type.
        if (MatchLiveRoomRecMsg.class != o.getClass()) return false;
        MatchLiveRoomRecMsg t = (MatchLiveRoomRecMsg) o;
        return (JceUtil.equals(iPushId, t.iPushId) && JceUtil.equals(iPushType, t.iPushType) && JceUtil.equals(sTitle, t.sTitle) && JceUtil.equals(sBanner, t.sBanner) && JceUtil.equals(iGameId, t.iGameId) && JceUtil.equals(sAppLinkUrl, t.sAppLinkUrl) && JceUtil.equals(sWebLinkUrl, t.sWebLinkUrl) && JceUtil.equals(iScreenType, t.iScreenType) && JceUtil.equals(ishowTime, t.ishowTime) && JceUtil.equals(lAnchorUid, t.lAnchorUid) && JceUtil.equals(lShowAnchorUid, t.lShowAnchorUid));
    }

    @Override
    public int hashCode() {
        // Each field hash goes into a fixed slot, and Arrays.hashCode folds the slots as r = 31*r
        // + h starting from 1. Slot order therefore matters, and the array length must equal the
        // number of fields hashed.
        int[] __h = new int[11];
        __h[0] = JceUtil.hashCode(iPushId);
        __h[1] = JceUtil.hashCode(iPushType);
        __h[2] = JceUtil.hashCode(sTitle);
        __h[3] = JceUtil.hashCode(sBanner);
        __h[4] = JceUtil.hashCode(iGameId);
        __h[5] = JceUtil.hashCode(sAppLinkUrl);
        __h[6] = JceUtil.hashCode(sWebLinkUrl);
        __h[7] = JceUtil.hashCode(iScreenType);
        __h[8] = JceUtil.hashCode(ishowTime);
        __h[9] = JceUtil.hashCode(lAnchorUid);
        __h[10] = JceUtil.hashCode(lShowAnchorUid);
        return Arrays.hashCode(__h);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in ascending order, passing each numeric field's current value with its
        // tag and false as the required flag. readFrom and writeTo use the same tag for each
        // field.
        this.iPushId = _is.read(this.iPushId, 0, false);
        this.iPushType = _is.read(this.iPushType, 1, false);
        this.sTitle = _is.readString(2, false);
        this.sBanner = _is.readString(3, false);
        this.iGameId = _is.read(this.iGameId, 4, false);
        // Tag 5 is skipped here, going straight from 4 to 6, just as writeTo does.
        this.sAppLinkUrl = _is.readString(6, false);
        this.sWebLinkUrl = _is.readString(7, false);
        this.iScreenType = _is.read(this.iScreenType, 8, false);
        this.ishowTime = _is.read(this.ishowTime, 9, false);
        this.lAnchorUid = _is.read(this.lAnchorUid, 10, false);
        this.lShowAnchorUid = _is.read(this.lShowAnchorUid, 11, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iPushId, 0);
        _os.write(this.iPushType, 1);
        // A null string is not written, so its tag is simply absent from the output.
        if (null != this.sTitle) {
            _os.write(this.sTitle, 2);
        }
        if (null != this.sBanner) {
            _os.write(this.sBanner, 3);
        }
        _os.write(this.iGameId, 4);
        if (null != this.sAppLinkUrl) {
            _os.write(this.sAppLinkUrl, 6);
        }
        if (null != this.sWebLinkUrl) {
            _os.write(this.sWebLinkUrl, 7);
        }
        _os.write(this.iScreenType, 8);
        _os.write(this.ishowTime, 9);
        _os.write(this.lAnchorUid, 10);
        _os.write(this.lShowAnchorUid, 11);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole JCE encoding travels as a single byte array. createFromParcel must read back
        // exactly this array, so the two methods stay paired.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MatchLiveRoomRecMsg> CREATOR = new Creator<MatchLiveRoomRecMsg>(){
        @Override
        public MatchLiveRoomRecMsg createFromParcel(Parcel parcel) {
            // createByteArray reads back the array written by writeToParcel. The bytes are wrapped
            // into a stream and decoded into a new default-constructed instance.
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(readByteArray);
            MatchLiveRoomRecMsg _j = new MatchLiveRoomRecMsg();
            _j.readFrom(_is);
            return _j;
        }
        @Override
        public MatchLiveRoomRecMsg[] newArray(int size) {
            return new MatchLiveRoomRecMsg[size];
        }
    };

    /**
     * Assigns every field exactly as given, with no null checks on the strings.
     */
    public MatchLiveRoomRecMsg(int iPushId, int iPushType, @Nullable String sTitle, @Nullable String sBanner, int iGameId, @Nullable String sAppLinkUrl, @Nullable String sWebLinkUrl, int iScreenType, int ishowTime, long lAnchorUid, long lShowAnchorUid) {
        this.iPushId = iPushId;
        this.iPushType = iPushType;
        this.sTitle = sTitle;
        this.sBanner = sBanner;
        this.iGameId = iGameId;
        this.sAppLinkUrl = sAppLinkUrl;
        this.sWebLinkUrl = sWebLinkUrl;
        this.iScreenType = iScreenType;
        this.ishowTime = ishowTime;
        this.lAnchorUid = lAnchorUid;
        this.lShowAnchorUid = lShowAnchorUid;
    }

    /**
     * Returns a fixed name without the com.duowan prefix; fullClassName returns it with the
     * prefix.
     */
    public String className() {
        return "LiveMatch.MatchLiveRoomRecMsg";
    }

    public String fullClassName() {
        return "com.duowan.LiveMatch.MatchLiveRoomRecMsg";
    }
}
