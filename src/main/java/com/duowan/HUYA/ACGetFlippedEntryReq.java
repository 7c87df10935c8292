/*
 * Wraps a request for the flipped-card entry point that carries only a user id as JCE tag 0.
 * writeTo and readFrom are its codec, and the Parcelable methods carry that JCE encoding as one
 * parcel byte array. The static cache_tId serves as a decoding template, filled on the first
 * readFrom and shared by every instance.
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

public class ACGetFlippedEntryReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template telling the reader which struct to decode at tag 0; built on first readFrom and
     * reused by all instances.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    /**
     * Returns the result of super.clone, or null when cloning fails, because the exception is
     * ignored.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACGetFlippedEntryReq";
    }

    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).display(this.tId, "tId");
    }

    /**
     * True only for an object of exactly this class whose tId compares equal under JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            Class<?> cls2 = ACGetFlippedEntryReq.class;
            if (cls2 == cls) {
                return JceUtil.equals(this.tId, ((ACGetFlippedEntryReq) obj).tId);
            }
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetFlippedEntryReq";
    }

    /**
     * Hashes only tId, matching equals; Arrays.hashCode of one value is 31 + h, so a hash of 7
     * becomes 38.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    /**
     * Decodes tag 0 as not required, with the shared template selecting the UserId type.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    /**
     * When tId is null nothing is written, so the encoding is empty.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    public ACGetFlippedEntryReq() {
    }

    public ACGetFlippedEntryReq(UserId userId) {
        this.tId = userId;
    }

    /**
     * Serialises through writeTo and parcels the bytes as one array; flags are unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<ACGetFlippedEntryReq> CREATOR = new Creator<ACGetFlippedEntryReq>() {
        // Reverses writeToParcel by wrapping the stored byte array in a JCE input stream and
        // decoding a new instance through readFrom.
        public ACGetFlippedEntryReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACGetFlippedEntryReq aCGetFlippedEntryReq = new ACGetFlippedEntryReq();
            aCGetFlippedEntryReq.readFrom(jceInputStream);
            return aCGetFlippedEntryReq;
        }

        public ACGetFlippedEntryReq[] newArray(int size) {
            return new ACGetFlippedEntryReq[size];
        }
    };
}
