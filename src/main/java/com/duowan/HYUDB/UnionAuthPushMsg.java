/*
 * Holds an int version and an authUrl string, encoded as JCE tags 0 and 1 and carried through
 * parcels as that encoded byte array. readFrom marks both tags as required, and writeTo writes
 * both fields unconditionally. equals, hashCode and display cover the same two fields, so two
 * messages with the same version and URL compare and hash alike.
 */
package com.duowan.HYUDB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UnionAuthPushMsg extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0. It is always written and required when read, so it is present in every successful
     * round trip.
     */
    public int version = 0;

    @Nullable
    public String authUrl = "";

    public UnionAuthPushMsg() {
    }

    /**
     * Shallow copy through Object.clone. Both fields are immutable values, so the copy is
     * independent in practice.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    /**
     * Stores the writeTo output as a single byte array, which CREATOR later unwraps with
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<UnionAuthPushMsg> CREATOR = new Creator<UnionAuthPushMsg>() {
        // Decodes the parcel bytes through readFrom. Because both tags are required there, a byte
        // array lacking either tag does not produce an instance.
        public UnionAuthPushMsg createFromParcel(Parcel parcel) {
            byte[] bas = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bas);
            UnionAuthPushMsg cls = new UnionAuthPushMsg();
            cls.readFrom(jis);
            return cls;
        }

        public UnionAuthPushMsg[] newArray(int size) {
            return new UnionAuthPushMsg[size];
        }
    };

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.version, "version");
        jd.display(this.authUrl, "authUrl");
    }

    /**
     * Equality needs the exact same class plus matching version and authUrl, both compared through
     * JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UnionAuthPushMsg.class != o.getClass()) {
            return false;
        }
        UnionAuthPushMsg other = (UnionAuthPushMsg) o;
        return JceUtil.equals(this.version, other.version) && JceUtil.equals(this.authUrl, other.authUrl);
    }

    /**
     * Hashes the same two fields that equals compares, so equal messages share a hash.
     */
    public int hashCode() {
        int[] arr = new int[2];
        arr[0] = JceUtil.hashCode(this.version);
        arr[1] = JceUtil.hashCode(this.authUrl);
        return Arrays.hashCode(arr);
    }

    /**
     * Both reads pass true for required, so the stream rejects input that lacks tag 0 or tag 1
     * instead of leaving the field at its default.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.version = jceInputStream.read(this.version, 0, true);
        this.authUrl = jceInputStream.readString(1, true);
    }

    /**
     * Writes tag 0 and then tag 1 with no null check. These are the same tags readFrom expects.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.version, 0);
        jceOutputStream.write(this.authUrl, 1);
    }

    public UnionAuthPushMsg(int version, String authUrl) {
        this.version = version;
        this.authUrl = authUrl;
    }

    public String className() {
        return "HYUDB.UnionAuthPushMsg";
    }

    public String fullClassName() {
        return "com.duowan.HYUDB.UnionAuthPushMsg";
    }
}
