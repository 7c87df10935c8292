/*
 * Carries a user's level record and converts it to and from JCE bytes and an Android Parcel. The
 * record holds a long id, level numbers, a flag, and badge and level-name strings. readFrom and
 * writeTo share a fixed tag per field, using tags 0, 1, 3, 5, 6, 7 and 8; neither touches tags 2
 * or 4, so a field added here must not reuse a number already taken. writeToParcel stores
 * writeTo's bytes as one byte array, and CREATOR rebuilds an instance by feeding those bytes to
 * readFrom.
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

public class AccompanyVipLevelBase extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0L;

    public int iLevel = 0;

    @Nullable
    public String sBadgeUrl = "";

    public int iPriFlag = 0;

    public int iNewLevel = 0;

    @Nullable
    public String sNewLevelName = "";

    @Nullable
    public String sNewBadge = "";

    public AccompanyVipLevelBase() {
    }

    /**
     * Stores the given strings as passed, so a null argument leaves that field null, which writeTo
     * then skips.
     */
    public AccompanyVipLevelBase(long lUid_, int iLevel_, String sBadgeUrl_, int iPriFlag_, int iNewLevel_, String sNewLevelName_, String sNewBadge_){
        this.lUid = lUid_;
        this.iLevel = iLevel_;
        this.sBadgeUrl = sBadgeUrl_;
        this.iPriFlag = iPriFlag_;
        this.iNewLevel = iNewLevel_;
        this.sNewLevelName = sNewLevelName_;
        this.sNewBadge = sNewBadge_;
    }

    public String className() {
        return "HUYA.AccompanyVipLevelBase";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy via Object.clone; on CloneNotSupportedException the catch leaves o null
            // and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iLevel, "iLevel");
        jceDisplayer.display(this.sBadgeUrl, "sBadgeUrl");
        jceDisplayer.display(this.iPriFlag, "iPriFlag");
        jceDisplayer.display(this.iNewLevel, "iNewLevel");
        jceDisplayer.display(this.sNewLevelName, "sNewLevelName");
        jceDisplayer.display(this.sNewBadge, "sNewBadge");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact-class check: subclasses never compare equal to this type.
        if (o == null || o.getClass() != AccompanyVipLevelBase.class) {
            return false;
        }
        AccompanyVipLevelBase t = (AccompanyVipLevelBase) o;
        return JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.iLevel, t.iLevel) && JceUtil.equals(this.sBadgeUrl, t.sBadgeUrl) && JceUtil.equals(this.iPriFlag, t.iPriFlag) && JceUtil.equals(this.iNewLevel, t.iNewLevel) && JceUtil.equals(this.sNewLevelName, t.sNewLevelName) && JceUtil.equals(this.sNewBadge, t.sNewBadge);
    }

    public int hashCode() {
        // Covers the same seven fields as equals, in the same order, which keeps hash and equality
        // consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.sBadgeUrl), JceUtil.hashCode(this.iPriFlag), JceUtil.hashCode(this.iNewLevel), JceUtil.hashCode(this.sNewLevelName), JceUtil.hashCode(this.sNewBadge)});
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.iLevel = _is.read(this.iLevel, 1, false);
        // The badge string sits at tag 3, not 2; a value carried at tag 2 is not read into any
        // field here.
        this.sBadgeUrl = _is.readString(3, false);
        // Ints and the long are read with their current value as the fallback, and the false flag
        // marks each tag optional.
        this.iPriFlag = _is.read(this.iPriFlag, 5, false);
        this.iNewLevel = _is.read(this.iNewLevel, 6, false);
        this.sNewLevelName = _is.readString(7, false);
        this.sNewBadge = _is.readString(8, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.iLevel, 1);
        String badgeUrl = this.sBadgeUrl;
        // Null strings are omitted from the stream instead of written, so the reader sees the tag
        // missing.
        if (badgeUrl != null) {
            _os.write(badgeUrl, 3);
        }
        _os.write(this.iPriFlag, 5);
        _os.write(this.iNewLevel, 6);
        String newLevelName = this.sNewLevelName;
        if (newLevelName != null) {
            _os.write(newLevelName, 7);
        }
        String newBadge = this.sNewBadge;
        if (newBadge != null) {
            _os.write(newBadge, 8);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream out1 = new JceOutputStream();
        writeTo(out1);
        // The flags argument is ignored; the whole struct travels as a single byte array that
        // createFromParcel reads back with createByteArray.
        out.writeByteArray(out1.toByteArray());
    }

    public static final Parcelable.Creator<AccompanyVipLevelBase> CREATOR = new Parcelable.Creator<AccompanyVipLevelBase>() {
        public AccompanyVipLevelBase createFromParcel(Parcel p) {
            JceInputStream is = new JceInputStream();
            byte[] buf = p.createByteArray();
            is.warp(buf);
            AccompanyVipLevelBase o = new AccompanyVipLevelBase();
            o.readFrom(is);
            return o;
        }

        public AccompanyVipLevelBase[] newArray(int size) {
            return new AccompanyVipLevelBase[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanyVipLevelBase";
    }
}
