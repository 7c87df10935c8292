/*
 * Carries a request for the context of an order: a user id under JCE tag 0 and an order id string
 * under tag 1. Both fields are nullable. writeTo skips whichever one is null, and readFrom reads
 * both tags as optional. Parceling stores the JCE bytes as one Parcel byte array, and CREATOR
 * decodes them with readFrom, so both paths share one layout. equals and hashCode use the same two
 * fields.
 */
package com.duowan.PrivateCall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetOrderContextReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    @Nullable
    public String sOrderId = "";

    public GetOrderContextReq() {
    }

    public GetOrderContextReq(UserId tId, String sOrderId) {
        this.tId = tId;
        this.sOrderId = sOrderId;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // If super.clone throws, the exception is swallowed and null is returned.
        return o;
    }

    public String className() {
        return "PrivateCall.GetOrderContextReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.sOrderId, "sOrderId");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so subclass instances never compare equal.
        if (o == null || GetOrderContextReq.class != o.getClass()) {
            return false;
        }
        GetOrderContextReq other = (GetOrderContextReq) o;
        if (!JceUtil.equals(this.tId, other.tId) || !JceUtil.equals(this.sOrderId, other.sOrderId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sOrderId)});
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.GetOrderContextReq";
    }

    /**
     * Lazily created and shared by every instance; it serves as the struct type for decoding tag
     * 0.
     */
    public static UserId cache_tId = null;

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Optional read, so a stream without an order id does not throw.
        this.sOrderId = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        // A null user id leaves tag 0 out; a null order id likewise leaves tag 1 out.
        if (userId != null) {
            _os.write(userId, 0);
        }
        String sOrderId = this.sOrderId;
        if (sOrderId != null) {
            _os.write(sOrderId, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        byte[] bytes = outputStream.toByteArray();
        // flags are unused; the whole request becomes one byte array.
        parcel.writeByteArray(bytes);
    }

    public static final Creator<GetOrderContextReq> CREATOR = new Creator<GetOrderContextReq>() {
        @Override
        public GetOrderContextReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            // Expects bytes written by writeToParcel and decodes them into a new request.
            inputStream.warp(bytes);
            GetOrderContextReq req = new GetOrderContextReq();
            req.readFrom(inputStream);
            return req;
        }

        @Override
        public GetOrderContextReq[] newArray(int size) {
            return new GetOrderContextReq[size];
        }
    };
}
