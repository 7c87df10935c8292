/*
 * Carries one user identity as a JCE-encodable message that can also be passed between Android
 * components as a Parcelable. writeTo and readFrom set the wire layout, with the identity at tag
 * 0. writeToParcel and CREATOR wrap that same encoding in a byte array, so the parcel form and the
 * stream form share one format. The static cache_tId is shared by all instances and only serves as
 * the type template when decoding.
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

public class AccompanyCustomerDispatchOrderStatReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom and then reused by every instance; it only tells the stream
     * which struct type to decode at tag 0.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    public AccompanyCustomerDispatchOrderStatReq() {
    }

    public AccompanyCustomerDispatchOrderStatReq(UserId tId) {
        this.tId = tId;
    }

    /**
     * Returns null instead of throwing when cloning is refused, so callers must check the result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The parcel holds a single byte array with the JCE encoding, and flags are ignored, so
     * anything readFrom cannot rebuild is lost in transit.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<AccompanyCustomerDispatchOrderStatReq> CREATOR = new Parcelable.Creator<AccompanyCustomerDispatchOrderStatReq>() {
        // Reverses writeToParcel: the bytes are wrapped in a stream and read into a fresh
        // instance, so any change to the tag layout affects both paths.
        public AccompanyCustomerDispatchOrderStatReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AccompanyCustomerDispatchOrderStatReq accompanyCustomerDispatchOrderStatReq = new AccompanyCustomerDispatchOrderStatReq();
            accompanyCustomerDispatchOrderStatReq.readFrom(jceInputStream);
            return accompanyCustomerDispatchOrderStatReq;
        }

        public AccompanyCustomerDispatchOrderStatReq[] newArray(int size) {
            return new AccompanyCustomerDispatchOrderStatReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanyCustomerDispatchOrderStatReq";
    }

    public String className() {
        return "HUYA.AccompanyCustomerDispatchOrderStatReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance never compares equal.
        if (obj == null || AccompanyCustomerDispatchOrderStatReq.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((AccompanyCustomerDispatchOrderStatReq) obj).tId);
    }

    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is read as optional, so a message without it does not fail to decode.
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is left out of the output rather than written as an empty struct, so a reader
        // finds no tag 0.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }
}
