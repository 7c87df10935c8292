/*
 * Wraps a single-card request that carries only a user id, encoded as JCE tag 0. writeTo and
 * readFrom form its codec, and the Parcelable methods pass that same JCE encoding through a parcel
 * as one byte array. The static cache_tId is a decoding template filled on the first readFrom and
 * shared by every instance.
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

public class ACGetFlippedCardReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decoding template for tag 0, created on first readFrom and shared by every instance of this
     * class.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    /**
     * Returns a copy from super.clone, or null if cloning is refused, since the exception is
     * swallowed.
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
        return "HUYA.ACGetFlippedCardReq";
    }

    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).display(this.tId, "tId");
    }

    /**
     * Equal only to an object of exactly this class whose tId matches under JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            Class<?> cls2 = ACGetFlippedCardReq.class;
            if (cls2 == cls) {
                return JceUtil.equals(this.tId, ((ACGetFlippedCardReq) obj).tId);
            }
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetFlippedCardReq";
    }

    /**
     * Arrays.hashCode over one element is 31 + h, so a tId hash of 5 yields 36; it uses the same
     * field as equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    /**
     * Fills tId from tag 0, read as not required, using the shared template to pick the type.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    /**
     * A null tId writes nothing at all, leaving an empty encoding.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    public ACGetFlippedCardReq() {
    }

    public ACGetFlippedCardReq(UserId userId) {
        this.tId = userId;
    }

    /**
     * Parcels the JCE encoding as one byte array; flags are unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<ACGetFlippedCardReq> CREATOR = new Creator<ACGetFlippedCardReq>() {
        // Mirrors writeToParcel: the byte array is wrapped in a JCE input stream and decoded into
        // a new instance by readFrom.
        public ACGetFlippedCardReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACGetFlippedCardReq aCGetFlippedCardReq = new ACGetFlippedCardReq();
            aCGetFlippedCardReq.readFrom(jceInputStream);
            return aCGetFlippedCardReq;
        }

        public ACGetFlippedCardReq[] newArray(int size) {
            return new ACGetFlippedCardReq[size];
        }
    };
}
