/*
 * Request holding one UserId struct at JCE tag 0, reached through a getter and a setter that the
 * constructors and readFrom use. The wire encoding is the JCE tag format. The parcel form is the
 * JCE byte array from writeTo, which CREATOR decodes with readFrom. Decoding passes the static
 * cache_tId, created on the first readFrom, as the template for the nested struct.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPhoneByUserIdReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Not annotated, but it can be null: the no-argument constructor sets it to null and writeTo
     * checks for null.
     */
    public UserId tId = null;

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return null;
    }

    @Override
    public void display(@NonNull StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(tId, "tId");

    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (GetPhoneByUserIdReq.class == obj.getClass()) {
                GetPhoneByUserIdReq req = (GetPhoneByUserIdReq) obj;
                if (JceUtil.equals(this.tId, req.tId)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public UserId getTId() {
        return this.tId;
    }

    public int hashCode() {
        // A single-element array hashes to 31 + h, where h is the hash of tId.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(@NonNull JceInputStream jceInputStream) {
        // Created once, on the first readFrom of any instance, and reused afterwards.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(jceInputStream.read(cache_tId, 0, false));

    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void writeTo(@NonNull JceOutputStream jceOutputStream) {
        // A null tId means writeTo emits no field at all.
        if (this.tId != null) {
            jceOutputStream.write(tId, 0);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetPhoneByUserIdReq> CREATOR = new Parcelable.Creator<GetPhoneByUserIdReq>() {
        @NonNull
        public GetPhoneByUserIdReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by wrapping the byte array and decoding tag 0 into a new
            // instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetPhoneByUserIdReq getPhoneByUserIdReq = new GetPhoneByUserIdReq();
            getPhoneByUserIdReq.readFrom(jceInputStream);
            return getPhoneByUserIdReq;
        }

        @NonNull
        public GetPhoneByUserIdReq[] newArray(int size) {
            return new GetPhoneByUserIdReq[size];
        }
    };
    public static UserId cache_tId;

    public GetPhoneByUserIdReq() {
        // Sets null explicitly, the same value as the field initializer.
        setTId(null);
    }

    public GetPhoneByUserIdReq(UserId userId) {
        setTId(userId);
    }

    @NonNull
    public String className() {
        return "HUYA.GetPhoneByUserIdReq";
    }

    @NonNull
    public String fullClassName() {
        return "com.duowan.HUYA.GetPhoneByUserIdReq";
    }
}
