/*
 * Holds a stroll notice made of a session id and two StrollItem values, home and latest, and moves
 * it through the JCE tagged binary form under tags 0, 1 and 2. writeTo skips any null field,
 * readFrom reads the same three tags back, and the tag numbers in the two must stay matched.
 * writeToParcel wraps writeTo's bytes in one byte array for an Android Parcel and CREATOR decodes
 * that array through readFrom. The two static cache_ objects used as read templates are shared by
 * all instances and built lazily inside readFrom.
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

public class UserFollowStrollBarrageNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<UserFollowStrollBarrageNotice> CREATOR = new Creator<UserFollowStrollBarrageNotice>() {
        // Decodes the single byte array that writeToParcel stored, through a fresh instance's
        // readFrom.
        public UserFollowStrollBarrageNotice createFromParcel(Parcel parcel) {
            byte[] marshallBytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(marshallBytes);
            UserFollowStrollBarrageNotice jceStruct = new UserFollowStrollBarrageNotice();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public UserFollowStrollBarrageNotice[] newArray(int size) {
            return new UserFollowStrollBarrageNotice[size];
        }
    };
    @Nullable
    public String sSessionId = "";
    @Nullable
    public StrollItem tItemHome = null;
    @Nullable
    public StrollItem tItemLatest = null;

    public UserFollowStrollBarrageNotice() {
    }

    public UserFollowStrollBarrageNotice(String sSessionId, StrollItem tItemHome, StrollItem tItemLatest) {
        this.sSessionId = sSessionId;
        this.tItemHome = tItemHome;
        this.tItemLatest = tItemLatest;
    }

    public String className() {
        return "HUYA.UserFollowStrollBarrageNotice";
    }

    public Object clone() {
        // Shallow copy: both StrollItem references are shared with the original, so editing an
        // item through the copy changes the original too.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Every field is optional on the wire; with all three null the encoded struct has no
        // fields.
        if (this.sSessionId != null) {
            jceOutputStream.write(this.sSessionId, 0);
        }
        if (this.tItemHome != null) {
            jceOutputStream.write(this.tItemHome, 1);
        }
        if (this.tItemLatest != null) {
            jceOutputStream.write(this.tItemLatest, 2);
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sSessionId, "sSessionId");
        jceDisplayer.display(this.tItemHome, "tItemHome");
        jceDisplayer.display(this.tItemLatest, "tItemLatest");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly this class, so a subclass instance never compares equal.
        if (obj == null || UserFollowStrollBarrageNotice.class != obj.getClass()) {
            return false;
        }
        UserFollowStrollBarrageNotice jceStruct = (UserFollowStrollBarrageNotice) obj;
        // Session id and both items must all match, each compared through JceUtil.
        if (!JceUtil.equals(this.sSessionId, jceStruct.sSessionId) || !JceUtil.equals(this.tItemHome, jceStruct.tItemHome) || !JceUtil.equals(this.tItemLatest, jceStruct.tItemLatest)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the three fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sSessionId), JceUtil.hashCode(this.tItemHome), JceUtil.hashCode(this.tItemLatest)});
    }

    /**
     * Read templates for tags 1 and 2, used by readFrom; each is created once and shared by all
     * instances.
     */
    public static StrollItem cache_tItemHome;
    public static StrollItem cache_tItemLatest;

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as a string; tags 1 and 2 each use their own template, so home and latest
        // are read independently.
        this.sSessionId = jceInputStream.readString(0, false);
        if (cache_tItemHome == null) {
            cache_tItemHome = new StrollItem();
        }
        this.tItemHome = jceInputStream.read(cache_tItemHome, 1, false);
        if (cache_tItemLatest == null) {
            cache_tItemLatest = new StrollItem();
        }
        this.tItemLatest = jceInputStream.read(cache_tItemLatest, 2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel payload is the JCE encoding as one byte array, matching createByteArray in
        // CREATOR.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserFollowStrollBarrageNotice";
    }
}
