/*
 * Wraps one user id struct for a PK list request, encoded under tag 0 of a JCE stream. writeTo
 * omits the tag when the field is null. readFrom decodes tag 0 using a static UserId instance as
 * the type template. Parceling goes through the same encoding, carried as a single byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PKListReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tUserId;

    /**
     * With tUserId null, writeTo writes nothing, so a default instance encodes to an empty byte
     * array.
     */
    public PKListReq() {
        this.tUserId = null;
    }

    public String className() {
        return "HUYA.PKListReq";
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PKListReq";
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tUserId, "tUserId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || obj.getClass() != PKListReq.class) {
            return false;
        }
        // After the exact-class check, equality depends only on the single tUserId field.
        return JceUtil.equals(this.tUserId, ((PKListReq) obj).tUserId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId)});
    }

    /**
     * cache_tUserId is built on the first read and then shared by all instances. It only names the
     * type to decode.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tUserId;
        if (userId != null) {
            _os.write(userId, 0);
        }
    }

    public PKListReq(UserId tUserId) {
        this.tUserId = tUserId;
    }

    /**
     * The same JCE bytes produced by writeTo become the Parcel payload, so CREATOR can decode them
     * with readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<PKListReq> CREATOR = new Creator<PKListReq>() {
        public PKListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            PKListReq jceStruct = new PKListReq();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        public PKListReq[] newArray(int size) {
            return new PKListReq[size];
        }
    };
    /**
     * Static and shared across all instances; it stays set after the first readFrom.
     */
    public static UserId cache_tUserId = null;
}
