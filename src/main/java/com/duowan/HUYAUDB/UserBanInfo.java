/*
 * Holds one user ban record (user id, status, ban and unban date strings, a note, ban and unban
 * types, and a bid) and moves it between JCE binary form, Android parcels and text. writeTo and
 * readFrom use the same tag numbers, 0 to 7, and the parcel path reuses them: writeToParcel
 * encodes the whole struct into one byte array, and CREATOR decodes that array back into a new
 * instance. equals and hashCode cover the same eight fields, so equal records hash alike.
 */
package com.duowan.HUYAUDB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserBanInfo
        extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Rebuilds an instance from the byte array written by writeToParcel: the bytes are wrapped in
     * a JceInputStream and read through readFrom into a fresh default-constructed object, so every
     * field starts at its declared default before reading.
     */
    public static final Creator<UserBanInfo> CREATOR = new Creator<UserBanInfo>() {
        public UserBanInfo createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            UserBanInfo cls = new UserBanInfo();
            cls.readFrom(jis);
            return cls;
        }

        public UserBanInfo[] newArray(int size) {
            return new UserBanInfo[size];
        }
    };

    public long uid = ((long) 0);

    public int status = 0;

    /**
     * The three string fields start empty but can be set to null through the constructor or
     * directly; writeTo then skips tag 2, 3 or 4 for whichever one is null.
     */
    @Nullable
    public String banDate = "";

    @Nullable
    public String unbanDate = "";

    @Nullable
    public String note = "";

    public int banType = 0;

    public long bid = ((long) 0);

    public int unbanType = 0;

    /**
     * Object.clone makes a shallow copy, which is enough here because the fields are primitives or
     * immutable Strings. The result is null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(this.uid, "uid");
        _out.display(this.status, "status");
        _out.display(this.banDate, "banDate");
        _out.display(this.unbanDate, "unbanDate");
        _out.display(this.note, "note");
        _out.display(this.banType, "banType");
        _out.display(this.bid, "bid");
        _out.display(this.unbanType, "unbanType");
    }

    public boolean equals(Object pThat) {
        if (this == pThat) {
            return true;
        }
        if (pThat == null) {
            return false;
        }
        Class<? extends Object> cls = pThat.getClass();
        // Requires the exact same class, so a subclass instance never equals a UserBanInfo even
        // when every field matches.
        if (UserBanInfo.class != cls) {
            return false;
        }
        UserBanInfo that = (UserBanInfo) pThat;
        return (JceUtil.equals(this.uid, that.uid)) && (JceUtil.equals(this.status, that.status)) && (JceUtil.equals(this.banDate, that.banDate)) && (JceUtil.equals(this.unbanDate, that.unbanDate)) && (JceUtil.equals(this.note, that.note)) && (JceUtil.equals(this.banType, that.banType)) && (JceUtil.equals(this.bid, that.bid)) && (JceUtil.equals(this.unbanType, that.unbanType));
    }

    public String className() {
        return "HUYAUDB.UserBanInfo";
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }


    /**
     * flags is ignored; the whole struct goes out as one JCE-encoded byte array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYAUDB.UserBanInfo";
    }

    /**
     * Hashes the same fields in the same order that equals compares them; Arrays.hashCode folds
     * them as 31*h + element, so reordering this array changes every hash value.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.uid),
                JceUtil.hashCode(this.status),
                JceUtil.hashCode(this.banDate),
                JceUtil.hashCode(this.unbanDate),
                JceUtil.hashCode(this.note),
                JceUtil.hashCode(this.banType),
                JceUtil.hashCode(this.bid),
                JceUtil.hashCode(this.unbanType)});
    }

    /**
     * Tags must stay in step with writeTo, or parcel round trips mix up fields. Each read passes
     * false as the required flag, and for primitives the current field value is passed along with
     * the tag.
     */
    public void readFrom(JceInputStream _is) {
        this.uid = _is.read(this.uid, 0, false);
        this.status = _is.read(this.status, 1, false);
        this.banDate = _is.readString(2, false);
        this.unbanDate = _is.readString(3, false);
        this.note = _is.readString(4, false);
        this.banType = _is.read(this.banType, 5, false);
        this.bid = _is.read(this.bid, 6, false);
        this.unbanType = _is.read(this.unbanType, 7, false);
    }

    /**
     * Primitive fields are always written; the strings only when non-null. Any tag changed here
     * must be changed in readFrom too.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        _os.write(this.status, 1);
        if (this.banDate != null) {
            _os.write(this.banDate, 2);
        }
        if (this.unbanDate != null) {
            _os.write(this.unbanDate, 3);
        }
        if (this.note != null) {
            _os.write(this.note, 4);
        }
        _os.write(this.banType, 5);
        _os.write(this.bid, 6);
        _os.write(this.unbanType, 7);
    }

    /**
     * Stores each argument as given, including null strings, with no checks.
     */
    public UserBanInfo(long uid, int status, String banDate, String unbanDate, String note, int banType, long bid, int unbanType) {
        this.uid = uid;
        this.status = status;
        this.banDate = banDate;
        this.unbanDate = unbanDate;

        this.note = note;
        this.banType = banType;
        this.bid = bid;
        this.unbanType = unbanType;

    }

    public UserBanInfo() {
    }

}
