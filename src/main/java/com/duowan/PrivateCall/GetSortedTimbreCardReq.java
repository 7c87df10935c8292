/*
 * Carries a request for sorted timbre cards: a user id under JCE tag 0 and a gender code under tag
 * 1. writeTo always emits the gender and emits the user id only when it is set. readFrom reads
 * both tags as optional and passes the current gender as its fallback. The Parcelable methods wrap
 * this JCE encoding in one Parcel byte array, and equals and hashCode both use the two fields.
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

public class GetSortedTimbreCardReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    /**
     * A primitive that defaults to 0 and is always written under tag 1, even when it is 0.
     */
    public int iGender = 0;

    public GetSortedTimbreCardReq() {
    }

    public GetSortedTimbreCardReq(UserId tId, int iGender) {
        this.tId = tId;
        this.iGender = iGender;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // A clone failure returns null rather than throwing.
        return o;
    }

    public String className() {
        return "PrivateCall.GetSortedTimbreCardReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.iGender, "iGender");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetSortedTimbreCardReq.class != o.getClass()) {
            return false;
        }
        GetSortedTimbreCardReq other = (GetSortedTimbreCardReq) o;
        // Both the user id and the gender must match.
        if (!JceUtil.equals(this.tId, other.tId) || !JceUtil.equals(this.iGender, other.iGender)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iGender)});
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.GetSortedTimbreCardReq";
    }


    /**
     * Created lazily, shared by every instance and used as the struct type for reading tag 0.
     */
    public static UserId cache_tId = null;

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // If tag 1 is absent, iGender keeps its current value because that value is passed as the
        // fallback.
        this.iGender = _is.read(this.iGender, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        // Written unconditionally, so a decoded request always finds tag 1 when the bytes come
        // from this method.
        _os.write(this.iGender, 1);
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
        // flags have no effect; the request is stored as one byte array.
        parcel.writeByteArray(bytes);
    }

    public static final Creator<GetSortedTimbreCardReq> CREATOR = new Creator<GetSortedTimbreCardReq>() {
        @Override
        public GetSortedTimbreCardReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            // Decodes the parcel bytes into a new request through readFrom.
            inputStream.warp(bytes);
            GetSortedTimbreCardReq req = new GetSortedTimbreCardReq();
            req.readFrom(inputStream);
            return req;
        }

        @Override
        public GetSortedTimbreCardReq[] newArray(int size) {
            return new GetSortedTimbreCardReq[size];
        }
    };
}
