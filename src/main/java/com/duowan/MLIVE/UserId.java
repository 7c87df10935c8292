/*
 * Holds one user identity as a JCE struct: a numeric id and three optional strings under tags 0 to
 * 3, plus a boolean flag under tag 4. writeTo and readFrom must use the same tag numbers, because
 * the Parcelable path reuses them. writeToParcel encodes the whole struct into one byte array, and
 * CREATOR.createFromParcel decodes that array into a fresh instance. equals and hashCode cover the
 * same five fields, so instances that compare equal also hash alike.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 用户登录信息
 */
public class UserId extends JceStruct implements Cloneable, Parcelable{

    public UserId() {
    }

    /**
     * The numeric id is always written, even when it is 0. readFrom passes the field's current
     * value to the stream along with a not-required flag.
     */
    public long lUid = 0L;

    /**
     * Any of the three strings may be null. writeTo then leaves its tag out of the encoding
     * entirely rather than writing an empty string.
     */
    @Nullable
    public String sGuid = "";
	/**
	 * User Agent
	 */

    @Nullable
    public String sUA = "";

    @Nullable
    public String sToken = "";
	/**
	 * 用户是否是自动生成的
	 */

    public boolean bAnonymous = true;

    /**
     * Constructor.
     * 
     * @param lUid
     * @param sGuid
     * @param sUA
     * @param sToken
     * @param bAnonymous
     */
    public UserId(long lUid, String sGuid, String sUA, String sToken, boolean bAnonymous) {
        // Values are stored exactly as passed, so null strings are kept and are later skipped by
        // writeTo.
        this.lUid = lUid;
        this.sGuid = sGuid;
        this.sUA = sUA;
        this.sToken = sToken;
        this.bAnonymous = bAnonymous;
    }
    
    @NonNull
    public String className() {
        return "MLIVE.UserId";
    }

    @NonNull
    public String fullClassName() {
        return "com.duowan.MLIVE.UserId";
    }

    @Nullable
    @Override
    public Object clone() {
        // Object.clone makes a shallow copy that shares the same String references. The class
        // implements Cloneable, so the copy is what gets returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(@NonNull StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.lUid, "lUid");
        jd.display(this.sGuid, "sGuid");
        jd.display(this.sUA, "sUA");
        jd.display(this.sToken, "sToken");
        jd.display(this.bAnonymous, "bAnonymous");
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison instead of instanceof, so a subclass instance never equals a
        // UserId even when all fields match.
        if (null == o || !UserId.class.equals(o.getClass())) {
            return false;
        }
        UserId other = (UserId) o;
        return JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.sGuid, other.sGuid) && JceUtil.equals(this.sUA, other.sUA) && JceUtil.equals(this.sToken, other.sToken) && JceUtil.equals(this.bAnonymous, other.bAnonymous);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the five per-field hashes as 31 * acc + e, starting from 1. For
        // example, hashes 1, 0, 0, 0, 0 give 32, then 992, 30752, 953312 and finally 29552672, so
        // field order changes the result.
        int[] a = new int[5];
        a[0] = JceUtil.hashCode(this.lUid);
        a[1] = JceUtil.hashCode(this.sGuid);
        a[2] = JceUtil.hashCode(this.sUA);
        a[3] = JceUtil.hashCode(this.sToken);
        a[4] = JceUtil.hashCode(this.bAnonymous);
        return Arrays.hashCode(a);
    }

    @Override
    public void readFrom(@NonNull JceInputStream jceis) {
        final JceInputStream jceInputStream = jceis;
        // Tags 0 to 4 must match writeTo. The false argument marks each field as optional in the
        // input.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sGuid = jceInputStream.readString(1, false);
        this.sUA = jceInputStream.readString(2, false);
        this.sToken = jceInputStream.readString(3, false);
        this.bAnonymous = jceInputStream.read(this.bAnonymous, 4, false);
    }

    @Override
    public void writeTo(@NonNull JceOutputStream jceos) {
        final JceOutputStream jceOutputStream = jceos;
        jceOutputStream.write(this.lUid, 0);
        // Skipping a null string here means a later readFrom finds that tag absent.
        if (null != this.sGuid) {
            jceOutputStream.write(this.sGuid, 1);
        }
        if (null != this.sUA) {
            jceOutputStream.write(this.sUA, 2);
        }
        if (null != this.sToken) {
            jceOutputStream.write(this.sToken, 3);
        }
        jceOutputStream.write(this.bAnonymous, 4);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The struct travels through the Parcel as a single byte blob. createFromParcel must read
        // it back with createByteArray in the same order.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
    
    public static final Parcelable.Creator<UserId> CREATOR = new Parcelable.Creator<UserId>() {
        @NonNull
        @Override
        public UserId createFromParcel(@NonNull Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            // Decoding starts from a fresh instance, so its field defaults are what readFrom
            // begins with.
            UserId result = new UserId();
            result.readFrom(jis);
            return result;
        }

        @NonNull
        @Override
        public UserId[] newArray(int size) {
            return new UserId[size];
        }
    };
}
